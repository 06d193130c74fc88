/*
 * A stand-in for the Zoom SDK's initialize listener.
 */
package us.zoom.sdk;

public interface ZoomSDKInitializeListener {

    void onZoomSDKInitializeResult(int errorCode, int internalErrorCode);
}
