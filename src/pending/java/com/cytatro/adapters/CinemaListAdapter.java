/*
 * Binds a list of Cinema beans to rows that show a favourite icon, the cinema name and its
 * distance from the location held by LocationManager. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. setData replaces the whole list and asks the list view to
 * redraw.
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
import com.cytatro.beans.Cinema;
import com.cytatro.listeners.FavoriteClickListener;
import com.cytatro.services.manager.LocationManager;

import java.util.List;

public class CinemaListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<Cinema> mData;
	public Boolean mFavorite;
	
	public CinemaListAdapter(Context context, List<Cinema> data, Boolean favorite){
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mData = data;
		mFavorite = favorite;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of calling size() on
		// null.
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final Cinema cinema = mData.get(position);

		if (convertView == null){
			convertView = mInflater.inflate(R.layout.row_cinema_list, null);
			holder = new ViewHolder();
			
			holder.imgFavorite = (ImageView) convertView.findViewById(R.id.img_cinema_row_favorite);
			holder.cinemaName = (TextView) convertView.findViewById(R.id.txt_cinema_row_name);
			holder.cinemaDistance = (TextView) convertView.findViewById(R.id.txt_cinema_row_distance);
			// Storing the holder as the tag lets later calls skip the findViewById lookups when
			// this row is recycled.
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The icon is set in both branches because a recycled row may still show the previous
		// cinema's icon.
		if (cinema.isIs_favorite()){
			holder.imgFavorite.setImageResource(R.drawable.plantet_fav);
		}else{
			holder.imgFavorite.setImageResource(R.drawable.planet_no_fav);
		}
		// A new listener on each bind ties the click to this position's cinema, and it also
		// receives this adapter.
		holder.imgFavorite.setOnClickListener(new FavoriteClickListener(cinema,mContext,this));
		holder.cinemaName.setText(cinema.getName());
		
		// A distance of exactly 0.0 leaves the text empty. Otherwise the float is cast to int
		// before the division, so 2750.6 becomes 2750 and then 2, shown as "DISTANCIA  2 KM".
		if (cinema.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation()) == 0.0f){
			holder.cinemaDistance.setText("");
		}else{
			holder.cinemaDistance.setText("DISTANCIA "+" " + (int)cinema.calculateDistanceTo(LocationManager.getInstance(mContext).getLocation())/1000 +" KM");
		}
		return convertView;
	}
	
	public void setData(List<Cinema> cinemas){
		this.mData = cinemas;
		notifyDataSetChanged();
	}

	private static class ViewHolder{
		ImageView imgFavorite;
		TextView cinemaName;
		TextView cinemaDistance;
	}
}
