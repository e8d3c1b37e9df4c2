/*
 * Supplies one MoviePagerFragment per movie to a ViewPager and builds each page on demand from the
 * current list, the filter text and Utils.checkVersionForLabels(). setElements swaps the list and
 * calls notifyDataSetChanged. The pager then asks getItemPosition where each existing page
 * belongs, and a POSITION_NONE answer makes it drop and rebuild that page.
 */
package com.cytatro.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cytatro.beans.Movie;
import com.cytatro.fragments_refactor.MoviePagerFragment;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MoviesViewPagerAdapter extends FragmentStatePagerAdapter {
	private List<Movie> moviesList = new ArrayList<Movie>();
	public String stringToFilter = "";

	public MoviesViewPagerAdapter(FragmentManager fragment_manager,List<Movie> moviesList, String stringToFilter) {
		super(fragment_manager);
		this.moviesList = moviesList;
		this.stringToFilter = stringToFilter;		 
	}
	
	public void setElements(List<Movie> moviesList){
		this.moviesList = moviesList;
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		// The title set here is the value getItemPosition reads back to place the page.
		MoviePagerFragment currentPage = MoviePagerFragment.newInstance(moviesList.get(position),stringToFilter,Utils.checkVersionForLabels());
		currentPage.setTitle(moviesList.get(position).getName());
		return currentPage;
	}

	@Override
	public int getCount() {
		return moviesList.size();
	}

	@Override
	public int getItemPosition(Object object) {

		String title = ((MoviePagerFragment) object).getTitle();
		int position = moviesList.indexOf(title);
		return position >= 0 ? position : POSITION_NONE;

	}
}
