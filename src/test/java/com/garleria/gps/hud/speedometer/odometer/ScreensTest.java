/*
 * Runs a two-fix trip on the Digital, Analog and Map screens. It checks their texts against
 * LocationService's statics, formatted as the screens format them.
 */
package com.garleria.gps.hud.speedometer.odometer;

import org.junit.Test;

import java.text.DecimalFormat;

import static org.junit.Assert.assertEquals;

/** What the Digital, Analog and Map screens show of the running trip. */
public class ScreensTest extends AppTestBase {

    /**
     * Formats to at most three decimals and drops trailing zeros, so about 0.3317 becomes "0.332"
     * and 36.0 becomes "36".
     */
    static String km(double value) {
        return new DecimalFormat("#.###").format(value);
    }

    @Test
    public void digitalScreenShowsEachFix() {
        startTrip();
        fix(0, 10);
        assertEquals("36", text(R.id.speed));
        fix(0.003, 5);
        assertEquals("18", text(R.id.speed));
        // The Digital screen's distance ends in "Km " with a trailing space. Analog and Map end in
        // "Km".
        assertEquals(km(LocationService.distance) + " Km ", text(R.id.dist));
        assertEquals("36 km/h", text(R.id.max_speed));
        assertEquals(km(LocationService.AVG_SPEED) + " km/h", text(R.id.avg_speed));
    }

    @Test
    public void analogScreenShowsEachFix() {
        // The Analog screen is opened before the trip starts, so it is the screen shown when the
        // fixes arrive.
        click(R.id.analog_btn);
        startTrip();
        fix(0, 10);
        fix(0.003, 5);
        assertEquals(km(LocationService.distance) + " Km", text(R.id.dist));
        assertEquals("36 km/h", text(R.id.max_speed));
        assertEquals(km(LocationService.AVG_SPEED) + " km/h", text(R.id.avg_speed));
    }

    @Test
    public void mapScreenCentresOnLastFixAndShowsEachFix() {
        startTrip();
        // This fix arrives before the map opens, so onMapReady finds loc set. The map view's text
        // records the 0.003 position at zoom 16.
        fix(0.003, 10);
        click(R.id.map_btn);
        assertEquals("Map centred on 0.003, 0.0 (zoom 16.0)", text(R.id.map));
        fix(0.006, 5);
        assertEquals(km(LocationService.distance) + " Km", text(R.id.dist));
        assertEquals("36 km/h", text(R.id.max_speed));
        assertEquals(km(LocationService.AVG_SPEED) + " km/h", text(R.id.avg_speed));
    }
}
