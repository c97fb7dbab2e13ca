// Stand-in for the Google Maps SDK's GoogleMap. The renderer is not rebuilt: the map keeps what it
// is told and writes the camera's point on its SupportMapFragment's plain panel.
package com.google.android.gms.maps;

import android.widget.TextView;

public final class GoogleMap {

    private final TextView panel;
    private final UiSettings uiSettings = new UiSettings();

    GoogleMap(TextView panel) {
        this.panel = panel;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        panel.setText("Map centred on " + update.target + " (zoom " + update.zoom + ")");
    }
}
