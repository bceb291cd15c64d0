/*
 * Builds a chat list row from the application context and checks that it finds all thirteen of its
 * child views, and that titleView sits directly inside sessionTitle.
 */
package us.zoom.zimmsg.chatlist

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MMChatListItemViewTest {
    @Test
    fun rowBindsEveryChildAndTheTitle() {
        val row = MMChatListItemView(RuntimeEnvironment.getApplication())
        val children = listOf(row.avatarView, row.sessionTitle, row.titleView, row.messageText, row.atText,
            row.noteBubble, row.timeText, row.e2eFlagView, row.presenceView, row.bellIcon, row.mutedIcon,
            row.unreadBubble, row.errorIcon)
        assertTrue(children.all { it != null })
        assertSame(row.titleView, row.sessionTitle.parent)
    }
}
