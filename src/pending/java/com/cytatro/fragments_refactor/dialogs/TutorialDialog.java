/*
 * Draws a tutorial overlay that darkens the screen except for a window around one highlighted
 * view. It points a hand image at that window and shows a title, description and icon for the
 * given TutorialTypes value. A host activity that implements TutorialActions is captured in
 * onAttach, and onCreateView asks it for the view to highlight. setDimens turns that view's screen
 * position and size into coordXY and the window size. onViewCreated then runs setViews, which
 * reads those fields to size the dark strips and place the hand and description. setTexts follows
 * and fills in the text for the type.
 */
package com.cytatro.fragments_refactor.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.util.Utils;

public class TutorialDialog extends BaseFragment {

    private View mView;
    TutorialActions mListener;
    /**
     * Extra pixels added around the window. Half of it, 20 px, is taken off the top and left
     * strips, so the window starts 20 px before the target on each axis.
     */
    private static int PIXELS_FOR_MARGIN = 40;
    /**
     * Size in dp of the MENU window, and of the extra height added for LOCATION.
     */
    private static int SIZE_CIRCLE_DEFAULT = 60;
    private BaseDialogFragment.TutorialTypes mType;
    /**
     * Top-left screen position of the window as adjusted by setDimens; it stays (0, 0) when no
     * view is highlighted.
     */
    int[] coordXY = {0, 0};
    float heightTransparentView;
    float widthTransparentView;
    LinearLayout transparentBackgroundView;
    ImageView handRight;

    public static TutorialDialog newInstance(BaseDialogFragment.TutorialTypes type) {
        Bundle args = new Bundle();
        TutorialDialog fragment = new TutorialDialog();
        args.putSerializable("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // setTexts switches on mType, which throws NullPointerException on a null enum, so the
            // fragment must be built through newInstance.
            mType = (BaseDialogFragment.TutorialTypes) getArguments().getSerializable("TYPE");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement TutorialActions leaves mListener null, and setDimens
            // then hides the window and the hand.
            if (context instanceof TutorialActions) {
                mListener = (TutorialActions) context;
            }
        } catch (ClassCastException e) {
            Log.e("ERROR_TUTORIAL:", e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.tutorial_fragment, container, false);
        transparentBackgroundView = (LinearLayout) mView.findViewById(R.id.container_background_transparent);
        handRight = (ImageView) mView.findViewById(R.id.hand_right);
        // Runs after onAttach has set mListener, and after the two views are looked up, because
        // the no-target branch hides them.
        setDimens();
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setViews relies on the fields setDimens already filled during onCreateView.
        setViews();
        setTexts();
        super.onViewCreated(view, savedInstanceState);
    }

    private void setDimens() {
        View view = null;
        if (mListener != null) {
            view = mListener.getHighlightedView(mType);
        }
        if (view != null) {
            // Fills coordXY with the target's top-left corner in screen pixels. The window starts
            // at the target's own size before the type reshapes it.
            view.getLocationOnScreen(coordXY);
            heightTransparentView = view.getHeight();
            widthTransparentView = view.getWidth();
            // Types not listed here keep the target's own position and size.
            switch (mType) {
                case LONG_PRESS:
                    // LONG_PRESS ignores the target's size. Its window is a fixed 150 dp square,
                    // shifted 20 dp right and 20 dp down from the target's corner.
                    coordXY[0] = coordXY[0] + Utils.convertDpToPixel(20, getActivity().getBaseContext());
                    coordXY[1] = coordXY[1] + Utils.convertDpToPixel(20, getActivity().getBaseContext());
                    heightTransparentView = Utils.convertDpToPixel(150, getActivity().getBaseContext());
                    widthTransparentView = Utils.convertDpToPixel(150, getActivity().getBaseContext());
                    break;
                case MENU:
                    // MENU uses a fixed 60 dp square at the target's corner.
                    heightTransparentView = Utils.convertDpToPixel(SIZE_CIRCLE_DEFAULT, getActivity().getBaseContext());
                    widthTransparentView = Utils.convertDpToPixel(SIZE_CIRCLE_DEFAULT, getActivity().getBaseContext());
                    break;
                case LOCATION:
                    // LOCATION keeps the target's width, grows the height by 60 dp and moves the
                    // top up by half that amount. Example: if 60 dp is 120 px, a target at y 500
                    // with height 80 gives y 440 and height 200.
                    coordXY[1] = coordXY[1] - (Utils.convertDpToPixel(SIZE_CIRCLE_DEFAULT, getActivity().getBaseContext()) / 2);
                    heightTransparentView = heightTransparentView + Utils.convertDpToPixel(SIZE_CIRCLE_DEFAULT, getActivity().getBaseContext());
                    break;
            }

            // The 40 px margin is added to the width only if the result stays narrower than the
            // screen. Example: width 200 on a 1080 px screen becomes 240.
            if (widthTransparentView + PIXELS_FOR_MARGIN < Utils.getWidthScreen(getContext())) {
                widthTransparentView = widthTransparentView + PIXELS_FOR_MARGIN;
            }
            // Subtracts the status bar height, so y is measured from below the status bar, as the
            // strip heights in setViews expect.
            coordXY[1] = coordXY[1] - Utils.getStatusBarHeight(getContext());
        } else {
            // With no target, the window and hand are hidden, and coordXY and both sizes keep
            // their zero defaults.
            transparentBackgroundView.setVisibility(View.GONE);
            handRight.setVisibility(View.GONE);
        }
    }

    private void setViews() {
        // Top dark strip with height coordXY[1] - 20 px, ending 20 px above the target. Example: y
        // 440 gives a 420 px strip.
        View v = new View(getContext());
        v.setBackgroundColor(getResources().getColor(R.color.black_transparent_tutorial));
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, coordXY[1] - PIXELS_FOR_MARGIN / 2));
        ((RelativeLayout) mView.findViewById(R.id.container_extra_screen_top)).addView(v);

