/*
 * Robolectric tests of the History screen. They check two saved trips in the list with their
 * formatted values, a rate prompt that comes back on each visit until the user rates, and
 * DatabaseHandler refusing a duplicate name. Each trip runs through startTrip, two fixes and
 * saveTrip, so the service's statics are cleared before the next trip starts.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends AppTestBase {

    /** Saves the trip, then does the host's part of unbindService: onUnbind. */
    void saveTrip() {
        click(R.id.saveTracking);
        service.unbind();
        // Set to null so that AppTestBase.closeApp does not unbind the same service a second time.
        service = null;
        // "Start" shows that the activity has ended the trip and the next press begins a new one.
        assertEquals("Start", text(R.id.calculate_button));
    }

    static String row(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void twoSavedTripsAreListedInHistory() {
        startTrip();
        // Trip one: 10 m/s is 36 km/h, the maximum. Then 5 m/s after moving 0.003° of latitude,
        // about 0.332 km.
        fix(0, 10);
        fix(0.003, 5);
        saveTrip();
        startTrip();
        // Trip two: 20 m/s is 72 km/h, and 0.006° of latitude is about 0.663 km.
        fix(0, 20);
        fix(0.006, 20);
        saveTrip();

        click(R.id.history_btn);
        // The rows are in the order the trips were saved, so the first trip is at position 0.
        assertEquals(2, HistoryFragment.my_adapter.getCount());
        View first = HistoryFragment.my_adapter.getView(0, null, HistoryFragment.trackList);
        assertEquals("36", row(first, R.id.track_max_speed));
        assertEquals("0.332", row(first, R.id.track_dist));
        View second = HistoryFragment.my_adapter.getView(1, null, HistoryFragment.trackList);
        assertEquals("72", row(second, R.id.track_max_speed));
        assertEquals("0.663", row(second, R.id.track_dist));
        // Only the date's shape is checked, because the value depends on the day the test runs.
        assertTrue(row(second, R.id.track_date).matches("\\d{4}-\\d\\d-\\d\\d"));
        assertFalse(row(second, R.id.track_avg_speed).isEmpty());
    }

    AlertDialog openHistory() {
        click(R.id.digital_btn);
        click(R.id.history_btn);
        // Each visit builds a new HistoryFragment. If that visit shows a prompt, the latest dialog
        // is that prompt.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratePromptReturnsUntilRated() {
        AlertDialog prompt = openHistory();
        // The negative button closes the prompt without storing "rated", so the next visit shows a
        // new dialog.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prompt.isShowing());

        AlertDialog again = openHistory();
        assertNotSame(prompt, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button stores "rated" = true and starts an ACTION_VIEW intent.
        assertTrue(HistoryFragment.sharedPreferences.getBoolean("rated", false));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        // After rating no dialog opens, so the latest dialog is still the one just answered.
        assertSame(again, openHistory());
    }

    @Test
    public void addRecordRefusesADuplicateName() {
        TrackHistory trip = new TrackHistory("2026-12-17 10:00:00.000", "36", "0.332", "2026-12-17", "20");
        assertTrue(MainActivity.dbHandler.addRecord(trip));
        // The second insert has the same name, so addRecord returns false and the table keeps one
        // row.
        assertFalse(MainActivity.dbHandler.addRecord(trip));
        assertEquals(1, MainActivity.dbHandler.getAllHistory().size());
    }
}
