/*
 * Item click listener for an AdapterView that keeps the Context and ListView passed to its
 * constructor. The cinema list listener uses the same two fields to look up the tapped item by its
 * position.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class MovieListOnItemClickListener implements AdapterView.OnItemClickListener {

    private Context context;
    private ListView listView;
    private TaskListener taskListener;

    public MovieListOnItemClickListener(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
