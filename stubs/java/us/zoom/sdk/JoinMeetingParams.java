/*
 * Stand-in for the Zoom Meeting SDK, which no registry here serves, signs in against Zoom's
 * servers and needs native libraries: just what MeetingLauncher calls. See README.md.
 */
package us.zoom.sdk;

public class JoinMeetingParams {
    public String meetingNo;
    public String password;
    public String displayName;
}
