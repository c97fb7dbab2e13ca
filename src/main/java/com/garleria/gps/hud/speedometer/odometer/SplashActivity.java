package com.garleria.gps.hud.speedometer.odometer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends AppCompatActivity {

    private final Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // As in CompanySplashActivity, run() executes on the Timer's thread.
        timer.schedule(new TimerTask() {
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 2000);
    }

    /** As in CompanySplashActivity, only the current screen's timer may fire. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }
}
