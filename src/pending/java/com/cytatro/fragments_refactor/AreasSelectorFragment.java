/*
 * Lets the user pick a zone from a list grouped by state, then loads that zone's cinemas before
 * moving on. States come from a StatesManager request and are flattened into one list of State and
 * Area rows for AreaListAdapter. Tapping an Area stores it as the current area and requests its
 * cinemas through CinemasManager. When the cinemas arrive, the fragment either starts MainActivity
 * in the first-time flow or switches the navigation drawer to the billboard.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.adapters.AreaListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.Area;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.State;
import com.cytatro.drawers_refactor.MainNavigationDrawer;
import com.cytatro.services.manager.CinemasManager;
import com.cytatro.services.manager.StatesManager;
import com.cytatro.util.Utils;
import com.nirhart.parallaxscroll.views.ParallaxListView;

import java.util.ArrayList;
import java.util.List;

public class AreasSelectorFragment extends BaseFragment implements StatesManager.StatesManagerInterface, CinemasManager.CinemasManagerInterface {
    /**
     * Argument key; when true, the host is never cast to MainActivity and a selection ends by
     * starting MainActivity.
     */
    public static final String FIRST_TIME = "first_time";
    private ParallaxListView areasListView;
    /**
     * An empty list means states have not been loaded yet; onCreateView uses this to choose
     * between a new request and reusing the adapter.
     */
    private List<State> stateList = new ArrayList<>();
    private AreaListAdapter mAreasAdapter;
    private boolean firstTime = false;

    public static AreasSelectorFragment newInstance(boolean firstTime) {
        AreasSelectorFragment areasSelectorFragment = new AreasSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(FIRST_TIME, firstTime);
        areasSelectorFragment.setArguments(bundle);
        return areasSelectorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null)
            firstTime = getArguments().getBoolean(FIRST_TIME);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View mView = inflater.inflate(R.layout.refactor_areas_list_fragment, container, false);
        AnalyticsManager.getIntance(mContext).sendScreen("SELECCION_DE_ZONA");
        FacebookTracker.trackViewedContent("SELECCION_DE_ZONA");

        setTitleSection(getString(R.string.choose_zone));
        areasListView = (ParallaxListView) mView.findViewById(R.id.list_zones);

        // The header layout is wrapped in a LinearLayout given AbsListView layout params, the
        // parameter type that list rows need, before it is added as the parallax header.
        View child = inflater.inflate(R.layout.header_areas_list, null);

        LinearLayout item = new LinearLayout(mContext);
        AbsListView.LayoutParams layoutParams =
                new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
        item.setLayoutParams(layoutParams);
        item.addView(child);
        areasListView.addParallaxedHeaderView(item);

        // When the view is rebuilt while this instance still holds states, the existing adapter is
        // attached again instead of fetching anew.
        if (stateList.isEmpty())
            getAreas();
        else if (mAreasAdapter != null)
            areasListView.setAdapter(mAreasAdapter);

        return mView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        areasListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object item = (Object) parent.getItemAtPosition(position);
                // Only Area rows respond; State rows and anything else in the list are ignored.
                if (item != null && item instanceof Area) {
                    Area area = (Area) item;
                    AnalyticsManager.getIntance(mContext).areasTracker(area);
                    FacebookTracker.trackSelectZone(area.getName());
                    DataManager.getInstance(mContext).setForceToSelectArea();
                    DataManager.getInstance(mContext).setCurrentArea(area);
                    showLoadingView();
                    if (!firstTime)
                        ((MainActivity) getBaseActivity()).getNavigationDrawer().setNameArea(area);
                    new CinemasManager(mContext, AreasSelectorFragment.this, area).executeAPIRequest();
                }

            }
        });
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (!firstTime) {
            cleanActionBarIcons();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.hideKeyboard(mContext);
    }

    @Override
    public void onDataSuccess(List<State> states) {
        // A null result leaves the current list untouched.
        if (states!= null) {
            stateList=states;
            showAreaList(stateList);
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        Toast.makeText(mContext, err , Toast.LENGTH_SHORT).show();
    }


    public void showAreaList(List<State> states) {
        // Each state is followed by its areas, so states S1 with areas A and B and S2 with area C
        // give the rows S1, A, B, S2, C.
        ArrayList<Object> stateAreaList = new ArrayList<Object>();
        for (State s : states) {
            stateAreaList.add(s);

            List<Area> arrayArea = s.getAreas();
            for (Area a : arrayArea) {
                stateAreaList.add(a);
            }
        }
        setAdapter(stateAreaList);
    }

    private void setAdapter(List<Object> stateAreaList) {
        // The adapter is created and attached once; later loads only replace its data.
        if (mAreasAdapter != null)
            mAreasAdapter.setAreas(stateAreaList);
        else {
            mAreasAdapter = new AreaListAdapter(mContext, stateAreaList);
            areasListView.setAdapter(mAreasAdapter);
        }
        dismissLoadingView();
    }

    private void getAreas(){
        showLoadingView();
        new StatesManager(mContext, this).executeFullRequest();
    }

    @Override
    public void onDataCinemasSuccess(List<Cinema> cinemas) {
        dismissLoadingView();
        // Navigation happens only while the fragment is attached and the app is visible; otherwise
        // the result is dropped once the loading view closes.
        if (isAdded() && CytatroApplication.isActivityVisible()) {
            if(firstTime) {
                openNextActivity();
            } else{
                ((MainActivity)getBaseActivity()).getNavigationDrawer().openSection(MainNavigationDrawer.Section.BILLBOARD);
            }
        }
    }

    private void openNextActivity() {
        Intent i = new Intent(mContext, MainActivity.class);
        // The splash extra is set to false for the new MainActivity, and the current activity is
        // finished so back does not return to this selection.
        i.putExtra("splash", false) ;
        getActivity().startActivity(i);
        getActivity().finish();
    }
}
