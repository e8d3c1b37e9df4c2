/*
 * Runs the app's main screen: it builds the toolbar and the left navigation drawer, restores its
 * session from saved state, and in onCreate starts the notification, promo banner and favorites
 * requests, plus the splash promo request when asked for and the tutorial has been shown. Results
 * come back through the manager callbacks it implements, several of which share onError and the
 * overloaded onDataSuccess. A right tickets drawer is added when a purchase history request
 * returns purchases and removed when the user is cleared. onResume opens the preselected drawer
 * section once and sends deep link extras to deepLinkManager, whose cache misses become area-wide
 * requests matched by id in their callbacks. mSession carries the purchase list and promo banner
 * across recreation under the "SESSION_KEY" bundle entry.
 */
package com.cytatro.activities_refactor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities.SplashPromosActivity;
import com.cytatro.activities_refactor.sessions.MainActivitySession;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.bases_refactor.ToolbarActivity;
import com.cytatro.beans.Area;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.MovieWidget;
import com.cytatro.beans.Notification;
import com.cytatro.beans.PromoBanner;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.beans.SplashPromo;
import com.cytatro.beans.User;
import com.cytatro.drawers_refactor.MainNavigationDrawer;
import com.cytatro.drawers_refactor.TicketsDrawer;
import com.cytatro.fragments_refactor.BillboardFragment;
import com.cytatro.fragments_refactor.BillboardPagerFragment;
import com.cytatro.fragments_refactor.CinemasFragment;
import com.cytatro.fragments_refactor.LoginFragment;
import com.cytatro.fragments_refactor.MoviesComingFragment;
import com.cytatro.fragments_refactor.MoviesFavoritesFragment;
import com.cytatro.fragments_refactor.NowFragment;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.MovieDialog;
import com.cytatro.fragments_refactor.dialogs.TutorialDialog;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.CinemasManager;
import com.cytatro.services.manager.FavoritesManager;
import com.cytatro.services.manager.LocationManager;
import com.cytatro.services.manager.LoginManager;
import com.cytatro.services.manager.MovieManager;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.services.manager.MoviesManager;
import com.cytatro.services.manager.NotificationsManager;
import com.cytatro.services.manager.PromosBannerManager;
import com.cytatro.services.manager.PurchaseHistoryManager;
import com.cytatro.services.manager.SplashPromoManager;
import com.cytatro.util.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the callback interfaces of each API manager it starts and the action interfaces of
 * the login fragment, navigation drawer, movie dialog and tutorials; there is only one onError, so
 * it handles failures from whichever of these calls it.
 */
