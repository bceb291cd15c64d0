/*
 * Serializable value pairing an integer event code with a long result.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class ActionEventResultParam(val event: Int, val result: Long) : Serializable
