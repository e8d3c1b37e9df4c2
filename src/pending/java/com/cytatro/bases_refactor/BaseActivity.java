/*
 * Every screen extends this class to get consistent transitions and fragment handling. onCreate
 * reads the AnimType that openActivity stored in the launching intent. It keeps that value in
 * mAnimType, which picks the entry transition now and the exit transition when backWithAnimation
 * finishes the screen. onResume and onPause report visibility to CytatroApplication, and
 * replaceInnerFragment checks that flag before committing. Subclasses also get helpers to anchor
 * the container below the toolbar or not, to show and fade out the loading view, and to redraw
 * placed home-screen widgets.
 */
package com.cytatro.bases_refactor;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.util.Utils;
import com.cytatro.widgets.WidgetGridViewActivity;

/**
 * Base for all screens. It applies the entry and exit transitions named by the ANIM_TYPE_KEY
 * extra, reports visibility to CytatroApplication, and swaps fragments in R.id.container.
 */
public class BaseActivity extends AppCompatActivity {

    public static final String ANIM_TYPE_KEY = "ANIM_TYPE_KEY";
    public static final String SESSION_KEY = "SESSION_KEY";
    /**
     * Transition chosen by the launching screen; it is NONE when the intent carried none.
     */
    private AnimType mAnimType;
    /**
     * Held in a field so the confirm button's listener can dismiss the same dialog it belongs to.
     */
    private AlertDialog alertDialog;

