/*
 * Drives the options menu with Robolectric's clickMenuItem and fills the speed-limit dialog
 * through its EditText. It then feeds fixes and reads the speed text, the alarm MediaPlayer and
 * MainActivity's statics.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The heads-up mirror and the options menu: units and the speed-limit alarm. */
public class OptionsTest extends AppTestBase {

    @Test
    public void mirrorFlipsTheScreenAndHistoryResetsIt() {
        ViewGroup container = activity.findViewById(R.id.container);
        click(R.id.heads_up_btn);
        // Each press negates headsup, and the container's scaleX follows: -1 mirrors the screen, 1
        // shows it normally.
        assertEquals(-1.0f, container.getScaleX(), 0);
        click(R.id.heads_up_btn);
        assertEquals(1.0f, container.getScaleX(), 0);
        click(R.id.heads_up_btn);
        // The screen is left mirrored here, yet opening History puts both scaleX and headsup back
        // to 1.
        click(R.id.history_btn);
        assertEquals(1.0f, container.getScaleX(), 0);
        assertEquals(1.0f, MainActivity.headsup, 0);
    }

    @Test
    public void digitalSpeedFollowsTheUnit() {
        shadowOf(activity).clickMenuItem(R.id.mph);
        startTrip();
        fix(0, 10);
        // 10 m/s is about 22.37 mph, and the screen shows "22".
        assertEquals("22", text(R.id.speed));
        // MAX_SPEED is kept in the unit that was chosen when the fix arrived.
        assertEquals(22.37, LocationService.MAX_SPEED, 0.01);
        shadowOf(activity).clickMenuItem(R.id.km_h);
        fix(0, 10);
        // After switching back, the same 10 m/s shows as 36 km/h.
        assertEquals("36", text(R.id.speed));
    }

    void setSpeedLimit(String value) {
        shadowOf(activity).clickMenuItem(R.id.speed_limit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // AlertDialog puts the view given to setView inside appcompat's custom frame. Its first
        // child is the EditText that MainActivity created.
        ViewGroup custom = dialog.findViewById(android.support.v7.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void alarmSoundsAtTheLimitOnly() {
        setSpeedLimit("72");
        startTrip();
        // 10 m/s is 36 km/h, below the 72 limit, so the alarm stays silent.
        fix(0, 10);
        assertFalse(MainActivity.mp.isPlaying());
        // 20 m/s is exactly 72 km/h. Reaching the limit is enough to start the alarm.
        fix(0.003, 20);
        assertTrue(MainActivity.mp.isPlaying());
        assertEquals("72", text(R.id.speed));
    }

    @Test
    public void emptyLimitTurnsTheAlarmOff() {
        setSpeedLimit("50");
        // An empty field sets speed_limit to 0. A 20 m/s fix (72 km/h) would pass the old limit of
        // 50 but does not sound the alarm.
        setSpeedLimit("");
        assertEquals(0, MainActivity.speed_limit);
        startTrip();
        fix(0, 20);
        assertFalse(MainActivity.mp.isPlaying());
    }
}
