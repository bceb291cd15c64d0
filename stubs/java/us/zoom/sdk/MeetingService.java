/*
 * Stand-in for the Zoom Meeting SDK, which no registry here serves, signs in against Zoom's
 * servers and needs native libraries: just what MeetingLauncher calls. See README.md.
 */
package us.zoom.sdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Joins meetings. No meeting is reached here: a join with a meeting number is kept, so a run can
 * read it, and one without is refused as the SDK refuses it.
 */
public class MeetingService {
    private JoinMeetingParams joinedMeeting;

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (TextUtils.isEmpty(params.meetingNo)) {
            return MeetingError.MEETING_ERROR_INVALID_ARGUMENTS;
        }
        joinedMeeting = params;
        return MeetingError.MEETING_ERROR_SUCCESS;
    }

    /** The last meeting joined, or null. */
    public JoinMeetingParams getJoinedMeeting() {
        return joinedMeeting;
    }
}
