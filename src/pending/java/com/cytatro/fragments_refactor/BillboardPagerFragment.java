package com.cytatro.fragments_refactor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.adapters.MoviesViewPagerAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Movie;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.services.manager.MoviesManager;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment que visualiza la cartelera
 */

public class BillboardPagerFragment extends BaseFragment implements MoviesManager.MoviesManagerInterface, BlurrInterface, FilterInterface {


    private ViewGroup mView;
    private FrameLayout mBackgroundContainer;
    private ImageView mOverlay;
    private ViewPager mViewPagerMovies;
    private RelativeLayout notFoundMovies; //No se encontraron películas

    private MoviesViewPagerAdapter moviesViewPagerAdapter;
    private List<Movie> moviesList = new ArrayList<>();
    private List<Movie> moviesListFiltered = new ArrayList<>();
    private List<Movie> moviesToShow = new ArrayList<>();
    private List<String> types; //Contiene todos los tipos distintos para mostrar sus iconos
    private FiltersFragment filtersFragment;
    /**
     * Set and cleared only by the blur callbacks, which the filters panel calls as it opens and
     * closes.
     */
    private boolean filterViewIsOpen = false;
    private FiltersFragment.FilterSelect mCurrentFilter = FiltersFragment.FilterSelect.ALL;

    /**
     * Empty or "all" means no filter; any other value is matched against movie types.
     */
    public String stringToFilter = "";


