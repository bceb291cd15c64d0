/*
 * Serializable value wrapping the single integer param1, with no further behavior.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class Query1Param(val param1: Int) : Serializable {
}
