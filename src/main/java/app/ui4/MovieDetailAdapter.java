/*
 * Adapter for detail rows, each showing a name and a value from a MovieInfoItem. When showHeader
 * is on, row 0 shows an expand button. The button mirrors the selected flag and clicks through a
 * ClickDispatcher with code 21. Every other row hides the button.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import app.dispatch2.ClickDispatcher;
import app.viewmodel2.MovieInfoItem;

import com.cytatro.cytatro.views.activities.MovieUpcomingActivity;

import java.util.Collections;
import java.util.List;

public final class MovieDetailAdapter
        extends a7.x0_2 {
    public MovieUpcomingActivity activity;
    public List<MovieInfoItem> items;
    public final boolean showHeader;
    public boolean selected;

    /**
     * Bit 1 of mask ignores list and starts empty, and bit 2 turns the header off. For example,
     * mask 3 does both.
     */
    public MovieDetailAdapter(int mask, List<MovieInfoItem> list) {
        this.items = (mask & 1) != 0 ? Collections.<MovieInfoItem>emptyList() : list;
        this.showHeader = (mask & 2) == 0;
        this.selected = false;
    }

    @Override
    public final int a() {
        // Reads the current items field on each call, so a replaced list is counted directly.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder h(ViewGroup parent, int viewType) {
        return new MovieDetailHolder(parent);
    }

    @Override
    public final void g(RecyclerView.ViewHolder holder, int position) {
        MovieDetailHolder holder1 = (MovieDetailHolder) holder;
        MovieInfoItem item = items.get(position);
        // Rows are recycled, so every other row must hide the button and clear its listener.
        // Otherwise a view reused from row 0 would keep the button.
        if (position == 0 && this.showHeader) {
            View expandButton = holder1.getExpandButton();
            expandButton.setVisibility(View.VISIBLE);
            expandButton.setSelected(selected);
            expandButton.setOnClickListener(new ClickDispatcher(this, 21));
        } else {
            View expandButton = holder1.getExpandButton();
            expandButton.setVisibility(View.GONE);
            expandButton.setOnClickListener(null);
        }
        holder1.getTitleText().setText(item.getNameItem());
        holder1.getValueText().setText(item.getInfoItem());
    }
}
