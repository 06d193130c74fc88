/*
 * A stand-in for the Zoom SDK, which no registry serves and which works only against Zoom's
 * servers: it has just the members that ZoomPlugin calls, and initializes without a network.
 */
package us.zoom.sdk;

import android.content.Context;
import android.text.TextUtils;

public class ZoomSDK {

    private static final ZoomSDK INSTANCE = new ZoomSDK();

    private MeetingService meetingService = null;

    public static ZoomSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Reports to the listener before it returns: 0 on success, 1 when an argument is empty.
     */
    public void initialize(Context context, String appKey, String appSecret, String webDomain,
            ZoomSDKInitializeListener listener) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret) || TextUtils.isEmpty(webDomain)) {
            listener.onZoomSDKInitializeResult(1, 0);
            return;
        }
        if (meetingService == null) {
            meetingService = new MeetingService();
        }
        listener.onZoomSDKInitializeResult(0, 0);
    }

    public boolean isInitialized() {
        return meetingService != null;
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }
}
