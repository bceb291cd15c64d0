/*
 * Carries an integer event code and a raw byte payload as one serializable value.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class ActionPtCommonEventParam(val event: Int, val content: ByteArray) : Serializable {

    // Compares the byte content, not the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPtCommonEventParam) return false
        if (event != other.event) return false
        if (!content.contentEquals(other.content)) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes both fields the same way equals compares them, e.g. event 1 with content hash h
        // gives 31 + h.
        return 31 * event + content.contentHashCode()
    }
}
