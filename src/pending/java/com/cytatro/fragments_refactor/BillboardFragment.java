/*
 * Shows the movie billboard for the area stored in DataManager. It is a swipe-refreshable list
 * filled by MoviesManager, with a filter bar that opens FiltersFragment over a blurred backdrop
 * and a long-press preview dialog whose buttons are hit-tested from touch coordinates. Results
 * reach onDataSuccess, which keeps the full list in currentMovies and then either shows every
 * movie or re-runs filterAction with the remembered stringToFilter, so a chosen filter survives
 * reloads. The "all" filter does not filter locally; it reloads from the database and comes back
 * through onDataSuccess. View fields are assigned only in onCreateView, so every callback that
 * touches them relies on it having run.
 */
package com.cytatro.fragments_refactor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.cytatro.beans.PromoBanner;
import com.cytatro.beans.Setting;
import com.cytatro.beans.User;
import com.cytatro.drawers_refactor.MainNavigationDrawer;
import com.cytatro.fragments_refactor.dialogs.ImageDialogFragment;
import com.cytatro.fragments_refactor.dialogs.MovieDialog;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.services.manager.MoviesManager;
import com.cytatro.services.manager.SettingManager;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements six listener interfaces so the managers, list adapter and filter overlay all call
 * back into this one instance.
 */
