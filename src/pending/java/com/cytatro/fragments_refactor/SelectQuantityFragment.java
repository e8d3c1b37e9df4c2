/*
 * Shows a quantity picker for the ticket at the session's current position and lets the user step
 * a count with wrap-around between downrange and uprange. The host activity must implement
 * SelectQuantityFragmentAction; it supplies the session and closes the picker when the user
 * accepts. The fragment removes itself from the fragment manager whenever it pauses.
 */
package com.cytatro.fragments_refactor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities.PurchaseActivitySession;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.Ticket;

public class SelectQuantityFragment extends BaseFragment {

    /**
     * downrange and uprange are inclusive bounds for the counter, and values is the current count;
     * callers set these public fields before the view is created.
     */
    public int downrange = 0;
    public int uprange = 0;
    private EditText editText;

    private Button upButton;
    private Button downButton;

    public int values;
    private SelectQuantityFragmentAction mListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // SelectQuantityFragmentAction, so only such activities can host this fragment.
        mListener = (SelectQuantityFragmentAction)activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.select_seat_fragment, container, false);
        upButton = mView.findViewById(R.id.upButton);
        downButton =  mView.findViewById(R.id.downButton);
        editText =  mView.findViewById(R.id.numberEditText);
        Button btnAccept = (Button) mView.findViewById(R.id.acceptButton);

        final PurchaseActivitySession session = mListener.getSession();
        // Reads the ticket at session.currentPos, so currentPos must be a valid index into
        // ticketsList before the view is built.
        Ticket ticketSelected = session.ticketsList.get(session.currentPos);
        editText.setText(values+"");
        ((TextView) mView.findViewById(R.id.type_ticket)).setText(ticketSelected.getName());
        ((TextView) mView.findViewById(R.id.price_ticket)).setText("$"+String.valueOf(ticketSelected.getPrice())+" c/u");

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host closes the picker first, and then the fragment pops itself via
                // BaseFragment's back handling.
                mListener.dismissPicker();
                onBackPressed();
            }
        });

        return  mView;

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments only when the count is in range, then wraps past the top; with
                // downrange 0 and uprange 10, a value of 10 becomes 11 and then wraps to 0.
                if((values >= downrange) && (values <= uprange))
                    values = values + 1;
                if(values > uprange)
                    values = downrange ;
                editText.setText(values + "");
            }
        });

        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens at 0. With downrange 0, the count stops at 0 instead of
                // wrapping; with downrange 1 and uprange 5, 1 goes to 0 and wraps to 5.
                if(values > 0){
                    if((values >= downrange) && (values <= uprange))
                        values = values -1;
                    if(values < downrange)
                        values = uprange;
                    editText.setText(values + "");
                }
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the session's open flag and removes the fragment, so the picker does not survive
        // a pause and must be shown again afterwards.
        mListener.getSession().fragmentIsOpen = false;
        getBaseActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    public interface SelectQuantityFragmentAction{
        PurchaseActivitySession getSession();
        void dismissPicker();
    }

}
