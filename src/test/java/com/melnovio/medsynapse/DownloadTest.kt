/*
 * Drives the whole download flow through AndroidModule. Two downloads are queued, run by their
 * service, and announced by DownloadCompleted. Then one is removed from the cache and the other's
 * row is deleted. Room rows are read through getMyRoomData, and the media cache through
 * DemoUtil.downloadCache.
 */
package com.melnovio.medsynapse

import com.facebook.react.bridge.WritableNativeMap
import com.melnovio.medsynapse.example.ReactHost
import com.melnovio.medsynapse.example.StartExample
import com.melnovio.medsynapse.local.DaoHelper
import com.melnovio.medsynapse.utils.DemoUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = ReactHost(app)

    /**
     * Turns the DownloadedVideos list into videoId to status, for example {v1=unfinished}. A user
     * or course with no rows gives an empty map.
     */
    private fun roomData(user: String, course: String): Map<String, String> {
        val result = host.call("AndroidModule", "getMyRoomData", user, course).value as WritableNativeMap
        return (result.toHashMap()["DownloadedVideos"] as List<*>)
            .map { it as Map<*, *> }.associate { it["videoId"] as String to it["status"] as String }
    }

    @Test
    fun downloadsCompleteOneByOneThenRemoveAndDelete() {
        val server = StartExample.videoServer()
        val url1 = server.url("/v1.mp4").toString()
        val url2 = server.url("/v2.mp4").toString()
        host.goOnline()
        host.listen("DownloadCompleted")
        // What JS reads the moment each event arrives.
        val seenOnEvent = CopyOnWriteArrayList<String?>()
        // Records the stored status of the announced video at the moment its event arrives, so the
        // test can check that the row was updated before the event was sent.
        host.context.addListener("DownloadCompleted") { data ->
            val id = (data as WritableNativeMap).toHashMap()["videoId"]
            seenOnEvent.add(DaoHelper.getDownloadVideos(app, "u1", "c1").single { it.videoid == id }.downloadstatus)
        }

        // Both are queued before either completes.
        host.call("AndroidModule", "DownloadVideo", "v1", url1, "One", "c1", "Dr. A", "u1")
        host.call("AndroidModule", "DownloadVideo", "v2", url2, "Two", "c1", "Dr. A", "u1")
        // The rows exist as unfinished before any service has run.
        assertEquals(mapOf("v1" to "unfinished", "v2" to "unfinished"), roomData("u1", "c1"))
        host.runStartedServices()
        // Both events and both recorded statuses must be in before the checks below; each is
        // capped by runUntil's 60 s limit.
        host.runUntil { host.events.size == 2 && seenOnEvent.size == 2 }

        assertEquals(setOf("v1", "v2"), host.events.map { (it.second as WritableNativeMap).toHashMap()["videoId"] }.toSet())
        assertEquals(listOf("complete", "complete"), seenOnEvent)
        // The stored status is complete, while getMyRoomData reports the same rows as finished.
        assertEquals(mapOf("v1" to "finished", "v2" to "finished"), roomData("u1", "c1"))
        assertEquals(emptyMap<String, String>(), roomData("u1", "c2"))
        val cache = DemoUtil.downloadCache!!
        assertTrue(cache.keys.containsAll(listOf(url1, url2)))

        // Removal goes through a service start, so the cache entry disappears only after
        // runStartedServices and the wait that follows.
        host.call("AndroidModule", "RemoveDownload", "v1", "u1", "c1")
        host.runStartedServices()
        host.runUntil { url1 !in cache.keys }
        assertEquals(mapOf("v2" to "finished"), roomData("u1", "c1"))

        host.call("AndroidModule", "DeleteDownload", "v2", "u1", "c1")
        // Deletion removes the row straight away, and the cached bytes of v2 stay in the cache.
        assertEquals(emptyMap<String, String>(), roomData("u1", "c1"))
        assertTrue(url2 in cache.keys)
        assertFalse(url1 in cache.keys)
        server.shutdown()
    }
}
