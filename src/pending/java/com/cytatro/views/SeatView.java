/*
 * Inflates one seat cell and picks its background drawable from the SeatStatus. CORRIDOR cells
 * stay in place but are invisible, so seat rows keep their spacing.
 */
package com.cytatro.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.cytatro.R;
import com.cytatro.enums.SeatStatus;

public class SeatView extends View {
    private SeatStatus st;

    public SeatView(Context context) {
        super(context);
    }

    public static View getSeatView(Context context, SeatStatus status){
        View v = LayoutInflater.from(context).inflate(R.layout.row_item_seat_view, null);
        ImageView img = v.findViewById(R.id.img_seat);
        // A null status throws NullPointerException at the switch; a status with no case keeps the
        // layout's default image.
        switch (status){
            case AVAILABLE:
                img.setBackgroundResource(R.drawable.butacagris);
                break;
            case BUSY:
                img.setBackgroundResource(R.drawable.butacaroja);
                break;
            case SELECTED:
                img.setBackgroundResource(R.drawable.butacagreen);
                break;
            case CORRIDOR:
                // INVISIBLE rather than GONE keeps the cell's width as an empty gap.
                img.setVisibility(View.INVISIBLE);
                break;
        }
        return v;
    }
}
