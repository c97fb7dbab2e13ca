/*
 * Shows a splash screen for five seconds, then opens SplashActivity and closes itself. On creation
 * it starts the ads SDK with a listener and loads a banner, then schedules the switch on a Timer
 * that onDestroy cancels.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Timer;
import java.util.TimerTask;

public class CompanySplashActivity extends AppCompatActivity {

    /**
     * Passed to UnityAds.initialize. None of its callbacks does anything, so ad events have no
     * effect on when the screen switches.
     */
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String s) {

        }

        @Override
        public void onUnityAdsStart(String s) {

        }

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }

    private Timer timerObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_splash);


        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", unityAdsListener);

        AdsClass.loadBanner();




        timerObj = new Timer();

        // Runs on the Timer's own thread 5000 ms after scheduling. finish() takes the splash off
        // the back stack, so Back doesn't return to it.
        TimerTask timerTaskObj = new TimerTask() {
            public void run() {


                startActivity(new Intent(CompanySplashActivity.this,SplashActivity.class));
                finish();

            }
        };

        timerObj.schedule(timerTaskObj, 5000);
    }

    /** A re-created screen schedules its own timer, so this one must not fire as well. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerObj.cancel();
    }
}
