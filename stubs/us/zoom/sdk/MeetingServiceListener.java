/*
 * A stand-in for the Zoom SDK's meeting listener.
 */
package us.zoom.sdk;

public interface MeetingServiceListener {

    void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode);
}
