/*
 * Handles a tap on one seat in the seat map. An available seat is marked SELECTED and tagged with
 * its row name. Its image turns to the selected drawable, the seat is added to the transaction,
 * and the hosting PurchaseSelectSeatActivity redraws the layout.
 */
package com.cytatro.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cytatro.R;
import com.cytatro.activities.PurchaseSelectSeatActivity;
import com.cytatro.beans.ACSeat;
import com.cytatro.beans.ACTransaction;
import com.cytatro.enums.SeatStatus;

public class SeatItemOnClickListener implements View.OnClickListener {

    private ACSeat seat;
    private ACTransaction transaction;
    private Context context;
    private String rowName;

    public SeatItemOnClickListener(Context context, ACSeat seat, ACTransaction transaction, String row) {
        this.seat = seat;
        this.transaction = transaction;
        this.context = context;
        this.rowName = row;
    }

    @Override
    public void onClick(View view) {
        ImageView img = (ImageView) view.findViewById(R.id.img_seat);
        // Only AVAILABLE seats respond, so tapping a seat that is already selected or in another
        // status does nothing.
        if (seat.getStatus() == SeatStatus.AVAILABLE) {
            seat.setStatus(SeatStatus.SELECTED);
            // The row name is set before selectSeat so the transaction gets the seat with its row.
            seat.setRow_name(rowName);
            img.setImageResource(R.drawable.butacaroja);
            transaction.selectSeat(seat);
            ((PurchaseSelectSeatActivity) context).loadSeatsLayout();
        }
    }

}
