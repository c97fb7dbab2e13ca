/*
 * Builds the analog speedometer screen. It inflates the layout, sets which of the main activity's
 * buttons show, and keeps its gauge and text views in static fields that the location service
 * writes to on each fix.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.github.anastr.speedviewlib.ImageSpeedometer;

import java.text.DecimalFormat;

public class AnalogFragment extends Fragment{

    ImageButton km_h,mp_h;
    /**
     * These are static so the location service can reach them. It checks speedometer for null
     * before writing, so nothing is written until this view has been created.
     */
    static ImageSpeedometer speedometer;
    static TextView a_dist,a_max_sp,a_avg_sp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analog,container,false);

        MainActivity.heads_up_btn.setVisibility(View.VISIBLE);
        MainActivity.saveTracking.setVisibility(View.VISIBLE);
        MainActivity.calculate_button.setVisibility(View.VISIBLE);
        MainActivity.noAds.setVisibility(View.INVISIBLE);




        speedometer = view.findViewById(R.id.speedView);
        a_dist = view.findViewById(R.id.dist);
        a_max_sp = view.findViewById(R.id.max_speed);
        a_avg_sp = view.findViewById(R.id.avg_speed);




        // Shows the running total at once rather than waiting for the next fix, e.g. 12.3456 km is
        // shown as "12.346 Km".
        a_dist.setText(new DecimalFormat("#.###").format(LocationService.distance)+" Km");

        return view;
    }
}
