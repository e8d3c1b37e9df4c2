/*
 * Hosts one cinema's screens inside the inner-activity frame. On create it logs the screen, then
 * either restores the CinemaActivitySession from saved state or fills its cinema from the
 * launching intent. It then titles the page with the cinema name and places a BaseCinemaFragment.
 * The hosted fragments reach the shared session through getSession. Blur and filter-bar calls go
 * to whichever BaseCinemaFragment fills R.id.container, and do nothing if another fragment is
 * there. The session is written back under "session" in onSaveInstanceState.
 */
package com.cytatro.activities_refactor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.fragments_refactor.BaseCinemaFragment;
import com.cytatro.fragments_refactor.CinemaBillboardFragment;
import com.cytatro.fragments_refactor.CinemaDetailFragment;
import com.cytatro.fragments_refactor.SessionsCinemaFragment;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.MovieDialog;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.util.Utils;

public class CinemaActivity extends BaseInnerActivity implements SessionsCinemaFragment.SessionsCinemaActions, CinemaDetailFragment.DetailCinemaActions, CinemaBillboardFragment.CinemaBillboardActions, BaseCinemaFragment.BaseCinemaFragmentActions, MovieDialog.MovieDialogActions {



    /**
     * Shared state that the hosted fragments read and change. It starts with an empty Cinema and
     * the sessions section, and is replaced whole when state is restored.
     */
    private CinemaActivitySession mSession = new CinemaActivitySession();

    public enum SectionCinema {
        SECTION_DETAIL,
        SECTION_BILLBOARD,
        SECTION_SESSIONS
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.getIntance(this).sendScreen("DETALLE_DE_CINE");
        FacebookTracker.trackViewedContent("DETALLE_DE_CINE");

        // On recreation the saved session wins over the intent, so a chosen section or movie
        // survives a rotation. The CINEMA extra is read only on a fresh start; without it the
        // default empty Cinema stays.
        if (savedInstanceState != null) {
            mSession = (CinemaActivitySession) savedInstanceState.getSerializable("session");
        } else {
            if (getIntent().getSerializableExtra("CINEMA") != null) {
                mSession.setCinema((Cinema) getIntent().getExtras().getSerializable("CINEMA"));

            }

        }
        setSectionTitle(mSession.getCinema().getName());
        replaceInnerFragment(BaseCinemaFragment.newInstance(), BaseActivity.AnimType.NONE, false);

        // The availability tutorial is added only when neither it nor the movie-favorite
        // availability tutorial has been shown. commitAllowingStateLoss lets the add go ahead even
        // after state has been saved.
        if (!DataManager.getInstance(this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.AVAILABILITY) && !DataManager.getInstance(this).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.MOVIE_FAV_AVAILABILITY)) {
            getSupportFragmentManager().beginTransaction().add(TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.AVAILABILITY), "tutorial").commitAllowingStateLoss();
        }

    }

    public void changeFilterBarText(FiltersFragment.FilterSelect title) {
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof BaseCinemaFragment) {
            ((BaseCinemaFragment) getSupportFragmentManager().findFragmentById(R.id.container)).changeFilterBarText(title);
        }
    }

    @Override
    public CinemaActivitySession getSession() {
        return mSession;
    }

    @Override
    public void showBlurBackground() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f instanceof BaseCinemaFragment) {
            ((BaseCinemaFragment) f).showBlurryBackground();
        }
    }

    @Override
    public void hideBlurBackground() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        if (f instanceof BaseCinemaFragment) {
            ((BaseCinemaFragment) f).hideBlurryBackground();
        }
    }

    @Override
    public Bitmap getBlurScreen() {
        // Takes a screenshot of the inner activity container and hands it to Utils.blurImage,
        // returning the blurred bitmap to the caller.
        return Utils.blurImage(Utils.screenShot(findViewById(R.id.container_inner_activity)), this, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("session", mSession);
    }

}
