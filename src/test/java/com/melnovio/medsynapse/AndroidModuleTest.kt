/*
 * Calls AndroidModule through ReactHost the way JS does and checks what Android received: the
 * intents of started activities, resolved promise values, the join the meeting SDK recorded, and
 * rejections. Each @Test runs on a fresh instance, so each test gets its own host.
 */
package com.melnovio.medsynapse

import android.os.Looper
import android.view.View
import com.facebook.react.bridge.WritableNativeMap
import com.melnovio.medsynapse.example.ReactHost
import com.melnovio.medsynapse.local.MainDatabase
import com.melnovio.medsynapse.player.OfflineActivity
import com.melnovio.medsynapse.player.PlayerActivity
import com.melnovio.medsynapse.player.VideoData
import com.melnovio.medsynapse.zoom.MeetingLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import us.zoom.sdk.ZoomSDK

@RunWith(RobolectricTestRunner::class)
class AndroidModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = ReactHost(app)

    @Test
    fun playVideoOpensThePlayerWithEveryArgumentAsItsExtra() {
        host.call("AndroidModule", "PlayVideo", "u720", "u480", "u360", "Title", 61.5, "yes", "v1",
            "Chapter", "[]", "notes.pdf", "[tests]", "98765")
        // Removes this intent from the started queue. The startedActivity call further down
        // therefore opens the second PlayVideo start, not this one.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        val extras = intent.extras!!
        // The twelve arguments map one-to-one onto extras in call order, and previousTime stays a
        // Double.
        assertEquals(
            mapOf("p720" to "u720", "p480" to "u480", "p360" to "u360", "videoTitle" to "Title",
                "previousTime" to 61.5, "isBookmarked" to "yes", "videoId" to "v1", "chapter" to "Chapter",
                "section" to "[]", "notes" to "notes.pdf", "tests" to "[tests]", "mobile" to "98765"),
            extras.keySet().associateWith { extras.get(it) })

        // Without notes or tests the player still opens, with neither tab.
        host.call("AndroidModule", "PlayVideo", "u720", "u480", "u360", "Title", 0.0, "no", "v2",
            "Chapter", "[]", null, null, "98765")
        val player = host.startedActivity<PlayerActivity>().get()
        // Null notes and tests hide both tabs rather than failing the start.
        assertEquals(listOf(View.GONE, View.GONE), listOf(player.noteLayout!!.visibility, player.binding.testLayout.visibility))
    }

    @Test
    fun openLocalVideoOpensTheOfflinePlayer() {
        host.call("AndroidModule", "OpenLocalVideo", "A%20b", "file:///v.mp4")
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(OfflineActivity::class.java.name, intent.component!!.className)
        // The title arrives still percent-encoded; the module does not decode it.
        assertEquals("A%20b", intent.getStringExtra("Title"))
        assertEquals("file:///v.mp4", intent.getStringExtra("content"))
    }

    @Test
    fun getMyUUIDResolvesTheVersion() {
        // The promise resolves with a map whose uuidData list holds one entry carrying the app
        // version.
        val result = host.call("AndroidModule", "getMyUUID").value as WritableNativeMap
        val entries = result.toHashMap()["uuidData"] as List<*>
        assertEquals(1, entries.size)
        assertEquals(BuildConfig.VERSION_NAME, (entries[0] as Map<*, *>)["version"])
    }

    @Test
    fun meetingJoinsThroughTheSdkAndShowsItsError() {
        host.call("AndroidModule", "Meeting", "123456789", "pw", "Asha")
        val launcher = host.startedActivity<MeetingLauncher>().get()
        val joined = ZoomSDK.getInstance().meetingService.joinedMeeting
        assertEquals(listOf("123456789", "pw", "Asha"), listOf(joined.meetingNo, joined.password, joined.displayName))
        assertTrue(launcher.isFinishing)

        // An empty meeting number is expected to be refused. The launcher still finishes, shows a
        // toast with the error code, and the last recorded join stays the first one.
        host.call("AndroidModule", "Meeting", "", "pw", "Asha")
        val refused = host.startedActivity<MeetingLauncher>().get()
        assertTrue(refused.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("error"))
        assertEquals(joined, ZoomSDK.getInstance().meetingService.joinedMeeting)
    }

    @Test
    fun getMyRoomDataRejectsWhenARowCannotBeRead() {
        // Only the three key columns are set, so every other column of the row is null.
        val broken = VideoData()
        broken.userid = "u9"
        broken.videocourseid = "c9"
        broken.videoid = "v9"
        // The insert runs on its own thread because Room throws on main-thread queries.
        val insert = Thread { MainDatabase.getInstance(app).videoListDao().insert(broken) }
        insert.start()
        insert.join()
        assertEquals("Error", host.call("AndroidModule", "getMyRoomData", "u9", "c9").rejection)
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
