package com.cymetro.zoomkit;

import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.sdk.JoinMeetingOptions;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdk.ZoomSDKInitializeListener;

/**
 * Cordova plugin that initializes the Zoom SDK and joins a meeting.
 */
public class ZoomPlugin extends CordovaPlugin implements Constants,MeetingServiceListener,ZoomSDKInitializeListener {

    /**
     * Values for returnCode in the reply object: 0 means success and negative values mean failure.
     */
    public static final int RC_SUCCESS = 0;
    public static final int RC_FAILURE = -1;
    public static final int RC_NOT_INITIALIZED = -2;
    
    public static final String ACTION_INIT = "initializeZoomKit";

    /**
     * These hide the same-named fields inherited from Constants, so this class always uses these
     * values.
     */
    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    private static final String WEB_DOMAIN = "zoom.us";
    private static final String DISPLAY_NAME = "ZoomUS SDK";
    private static final String meetingPassword = "";

    private ZoomSDK zoomSDK = null;
   
	/**
	 * onMeetingEvent - method to handle Meeting Events
	 */
    @Override
    public void onMeetingEvent(int meetingEvent, int errorCode, int internalErrorCode) {
        // event 3 with error 4: the client SDK version is incompatible
        if(meetingEvent == 3 && errorCode == 4){
            System.out.println("Version of ZoomSDK is too low!");
        }
    }
 
	/**
	 * onZoomSDKInitializeResult - this method to handle the intialize result of the SDK
	 */
    @Override
    public void onZoomSDKInitializeResult(int errorCode, int internalErrorCode) {
        // The meeting listener is registered only after the SDK reports a successful initialize. A
        // failed result only logs.
        if(errorCode != 0){
            System.out.println("Failed to initialize Zoom SDK. Error: " + errorCode + ", internalErrorCode=" + internalErrorCode);
        }else{
            System.out.println("Initialize ZoomSDK successfully.");
            registerMeetingServiceListener();
        }
    }

