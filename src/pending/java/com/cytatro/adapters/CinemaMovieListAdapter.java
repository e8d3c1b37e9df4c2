/*
 * Adapts a list of Movie beans to rows inflated from row_movies_cinema_list, each with a
 * ViewHolderCinemaMovie stored in its tag. getView runs the movie's sessions through
 * moviesAfterCurrentTime, which also records a day in today. Private helpers draw a rating with
 * five star ImageViews and make a button scroll a HorizontalScrollView to the right.
 */
package com.cytatro.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytatro.R;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;

import java.util.List;

public class CinemaMovieListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<Movie> versions;
	/**
	 * Written only by moviesAfterCurrentTime, it holds the day of the last session that method
	 * visited.
	 */
	private String today; 
	
	public CinemaMovieListAdapter(Context context, List<Movie> data){
		mInflater = LayoutInflater.from(context);
		mContext = context;
		versions = data;
	}
	
	@Override
	public int getCount() {
		return versions.size();
	}

	@Override
	public Object getItem(int position) {
		return versions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Movie mov = versions.get(position);
		final ViewHolderCinemaMovie holder;
		
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.row_movies_cinema_list, null);
			holder = new ViewHolderCinemaMovie();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolderCinemaMovie) convertView.getTag();
		}
		
		List<Session> sessions = mov.getSessions();
		
		// The null check runs first, so a movie without sessions gives false and today is left
		// unchanged.
		Boolean showHoy = sessions != null && moviesAfterCurrentTime(sessions);
		
		return convertView;
	}
	
	private void setBehavior(final HorizontalScrollView horizontalScroll,ImageView scrollbutton){
		// Each click logs the current scroll position and then moves the strip 300 px further
		// right from it.
		scrollbutton.setOnClickListener(new View.OnClickListener() {
			
	        @SuppressLint("NewApi")
	        @Override
	        public void onClick(View arg0) {
	                Log.i("Cytatro_Log", "Clicked! - " + horizontalScroll.getScrollX());
	                
	                // From API 11 onward smoothScrollTo is used; on older versions a plain
	                // scrollTo is posted to the view's message queue.
	                if (android.os.Build.VERSION.SDK_INT >= 11) {
	                	horizontalScroll.smoothScrollTo(horizontalScroll.getScrollX() + 300, 0);
	                }else{
	                	horizontalScroll.post(new Runnable() {
	        			    public void run() {
	        			    	horizontalScroll.scrollTo(horizontalScroll.getScrollX() + 300, 0);
	        			    }
	        			});

	                }
	        }
	});
	}
	
	private void setupRating(float size, ViewHolderCinemaMovie holder){
		
		// All five stars are reset to off first, because a recycled holder may still show the
		// previous movie's stars.
		refresStart(holder);
		// The cast truncates the rating, so 3.7 gives 3 full stars. Values of 6 or more reach
		// default and turn no star on.
		int ii = (int) size/1;
		switch (ii) {
		case 0:
			break;
		case 1:
			holder.imgStar1.setImageResource(R.drawable.star_on);
			break;
		case 2:
			holder.imgStar1.setImageResource(R.drawable.star_on);
			holder.imgStar2.setImageResource(R.drawable.star_on);
			break;
		case 3:
			holder.imgStar1.setImageResource(R.drawable.star_on);
			holder.imgStar2.setImageResource(R.drawable.star_on);
			holder.imgStar3.setImageResource(R.drawable.star_on);
			break;
		case 4:
			holder.imgStar4.setImageResource(R.drawable.star_on);
			holder.imgStar3.setImageResource(R.drawable.star_on);
			holder.imgStar1.setImageResource(R.drawable.star_on);
			holder.imgStar2.setImageResource(R.drawable.star_on);
			break;
		case 5:
			holder.imgStar1.setImageResource(R.drawable.star_on);
			holder.imgStar2.setImageResource(R.drawable.star_on);
			holder.imgStar3.setImageResource(R.drawable.star_on);
			holder.imgStar4.setImageResource(R.drawable.star_on);
		    holder.imgStar5.setImageResource(R.drawable.star_on);
		    break;
		default:
			break;
		}
		
		// Doubling the rating detects a half step. For 3.5 this gives 7, so star four becomes half
		// next to the three full stars. Only odd results from 1 to 9 add a half star, so 3.2
		// (giving 6) adds none.
		int star = (int) (2*size); 
		
		switch (star) {
		case 1:
			holder.imgStar1.setImageResource(R.drawable.star_half);
			break;
		case 3:
			holder.imgStar2.setImageResource(R.drawable.star_half);
			break;
		case 5:
			holder.imgStar3.setImageResource(R.drawable.star_half);
			break;
		case 7:
			holder.imgStar4.setImageResource(R.drawable.star_half);
			break;
		case 9:
			holder.imgStar5.setImageResource(R.drawable.star_half);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Sets every star to star_off, the base state that setupRating draws on.
	 */
	private void refresStart(ViewHolderCinemaMovie holder){
		holder.imgStar5.setImageResource(R.drawable.star_off);
	    holder.imgStar4.setImageResource(R.drawable.star_off);
	    holder.imgStar3.setImageResource(R.drawable.star_off);
	    holder.imgStar2.setImageResource(R.drawable.star_off);
	    holder.imgStar1.setImageResource(R.drawable.star_off);
	}
	
	// True when every session is already past; also stores the sessions' day in today
	public Boolean moviesAfterCurrentTime(List<Session> sessions){
		// today ends up holding the day of the last session in the list, whether or not that
		// session is past. An empty list returns true and leaves today unchanged.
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
		LinearLayout lytSchedule;
		HorizontalScrollView horizontalScroll; 
		LinearLayout lytTypes;
		ImageView imgStar1;
		ImageView imgStar2;
		ImageView imgStar3;
		ImageView imgStar4;
		ImageView imgStar5;
		public LinearLayout more_chevron;
		ImageView scrollbutton;
	}
}
