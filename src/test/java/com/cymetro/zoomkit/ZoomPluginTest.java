/*
 * Tests the Cordova plugin registered as "ZoomPlugin" by starting MainActivity under Robolectric,
 * taking that plugin from the web view's plugin manager and calling execute directly with a
 * callback that captures the reply. One test checks that a successful initializeZoomKit leaves the
 * ZoomSDK singleton initialized with the meeting joined. The other checks the ways a call is
 * refused.
 */
package com.cymetro.zoomkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.dravevio.patientportal.edoctorly.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import us.zoom.sdk.ZoomSDK;

@RunWith(RobolectricTestRunner.class)
public class ZoomPluginTest {

    /**
     * Calls the plug-in that Cordova created for the started app as PluginManager.exec does, and
     * returns the reply it sent.
     */
    private static PluginResult exec(String action, String rawArgs) throws Exception {
        // setup drives the activity through its start-up lifecycle, so the web view and its plugin
        // manager exist before the lookup.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        CordovaWebView webView = ((SystemWebView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0)).getCordovaWebView();
        CordovaPlugin plugin = webView.getPluginManager().getPlugin("ZoomPlugin");
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, hand the reply back.
        PluginResult[] reply = new PluginResult[1];
        plugin.execute(action, rawArgs, new CallbackContext("ZoomPlugin1", webView) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                // Only the latest result is kept; if the plugin sends nothing before execute
                // returns, exec returns null.
                reply[0] = pluginResult;
            }
        });
        return reply[0];
    }

    @Test
    public void initializeZoomKitJoinsTheMeeting() throws Exception {
        // rawArgs is JSON array text: a class name, then the meeting number.
        PluginResult result = exec("initializeZoomKit", "[\"com.cymetro.zoomkit.Constants\",\"1234567890\"]");

        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        assertEquals("{}", result.getMessage());
        ZoomSDK sdk = ZoomSDK.getInstance();
        assertEquals(true, sdk.isInitialized());
        // joinMeeting stores the meeting number and the display name the plugin passed.
        assertArrayEquals(new String[] { "1234567890", "ZoomUS SDK" }, sdk.getMeetingService().getJoinedMeeting());
    }

    @Test
    public void missingMeetingNumberOrOtherActionIsRefused() throws Exception {
        assertEquals(PluginResult.Status.ERROR.ordinal(),
                exec("initializeZoomKit", "[\"com.cymetro.zoomkit.Constants\"]").getStatus());
        // An empty number is not all digits, so joinMeeting returns 1, yet the reply status is OK
        // and the failure is carried in the message's returnCode.
        PluginResult joinFailed = exec("initializeZoomKit", "[\"com.cymetro.zoomkit.Constants\",\"\"]");
        assertEquals(PluginResult.Status.OK.ordinal(), joinFailed.getStatus());
        assertEquals(ZoomPlugin.RC_FAILURE, new JSONObject(joinFailed.getMessage()).getInt("returnCode"));
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), exec("joinMeeting", "[]").getStatus());
    }
}
