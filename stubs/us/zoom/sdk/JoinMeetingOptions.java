/*
 * A stand-in for the Zoom SDK's join options: ZoomPlugin sets none.
 */
package us.zoom.sdk;

public class JoinMeetingOptions {
}
