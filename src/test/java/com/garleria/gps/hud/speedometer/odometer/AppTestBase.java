package com.garleria.gps.hud.speedometer.odometer;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens MainActivity as the app does after its splash screens, and plays the host's part that
 * Robolectric leaves to a test: permission, binding, fixes from LocationManager, the looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    MainActivity activity;
    ServiceController<LocationService> service;

    @Before
    public void openApp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The statics outlive the activity, as they outlive it in the app's process. */
    @After
    public void closeApp() {
        if (service != null) {
            service.unbind();
        }
        MainActivity.dbHandler.close();
        MainActivity.unit = "kmph";
        MainActivity.speed_limit = 0;
        MainActivity.headsup = 1.0f;
    }

    /** Presses Start, then does the host's part of bindService: onBind. */
    void startTrip() {
        click(R.id.calculate_button);
        service = Robolectric.buildService(LocationService.class).create().bind();
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A GPS fix on the meridian, 2 s (the service's interval) after the last one. */
    static Location fix(double latitude, float metresPerSecond) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setSpeed(metresPerSecond);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
        return location;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
