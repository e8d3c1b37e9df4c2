/*
 * Builds a contact form, pre-fills the name, email and IE code from the current user, and fills
 * three spinners whose first entry is a placeholder string. On send, the click handler checks the
 * required fields, then the optional phone, then the email (in executeService). That order decides
 * which single toast a user sees. executeService then builds the POST map, leaves out any spinner
 * still on its placeholder, shows the loading view and starts a ContactManager request. The
 * request reports back through onDataSuccess or onError, so mContext must be a BaseActivity, and a
 * ContactActivity for the success path.
 */
package com.cytatro.fragments_refactor;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.cytatro.DataManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.ContactActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.User;
import com.cytatro.services.manager.ContactManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing ContactManagerInterface lets this fragment be passed as the callback to
 * ContactManager, so request results come back to onDataSuccess and onError here.
 */
public class ContactFragment extends BaseFragment implements ContactManager.ContactManagerInterface {

    View mView;
    private EditText mEdtName;
    private EditText mEdtEmail;
    private EditText mEdtMessage;
    private EditText mEdtPhone;
    private EditText mEdIE;
    private Spinner mDwCinema;
    private Spinner mDwService;
    private Spinner mDwType;
    /**
     * Captured once in onCreateView and used only to pre-fill the form; executeService reads
     * User.getCurentUser() again for the IE code.
     */
    private User mUser;
    private LinearLayout btnSend;



