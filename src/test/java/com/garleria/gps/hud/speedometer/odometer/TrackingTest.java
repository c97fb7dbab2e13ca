/*
 * Follows one trip through LocationService. Start shows the locating dialog, and the first fix
 * hides it and sets speed and maximum. The second fix adds distance and an average over the
 * elapsed time. A fix while paused adds nothing, and neither does one after resuming at the same
 * spot. Unbinding then sets the statics back to zero.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.location.Location;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TrackingTest extends AppTestBase {

    @Test
    public void tripCountsEachFixAndNothingWhilePaused() {
        startTrip();
        assertTrue(MainActivity.locate.isShowing());
        assertEquals("Pause", text(R.id.calculate_button));

        Location first = fix(0, 10);
        assertFalse(MainActivity.locate.isShowing());
        // Speed is in km/h: 10 m/s × 3.6 = 36.
        assertEquals(36, service.get().speed, 1e-4);
        assertEquals(36, LocationService.MAX_SPEED, 1e-4);
        // The first fix has no earlier point to measure from, so distance and average stay 0.
        assertEquals(0, LocationService.distance, 0);
        assertEquals(0, LocationService.AVG_SPEED, 0);

        Location second = fix(0.003, 5);
        double km = first.distanceTo(second) / 1000.0;
        // 0.003° of latitude on the meridian is about 332 m, or 0.332 km.
        assertEquals(0.332, km, 1e-3);
        assertEquals(18, service.get().speed, 1e-4);
        assertEquals(36, LocationService.MAX_SPEED, 1e-4);
        assertEquals(km, LocationService.distance, 1e-9);
        double hours = (MainActivity.endTime - MainActivity.startTime) / 3600000.0;
        // The average is the distance in km divided by the hours from startTime to endTime, where
        // endTime is set on a fix.
        assertEquals(km / hours, LocationService.AVG_SPEED, 1e-6);

        click(R.id.calculate_button);
        assertEquals("Resume", text(R.id.calculate_button));
        fix(0.01, 5);
        // While paused, the fix at 0.01 does not change the distance.
        assertEquals(km, LocationService.distance, 1e-9);
        click(R.id.calculate_button);
        assertEquals("Pause", text(R.id.calculate_button));
        fix(0.01, 5);
        assertEquals(km, LocationService.distance, 1e-9);

        // Ending the trip clears it for the next one.
        service.unbind();
        // Set to null so that closeApp does not unbind the same service a second time.
        service = null;
        assertEquals(0, LocationService.distance, 0);
        assertEquals(0, LocationService.MAX_SPEED, 0);
        assertEquals(0, LocationService.AVG_SPEED, 0);
    }
}
