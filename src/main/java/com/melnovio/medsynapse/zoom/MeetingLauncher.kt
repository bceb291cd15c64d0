/*
 * Joins a meeting through the meeting SDK. onCreate starts the SDK, and its asynchronous callback,
 * onZoomSDKInitializeResult, makes the join. The order cannot change: joining needs an initialized
 * SDK, so the join is made only in that callback. The activity then finishes whether or not the
 * join worked, and the SDK opens its own meeting screen.
 */
package com.melnovio.medsynapse.zoom

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melnovio.medsynapse.R
import com.melnovio.medsynapse.databinding.ActivityMeetingLauncherBinding
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingError
import us.zoom.sdk.ZoomError
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams
import us.zoom.sdk.ZoomSDKInitializeListener

/**
 * Joins the meeting in the meetingId, password and userName extras through the meeting SDK, which
 * shows the meeting itself, and closes. When the SDK fails to start or refuses the join, its error
 * is shown first.
 */
class MeetingLauncher : AppCompatActivity(), ZoomSDKInitializeListener {
    /**
     * Inflated on first use, which is the setContentView call, so the layout inflater is ready by
     * then.
     */
    private val binding: ActivityMeetingLauncherBinding by lazy {
        ActivityMeetingLauncherBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val initParams = ZoomSDKInitParams()
        // The token is read from string resources. The domain is fixed.
        initParams.jwtToken = getString(R.string.zoom_sdk_jwt_token)
        initParams.domain = "zoom.us"
        ZoomSDK.getInstance().initialize(this, this, initParams)
    }

    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        // Only the main error code is checked. internalErrorCode is not read.
        if (errorCode != ZoomError.ZOOM_ERROR_SUCCESS) {
            showError("The meeting SDK did not start", errorCode)
            finish()
            return
        }
        // Missing extras become null parameters and are left to the SDK to refuse.
        val params = JoinMeetingParams()
        params.meetingNo = intent.getStringExtra("meetingId")
        params.password = intent.getStringExtra("password")
        params.displayName = intent.getStringExtra("userName")
        val result = ZoomSDK.getInstance().meetingService
            .joinMeetingWithParams(this, params, JoinMeetingOptions())
        if (result != MeetingError.MEETING_ERROR_SUCCESS) {
            showError("Could not join the meeting", result)
        }
        // Reached on success and on a refused join alike; AndroidModuleTest checks isFinishing in
        // both cases.
        finish()
    }

    private fun showError(message: String, errorCode: Int) {
        Toast.makeText(this, "$message (error $errorCode)", Toast.LENGTH_LONG).show()
    }
}
