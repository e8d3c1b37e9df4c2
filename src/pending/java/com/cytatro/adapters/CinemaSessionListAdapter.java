/*
 * Builds list rows for a cinema's showtimes, one row per movie-and-version pair. Each row shows
 * the movie name and the version label and icon. It then fills a horizontal strip with day headers
 * and with one clickable item per session not flagged by isPass, and counts those items to decide
 * whether more_chevron shows. The today field links the two methods: moviesAfterCurrentTime sets
 * it and getView reads it.
 */
package com.cytatro.adapters;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.activities_refactor.CinemaActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;
import com.cytatro.beans.Version;
import com.cytatro.listeners.ScheduleMovieItemOnclickListener;
import com.cytatro.util.Utils;
import com.cytatro.views.HorizontalScheduleItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CinemaSessionListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private CinemaActivity mContext;
	/**
	 * Each map is read as one Movie key paired with its Version.
	 */
	private ArrayList<HashMap<Movie, Version>> versionsWithMovie;
	private String today;
	private Cinema mCinema;
	
	public CinemaSessionListAdapter(CinemaActivity context, ArrayList<HashMap<Movie, Version>> movieList, Cinema cinema){
		mContext = context;
		mInflater = LayoutInflater.from(context);
		versionsWithMovie = movieList;
		mCinema = cinema;
	}
	
	@Override
	public int getCount() {
		return versionsWithMovie.size();
	}

	@Override
	public Object getItem(int position) {
		return versionsWithMovie.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolderCinemaMovie holder;
		HashMap<Movie, Version> item = versionsWithMovie.get(position);
		Movie movie = new Movie();
		Version version = new Version();
		
		// The loop keeps the last pair it visits, which for a one-entry map is the only pair. An
		// empty map leaves the blank Movie and Version created above.
		Set<Movie> set = item.keySet();
		Iterator<Movie> mIterator = set.iterator();
		while (mIterator.hasNext()) {
			movie = mIterator.next();
			version = item.get(movie);
		}
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_session_cinema, null);
			holder = new ViewHolderCinemaMovie();
			holder.imgCover = (ImageView) convertView.findViewById(R.id.img_movies_cinema_thumb);
			holder.movieName = (TextView) convertView.findViewById(R.id.txt_movies_cinema_movie_name);
			holder.versionName = (TextView) convertView.findViewById(R.id.txt_version_name);
			holder.lytSchedule = (LinearLayout) convertView.findViewById(R.id.lyt_movies_cinema_schedule);
			holder.more_chevron = (LinearLayout) convertView.findViewById(R.id.more_chevron);
			holder.imgVersion = (ImageView) convertView.findViewById(R.id.img_type_version);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderCinemaMovie) convertView.getTag();
		}
		
		
		holder.movieName.setText(String.valueOf(movie.getName()));
		holder.versionName.setText(String.valueOf(version.getLabel()));
		holder.imgVersion.setImageResource(Utils.getImageTypeRed(version.getLabel()));
		
		// The strip is rebuilt from scratch on every bind, since a recycled row still holds the
		// previous pair's items.
		holder.lytSchedule.removeAllViews();
		View v = null;
		List<Session> sessions = version.getSessions();
		// This call must come before the loop because it sets today, and the first session is
		// compared against today.
		Boolean showHoy = sessions != null && moviesAfterCurrentTime(sessions);
		
		if (sessions != null) {
			Exception e = null;
			String lastDay = "";
			int acum = 0; 
			for (int i = 0; i < sessions.size(); i++) {
				try {
					Session s = sessions.get(i);
					String lastDayDate = s.getDayMonth();
					String tomorrow = Utils.addDays(s.getDayWithOffset(), 1);
					Boolean isPass = s.isPass();
					
					// Day header only when the day changes
					if (!lastDay.equalsIgnoreCase(s.getDayAndNumber())) {
						lastDay = s.getDayAndNumber();
						// Only the first session can be labelled HOY: its getDayMonth must match
						// today and showHoy must be false, meaning at least one session is not
						// past. If every session is past, this day gets no header at all.
						if (i == 0 && lastDayDate.equalsIgnoreCase(today) ) {
							if(!(showHoy)){
								v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, "HOY", s.getDayMonth());
								acum++;
								holder.lytSchedule.addView(v);
							}
						} else if(s.getDayMonth().equalsIgnoreCase(tomorrow)){
							v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, "MAÑANA", s.getDayMonth());
							acum++;
							holder.lytSchedule.addView(v);
						}else{
							v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getDay(), s.getDayMonth());
							acum++;
							holder.lytSchedule.addView(v);
						}
					}
					// Sessions flagged by isPass get no item, though their day header above may
					// still appear.
					if(!isPass){
						v = HorizontalScheduleItemView.getCinemaMovieScheduleItemView(mContext, s.getHour(), s.getAvailability());
						// The version label is set on the clone rather than on movie, so the
						// listener gets a movie carrying this row's version.
						Movie mMovie = movie.clone();
						mMovie.setVersionLabel(version.getLabel());
						v.setOnClickListener(new ScheduleMovieItemOnclickListener(mContext, s, mMovie, mCinema));
						acum++;
						holder.lytSchedule.addView(v);
					}
				} catch (Exception e1) {
					e = e1;
					e.printStackTrace();
				}
			}			
			
			DisplayMetrics metrics = new DisplayMetrics();
	        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Each item counts as 83 px scaled by densityDpi / 180, so at 480 dpi it counts as
			// about 221 px.
			int px = (int)(metrics.densityDpi / 180f * 83);
			// The chevron is hidden, keeping its space, while the items fit in the width left
			// after subtracting 180 dp. For example, 5 items at 480 dpi need 1105 px, and the
			// chevron shows once that figure reaches the remaining width.
			int size_display = metrics.widthPixels - Utils.dpToPixel(180, metrics.densityDpi);
			int size_list = px * acum;
		
			if (size_list < size_display){
				holder.more_chevron.setVisibility(View.INVISIBLE);
			}else {
				holder.more_chevron.setVisibility(View.VISIBLE);
			}
		}
		
		return convertView;
	}
	
	// True when every session is already past; also stores the sessions' day in today
	public Boolean moviesAfterCurrentTime(List<Session> sessions){
		Boolean band = true;
			
	  	  for (Session m : sessions) {
	  		  Boolean isPast = m.isPast();  
	  		  today = m.getDayWithOffset();  		 
	  		  if(!isPast){
	  			  band = false;
	  		  }
	  	  }
	
		return band;
	}
	
	private static class ViewHolderCinemaMovie{
		ImageView imgCover;
		TextView movieName;
		TextView versionName;
		LinearLayout lytSchedule;
		LinearLayout more_chevron;
		ImageView imgVersion;
	}
}
