/*
 * Exposes two Cordova actions to JavaScript: one opens the system share chooser with a text
 * message, the other opens the calendar editor prefilled with a single-day event. execute picks a
 * helper by action name and pulls its arguments from the JSON array, and each helper answers
 * through the given callback context.
 */
package com.telratra.indianfestivals;

import android.content.Intent;

import java.util.Calendar;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class IndianFestivalsPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args,
            CallbackContext callbackContext) throws JSONException {
        // Unknown actions leave this false, which Cordova reports as an invalid action; missing or
        // mistyped arguments make the getters throw JSONException before any helper runs.
        boolean res = false;

        if (action.equals("showShareMenu")) {

            this.shareIT(args.getString(0), callbackContext);
            res = true;

        } else if (action.equals("addHoliday")) {

            this.addToCalendar(args.getString(0), args.getInt(1), args.getInt(2), args.getInt(3), callbackContext);
            res = true;
        }

        return res;

    }

    private void addToCalendar(String eventName, int year, int month, int day, CallbackContext callbackContext) {
        try {

            // The month follows java.util.Calendar and is zero-based, so (2024, 0, 26) means 26
            // January in the device's default time zone.
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day, 0, 0, 0);
            // The six-field set keeps the current milliseconds, so zeroing them makes the start
            // exactly midnight, and the later set keeps that zero.
            cal.set(Calendar.MILLISECOND, 0);

            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("beginTime", cal.getTimeInMillis());
            intent.putExtra("allDay", false);
            // Reusing the calendar puts the end at 23:59:00 on the same day.
            cal.set(year, month, day, 23, 59, 0);
            intent.putExtra("endTime", cal.getTimeInMillis());
            intent.putExtra("title", eventName);
            intent.putExtra("description", eventName);
            cordova.startActivityForResult(this, intent, 0); 
            // Success is sent as soon as the editor opens, before the user saves or cancels.
            callbackContext.success("Event added to Calendar."); 
        }
        catch(Exception ex) {
           callbackContext.error("Ooops something went wrong; please try after sometime." + ex.toString());
        }
    }

    private void shareIT(String message, CallbackContext callbackContext) {
         try {
             Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Indian Festival Calendar - Android App");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
            cordova.startActivityForResult(this, Intent.createChooser(sharingIntent, "Share via"), 0); 
            callbackContext.success("Thanks for Sharing!!!"); 
        }
        catch(Exception ex) {
           callbackContext.error("Ooops something went wrong; please try after sometime." + ex.toString());
        } 
    }
}
