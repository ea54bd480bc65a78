/*
 * Each test drives the plugin through HostExample.call and compares the whole transcript: whether
 * execute handled the action, every result status and message, and the URI of each started intent.
 * In Cordova's PluginResult.Status, 1 is OK and 9 is ERROR.
 */
package com.telratra.indianfestivals;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.TimeZone;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndianFestivalsPluginTest {

    HostExample host = new HostExample();

    @Test
    public void addHolidayOpensEventEditorForTheDay() throws Exception {
        // The fixed zone makes the millis deterministic: month 2 is March, begin 1774738800000 is
        // local midnight (23:00 UTC the day before), and end is 23:59 local, only 22h59m later
        // because this day has 23 hours.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // clocks change on 2026-03-29
        assertEquals("execute: true\nresult: 1 \"Event added to Calendar.\"\n"
                + "intent: #Intent;action=android.intent.action.EDIT;type=vnd.android.cursor.item/event;S.description=Holi;"
                + "l.endTime=1774821540000;B.allDay=false;l.beginTime=1774738800000;S.title=Holi;end",
                host.call("addHoliday", "[\"Holi\",2026,2,29]"));
    }

    /**
     * The chooser comes first, then the SEND intent it wraps, reached through EXTRA_INTENT.
     */
    @Test
    public void showShareMenuOpensChooser() throws Exception {
        assertEquals("execute: true\nresult: 1 \"Thanks for Sharing!!!\"\n"
                + "intent: #Intent;action=android.intent.action.CHOOSER;S.android.intent.extra.TITLE=Share%20via;end\n"
                + "intent: #Intent;action=android.intent.action.SEND;type=text/plain;"
                + "S.android.intent.extra.SUBJECT=Indian%20Festival%20Calendar%20-%20Android%20App;S.android.intent.extra.TEXT=Hi;end",
                host.call("showShareMenu", "[\"Hi\"]"));
    }

    @Test
    public void wrongCallsFail() throws Exception {
        // An unknown action sends no result and starts nothing, so only the flag prints.
        assertEquals("execute: false", host.call("unknown", "[]"));
        // Without year, month and day, the JSONException escapes execute rather than becoming an
        // error result.
        assertThrows(JSONException.class, () -> host.call("addHoliday", "[\"Holi\"]"));
        // From here startActivity throws ActivityNotFoundException for unresolved intents, and the
        // share call reports status 9 with the exception text appended.
        shadowOf(host.activity.getApplication()).checkActivities(true);
        assertTrue(host.call("showShareMenu", "[\"Hi\"]").contains(
                "9 \"Ooops something went wrong; please try after sometime.android.content.ActivityNotFoundException"));
    }
}
