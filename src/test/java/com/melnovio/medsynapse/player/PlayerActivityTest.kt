/*
 * Exercises PlayerActivity end to end under Robolectric. Each test calls PlayVideo through
 * ReactHost with two quality URLs from a local mock server, a JSON list of three sections, two
 * tests and a watermark. It then takes the started activity and waits until its player is ready.
 * The tests cover the quality and speed dialogs, the section list following playback, bookmarks
 * and the events they send, the notes PDF viewer, the tests tab, the mini player, the fullscreen
 * and landscape layouts, and what leaving sends and releases. Events reach the tests through
 * host.listen and host.events, so each test listens before it opens the activity.
 */
package com.melnovio.medsynapse.player

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.WritableNativeMap
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.example.ReactHost
import com.melnovio.medsynapse.example.StartExample
import com.melnovio.medsynapse.utils.Sections
import com.melnovio.medsynapse.utils.TestAdapter
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = ReactHost(app)
    /**
     * Each test instance gets its own server, which tearDown shuts down after the test.
     */
    private val server: MockWebServer = StartExample.videoServer()
    /**
     * Both quality URLs point at this one file and differ only in the q query, so the tests can
     * tell which one the player loaded.
     */
    private val url = server.url("/v.mp4").toString()
    /**
     * Sections start at 0, 10 and 20 seconds, and only s2 starts bookmarked; the transcript test's
     * position checks rely on these start times.
     */
    private val sections = """[{"sectionId":"s0","title":"Intro","startTime":0,"sectionBookmark":false},
        {"sectionId":"s1","title":"Leads","startTime":10,"sectionBookmark":false},
        {"sectionId":"s2","title":"Axis","startTime":20,"sectionBookmark":true}]"""
    // t1 is open and done, t2 is locked and not done.
    private val tests = listOf("t1" to "yes", "t2" to "no").joinToString(",", "[", "]") { (id, permission) ->
        """{"contentid":"$id","title":"Quiz $id","timeDuration":"10","noofitems":"5","type":"quiz",
        "chaptername":"ECG","correctMark":"1","incorrectMark":"0","permission":"$permission",
        "completedStatus":"$permission","fileName":"$id.pdf"}"""
    }
    /**
     * Set by open, so tests that use controller must call open first; a second open replaces it.
     */
    private lateinit var controller: ActivityController<PlayerActivity>

    @After
    fun tearDown() = server.shutdown()

    /** PlayVideo through the module, then the player as Android opens it, ready to play. */
    private fun open(previousTime: Double = 0.0, section: String = sections, online: Boolean = true): PlayerActivity {
        // With online false, goOnline is skipped and the activity starts with its network notice
        // shown.
        if (online) host.goOnline()
        // The arguments must keep PlayVideo's parameter order. The empty third URL leaves the 360
        // option without a source, and the last three arguments are the notes file, the tests JSON
        // and the watermark text.
        host.call("AndroidModule", "PlayVideo", "$url?q=720", "$url?q=480", "", "ECG", previousTime, "no",
            "v1", "Cardiology", section, "notes.pdf", tests, "98765")
        controller = host.startedActivity()
        val activity = controller.get()
        // Waiting for STATE_READY means the media from the server is prepared, so the positions
        // and durations read afterwards are meaningful.
        host.runUntil { activity.player().playbackState == Player.STATE_READY }
        return activity
    }

    private fun PlayerActivity.player() = binding.videoView.player!!

    private fun PlayerActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    /**
     * A RecyclerView creates view holders only after measure and layout. The fixed 1000 by 2000
     * size lays out the rows these tests ask for, and after that the holder for position can be
     * looked up.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 2000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The sections marked as being played. */
    private fun PlayerActivity.marked() =
        (0..2).filter { binding.recyclerView.row(it).findViewById<View>(R.id.videoplaypass)!!.visibility == View.VISIBLE }

    /**
     * Each event payload is a WritableNativeMap, and toHashMap turns it into plain maps so whole
     * events can be compared with mapOf.
     */
    private fun eventData() = host.events.map { (it.second as WritableNativeMap).toHashMap() }

    @Test
    fun playsFromThePreviousTimeAndSwitchesQuality() {
        // 12.5 seconds is 12500 ms; the upper bound of 20000 allows for playback running on while
        // the test waited for STATE_READY.
        val activity = open(previousTime = 12.5)
        val player = activity.player()
        assertTrue(player.currentPosition in 12500..20000)
        assertEquals("$url?q=720", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The activity was opened online, so the network notice stays hidden.
        assertEquals(View.GONE, activity.binding.networkState.visibility)

        activity.click(R.id.video_quality)
        val dialog = ShadowDialog.getLatestDialog()
        // The position before the switch, from which the 480 item must resume instead of
        // restarting at zero.
        val at = player.currentPosition
        dialog.findViewById<View>(R.id.content480)!!.performClick()
        assertEquals("$url?q=480", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.currentPosition >= at)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tick480)!!.visibility)

        // The 360p URL is empty: its option is dimmed and choosing it changes nothing.
        val option360 = dialog.findViewById<TextView>(R.id.content360)!!
        // lightbackblack is the dimmed colour given to an option whose URL is empty.
        assertEquals(activity.getColor(R.color.lightbackblack), option360.currentTextColor)
        option360.performClick()
        assertEquals("$url?q=480", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun speedDialogSetsBothPlayersAndTicksOneSpeed() {
        val activity = open()
        // exo_settings opens the speed dialog, and content15 is its 1.5x option.
        activity.click(R.id.exo_settings)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.content15)!!.performClick()
        assertEquals(1.5f, activity.player().playbackParameters.speed)
        // The small player gets the same speed, so the mini player keeps that speed when it takes
        // over.
        assertEquals(1.5f, activity.binding.smallPlayer.player!!.playbackParameters.speed)
        val ticks = listOf(R.id.tick05, R.id.tick10, R.id.tick125, R.id.tick15, R.id.tick175, R.id.tick20)
        // Exactly one tick, the one for the chosen speed, may be visible.
        assertEquals(listOf(R.id.tick15), ticks.filter { dialog.findViewById<View>(it)!!.visibility == View.VISIBLE })
    }

    @Test
    fun transcriptFollowsPlaybackSeeksOnTapAndStepsBetweenSections() {
        // Starting at 12 s puts playback in s1, which runs from 10 to 20 s; playback then crosses
        // into s2 at 20 s.
        val activity = open(previousTime = 12.0)
        val player = activity.player()
        host.runUntil { activity.marked() == listOf(1) }
        host.runUntil { activity.marked() == listOf(2) }
        assertTrue(player.currentPosition >= 20000)

        // Tapping row 0 seeks to its start time of 0 s.
        activity.binding.recyclerView.row(0).performClick()
        assertTrue(player.currentPosition < 1000)
        assertEquals(listOf(0), activity.marked())
        // Previous and next step from the section that playback has reached.
        host.runUntil { player.currentPosition > 500 }
        activity.click(R.id.next_layout)
        // Next from section 0 seeks to the 10 s start of section 1, and the range lets the
        // position move on a little.
        assertTrue(player.currentPosition in 10000..10999)
        host.runUntil { player.currentPosition > 10500 && activity.marked() == listOf(1) }
        activity.click(R.id.prev_layout)
        // Previous from section 1 goes back to 0 s.
        assertTrue(player.currentPosition < 1000)

        // Before the first section starts, no section is being played.
        val later = listOf(Sections("a", "A", 5, false), Sections("b", "B", 10, false))
        assertEquals(-1, activity.findCurrentSectionIndex(later, 2))
        assertEquals(1, activity.findCurrentSectionIndex(later, 12))
    }

    @Test
    fun bookmarksToggleAndSendVideoBookmark() {
        // Listening starts before open so that no VideoBookmark event is missed.
        host.listen("VideoBookmark")
        // With no sections, the whole-video bookmark buttons are used, and each click swaps which
        // of the two is visible.
        val whole = open(section = "[]")
        whole.binding.videoBookmark.performClick()
        assertEquals(View.VISIBLE, whole.binding.videoBookmarked.visibility)
        whole.binding.videoBookmarked.performClick()
        assertEquals(View.VISIBLE, whole.binding.videoBookmark.visibility)

        // A second open, this time with sections. Row 0 is s0, which starts unbookmarked, so one
        // tap turns its star on.
        val star = open().binding.recyclerView.row(0).findViewById<ImageView>(R.id.bookmark_timeline)!!
        star.performClick()
        // createdFromResId shows which drawable the star was set from.
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.drawable).createdFromResId)

        val video = mapOf("type" to "video_bookmark", "videoId" to "v1", "category" to "Cardiology")
        // Three events arrive in order: the whole video bookmarked, then unbookmarked, then s0
        // bookmarked. Each carries videoId v1 and category Cardiology.
        assertEquals(listOf(video + ("bookmark" to "yes"), video + ("bookmark" to "no"),
            mapOf("type" to "video_section_bookmark", "videoId" to "v1", "bookmark" to "yes",
                "category" to "Cardiology", "section_id" to "s0")), eventData())
    }

    @Test
    fun notesShowThePdfThroughTheViewerUrlAndPdfWebViewClient() {
        // Without sections, portrait opens the notes tab first.
        val activity = open(section = "[]")
        // The Robolectric shadow records the last URL loaded and the WebViewClient that was set.
        val web = shadowOf(activity.webView)
        val viewerUrl = buildPdfViewerUrl("notes.pdf")
        host.runUntil { web.lastLoadedUrl == viewerUrl }
        // The file name is URL-encoded into the viewer URL, with a space becoming + and & becoming
        // %26.
        assertEquals("https://docs.google.com/viewer?embedded=true&url=a+b%26c", buildPdfViewerUrl("a b&c"))
        val client = web.webViewClient as PdfWebViewClient
        // A failed image of the viewer page keeps the page.
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://docs.google.com/a.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Both error callbacks get the sub-resource request; neither one reloads the page or
        // leaves the loading state.
        client.onReceivedError(activity.webView, image, null)
        client.onReceivedHttpError(activity.webView, image, null)
        assertEquals(viewerUrl, web.lastLoadedUrl)
        assertTrue(activity.pdfLoading)

        // Online, but the page has no content yet: the loader stays.
        client.onPageFinished(activity.webView, viewerUrl)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(activity.webView.visibility, activity.binding.pdfloader.visibility))
        // Offline: the loader stays, and the notes tab may load again.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Giving the active network empty capabilities takes the device offline without removing
        // the network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        client.onPageFinished(activity.webView, viewerUrl)
        assertFalse(activity.pdfLoading)

        // showPdfAfterDelay shows the notes and loads the PDF after five seconds.
        activity.noteLayout!!.visibility = View.GONE
        activity.webView.loadUrl("about:blank")
        activity.lifecycleScope.launch { showPdfAfterDelay(activity) }
        // After four of the five seconds, nothing has changed yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.GONE, activity.noteLayout!!.visibility)
        // runUntil moves past the fifth second, when the PDF loads and the notes are shown.
        host.runUntil { web.lastLoadedUrl == viewerUrl }
        assertEquals(View.VISIBLE, activity.noteLayout!!.visibility)
    }

    @Test
    fun testsAskBeforeLeavingAndLockedOnesOfferPayNow() {
        // When a test is opened from the video, these two events are expected in this order.
        host.listen("VideoStoppedForTest", "OpenTestFromVideo")
        val activity = open()
        // testLayout opens the tests tab, whose list is recyclerViewTest.
        activity.binding.testLayout.performClick()
        assertEquals(View.VISIBLE, activity.binding.testsFirst.visibility)
        // Row 1 is t2, whose permission is no, so it shows the premium marker.
        val locked = activity.binding.recyclerViewTest.row(1)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.premium_content)!!.visibility)
        // A row reused for another test shows only that test's markers.
        val adapter = activity.binding.recyclerViewTest.adapter as TestAdapter
        val holder = activity.binding.recyclerViewTest.findViewHolderForAdapterPosition(0) as TestAdapter.ExamViewController
        // Binding t2 and then t1 into the same holder checks that each bind resets the markers of
        // the test bound before it: t2 is not completed, and t1 is not locked.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.testCompleted_id)!!.visibility)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.premium_content)!!.visibility)
        locked.performClick()
        // The positive button of the locked test's dialog starts an activity with the purchase
        // page as its data; the looper is idled so that the start is recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Uri.parse("https://www.app.example/course-neet-ss.php"), shadowOf(activity).nextStartedActivity.data)

        // Row 0 is the open test t1, and tapping it asks before leaving the video.
        activity.binding.recyclerViewTest.row(0).performClick()
        val ask = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Take Test", shadowOf(ask).title)
        // In this dialog, the negative button is the one that goes on to the test.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // VideoStoppedForTest comes first, then OpenTestFromVideo, whose testData holds the chosen
        // test's JSON as a map; after that the activity finishes.
        assertEquals(listOf("VideoStoppedForTest", "OpenTestFromVideo"), host.events.map { it.first })
        assertEquals("t1", (eventData()[1]["testData"] as Map<*, *>)["contentid"])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun miniPlayerTakesOverAndHandsBackItsPosition() {
        // Starting at 12 s lets the hand-over to the small player be checked against that
        // position.
        val activity = open(previousTime = 12.0)
        val small = activity.binding.smallPlayer.player!!
        // notesShrink hides the main video and shows the small player, which continues from the
        // main player's position.
        activity.binding.notesShrink.performClick()
        assertEquals(View.GONE, activity.binding.videoParent.visibility)
        assertEquals(View.VISIBLE, activity.binding.smallPlayerView.visibility)
        assertTrue(small.currentPosition >= 12000)

        // Dragging moves the small player by the finger's travel.
        val frame = activity.binding.smallPlayerView
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10f, 20f, 0))
        val params = frame.layoutParams as ViewGroup.MarginLayoutParams
        // The drag moves 10 right and 20 down from the DOWN point, so margins that start at 100
        // end at 110 and 120.
        assertEquals(listOf(110, 120), listOf(params.leftMargin, params.topMargin))

        // Waits until the small player has played on, so the position handed back is later than
        // the one it received.
        host.runUntil { small.currentPosition >= 14000 }
        val handOver = small.currentPosition
        activity.click(R.id.closeminivideo)
        assertEquals(View.VISIBLE, activity.binding.videoParent.visibility)
        assertEquals(View.GONE, activity.binding.smallPlayerView.visibility)
        // The main player resumes where the small one stopped, with up to 100 ms of slack.
        assertTrue(activity.player().currentPosition in handOver..handOver + 100)
    }

    @Test
    fun fullscreenRotationLockAndTheSidePopup() {
        val activity = open()
        activity.click(R.id.fullscreen)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        // The fullscreen tap only requests landscape; it is the configuration change that makes
        // the activity lay itself out for landscape.
        controller.configurationChange()
        val b = activity.binding
        val lock = activity.findViewById<View>(R.id.lock_video)!!
        val unlock = activity.findViewById<View>(R.id.unlock_video)!!
        val bottomBar = activity.findViewById<View>(R.id.exo_bottom_bar)!!
        // In landscape the app bar hides and the lock button appears.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(b.appbar.visibility, lock.visibility))
        val title = b.recyclerView.row(0).findViewById<TextView>(R.id.textSectionTitle)!!
        // Section titles turn white in landscape and go back to black in portrait.
        assertEquals(activity.getColor(R.color.white), title.currentTextColor)

        lock.performClick()
        // Locking hides the bottom bar and shows only the unlock button; unlocking brings back
        // both the bar and the lock button.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(bottomBar.visibility, unlock.visibility))
        unlock.performClick()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(bottomBar.visibility, lock.visibility, unlock.visibility))

        // In landscape the transcript opens beside the video, and goes back when it closes.
        activity.click(R.id.topTransc_id)
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals(View.VISIBLE, b.bottomView.visibility)
        popup.dismiss()
        // Idling lets the dismiss handling run, which puts bottomView back as the last child of
        // linearLayout3.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(b.bottomView, b.linearLayout3.getChildAt(b.linearLayout3.childCount - 1))

        RuntimeEnvironment.setQualifiers("+port")
        controller.configurationChange()
        // Back in portrait, the app bar returns and the lock button hides.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(b.appbar.visibility, lock.visibility))
        assertEquals(activity.getColor(R.color.black), b.recyclerView.row(0).findViewById<TextView>(R.id.textSectionTitle)!!.currentTextColor)
    }

    @Test
    fun offlineNoticeWatermarkAndVideoStoppedOnLeaving() {
        host.listen("VideoStopped")
        // Opened offline at 5 s; the watermark shows the last PlayVideo argument.
        val activity = open(previousTime = 5.0, online = false)
        assertEquals(View.VISIBLE, activity.binding.networkState.visibility)
        assertEquals("98765", activity.binding.watermark.text.toString())

        // Back sends VideoStopped with the video id, the total time and the watched position, all
        // as strings.
        activity.onBackPressed()
        host.runUntil { host.events.isNotEmpty() }
        val stopped = eventData().first()
        // totalTime is "30", which matches the 30000 ms duration of the served file.
        assertEquals(listOf("VideoStopped", "v1", "30"), listOf(host.events[0].first, stopped["videoId"], stopped["totalTime"]))
        // duration is the stopped position in seconds, which lies between 5 and 10 because
        // playback started at 5.
        assertTrue((stopped["duration"] as String).toDouble() in 5.0..10.0)

        // Closing releases both players and stops polling them.
        val released = mutableListOf<Any>()
        // Listeners are added to both players before destroy, so each release is recorded.
        listOf(activity.player(), activity.binding.smallPlayer.player!!).forEach {
            (it as ExoPlayer).addAnalyticsListener(object : AnalyticsListener {
                override fun onPlayerReleased(eventTime: AnalyticsListener.EventTime) { released.add(it) }
            })
        }
        controller.pause().stop().destroy()
        // Ten seconds of looper time runs any polling still posted. None may remain afterwards, so
        // the next scheduled task time must be zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(2, released.size)
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }
}
