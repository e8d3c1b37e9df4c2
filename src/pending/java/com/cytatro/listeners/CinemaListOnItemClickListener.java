/*
 * Opens the detail screen for a tapped cinema in a list. The tapped row's Cinema is read from the
 * ListView by position and logged through AnalyticsManager. It is then packed into an Intent for
 * CinemaActivity, which the hosting BaseActivity starts with its LEFT_RIGH animation.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytatro.AnalyticsManager;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Cinema;

public class CinemaListOnItemClickListener implements AdapterView.OnItemClickListener {

    private Context context;
    private ListView listView;
    private TaskListener taskListener;

    public CinemaListOnItemClickListener(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the ListView's items, so every item must be a Cinema or this cast
        // throws.
        Cinema c = (Cinema) listView.getItemAtPosition(i);
        AnalyticsManager.getIntance(context).cinemaDetailTracker(c);

        // The Context must be a BaseActivity, because the launch below casts it to one.
        Intent intent = new Intent(context, CinemaActivity.class);
        intent.putExtra("ORIGIN_KEY", "Lista Cines");
        intent.putExtra("CINEMA", c);

        ((BaseActivity) context).openActivity(intent, BaseActivity.AnimType.LEFT_RIGH);
    }

}
