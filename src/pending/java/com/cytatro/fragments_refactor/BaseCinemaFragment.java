/*
 * Shows one cinema as a ViewPager whose pages 0, 1 and 2 (billboard, sessions, info) come from
 * CinemaPagerContentAdapter. Three radio buttons move the pager, and a page listener keeps the
 * checked button and the filter label in step with the page on screen. A header shows the current
 * area name, and the filter bar shows the label and icon of the cinema filter stored in
 * DataManager. The host activity must implement BaseCinemaFragmentActions, because onCreateView
 * casts it to that type. The BlurrInterface methods fade a dark overlay container in and out, and
 * they share one Handler that runs a delayed hide which a later show cancels.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.activities_refactor.CinemaActivitySession;
import com.cytatro.adapters.CinemaPagerContentAdapter;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.interfaces.BlurrInterface;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

public class BaseCinemaFragment extends BaseFragment implements BlurrInterface {

    public FrameLayout mBackgroundContainer;
    /**
     * Host activity, cast in onCreateView; that cast throws ClassCastException if the activity
     * does not implement BaseCinemaFragmentActions.
     */
    private BaseCinemaFragmentActions mListener;
    private View mView;
    private ViewPager mViewPagerContent;
    /**
     * Filter label row, visible only while page 0 (billboard) is current.
     */
    private LinearLayout containerFilterLabel;
    public ImageView mOverlay;
    /**
     * Holds the delayed hide that hideBlurryBackground posts; showBlurryBackground clears it.
     */
    private final Handler mHideHandler = new Handler();


    public BaseCinemaFragment() {
    }

    public static BaseCinemaFragment newInstance() {
        return new BaseCinemaFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.base_cinema_pager_fragment, container, false);
        mListener = (BaseCinemaFragmentActions) getActivity();
        mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
        containerFilterLabel = (LinearLayout) mView.findViewById(R.id.container_filter_label);
        mOverlay = (ImageView) mView.findViewById(R.id.overlay);

        // The pager and its adapter are set up for every new view. The sessions
        // page (index 1) is chosen as the start page only the first time this instance
        // creates its view.
        boolean firstView = mViewPagerContent == null;
        mViewPagerContent = (ViewPager) mView.findViewById(R.id.view_pager);
        setAdapterViewPager();
        if (firstView) {
            mViewPagerContent.setCurrentItem(1);
        }
        // setupView must run after mViewPagerContent is assigned, since it adds the page listener
        // to that pager. It also needs mView, because it looks up the header and buttons there.
        setupView();


        return mView;
    }

    private void setAdapterViewPager() {
        mViewPagerContent.setAdapter(new CinemaPagerContentAdapter(getFragmentManager()));
    }

    /**
     * Sets the uppercased name of DataManager's current area and wires each radio button to an
     * analytics call plus a page jump. It runs once per created view, so each new pager gets its
     * own listeners.
     */
    private void setupView() {
        ((TextView) mView.findViewById(R.id.txt_name_zone)).setText(DataManager.getInstance(mContext).getCurrentArea().getName().toUpperCase());


        // Only moves the pager; the radio check and the filter label are then updated by the page
        // listener through changeStatusBar.
        mView.findViewById(R.id.button_billboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openBillboardForCinema();
                mViewPagerContent.setCurrentItem(0);
            }
        });

        mView.findViewById(R.id.button_sessions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openHorariosForCinema();
                mViewPagerContent.setCurrentItem(1);
            }
        });

        mView.findViewById(R.id.button_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).openInfoForCinema();
                mViewPagerContent.setCurrentItem(2);
            }
        });

        // onPageScrolled reports the leftmost visible page while dragging and settling. For
        // example, swiping from page 1 toward page 0 reports position 0 at once, so the billboard
        // button is checked and the filter label shows before the swipe ends.
        mViewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                changeStatusBar(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Saves the section on the activity's session before moving the pager: billboard goes to 0,
     * sessions to 1 and detail to 2. A section with no case here only updates the session.
     */
    private void openSection(CinemaActivity.SectionCinema section) {
        mListener.getSession().setCurrentSection(section);
        switch (section) {
            case SECTION_BILLBOARD:
                mViewPagerContent.setCurrentItem(0);
                break;
            case SECTION_SESSIONS:
                mViewPagerContent.setCurrentItem(1);
                break;
            case SECTION_DETAIL:
                mViewPagerContent.setCurrentItem(2);
                break;
        }
    }

    /**
     * Positions outside 0–2 change nothing. On pages 1 and 2 the label is INVISIBLE rather than
     * GONE, so it keeps its space in the layout.
     */
    private void changeStatusBar(int position) {
        switch (position) {
            case 0:
                containerFilterLabel.setVisibility(View.VISIBLE);
                ((RadioButton) mView.findViewById(R.id.button_billboard)).setChecked(true);
                break;
            case 1:
                containerFilterLabel.setVisibility(View.INVISIBLE);
                ((RadioButton) mView.findViewById(R.id.button_sessions)).setChecked(true);
                break;
            case 2:

                containerFilterLabel.setVisibility(View.INVISIBLE);
                ((RadioButton) mView.findViewById(R.id.button_info)).setChecked(true);
                break;
        }
    }

    /**
     * Refreshes the filter bar from the filter stored in DataManager by calling
     * setDataFilterSelected.
     */
    public void changeFilterBarText(FiltersFragment.FilterSelect title) {

        setDataFilterSelected();

    }

    private void setDataFilterSelected() {

        String type;
        type = DataManager.getInstance(mContext).getCinemaFilterSelected();
        String defaultIcon = "//static.movies-app.example/assets/img/apps/icons/digital.png";
        ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel(type, mContext));
        if(!type.equals("")) {
            if (!type.equals("all")) {
                // When getIcon returns the type itself, it is treated as having no mapped icon, so
                // the default icon is used instead.
                if (!type.equals(Utils.getIcon(type, mContext))) {

                    // An icon address that does not contain "http" gets an "http:" prefix, which
                    // turns a scheme-relative "//host/path" into a loadable URL; any value that
                    // already contains "http" is used as is.
                    new GlideUtils(mContext).loadImage(Utils.getIcon(type, mContext).contains("http") ?
                                    Utils.getIcon(type, mContext) : "http:" + Utils.getIcon(type, mContext),
                            (ImageView) mView.findViewById(R.id.img_filter_selected));
                } else {
                    // defaultIcon has no scheme, so this branch always adds the "http:" prefix.
                    new GlideUtils(mContext).loadImage(defaultIcon.contains("http") ?
                                    defaultIcon : "http:" + defaultIcon,
                            (ImageView) mView.findViewById(R.id.img_filter_selected));
                }
            } else {
                ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
                ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel("TODAS LAS PELÍCULAS", mContext));
            }
        }else{
            ((ImageView) mView.findViewById(R.id.img_filter_selected)).setImageResource(R.drawable.todos);
            ((TextView) mView.findViewById(R.id.title_filter_selected)).setText(Utils.getLabel("TODAS LAS PELÍCULAS", mContext));
        }
    }
    /**
     * ########################################################
     * implements BlurrInterface
     * ########################################################
     */

    @Override
    public void showBlurryBackground() {
        // Drops a pending hide, so a quick hide followed by a show does not leave the container
        // invisible once the old delay ends.
        mHideHandler.removeCallbacksAndMessages(null);
        mOverlay.setBackgroundResource(R.color.black_transparent_dark);
        AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
        alphaAnim.setDuration(200);
        alphaAnim.setFillAfter(true);
        // The fade-in waits 200 ms and then runs for 200 ms, so the overlay is fully shown about
        // 400 ms after the call. fillAfter keeps alpha at 1 afterwards.
        alphaAnim.setStartOffset(200);
        mBackgroundContainer.startAnimation(alphaAnim);
        mBackgroundContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlurryBackground() {
        AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
        alphaAnim.setDuration(300);
        alphaAnim.setFillAfter(true);
        mBackgroundContainer.startAnimation(alphaAnim);
        // The container turns INVISIBLE 500 ms after the 300 ms fade-out starts, which is 200 ms
        // after the fade ends. fillAfter holds alpha 0 during that gap.
        mHideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBackgroundContainer.setVisibility(View.INVISIBLE);
            }
        }, 500);
    }

    /**
     * ########################################################
     * Interface: Acciones con la actividad
     * ########################################################
     */
    public interface BaseCinemaFragmentActions {
        /**
         * Gives the session whose current section openSection records.
         */
        CinemaActivitySession getSession();
    }
}
