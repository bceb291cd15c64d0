/*
 * Serializable value pairing an integer status with a callId string.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class ActionSipCallEventParam(val status: Int, val callId: String) : Serializable
