/*
 * Holds one saved trip as five strings. It can be built with the full constructor, or with the
 * no-argument one followed by the setters. Each getter returns its field unchanged.
 */
package com.garleria.gps.hud.speedometer.odometer;

/**
 * One saved trip. All values are the strings that addData formatted.
 */
public class TrackHistory {

    /**
     * DatabaseHandler.addRecord refuses a second record whose tracking_name matches, as
     * HistoryTest shows, so the name works as the record's key.
     */
    private String tracking_name, max_Speed, distance_covered, tracking_date, average_speed;

    /**
     * Leaves every field null until the setters run.
     */
    public TrackHistory() {
    }

    /**
     * The arguments are in field order. HistoryTest passes max speed "36" and distance "0.332" in
     * the second and third places.
     */
    public TrackHistory(String tracking_name, String max_Speed, String distance_covered, String tracking_date, String average_speed) {
        this.tracking_name = tracking_name;
        this.max_Speed = max_Speed;
        this.distance_covered = distance_covered;
        this.tracking_date = tracking_date;
        this.average_speed = average_speed;
    }

    public String getTracking_name() {
        return tracking_name;
    }

    public void setTracking_name(String tracking_name) {
        this.tracking_name = tracking_name;
    }

    public String getMax_Speed() {
        return max_Speed;
    }

    public void setMax_Speed(String max_Speed) {
        this.max_Speed = max_Speed;
    }

    public String getDistance_covered() {
        return distance_covered;
    }

    public void setDistance_covered(String distance_covered) {
        this.distance_covered = distance_covered;
    }

    public String getTracking_date() {
        return tracking_date;
    }

    public void setTracking_date(String tracking_date) {
        this.tracking_date = tracking_date;
    }

    public String getAverage_speed() {
        return average_speed;
    }

    public void setAverage_speed(String average_speed) {
        this.average_speed = average_speed;
    }
}
