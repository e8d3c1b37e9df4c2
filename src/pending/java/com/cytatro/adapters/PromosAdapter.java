/*
 * Shows promotion images as list rows and passes a tapped promotion to a listener given by the
 * caller. Each row holds one ImageView that GlideUtils fills from the promo's image; a tap calls
 * PromosAdapterActions.openPromo with that row's Promo.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytatro.R;
import com.cytatro.beans.Promo;
import com.cytatro.util.GlideUtils;

import java.util.List;

public class PromosAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<Promo> promoList;
    private PromosAdapterActions mListener;

    public PromosAdapter(Context context, List<Promo> promos, PromosAdapterActions listener) {
        super();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        promoList = promos;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // promoList must not be null, because size is called on it with no check.
        return promoList.size();
    }

    @Override
    public Object getItem(int position) {
        return promoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final Promo promo = promoList.get(position);
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_promo, null);
            ViewHolder holder = new ViewHolder();
            holder.imgPromo = (ImageView) view.findViewById(R.id.img_promo);
            view.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) view.getTag();
        // A new GlideUtils is made on every bind, with the adapter's context.
        GlideUtils glideUtils = new GlideUtils(mContext);
        glideUtils.loadImage(promo.getImage(), holder.imgPromo);

        // The listener is set again on each bind, so a recycled row opens the promo it shows now,
        // not the one it held before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps do nothing.
                if (mListener != null) {
                    mListener.openPromo(promo);
                }
            }
        });

        return view;
    }

    /**
     * Implemented by the host to react when a promo row is tapped.
     */
    public interface PromosAdapterActions{
        public void openPromo(Promo promo);
    }

    private static class ViewHolder {
        ImageView imgPromo;
    }
}