    public static BillboardPagerFragment newInstance() {
        return new BillboardPagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Si el drawer de boletos está visible, el texto del titulo se recorre a la izquierda
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).isDrawerTicketVisible()) {
            ((MainActivity) getActivity()).setTitleGravity(Gravity.LEFT);
        } else {
            ((MainActivity) getActivity()).setTitleGravity(Gravity.CENTER);
        }

        mView = (ViewGroup) inflater.inflate(R.layout.fragment_view_pager, container, false);
        mViewPagerMovies = (ViewPager) mView.findViewById(R.id.movie_pager);
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);
        notFoundMovies = (RelativeLayout) mView.findViewById(R.id.not_found_movies);
        //Mostramos la zona en la que estamos. Si es que tenemos seleccionada alguna
        if (DataManager.getInstance(mContext).getCurrentArea() != null)
            ((TextView) mView.findViewById(R.id.txt_name_zone)).setText(DataManager.getInstance(mContext).getCurrentArea().getName().toUpperCase());

        return mView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        setTitleSection(getString(R.string.billboard));  //Titulo para el action bar

        // The first load uses the full request; only selecting "all" later reads from the
        // database.
        getMoviesByArea(false); //Obtiene el listado de peliculas por Area
        mViewPagerMovies.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //Muestra o esconder ver mas de acuerdo a la posición de las peliculas
                if (position == moviesListFiltered.size() - 1)
                    mView.findViewById(R.id.more_right).setVisibility(View.GONE);
                else
                    mView.findViewById(R.id.more_right).setVisibility(View.VISIBLE);

                // With a single movie, position 0 is also the last page, so both arrows stay
                // hidden.
                if (position == 0) {

                    if (moviesListFiltered.size() == 1)
                        mView.findViewById(R.id.more_right).setVisibility(View.GONE);

                    mView.findViewById(R.id.more_left).setVisibility(View.GONE);

                } else {
                    mView.findViewById(R.id.more_left).setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //Config boton more_right
        view.findViewById(R.id.more_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cambia a la siguiente pelicula a la derecha
                mViewPagerMovies.setCurrentItem(mViewPagerMovies.getCurrentItem() + 1);

            }
        });

        //Config boton more_left
        view.findViewById(R.id.more_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager keeps the index within range; the arrows are also hidden at either
                // end.
                mViewPagerMovies.setCurrentItem(mViewPagerMovies.getCurrentItem() - 1);

            }
        });


        //Config boton continue
        mView.findViewById(R.id.btn_continue_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the header to ALL, then reloads the full list from the database.
                DataManager.getInstance(mContext).setFilterSelected("all");
                changeView(FiltersFragment.FilterSelect.ALL);
                filterAction("all");
            }
        });

        //Config boton de filtros
        mView.findViewById(R.id.content_filter_selected).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Muestra los filtros
                if (!filterViewIsOpen)
                    showFilters();
            }
        });

        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the filter header each time the screen returns, using the stored selection.
        changeView(mCurrentFilter);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Other screens' action bar icons are cleared before the pager menu group is shown.
        cleanActionBarIcons();

        menu.setGroupVisible(R.id.group_pager, true);

        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.filter_pager) {
            // The menu item toggles the panel; the header button below only opens it, so a second
            // FiltersFragment is not added while one is showing.
            if (filterViewIsOpen)
                removeFragment(filtersFragment);
            else
                showFilters();
        }

        if (item.getItemId() == R.id.view_billboard) {
            openGridBillboard();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Realiza un request de todas las Peliculas, desde la base de datos o completo
     */
    private void getMoviesByArea(boolean fromDB) {

        if (fromDB)
            new MoviesManager(mContext, this).executeDBRequest();
        else
            new MoviesManager(mContext, this).executeFullRequest();
    }


    /**
     * Abre la cartelera en GridView
     */
    private void openGridBillboard() {

        //Antes de abrir el grid, hacemos que se guarde el modo seleccionado
        DataManager.getInstance(mContext).setFilterSelected("all");
        // The selection is reset to "all" and the mode is saved before switching to the grid view.
        DataManager.getInstance(mContext).setLastMode("billboard");

        getBaseActivity().replaceInnerFragment(Utils.checkAPILower() ? BillboardFragment.newInstance() : BillboardFragmentAPIsLower.newInstance(), false);
    }

    /**
     * openFragment filters
     */
    private void showFilters() {

        // The filter options come from the types of the last successful load; types stays null
        // until the first data arrives.
        filtersFragment = FiltersFragment.newInstance(Utils.createFilterList(types, mContext, false), false);

        filtersFragment.mBlurInterface = this; //Segimiento de blurr
        filtersFragment.mFilterInterface = this; //Segimiento cuando se selecciona un filtro
        // The panel opens with the filter currently shown in the header already selected.
        filtersFragment.mSelectedFilter = mCurrentFilter;
        // The transaction is committed only while the fragment is attached to its activity.
        if (isAdded())
            getFragmentManager().beginTransaction().setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out).add(R.id.container, filtersFragment, "").commit();
    }


    @Override
    public void onDataSuccess(List<Movie> movie_list) {
        // The loading view is dismissed even when the list is null or the fragment is detached.
        dismissLoadingView();
        //Obtener el listado de tipos por separado (IMAX, DIGITAL, THREED)
        types = new ArrayList<>();
        types = Utils.getDistinctType(movie_list);

        //Si las peliculas no son null, y esta vista añadida a su actividad
        if (movie_list != null && isAdded()) {
            //Se llena la lista de peliculas
            moviesList.clear();
            // Both fields share the list just received. filterAction later gives
            // moviesListFiltered a new list, so moviesList keeps the full set that every filter is
            // matched against.
            moviesList = movie_list;
            moviesListFiltered = movie_list;

            //Si la variable que indica que filtros debe aplicar tiene valor
            if (!stringToFilter.equals("") && !stringToFilter.equals("all"))
                filterAction(stringToFilter);
            //Si esta vacia o es "all" se mostrarán todas las peliculas
            else {
                setAdapterViewPager(movie_list);
            }

        }
    }

    @Override
    public void onError(String err) {
        Toast.makeText(mContext, err, Toast.LENGTH_SHORT).show();
    }


    /**
     * <p/>
     * Establece todas las peliculas a la vista PagerView
     *
     * @param movies peliculas a mostrar
     */
    private void setAdapterViewPager(List<Movie> movies) {

        // The adapter holds this same list object, so its contents are replaced in place and
        // notifyDataSetChanged shows the new movies.
        moviesToShow.clear();
        moviesToShow.addAll(movies);

        // The adapter is created only on the first load; it receives the stringToFilter value
        // current at that moment.
        if (mViewPagerMovies.getAdapter() == null) {

            moviesViewPagerAdapter = new MoviesViewPagerAdapter(getChildFragmentManager(), moviesToShow, stringToFilter);

            mViewPagerMovies.setId(R.id.movie_pager);
            mViewPagerMovies.setAdapter(moviesViewPagerAdapter);
        } else
            mViewPagerMovies.getAdapter().notifyDataSetChanged();

    }

    private void showNoMoviesView() {

        notFoundMovies.setVisibility(View.VISIBLE);

        mViewPagerMovies.setVisibility(View.GONE);
    }

    private void dismissNoMoviesView() {
        mViewPagerMovies.setVisibility(View.VISIBLE);
        notFoundMovies.setVisibility(View.GONE);
    }

    @Override
    public void showBlurryBackground() {
        //Bandera para indicar que la vista de filtros esta abierta
        filterViewIsOpen = true;
        //Realiza un blurr despues de realizar un screenshot a la vista
        Bitmap bmp = Utils.blurImage(Utils.screenShot(mView.findViewById(R.id.content_pager)), mContext, false);

        //si el blur  fue convertido a bitmap entonces se se le asigna a la imagen overlay
        if (bmp != null)
            mOverlay.setImageBitmap(bmp);
        else
            mOverlay.setBackgroundResource(R.color.black_transparent_dark);


        //Realiza un fadeIn al cambiar la imagen
        AlphaAnimation alphaAnim = new AlphaAnimation(0, 1);
        alphaAnim.setDuration(200);
        // Keeps the overlay fully opaque once the fade ends, instead of snapping back.
        alphaAnim.setFillAfter(true);


        //El overlay se comienza a mostrar después de la animacion de entrada en el filtro
        alphaAnim.setStartOffset(200);
        mBackgroundContainer.startAnimation(alphaAnim);

        mBackgroundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlurryBackground() {
        //Bandera para notificar que la vista de filtros esta cerrada
        filterViewIsOpen = false;
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        mBackgroundContainer.startAnimation(alphaAnim);
        // The 500 ms delay is longer than the 300 ms fade, so the container is hidden only after
        // the fade has finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!filterViewIsOpen)
                    mBackgroundContainer.setVisibility(View.INVISIBLE);
            }
        }, 500);

    }


    @Override
    public void filterAction(Object filter) {
        //Si las películas no fueron encontradas se limpia la data
        if (notFoundMovies.getVisibility() == View.VISIBLE)
            dismissNoMoviesView();

        // Kept so that onDataSuccess applies the same filter again after a reload.
        stringToFilter = String.valueOf(filter);
        // A movie matches when any of its types contains the filter text anywhere, so a short
        // filter value can match several different types.
        Boolean not_found = true;
        //Lista usada para llenar los datos que contendra el viewPager
        List<Movie> movies = new ArrayList<>();

        //validación para realizar la búsqueda si no es la opcion "all"
        if (filter != "all"){

            //Por cada pelicula que se encuentra
            for (Movie c : moviesList) {
                //Obtenemos el tipo de pelicula para hacer la comparación de cada una
                //Se crea la bandera para inidicar si la pelicula esta o no esta en la lista de amenidades
                boolean band = false;
                //Obtenemos el tipo por pelicula
                List<String> cTypes = c.getTypesForMovie();

                //Por cada tipo que contenga
                for (String s : cTypes) {

                    //Si el tipo contiene al valor que se seleecciono entonces la bandera se indica como true
                    if (s.contains(String.valueOf(filter)))
                        band = true;
                }
                // Si band es verdadero
                if (band) {
                    //Agregamos pelicula a la nueva lista de objetos
                    movies.add(c);
                    not_found = false;
                }
            }
            moviesListFiltered = movies; //Peliculas filtradas

            //Si no se encontraron peliculas se muestra el aviso de "No se encontraron películas"
            if (not_found) {
                // With no match, moviesListFiltered is left empty, the pager is hidden and the
                // filters panel is closed so the notice is visible.
                showNoMoviesView();
                removeFragment(filtersFragment);
            } else {
                //En caso de que si se encontraron películas se limpia la vista por defecto y se procede a cargar y actualizar los datos
                dismissNoMoviesView();
                setAdapterViewPager(movies);
            }
        //Si el filtro contiene el valor de "all" qu es el de todos entonces mostramos todas las movies.
        }else {
            // For "all" the list is reloaded from the database; onDataSuccess then sees
            // stringToFilter as "all" and shows every movie without filtering.
            getMoviesByArea(true); //Obtiene el listado de peliculas por Area;
        }


    }

    @Override
    public void changeView(Object filter) {
        // Any object other than a FilterSelect throws ClassCastException here.
        mCurrentFilter = (FiltersFragment.FilterSelect) filter;
        // The header text and icon are read from DataManager's stored selection, not from the
        // filter passed in.
        setDataFilterSelected();
    }

    private void setDataFilterSelected() {
        String type = DataManager.getInstance(mContext).getFilterSelected();
        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel(type, mContext));

        // Protocol-relative; the "http:" prefix is added before the image is loaded.
        String defaultIcon = "//static.movies.example/assets/img/apps/icons/digital.png";

        if (!type.equals("")) {

            if (!type.equals("all")) {

                // When getIcon returns the type unchanged, no icon URL was found and the default
                // icon is used. URLs starting with "//" get "http:" added before loading.
                if (!type.equals(Utils.getIcon(type, mContext)))
                    new GlideUtils(mContext).loadImage(Utils.getIcon(type, mContext).contains("http") ? Utils.getIcon(type, mContext) : "http:" + Utils.getIcon(type, mContext), (ImageView) mView.findViewById(R.id.img_filter_selected));
                else
                    new GlideUtils(mContext).loadImage(defaultIcon.contains("http") ? defaultIcon : "http:" + defaultIcon, (ImageView) mView.findViewById(R.id.img_filter_selected));
            } else {
                ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel("TODAS LAS PELÍCULAS", mContext));
            }
        } else {
            ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
            ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel("TODAS LAS PELÍCULAS", mContext));
        }
    }

    @Override
    public void setFilterStatus(boolean isOpen) {

    }

    @Override
    public void onPause() {
        super.onPause();

        // Resets filterViewIsOpen and the overlay when the screen leaves with the filters panel
        // open.
        if (filterViewIsOpen)
            hideBlurryBackground();
    }
}
