/*
 * Binds a list of favorite movies to rows that show a poster, a delete icon and a seen toggle, and
 * reports each tap to a listener supplied by the caller. getView reuses rows through a ViewHolder
 * kept in the row's tag, loads the poster with GlideUtils, and styles the row from
 * MovieFav.isSeen. A seen movie gets the blocked eye icon, the visible overlay and a
 * half-transparent poster. The adapter changes no data itself: deleting, the seen status and
 * opening details are left to the listener.
 */
package com.cytatro.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytatro.R;
import com.cytatro.beans.MovieFav;
import com.cytatro.util.GlideUtils;

import java.util.List;

public class MoviesFavoritesAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private MoviesFavoritesAdapterInterface mListener;
	private List<MovieFav> movieList;

	public MoviesFavoritesAdapter(Context context,List<MovieFav> movieList,MoviesFavoritesAdapterInterface listener) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		this.movieList = movieList;
		mListener = listener;
	}

	@Override
	public int getCount() {
		return movieList.size();
	}

	@Override
	public Object getItem(int position) {
		return movieList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final MovieFav mMovie = movieList.get(position);

		// A row is inflated only when the ListView supplies no recycled view; a recycled row
		// already carries its ViewHolder in its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.movie_fav_row, null);
			holder = new ViewHolder();
			holder.poster = (ImageView) convertView.findViewById(R.id.movie_poster); 
			holder.delete = (ImageView) convertView.findViewById(R.id.delete);
			holder.seen = (ImageView) convertView.findViewById(R.id.seen);
			holder.seenContainer = (ImageView) convertView.findViewById(R.id.container_seen);
			
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();		
		
		GlideUtils glideUtils = new GlideUtils(mContext);
		glideUtils.loadImageWithPlaceholder(mMovie.getCover(), holder.poster);
		
		// Both branches set the icon, the overlay and the alpha, so a recycled row never keeps the
		// look of the movie it showed before.
		if(MovieFav.isSeen(mMovie.getMovieId())) {
			
			holder.seen.setImageResource(R.drawable.eye_white_block);
			holder.seenContainer.setVisibility(View.VISIBLE);
			setAlphaToImage(holder.poster, 0.5f);
		}
		else {
			holder.seen.setImageResource(R.drawable.eye_white);
			holder.seenContainer.setVisibility(View.GONE);
			setAlphaToImage(holder.poster, 1.0f);
		}
		
		// The anonymous listeners below need a final local to capture.
		final ViewHolder finalHolder = holder;
		holder.seen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// The row is restyled to the opposite of the stored seen state before the listener
				// is told, so the change shows at once. This method does not change the stored
				// state itself.
				if(!MovieFav.isSeen(mMovie.getMovieId())) {
					
					finalHolder.seen.setImageResource(R.drawable.eye_white_block);
					finalHolder.seenContainer.setVisibility(View.VISIBLE);
					setAlphaToImage(finalHolder.poster, 0.5f);
				}
				else {
					
					finalHolder.seen.setImageResource(R.drawable.eye_white);
					finalHolder.seenContainer.setVisibility(View.GONE);
					setAlphaToImage(finalHolder.poster, 1.0f);
				}
				mListener.updateStatusSeenMovie(mMovie);
			}
		});
		
		holder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mListener.deleteMovieFavorite(mMovie);
			}
		});
		
		holder.poster.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mListener.openMovieDetail(mMovie.getMovieId());
			}
		});

		return convertView;
	}

	private static class ViewHolder {
		ImageView poster;
		ImageView delete;
		ImageView seen;
		ImageView seenContainer;
	}

	public interface MoviesFavoritesAdapterInterface {
		void deleteMovieFavorite(MovieFav movie);
		void updateStatusSeenMovie(MovieFav movie);
		void openMovieDetail(final long mMovieId);
	}
	
	 /**
	  * Applies a fixed alpha through a zero-length AlphaAnimation whose fillAfter keeps the value
	  * after it ends. For example, 0.5 leaves the poster half transparent until the next call.
	  */
	 private void setAlphaToImage(View img, float alpha) {
	        AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
	        alphaAnimation.setDuration(0);
	        alphaAnimation.setFillAfter(true);
	        img.startAnimation(alphaAnimation);
	  }
}
