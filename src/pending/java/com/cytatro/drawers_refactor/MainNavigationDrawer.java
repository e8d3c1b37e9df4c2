/*
 * Navigation drawer for the main screen: it binds the menu rows from the layout, shows the
 * signed-in user, and turns each row tap into a Section passed to openSection. openSection picks
 * the fragment for that Section, asks the base activity to swap it into the content area,
 * highlights the matching row through refreshViewDrawer and closes the drawer. The current user is
 * cached in mUser and re-read in onResume. setUserInfo and logOut work as a pair: a user that is
 * no longer flagged as newly logged in triggers logOut, whose background cleanup ends by calling
 * setUserInfo(null) and returning to the billboard. The hosting activity must implement
 * MainNavigationDrawerActions, since logOut casts it to that interface.
 */
package com.cytatro.drawers_refactor;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseDrawerFragment;
import com.cytatro.beans.Area;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.MovieFav;
import com.cytatro.beans.MovieWidget;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.AreasSelectorFragment;
import com.cytatro.fragments_refactor.BillboardFragment;
import com.cytatro.fragments_refactor.BillboardFragmentAPIsLower;
import com.cytatro.fragments_refactor.BillboardPagerFragment;
import com.cytatro.fragments_refactor.CinemasFragment;
import com.cytatro.fragments_refactor.LoginFragment;
import com.cytatro.fragments_refactor.MoviesComingFragment;
import com.cytatro.fragments_refactor.MoviesFavoritesFragment;
import com.cytatro.fragments_refactor.NewsFragment;
import com.cytatro.fragments_refactor.NotificationsFragment;
import com.cytatro.fragments_refactor.NowFragment;
import com.cytatro.fragments_refactor.PromosFragment;
import com.cytatro.fragments_refactor.SettingsFragment;
import com.cytatro.fragments_refactor.UserMenuFragment;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

public class MainNavigationDrawer extends BaseDrawerFragment{

    private LinearLayout mProfileItem;
    private LinearLayout mNowItem;
    private LinearLayout mNewsItem;
    private LinearLayout mComingItem;
    private LinearLayout mAreaSelector;
    private LinearLayout mSettingsSelector;
    private LinearLayout mMyMoviesSelector;
    private LinearLayout mPromotionsItem;
    private RelativeLayout mNotificationsItem;
    private LinearLayout mBillboardItem;
    private LinearLayout mCinemasItem;

    private TextView mSelectorAreaTitle;
    /**
     * Kept in a field so the confirm button's listener, created before the dialog exists, can
     * dismiss the same dialog.
     */
    private AlertDialog alertDialog;
    private View mView;
    private TextView txt_userName;
    private TextView txt_userLastName;
    /**
     * Filled in onResume and, if still null, in logOut; it is not cleared when the user logs out.
     */
    private User mUser;
    /**
     * Last section passed to refreshViewDrawer; starts as BILLBOARD, so that row is treated as
     * selected before any tap.
     */
    public Section mSelectedSection = Section.BILLBOARD;

    private ImageView imgAvatar;

    /**
     * One value per drawer row; openSection and refreshViewDrawer both switch over all eleven
     * values.
     */
    public enum Section {
        CINEMAS,
        BILLBOARD,
        PROFILE,
        NOTIFICATIONS,
        PROMOTIONS,
        NEWS,
        AREA,
        COMING,
        SETTINGS,
        MY_MOVIES,
        NOW
    }

