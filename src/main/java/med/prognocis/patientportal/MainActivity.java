/*
 * Cordova entry activity that shows the launch page after base setup.
 */
package med.prognocis.patientportal;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Uses the inherited launchUrl field.
        loadUrl(launchUrl);
    }
}
