/*
 * Greets the signed-in user with name and avatar and lists the points or passes they can redeem,
 * loaded by PointsManager. The request starts in onCreateView behind a loading view; onDataSuccess
 * shows the list or an empty message, and onError maps known error codes to messages. The purchase
 * callback is also cast to PurchaseSelectTicketsActivity, whose mIEPoints receives the loaded
 * points. Continue and back both call buyAction; the NIP link opens GenerateNIPandLinkIEFragment
 * in update mode.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.adapters.PointsListAdapter;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.Point;
import com.cytatro.beans.User;
import com.cytatro.services.manager.PointsManager;
import com.cytatro.util.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialGuestCheckoutFragment2 extends FragmentOverlappedBase implements PointsManager.PointsManagerInterface {


    //------------- Views
    private View mView;
    private TextView mTxtUserName;
    private TextView mTxtNoNip;
    private TextView mTxtGenerateNIP;
    private TextView mTxtSubTitle;
    private TextView mTxtSubtitleNamePoints;
    private ListView mPointList;
    private ImageView mIconPofile;

    //------------- Variables
    private Boolean mIsSpecialGuest = false;
    /**
     * Stays null until a non-empty list arrives, so Continue before that hands null to the
     * activity.
     */
    private List<Point> mPoint;

    //------------- Interfaces
    private SelectTicketsFragment.PurchaseFragmentAction mInterfacePurchaseAction;

    public static SpecialGuestCheckoutFragment2 newInstance(SelectTicketsFragment.PurchaseFragmentAction interfacePurchaseAction) {
        Bundle args = new Bundle();
        SpecialGuestCheckoutFragment2 fragment = new SpecialGuestCheckoutFragment2();
        fragment.setArguments(args);
        // The callback lives only in this field, not in the arguments Bundle.
        fragment.mInterfacePurchaseAction = interfacePurchaseAction;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_special_guest_checkout_2, container, false);
        mTxtUserName = (TextView) mView.findViewById(R.id.txt_name_ie);
        mIconPofile = (ImageView) mView.findViewById(R.id.icon_profile);
        mPointList = (ListView) mView.findViewById(R.id.lv_points_ie);
        mTxtNoNip = (TextView) mView.findViewById(R.id.txt_no_points);
        mTxtSubtitleNamePoints = (TextView) mView.findViewById(R.id.txt_subtile_name_points);
        mTxtGenerateNIP = (TextView) mView.findViewById(R.id.update_your_nip_button);
        // Expects a signed-in user, since the name and avatar are read from it immediately.
        User user = User.getCurentUser();
        mTxtUserName.setText("¡Hola " + user.getFirst_name() + "!");
        new GlideUtils(mContext).loadImage(user.getAvatar(),mIconPofile);
        showLoadingView();
        AnalyticsManager.getIntance(mContext).sendScreen("IE_DETALLE_PUNTOSYPASES");
        FacebookTracker.trackViewedContent("IE_DETALLE_PUNTOSYPASES");

        // Runs each time the view is created, so rebuilding the view fetches the points again.
        new PointsManager(mContext, this).executeAPIRequest();
        return mView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Going back also runs the purchase action, as Continue does.
        mInterfacePurchaseAction.buyAction();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTxtGenerateNIP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) mContext).replaceInnerFragment(GenerateNIPandLinkIEFragment.newInstance("", GenerateNIPandLinkIEFragment.MODE_UPDATE_NIP), true, null, false);
            }
        });
        mView.findViewById(R.id.btn_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((PurchaseSelectTicketsActivity) mInterfacePurchaseAction).mIEPoints = mPoint;
                // Points are stored on the activity before buyAction runs, then this screen is
                // removed.
                mInterfacePurchaseAction.buyAction();
                removeFragment(SpecialGuestCheckoutFragment2.this);
            }
        });
    }

    @Override
    public void onDataSuccess(List<Point> points) {
        dismissLoadingView();

        // A null reply is treated as an empty list and shows the no-points message.
        if (points == null) {
            points = new ArrayList<>();
        }
        if (points.size() != 0) {
            // Saved so Continue can hand the same list to the activity again.
            mPoint = points;
            mTxtNoNip.setVisibility(View.GONE);
            mPointList.setVisibility(View.VISIBLE);
            mTxtSubtitleNamePoints.setVisibility(View.VISIBLE);
            PointsListAdapter cla = new PointsListAdapter(mContext, points);
            mPointList.setAdapter(cla);
            ((PurchaseSelectTicketsActivity) mInterfacePurchaseAction).mIEPoints = points;
        } else {
            mTxtNoNip.setVisibility(View.VISIBLE);
            mPointList.setVisibility(View.GONE);
            mTxtSubtitleNamePoints.setVisibility(View.GONE);
            mTxtNoNip.setText("No tienes puntos o pases para canjear");
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        // "no_points" gets the same empty state as an empty list; the other codes leave the view
        // as is and show a toast, with any unknown code using the general error_ie text.
        switch (err) {
            case "no_points":
                mTxtNoNip.setVisibility(View.VISIBLE);
                mPointList.setVisibility(View.GONE);
                mTxtSubtitleNamePoints.setVisibility(View.GONE);
                mTxtNoNip.setText("No tienes puntos o pases para canjear");
                break;
            case "wrong-barcode":
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_IE), Toast.LENGTH_LONG).show();
                break;
            case "invalid-iecode":
                Toast.makeText(mContext, mContext.getResources().getString(R.string.IE_invalida), Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(mContext, mContext.getResources().getString(R.string.error_ie), Toast.LENGTH_LONG).show();
                break;
        }
    }
}