    /**
     * @param inflater layoutInflater
     * @param container views container to inflate
     * @param savedInstanceState bundle with the instance state
     * @return a view already initialized
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Every row must be looked up here, before onViewCreated attaches listeners and before
        // refreshViewDrawer sets backgrounds, because both dereference these fields.
        mView = inflater.inflate(R.layout.main_drawer_fragment, container, false);
        mProfileItem = (LinearLayout) mView.findViewById(R.id.profile_item);
        mBillboardItem = (LinearLayout) mView.findViewById(R.id.billboard_item);
        mCinemasItem = (LinearLayout) mView.findViewById(R.id.cinemas_item);
        mSelectorAreaTitle = (TextView) mView.findViewById(R.id.selector_area_item);
        mAreaSelector = (LinearLayout) mView.findViewById(R.id.content_area);
        mPromotionsItem = (LinearLayout) mView.findViewById(R.id.promotions_item);
        mNewsItem = (LinearLayout) mView.findViewById(R.id.news_item);
        mComingItem = (LinearLayout) mView.findViewById(R.id.comings_item);
        mNotificationsItem = (RelativeLayout) mView.findViewById(R.id.messages_item);
        mSettingsSelector = (LinearLayout) mView.findViewById(R.id.settings_item);
        mMyMoviesSelector = (LinearLayout) mView.findViewById(R.id.my_movies_item);
        mNowItem = (LinearLayout) mView.findViewById(R.id.now_item);
        imgAvatar = (ImageView) mView.findViewById(R.id.img_profile);
        txt_userName = (TextView) mView.findViewById(R.id.user_name);
        txt_userLastName = (TextView) mView.findViewById(R.id.user_last_name);

        // Area name
        Area area = DataManager.getInstance(mContext).getCurrentArea();
        // With no stored area the title keeps the text from the layout.
        if (area != null) {
            setNameArea(area);
        }

        setLabelsNewView();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that a login or logout made in another screen shows up in the
        // header and the log-out row text.
        mUser = User.getCurentUser();
        setUserInfo(mUser);

        // Is new label
        if (!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.DRAWER_NEW_NOW)) {
            mView.findViewById(R.id.new_label_now).setVisibility(View.VISIBLE);
        } else {
            mView.findViewById(R.id.new_label_now).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty listener makes the drawer root clickable, so taps on empty parts of the drawer
        // are consumed by it instead of reaching the content underneath.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // No analytics event here because openSection sends MENU_LOGIN or MENU_PROFILE depending
        // on whether a user is signed in.
        mProfileItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSection(Section.PROFILE);
            }
        });

        mBillboardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_BILLBOARD");
                openSection(Section.BILLBOARD);
            }
        });

        mCinemasItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_CINEMAS");
                openSection(Section.CINEMAS);
            }
        });

        // Tapping the area title opens the area picker, but refreshViewDrawer highlights the
        // surrounding mAreaSelector container.
        mSelectorAreaTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_AREAS");
                openSection(Section.AREA);
            }
        });

        mNewsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_NEWS");
                openSection(Section.NEWS);
            }
        });

        mPromotionsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_PROMOTIONS");
                openSection(Section.PROMOTIONS);
            }
        });

        mNotificationsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_MESSAGES");
                openSection(Section.NOTIFICATIONS);
            }
        });

        mComingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_UPCOMING_MOVIES");
                openSection(Section.COMING);
            }
        });

        mSettingsSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens first, then the stored label status for this row is updated
                // and the labels are redrawn, and the analytics event is sent last.
                openSection(Section.SETTINGS);

                // Set label off
                DataManager.getInstance(mContext).setLabelDrawerSettingsStatus();
                setLabelsNewView();

                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_SETTINGS");
            }
        });

        mNowItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_NOW");
                openSection(Section.NOW);
            }
        });

        mMyMoviesSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSection(Section.MY_MOVIES);

                // set label off
                DataManager.getInstance(mContext).setLabelDrawerFavsStatus();
                setLabelsNewView();

                AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_MY_MOVIES");
            }
        });

        // The same row serves as log out and log in: setUserInfo swaps its text, and with nobody
        // signed in the tap opens PROFILE, which openSection turns into the login screen.
        mView.findViewById(R.id.content_log_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.getCurentUser() != null) {
                    AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_LOGOUT");
                    userLogout();
                } else {
                    openSection(Section.PROFILE);
                }
            }
        });
    }

    public void setNameArea(Area area) {
        mSelectorAreaTitle.setText(area.getName());
    }

    /**
     * With a user, the header is filled only while DataManager reports a newly logged-in user;
     * otherwise the session is ended through logOut. A null user hides the profile row and
     * relabels the last row as login, which is the state logOut leaves behind.
     */
    public void setUserInfo(User user) {
        if(user != null) {
            boolean isNewUser = DataManager.getInstance(mContext).isNewUserLoggedIn();
            if (isNewUser) {
                mProfileItem.setVisibility(View.VISIBLE);
                txt_userName.setText(user.getFirst_name());
                txt_userLastName.setText(user.getLast_name());
                txt_userLastName.setVisibility(View.VISIBLE);
                String url = user.getAvatar();
                // The avatar URL is loaded as a rounded image only when it contains the
                // static.media.example host; an empty URL or any other host falls back to the
                // small app logo.
                if (!url.isEmpty()) {
                    if (url.contains("static.media.example")) {
                        new GlideUtils(mContext).displayRoundedImage(url, imgAvatar);
                    } else {
                        imgAvatar.setImageResource(R.drawable.cytatro_logo_small);
                    }
                } else {
                    imgAvatar.setImageResource(R.drawable.cytatro_logo_small);
                }
                ((TextView) mView.findViewById(R.id.log_out)).setText(getString(R.string.log_out));
            } else {
                // logOut finishes by calling setUserInfo(null), which takes the null branch below,
                // so this does not loop.
                logOut();
            }
        } else {
            mProfileItem.setVisibility(View.GONE);
            ((TextView) mView.findViewById(R.id.log_out)).setText(getString(R.string.login));
        }
    }

