/*
 * Lets the user enter a promo code during ticket selection. The host must be
 * PurchaseSelectTicketsActivity, which is captured in onAttach. On creation, the fragment lists
 * the codes of tickets in the purchase session that already carry benefits. Validate hands the
 * typed code to the host's getCouponCodesInfo. The public showBenefits method then switches the
 * screen into a results state: it lists the unique benefit names and rewires the same button so
 * that it closes the fragment.
 */
package com.cytatro.fragments_refactor;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.activities.PurchaseActivitySession;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.beans.Ticket;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class EnterCodePromoFragment extends FragmentOverlappedBase {

    EditText code;
    TextView btnContinue;
    TextView benefitsDetail;
    LinearLayout containerBenefits;
    LinearLayout containerCode;
    /**
     * Stored in onAttach and used for the activity casts in setUpInfo and getCouponInfo.
     */
    Activity mActivity;

    LinearLayout containerCodesValidated;
    TextView codesValidated;

    public static EnterCodePromoFragment newInstance() {
        Bundle args = new Bundle();
        EnterCodePromoFragment fragment = new EnterCodePromoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.enter_promo_code, container, false);
        btnContinue = view.findViewById(R.id.btn_validate);
        code = view.findViewById(R.id.code_edt);
        benefitsDetail = view.findViewById(R.id.detail_benefits);
        containerCode = view.findViewById(R.id.enter_code_container);
        containerBenefits = view.findViewById(R.id.benefits_container);
        containerCodesValidated = view.findViewById(R.id.codes_container);
        codesValidated = view.findViewById(R.id.codes_validated);
        // Must run after every view is bound, because it writes to codesValidated and
        // containerCodesValidated.
        setUpInfo();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getCouponInfo();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private void setUpInfo () {
        // The cast has no instanceof check, so this fragment can only be created under
        // PurchaseSelectTicketsActivity. A null session leaves the codes section untouched.
        PurchaseActivitySession session = ((PurchaseSelectTicketsActivity) mActivity).getSession();
        if (session != null) {
            List<Ticket> tickets = session.ticketsList;
            StringBuilder  builder = new StringBuilder();
            // Each ticket with benefits adds its code and a newline; tickets with codes "A1" and
            // "B2" give "A1\nB2\n". Unlike showBenefits, this loop keeps repeated codes.
            for (Ticket t : tickets) {
                if (t.isTicketWithBenefits()) {
                    builder.append(t.getCode());
                    builder.append('\n');
                }
            }
            // With no benefit tickets the builder stays empty and the container keeps the
            // visibility set in the layout.
            if (!builder.toString().isEmpty()) {
                codesValidated.setText(builder);
                containerCodesValidated.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getCouponInfo(){
        // The keyboard is hidden before checking the code, so it closes even when the toast is
        // shown.
        Utils.hideKeyboard(mContext);
        String c = String.valueOf(code.getText());
        // An empty code or a host of another type both lead to the same prompt toast.
        if(!c.isEmpty() && mActivity instanceof PurchaseSelectTicketsActivity){
            ((PurchaseSelectTicketsActivity) mActivity).getCouponCodesInfo(c);
        }else {
            Toast.makeText(mContext,"Ingrese código promocional",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Removes repeated ticket names but keeps the order they first appear in. Names "2x1", "2x1",
     * "Combo" give the text "2x1\nCombo\n".
     */
    public void showBenefits (List<Ticket> tickets) {
        List<String> benefits = new ArrayList<>();
        for (Ticket t : tickets) {
            if (!benefits.contains(t.getName())) {
                benefits.add(t.getName());
            }
        }
        containerBenefits.setVisibility(View.VISIBLE);
        btnContinue.setBackgroundResource(R.drawable.blank_gray_btn);
        btnContinue.setTextColor(getResources().getColor(R.color.dark_pink));
        // Replaces the validate listener, so after benefits are shown, the button closes the
        // fragment instead of sending the code again.
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnContinue.setText(getString(R.string.continue_text));
        StringBuilder builder = new StringBuilder();
        for (String s : benefits) {
           builder.append(s);
           builder.append('\n');
        }
        benefitsDetail.setText(builder);
    }

}
