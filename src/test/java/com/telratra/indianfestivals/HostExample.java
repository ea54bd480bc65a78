// Stand-in for the Cordova app, under Robolectric; prints the plugin's result and intents:
// mvn -q test -Dtest=HostExample -Daction=addHoliday -Dargs='["Diwali",2026,10,8]'
package com.telratra.indianfestivals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * Built once per instance; the tests read this same activity through host.activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs execute with a JSON array string, records each result sent to the callback, then drains
     * the started intents.
     */
    String call(String action, String rawArgs) throws Exception {
        StringBuilder out = new StringBuilder();
        IndianFestivalsPlugin plugin = new IndianFestivalsPlugin();
        // Webview and preferences are null, so the plugin gets only the activity wrapper.
        plugin.privateInitialize("IndianFestivals", new CordovaInterfaceImpl(activity), null, null);
        // The override captures results instead of sending them to a webview.
        boolean handled = plugin.execute(action, rawArgs, new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                out.append("\nresult: ").append(result.getStatus()).append(' ').append(result.getMessage());
            }
        });
        // Drains the queue until empty; the inner loop follows EXTRA_INTENT so a chooser prints
        // the intent it wraps.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            for (; intent != null; intent = intent.getParcelableExtra(Intent.EXTRA_INTENT)) {
                out.append("\nintent: ").append(intent.toUri(0));
            }
        }
        // With no result and no intents, the string is just "execute: false".
        return "execute: " + handled + out;
    }

    @Test
    public void run() throws Exception {
        // Action and args come from -Daction and -Dargs.
        System.out.println(call(System.getProperty("action"), System.getProperty("args")));
    }
}