        // Left dark strip with width coordXY[0] - 20 px. Its height is the window height plus 40
        // px, so it spans the margin above and below.
        v = new View(getContext());
        v.setBackgroundColor(getResources().getColor(R.color.black_transparent_tutorial));
        v.setLayoutParams(new LinearLayout.LayoutParams(coordXY[0] - PIXELS_FOR_MARGIN / 2, (int) heightTransparentView + PIXELS_FOR_MARGIN));
        ((RelativeLayout) mView.findViewById(R.id.container_extra_screen_left)).addView(v);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) transparentBackgroundView.getLayoutParams();
        // The transparent window is placed below the top strip and right of the left strip, so its
        // position follows from the strip sizes, not from coordinates.
        params.addRule(RelativeLayout.BELOW, R.id.container_extra_screen_top);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.container_extra_screen_left);
        transparentBackgroundView.setLayoutParams(params);

        // The circle takes the window width and the window height plus 40 px. Both values are
        // written into its existing LayoutParams.
        mView.findViewById(R.id.circle_transparent).requestLayout();
        mView.findViewById(R.id.circle_transparent).getLayoutParams().width = (int) widthTransparentView;
        mView.findViewById(R.id.circle_transparent).getLayoutParams().height = (int) heightTransparentView + PIXELS_FOR_MARGIN;

        RelativeLayout.LayoutParams paramsImageHand = (RelativeLayout.LayoutParams) handRight.getLayoutParams();

        // On the right half of the screen, the hand's left margin is half the window width left of
        // x. On the left half, it is half the width to the right and the hand is rotated -60
        // degrees. Example: x 800 on a 1080 px screen with a 240 px window gives a margin of 680.
        if (coordXY[0] >= Utils.getWidthScreen(mContext) / 2) {
            paramsImageHand.leftMargin = (int) (coordXY[0] - widthTransparentView * 0.5);
        } else {
            paramsImageHand.leftMargin = (int) (coordXY[0] + widthTransparentView * 0.5);
            handRight.setRotation(-60);
        }
        handRight.setLayoutParams(paramsImageHand);

        RelativeLayout.LayoutParams paramsContainerDescription = (RelativeLayout.LayoutParams) mView.findViewById(R.id.container_description).getLayoutParams();

        // When the window sits in the lower half, the description is detached from the bottom and
        // placed above the window; addRule with 0 removes ALIGN_PARENT_BOTTOM.
        if (coordXY[1] >= Utils.getHeightSizeScree(mContext) / 2) {
            paramsContainerDescription.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            paramsContainerDescription.addRule(RelativeLayout.ABOVE, R.id.container_background_transparent);
            mView.findViewById(R.id.container_description).setLayoutParams(paramsContainerDescription);
        }
    }

    private void setTexts() {
        // Every listed type sets a title and a description; LONG_PRESS and AVAILABILITY leave
        // iconResource at 0.
        String title = "";
        String description = "";
        int iconResource = 0;
        switch (mType) {
            case LONG_PRESS:
                title = getString(R.string.title_longpress);
                description = getString(R.string.description_longpress);
                break;
            case MENU:
                title = getString(R.string.title_menu);
                description = getString(R.string.description_menu);
                iconResource = R.drawable.menu;
                break;
            case LOCATION:
                title = getString(R.string.location_title);
                description = getString(R.string.location_description);
                iconResource = R.drawable.ubicacion;
                break;
            case MOVIE_FAV:
                title = getString(R.string.movie_fav_title);
                description = getString(R.string.movie_fav_description);
                iconResource = R.drawable.fav_item;
                break;
            case NOW:
                title = getString(R.string.title_now);
                description = getString(R.string.description_now);
                iconResource = R.drawable.now_icon;
                break;
            case FILTER:
                title = getString(R.string.title_filter);
                description = getString(R.string.description_filter);
                iconResource = R.drawable.filtro_icon;
                break;
            case IE:
                title = getString(R.string.title_ie);
                description = getString(R.string.description_ie);
                iconResource = R.drawable.crow_white_2;
                break;
            case NOW_SETTINGS:
                title = getString(R.string.title_now_settings);
                description = getString(R.string.description_now_settins);
                iconResource = R.drawable.settings_drawer;
                break;
            case MOVIE_SCHEDULE:
                title = getString(R.string.title_schedule_movie);
                description = getString(R.string.description_schedule_movie);
                iconResource = R.drawable.clock;
                break;
            case CINEMAS_FAV:
                title = getString(R.string.title_cinema_fav);
                description = getString(R.string.description_cinema_fav);
                iconResource = R.drawable.cine_notification;
                break;
            case MOVIE_SEEN:
                title = getString(R.string.title_movie_seen);
                description = getString(R.string.description_movie_seen);
                iconResource = R.drawable.eye_white;
                break;
            case NEWS:
                title = getString(R.string.title_news);
                description = getString(R.string.description_news);
                iconResource = R.drawable.novedades;
                break;
            case PROMOS:
                title = getString(R.string.title_promos);
                description = getString(R.string.description_promos);
                iconResource = R.drawable.promociones;
                break;
            case IE_NUMBER:
                title = getString(R.string.title_ie_number);
                description = getString(R.string.description_ie_number);
                iconResource = R.drawable.crow_white;
                break;
            case AVAILABILITY:
                title = getString(R.string.title_availabiity);
                description = getString(R.string.description_availabiity);
                // AVAILABILITY shows container_availability instead of a highlight, hiding the
                // window and the hand that setViews placed.
                mView.findViewById(R.id.container_availability).setVisibility(View.VISIBLE);
                transparentBackgroundView.setVisibility(View.GONE);
                handRight.setVisibility(View.GONE);
                break;
        }
        ((TextView) mView.findViewById(R.id.title_tutorial)).setText(title);
        ((TextView) mView.findViewById(R.id.description_tutorial)).setText(description);
        ((ImageView) mView.findViewById(R.id.icon_tutorial)).setImageResource(iconResource);
    }

    /**
     * The host activity implements this to return the view a tutorial type should highlight, or
     * null to show the text without a window.
     */
    public interface TutorialActions {
        View getHighlightedView(BaseDialogFragment.TutorialTypes type);
    }
}
