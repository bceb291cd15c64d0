/*
 * Drives OfflineActivity the way the JS side would: open calls the module's OpenLocalVideo through
 * ReactHost and then takes the activity that this call started. One test downloads a video from a
 * local server and then shuts the server down, so playback can come only from the download cache.
 * It then checks the decoded title, the duration, the speed dialog, and that destroying the
 * activity releases the player. The other test checks that the fullscreen button switches
 * orientation and app bar visibility, including after the device rotates by itself.
 */
package com.melnovio.medsynapse.player

import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.example.ReactHost
import com.melnovio.medsynapse.example.StartExample
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class OfflineActivityTest {
    /**
     * One host per test instance, which supplies the started activity, the started services and
     * the events that the tests read.
     */
    private val host = ReactHost(RuntimeEnvironment.getApplication())

    private fun open(title: String, url: String): ActivityController<OfflineActivity> {
        host.call("AndroidModule", "OpenLocalVideo", title, url)
        return host.startedActivity()
    }

    /**
     * Both !! make a missing video view or a player not yet attached fail the test at once.
     */
    private fun OfflineActivity.player() = findViewById<StyledPlayerView>(R.id.video_view)!!.player!!

    @Test
    fun playsADownloadFromTheCacheAtTheChosenSpeed() {
        val server = StartExample.videoServer()
        val url = server.url("/v.mp4").toString()
        host.goOnline()
        host.listen("DownloadCompleted")
        host.call("AndroidModule", "DownloadVideo", "v1", url, "ECG", "c1", "Dr. A", "u1")
        host.runStartedServices()
        // DownloadCompleted is the only event listened for, so any event at all means that the
        // download has finished.
        host.runUntil { host.events.isNotEmpty() }
        // From here only the download cache has the video.
        server.shutdown()

        // The title arrives with %20 and + standing for spaces, and the activity must show both as
        // plain spaces.
        val controller = open("Intro%20to+ECG", url)
        val activity = controller.get()
        assertEquals("Intro to ECG", activity.findViewById<TextView>(R.id.title)!!.text.toString())
        host.runUntil { activity.player().playbackState == Player.STATE_READY }
        // With the server down, this duration can only have been read from the cached copy.
        assertEquals(30000L, activity.player().duration)
        activity.findViewById<View>(R.id.exo_settings)!!.performClick()
        // content05 is the 0.5x option of the speed dialog that exo_settings opens.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.content05)!!.performClick()
        assertEquals(0.5f, activity.player().playbackParameters.speed)

        // The activity ending without back, as the system does, releases the player.
        var released = false
        (activity.player() as ExoPlayer).addAnalyticsListener(object : AnalyticsListener {
            override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released = true }
        })
        // The lifecycle is ended in order, then the main looper is idled so a release posted to it
        // runs before the check.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(released)
    }

    @Test
    fun fullscreenButtonFollowsTheOrientationShown() {
        // The file does not need to play, because this test reads only orientation and app bar
        // visibility.
        val controller = open("T", "file:///none.mp4")
        val activity = controller.get()
        val appbar = activity.findViewById<View>(R.id.appbar)!!
        val fullscreen = activity.findViewById<View>(R.id.fullscreen)!!
        fullscreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        assertEquals(View.GONE, appbar.visibility)
        fullscreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(View.VISIBLE, appbar.visibility)

        // The phone turns by itself: the first tap then leaves full screen.
        RuntimeEnvironment.setQualifiers("+land")
        // Changing qualifiers alone does not reach the activity; configurationChange delivers the
        // landscape configuration, and the activity then hides the app bar as it does in full
        // screen.
        controller.configurationChange()
        assertEquals(View.GONE, appbar.visibility)
        // The activity already shows landscape, so this tap leaves full screen instead of asking
        // for landscape again.
        fullscreen.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.requestedOrientation)
        assertEquals(View.VISIBLE, appbar.visibility)
    }
}
