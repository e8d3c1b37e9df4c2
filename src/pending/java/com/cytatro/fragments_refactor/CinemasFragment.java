/*
 * Shows the cinemas of the current area in a list, loading either all cinemas through
 * CinemasManager or the favorites through FavoritesManager. The manager callbacks sort each result
 * and install a fresh adapter. A filter sheet (FIlterCinemaListFragment) is added over the screen
 * and calls back through the blur and filter interfaces. showBlurryBackground and
 * hideBlurryBackground dim the content, filterAction picks a data source or narrows the last full
 * list, and changeView updates the filter bar. The filterViewIsOpen flag is shared by the menu
 * handler, the filter bar tap, the sheet callbacks and onPause, and decides whether the sheet gets
 * opened again.
 */
package com.cytatro.fragments_refactor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.adapters.CinemaListAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.Cinema;
import com.cytatro.drawers_refactor.MainNavigationDrawer;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.fragments_refactor.filters.FIlterCinemaListFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.listeners.CinemaListOnItemClickListener;
import com.cytatro.services.manager.CinemasManager;
import com.cytatro.services.manager.FavoritesManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CinemasFragment extends BaseFragment implements CinemasManager.CinemasManagerInterface, FavoritesManager.FavoriteManagerInterface, BlurrInterface, FilterInterface{

    /**
     * Keys passed to filterAction that start a new data request: all cinemas through
     * CinemasManager, or favorites through FavoritesManager.
     */
    public static final String ALL_CINEMAS = "ALL_CINEMAS";
    public static final String FAV_CINEMAS = "FAV_CINEMAS";

    /**
     * Keys that filterAction handles locally, by narrowing currentCinemas without any new request.
     */
    public static final String PLATINO = "PLATINO";
    public static final String PREMIUM = "PREMIUM";
    public static final String CINEMA = "CINEMA";


    /**
     * Holds the last list delivered by CinemasManager. The PLATINO and PREMIUM filters always scan
     * this list, not the rows on screen, so switching from one filter to another does not stack
     * them. Loading favorites does not overwrite it.
     */
    private List<Cinema> currentCinemas = new ArrayList<>();

    private View mView;
    private ListView listCinemas;
    private LinearLayout imgNofavs;
    private RelativeLayout notFoundCinemas;

    /**
     * Overlay view with blurr effect view
     */
    private ImageView mOverlay;
    private FrameLayout mBackgroundContainer;

    FIlterCinemaListFragment filtersFragment;
    /**
     * Set by showBlurryBackground, cleared by hideBlurryBackground, and also written directly by
     * the sheet through setFilterStatus.
     */
    public boolean filterViewIsOpen = false;

    /**
     * Passed to the CinemaListAdapter constructor, so it must hold the right value before
     * setCienmasAdapter runs.
     */
    private boolean favoritesSection = false;

    /**
     * Runs the delayed hide of the overlay, so pending hides can be cancelled when the sheet
     * reopens.
     */
    private final Handler mHideHandler = new Handler();


        /*asignar filtro*/
    private FIlterCinemaListFragment.FilterSelect mCurrentFilter = FIlterCinemaListFragment.FilterSelect.TODOS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onPrepareOptionsMenu and onOptionsItemSelected below are never
        // invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.refactor_list_general_fragment, container, false);


        setTitleSection(getString(R.string.cinemas));

        AnalyticsManager.getIntance(mContext).sendScreen("CINES");
        FacebookTracker.trackViewedContent("CINES");


        listCinemas = (ListView) mView.findViewById(R.id.list_view_general);
        imgNofavs = (LinearLayout) mView.findViewById(R.id.img_cinema_nofavs);
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);
        notFoundCinemas =  (RelativeLayout) mView.findViewById(R.id.notFound_cinemas);
        // Both calls do nothing when DataManager has no current area, so the label keeps its
        // layout text and the list stays empty.
        fillViewFilterBar();
        // The request is started before the view is returned, and its result arrives later in
        // onDataCinemasSuccess.
        getCinemasByArea();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        listCinemas.setOnItemClickListener(new CinemaListOnItemClickListener(mContext, listCinemas));

        mView.findViewById(R.id.notFound_cinemas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(FIlterCinemaListFragment.FilterSelect.TODOS);
                filterAction(ALL_CINEMAS);
            }
        });

        mView.findViewById(R.id.content_filter_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps repeated taps from adding a second sheet on top of an open one.
                if (!filterViewIsOpen) {
                    showFilters();
                }
            }
        });

        mView.findViewById(R.id.content_label_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast requires the host to be MainActivity; any other host throws
                // ClassCastException here.
                MainActivity mainActivity = (MainActivity) getBaseActivity();
                mainActivity.getNavigationDrawer().openSection(MainNavigationDrawer.Section.AREA);

            }
        });

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
        menu.setGroupVisible(R.id.group_cinema, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter_cinema) {

            // The menu item toggles the sheet: it removes the sheet when open, otherwise it logs
            // the event and opens it.
            if(filterViewIsOpen)
                removeFragment(filtersFragment);
            else {
                AnalyticsManager.getIntance(mContext).filterCinemasTracker();
                showFilters();
            }
        }
        // Returning false lets normal menu processing continue even after the item was handled.
        return false;
    }

    /**
     * Fill info view filter bar selected
     */
    private void fillViewFilterBar() {

        if ( DataManager.getInstance(mContext).getCurrentArea() != null) {

            TextView txtNameArea = (TextView) mView.findViewById(R.id.txt_name_zone);
            txtNameArea.setText(DataManager.getInstance(mContext).getCurrentArea().getName().toUpperCase());
        }
    }

    private void getCinemasByArea() {

        if (DataManager.getInstance(mContext).getCurrentArea() != null ) {
            new CinemasManager(mContext,this).executeDBRequest();   }
    }

    private void getCinemasFavByArea() {
        new FavoritesManager(mContext,this).executeDBRequest();
    }

    /**
     * Collections.sort orders the list in place by Cinema's natural ordering, so the caller's
     * list, including currentCinemas, is reordered too. A new adapter is created on every call.
     */
    private void setCienmasAdapter(List<Cinema> cinemas){
        Collections.sort(cinemas);
        CinemaListAdapter cla = new CinemaListAdapter(mContext, null, favoritesSection);
        listCinemas.setAdapter(cla);
        cla.setData(cinemas);
        // The CINEMAS_FAV tutorial dialog is shown whenever DataManager reports it unseen. It
        // appears only while the fragment is added and the activity is visible, because it needs
        // getFragmentManager.
        if(!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.CINEMAS_FAV))
            if(isAdded()&&CytatroApplication.isActivityVisible()){
                TutorialInitFragment tutorialDynamicFragment = TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.CINEMAS_FAV);
                tutorialDynamicFragment.show(getFragmentManager(), "tutorial");
            }
    }

    @Override
    public void onDataCinemasSuccess(List<Cinema> cinemas) {
        // The full list is kept for the local PLATINO and PREMIUM filters.
        currentCinemas = cinemas;
        favoritesSection = false;
        // Either empty-state panel may still be showing from a favorites or filter view, so the
        // list is restored before the new rows are set.
        if(imgNofavs.getVisibility()==View.VISIBLE||notFoundCinemas.getVisibility()==View.VISIBLE){
            imgNofavs.setVisibility(View.GONE);
            setVisibleListView();
        }
        setCienmasAdapter(cinemas);
    }
    @Override
    public void onDataSuccessFav(List<Cinema> cinemaasFav) {
        favoritesSection = true;
        // Empty favorites swap the list for the no-favorites image. The adapter is still replaced
        // with the empty list, so old rows are not kept behind it.
        if(cinemaasFav.isEmpty()){
            imgNofavs.setVisibility(View.VISIBLE);
            listCinemas.setVisibility(View.GONE);
        }
        else
            setVisibleListView();

        setCienmasAdapter(cinemaasFav);
    }
    /**
     * Errors are ignored, so the list keeps whatever it showed before.
     */
    @Override
    public void onError(String err) {

    }

    /**
     * Show filter view with slide transition
     */
    private void showFilters() {

        MainActivity mainActivity = (MainActivity)getBaseActivity();
        // The drawer is closed first, so the sheet does not open behind it.
        mainActivity.getNavigationDrawer().closeDrawer();

        filtersFragment = new FIlterCinemaListFragment();
        filtersFragment.mBlurInterface = this;
        filtersFragment.mFilterInterface = this;
        // Gives the sheet the filter that changeView last recorded, so it starts with that choice
        // selected.
        filtersFragment.mSelectedFilter = mCurrentFilter;
        // add, not replace, keeps the cinema list under the sheet. The pop-exit animation plays
        // when the sheet is removed from the back stack or by removeFragment.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                .add(R.id.container, filtersFragment, "")
                .commit();
    }

    @Override
    public void showBlurryBackground() {
        filterViewIsOpen = true;
        // Cancels a pending hide left from an earlier close; otherwise it could make this freshly
        // shown overlay invisible.
        mHideHandler.removeCallbacksAndMessages(null);

        // The overlay is a blurred screenshot of main_content. A null result falls back to a dark
        // translucent background.
        Bitmap bmp = Utils.screenShot(mView.findViewById(R.id.main_content));
        bmp = Utils.blurImage(bmp, mContext, false);

        if (bmp != null)
            mOverlay.setImageBitmap(bmp);
        else
            mOverlay.setBackgroundResource(R.color.black_transparent_dark);

        // The fade runs from 0 to 1 over 200 ms after a 200 ms delay, and fillAfter keeps the
        // final alpha. The container is made visible right after the animation starts.
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(200);
        alphaAnim.setFillAfter(true);
        alphaAnim.setStartOffset(200);
        mBackgroundContainer.startAnimation(alphaAnim);
        mBackgroundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlurryBackground() {
        filterViewIsOpen = false;

        // The fade runs from 1 to 0 over 300 ms, and fillAfter holds it at alpha 0. The container
        // is made INVISIBLE 500 ms after the call, once the fade has ended (for example, fade done
        // at 300 ms, hidden at 500 ms).
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);

        mBackgroundContainer.startAnimation(alphaAnim);
        mHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBackgroundContainer.setVisibility(View.INVISIBLE);
            }
        }, 500);
    }

    @Override
    public void filterAction(Object filter) {

        // The filter object is matched with equals against the string keys. Any other value falls
        // through with no change.
        if (filter.equals(FAV_CINEMAS)) {
            favoritesSection = true;
            getCinemasFavByArea();
        } else if (filter.equals(ALL_CINEMAS)) {

            favoritesSection = false;
            getCinemasByArea();
        } else if (filter.equals(PLATINO)) {
            favoritesSection = false;
            List<Cinema> listFiltered = new ArrayList<>();

            for (Cinema c: currentCinemas) {
                if (c.isPlatinum())
                    listFiltered.add(c);
            }
            if(listFiltered.isEmpty()){
                setInvisibleListView();
            }else{
                setVisibleListView();
                setCienmasAdapter(listFiltered);
            }
        }else if (filter.equals(PREMIUM)) {
            favoritesSection = false;
            List<Cinema> listFiltered = new ArrayList<>();

            for (Cinema c: currentCinemas) {
                // A cinema matches when its attribute list contains the exact lowercase value
                // "premium".
                if (c.getAtr_list().contains("premium"))
                    listFiltered.add(c);
            }
            if(listFiltered.isEmpty()){
                setInvisibleListView();
            }else {
                setVisibleListView();
                setCienmasAdapter(listFiltered);
            }
        }



    }

    private void setVisibleListView(){

        listCinemas.setVisibility(View.VISIBLE);
        imgNofavs.setVisibility(View.GONE);
        notFoundCinemas.setVisibility(View.GONE);
    }

    /**
     * Only the list and the not-found panel change here; the no-favorites image keeps its current
     * visibility.
     */
    private void setInvisibleListView(){
        listCinemas.setVisibility(View.GONE);
        notFoundCinemas.setVisibility(View.VISIBLE);

    }

    @Override
    public void changeView(Object filter) {

        // The cast throws ClassCastException for anything that is not a FilterSelect. Only the
        // bar's label and icon change here; filterAction loads the data, and any value without a
        // case leaves the bar unchanged.
        mCurrentFilter = (FIlterCinemaListFragment.FilterSelect) filter;
        switch (mCurrentFilter) {

            case FAVORITO:
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(getString(R.string.fav).toUpperCase());
                ((ImageView)mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.cinefavorito);
                break;
            case PREMIUM:
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(getString(R.string.premium).toUpperCase());
                ((ImageView)mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.premium);
                break;
            case PLATINO:
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(getString(R.string.platino).toUpperCase());
                ((ImageView)mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.platino);
                break;
            case TODOS:
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(getString(R.string.all).toUpperCase());
                ((ImageView)mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
                break;
        }

    }

    @Override
    public void setFilterStatus(boolean isOpen) {
        // Lets the sheet update the flag without running either blur animation.
        filterViewIsOpen = isOpen;
    }

    public View getFirstViewItemAdapter() {
        // getChildAt(0) returns the first visible row. The result is null before the view exists
        // or when no rows are laid out.
        return (listCinemas != null) ? listCinemas.getChildAt(0) : null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Fades out the overlay when the fragment pauses with the sheet open; the sheet fragment
        // itself is not removed here.
        if (filterViewIsOpen)
            hideBlurryBackground();

    }
}
