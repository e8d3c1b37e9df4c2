/*
 * Lists past purchases, one row per PurchasedTicket with the movie image, upper-cased movie name,
 * purchase code, date text and an app-purchase label. Rows reuse a ViewHolder kept in the view
 * tag, and tapping a row opens PurchaseHistoryDetailActivity with the ticket passed as the
 * "ticket" extra.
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

public class PurchaseHistoryListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<PurchasedTicket> mTickets;

	public PurchaseHistoryListAdapter(Context context,
			List<PurchasedTicket> tickets) {
		super();
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mTickets = tickets;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		if (mTickets == null) {
			return 0;
		}
		
		return mTickets.size();
	}

	@Override
	public Object getItem(int position) {
		return mTickets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// Views are looked up only when a new row is inflated; recycled rows reuse the holder from
		// their tag.
		if (view == null) {
			view = mInflater.inflate(R.layout.row_purchased_movie_list, null);
			ViewHolder holder = new ViewHolder();
			holder.imgCover = (ImageView) view
					.findViewById(R.id.img_purchased_movie_thumb);
			holder.movieName = (TextView) view
					.findViewById(R.id.txt_purchased_movie_name);
			holder.txtDate = (TextView) view
					.findViewById(R.id.txt_purchased_movie_date);
			holder.txtCode = (TextView) view
					.findViewById(R.id.txt_purchased_movie_code);
			holder.appPurchase = (TextView) view
					.findViewById(R.id.txt_app_purchase);

			view.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) view.getTag();
		final PurchasedTicket ticket = (PurchasedTicket) mTickets.get(position);

		GlideUtils glideUtils = new GlideUtils(mContext);
		glideUtils.loadImage(ticket.getMovieUrl(), holder.imgCover);

		holder.movieName.setText(ticket.getMovieName().toUpperCase());
		holder.txtCode.setText(ticket.getBuy_code());

		// The literal text "null" counts as no value and is shown as blank; getAppPurchase itself
		// must not return null.
		if (!ticket.getAppPurchase().equalsIgnoreCase("null")) {
			holder.appPurchase.setText(ticket.getAppPurchase());
		} else {
			holder.appPurchase.setText("");
		}

		// The time text is shown as given, without parsing or formatting.
		String day = ticket.getTicketTime();

		holder.txtDate.setText(day);

		// The listener is set again on each bind, so a recycled row opens the ticket it shows now.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext,
						PurchaseHistoryDetailActivity.class);
				// putExtra with an object requires PurchasedTicket to be Serializable or
				// Parcelable.
				i.putExtra("ticket", ticket);
				mContext.startActivity(i);
			}
		});
		return view;
	}

	private static class ViewHolder {
		ImageView imgCover;
		TextView movieName;
		TextView txtDate;
		TextView txtCode;
		TextView appPurchase;
	}

}
