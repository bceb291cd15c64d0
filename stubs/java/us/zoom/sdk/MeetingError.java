/*
 * Stand-in for the Zoom Meeting SDK, which no registry here serves, signs in against Zoom's
 * servers and needs native libraries: just what MeetingLauncher calls. See README.md.
 */
package us.zoom.sdk;

public final class MeetingError {
    public static final int MEETING_ERROR_SUCCESS = 0;
    public static final int MEETING_ERROR_INVALID_ARGUMENTS = 1;

    private MeetingError() {
    }
}
