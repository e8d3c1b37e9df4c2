/*
 * Shows the special-guest record kept in the host activity's session, fetching it through
 * SpecialGuestManager only when the session has none and storing the result back there. The host
 * activity must implement SpecialGuestActions, because onCreate casts it and every later step
 * reads the session through that listener. Three buttons lead to the transactions list, the NIP
 * update screen or an unlink request. Each network request first shows the loading view, and every
 * callback of that request dismisses it again. A successful unlink clears the current user's code
 * and calls onBackPressed.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.SpecialGuestActivitySession;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.SpecialGuest;
import com.cytatro.beans.User;
import com.cytatro.services.manager.DeleteSpecialGuestManager;
import com.cytatro.services.manager.SpecialGuestManager;
import com.cytatro.util.CytatroInfoDialog;

/**
 * Both callback interfaces are implemented here, and each manager is built with `this`. Fetch
 * results return through onDataSuccess and onError, and unlink results return through onDataSucces
 * and onErrorDelete.
 */
public class SpecialGuestFragment extends BaseFragment implements SpecialGuestManager.SpecialGuestInterface, DeleteSpecialGuestManager.DeleteGuestInterface {

    /**
     * The arguments bundle is empty, so the fragment takes all of its state from the host session
     * rather than from arguments.
     */
    public static SpecialGuestFragment newInstance() {
        Bundle args = new Bundle();
        SpecialGuestFragment fragment = new SpecialGuestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private View mView;
    private SpecialGuestActions mActivityListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        AnalyticsManager.getIntance(mContext).sendScreen("INVITADO_ESPECIAL_DETALLE");
        FacebookTracker.trackViewedContent("INVITADO_ESPECIAL_DETALLE");
        // A host activity that does not implement SpecialGuestActions fails with
        // ClassCastException here, before any view exists.
        mActivityListener = (SpecialGuestActions) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.refactor_special_guest_fragment, container, false);

        // A guest already in the session, for example after coming back from the transactions
        // list, is shown without a new request.
        if (mActivityListener.getSession().getSpecialGuest() == null) {
            getSpecialGuestData();
        } else {
            fillView();
        }

        showNIPTutorial();
        return mView;
    }

    private void showNIPTutorial() {
        DataManager.getInstance(mContext).wasTutorialLoadNIPCodShown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        mView.findViewById(R.id.lyt_btn_profile_menu_datos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transactionUser();
            }
        });

        mView.findViewById(R.id.unlink_acount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUnlink();
            }
        });

        mView.findViewById(R.id.update_your_nip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)mContext).replaceInnerFragment(GenerateNIPandLinkIEFragment.newInstance("",GenerateNIPandLinkIEFragment.MODE_UPDATE_NIP), null, true);
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setColorToolbar(0);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    private void getSpecialGuestData() {
        // The loading view stays up until onDataSuccess or onError runs, and both of them dismiss
        // it.
        showLoadingView();
        new SpecialGuestManager(mContext, this).executeAPIRequest();
    }

    private void fillView() {
        SpecialGuest mSpecialGuest = mActivityListener.getSession().getSpecialGuest();
        ((TextView) mView.findViewById(R.id.special_guest_name)).setText(mSpecialGuest.getName());
        ((TextView) mView.findViewById(R.id.special_guest_total_points)).setText(mSpecialGuest.getPoints());
        ((TextView) mView.findViewById(R.id.special_guest_number)).setText(mSpecialGuest.getIecode());
        // Passes are optional, so when they are null that TextView keeps its layout text. Name,
        // points and code are set without a null check.
        if (mSpecialGuest.getPasses() != null) {
            ((TextView) mView.findViewById(R.id.special_guest_passes)).setText(mSpecialGuest.getPasses());
        }
    }

    private void onClickUnlink() {
        showLoadingView();
        new DeleteSpecialGuestManager(mContext, this).executeFullRequest();
    }

    private void transactionUser() {
        // The transactions list reads its history from the session guest, so the list opens only
        // once a guest is loaded. Otherwise a toast is shown.
        if (mActivityListener.getSession().getSpecialGuest() != null) {
            getBaseActivity().replaceInnerFragment(TransactionsListFragments.newInstance(), true);
        } else {
            Toast.makeText(mContext, getString(R.string.Error_IE), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDataSuccess(SpecialGuest specialGuest) {
        dismissLoadingView();
        // A null guest leaves the session and view untouched, and no message is shown.
        if (specialGuest != null) {
            mActivityListener.getSession().setSpecialGuest(specialGuest);
            fillView();
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
    }

    @Override
    public void onErrorDelete() {
        dismissLoadingView();
        new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.error_delete_IE), getString(R.string.OK)).show(getFragmentManager(), null);
    }

    @Override
    public void onDataSucces() {
        dismissLoadingView();
        // This clears the code on the shared current user, so any code that reads
        // User.getCurentUser() afterwards sees the account as unlinked.
        User.getCurentUser().setIecode(null);
        Toast.makeText(mContext, "¡Listo!", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host must provide the session that holds the special guest for this screen.
     */
    public interface  SpecialGuestActions {
        SpecialGuestActivitySession getSession();
    }

}
