package com.garleria.gps.hud.speedometer.odometer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
    static int paused;
    static long startTime, endTime;
    /**
     * In the current unit; 0 turns the alarm off.
     */
    static int speed_limit = 0;
    static MediaPlayer mp;

    /**
     * True from the start of a trip until it is saved. The screens read the service's statics, so
     * the connection itself needs nothing.
     */
    private boolean status;
    private final ServiceConnection sc = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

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

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }

        // Starts a trip, then pauses (paused = 1) and resumes (paused = 0) it. The word names the
        // next step.
        calculate_button.setOnClickListener(v -> {
            if (!status) {
                startTime = System.currentTimeMillis();
                paused = 0;
                locate.show();
                bindService(new Intent(this, LocationService.class), sc, BIND_AUTO_CREATE);
                status = true;
                calculate_button.setText("Pause");
            } else if (paused == 0) {
                paused = 1;
                calculate_button.setText("Resume");
            } else {
                paused = 0;
                calculate_button.setText("Pause");
            }
        });

        // Saves the running trip, then ends it: LocationService.onUnbind clears it.
        saveTracking.setOnClickListener(v -> {
            if (status) {
                LocationService.addData();
                unbindService(sc);
                status = false;
                calculate_button.setText("Start");
            }
        });

        heads_up_btn.setOnClickListener(v -> {
            headsup = -headsup;
            scaleChange(findViewById(R.id.container));
        });

        findViewById(R.id.digital_btn).setOnClickListener(v -> show(new DigitalFragment()));
        findViewById(R.id.analog_btn).setOnClickListener(v -> show(new AnalogFragment()));
        findViewById(R.id.map_btn).setOnClickListener(v -> show(new MapFragment()));
        findViewById(R.id.history_btn).setOnClickListener(v -> show(new HistoryFragment()));

        show(new DigitalFragment());
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.km_h:
                unit = "kmph";
                return true;
            case R.id.mph:
                unit = "mph";
                return true;
            case R.id.speed_limit:
                EditText input = new EditText(this);
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                new AlertDialog.Builder(this).setTitle("Speed limit").setView(input)
                        .setPositiveButton("OK", (dialog, which) -> {
                            String value = input.getText().toString();
                            // An empty field turns the alarm off.
                            speed_limit = value.isEmpty() ? 0 : Integer.parseInt(value);
                        }).show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static void scaleChange(View view) {
        view.setScaleX(headsup);
    }
}