public class MainActivity extends ToolbarActivity implements SplashPromoManager.SplashsManagerInterface
        , NotificationsManager.NotificationsManagerInterface, LoginManager.LoginManagerInterface, MoviesManager.MoviesManagerInterface
        , CinemasManager.CinemasManagerInterface, MovieManager.MovieManagerInterface, PurchaseHistoryManager.PurchaseHistoryInterface
        , LoginFragment.LoginFragmentActions, MainNavigationDrawer.MainNavigationDrawerActions, MovieDialog.MovieDialogActions
        , TutorialDialog.TutorialActions, PromosBannerManager.PromosBannerManagerInterface {


    /**
     * Used both as the boolean intent extra read in onCreate and as the extra key for the promo
     * list sent to SplashPromosActivity.
     */
    public static final String TAG_SPLASH = "splash";

    /**
     * Starts true on every new instance, so a recreated activity opens the drawer's selected
     * section again in its first onResume.
     */
    private Boolean firstRun = true;
    /**
     * Cleared after the splash promo response or any error, so only the first splash response can
     * start SplashPromosActivity.
     */
    private Boolean openSplash = false;
    private DrawerLayout mDrawerLayout;

    private ActionBarDrawerToggle mDrawerToggle;

    private MainNavigationDrawer mMainNavigationDrawer;
    private TicketsDrawer mPurchaseDrawer;
    private MainActivitySession mSession = new MainActivitySession();

    private AlertDialog alertDialog;
    private Toolbar mActionBar;

    /**
     * Null until onCreateOptionsMenu runs; removeTicketsDrawer checks for that before hiding the
     * tickets group.
     */
    private Menu mMenu;

    /**
     * Set from the intent and consumed once in onResume; showInfoDialogs keeps its negation for
     * the activity's lifetime, so the location dialog is skipped for deep link launches.
     */
    private boolean fromDeeplink;
    private boolean showInfoDialogs;

    /**
     * Empty by default so the equals checks in deepLinkManager and the list callbacks never see
     * null; onResume also turns a null id extra back into "".
     */
    private String idDeeplink = "";
    private String sectionDeeplink = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        mActionBar = (Toolbar)findViewById(R.id.main_toolbar);
        // The toolbar must be installed before setUpdDrawer, because the drawer toggle is built
        // around mActionBar.
        setSupportActionBar(mActionBar);
        setUpdDrawer();
        // A saved session replaces the fresh one, keeping the purchase list and promo banner
        // across recreation.
        if(savedInstanceState != null)
            mSession = (MainActivitySession) savedInstanceState.getSerializable("SESSION_KEY");

        openSplash = getIntent().getBooleanExtra(TAG_SPLASH, false);
        fromDeeplink = getIntent().getBooleanExtra("from_deeplink", false);
        showInfoDialogs = !fromDeeplink;
        new NotificationsManager(getApplicationContext(), MainActivity.this).executeAPIRequest();

        new PromosBannerManager(this).executeAPIRequest();

        if(showInfoDialogs())
            checkLocationStatus();

        // If the main tutorial has not been shown, it is scheduled and no splash request is made
        // on this launch; otherwise splash promos are fetched only when the intent asked for them.
        if (!DataManager.getInstance(MainActivity.this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MAIN)) {
            openBillboardTutorial();
        } else {
            if (openSplash) {
                new SplashPromoManager(getApplicationContext(), MainActivity.this).executeAPIRequest();
            }
        }
        new MoviesFavoritesManager( MainActivity.this).executeAPIRequest();
    }


    private void setUpdDrawer(){
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);


        // The two zeros are the open and close content description resources the toggle takes.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mActionBar,0,0){
            @Override
            public void onDrawerClosed(View view){
                super.onDrawerClosed(view);
            }

            // Opening forwards offset 0 to onDrawerSlide instead of calling super.onDrawerOpened,
            // and sliding also always forwards 0, so the toggle icon is never animated toward its
            // arrow state.
            @Override
            public void onDrawerOpened(View drawerView){
                super.onDrawerSlide(drawerView, 0);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, 0);
            }
        };

        mDrawerLayout.setDrawerListener(mDrawerToggle);

        mMainNavigationDrawer = new MainNavigationDrawer();

        // With no area saved, the drawer preselects the AREA section, which onResume opens on the
        // first run.
        if (DataManager.getInstance(this).getCurrentArea() == null){
            mMainNavigationDrawer.mSelectedSection = MainNavigationDrawer.Section.AREA;
        }
        // commitAllowingStateLoss lets the transaction run even after state was saved, at the cost
        // of it not being kept if the activity is restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_left, mMainNavigationDrawer).commitAllowingStateLoss();
        // A logged-in user triggers a purchase history request here; onResume sends the same
        // request again.
        if (User.getCurentUser() != null)
            new PurchaseHistoryManager(MainActivity.this, this, true).executeAPIRequest();

    }

    @Override
    protected void setSectionTitle(String title) {
        // The title is a TextView inside the toolbar layout, not the default action bar title.
        if (mActionBar != null){
            ((TextView)mActionBar.findViewById(R.id.action_bar_title_centered)).setText(title);
        }
    }

    @Override
    public void setToolbarColor(int resource) {
        if (mActionBar != null){
            mActionBar.setBackgroundColor(resource);
            // The raw value is applied first, so 0 gives a fully transparent background and then
            // the transparent style; any other value selects the pink style.
            if(resource != 0)
                setColorPinkToolbar();
            else
                setTransparentToolbar();
        }
    }

    @Override
    public void setTitleGravity(int gravity)
    {
        if(mActionBar != null)
        {
            // Builds new params on each call (wrap width, match height), replacing any earlier
            // params of the title view.
            Toolbar.LayoutParams param = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.MATCH_PARENT);
            param.gravity = gravity;
            mActionBar.findViewById(R.id.action_bar_title_centered).setLayoutParams(param);
        }

    }


    @Override
    public void updateUserInfo(User user) {
        // A non-null user refreshes purchases and drawer info; null removes the tickets drawer and
        // hides its menu group.
        if (user != null) {
            new PurchaseHistoryManager(MainActivity.this, this, true).executeAPIRequest();
            if (mMainNavigationDrawer != null) {
                mMainNavigationDrawer.setUserInfo(user);
            }
        } else {
            removeTicketsDrawer();
        }
    }

    private void setUpTicketsDrawer()
    {
        try
        {
            // A new instance is created on each call, and replace swaps out any drawer fragment
            // already there.
            mPurchaseDrawer = TicketsDrawer.newInstance();
            findViewById(R.id.drawer_right).setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.drawer_right, mPurchaseDrawer).commitAllowingStateLoss();
            Fragment fra = getSupportFragmentManager().findFragmentById(R.id.container);
            // On billboard screens the title moves left while the tickets drawer exists;
            // removeTicketsDrawer moves it back to center.
            if(fra instanceof BillboardFragment || fra instanceof BillboardPagerFragment)
                setTitleGravity(Gravity.LEFT);
        } catch (Exception e)
        {

        }
    }

    /**
     * Does nothing to the fragments unless the right drawer already holds a child view; the
     * tickets menu group is hidden in every case once the menu exists.
     */
    private void removeTicketsDrawer() {
        FrameLayout drawerRight = (FrameLayout) findViewById(R.id.drawer_right);
        if (drawerRight != null) {
            if (drawerRight.getChildAt(0) != null) {
                drawerRight.setVisibility(View.GONE);
                // Uses plain commit, unlike the add path, so this must run before the activity
                // saves its state.
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.drawer_right)).commit();
                Fragment fra = getSupportFragmentManager().findFragmentById(R.id.container);
                if(fra instanceof BillboardFragment || fra instanceof BillboardPagerFragment)
                    setTitleGravity(Gravity.CENTER);
                mPurchaseDrawer = null;
            }
        }
        if (mMenu != null)
            mMenu.setGroupVisible(R.id.group_drawer_tickets, false);
    }

    /**
     * Tied only to whether the fragment reference is held, which removeTicketsDrawer clears.
     */
    public boolean isDrawerTicketVisible(){
        return mPurchaseDrawer != null;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mMenu = menu;
        getMenuInflater().inflate(R.menu.billboard, menu);

        // The "now" item's action view is cast to ImageView; it gets 44dp height, padding 10dp top
        // and bottom and 20dp right, and FIT_END pushes the animated image to its end.
        ImageView iconNow = (ImageView) menu.findItem(R.id.now).getActionView();
        ActionBar.LayoutParams lParamsNow = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        lParamsNow.height = Utils.convertDpToPixel(44, this);
        lParamsNow.gravity = Gravity.CENTER_VERTICAL;
        iconNow.setScaleType(ImageView.ScaleType.FIT_END);
        iconNow.setLayoutParams(lParamsNow);
        iconNow.setPadding(0, Utils.convertDpToPixel(10, this), Utils.convertDpToPixel(20, this), Utils.convertDpToPixel(10, this));
        iconNow.setImageResource(R.drawable.anim_now);
        AnimationDrawable frameAnimation = (AnimationDrawable) iconNow.getDrawable();
        frameAnimation.start();
        // Tapping the animated icon logs the event and swaps the inner content to NowFragment.
        iconNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(MainActivity.this).openNowFromBillboard();
                replaceInnerFragment(NowFragment.newInstance(), true);
            }
        });

        // Reflects the drawer state at menu creation time.
        if (mPurchaseDrawer != null)
            menu.setGroupVisible(R.id.group_drawer_tickets, true);
        else
            menu.setGroupVisible(R.id.group_drawer_tickets, false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // When the toggle consumed the home tap, the right drawer is closed as well.
        if(mDrawerToggle.onOptionsItemSelected(item)){
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
            }
            return true;
        }
        // The tickets button toggles the right drawer and always closes the left one.
        if (item.getItemId() == R.id.drawer_tickets) {
            if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                mDrawerLayout.closeDrawer(GravityCompat.END);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
            mDrawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after onCreate has created the drawer fragment.
        mMainNavigationDrawer.setUp(R.id.drawer_left, mDrawerLayout);
        // Each resume with a logged-in user refreshes purchases, so a non-empty result rebuilds
        // the tickets drawer.
        if(User.getCurentUser() != null) {
            mMainNavigationDrawer.setUserInfo(User.getCurentUser());
            new PurchaseHistoryManager(MainActivity.this, this, true).executeAPIRequest();
        }
        if (firstRun) {
            mMainNavigationDrawer.openSection(mMainNavigationDrawer.mSelectedSection);
            firstRun = false;
        }
        // Without a saved area, the deep link cannot be resolved, so the user is sent to area
        // selection and this activity finishes.
        if(fromDeeplink){
            fromDeeplink = false;
            Area area = DataManager.getInstance(this).getCurrentArea();
            if (area != null) {
                sectionDeeplink = getIntent().getStringExtra("section");
                idDeeplink = getIntent().getStringExtra("id");
                if (idDeeplink == null)
                    idDeeplink = "";
                deepLinkManager();
            } else {
                Intent i = new Intent(this, AreaSelectorActivity.class);
                startActivity(i);
                finish();
            }
        }
    }

    public MainNavigationDrawer getNavigationDrawer() {
        return mMainNavigationDrawer;
    }

    private boolean showInfoDialogs() {
        return showInfoDialogs;
    }

    private void openBillboardTutorial() {
        // The Handler binds to the main thread's looper; after 2000 ms the tutorial is added only
        // if the activity still exists and the app is visible, otherwise nothing is added.
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            @Override
            public void run() {
                if(!isDestroyed() && CytatroApplication.isActivityVisible())
                    getSupportFragmentManager().beginTransaction().add(TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.MAIN), "tutorial").commitAllowingStateLoss();
            }
        };
        handler.postDelayed(r, 2000);
    }

    public void refreshNavigationView() {
        if (mMainNavigationDrawer != null) {
            // Refreshes the drawer with BILLBOARD as the section.
            mMainNavigationDrawer.refreshViewDrawer(MainNavigationDrawer.Section.BILLBOARD);
        }
    }

    private void checkLocationStatus(){
        // Shown only when LocationManager reports an error; the settings button opens the system
        // settings and dismisses the dialog.
        if (LocationManager.getInstance(this).hasLocationError()){
            alertDialog = Utils.getCustomAlertDialog(this, "", getString(R.string.location_dialog_message), getString(R.string.settings), getString(R.string.OK), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                    if (alertDialog != null){
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog.show();
        }
    }


    @Override
    public void onDataSuccessPromoSplash(List<SplashPromo> promos) {
        // With promos and a pending splash, the list is passed as a Serializable extra and this
        // activity finishes, so the splash screen replaces it.
        if (!promos.isEmpty() && openSplash) {
            Intent intent = new Intent(getApplicationContext(), SplashPromosActivity.class);
            intent.putExtra(TAG_SPLASH, (Serializable) promos);
            startActivity(intent);
            finish();
        }
        openSplash = false;
    }

    @Override
    public void onError(String err) {
        // Shared error path: shows the message, hides the loading view and cancels any pending
        // splash.
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
        dismissLoadingView();
        openSplash = false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Receives the response to the notifications request made in onCreate.
     */
    @Override
    public void onDataNotificationsSuccess(List<Notification> notoficationsList) {
        if (mMainNavigationDrawer != null) {
            mMainNavigationDrawer.setCountNotificationsReaded();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result carrying an "fbaccess_token" extra starts a Facebook login with it.
        if (resultCode == Activity.RESULT_OK) {
            if (data.getExtras() != null) {
                if (data.getExtras().getString("fbaccess_token") != null) {
                    loginWithFacebook(data.getExtras().getString("fbaccess_token"));
                }
            }
        }
    }

    private void loginWithFacebook(String accessToken) {
        // Sends the token with fbauto_register set to "1"; the loading view stays until
        // onDataSuccess(User) or onError dismisses it.
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("fbaccess_token", accessToken);
        parameters.put("fbauto_register", "1");
        showLoadingView();
        new LoginManager(getApplicationContext(), this, parameters, true).executeAPIRequest();
    }

    @Override
    public void onDataSuccess(User userSelected) {
        dismissLoadingView();
        if (userSelected != null) {
            new FavoritesManager(MainActivity.this).executeAPIRequest();
            mMainNavigationDrawer.openSection(MainNavigationDrawer.Section.PROFILE);
            mMainNavigationDrawer.setUserInfo(User.getCurentUser());
        }
    }

    /**
     * Dispatches on the deep link section; cases that need an id do nothing when it is empty, and
     * a given id must parse as a long.
     */
    private void deepLinkManager(){
        if(sectionDeeplink != null){
            if(!sectionDeeplink.equals("")){
                switch (sectionDeeplink){
                    case "movie":
                        if(!idDeeplink.equals("")){
                            // Looks in the local cache first; on a miss the whole area's movie
                            // list is requested and matched in onDataSuccess(List<Movie>), e.g. id
                            // "42" against String.valueOf(m.getId()).
                            Movie m = Movie.findById(Long.parseLong(idDeeplink));
                            if (m != null) {
                                Intent intent = new Intent(this, MovieDetailActivity.class);
                                intent.putExtra("movie", m);
                                startActivity(intent);
                            } else {
                                requestMoviesForArea();
                            }
                        }
                        break;
                    case "movie_favorite":
                        if(!idDeeplink.equals("")){
                            showLoadingView();
                            // Favorite movies are always fetched by id; the result arrives in
                            // onDataSuccess(Movie).
                            new MovieManager(MainActivity.this,  Long.parseLong(idDeeplink), this).executeAPIRequest();
                        }
                        break;
                    case "cinema":
                        if(!idDeeplink.equals("")){
                            // Same pattern as movies: a cache miss requests the area's cinemas,
                            // matched in onDataCinemasSuccess.
                            Cinema c = Cinema.findById(Long.parseLong(idDeeplink));
                            if (c != null) {
                                Intent intent = new Intent(this, CinemaActivity.class);
                                intent.putExtra("CINEMA", c);
                                startActivity(intent);
                            } else {
                                requestCinemaForArea();
                            }
                        }
                        break;
                    case "cinema_list":
                        // List sections open a drawer section and ignore the id.
                        if(mMainNavigationDrawer != null){
                            mMainNavigationDrawer.openSection(MainNavigationDrawer.Section.CINEMAS);
                        }
                        break;
                    case "login":
                        if(mMainNavigationDrawer != null){
                            mMainNavigationDrawer.openSection(MainNavigationDrawer.Section.PROFILE);
                        }
                        break;
                    case "article":
                        if(!idDeeplink.equals("")){
                            Intent i = new Intent(this, NewsDetailActivity.class);
                            // Articles and upcoming movies pass the parsed id straight on without
                            // a lookup.
                            i.putExtra("new_id",  Long.parseLong(idDeeplink));
                            startActivity(i);
                        }
                        break;
                    case "movieComing":
                        if(!idDeeplink.equals("")){
                            Intent i = new Intent(getApplicationContext(), MovieComingActivity.class);
                            i.putExtra("movie_id", Long.parseLong(idDeeplink));
                            startActivity(i);
                        }
                        break;
                    case "promos":
                        if (mMainNavigationDrawer != null) {
                            mMainNavigationDrawer.openSection(MainNavigationDrawer.Section.PROMOTIONS);
                        }
                        break;
                    // "home" and unknown sections do nothing beyond the section opened on the
                    // first run.
                    case "home":
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void requestMoviesForArea() {
        // Without an area no request is made and no loading view is shown.
        if(DataManager.getInstance(this).getCurrentArea() != null) {
            showLoadingView();
            new MoviesManager(this, this).executeFullRequest();
        }
    }

    private void requestCinemaForArea() {
        if(DataManager.getInstance(this).getCurrentArea() != null) {
            showLoadingView();
            new CinemasManager(this, this).executeAPIRequest();
        }
    }

    /**
     * Matches by comparing id strings, so "042" would not match a movie with id 42; an empty list
     * dismisses the loading view with no toast.
     */
    @Override
    public void onDataSuccess(List<Movie> movieList) {
        dismissLoadingView();
        boolean movie_found = false;
        if(!(movieList.isEmpty())){
            for (Movie m : movieList){
                if (String.valueOf(m.getId()).equals(idDeeplink)){
                    Intent intent = new Intent(this, MovieDetailActivity.class);
                    intent.putExtra("movie", m);
                    startActivity(intent);
                    movie_found = true;
                    break;
                }
            }
            if(!movie_found)
                Toast.makeText(this, "No se encontró esta película en tu zona", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDataPurchaseSuccess(List<PurchasedTicket> purchaseHistoryList) {
        // The list is stored even when empty, but an empty list neither builds nor removes a
        // tickets drawer.
        mSession.mPurchaseList = purchaseHistoryList;
        if (!mSession.mPurchaseList.isEmpty()) {
            setUpTicketsDrawer();
        }
    }

    /**
     * Same matching as the movie list: string id comparison, a toast only when a non-empty list
     * has no match.
     */
    @Override
    public void onDataCinemasSuccess(List<Cinema> cinemaList) {
        dismissLoadingView();
        boolean cinema_found = false;
        if(!(cinemaList.isEmpty())){
            for (Cinema c : cinemaList){
                if (String.valueOf(c.getId()).equals(idDeeplink)){
                    Intent i = new Intent(getApplicationContext(), CinemaActivity.class);
                    i.putExtra("CINEMA", c);
                    startActivity(i);
                    cinema_found = true;
                    break;
                }
            }
            if(!cinema_found)
                Toast.makeText(this, "El cine no pertenece a tu zona", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDataSuccess(Movie m) {
        dismissLoadingView();
        if (m != null) {
            // Versions are filled in from MovieWidget before opening the detail with the "favs"
            // filter extra.
            m.setVersions(MovieWidget.getVersionsForMovie(m.getMovieId()));
            Intent i = new Intent(this, MovieDetailActivity.class);
            i.putExtra("filter", "favs");
            i.putExtra("movie", m);
            openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
        }else {
            Toast.makeText(this,"No se encontró la película seleccionada.", Toast.LENGTH_SHORT).show();
        }
    }

    public MainActivitySession getSession() {
        return mSession;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key onCreate reads, so MainActivitySession and its contents must
        // be serializable.
        outState.putSerializable("SESSION_KEY", mSession);
    }

    @Override
    public void setNavigationBarTitle(String text) {
        setSectionTitle(text);
    }

    @Override
    public void setColorBackgroundToolbar(int color) {
        setToolbarColor(color);
    }

    @Override
    public Bitmap getBlurScreen() {
        // Blurs a screenshot of the whole drawer layout.
        return Utils.blurImage(Utils.screenShot(findViewById(R.id.drawer_layout)), this, true);
    }


    @Override
    public View getHighlightedView(BaseDialogFragment.TutorialTypes type) {
        switch (type){
            case MENU:
                // MENU gets a new detached View rather than a view on screen.
                return new View(this);
            case LOCATION:
                return findViewById(R.id.content_label_area);
            case NOW:
                return mActionBar.findViewById(R.id.now);
            case LONG_PRESS:

                    if(getSupportFragmentManager().findFragmentById(R.id.container) instanceof BillboardFragment)
                        return ((BillboardFragment)getSupportFragmentManager().findFragmentById(R.id.container)).getItemAdapterView();


                return null;
            case IE_NUMBER:
                return findViewById(R.id.lyt_btn_profile_menu_ie);
            case NOW_SETTINGS:
                return mActionBar.findViewById(R.id.settings_item);
            case MOVIE_SEEN:
            case CINEMAS_FAV:
                // Both types share this case; e.g. MOVIE_SEEN with the favorites fragment but no
                // first row falls back to lyt_btn_profile_menu_ie, while CINEMAS_FAV with no first
                // row reaches the final null.
                if(type == BaseDialogFragment.TutorialTypes.MOVIE_SEEN){
                    if(getSupportFragmentManager().findFragmentById(R.id.container) instanceof MoviesFavoritesFragment) {
                        final View firstItem =((MoviesFavoritesFragment)getSupportFragmentManager().findFragmentById(R.id.container)).getFirstViewItemAdapter();
                        if (firstItem != null) {

                            return firstItem.findViewById(R.id.seen);

                        }
                    } else {
                        return null;
                    }
                    return findViewById(R.id.lyt_btn_profile_menu_ie);
                }else{
                    if(getSupportFragmentManager().findFragmentById(R.id.container) instanceof CinemasFragment){
                        final View firstItem = ((CinemasFragment)getSupportFragmentManager().findFragmentById(R.id.container)).getFirstViewItemAdapter();
                        if (firstItem != null) {
                            return firstItem.findViewById(R.id.img_cinema_row_favorite);
                        }
                    }else{
                        return null;
                    }
                }
                break;
            case MOVIE_SCHEDULE:
                // MOVIE_SCHEDULE highlights the first row's clock image, or null.
                if(getSupportFragmentManager().findFragmentById(R.id.container) instanceof MoviesComingFragment){
                    final View firstItem = ((MoviesComingFragment)getSupportFragmentManager().findFragmentById(R.id.container)).getFirstViewItemAdapter();
                    if (firstItem != null) {
                        return firstItem.findViewById(R.id.clock_img);
                    }
                }else{
                    return null;
                }
                break;
        }
        return null;
    }

    @Override
    public void onPromoBannerSuccess(List<PromoBanner> promos) {
        // Only the first promo is used, and only while a BillboardFragment is shown; otherwise the
        // session banner is left unchanged.
        Fragment fragNavigation = getSupportFragmentManager().findFragmentById(R.id.container);
        if (promos != null && !promos.isEmpty() && fragNavigation instanceof BillboardFragment){
            mSession.promoBanner = promos.get(0);
            ((BillboardFragment)fragNavigation).setPromoBanner(promos.get(0).getFooterUrl(), promos.get(0).getImgaeUrl());
        }
    }
}
