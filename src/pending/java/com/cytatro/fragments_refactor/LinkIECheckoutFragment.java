/*
 * Links a special guest card to a member during checkout. It reuses the generate_nip_fragment
 * layout with the NIP row hidden and validates the code and birth date like the standalone link
 * form. It then posts barcode, birth_date and member_id itself through LinkIEManager instead of
 * calling the activity. As the manager's listener it receives onError, which maps server codes to
 * a toast, or onLinkIESuccess, which records the code on the current user, closes this screen and
 * opens SpecialGuestCheckoutFragment2 with the purchase callback passed to newInstance.
 */
package com.cytatro.fragments_refactor;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.User;
import com.cytatro.services.manager.LinkIEManager;
import com.cytatro.util.CytatroInfoDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass that links a special guest card during checkout.
 * Use the {@link LinkIECheckoutFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LinkIECheckoutFragment extends FragmentOverlappedBase implements LinkIEManager.LinkIEManagerInterface {

    private Calendar myCalendar = Calendar.getInstance();
    private View mView;
    private String mMemberId;
    private EditText mEditDate;
    private DatePickerDialog.OnDateSetListener date;
    private EditText mEditcode;
    /**
     * Set only by newInstance as a plain field, not through the arguments Bundle, and handed on to
     * SpecialGuestCheckoutFragment2 after a successful link.
     */
    private SelectTicketsFragment.PurchaseFragmentAction mInterfacePurchaseAction;
    /**
     * The code saved on the user after success; it comes from newInstance, not from the text typed
     * in the form.
     */
    private String mIeCode;


    public LinkIECheckoutFragment() {
        // Required empty public constructor
    }


    public static LinkIECheckoutFragment newInstance(String memberId, String iecode, SelectTicketsFragment.PurchaseFragmentAction iPurchaseFragmentActions) {

        Bundle args = new Bundle();
        LinkIECheckoutFragment fragment = new LinkIECheckoutFragment();
        args.putString("IE_MEMBER", memberId);
        args.putString("IE_CODE", iecode);
        // The member id goes under IE_MEMBER and the code under IE_CODE, and onCreate reads both
        // back.
        fragment.mInterfacePurchaseAction = iPurchaseFragmentActions;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // After super, the soft input mode asks for a visible keyboard and a window resized around
        // it.
        super.onCreate(savedInstanceState);
        ((BaseActivity) mContext).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mMemberId = getArguments().getString("IE_MEMBER");
        mIeCode = getArguments().getString("IE_CODE");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.generate_nip_fragment, container, false);
        // A clickable root consumes touches so they do not reach views beneath this fragment.
        mView.setClickable(true);
        mEditDate = (EditText) mView.findViewById(R.id.edit_date);
        mEditcode = (EditText) mView.findViewById(R.id.edit_generate_nip);
        // The shared layout's NIP row is hidden, since linking sends no new NIP.
        mView.findViewById(R.id.nip_combo).setVisibility(View.GONE);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The month from the picker is zero-based like Calendar.MONTH; updateLabel then shows the
        // date in the field.
        this.date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };



        mView.findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows help in container_help and puts it on the back stack, so Back removes it
                // with the exit animation.
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                        .add(R.id.container_help, HelpSpecialGuest.newInstance(false), "")
                        .addToBackStack("")
                        .commit();

            }
        });

        mView.findViewById(R.id.ie_action_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);

                String numberIE = String.valueOf(((EditText) mView.findViewById(R.id.edit_generate_nip)).getText());
                String dateBirth = String.valueOf(((EditText) mView.findViewById(R.id.edit_date)).getText());

                // Only the first failing check gets a dialog: the code must be exactly 12
                // characters, and then the date must be non-empty.
                if (numberIE == null || numberIE.equals("") || numberIE.length() != 12) {
                    new CytatroInfoDialog()
                            .newCinemxInfoDialog("", getString(R.string.message_nip_empty), "OK")
                            .show(getFragmentManager(), null);
                }else {

                    if (dateBirth == null || dateBirth.equals("")) {
                        new CytatroInfoDialog()
                                .newCinemxInfoDialog("", getString(R.string.message_date_empty), "OK")
                                .show(getFragmentManager(), null);
                    }else{
                            // The date is taken from myCalendar, which the picker sets or which is
                            // read from typed text, and sent as yyyy-MM-dd. The field itself shows dd/MM/yy.
                            SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yy", Locale.US);
                            // Text that differs from myCalendar's dd/MM/yy form was typed, so it
                            // is parsed. SimpleDateFormat's default leniency rolls an impossible
                            // date such as 31/02/90 into 3 March 1990. An unparseable text shows
                            // the date dialog and returns.
                            if (!dateBirth.equals(shown.format(myCalendar.getTime()))) {
                                try {
                                    myCalendar.setTime(shown.parse(dateBirth));
                                } catch (ParseException e) {
                                    new CytatroInfoDialog()
                                            .newCinemxInfoDialog("", getString(R.string.message_date_empty), "OK")
                                            .show(getFragmentManager(), null);
                                    return;
                                }
                            }
                            String myFormat = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                            // The code gets a leading 2 before sending, so 12 typed characters
                            // become a 13-character barcode.
                            linkIE("2" + numberIE, sdf.format(myCalendar
                                    .getTime()), mMemberId);
                    }               }


            }
        });

        mEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the picker preset to myCalendar's current date.
                new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // This opens a picker when the field gains focus.
        mEditDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    new DatePickerDialog(mContext, date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            }
        });

    }

    /**
     * Writes myCalendar as dd/MM/yy, the same form the submit check compares against, so a picked
     * date is not re-parsed, and then hides the keyboard.
     */
    private void updateLabel() {

        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEditDate.setText(sdf.format(myCalendar.getTime()));

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }


    public void linkIE(String barcode, String birth, String memberId) {

        // The loading view shown here is dismissed in onError.
        showLoadingView();

        HashMap<String, String> postParams = new HashMap<>();

        // String.valueOf turns a null argument into the text "null" rather than leaving the key
        // out.
        postParams.put("barcode", String.valueOf(barcode));
        postParams.put("birth_date", String.valueOf(birth));
        postParams.put("member_id", String.valueOf(memberId));

        // The manager reports back to this fragment through onError or onLinkIESuccess.
        new LinkIEManager(mContext, postParams, this).executeAPIRequest();

    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        String message;
        // Known server codes map to specific messages, two of them to IE_invalida; any other value
        // falls back to the connection error message.
        if (err.equals("invalid_barcode")) {
            message = getString(R.string.invalid_nip);
        } else if (err.equals("wrong-barcode")) {
            message = getString(R.string.error_IE);
        } else if (err.equals("invalid-iecode")) {
            message = getString(R.string.IE_invalida);
        } else if (err.equals("Error al ingresar el Invitado Especial")) {
            message = getString(R.string.IE_invalida);
        } else if (err.equals("existing-ie")) {
            message = getString(R.string.IE_linked);
        } else if (err.equals("non-cmx-ie")) {
            message = getString(R.string.IE_NO_GUEST);
        } else if (err.equals("wrong-birth-date")) {
            message = getString(R.string.IE_WRONG_BIRTH_DATE);
        } else {
            message = getString(R.string.error_connection);
        }
        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLinkIESuccess(Boolean isSpecialGuest) {
        // setIecode and updateCodeIE both receive mIeCode. This screen is then popped from the
        // back stack, and a short toast appears (duration 0 is Toast.LENGTH_SHORT). Finally
        // SpecialGuestCheckoutFragment2 is added to container with the saved purchase callback.
        User.getCurentUser().setIecode(mIeCode);
        User.getCurentUser().updateCodeIE(mIeCode);
        getFragmentManager().popBackStack();
        Toast.makeText(mContext, mContext.getString(R.string.NIP_LINKED_SUCCESS), 0).show();
        getFragmentManager().beginTransaction().add(R.id.container,
                SpecialGuestCheckoutFragment2.newInstance(mInterfacePurchaseAction)).commit();

    }
}
