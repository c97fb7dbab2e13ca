/*
 * Shows saved trips and asks for a rating. Creating the view hides the heads-up and calculate
 * buttons, resets the main activity's headsup scale to 1.0 and applies it, and loads every stored
 * trip from the database into a CustomAdapter. It then opens the rate dialog unless the rated flag
 * in the "rate" preferences is already true.
 */
package com.garleria.gps.hud.speedometer.odometer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class HistoryFragment extends Fragment {
    public static ListView trackList;
    public static CustomAdapter my_adapter;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;


    public static final String PREFERENCES_FILE_NAME = "rate";
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences.Editor editor;
    public static final int FREE_CREDIT = 2;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history,container,false);

        MainActivity.heads_up_btn.setVisibility(View.GONE);
        MainActivity.calculate_button.setVisibility(View.GONE);
        MainActivity.noAds.setVisibility(View.INVISIBLE);

        MainActivity.headsup = 1.0f;

        MainActivity.scaleChange(container);

        trackList = view.findViewById(R.id.list_view);
        // The trip list is read from the database here, each time the view is created.
        my_adapter = new CustomAdapter(getActivity(),MainActivity.dbHandler.getAllHistory());
        trackList.setAdapter(my_adapter);




        sharedPreferences = getActivity().getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();



        // The flag defaults to false, so the dialog shows every time this view is created until
        // the positive button is tapped. The negative button leaves the flag unchanged.
        if(!sharedPreferences.getBoolean("rated",false)){

            showRateDialog();

        }








        return view;
    }

    private void showRateDialog() {


        View view =  getLayoutInflater().inflate(R.layout.rate_dialog,null);
        builder =     new AlertDialog.Builder(getActivity(),R.style.MyDialogTheme);
        builder.setView(view);



        builder.setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                // The flag is saved with apply, which writes in the background, and then the store
                // page opens.
                editor.putBoolean("rated",true);
                editor.apply();



                Intent my_intent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.coral.gps.speedometer.odometer.hud"));


                startActivity(my_intent);




            }
        });
        builder.setNegativeButton(R.string.remind_me_later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Only closes the dialog. Nothing is saved, so the dialog shows again the next
                // time this view is created.
                dialog.dismiss();


            }
        });


        dialog = builder.show();
        dialog.show();




    }
}
