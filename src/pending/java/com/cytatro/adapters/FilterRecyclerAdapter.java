/*
 * Turns a list of Filter beans into selectable rows, each with a label and an icon. The
 * constructor stores the list, the FilterInterface, the FiltersFragment and the cinema flag. Each
 * bind reads the filter at the row's position and sets the row's background, upper-cased label and
 * icon from it. It then turns the type into a FilterSelect value through getFilterSelect and gives
 * that, with the stored collaborators, to a new click listener. ViewHolderCinemaMovie finds the
 * row's views once per inflated row, so later binds reuse them.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.Filter;
import com.cytatro.fragments_refactor.filters.FiltersFragment;
import com.cytatro.interfaces.FilterInterface;
import com.cytatro.listeners.FilterMovieListener;
import com.cytatro.util.GlideUtils;
import com.cytatro.util.Utils;

import java.util.List;

/**
 * RecyclerView adapter for the filter rows. Each label click hands the filter type and its
 * FilterSelect value to a FilterMovieListener.
 */
public class FilterRecyclerAdapter extends RecyclerView.Adapter<FilterRecyclerAdapter.ViewHolderCinemaMovie> {

    /**
     * Kept by reference. getItemCount and onBindViewHolder both read this same list by position,
     * so they stay consistent only while it is not replaced.
     */
    private List<Filter> filterList;
    private Context mContext;
    private FiltersFragment mFilterFragment;
    /**
     * Stored once and passed unchanged to every listener this adapter creates.
     */
    private Boolean isCinemaFilter;
    private FilterInterface mFilterInterface;
    public FilterRecyclerAdapter(Context context, List<Filter> typeList, FilterInterface filterInterface,
                                 FiltersFragment filtersFragment, Boolean isCinemaFilter) {
        this.mContext = context;
        this.filterList = typeList;
        this.mFilterInterface = filterInterface;
        this.mFilterFragment = filtersFragment;
        this.isCinemaFilter =isCinemaFilter;
    }

    @Override
    public FilterRecyclerAdapter.ViewHolderCinemaMovie onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent and is not attached here. RecyclerView attaches the
        // returned holder's view itself.
        View v = LayoutInflater.from(mContext).inflate(R.layout.row_filter_list, null);
        ViewHolderCinemaMovie viewHolder = new ViewHolderCinemaMovie(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(FilterRecyclerAdapter.ViewHolderCinemaMovie holder, int position) {
        // The position is used directly as a list index, so it must be below filterList.size().
        Filter filter = filterList.get(position);
        // Both branches set the background because holders are recycled. Otherwise a selected
        // row's background would carry over to another filter.
        if(filter.getSelected()){
            holder.itemView.setBackgroundResource(R.drawable.backgorund_one_line_pink_2);
        } else {
            holder.itemView.setBackgroundResource(R.color.transparent);
        }
        holder.versionName.setText(Utils.getLabel(filter.getType(), mContext).toUpperCase());
        // The "all" filter uses a bundled drawable, and every other type loads a remote icon.
        if(!filter.getType().equals("all")){
            // A fixed icon is requested first. When getUrlIcon differs from the type string, a
            // second request into the same ImageView asks for the filter's own icon.
            String url = "//static.movies.example/assets/img/apps/icons/digital.png";
            new GlideUtils(mContext).loadImage(filter.getUrlIcon().contains("http:") ? url : "http:" + url, holder.imgVersion);
            if(!filter.getUrlIcon().equals(filter.getType())){
                new GlideUtils(mContext).loadImage(filter.getUrlIcon().contains("http") ? filter.getUrlIcon() : "http:"  + filter.getUrlIcon(), holder.imgVersion);
            }
        } else {
            holder.imgVersion.setImageResource(R.drawable.todos);
        }
        // The listener is rebound on every bind so a recycled row reports the filter it now shows.
        holder.versionName.setOnClickListener(new FilterMovieListener(mFilterInterface, filter.getType(), getFilterSelect(filter), mFilterFragment, isCinemaFilter));
    }

    /**
     * Maps the filter type to its FilterSelect value.
     */
    private Object getFilterSelect(Filter filter) {
        // Declared without a value. Every case, default included, assigns it before the return, so
        // it is always set.
        FiltersFragment.FilterSelect filterSelect;
        // Matching is exact and case-sensitive. Only upper-case "ESTRENO" maps to RELEASE, a null
        // type throws NullPointerException, and any unlisted type falls to OTRO. Both "alt" and
        // "all" map to ALL.
        switch (filter.getType()) {
            case "v3d":
                filterSelect = FiltersFragment.FilterSelect._3D;
                break;
            case "v4d":
                filterSelect = FiltersFragment.FilterSelect.X4D;
                break;
            case "cinemom":
                filterSelect = FiltersFragment.FilterSelect.CINEMA;
                break;
            case "premium":
                filterSelect = FiltersFragment.FilterSelect.PREMIUM;
                break;
            case "platinum":
                filterSelect = FiltersFragment.FilterSelect.PLATINUM;
                break;
            case "art":
                filterSelect = FiltersFragment.FilterSelect.ARTE;
                break;
            case "nfl":
                filterSelect = FiltersFragment.FilterSelect.NFL;
                break;
            case "alt":
                filterSelect = FiltersFragment.FilterSelect.ALL;
                break;
            case "alt_sports":
                filterSelect = FiltersFragment.FilterSelect.ALT_SPORT;
                break;
            case "cx":
                filterSelect = FiltersFragment.FilterSelect.XTREMO;
                break;
            case "lang_es":
                filterSelect = FiltersFragment.FilterSelect.ESPAÑOL;
                break;
            case "lang_en":
                filterSelect = FiltersFragment.FilterSelect.INGLES;
                break;
            case "fest":
                filterSelect = FiltersFragment.FilterSelect.FEST;
                break;
            case "all":
                filterSelect = FiltersFragment.FilterSelect.ALL;
                break;
            case "premiere":
                filterSelect = FiltersFragment.FilterSelect.PREMIERE;
                break;
            case "presale":
                filterSelect = FiltersFragment.FilterSelect.PREVENTA;
                break;
            case "ESTRENO":
                filterSelect = FiltersFragment.FilterSelect.RELEASE;
                break;
            default:
                filterSelect = FiltersFragment.FilterSelect.OTRO;

        }
        // Returned as Object, so the listener receives the enum value without its static type.
        return filterSelect;
    }


    @Override
    public int getItemCount() {
        // filterList must not be null.
        return filterList.size();
    }

    /**
     * Holds the row's views so each bind avoids repeated findViewById lookups.
     */
    public class ViewHolderCinemaMovie extends RecyclerView.ViewHolder {
        TextView versionName;
        ImageView imgVersion;
        View separator;
        RelativeLayout mView;
        

        public ViewHolderCinemaMovie(View itemView) {
            super(itemView);
            // The results are not null-checked. Binding needs filter_label and img_filter to exist
            // in row_filter_list, or setText and the image calls throw.
            versionName = itemView.findViewById(R.id.filter_label);
            imgVersion = itemView.findViewById(R.id.img_filter);
            separator = itemView.findViewById(R.id.separator);
            mView = itemView.findViewById(R.id.container_row);
        }

    }
}
