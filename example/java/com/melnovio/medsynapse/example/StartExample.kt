/*
 * Runs the app once under Robolectric and prints what each AndroidModule call produced. A local
 * server serves one test video, ReactHost marks the phone online and listens for
 * DownloadCompleted, and four module calls follow in a fixed order. Each startedActivity call
 * takes the next queued activity start, so it has to come right after the call that started that
 * activity. The download step ends only once its event has arrived. main runs the test through
 * JUnitCore, prints any failure traces and exits with 0 on success and 1 otherwise.
 */
package com.melnovio.medsynapse.example

import com.melnovio.medsynapse.player.PlayerActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.system.exitProcess

/**
 * The README's start (mvn -q test-compile exec:exec@start): the app on Robolectric, with
 * ReactHost calling AndroidModule as the JS side would, and each result printed. The videos come
 * from a server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun run() {
        val server = videoServer()
        val url = server.url("/intro.mp4").toString()
        val host = ReactHost(RuntimeEnvironment.getApplication())
        host.goOnline()
        host.listen("DownloadCompleted")
        println("native modules: ${host.modules.keys}")

        // Only the 720p URL is filled; the two empty strings stand for the lower qualities. The
        // section argument is JSON for one Sections entry that starts at second 0 and is not
        // bookmarked.
        host.call("AndroidModule", "PlayVideo", url, "", "", "Intro to ECG", 12.0, "no", "v1",
            "Cardiology", """[{"sectionId":"s1","title":"Leads","startTime":0,"sectionBookmark":false}]""",
            "notes.pdf", "[]", "9876543210")
        val player = host.startedActivity<PlayerActivity>().get()
        println("PlayVideo opened ${player.javaClass.simpleName}: ${player.intent.extras}")

        // The title goes in still URL-encoded, exactly as JS would pass it.
        host.call("AndroidModule", "OpenLocalVideo", "Intro%20to+ECG", url)
        val offline = host.startedActivity<android.app.Activity>().get()
        println("OpenLocalVideo opened ${offline.javaClass.simpleName}: ${offline.intent.extras}")

        println("getMyUUID resolved ${host.call("AndroidModule", "getMyUUID").value}")

        // The call only queues a service start. runStartedServices then runs that start, and
        // runUntil waits for DownloadCompleted, which can take up to the 60 s limit.
        host.call("AndroidModule", "DownloadVideo", "v1", url, "Intro to ECG", "c1", "Dr. Rao", "u1")
        println("DownloadVideo queued v1")
        host.runStartedServices()
        host.runUntil { host.events.isNotEmpty() }
        println("event ${host.events[0].first}: ${host.events[0].second}")
        server.shutdown()
    }

    companion object {
        /** Serves the test video on this machine for any path. */
        fun videoServer(): MockWebServer {
            // The video comes from the test classpath; if it is missing, the !! throws before any
            // server starts.
            val video = StartExample::class.java.getResource("/video.mp4")!!.readBytes()
            val server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                // Every path gets the same bytes, so /intro.mp4, /v1.mp4 and any other URL all
                // download the one file.
                override fun dispatch(request: RecordedRequest) =
                    MockResponse().setHeader("Content-Type", "video/mp4").setBody(Buffer().write(video))
            }
            server.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            // Failures are printed from their traces, because running outside a test runner would
            // otherwise show nothing.
            val result = JUnitCore.runClasses(StartExample::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
