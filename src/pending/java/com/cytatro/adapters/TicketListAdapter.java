/*
 * Backs a list of ticket types for a purchase. Each row shows a ticket's name, price and chosen
 * quantity, plus a plus and a minus button. Selection state lives in the SelectTicketsFragment:
 * the adapter reads its selected total and ticket limit to decide whether the plus icon looks
 * active, and forwards every button click to it. The fragment then owns the counting. setTickets
 * only swaps the list reference, so rows redraw only after notifyDataSetChanged is called on this
 * adapter.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.Ticket;
import com.cytatro.fragments_refactor.SelectTicketsFragment;

import java.util.List;

public class TicketListAdapter extends BaseAdapter {
    /**
     * Read for the limit and total on every bind and called back on clicks, so it must be non-null
     * before any row is drawn.
     */
    private SelectTicketsFragment mListener;
    private LayoutInflater mInflater;
    private List<Ticket> mTickets;
    private Context mContext;

    public TicketListAdapter(Context context, List<Ticket> tickets, SelectTicketsFragment list) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mTickets = tickets;
        mListener = list;
    }

    @Override
    public int getCount() {
        // A null list means no rows instead of a crash, so the adapter can exist before tickets
        // arrive.
        if (mTickets == null) {
            return 0;
        } else {
            return mTickets.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mTickets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setTickets(List<Ticket> tickets){
        mTickets = tickets;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Ticket ticket = mTickets.get(position);
        ViewHolder viewHolder;

        // Row views are inflated once and their children cached in a ViewHolder tag, so recycled
        // rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ticket, null);

            viewHolder = new ViewHolder();
            viewHolder.txtTicketTitle = (TextView) convertView.findViewById(R.id.txt_purchase_ticket_name);
            viewHolder.txtTicketPrice = (TextView) convertView.findViewById(R.id.txt_purchase_ticket_price);
            viewHolder.txtTicketQty = (TextView) convertView.findViewById(R.id.txt_ticket_value);
            viewHolder.mPlusSign = (ImageView) convertView.findViewById(R.id.img_plus);
            viewHolder.mMinusSign = (ImageView) convertView.findViewById(R.id.img_minus);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.txtTicketTitle.setText(ticket.getName());
        // Builds a space, a dollar sign, the price as string concatenation renders it, and then
        // the literal "0 c/u".
        viewHolder.txtTicketPrice.setText(" $" + ticket.getPrice()+"0 c/u");

            if(ticket.getQty() != 0)
                viewHolder.txtTicketQty.setText(String.valueOf(ticket.getQty()));
            else
                viewHolder.txtTicketQty.setText("0");

        // Both branches set colors because a recycled row keeps whatever colors its previous
        // ticket gave it.
        if(ticket.isTicketWithBenefits()){
            viewHolder.txtTicketTitle.setTextColor(mContext.getResources().getColor(R.color.light_blue));
            viewHolder.txtTicketPrice.setTextColor(mContext.getResources().getColor(R.color.light_blue));
        } else {
            viewHolder.txtTicketTitle.setTextColor(mContext.getResources().getColor(R.color.black_light));
            viewHolder.txtTicketPrice.setTextColor(mContext.getResources().getColor(R.color.dark_pink));
        }

        // Plus is active only while the fragment's overall total is under its limit and this
        // ticket is under its own maximum. For example, with total 3, limit 4, qty 2 and max 2,
        // the second test fails and the gray icon shows. Only the icon changes; the click listener
        // below is attached in both cases.
        boolean activePlus = (mListener.getTicketsSelectedTotal() < mListener.getTicketLimit()) && (ticket.getQty() < ticket.getMax()) ? true : false;
        boolean activeMinus = ticket.getQty() > 0?true:false;

        viewHolder.mPlusSign.setImageDrawable(mContext.getResources().getDrawable(activePlus ? R.drawable.more : R.drawable.more_gray));
        viewHolder.mPlusSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tickets with benefits are identified to the fragment by their internal id as a
                // string, and other tickets by getId. decreaseTicket below uses the same rule.
                mListener.sumTicket(ticket.isTicketWithBenefits()? String.valueOf(ticket.getIdInternal()) : ticket.getId());
            }
        });
        viewHolder.mMinusSign.setImageDrawable(mContext.getResources().getDrawable(activeMinus ? R.drawable.min : R.drawable.min_gray));
        viewHolder.mMinusSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.decreaseTicket(ticket.isTicketWithBenefits()? String.valueOf(ticket.getIdInternal()) : ticket.getId());
            }
        });

        return convertView;
    }

    /**
     * Holds the row's child views found at inflation. It is stored as the row's tag and read back
     * when the row is reused.
     */
    private static class ViewHolder {
        ImageView mPlusSign;
        ImageView mMinusSign;
        TextView txtTicketTitle;
        TextView txtTicketPrice;
        TextView txtTicketQty;
    }
}
