package com.garleria.gps.hud.speedometer.odometer;

import com.unity3d.ads.UnityAds;

/**
 * Ad calls shared by the screens.
 */
public class AdsClass {

    static final String BANNER_PLACEMENT = "banner";

    static void loadBanner() {
        UnityAds.load(BANNER_PLACEMENT);
    }
}