	/**
	 * execute - The method to be called from JavaScript side
	 */
    @Override
    public boolean execute(final String action, final JSONArray data, final CallbackContext callbackContext) throws JSONException {
        Log.d("ZoomPlugin", "ZoomPlugin.execute: Entered method. Action = [" + action + "] Call Back Context = [" + callbackContext + "]");

        // execute returns true at once. The single result reaches JavaScript later, from the UI
        // thread, through callbackContext.
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

				// Intialize ZoomSDK
				if (ACTION_INIT.equals(action)) {
					PluginResult result;
					try {
						// init Zoom SDK
						ZoomSDK.getInstance().initialize(cordova.getActivity().getApplicationContext(), APP_KEY, APP_SECRET, WEB_DOMAIN,
								ZoomPlugin.this);
						// Reads the meeting number from index 1 of data. A JSONException from a
						// short array is caught below and reported as ERROR status.
						result = initializeZoomKit(data, callbackContext);
					} catch (JSONException e) {
						e.printStackTrace();
						Log.e("ZoomPlugin",
								"ZoomPlugin.execute: [" + action + "] Got Exception " + e.getMessage(), e);
						result = new PluginResult(PluginResult.Status.ERROR);
					}
					callbackContext.sendPluginResult(result);
				} else {
					PluginResult result = new PluginResult(PluginResult.Status.INVALID_ACTION);
					Log.e("ZoomPlugin", "ZoomPlugin.execute: Invalid action [" + action + "] passed");
					callbackContext.sendPluginResult(result);
				}

            }

        });

        Log.d("ZoomPlugin", "ZoomPlugin.execute: Leaving method.");
        return true;
    }

	/**
	 * initializeZoomKit - Initialize the Zoom Kit and join a meeting
	 * @param data - JSON data with the meeting number
	 * @param callbackContext - Plugin callback context
	 * @return the result to send back to the JavaScript side
	 * @throws JSONException if the meeting number is missing from the data
	 */
	private PluginResult initializeZoomKit(JSONArray data, CallbackContext callbackContext) throws JSONException {
		Log.d("ZoomPlugin", "ZoomPlugin.initializeZoomKit: Entered method.");

		String constantsClassName;
		String meetingNumber;
		PluginResult result;

		constantsClassName = "com.cymetro.zoomkit.Constants";
		// This read is outside the try below, so a missing index 1 throws to execute, which then
		// sends ERROR.
		meetingNumber = data.getString(1);

		Log.d("ZoomPlugin", "ZoomPlugin.initZoomKit: init: Constants Class = [" + constantsClassName + "]");
		Log.d("ZoomPlugin", "ZoomPlugin.initZoomKit: init: Meeting Number = [" + meetingNumber + "]");

		JSONObject returnObject = new JSONObject();

		// Any exception in here still yields OK status, with returnCode RC_FAILURE and the
		// exception text. Callers must check returnCode as well as the status.
		try {

			// init Zoom SDK
			if (zoomSDK == null) {
				ZoomSDK sdk = ZoomSDK.getInstance();
				sdk.initialize(cordova.getActivity().getApplicationContext(), APP_KEY, APP_SECRET, WEB_DOMAIN,
						ZoomPlugin.this);
				zoomSDK = sdk;
			}

			// An empty meeting number is only logged, and the join below is still attempted with
			// it.
			if (meetingNumber.length() == 0) {
				Log.d("ZoomPlugin",
						"ZoomPlugin.initializeZoomKit: You need to enter a meeting number which you want to join.");
			}

			// Initialization reports back asynchronously, so this may log FAILED on a first call
			// even if it later succeeds.
			if (zoomSDK.isInitialized()) {
				Log.d("ZoomPlugin", "ZoomSDK initialization PASSED successfully !!!");
			} else {
				Log.d("ZoomPlugin", "ZoomSDK initialization FAILED !!!");
			}

			MeetingService meetingService = zoomSDK.getMeetingService();
			if (meetingService == null) {
				Log.d("ZoomPlugin", "Meeting Service is null!!!");
				setReturnCode(returnObject, RC_NOT_INITIALIZED, "Meeting Service is null");
				return new PluginResult(PluginResult.Status.OK, returnObject);
			}

			JoinMeetingOptions opts = new JoinMeetingOptions();

			int ret = meetingService.joinMeeting(cordova.getActivity().getApplicationContext(),
					meetingNumber, DISPLAY_NAME, meetingPassword, opts);

			   System.out.println("ZoomPlugin : initZoomKit, ret=" + ret);
			if (ret != 0) {
				setReturnCode(returnObject, RC_FAILURE, "joinMeeting failed, ret=" + ret);
			}

			result = new PluginResult(PluginResult.Status.OK, returnObject);
			// One result per call. The JavaScript callback is released after this.
			result.setKeepCallback(false); // We're either successful or not,
											// so no further calls are
											// necessary regardless of what
											// happened.

		} catch (Exception e) {
			Log.e("ZoomPlugin", "ZoomPlugin.initZoomKit: Error initalizing:" + e.getMessage(), e);
			setReturnCode(returnObject, RC_FAILURE, e.toString());
			result = new PluginResult(PluginResult.Status.OK, returnObject);
		}
		Log.d("ZoomPlugin", "ZoomPlugin.initZoomKit: Leaving method.");
		return result;
    }

	/**
	 * setReturnCode
	 * <p>
	 * This method is used to set the return code and text in the returnObject
	 * that will be send back as response to the JavaScript side.
	 * 
	 * @param returnObject
	 *            - Return object to be send back
	 * @param returnCode
	 *            - Status of the execution. 0 = Success. < 0 = Failure
	 * @param returnText
	 *            - Text returned for the execution. Mostly error message when
	 *            there is a failure.
	 * @throws JSONException
	 */
	private void setReturnCode(JSONObject returnObject, int returnCode, String returnText) throws JSONException {
		returnObject.put("returnCode", returnCode);
		returnObject.put("returnText", returnText);
    }

	/**
	 * registerMeetingServiceListener - Register the Meeting Service Listener
	 */
	private void registerMeetingServiceListener() {
		// Uses the singleton rather than the field, so this works even when called before
		// initializeZoomKit has stored it.
		MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
		if (null != meetingService)
			meetingService.addListener(this);
	}

}
