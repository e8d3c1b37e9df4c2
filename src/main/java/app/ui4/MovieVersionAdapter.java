/*
 * Adapter listing versions, one row per VersionDatasourceItem, each with a version name and a
 * nested sessions list. items starts as dt.u_2.a and is cast to a List on every count and bind, so
 * anything assigned to it must be a List of VersionDatasourceItem.
 */
package app.ui4;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cinema.PaymentFlowCoroutine;
import app.events.ItemConsumer;
import app.viewmodel2.VersionDatasourceItem;
import app.views.ViewUtils;

import com.cytatro.R;

import java.util.List;

public final class MovieVersionAdapter
        extends a7.x0_2 {
  public Object items = dt.u_2.a;
  public final ItemConsumer callback;
  /** Position of the day whose versions the list shows; the movie screen sets it with the items. */
  public int selectedPosition;

  public MovieVersionAdapter(Context cxt, ItemConsumer callback) {
    this.callback = callback;
  }

  @Override
  public final int a() {
    List<VersionDatasourceItem> list = (List<VersionDatasourceItem>) this.items;
    return list.size();
  }

  @Override
  public final RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
    View view = ViewUtils.inflate(parent, R.layout.item_movie_version);
    return new MovieVersionViewHolder(view);
  }

  @Override
  public final void g(RecyclerView.ViewHolder holder, int position) {
    MovieVersionViewHolder holder1 = (MovieVersionViewHolder) holder;
    List<VersionDatasourceItem> list = (List<VersionDatasourceItem>) this.items;
    VersionDatasourceItem viewModel = list.get(position);
    holder1.getVersionText().setText(viewModel.getVersionName());

    RecyclerView sessionsRecycler = holder1.getSessionsRecycler();
    // The sessions list is not filled here. The row's item, its sessions recycler and this adapter
    // go into a PaymentFlowCoroutine with code 25, which is handed to eu.e0_2.w.
    eu.e0_2.w(eu.e0_2.b(eu.n0_2.a), null,
        new PaymentFlowCoroutine(viewModel, sessionsRecycler, this, null, 25), 3);
  }
}
