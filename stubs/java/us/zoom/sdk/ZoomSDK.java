/*
 * Stand-in for the Zoom Meeting SDK, which no registry here serves, signs in against Zoom's
 * servers and needs native libraries: just what MeetingLauncher calls. See README.md.
 */
package us.zoom.sdk;

import android.content.Context;

/** The SDK's entry point. Initializing always succeeds here. */
public class ZoomSDK {
    private static final ZoomSDK INSTANCE = new ZoomSDK();

    private MeetingService meetingService;

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener, ZoomSDKInitParams params) {
        if (meetingService == null) {
            meetingService = new MeetingService();
        }
        listener.onZoomSDKInitializeResult(ZoomError.ZOOM_ERROR_SUCCESS, 0);
    }

    /** Null until initialize has run. */
    public MeetingService getMeetingService() {
        return meetingService;
    }
}