    /**
     * Values travel as an intent extra through openActivity, and they also pick fragment
     * animations in replaceInnerFragment.
     */
    public enum AnimType {
        NONE, BOTTOM_TO_TOP, TOP_TO_BOTTOM, LEFT_RIGH, RIGHT_LEFT, FLIP
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fade is set first as the default, and setUpActivityInAnimation may override it for
        // types that have their own transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        mAnimType = AnimType.NONE;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.get(ANIM_TYPE_KEY) != null) {
            // The enum is read back from the extras as the Serializable that openActivity put
            // there.
            mAnimType = (AnimType) bundle.get(ANIM_TYPE_KEY);
        }
        setUpActivityInAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CytatroApplication.activityResumed();
    }

    @Override
    public void onBackPressed() {
        backWithAnimation();
    }

    /**
     * Pops current fragment from back stack, dismisses current activity, or asks to close the application.
     */
    protected void backWithAnimation() {
        //Check if there is any fragment on backstack
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

        //Check if this activity is the root of the task
            if (isTaskRoot()) {

                // At the task root with nothing to pop, leaving would close the app, so a yes/no
                // dialog asks first. Only the yes listener finishes, with a fade.
                alertDialog = Utils.getCustomAlertDialog(this, "", getString(R.string.close_app), getString(R.string.yes), getString(R.string.no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });
                alertDialog.show();

                // The exit transition is applied right after the dialog is shown, before the user
                // answers.
                setUpActivityOutAnimation();
            } else {
                finish();
                setUpActivityOutAnimation();
            }
        //Pop last fragment on the stack
        } else {
            // popBackStack only queues the pop, and MainActivity then refreshes its navigation
            // view.
            getSupportFragmentManager().popBackStack();
            if (this instanceof MainActivity) {
                ((MainActivity) this).refreshNavigationView();
            }
        }
    }

    protected void setTransparentToolbar() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                findViewById(R.id.container)
                .getLayoutParams();
        // An anchor of 0 drops the below-toolbar rule, so the container starts at the top of its
        // parent, under the toolbar.
        params.addRule(RelativeLayout.BELOW, 0);
    }

    protected void setColorPinkToolbar() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                findViewById(R.id.container)
                .getLayoutParams();
        // Re-anchors the container below main_toolbar so the content no longer sits under it.
        params.addRule(RelativeLayout.BELOW, R.id.main_toolbar);
    }

    public void showLoadingView() {
        View loadingView = findViewById(R.id.loadingView);
        if (loadingView != null) {
            // Only a GONE view is shown; an INVISIBLE one is left as it is. Screens without a
            // loadingView are ignored.
            if (loadingView.getVisibility() == View.GONE) {
                loadingView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void replaceInnerFragment(Fragment fragment, Boolean addToBackStack) {
        replaceInnerFragment(fragment, AnimType.NONE, addToBackStack);
    }

    public void replaceInnerFragment(Fragment fragment, AnimType animType, Boolean addToBackStack) {
        // The three-argument form always replaces rather than adds. Its parameter order differs
        // from the four-argument form, with animType before addToBackStack.
        replaceInnerFragment(fragment, addToBackStack, animType, true);
    }

    public void replaceInnerFragment(Fragment fragment, Boolean addToBackstack, AnimType animType, Boolean override) {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // A null animType applies no animation at all, unlike NONE, which fades.
        if (animType != null) {
            switch (animType) {
                case NONE:
                    transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                    break;
                case FLIP:
                    // FLIP sets an activity transition rather than a fragment animation, so the
                    // fragment swap itself is not animated.
                    overridePendingTransition(R.anim.fast_flip_in, R.anim.fast_flip_out);
                    break;
                case BOTTOM_TO_TOP:
                    // The push animations set only enter and pop-exit, so the outgoing fragment
                    // and pop-enter run without animation.
                    transaction.setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out);
                    break;
                case TOP_TO_BOTTOM:
                    transaction.setCustomAnimations(R.anim.fast_push_top_in, 0, 0, R.anim.fast_push_top_out);
                    break;
                case LEFT_RIGH:
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                case RIGHT_LEFT:
                    transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                    break;
            }
        }

        // An existing entry is popped before the new one is pushed, so these calls replace the top
        // of the back stack instead of stacking on it. For example, two calls with addToBackstack
        // true leave one entry, not two.
        if (fm.getBackStackEntryCount() >= 1) {
            fm.popBackStack();
        }
        if (override) {
            // replace removes whatever fragments are in R.id.container, while add layers the new
            // one over them.
            transaction.replace(R.id.container, fragment);
        } else {
            transaction.add(R.id.container, fragment);
        }
        if (addToBackstack) {
            transaction.addToBackStack(null);
        }
        // When CytatroApplication reports not visible, the transaction is never committed and the
        // fragment is dropped, though the pop above was already queued. commitAllowingStateLoss
        // lets the commit go through even after state has been saved.
        if (CytatroApplication.isActivityVisible()) {
            transaction.commitAllowingStateLoss();
        }
    }

    public void openActivity(Intent intent, AnimType animType) {
        if (animType != null) {
            // Stored as a Serializable extra that the next BaseActivity's onCreate reads back into
            // mAnimType. With a null type the next screen falls back to NONE.
            intent.putExtra(ANIM_TYPE_KEY, animType);
        }
        startActivity(intent);
    }

    /**
     * This method chooses how this activity appears onscreen depending on the AnimType that has been set on the
     * Intent that opened it. For NONE no additional transition is applied.
     */
    private void setUpActivityInAnimation() {
        // TOP_TO_BOTTOM has no case here, so it keeps the default fade from onCreate.
        // BOTTOM_TO_TOP shares the RIGHT_LEFT slide.
        switch (mAnimType) {
            case NONE:
                break;
            case FLIP:
                overridePendingTransition(R.anim.fast_flip_in, R.anim.fast_flip_out);
                break;
            case BOTTOM_TO_TOP:
            case RIGHT_LEFT:
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case LEFT_RIGH:
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    /**
     * This method chooses the way the activity will be dismissed (How the previous activity will appear onscreen after the
     * current activity has been dismissed). This depends on the AnimType we've set on the before activity Intent.
     * If none has been set, the default is ANIM_TYPE_NONE
     */
    private void setUpActivityOutAnimation() {
        // The out transition mirrors the in one: LEFT_RIGH enters with slide_in_right but leaves
        // with slide_in_left. TOP_TO_BOTTOM has no case and gets no override.
        if (mAnimType == null)
            mAnimType = AnimType.NONE;
        switch (mAnimType) {
            case NONE:
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case FLIP:
                overridePendingTransition(R.anim.fast_flip_in, R.anim.fast_flip_out);
                break;
            case BOTTOM_TO_TOP:
                overridePendingTransition(R.anim.fast_push_bottom_in, R.anim.fast_push_bottom_out);
                break;
            case LEFT_RIGH:
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                break;
            case RIGHT_LEFT:
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    public void replaceInnerFragmentFullFilter(Fragment fragment, Boolean addToBackstack, Boolean override) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The filter container always uses the bottom push. Unlike replaceInnerFragment, this
        // method does not pop first or check visibility. It uses a plain commit, which throws if
        // state has already been saved.
        transaction.setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out);
        if (override) {
            transaction.replace(R.id.container_filter, fragment);
        } else {
            transaction.add(R.id.container_filter, fragment);
        }
        if (addToBackstack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void dismissLoadingView() {
        final View loadingView = findViewById(R.id.loadingView);
        if (loadingView != null) {
            if (loadingView.getVisibility() != View.GONE) {
                // The fade-out starts after 200 ms, and the view becomes GONE only in
                // onAnimationEnd, so it stays on screen while fading.
                Animation fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
                fadeInAnimation.setStartOffset(200L);
                fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        loadingView.setVisibility(View.GONE);
                    }
                });
                loadingView.startAnimation(fadeInAnimation);
            }
        }
    }

    public void updateAllWidgets() {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        ComponentName thisWidget = new ComponentName(this, WidgetGridViewActivity.class);
        // Ids of every placed widget of this provider; when none are placed, nothing is redrawn.
        int appWidgetIds[] = appWidgetManager.getAppWidgetIds(thisWidget);
        if (appWidgetIds.length > 0) {
            // The provider is instantiated directly and its onUpdate called, so the widgets
            // refresh immediately without a broadcast.
            WidgetGridViewActivity widget = new WidgetGridViewActivity();
            widget.onUpdate(this, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume so the visibility flag is cleared whenever a screen pauses.
        CytatroApplication.activityPaused();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
