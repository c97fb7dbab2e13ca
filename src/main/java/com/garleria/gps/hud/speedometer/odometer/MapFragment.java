/*
 * Shows the running trip on a Google map. onCreateView inflates the layout, sets which of the
 * activity's shared buttons are visible, keeps the three text views in statics, and asks the child
 * SupportMapFragment for its map. When onMapReady later gets the map, it keeps it in mMap and
 * centres it on loc at zoom 16 if a fix already exists.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * The trip on a map. loc is the last fix and the views are static, so LocationService can update
 * them on each fix.
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {

    static Location loc;
    /**
     * Null until onMapReady runs for the first time.
     */
    static GoogleMap mMap;
    static TextView m_dist, m_max_sp, m_avg_sp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        // The activity's buttons are shared statics, so each screen sets their visibility itself.
        // Here the trip controls are shown and noAds is hidden.
        MainActivity.heads_up_btn.setVisibility(View.VISIBLE);
        MainActivity.saveTracking.setVisibility(View.VISIBLE);
        MainActivity.calculate_button.setVisibility(View.VISIBLE);
        MainActivity.noAds.setVisibility(View.INVISIBLE);

        m_dist = view.findViewById(R.id.dist);
        m_max_sp = view.findViewById(R.id.max_speed);
        m_avg_sp = view.findViewById(R.id.avg_speed);

        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Before the first fix loc is null, and the camera stays where the map starts.
        if (loc != null) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(loc.getLatitude(), loc.getLongitude()), 16));
        }
    }
}
