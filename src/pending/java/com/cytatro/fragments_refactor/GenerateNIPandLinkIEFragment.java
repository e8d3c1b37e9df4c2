/*
 * Drives one form in two modes picked by the mode argument: linking a special guest code to a
 * member, or setting a new NIP for it. newInstance packs the member id and mode into the
 * arguments, onCreate reads them back, and onViewCreated adapts the layout and wires the
 * listeners. The date picker listener, updateLabel and the submit handler share myCalendar, which
 * holds the birth date that is finally sent. On a valid submit the host activity receives the code
 * prefixed with "2" and the date as yyyy-MM-dd through GenerateNipFragmentActions.
 */
package com.cytatro.fragments_refactor;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.util.CytatroInfoDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Simple {@link Fragment} subclass.
 * Use the {@link GenerateNIPandLinkIEFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GenerateNIPandLinkIEFragment extends FragmentOverlappedBase {

    /**
     * Mode values are compared with equalsIgnoreCase against mMode, and MODE_TAG is the argument
     * key that carries them.
     */
    public static String MODE_VINCULATE_IE = "MODE_VINCULATE_IE";
    public static String MODE_UPDATE_NIP = "MODE_UPDATE_NIP";
    public static String MODE_TAG = "mode";

    /**
     * Starts at the current date and time, so the picker opens on today until the user picks or
     * types another date.
     */
    private Calendar myCalendar = Calendar.getInstance();
    private View mView;
    private EditText mEditNIP;
    private EditText mEditDate;
    private EditText mEditcode;
    private String mMemberId;
    private DatePickerDialog.OnDateSetListener date;
    /**
     * This default is replaced in onCreate by whatever the mode argument holds.
     */
    private String mMode = MODE_VINCULATE_IE;
    private View mNIPCombo;

    /**
     * Host activity contract; the submit handler casts getActivity() to it, so the activity must
     * implement it.
     */
    public interface GenerateNipFragmentActions {
        void linkIE(String ieCode, String birthDate, String member_id);
        void updateNIP(String ieCode, String birthDate, String newNIP);
    }

    public GenerateNIPandLinkIEFragment() {
        // Required empty public constructor
    }


    public static GenerateNIPandLinkIEFragment newInstance(String memberId, String mode) {

        Bundle args = new Bundle();
        GenerateNIPandLinkIEFragment fragment = new GenerateNIPandLinkIEFragment();
        // The member id is stored under the key IE_CODE, and onCreate reads it back from that same
        // key into mMemberId.
        args.putString("IE_CODE", memberId);
        args.putString(MODE_TAG, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu makes onPrepareOptionsMenu run; the soft input mode then asks for the
        // keyboard to be shown and the window resized around it.
        setHasOptionsMenu(true);
        ((BaseActivity) mContext).getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mMemberId = getArguments().getString("IE_CODE");
        mMode = getArguments().getString(MODE_TAG);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.generate_nip_fragment, container, false);
        // A clickable root consumes touches so they do not reach views beneath this fragment.
        mView.setClickable(true);
        mNIPCombo = mView.findViewById(R.id.nip_combo);
        mEditNIP = (EditText) mView.findViewById(R.id.nip_field);
        mEditDate = (EditText) mView.findViewById(R.id.edit_date);
        mEditcode = (EditText) mView.findViewById(R.id.edit_generate_nip);
        return mView;

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        cleanActionBarIcons();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only update mode shows the NIP row; any other mode value, including the link mode, hides
        // it and labels the button for linking. Each branch also sends its own screen name to
        // analytics and the Facebook tracker.
        if (mMode.equalsIgnoreCase(MODE_UPDATE_NIP)) {
            mNIPCombo.setVisibility(View.VISIBLE);
            ((TextView) mView.findViewById(R.id.ie_action_button)).setText("Actualizar NIP");
            AnalyticsManager.getIntance(mContext).sendScreen("IE_GENERAR_NIP");
            FacebookTracker.trackViewedContent("IE_GENERAR_NIP");

        }else {
            mNIPCombo.setVisibility(View.GONE);
            ((TextView) mView.findViewById(R.id.ie_action_button)).setText("Vincular IE");
            AnalyticsManager.getIntance(mContext).sendScreen("IE_VINCULAR");
            FacebookTracker.trackViewedContent("IE_VINCULAR");

        }

        this.date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker's month is zero-based like Calendar.MONTH, so it is stored unchanged;
                // updateLabel then writes the date back into the field.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };



        mView.findViewById(R.id.help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The help screen is added on top in container_help and put on the back stack, so
                // Back removes it with the exit animation.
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

                // Hides the keyboard first, whatever the validation outcome.
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);

                String nip = String.valueOf(((EditText) mView.findViewById(R.id.nip_field)).getText());
                String numberIE = String.valueOf(((EditText) mView.findViewById(R.id.edit_generate_nip)).getText());
                String dateBirth = String.valueOf(((EditText) mView.findViewById(R.id.edit_date)).getText());

                // Checks run in the order NIP, code, date, and only the first failure gets a
                // dialog. The NIP check applies only in update mode and accepts exactly four
                // characters.
                if (mMode.equalsIgnoreCase(MODE_UPDATE_NIP) &&
                        (nip == null || nip.equals("") || nip.length() != 4)) {
                    new CytatroInfoDialog()
                            .newCinemxInfoDialog("", "Debes ingresar los 4 dígitos del nuevo NIP", "OK")
                            .show(getFragmentManager(), null);
                }else {
                    // The code must be exactly 12 characters; for example 123456789012 is later
                    // sent as the 13-character 2123456789012.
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
                            SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yy", Locale.US);
                            // If the text differs from myCalendar in dd/MM/yy form, it was typed
                            // rather than picked, so it is parsed into myCalendar.
                            // SimpleDateFormat reads a two-digit year into the century window
                            // around today, so 90 becomes 1990. A parse failure shows the date
                            // dialog and returns before the loading view appears.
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
                            // The loading view is shown only after every check has passed.
                            showLoadingView();
                            // The sent date comes from myCalendar, set by the picker or read from the typed text. For
                            // example, choosing 5 March 1990 shows "05/03/90" but sends
                            // "1990-03-05".
                            String myFormat = "yyyy-MM-dd";
                            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                            // Both branches send the same prefixed code and date; update mode adds
                            // the new NIP, while link mode adds mMemberId.
                            if (mMode.equalsIgnoreCase(MODE_UPDATE_NIP)) {
                                AnalyticsManager.getIntance(mContext).actualizarNIP();
                                ((GenerateNipFragmentActions) getActivity())
                                        .updateNIP("2" + numberIE, sdf.format(myCalendar
                                                .getTime()), nip);
                            } else {
                                AnalyticsManager.getIntance(mContext).vincularIE();
                                ((GenerateNipFragmentActions) getActivity())
                                        .linkIE("2" + numberIE, sdf.format(myCalendar
                                                .getTime()), mMemberId);
                            }

                        }               }

                }

            }
        });

        mEditDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the picker preset to myCalendar, so reopening it shows the last picked or
                // parsed date.
                new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // This opens a picker only when the field gains focus.
        mEditDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {
                    return;
                }
                new DatePickerDialog(mContext, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

    }

    /**
     * Formats myCalendar as dd/MM/yy into the field. The submit handler compares the text against
     * this same format, so a picked date is never re-parsed there. It also hides the keyboard.
     */
    private void updateLabel() {

        String myFormat = "dd/MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        mEditDate.setText(sdf.format(myCalendar.getTime()));

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
    }
}
