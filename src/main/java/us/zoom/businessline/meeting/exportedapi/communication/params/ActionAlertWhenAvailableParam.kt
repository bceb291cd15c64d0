/*
 * Serializable value holding an alert's jid, name, path, time and sound-and-vibrate flag.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class ActionAlertWhenAvailableParam(
    val jid: String,
    val name: String,
    val path: String,
    val time: String,
    val playSoundAndVibrate: Boolean
) : Serializable
