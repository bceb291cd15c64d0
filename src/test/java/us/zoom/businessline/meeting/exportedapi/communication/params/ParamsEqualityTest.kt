/*
 * Checks the equality rules of the meeting action parameter classes. ActionPtCommonEventParam must
 * compare its byte array by content and give matching hash codes. The other params compare field
 * by field, so a change in any one field makes two of them unequal.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ParamsEqualityTest {
    @Test
    fun commonEventComparesItsBytesByContent() {
        // Arrays compare by identity by default, so building the equal content in a new array
        // tests that the comparison goes by content.
        val event = ActionPtCommonEventParam(1, byteArrayOf(1, 2))
        assertEquals(event, ActionPtCommonEventParam(1, byteArrayOf(1, 2)))
        assertEquals(event.hashCode(), ActionPtCommonEventParam(1, byteArrayOf(1, 2)).hashCode())
        assertNotEquals(event, ActionPtCommonEventParam(1, byteArrayOf(1, 3)))
        assertNotEquals(event, ActionPtCommonEventParam(2, byteArrayOf(1, 2)))
    }

    @Test
    fun otherParamsCompareByValue() {
        assertEquals(ActionAlertWhenAvailableParam("j", "n", "p", "t", true), ActionAlertWhenAvailableParam("j", "n", "p", "t", true))
        assertNotEquals(ActionCallRoomEventParam(1, 2, true), ActionCallRoomEventParam(1, 2, false))
        assertEquals(ActionEventResultParam(1, 2), ActionEventResultParam(1, 2))
        assertNotEquals(ActionPtLoginResultEventParam(true, "u", "s"), ActionPtLoginResultEventParam(true, "u", "t"))
        assertEquals(ActionSipCallEventParam(1, "c"), ActionSipCallEventParam(1, "c"))
        assertNotEquals(ActionZRInfoParam("t", "m"), ActionZRInfoParam("t", "n"))
        assertEquals(Query1Param(7), Query1Param(7))
    }
}
