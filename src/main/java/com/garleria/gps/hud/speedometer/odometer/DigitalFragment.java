/*
 * Builds the digital speed screen. It inflates the layout, sets which of the main activity's
 * buttons show, and stores its speed, distance, average and maximum views in static fields that
 * the location service updates on each fix.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class DigitalFragment extends Fragment {

    LinearLayout linearLayout;
    ImageButton km_h,mp_h,name;
    /**
     * The location service writes to all four only after checking d_speed for null, so they are
     * all set here in the same call.
     */
    static TextView d_speed,d_dist,d_avg_sp,d_max_sp;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digital,container,false);
        linearLayout = view.findViewById(R.id.main);

        MainActivity.heads_up_btn.setVisibility(View.VISIBLE);
        MainActivity.saveTracking.setVisibility(View.VISIBLE);
        MainActivity.calculate_button.setVisibility(View.VISIBLE);
        MainActivity.noAds.setVisibility(View.INVISIBLE);
        name = view.findViewById(R.id.name);

        d_speed = view.findViewById(R.id.speed);
        // Loads the font file from the app's assets each time the view is created. getActivity()
        // is non-null here because the fragment is attached while onCreateView runs.
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/digital_7.ttf");
        d_speed.setTypeface(typeFace);
        d_dist = view.findViewById(R.id.dist);
        // Fills in the current total so the field isn't blank until the next fix, e.g. a total of
        // 3.5 km shows as "3.5 km".
        d_dist.setText(new DecimalFormat("#.###").format(LocationService.distance)+" km");
        d_avg_sp = view.findViewById(R.id.avg_speed);
        d_max_sp = view.findViewById(R.id.max_speed);




        return view;
    }
}
