// Stand-in for the Maps SDK's SupportMapFragment (play-services-maps is not served to this build;
// a map is a renderer and is not rebuilt): it takes the map's place in the layout as a plain grey
// area, and no map ever becomes ready, so getMapAsync calls nothing back.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import maps.MapCallbacks;

public class SupportMapFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout area = new FrameLayout(inflater.getContext());
        area.setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        return area;
    }

    public void getMapAsync(MapCallbacks callback) {
    }
}
