/*
 * Shows a list of HistorySpecialGuest records, one row each, with text columns for date, cinema,
 * action and points. A null list yields no rows. Row views are recycled through a ViewHolder that
 * caches the four text views found at inflation.
 */
package com.cytatro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.HistorySpecialGuest;

import java.util.List;

public class TransactionListAdapter extends BaseAdapter {
    private List<HistorySpecialGuest> historyData;
    private LayoutInflater mInflater;
    private Context mContext;

    public TransactionListAdapter(Context context, List<HistorySpecialGuest> history) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        historyData = history;
    }

    @Override
    public int getCount() {
        // Treating a null list as empty lets the list view be attached before the history data is
        // supplied.
        if (historyData == null) {
            return 0;
        } else {
            return historyData.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return historyData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HistorySpecialGuest history = historyData.get(position);
        ViewHolder viewHolder;

        // The four text views are looked up only when a fresh row is inflated, and later binds
        // reuse the cached references.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_transaction_list, null);

            viewHolder = new ViewHolder();
            viewHolder.transDate = (TextView) convertView.findViewById(R.id.txt_transaction_date);
             viewHolder.transCinema= (TextView) convertView.findViewById(R.id.txt_transaction_cinema);
             viewHolder.transPointSale = (TextView) convertView.findViewById(R.id.txt_transaction_point_sale);
             viewHolder.transPoints = (TextView) convertView.findViewById(R.id.txt_transaction_points);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.transDate.setText(history.getDate());
        viewHolder.transCinema.setText(history.getCinema());
        // The point-of-sale column is filled from the record's action text.
        viewHolder.transPointSale.setText(history.getAction());
        viewHolder.transPoints.setText(history.getPoints());

        return convertView;
    }

    private static class ViewHolder {
        TextView transDate;
        TextView transCinema;
        TextView transPointSale;
        TextView transPoints;
    }
}
