// Stand-in for the Google Maps SDK's UiSettings: it keeps what it is told.
package com.google.android.gms.maps;

public final class UiSettings {

    boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
