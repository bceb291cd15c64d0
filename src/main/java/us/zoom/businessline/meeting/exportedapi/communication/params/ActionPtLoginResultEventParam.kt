/*
 * Serializable value carrying a login success flag, a urlAction string and a screenName.
 */
package us.zoom.businessline.meeting.exportedapi.communication.params

import java.io.Serializable

data class ActionPtLoginResultEventParam(val isLoginSuccess: Boolean, val urlAction: String, val screenName: String) :
    Serializable
