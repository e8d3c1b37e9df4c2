/*
 * Shows Point entries as list rows, each with an icon and a text giving how many guest points or
 * corporate passes can be used, plus how many tickets are available today. getView builds each
 * row, and rows are recycled through a ViewHolder kept in the view tag.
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
import com.cytatro.beans.Point;

import java.util.List;

public class PointsListAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private List<Point> mData;
	public Boolean mFavorite;

	public PointsListAdapter(Context context, List<Point> data) {
		super();
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mData = data;
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list.
		if (mData == null) {
			return 0;
		}
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final Point point = (Point) mData.get(position);
		// The layout is inflated only when no recycled row is given; caching the holder in the tag
		// lets later binds skip findViewById.
		if (view == null) {
			view = mInflater.inflate(R.layout.row_points_ie, null);
			ViewHolder holder = new ViewHolder();
			holder.imgType = (ImageView) view.findViewById(R.id.img_ie_ticket);
			holder.pointsText = (TextView) view
					.findViewById(R.id.txt_ie_ticket);

			view.setTag(holder);
		}

		ViewHolder holder = (ViewHolder) view.getTag();

		// Shows the smaller of available and value, both cast to int; e.g. available 3 and value 5
		// give 3, read as "3 Puntos de Invitado Especial".
		int availableValue = (int) point.getAvailable() < (int) point.getValue() ? (int) point
				.getAvailable() : (int) point.getValue();
		String countValue = String.valueOf(availableValue);

		// Only the id "ie" gets the crown icon and guest-point wording; every other id is worded
		// as corporate passes.
		if (point.getId().equals("ie")) {

			holder.imgType.setImageResource(R.drawable.crow_white_2);
			countValue += (availableValue == 1) ? " Punto de Invitado Especial"
					: " Puntos de Invitado Especial";

		} else {
			holder.imgType.setImageResource(R.drawable.ticket_white_2);
			countValue += (availableValue == 1) ? " Pase Corporativo"
					: " Pases Corporativos";

		}

		int points = (int) point.getValue();

		// Worked example: limit 2, value 5, multiplier 2 gives min(2,5)*2 = 4, so "(4 boletos
		// disponibles hoy)" is added on a new line.
		int todayTickets=Math.min(point.getTicketsLimit(), points) * point.getMultiplier();
		if (todayTickets >= 0){
			countValue+=todayTickets == 1? "\n("+todayTickets+" boleto disponible hoy)":"\n("+todayTickets+" boletos disponibles hoy)";
		}

		holder.pointsText.setText(countValue);

		return view;
	}

	private static class ViewHolder {
		TextView pointsText;
		ImageView imgType;
	}

}
