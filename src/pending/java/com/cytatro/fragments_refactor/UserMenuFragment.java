/*
 * Shows the signed-in user's profile menu with the name, last name and avatar. It also offers four
 * buttons, and each one records an analytics event and then opens its own activity. User data is
 * requested through UserManager on each resume until a request succeeds, and the result is then
 * cached in mUser and reused. A one-time IE_NUMBER tutorial dialog is shown while DataManager
 * reports it unseen. onResume casts the host to MainActivity to refresh the navigation drawer, so
 * the fragment must run inside MainActivity.
 */
package com.cytatro.fragments_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.CreditCardsActivity;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.activities_refactor.ProfileActivity;
import com.cytatro.activities_refactor.PurchaseHistoryActivity;
import com.cytatro.activities_refactor.SpecialGuestActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.dialogs.BaseDialogFragment;
import com.cytatro.fragments_refactor.dialogs.TutorialInitFragment;
import com.cytatro.services.manager.UserManager;
import com.cytatro.util.GlideUtils;

public class UserMenuFragment extends BaseFragment implements UserManager.UserManagerInterface {

    private View mView;
    /**
     * This stays null until the first successful UserManager response, and after that fillView
     * reads from it alone.
     */
    private User mUser;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsManager.getIntance(mContext).sendScreen("MI_PERFIL");
        FacebookTracker.trackViewedContent("MI_PERFIL");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The value returned by the base implementation is discarded, and the locally inflated
        // layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.refactor_menu_user_fragment, container, false);

        setTitleSection(getString(R.string.my_profile_title));

        // The tutorial is shown on every view creation until DataManager reports that type as
        // shown.
        if (!DataManager.getInstance(mContext).isTutorialTypeShown(BaseDialogFragment.TutorialTypes.IE_NUMBER)) {
            TutorialInitFragment.newInstance(BaseDialogFragment.TutorialTypes.IE_NUMBER).show(getFragmentManager(), "tutorial");
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mView.findViewById(R.id.lyt_btn_profile_menu_historial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPurchaseHistory();
            }
        });

        mView.findViewById(R.id.lyt_btn_profile_menu_tarjetas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCards();
            }
        });

        mView.findViewById(R.id.lyt_btn_profile_menu_ie).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSpecialGuest();
            }
        });

        mView.findViewById(R.id.lyt_btn_profile_menu_datos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserProfile();
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        setColorToolbar(0);
        setTitleSection(getString(R.string.my_profile_title));
        // This runs on every resume, so a failed earlier request is retried the next time the
        // screen comes back.
        getUserData();
        ((MainActivity)getBaseActivity()).getNavigationDrawer().setUserInfo(User.getCurentUser());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    private void getUserData() {
        if (mUser == null) {
            // The request runs only while mUser is null. After one success, later resumes only
            // refill the view from the cached user and do not re-fetch it.
            new UserManager(mContext, this).executeFullRequest();
        } else {
            fillView();
        }
    }

    private void fillView() {
        ((TextView) mView.findViewById(R.id.txt_profile_menu_name)).setText(mUser.getFirst_name());
        ((TextView) mView.findViewById(R.id.txt_profile_menu_last_name)).setText(mUser.getLast_name());

        String avatar = mUser.getAvatar();
        // An empty avatar leaves the image view as laid out. A value containing the static host is
        // loaded as a rounded image through GlideUtils, and any other non-empty value shows the
        // small logo instead.
        if (!avatar.isEmpty()) {
            if (avatar.contains("static.cytatro.com")) {
                new GlideUtils(mContext).displayRoundedImage(avatar, ((ImageView) mView.findViewById(R.id.img_profile_menu_avatar)));
            } else {
                ((ImageView) mView.findViewById(R.id.img_profile_menu_avatar)).setImageResource(R.drawable.cytatro_logo_small);
            }
        }
    }

    @Override
    public void onDataSucces(User user) {
        // A null user leaves mUser null, so the next onResume sends the request again.
        if (user != null) {
            mUser = user;
            fillView();
        }
    }

    /**
     * Errors are ignored here, and because mUser stays null, the next resume retries the request.
     */
    @Override
    public void onError(String err) {

    }

    /**
     * Each navigation helper follows the same order: it records the analytics event first and then
     * opens the activity with the left-right animation through the base activity.
     */
    private void getPurchaseHistory() {
        AnalyticsManager.getIntance(mContext).openMyPurchasesTracker();
        Intent calendarActivity = new Intent(mContext, PurchaseHistoryActivity.class);
        getBaseActivity().openActivity(calendarActivity, BaseActivity.AnimType.LEFT_RIGH);
    }

    private void getCards() {
        AnalyticsManager.getIntance(mContext).openMyCCTracker();
        Intent cardActivity = new Intent(mContext, CreditCardsActivity.class);
        getBaseActivity().openActivity(cardActivity, BaseActivity.AnimType.LEFT_RIGH);
    }

    private void getSpecialGuest() {
        AnalyticsManager.getIntance(mContext).openIETracker();
        Intent specialGuestActivity = new Intent(mContext, SpecialGuestActivity.class);
        getBaseActivity().openActivity(specialGuestActivity, BaseActivity.AnimType.LEFT_RIGH);
    }

    private void getUserProfile() {
        AnalyticsManager.getIntance(mContext).openMyDataTracker();
        Intent userActivity = new Intent(mContext, ProfileActivity.class);
        getBaseActivity().openActivity(userActivity, BaseActivity.AnimType.LEFT_RIGH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the setColorToolbar(0) from onResume by restoring the bright pink toolbar
        // when this view is torn down.
        setColorToolbar(getResources().getColor(R.color.bright_pink));
    }
}