public class BillboardFragment extends BaseFragment implements MoviesManager.MoviesManagerInterface, FilterInterface, BlurrInterface, BillboardListAdapter.BillboardListAdapterActions,
        MoviesFavoritesManager.MoviesFavoritesManagerInterface, SettingManager.SettingManagerInterface {

    /**
     * Full list from the last onDataSuccess. filterAction always narrows from this list, never
     * from moviesToShow, so each filter starts from the complete set.
     */
    private List<Movie> currentMovies = new ArrayList<>();
    /**
     * Backing list handed to the adapter; showMovies clears it and refills it in featured order on
     * every call.
     */
    private List<Movie> moviesToShow = new ArrayList<>();
    private View mView;
    /**
     * Distinct movie types taken from the last successful load and used by showFilters to build
     * the filter options; it stays null until the first load succeeds.
     */
    private List<String> types;
    private FiltersFragment.FilterSelect mCurrentFilter = FiltersFragment.FilterSelect.ALL;
    /**
     * Last value passed to filterAction; an empty string or "all" means unfiltered. onDataSuccess
     * reapplies it and openMovieDetail forwards it to the detail screen.
     */
    public String stringToFilter = "";
    /**
     * True while the blurred backdrop behind the filter panel is shown. The delayed hide in
     * hideBlurryBackground checks it, so reopening the panel during the fade-out keeps the
     * backdrop visible.
     */
    private boolean filterViewIsOpen = false;
    private SwipeRefreshLayout swipeContainer;
    private boolean peekPopOpened = false;
    /**
     * Most recently shown preview dialog; touchListener hit-tests against it and
     * dismissMovieDialog closes it.
     */
    private MovieDialog mMovieDialog;
    private ListView mListView;
    private FrameLayout mBackgroundContainer;
    private ImageView mOverlay;
    private FiltersFragment filtersFragment;
    private RelativeLayout notFoundMovies;

    public static BillboardFragment newInstance() {
        return new BillboardFragment();
    }

    /**
     * Método de CICLO DE VIDA
     * */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onPrepareOptionsMenu and onOptionsItemSelected to be called on this
        // fragment.
        setHasOptionsMenu(true);

        // Sent once per fragment creation, not on every resume.
        AnalyticsManager.getIntance(mContext).sendScreen("CARTELERA");
        FacebookTracker.trackViewedContent("CARTELERA");
    }

    /**
     * Método de CICLO DE VIDA
     *
     * Método principal para la creación de la vista
     * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Left-aligns the activity title when its ticket drawer is visible, otherwise centers it.
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isDrawerTicketVisible())
            ((MainActivity) getActivity()).setTitleGravity(Gravity.LEFT);
        else
            ((MainActivity) getActivity()).setTitleGravity(Gravity.CENTER);
        // Kept in mView because the click handlers and callbacks look up children through it
        // rather than through the view passed to onViewCreated.
        mView = inflater.inflate(R.layout.refactor_fragment_billboard, container, false);

        // rellena la barra de filtros con el nombre del área actual seleccionada
        fillViewFilterBar();

        mListView = (ListView) mView.findViewById(R.id.movies_list_view);
        swipeContainer = (SwipeRefreshLayout) mView.findViewById(R.id.swipe_movies_lis);
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);
        notFoundMovies = (RelativeLayout) mView.findViewById(R.id.not_found_movies);

        // Settings are requested on every view creation; onDataSettingSuccess stores the result.
        new SettingManager(mContext, this).executeFullRequest();

        // If the session already holds a promo banner, its footer image is loaded now that mView
        // exists.
        PromoBanner promoBanner = ((MainActivity) getBaseActivity()).getSession().promoBanner;
        if (promoBanner !=  null) {
            setPromoBanner(promoBanner.getFooterUrl(), promoBanner.getImgaeUrl());
        }

        return mView;
    }

    /**
     * Método de CICLO DE VIDA
     *
     * Método al que se llama justo después de establecer el layout.
     * */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitleSection(getString(R.string.billboard));

        // The button on the no-results view resets the selection to "all", refreshes the filter
        // bar, and reloads every movie through filterAction.
        mView.findViewById(R.id.btn_continue_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first because changeView reads the selection back from DataManager in
                // setDataFilterSelected, not from its argument.
                DataManager.getInstance(mContext).setFilterSelected("all");
                changeView(FiltersFragment.FilterSelect.ALL);
                filterAction("all");
            }
        });

        mView.findViewById(R.id.content_filter_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prevents a second FiltersFragment from being added while the backdrop is already
                // open.
                if (filterViewIsOpen == false)
                    showFilters();
            }
        });

        mView.findViewById(R.id.content_label_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openAreasFromBillboard();
                ((MainActivity) getBaseActivity()).getNavigationDrawer().openSection(MainNavigationDrawer.Section.AREA);
            }
        });

        // Pull to refresh forces a network load; onDataSuccess or onError stops the spinner.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMoviesForArea(false);
            }
        });
        // The list itself takes focus only when none of its row children want it.
        mListView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * Método de CICLO DE VIDA
     *
     * Método que se llama cuando se ha iniciado o regresado a la actividad
     * */
    @Override
    public void onResume() {
        super.onResume();
        // Each resume triggers a full network load, so returning from the detail screen refreshes
        // the list. changeView then brings the filter bar back in line with the stored selection.
        loadMoviesForArea(false);
        changeView(mCurrentFilter);
    }

    /**
     * Método que elimina las imágenes de las opciones del actionbar y muestra las de cartelera
     * */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Clears other sections' action bar icons before the billboard group is made visible.
        cleanActionBarIcons();
        menu.setGroupVisible(R.id.group_billboard, true);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Método que se llama cuando una opción del actionbar fue seleccionada
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.now) {
            openNowFragment();
        }
        // Returns false even for the handled item, so the event is not marked consumed.
        return false;
    }

    /**
     * Método que hace la llamada a la base de datos o al API para obtener el listado de películas
     * según el area seleccionada
     * */
    public void loadMoviesForArea(Boolean onlyDb) {
        // With no area selected nothing is requested and the list stays as it is. onlyDb=true
        // reads stored data without a loading view; false shows the loading view and runs the full
        // request. Both report back through onDataSuccess or onError.
        if (DataManager.getInstance(mContext).getCurrentArea() != null) {
            if (onlyDb) {
                new MoviesManager(mContext, this).executeDBRequest();
            } else {
                showLoadingView();
                new MoviesManager(mContext, this).executeFullRequest();
            }
        }
    }

    /**
     * Método que rellena la barra de filtros con el nombre del área seleccionada
     * */
    private void fillViewFilterBar() {
        DataManager dm = DataManager.getInstance(mContext);
        // Shows the area name upper-cased, so an area named "Centro" appears as "CENTRO".
        if (dm != null && dm.getCurrentArea() != null) {
            ((TextView) mView.findViewById(R.id.txt_name_zone)).setText(DataManager.getInstance(mContext).getCurrentArea().getName().toUpperCase());
        }
    }

    /**
     * Método que muestra el listado de películas
     * @param movies: listado de películas*/
    private void showMovies(List<Movie> movies) {
        moviesToShow.clear();
        // A new adapter is built on each call rather than notifying the old one;
        // dismissLoadingView below serves both the full-load path and the filtered path.
        moviesToShow.addAll(Movie.orderMoviesByFeatured(movies));
        BillboardListAdapter mBillboardAdapter = new BillboardListAdapter(moviesToShow, mContext, this);
        mListView.setAdapter(mBillboardAdapter);
        dismissLoadingView();
    }

    /**
     * Método que se llama cuando un filtro fue seleccionado por el usuario
     * */
    @Override
    public void filterAction(Object filter) {

        // Clears the no-results view from a previous filter before recomputing.
        if(notFoundMovies.getVisibility() == View.VISIBLE){
            dismissNoMovieView();
        }
        Boolean  notFound  = true;
        List<Movie> movies = new ArrayList<>();
        // Remembered so that later loads and the detail screen reuse the same filter.
        stringToFilter     = String.valueOf(filter);

        // Keeps each movie whose type list contains the filter string exactly. For example, filter
        // "3D" keeps a movie typed ["2D","3D"] and drops one typed ["2D"].
        if(filter != "all"){
            for (Movie c : currentMovies) {
                boolean band       = false;
                List<String> cTypes = c.getTypesForMovie();

                for (String s: cTypes ) {
                    if(s.equals(String.valueOf(filter))){
                        band       = true;
                    }
                }
                if(band) {
                    movies.add(c);
                    notFound = false;
                }
            }

            // When nothing matches, the empty view replaces the list and the filter panel is
            // removed. The list keeps its previous adapter but stays hidden until a later match or
            // reload.
            if (notFound) {
                showNoMovieView();
                removeFragment(filtersFragment);
            } else {
                dismissNoMovieView();
                showMovies(movies);
            }

        }else {
            // onDataSuccess then shows every movie, because stringToFilter is now "all".
            loadMoviesForArea(true);
        }
    }

    /**
     * Método que muestra la vista indicando que no hay películas para el filtro con el que se llamo
     * */
    private void showNoMovieView(){
        notFoundMovies.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.GONE);
    }

    /**
     * Método que elimina la vista  indicando que no hay películas para el filtro con el que se llamo
     * */
    private void dismissNoMovieView(){
        mListView.setVisibility(View.VISIBLE);
        notFoundMovies.setVisibility(View.GONE);
    }

    /**
     * Modifica un filtro dado junto con su ícono correspondiente
     *
     * @param filter: filtro seleccionado
     * */
    @Override
    public void changeView(Object filter) {
        // Callers must pass a FiltersFragment.FilterSelect or the cast fails. The label and icon
        // shown still come from DataManager's stored selection.
        mCurrentFilter = (FiltersFragment.FilterSelect) filter;
        setDataFilterSelected();
    }

    /**
     * Método que muestra el filtro seleccionado
     * */
    private void setDataFilterSelected() {

        String type = DataManager.getInstance(mContext).getFilterSelected();
        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel(type, mContext));

        String iconGeneric= "//static.moviehouse.example/assets/img/apps/icons/digital.png";

        if (!type.equals("")) {
            if(!type.equals("all")){
               if(!type.equals(Utils.getIcon(type, mContext))){
                 new GlideUtils(mContext).loadImage(Utils.getIcon(type, mContext).contains("http")?Utils.getIcon(type, mContext):"http:"+Utils.getIcon(type, mContext), (ImageView) mView.findViewById(R.id.img_filter_selected));
               }else {
                 new GlideUtils(mContext).loadImage(iconGeneric.contains("http")?iconGeneric:"http:"+iconGeneric, (ImageView) mView.findViewById(R.id.img_filter_selected));
               }

            }else{
                ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel("TODAS LAS PELÍCULAS",mContext));
            }

        }else{
            ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
            ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel("TODAS LAS PELÍCULAS",mContext));
        }
    }

    /**
     * Callback del estado del filtro; aquí no hace nada
     *
     * @param isOpen: booleano que indica si el filtro está abierto
     * */
    @Override
    public void setFilterStatus(boolean isOpen) {
    }

    /**
     * Método que muestra el fragmento de filtros
     * */
    private void showFilters() {
        ((MainActivity)getBaseActivity()).getNavigationDrawer().closeDrawer();
        AnalyticsManager.getIntance(mContext).openFilterTracker();
        // Options come from types, so the panel reflects the movies of the last successful load.
        filtersFragment = FiltersFragment.newInstance(Utils.createFilterList(types, mContext, false), false);
        // The panel calls back into this fragment for the blurred backdrop and for the filter
        // choice, and opens with the current filter marked.
        filtersFragment.mBlurInterface = this;
        filtersFragment.mFilterInterface = this;
        filtersFragment.mSelectedFilter = mCurrentFilter;

        // Added over R.id.container with slide-up and slide-down animations, but only while this
        // fragment is attached.
        if (isAdded())
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_push_bottom_in,0,0,R.anim.fast_push_bottom_out).add(R.id.container, filtersFragment, "").commit();
    }

    /**
     * Método que muestra el fragmento NowFragment
     * */
    private void openNowFragment() {
        AnalyticsManager.getIntance(mContext).openNowFromBillboard();
        getBaseActivity().replaceInnerFragment(NowFragment.newInstance(), true);
    }

    //Callbacks

    /**
     * Método que se llama cuando se ha presentado un error al hacer la llamada al API
     * */
    @Override
    public void onError(String err) {
        // Clears both the loading view and the pull-to-refresh spinner before showing the error
        // text.
        dismissLoadingView();
        swipeContainer.setRefreshing(false);
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Método que se llama al completarse la llamada al API
     * @param movies: listado de peliculas obtenidas*/
    @Override
    public void onDataSuccess(List<Movie> movies) {
        dismissLoadingView();

        swipeContainer.setRefreshing(false);

        if(notFoundMovies.getVisibility() == View.VISIBLE){
            dismissNoMovieView();
        }
        // Stores the received list itself, so filterAction works on exactly what the manager
        // delivered.
        currentMovies  = movies;
        types = new ArrayList<>();
        types   = Utils.getDistinctType(movies);

        // Reapplies any remembered filter after a reload; for example, after pull to refresh with
        // "3D" chosen, only 3D movies come back on screen.
        if (stringToFilter.equals("") || stringToFilter.equals("all")){
            showMovies(movies);
        }else {
            filterAction(stringToFilter);
        }
    }

    /**
     * Método que invoca al detalle de la película actual
     * @param movie: pelicula de la cual se muestra el detalle
     * */
    @Override
    public void openMovieDetail(Movie movie) {
        Intent i = new Intent(mContext, MovieDetailActivity.class);
        i.putExtra("movie", movie);
        // The filter extra is added only once a filter has been applied.
        if (!stringToFilter.equals(""))
            i.putExtra("filter", stringToFilter);
        ((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
    }


    /**
     * Método que cierra el MovieDialog
     * */
    @Override
    public void dismissMovieDialog() {
        // Turns pull to refresh back on, since openMovieDialog disables it. The dialog is closed
        // only while the fragment is attached.
        peekPopOpened = false;
        swipeContainer.setEnabled(true);
        if (mMovieDialog != null && isAdded())
            mMovieDialog.dismiss();
    }

    /**
     * Método que muestra el MovieDialog y detecta el onTouch de la vista
     * @param movie: película seleccionada
     * @param view: vista seleccionada
     * */
    @Override
    public void openMovieDialog(Movie movie, View view) {

        // The pressed row's TouchDelegate is handed to the dialog before it is shown.
        TouchDelegate td = view.getTouchDelegate();

        // The same listener goes on the list and the row, so the finger lift that ends the long
        // press is caught wherever it lands.
        mListView.setOnTouchListener(touchListener);
        view.setOnTouchListener(touchListener);

        mMovieDialog = MovieDialog.newInstance(movie);
        mMovieDialog.setToucableDelegate(td);
        mMovieDialog.show(getFragmentManager(), null);

        // The session keeps the previewed movie so the delayed detail and favorite actions can
        // read it after the dialog closes.
        peekPopOpened = true;
        ((MainActivity)getBaseActivity()).getSession().mMovieSelected = movie;
        // Stops a drag over the preview from starting a reload.
        swipeContainer.setEnabled(false);
    }

    /*** Listener del onTouch en la vista */
    private ListView.OnTouchListener touchListener = new ListView.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Passes the event to the view's own handling first; returning true below then
            // consumes it whatever happened.
            view.onTouchEvent(event);

            // On finger lift, validateCoordinates maps raw screen coordinates to an action.
            // NOTHING closes the preview at once, while OPEN_DETAIL and FAV wait 400 ms, then
            // close and act.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (mMovieDialog != null) {
                    final MovieDialog.Actions action = mMovieDialog.validateCoordinates(event.getRawX(), event.getRawY());

                    switch (action) {
                        case NOTHING:
                            dismissMovieDialog();
                            break;
                        case OPEN_DETAIL:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissMovieDialog();
                                    // Reads the movie stored by openMovieDialog and skips opening
                                    // the detail screen if it is null.
                                    Movie  movieSelected = ((MainActivity) getBaseActivity()).getSession().mMovieSelected;
                                    if (movieSelected != null)
                                        openMovieDetail(movieSelected);
                                }
                            }, 400);

                            break;
                        case FAV:
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissMovieDialog();
                                    putMovieFav();
                                }
                            }, 400);
                            break;
                    }
                }
            } else if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                // Lifting a second finger cancels the preview.
                dismissMovieDialog();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Vibrates for 50 ms on every move event that lands on an active area of the
                // dialog, not only when the finger first enters it.
                if (mMovieDialog != null && mMovieDialog.validateCoordinates(event.getRawX(), event.getRawY()) != MovieDialog.Actions.NOTHING) {
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(50);
                }
            }

            return true;
        }
    };

    /**
     * Método que hace en request cuando se agrega una película a Favorito
     * */
    private void putMovieFav() {
        // Uses the session's previewed movie; only its id and cover go into the favorite.
        // Signed-in users save through the API, others to the local database.
        Movie movie = ((MainActivity)getActivity()).getSession().mMovieSelected;
        MovieFav movieFav = new MovieFav();
        movieFav.setMovieId(movie.getMovieId());
        movieFav.setCover(movie.getCover());
        if (User.getCurentUser() != null) {
            new MoviesFavoritesManager(mContext, this, movieFav).executeAPIRequest();
        } else {
            new MoviesFavoritesManager(mContext, this, movieFav).executeDBRequest();
        }
    }

    @Override
    public void showBlurryBackground() {
        filterViewIsOpen = true;
        // A blurred screenshot of the billboard layout becomes the backdrop; if blurring returns
        // null, a dark translucent color is used instead.
        Bitmap bmp = Utils.blurImage(Utils.screenShot(mView.findViewById(R.id.lyt_fragment_billboard_cinemas)), mContext, false);

        if (bmp != null)
            mOverlay.setImageBitmap(bmp);
        else
            mOverlay.setBackgroundResource(R.color.black_transparent_dark);

        //Fade in
        AlphaAnimation alphaAnim = new AlphaAnimation(0f, 1f);
        // Fades in over 400 ms after a 200 ms delay. Fill-after keeps the view opaque, and
        // visibility is set right away so the animation can run.
        alphaAnim.setDuration(400);
        alphaAnim.setFillAfter(true);
        alphaAnim.setStartOffset(200);
        mBackgroundContainer.startAnimation(alphaAnim);
        mBackgroundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlurryBackground() {
        filterViewIsOpen = false;
        //Fade out
        AlphaAnimation alphaAnim = new AlphaAnimation(1f, 0f);
        // Fill-after keeps the view transparent until the delayed hide below runs.
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        mBackgroundContainer.startAnimation(alphaAnim);
        // Hidden only after the 300 ms fade-out has run, unless the overlay was shown again meanwhile.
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
    public void onPause() {
        super.onPause();
        // Hides the backdrop and clears the open flag when pausing, so the backdrop is not still
        // showing on return.
        if(filterViewIsOpen)
            hideBlurryBackground();
    }


   // Callback de otros managers
    @Override
    public void onDataFavMovieSuccess(List<MovieFav> movies, MoviesFavoritesManager.ActionManager action) {
        // Only ADD and DELETE results show a message; other actions are silent.
        if (action.equals(MoviesFavoritesManager.ActionManager.ADD)) {
            Toast.makeText(mContext,R.string.add_movies_fav, Toast.LENGTH_SHORT).show();
        }else if (action.equals(MoviesFavoritesManager.ActionManager.DELETE)){
            Toast.makeText(mContext,R.string.remove_movies_fav, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataSettingSuccess(Setting setting) {
        // Settings are kept in DataManager for use by other parts of the app.
        DataManager.getInstance(mContext).saveSettings(setting);
    }

    public View getItemAdapterView() {
        // Returns the first visible row view, which need not be the first movie, or null if the
        // list is missing or empty.
        return mListView != null ? mListView.getChildAt(0) : null;
    }

    public void setPromoBanner(String urlFooter, final String urlBanner) {
        // Nothing loads and no click listener is set before the view exists. Once set up, tapping
        // the footer opens the full banner image in a dialog.
        if (mView != null) {
            new GlideUtils(mContext).loadImage(urlFooter, (ImageView) mView.findViewById(R.id.banner_promo));
            mView.findViewById(R.id.banner_promo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageDialogFragment promoDialog =   ImageDialogFragment.newInstance(urlBanner);
                    promoDialog.show(getFragmentManager(), "");
                }
            });
        }
    }
}
