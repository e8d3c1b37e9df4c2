/*
 * Shows the movies for the current area in a list, narrows them by a format filter picked in an
 * overlaid filter panel, and opens a detail screen for a tapped movie. On resume it asks
 * MoviesManager for movies. onDataSuccess stores them in currentMovies and then either shows them
 * or reapplies the last filter string. showMovies sorts the movies into moviesToShow, the list the
 * adapter reads. The filter panel reports back through changeView, which updates the
 * selected-filter label and icon, and through filterAction, which keeps the movies whose type list
 * contains the filter text. showBlurryBackground and hideBlurryBackground fade a dimming overlay
 * while the panel is open, tracked by filterViewIsOpen.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.activities_refactor.MovieDetailActivity;
import com.cytatro.adapters.BillboardListAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.User;
import com.cytatro.drawers_refactor.MainNavigationDrawer;
import com.cytatro.fragments_refactor.dialogs.MovieDialog;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.services.manager.MoviesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for movie loads, favorite saves, filter panel callbacks and list item
 * actions, so each manager, adapter and panel it creates reports back to this same instance.
 */
public class BillboardFragmentAPIsLower extends BaseFragment implements MoviesManager.MoviesManagerInterface,
        FilterInterface, BlurrInterface, BillboardListAdapter.BillboardListAdapterActions,
        MoviesFavoritesManager.MoviesFavoritesManagerInterface  {

    /**
     * Last filter value applied, where empty means none has been chosen. onDataSuccess reapplies
     * it after every reload unless it is empty or "all", and openMovieDetail forwards it when it
     * is not empty.
     */
    public String stringToFilter = "";

    private View mView;
    private ListView mListView;
    private FrameLayout mBackgroundContainer;
    private ImageView mOverlay;
    /**
     * Full list from the last successful load; filterAction reads it and builds a separate result
     * list, so this list keeps every movie.
     */
    private List<Movie> currentMovies = new ArrayList<>();
    /**
     * Handed to the adapter once and then refilled in place by showMovies, so the adapter always
     * holds this same list object.
     */
    private List<Movie> moviesToShow = new ArrayList<>();
    /**
     * Starts at ALL, is reapplied to the label on each resume, and is passed to a new filter panel
     * so it opens with the current choice selected.
     */
    private FiltersFragment.FilterSelect mCurrentFilter = FiltersFragment.FilterSelect.ALL;
    /**
     * True from showBlurryBackground until hideBlurryBackground; it stops the label click from
     * stacking a second panel and lets the delayed hide tell whether the panel was reopened.
     */
    private boolean filterViewIsOpen = false;
    private FiltersFragment filtersFragment;
    private RelativeLayout notFoundMovies;
    /**
     * While true, showMovies refills moviesToShow without notifying the adapter.
     */
    private boolean peekPopOpened = false;
    private MovieDialog mMovieDialog;

    public static BillboardFragmentAPIsLower newInstance() {
        return new BillboardFragmentAPIsLower();
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsManager.getIntance(mContext).sendScreen("CARTELERA");
        FacebookTracker.trackViewedContent("CARTELERA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title sits left-aligned when the main activity shows its ticket drawer and centered
        // otherwise.
        if(getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isDrawerTicketVisible()) {
            ((MainActivity) getActivity()).setTitleGravity(Gravity.LEFT);
        }else{
            ((MainActivity) getActivity()).setTitleGravity(Gravity.CENTER);
        }
        mView = inflater.inflate(R.layout.fragment_billboard_api_lower, container, false);
        // fillViewFilterBar looks up a view inside mView, so it has to run after the inflate
        // above.
        fillViewFilterBar();
        mListView = (ListView) mView.findViewById(R.id.movies_list_view);
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);
        notFoundMovies = (RelativeLayout) mView.findViewById(R.id.not_found_movies);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleSection(getString(R.string.billboard));

        // Button in the not-found view: it resets the label to ALL and, through
        // filterAction("all"), reloads the full list from the local database.
        mView.findViewById(R.id.btn_continue_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeView(FiltersFragment.FilterSelect.ALL);
                filterAction("all");
            }
        });

        mView.findViewById(R.id.content_filter_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while a panel is already open, so repeated taps add only one panel.
                if (!filterViewIsOpen){
                    showFilters();
                }
            }
        });

        // Tapping the area label opens the drawer's area section.
        mView.findViewById(R.id.content_label_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getBaseActivity()).getNavigationDrawer().openSection(MainNavigationDrawer.Section.AREA);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume runs a full request with the loading view shown, then re-syncs the filter
        // label with mCurrentFilter in case the view was recreated.
        loadMoviesForArea(false);
        changeView(mCurrentFilter);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        cleanActionBarIcons();
        menu.setGroupVisible(R.id.group_billboard, true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }


    /**
     * Does nothing when no area is selected, so no loading view appears either. With onlyDb true
     * it reads only the local database without a loading view; with false it shows the loading
     * view and runs the full request. Results come back through onDataSuccess or onError.
     */
    public void loadMoviesForArea(Boolean onlyDb) {
        if (DataManager.getInstance(mContext).getCurrentArea() != null){
            if (onlyDb){
                new MoviesManager(mContext, this).executeDBRequest();
            }else{
                showLoadingView();
                new MoviesManager(mContext, this).executeFullRequest();
            }
        }
    }

    private void fillViewFilterBar() {
        if(DataManager.getInstance(mContext).getCurrentArea() != null){
            ((TextView)mView.findViewById(R.id.txt_name_zone)).setText(DataManager.getInstance(mContext).
                    getCurrentArea().getName().toUpperCase());
        }

    }

    /**
     * Puts featured movies first through Movie.orderMoviesByFeatured. The first call creates the
     * adapter over moviesToShow, and later calls only notify it. The loading view is dismissed in
     * every case.
     */
    private void showMovies(List<Movie> movies){
        moviesToShow.clear();
        moviesToShow.addAll(Movie.orderMoviesByFeatured(movies));
        if (mListView.getAdapter() == null){
            BillboardListAdapter mBillboardAdapter = new BillboardListAdapter(moviesToShow, mContext, BillboardFragmentAPIsLower.this);
            mListView.setAdapter(mBillboardAdapter);
        }else if(!peekPopOpened){
            ((BaseAdapter)mListView.getAdapter()).notifyDataSetChanged();
        }

        dismissLoadingView();
    }

    @Override
    public void filterAction(Object filter) {
        if (notFoundMovies.getVisibility() == View.VISIBLE){
            dismissNoMovieView();
        }
        // Stays true only when no movie matched, which includes an empty currentMovies.
        Boolean notFound = true;
        List<Movie> movies = new ArrayList<>();
        stringToFilter = String.valueOf(filter);
        if (filter == "all"){
            // The "all" path reloads from the local database instead of filtering in memory.
            // Because stringToFilter is now "all", onDataSuccess then shows the whole list.
            loadMoviesForArea(true);
        }else {
            for (Movie c: currentMovies){
              boolean band = false;
               List<String> cTypes = c.getTypesForMovie();
               for(String s : cTypes){
                   if (s.equals(String.valueOf(filter))) {
                      band = true;
                   }
               }

               if (band){
                   movies.add(c);
                   notFound = false;
               }
           }
            if (notFound){
                showNoMovieView();
                // Removes the filter panel so the not-found view with its continue button is
                // visible.
                removeFragment(filtersFragment);
            }else{
                dismissNoMovieView();
                showMovies(movies);
            }
        }
    }

    private void showNoMovieView(){
        notFoundMovies.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    private void dismissNoMovieView(){
        mListView.setVisibility(View.VISIBLE);
        notFoundMovies.setVisibility(View.GONE);
    }

    @Override
    public void changeView(Object filter) {
         // The argument must be a FilterSelect, or the cast throws ClassCastException. This method
         // only updates the label and icon; the list itself changes through filterAction.
         mCurrentFilter = (FiltersFragment.FilterSelect) filter;

                switch (mCurrentFilter) {
                    case X4D:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.x4d).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable._v4d);
                        break;
                    case _3D:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string._3d).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable._3d);
                        break;
                    case XTREMO:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.extremo).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.cx);
                        break;
                    case PLATINUM:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.platino).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.platino);
                        break;
                    case ARTE:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.casa_arte).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.arte);
                        break;
                    case PREMIUM:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.premium).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.premium);
                        break;
                    case RELEASE:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.estreno).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.star);
                        break;
                    case ALL:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.all).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
                        break;
                    case ALT:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.alternativo).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.alternativo);
                        break;
                    // ALT_SPORT has its own title but reuses the ALT icon.
                    case ALT_SPORT:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(mContext.getString(R.string.alternativo_sport_title).toUpperCase());
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.alternativo);
                        break;
                    // CINEMA sets literal text instead of a string resource, so this label is not
                    // localized.
                    case CINEMA:
                        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText("CINEMÁ");
                        ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.cinema_white);
                        break;
                }
            }

    @Override
    public void setFilterStatus(boolean isOpen) {

    }

    /**
     * Closes the navigation drawer and builds a new panel on each call, with this fragment as its
     * blur and filter listener. When the fragment is attached, it adds the panel over
     * R.id.container, sliding in from the bottom and sliding out when popped.
     */
    private void showFilters(){
        ((MainActivity)getBaseActivity()).getNavigationDrawer().closeDrawer();
        AnalyticsManager.getIntance(mContext).openFilterTracker();

        filtersFragment = new FiltersFragment();
        filtersFragment.mBlurInterface = BillboardFragmentAPIsLower.this;
        filtersFragment.mFilterInterface = BillboardFragmentAPIsLower.this;
        filtersFragment.mSelectedFilter = mCurrentFilter;

        if (isAdded()) {
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                    .add(R.id.container, filtersFragment, "")
                    .commit();
        }

    }

    @Override
    public void onError(String err) {
        // Clears the loading view before showing the error text from the manager.
        dismissLoadingView();
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataSuccess(List<Movie> movies) {
        dismissLoadingView();
        if (notFoundMovies.getVisibility() == View.VISIBLE){
            dismissNoMovieView();
        }
        // Stored before filtering, so the filterAction call below works on the freshly loaded
        // list.
        currentMovies = movies;

        // Reapplies the last real filter after a reload. For example, after choosing "3D", the
        // next resume loads the full data and filterAction("3D") narrows it again.
        if(!stringToFilter.equals("") && !stringToFilter.equals("all")){
            filterAction(stringToFilter);
        }else{
            showMovies(movies);
        }


    }

    @Override
    public void openMovieDetail(Movie movie) {
        Intent i = new Intent(mContext, MovieDetailActivity.class);
        // putExtra with a Movie compiles only if Movie is Parcelable or Serializable, so the
        // detail screen receives a copy under the key "movie".
        i.putExtra("movie", movie);
        if(!stringToFilter.equals("")) {
            i.putExtra("filter", stringToFilter);
        }
        ((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
    }

    @Override
    public void openMovieDialog(Movie movie, View view) {

    }

    @Override
    public void dismissMovieDialog() {

    }


    private void putMovieFav(){
        // Uses the movie stored in the main activity's session, not an argument. A signed-in
        // user's favorite goes through the API request; otherwise it is saved locally. Both paths
        // report to onDataFavMovieSuccess.
        Movie movie = ((MainActivity) getActivity()).getSession().mMovieSelected;
        MovieFav movieFav = new MovieFav();
        movieFav.setMovieId(movie.getMovieId());
        movieFav.setCover(movie.getCover());

        if (User.getCurentUser() != null){
            new MoviesFavoritesManager(mContext, this, movieFav).executeAPIRequest();//Agregar a favoritos de api
        }else{
            new MoviesFavoritesManager(mContext, this, movieFav).executeDBRequest();//Guardar local
        }

    }


    /*********************************************** Overlay Manager ************************************************/

    @Override
    public void showBlurryBackground(){
        // The flag is set before animating, so a delayed hide still pending from an earlier close
        // sees the panel reopened and leaves the overlay visible.
        filterViewIsOpen = true;
        mOverlay.setBackgroundResource(R.color.black_transparent_dark);
        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
        alphaAnim.setDuration(400);
        alphaAnim.setFillAfter(true);
        // The fade waits 200 ms, runs for 400 ms, and fillAfter keeps the overlay opaque when it
        // ends.
        alphaAnim.setStartOffset(200);
        mBackgroundContainer.startAnimation(alphaAnim);
        mBackgroundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlurryBackground(){
        filterViewIsOpen = false;
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        mBackgroundContainer.startAnimation(alphaAnim);
        // The 300 ms delay matches the fade-out, so visibility changes only after the animation
        // ends, and only if the panel was not reopened in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!filterViewIsOpen) {
                    mBackgroundContainer.setVisibility(View.INVISIBLE);
                }
            }
        }, 300);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Fades the overlay out when the screen pauses with the panel open, which also resets
        // filterViewIsOpen.
        if (filterViewIsOpen){
            hideBlurryBackground();
        }
    }
    /*************************************************************************************************************/

    @Override
    public void onDataFavMovieSuccess(List<MovieFav> movies, MoviesFavoritesManager.ActionManager action) {
        // Shows the same "added" message whatever action value the manager reports.
        Toast.makeText(mContext, R.string.add_movies_fav, Toast.LENGTH_SHORT).show();
    }
}
