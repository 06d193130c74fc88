/*
 * Starts the launcher activity and the one under the med.prognocis package, and checks that each
 * loads the bundled index.html in the first view of its content area.
 */
package com.dravevio.patientportal.edoctorly;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Starts the launcher, and the same screen under the app's earlier package, as Android does,
     * and prints the URL that Cordova loaded.
     */
    @Test
    public void startLoadsThePageThatConfigNames() {
        for (Class<? extends Activity> launcher : java.util.List.of(MainActivity.class,
                med.prognocis.patientportal.MainActivity.class)) {
            Activity activity = Robolectric.buildActivity(launcher).setup().get();
            WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The shadow records the URL given to the web view's most recent load.
            String url = Shadows.shadowOf(webView).getLastLoadedUrl();
            // Printed before the assertion, so a failing run still shows the URL.
            System.out.println(launcher.getName() + " started; Cordova loaded " + url);
            assertEquals("file:///android_asset/www/index.html", url);
        }
    }
}
