/*
 * Holds the movie detail screen state that must survive recreation: the movie, the chosen version,
 * filtered and full version lists, favorite cinemas, cinemas with sessions, and a few view flags.
 * MovieDetailActivity saves the whole object in its bundle, so every object it holds must be
 * serializable too.
 */
package com.cytatro.activities_refactor;

import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Version;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MovieDetailActivitySessions implements Serializable
{
	Movie movie;
	Version currentVersion;

	/**
	 * Filled from the "filter" extra and read through a getter that substitutes an empty list for
	 * null.
	 */
	private List<Version> movieVersionsByAreaFiltered;
	public List<Version> movieVersionsNotFiltered;
	List<Cinema> cinemasWithSessions = new ArrayList<>();
	List<Cinema> cinemasFav = new ArrayList<>();

	private boolean refreshPager  	  = false;
	public boolean filterViewIsOpen   = false;
	public boolean firstTimeOpenFilter= true;
	public boolean fromWidget         = false;
	public boolean isFav              = false;

	public List<Cinema> getCinemasFav() { return cinemasFav; }

	public void setCinemasFav(List<Cinema> cinemasFav) { this.cinemasFav = cinemasFav; }

	public List<Cinema> getCinemasWithSessions() { return cinemasWithSessions; }

	public void setCinemasWithSessions(List<Cinema> cinemasWithSessions) { this.cinemasWithSessions = cinemasWithSessions; }

	public Movie getMovie() { return movie; }

	public void setMovie(Movie movie) { this.movie = movie; }

	public Version getCurrentVersion() { return currentVersion; }

	/**
	 * When a version is given, the movie must already be set, since the version's label is copied
	 * to it. Null clears the version and leaves the movie's label as it was.
	 */
	public void setCurrentVersion(Version currentVersion)
	{
		this.currentVersion = currentVersion;
		if(currentVersion != null)
			getMovie().setVersionLabel(currentVersion.getCompleteVersionLabel());
	}

	public boolean isFirstTimeOpenFilter() { return firstTimeOpenFilter; }

	public void setFirstTimeOpenFilter(boolean firstTimeOpenFilter) { this.firstTimeOpenFilter = firstTimeOpenFilter; }

	public boolean isFilterViewIsOpen() { return filterViewIsOpen; }

	public void setFilterViewIsOpen(boolean filterViewIsOpen) { this.filterViewIsOpen = filterViewIsOpen; }

	/**
	 * The substitute empty list is new on each call, so items added to it are not kept.
	 */
	public List<Version> getMovieVersionsByAreaFiltered() { return movieVersionsByAreaFiltered != null ? movieVersionsByAreaFiltered : new ArrayList<>(); }

	public void setMovieVersionsByAreaFiltered(List<Version> movieVersionsByAreaFiltered)  { this.movieVersionsByAreaFiltered = movieVersionsByAreaFiltered; }

	public List<Version> getMovieVersionsNotFiltered() { return movieVersionsNotFiltered; }

	public HashMap<String, List<Version>> prepareVersionByLanguage(final List<Version> version)
	{
		return Version.getVersionsByLanguage(version);
	}

	public void setMovieVersionsNotFiltered(List<Version> movieVersionsNotFiltered) { this.movieVersionsNotFiltered = movieVersionsNotFiltered; }

	public boolean isRefreshPager() { return refreshPager; }

	public void setRefreshPager(boolean refreshPager) { this.refreshPager = refreshPager; }

	public boolean isFromWidget() { return fromWidget; }

	public void setFromWidget(boolean fromWidget) { this.fromWidget = fromWidget; }



    /**
     * A favorite entry with the same id is removed when the cinema is no longer a favorite. The
     * loop stops right after the removal, because continuing a for-each over a changed ArrayList
     * would throw. An unmatched favorite is appended: if cinema 9 becomes a favorite and is
     * absent, it is added. A matched cinema that stays a favorite keeps the old object. Finally,
     * every cinema with sessions of that id takes the new flag.
     */
    public void updateCinemaChanged(Cinema cinema)
    {
	    boolean band = false;
	    for(Cinema c : cinemasFav)
		    if(cinema.getCinemaId() == c.getCinemaId())
		    {
				band = true;
			    if(!cinema.isIs_favorite())
			    {
				    cinemasFav.remove(c);
				    break;
			    }
		    }

	    if(!band && cinema.isIs_favorite())
		    cinemasFav.add(cinema);

	    for(Cinema c : cinemasWithSessions)
		    if(cinema.getCinemaId() == c.getCinemaId())
			    c.setIs_favorite(cinema.isIs_favorite());
    }
}