    /**
     * Writes the unread notification count from DataManager into the badge as plain decimal text,
     * for example 3 becomes "3".
     */
    public void setCountNotificationsReaded() {
        ((TextView) mView.findViewById(R.id.count_notification_not_readed)).setText(String.valueOf(
                DataManager.getInstance(mContext).getNotificationsNotReadedCount()));
    }

    public void setLabelsNewView() {
    }

    // Asks for confirmation before logging out
    private void userLogout() {
        // Only the affirmative button gets a listener here; the negative button's handling is left
        // to Utils.getCustomAlertDialog.
        alertDialog = Utils.getCustomAlertDialog(
                mContext,
                getString(R.string.close_session_dialog_title),
                getString(R.string.close_session_dialog_message),
                getString(R.string.yes),
                getString(R.string.no),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // logOut returns after starting its background task, so the drawer closes
                        // and the dialog is dismissed before the user data is actually removed.
                        logOut();
                        closeDrawer();

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });

        alertDialog.show();
    }

    /**
     * Removes the signed-in user's stored data off the main thread, then on the main thread resets
     * the header, shows the billboard and tells the activity the user is gone.
     */
    public void logOut() {
        // Fills the cache if onResume has not run yet, but mUser is not read again later in this
        // method.
        if (mUser == null) {
            mUser = User.getCurentUser();
        }

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                /** Delete all user data */
                User.cleanUserData(mContext);
                Cinema.cleanCinemasFavorites(mContext);
                MovieWidget.deleteAll();
                MovieFav.cleanMoviesFavorites();
                // Widgets are refreshed after favourites and widget movies are deleted, so they
                // redraw without the removed entries.
                getBaseActivity().updateAllWidgets();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Runs on the main thread, which is needed because setUserInfo changes views.
                setUserInfo(null);

                // Return to the billboard
                getBaseActivity()
                        .replaceInnerFragment(Utils.checkAPILower() ?
                                        BillboardFragment.newInstance() : BillboardFragmentAPIsLower.newInstance(),
                                false);

                ((MainNavigationDrawerActions)getActivity()).updateUserInfo(null);
            }
        }.execute();
    }

    /**
     * Function to start open sections by user.
     *
     * @param section Section value that representing the selected section
     */
    public void openSection(Section section) {

        Boolean isBackStackEnable = false;
        Fragment fragment = null;

        // Every section except BILLBOARD is added to the back stack, so Back from any of them
        // returns to the previous content while the billboard stays the root.
        switch (section) {
            case CINEMAS: {
                isBackStackEnable = true;
                fragment = new CinemasFragment();
                break;
            }
            // The choice between LoginFragment and UserMenuFragment is made on every tap, so the
            // same row shows login when signed out and the user menu when signed in.
            case PROFILE: {
                isBackStackEnable = true;

                if (User.getCurentUser() == null) {
                    AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_LOGIN");
                    fragment = new LoginFragment();
                } else {
                    AnalyticsManager.getIntance(mContext).selectSectionMenuTracker("MENU_PROFILE");
                    fragment = new UserMenuFragment();
                }
                break;
            }
            case BILLBOARD: {
                isBackStackEnable = false;

                // The stored last mode picks the layout: exactly "billboard" gives the single
                // billboard fragment, and any other value gives the pager version.
                boolean isBillboardMode = DataManager.getInstance(mContext).getLastMode().equals("billboard");
                if (isBillboardMode) {
                    fragment = Utils.checkAPILower() ?
                            BillboardFragment.newInstance() : BillboardFragmentAPIsLower.newInstance();
                } else {
                    fragment = BillboardPagerFragment.newInstance();
                }
                break;
            }
            case NOTIFICATIONS: {
                isBackStackEnable = true;
                fragment = new NotificationsFragment();
                break;
            }
            case NEWS: {
                isBackStackEnable = true;
                fragment = new NewsFragment();
                break;
            }
            case PROMOTIONS: {
                isBackStackEnable = true;
                fragment = new PromosFragment();
                break;
            }
            case AREA: {
                isBackStackEnable = true;
                fragment = AreasSelectorFragment.newInstance(false);
                break;
            }
            case COMING: {
                isBackStackEnable = true;
                fragment = new MoviesComingFragment();
                break;
            }
            case SETTINGS: {
                isBackStackEnable = true;
                fragment = SettingsFragment.newInstance();
                break;
            }
            case MY_MOVIES: {
                isBackStackEnable = true;
                fragment = MoviesFavoritesFragment.newInstance();
                break;
            }
            case NOW : {
                isBackStackEnable = true;
                fragment = NowFragment.newInstance();
                break;
            }
        }

        // Every case above assigns a fragment, so for any Section value the content is swapped and
        // the row highlighted together.
        if (fragment != null) {
            getBaseActivity().replaceInnerFragment(fragment, isBackStackEnable);
            refreshViewDrawer(section);
        }

        // The drawer is closed even when no fragment was chosen.
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * Clears the highlight on all eleven rows and then sets the selected background on exactly
     * one, so at most one row is ever marked.
     */
    public void refreshViewDrawer(Section section) {
        mSelectedSection = section;
        mProfileItem.setBackgroundResource(android.R.color.transparent);
        mPromotionsItem.setBackgroundResource(android.R.color.transparent);
        mCinemasItem.setBackgroundResource(android.R.color.transparent);
        mNewsItem.setBackgroundResource(android.R.color.transparent);
        mBillboardItem.setBackgroundResource(android.R.color.transparent);
        mAreaSelector.setBackgroundResource(android.R.color.transparent);
        mNotificationsItem.setBackgroundResource(android.R.color.transparent);
        mComingItem.setBackgroundResource(android.R.color.transparent);
        mMyMoviesSelector.setBackgroundResource(android.R.color.transparent);
        mSettingsSelector.setBackgroundResource(android.R.color.transparent);
        mNowItem.setBackgroundResource(android.R.color.transparent);

        // The switch reads the field just assigned, so the stored selection and the visible
        // highlight always match after this call.
        switch (mSelectedSection) {
            case CINEMAS: {
                mCinemasItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case PROFILE: {
                mProfileItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case NOTIFICATIONS: {
                mNotificationsItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case NEWS: {
                mNewsItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case PROMOTIONS: {
                mPromotionsItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case AREA: {
                mAreaSelector.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case COMING: {
                mComingItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case SETTINGS: {
                mSettingsSelector.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case MY_MOVIES: {
                mMyMoviesSelector.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case NOW: {
                mNowItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
            case BILLBOARD: {
                mBillboardItem.setBackgroundResource(R.drawable.background_drawer_selected);
                break;
            }
        }
    }

    /**
     * Interface to communicate with activities using a drawer and navigation elements
     */
    public interface MainNavigationDrawerActions {
        public void updateUserInfo(User user);
    }
}
