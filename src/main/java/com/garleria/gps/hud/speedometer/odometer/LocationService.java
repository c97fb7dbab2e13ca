package com.garleria.gps.hud.speedometer.odometer;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bound service that turns fused location fixes into distance, speed and average speed. These are
 * kept in statics that the fragments and addData read.
 */
public class LocationService extends Service implements LocationListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private final IBinder mBinder = new LocalBinder();
    Location mCurrentLocation;
    Location lStart,lEnd;
    /**
     * distance is in km. MAX_SPEED is in the unit of the fixes, km/h or mph; AVG_SPEED is in km/h.
     */
    static double distance, tot_dist,MAX_SPEED,AVG_SPEED;
    static double prev_speed, curr_speed;
    static long tot_time;
    double speed;

    LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    /**
     * Requests a fix every 2 s but accepts them as often as every 1 s.
     */
    private static final long INTERVAL = 2000;
    private static final long FASTEST_INTERVAL = 1000;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        createLocationRequest();
        // The client connects here, on bind. Updates are requested only once onConnected fires.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        mGoogleApiClient.connect();

        return mBinder;
    }

    protected void createLocationRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onConnected(@Nullable Bundle savedInstanceState) {
        try {
            // Without location permission this throws SecurityException, which is dropped, so no
            // fixes arrive.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

        } catch (SecurityException e) {
        }
    }

    protected void stopLocationUpdates() {
        // The client may not have connected yet, and removing updates then throws.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        // Resets the trip distance, so addData must run before unbinding or it saves 0.
        distance = 0;

    }
    @Override
    public void onLocationChanged(Location location) {

        MainActivity.locate.dismiss();

        mCurrentLocation = location;
        // On the first fix start and end are the same point, so the first segment adds 0 km.
        if(lStart==null){

            lStart = mCurrentLocation;
            MapFragment.loc = mCurrentLocation;
            lEnd=mCurrentLocation;
        }
        else
            lEnd = mCurrentLocation;

        MapFragment.loc = mCurrentLocation;


        if(MainActivity.unit.equals("kmph")) {
            // m/s to km/h
            speed = ((location.getSpeed() * 18) / 5);
            if(speed> MAX_SPEED){
                MAX_SPEED = speed;
            }



        }


        else if(MainActivity.unit.equals("mph")) {
            // m/s to mph
            speed = location.getSpeed() * 2.23694;
            if(speed> MAX_SPEED){
                MAX_SPEED = speed;
            }
        }

        // After the speed of this fix is known, so the display and the limit check use it.
        updateUI();
    }


    private void updateUI() {
        if(MainActivity.paused==0){
            // distanceTo returns metres, so 250 m adds 0.25 km. Distance is counted only
            // while paused is 0.
            distance = distance + (lStart.distanceTo(lEnd)) / 1000.0;




            MainActivity.endTime = System.currentTimeMillis();
            long diff = MainActivity.endTime-MainActivity.startTime;


            // The exact elapsed time in hours: 150000 ms is 0.04167 h.
            double diff_hours = diff/3600000.0;
            AVG_SPEED = (distance/diff_hours);
            Log.e("AVERAGE SPEED , ",AVG_SPEED+"");











        // At or above the limit the alarm sound plays as well. A limit of 0 turns the check off.
        if(speed>=MainActivity.speed_limit && MainActivity.speed_limit !=0){
            MainActivity.mp.start();

            MainActivity.mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mPlayer) {



                }
            });


        }

            // A fragment's static views stay null until its view is created, so this check skips
            // fragments that were never opened.
            if (AnalogFragment.speedometer != null) {
                AnalogFragment.speedometer.speedTo((float) speed);
                AnalogFragment.a_dist.setText(new DecimalFormat("#.###").format(LocationService.distance)+" Km");
                AnalogFragment.a_max_sp.setText(new DecimalFormat("#").format(LocationService.MAX_SPEED)+" km/h");
                AnalogFragment.a_avg_sp.setText(new DecimalFormat("#.###").format(AVG_SPEED)+" km/h");
                Log.e("AVERAGE SPEED A, ",new DecimalFormat("#.####").format(AVG_SPEED)+" km/h");

            }

            if (DigitalFragment.d_speed != null) {
                DigitalFragment.d_speed.setText(new DecimalFormat("#").format(speed));
                DigitalFragment.d_dist.setText(new DecimalFormat("#.###").format(LocationService.distance) + " Km ");
                DigitalFragment.d_max_sp.setText(new DecimalFormat("#").format(LocationService.MAX_SPEED)+" km/h");
                DigitalFragment.d_avg_sp.setText(new DecimalFormat("#.###").format(AVG_SPEED)+" km/h");
                Log.e("AVERAGE SPEED B, ",AVG_SPEED+"");
            }


            if (MapFragment.mMap != null) {

                MapFragment.mMap.getUiSettings().setMyLocationButtonEnabled(true);
                MapFragment.m_dist.setText(new DecimalFormat("#.###").format(LocationService.distance) + " Km");
                MapFragment.m_max_sp.setText(new DecimalFormat("#").format(LocationService.MAX_SPEED)+" km/h");
                MapFragment.m_avg_sp.setText(new DecimalFormat("#.###").format(AVG_SPEED)+" km/h");
                Log.e("AVERAGE SPEED , C",""+AVG_SPEED);

            }

        }
        // lStart advances while paused too, so the first segment after a pause leaves out the
        // travel made during it.
        lStart = lEnd;
        }

    /**
     * The record name is the date and time to the millisecond, e.g. "2026-12-17 15:45:09.120", so
     * saves at other times don't collide, and the date is "yyyy-MM-dd". addData reads the statics,
     * so call it before onUnbind clears distance.
     */
    static void addData(){
        TrackHistory trackHistory = new TrackHistory(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date()),new DecimalFormat("#.##").format(MAX_SPEED),new DecimalFormat("#.###").format(distance) ,new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()),new DecimalFormat("#.###").format(AVG_SPEED));
        MainActivity.dbHandler.addRecord(trackHistory);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Also clears distance, and MAX_SPEED and AVG_SPEED are reset below, so the next bind
        // starts a fresh trip.
        stopLocationUpdates();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        lStart=null;
        lEnd=null;
        distance=0;
        MAX_SPEED=0;
        AVG_SPEED=0;




        return super.onUnbind(intent);
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }


    public class LocalBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }
}
