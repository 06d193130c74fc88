/*
 * A stand-in for the Zoom SDK's meeting service: it joins no real meeting, it keeps the one
 * joined and tells the listeners.
 */
package us.zoom.sdk;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class MeetingService {

    private static final int MEETING_JOINED = 1;

    private final Set<MeetingServiceListener> listeners = new LinkedHashSet<>();
    private String[] joinedMeeting = null;

    public void addListener(MeetingServiceListener listener) {
        listeners.add(listener);
    }

    /**
     * Joins a meeting whose number is all digits and returns 0; any other number joins nothing
     * and returns 1.
     */
    public int joinMeeting(Context context, String meetingNo, String displayName, String password,
            JoinMeetingOptions options) {
        if (meetingNo == null || !meetingNo.matches("\\d+")) {
            return 1;
        }
        joinedMeeting = new String[] { meetingNo, displayName };
        for (MeetingServiceListener listener : listeners) {
            listener.onMeetingEvent(MEETING_JOINED, 0, 0);
        }
        return 0;
    }

    /**
     * The number and display name of the meeting joined, or null before any join.
     */
    public String[] getJoinedMeeting() {
        return joinedMeeting;
    }
}
