/*
 * Serializable holder for what CinemaActivity keeps across recreation: the cinema shown, its movie
 * list, the selected section and the chosen movie. The getters and setters do no checks, and the
 * whole object is saved into the activity's bundle.
 */
package com.cytatro.activities_refactor;

import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;

import java.io.Serializable;
import java.util.List;

public class CinemaActivitySession implements Serializable {
    List<Movie> sessionList;
    Cinema cinema;
    CinemaActivity.SectionCinema currentSection;
    Movie movieSelected;


    /**
     * A new session has an empty Cinema rather than null and the sessions section selected. The
     * movie list and the selected movie stay null until set.
     */
    public CinemaActivitySession() {
        cinema = new Cinema();
        currentSection = CinemaActivity.SectionCinema.SECTION_SESSIONS;

    }

    public List<Movie> getSessionList() {
        return sessionList;
    }

    public void setSessionList(List<Movie> sessionList) {
        this.sessionList = sessionList;
    }

    public Cinema getCinema() {
        return cinema;
    }

    public void setCinema(Cinema cinema) {
        this.cinema = cinema;
    }

    public CinemaActivity.SectionCinema getCurrentSection() {
        return currentSection;
    }

    public void setCurrentSection(CinemaActivity.SectionCinema currentSection) {
        this.currentSection = currentSection;
    }

    public Movie getMovieSelected() {
        return movieSelected;
    }

    public void setMovieSelected(Movie movieSelected) {
        this.movieSelected = movieSelected;
    }
}
