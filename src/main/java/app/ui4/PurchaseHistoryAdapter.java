/*
 * Adapter for purchase history, one TicketViewModel per row, showing movie, cinema, date, hour,
 * ticket names and a poster. items is held as an Object and cast to List on each call, so it must
 * hold a List of TicketViewModel. Row clicks go through an ActionClickListener with code 28 and
 * the row's item.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.cinema.model.TicketViewModel;
import app.dispatch2.ActionClickListener;
import app.imaging.LazyFactory;
import app.purchases.PurchaseListener;
import app.views.ViewUtils;

import com.cytatro.R;

import java.util.List;

public final class PurchaseHistoryAdapter extends a7.x0_2 {

    public Object items = dt.u_2.a;
    public final PurchaseListener listener;

    public PurchaseHistoryAdapter(PurchaseListener listener) {
        this.listener = listener;
    }

    @Override
    public final int a() {
        return ((List) items).size();
    }

    @Override
    public final RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.item_purchase_history);
        return new PurchaseHistoryHolder(view);
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position) {
        PurchaseHistoryHolder holder1 = (PurchaseHistoryHolder) holder;
        TicketViewModel item = (TicketViewModel) ((List) items).get(position);
        holder1.movieName.setText(item.getMovieName());
        holder1.cinemaName.setText(item.getCinemaName());
        holder1.date.setText(item.getDate());
        holder1.hour.setText(item.getHour());
        holder1.tickets.setText(item.getTicketsNames());
        // When bu.o_2.d0 accepts the URL, nothing loads and the drawable is cleared, so a recycled
        // row does not show an earlier poster.
        if (!bu.o_2.d0(item.getMovieImageUrl())) {
            LazyFactory.loadImage(holder1.image, item.getMovieImageUrl());
        } else {
            holder1.image.setImageDrawable(null);
        }
        holder1.itemView.setOnClickListener(new ActionClickListener(28, this, item));
    }
}
