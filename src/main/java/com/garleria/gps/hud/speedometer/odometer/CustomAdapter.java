/*
 * Turns a list of saved trips into list rows. getCount reports the size of the list, and getView
 * fills the row for each position from the trip at that index.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<String> {
    private final List<TrackHistory> track_history;
    private final Activity context;
    static int number;


    public CustomAdapter(Activity context, List<TrackHistory> track_history) {
        super(context, R.layout.list_layout,track_history.size());

        this.context = context;
        this.track_history = track_history;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater = context.getLayoutInflater();
        // Each call inflates a new row. The four getters return strings that were formatted when
        // the trip was saved, so they are set as they stand.
        View rowView = inflater.inflate(R.layout.list_layout, null, true);

        TextView max_sp = rowView.findViewById(R.id.track_max_speed);
        TextView dist = rowView.findViewById(R.id.track_dist);
        TextView date = rowView.findViewById(R.id.track_date);
        TextView a_sp = rowView.findViewById(R.id.track_avg_speed);


        max_sp.setText(track_history.get(position).getMax_Speed());
        dist.setText(track_history.get(position).getDistance_covered());
        date.setText(track_history.get(position).getTracking_date());
        a_sp.setText(track_history.get(position).getAverage_speed());



        return rowView;
    }

    @Override
    public int getCount() {
        // Overridden so the number of rows follows the trip list. An empty list gives no rows.
        return track_history.size();
    }
}
