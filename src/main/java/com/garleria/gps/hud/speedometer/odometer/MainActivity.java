package com.garleria.gps.hud.speedometer.odometer;

import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Hosts the Digital, Analog, Map and History screens in one container. Its statics are the state
 * that the fragments and LocationService share.
 */
public class MainActivity extends AppCompatActivity {

    static Button heads_up_btn, saveTracking, calculate_button, noAds;
    /**
     * 1.0f shows the screen as is; -1.0f mirrors it for a windscreen.
     */
    static float headsup = 1.0f;
    static DatabaseHandler dbHandler;
    static ProgressDialog locate;
    static String unit = "kmph";
    /**
     * 0 while a trip is counted, 1 while it is paused.
     */
    static int p;
    static long startTime, endTime;
    /**
     * In the current unit; 0 turns the alarm off.
     */
    static int speed_limit = 0;
    static MediaPlayer mp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        heads_up_btn = findViewById(R.id.heads_up_btn);
        saveTracking = findViewById(R.id.saveTracking);
        calculate_button = findViewById(R.id.calculate_button);
        noAds = findViewById(R.id.noAds);

        dbHandler = new DatabaseHandler(this);
        locate = new ProgressDialog(this);
        locate.setMessage("Locating…");
        mp = MediaPlayer.create(this, R.raw.alarm);

        findViewById(R.id.digital).setOnClickListener(v -> show(new DigitalFragment()));
        findViewById(R.id.analog).setOnClickListener(v -> show(new AnalogFragment()));
        findViewById(R.id.map).setOnClickListener(v -> show(new MapFragment()));
        findViewById(R.id.history).setOnClickListener(v -> show(new HistoryFragment()));

        show(new DigitalFragment());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    static void scaleChange(View view) {
        view.setScaleX(headsup);
    }
}
