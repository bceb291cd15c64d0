/*
 * Serializable value holding a title string and a message string together.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class ActionZRInfoParam(val title: String, val message: String) : Serializable