    /**
     * The Bundle is empty, so the fragment takes no arguments and builds its whole state from
     * DataManager and the current user.
     */
    public static ContactFragment newInstance() {
        Bundle args = new Bundle();
        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.contact_fragment, container, false);
        btnSend = mView.findViewById(R.id.btn_send);
        mEdtName = mView.findViewById(R.id.ed_name);
        mEdtEmail = mView.findViewById(R.id.ed_email);
        mEdtMessage = mView.findViewById(R.id.ed_message);
        mEdtPhone = mView.findViewById(R.id.ed_phone);
        mEdIE = mView.findViewById(R.id.ed_ie);
        mDwCinema = mView.findViewById(R.id.dw_cinema);
        mDwService = mView.findViewById(R.id.dw_service);
        mDwType = mView.findViewById(R.id.dw_type);
        // Spinners are filled before the user fields; neither depends on the other, and both need
        // mContext to be set already.
        setDataSpinner();
        mUser = User.getCurentUser();
        if (mUser != null) {
            setDataUser();
        }
        return mView;
    }

    private void setDataSpinner() {
        // Only cinemas of the area DataManager reports as current are listed; getNameForCineam
        // returns them sorted, with the placeholder at index 0.
        String[] cinemaName = getNameForCineam(Cinema.getAll(DataManager.getInstance(mContext).getCurrentArea(),mContext));
        ArrayAdapter<String> adapterCinema = new ArrayAdapter<String>(mContext, R.layout.spinner_item, cinemaName);
        adapterCinema.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mDwCinema.setAdapter(adapterCinema);


        // The placeholder must stay first, because a Spinner starts at position 0 and
        // executeService compares the selection with this same string resource to decide whether
        // to send "service".
        String[] itemsService = new String[]{mContext.getString(R.string.place_holder_service_contact), "Dulcería", "General Invitado Especial", "Internet", "Proyección", "Taquilla"};
        ArrayAdapter<String> adapterService = new ArrayAdapter<String>(mContext, R.layout.spinner_item, itemsService);
        adapterService.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mDwService.setAdapter(adapterService);

        String[] itemsType = new String[]{mContext.getString(R.string.place_holder_type_contact), "Felicitaciones", "Información", "Queja", "Sugerencia"};
        ArrayAdapter<String> adapterType = new ArrayAdapter<String>(mContext, R.layout.spinner_item, itemsType);
        adapterType.setDropDownViewResource(R.layout.spinner_dropdown_item);
        mDwType.setAdapter(adapterType);

    }

    /**
     * Collections.sort reorders the caller's list in place, using case-sensitive String.compareTo.
     * For example, cinemas "Norte" and "Centro" become [placeholder, "Centro", "Norte"].
     */
    private String[] getNameForCineam(List<Cinema> all) {
        ArrayList<String> cinemasName = new ArrayList<>();
        Collections.sort(all, new Comparator<Cinema>() {
            public int compare(Cinema obj1, Cinema obj2) {
                // ## Ascending order
                return obj1.getName().compareTo(obj2.getName());
            }
        });
        //Add place holder.
        cinemasName.add(mContext.getString(R.string.place_holder_cine_contact));
        for (Cinema cine : all) {
            cinemasName.add(cine.getName());
        }
        return getString(cinemasName);
    }
    /**
     * Copies the list into an array in the same order; it takes an ArrayList, so calls are not
     * confused with Fragment.getString(int).
     */
    private String[] getString(ArrayList<String> name) {
        String[] namesArr = new String[name.size()];
        for (int i =0; i< name.size();i++) {
            namesArr[i]=name.get(i);
        }
        return namesArr;
    }

    /**
     * The full name is first and last name joined by one space; the IE field is filled only when
     * the current user has a non-null IE code.
     */
    private void setDataUser() {
        mEdtEmail.setText(mUser.getEmail());
        mEdtName.setText(mUser.getFirst_name() + " " + mUser.getLast_name());
        if (User.getCurentUser() != null && User.getCurentUser().getIecode() != null) {
            mEdIE.setText(mUser.getIecode());
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allFieldCompleted()) {
                    HashMap<String, String> postParams = new HashMap<String, String>();
                    String mPhone = mEdtPhone.getText().toString();
                    // An empty phone is allowed and simply omitted from the map; a non-empty one
                    // must pass validCellPhone or nothing is sent.
                    if (!mPhone.equals("")) {
                        if (validCellPhone(mPhone)) {
                            postParams.put("phone", mPhone);
                            executeService(postParams);
                        } else {
                            Toast.makeText(mContext,getString(R.string.phone_invalid),1).show();

                        }
                    } else {
                        executeService(postParams);
                    }
                } else {
                    Toast.makeText(mContext,getString(R.string.empty_fields),1).show();
                }
            }
        });

    }

    /**
     * Email is checked only here, after the required-field and phone checks. Name, email and msg
     * are always added. Service, cinema and type are added only when the selection differs from
     * its placeholder, so leaving the type spinner untouched sends no "type" key.
     */
    private void executeService(HashMap<String, String> postParams) {
        if ( Utils.isValidEmailAddress(mEdtEmail.getText().toString())) {
            postParams.put("name", mEdtName.getText().toString());
            postParams.put("email", mEdtEmail.getText().toString());
            postParams.put("msg", mEdtMessage.getText().toString());
            if (!mDwService.getSelectedItem().toString().equals(mContext.getString(R.string.place_holder_service_contact))){
                postParams.put("service", mDwService.getSelectedItem().toString());
            }
            if (!mDwCinema.getSelectedItem().toString().equals(mContext.getString(R.string.place_holder_cine_contact))){
                postParams.put("cinema", mDwCinema.getSelectedItem().toString());
            }
            if (!mDwType.getSelectedItem().toString().equals(mContext.getString(R.string.place_holder_type_contact))){
                postParams.put("type", mDwType.getSelectedItem().toString());
            }
            if (User.getCurentUser() != null && User.getCurentUser().getIecode() != null) {
                postParams.put("ie", User.getCurentUser().getIecode());
            }
            ((BaseActivity)mContext).showLoadingView();
            new ContactManager(mContext, this, postParams).executeAPIRequest();
        } else {
            Toast.makeText(mContext,getString(R.string.error_invalid_email),1).show();
        }
    }

    /**
     * Uses isEmpty without trimming, so a field holding only spaces counts as filled; the phone is
     * not required.
     */
    private boolean allFieldCompleted() {
        return !mEdtEmail.getText().toString().isEmpty() && !mEdtName.getText().toString().isEmpty() && !mEdtMessage.getText().toString().isEmpty();
    }

    @Override
    public void onDataSuccess(String data) {
        // Toast duration 1 equals Toast.LENGTH_LONG. The cast to ContactActivity requires that
        // exact host for the finish call.
        Toast.makeText(mContext,getString(R.string.message_send),1).show();
        ((ContactActivity)mContext).finish();
        ((BaseActivity)mContext).dismissLoadingView();
    }

    @Override
    public void onError(String err) {
        ((BaseActivity)mContext).dismissLoadingView();
        // The error text from the request is not shown; the user always sees the generic
        // connection message.
        Toast.makeText(mContext,getString(R.string.error_connection),1).show();

    }
    /**
     * matches() needs the whole string to fit Patterns.PHONE, not just a part of it.
     */
    public boolean validCellPhone(String number) {
        return Patterns.PHONE.matcher(number).matches();
    }
}
