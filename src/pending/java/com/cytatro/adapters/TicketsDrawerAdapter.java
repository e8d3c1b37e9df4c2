/*
 * Backs a list of purchased tickets. Each row shows the movie poster, movie name and labeled
 * showing details: room, cinema, hour, day, purchase code and ticket count. Tapping a row opens
 * PurchaseHistoryDetailActivity and passes the tapped PurchasedTicket as the "ticket" extra. Row
 * views are reused through a ViewHolder, and every bind rewrites all fields and the click handler.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities.PurchaseHistoryDetailActivity;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.util.GlideUtils;

import java.util.List;

public class TicketsDrawerAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * getCount calls size on this without a null check, so a non-null list must be passed to the
     * constructor.
     */
    private List<PurchasedTicket> ticketsList;

    public TicketsDrawerAdapter(Context context, List<PurchasedTicket> ticketsDrawer) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        ticketsList = ticketsDrawer;
    }

    @Override
    public int getCount() {
        return ticketsList.size();
    }

    @Override
    public Object getItem(int position) {
        return ticketsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PurchasedTicket ticket = ticketsList.get(position);
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_my_tickets_list, null);
            viewHolder = new ViewHolder();
            viewHolder.imgMovie = (ImageView) convertView.findViewById(R.id.img_movie);
            viewHolder.movieLabel = (TextView) convertView.findViewById(R.id.movie_label);
            viewHolder.roomLabel = (TextView) convertView.findViewById(R.id.version_label);
            viewHolder.cinemaLabel = (TextView) convertView.findViewById(R.id.cinema_label);
            viewHolder.hourLabel = (TextView) convertView.findViewById(R.id.hour_label);
            viewHolder.codeLabel = (TextView) convertView.findViewById(R.id.code_label);
            viewHolder.dayLabel = (TextView) convertView.findViewById(R.id.day_label);
            viewHolder.ticketsLabel = (TextView) convertView.findViewById(R.id.tickets_label);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The poster is requested again on every bind, because a recycled row's ImageView would
        // otherwise still show the previous ticket's image.
        new GlideUtils(mContext).loadImage(ticket.getMovieUrl(), viewHolder.imgMovie);
        viewHolder.movieLabel.setText(ticket.getMovieName());
        viewHolder.roomLabel.setText("SALA: " + ticket.getAuditorium());
        viewHolder.cinemaLabel.setText("COMPLEJO: " + ticket.getCinemaName());
        viewHolder.hourLabel.setText("HORA: " + ticket.getHourWithPeriod());
        // The label strings use Unicode escapes for their accented capitals.
        viewHolder.dayLabel.setText("D\u00cdA: " + ticket.getTicketTime());
        viewHolder.codeLabel.setText("C\u00d3DIGO: " + ticket.getBuy_code());
        viewHolder.ticketsLabel.setText("BOLETOS: " + ticket.getBoletos());
        // The listener is replaced on every bind so the click captures the ticket now shown in the
        // row, not the one the recycled view was first built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PurchaseHistoryDetailActivity.class);
                // Passing the ticket object as an extra requires PurchasedTicket to be
                // Serializable or Parcelable, since Intent's putExtra has object overloads only
                // for those.
                intent.putExtra("ticket", ticket);
                mContext.startActivity(intent);
            }
        });

        return  convertView;
    }

    private static class ViewHolder {
        ImageView imgMovie;
        TextView movieLabel;
        TextView roomLabel;
        TextView cinemaLabel;
        TextView hourLabel;
        TextView dayLabel;
        TextView codeLabel;
        TextView ticketsLabel;
    }
}
