// Stand-in for the Google Maps SDK's SupportMapFragment. The map renderer is not rebuilt: the
// fragment is a plain panel that shows, as text, the point that the camera was last moved to.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView panel = new TextView(getContext());
        panel.setGravity(Gravity.CENTER);
        panel.setText("Map: no position yet");
        return panel;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(new GoogleMap((TextView) getView()));
    }
}
