/*
 * Mutable movie view model whose text fields are turned into an ordered list of labelled info
 * rows. getInfoRows checks each field in a fixed order and skips any that are null or blank. It
 * relies on getGenresText to flatten the genre list into one string. The row labels are Spanish
 * literals fixed in code.
 */
package app.cinema.model;

import app.dispatch4.StringUtils;
import app.viewmodel2.MovieInfoItem;
import collections.JoinUtils;
import base.BaseViewModel;

import java.util.ArrayList;
import java.util.Collection;

public final class MovieDetails extends BaseViewModel {
    public String actors;
    public String classification;
    public String country;
    public String distributor;
    public String director;
    public String duration;
    /**
     * Raw list; its elements are only read through the join in getGenresText.
     */
    public ArrayList genres;
    public String originalTitle;
    public String releaseDate;
    public String subtitle;
    public String synopsis;
    public String tagline;
    /** The movie's ticket price as display text, copied from its view model; null when unknown. */
    public String ticketPrice;

    /**
     * Hands the list to JoinUtils.join with null for the next four parameters and 63 as the last.
     * A null list returns null, which getInfoRows treats as absent.
     */
    public final String getGenresText() {
        ArrayList arrayList = this.genres;
        if (arrayList != null) {
            return JoinUtils.join(arrayList, null, null, null, null, 63);
        }
        return null;
    }

    /**
     * Rows always come in this order: release date, synopsis, original title, classification,
     * director, actors, country, duration, genres, distributor. tagline, subtitle and ticketPrice
     * never become rows. A field holding "   " is skipped just like null, so with only director
     * and country set the result has two rows, director first.
     */
    public final ArrayList getInfoRows() {
        String str;
        Collection arrayList = new ArrayList();
        String str2 = this.releaseDate;
        if (str2 != null && !StringUtils.isBlank(str2)) {
            arrayList.add(new MovieInfoItem(this.releaseDate, "Fecha de estreno"));
        }
        String str3 = this.synopsis;
        if (str3 != null && !StringUtils.isBlank(str3)) {
            arrayList.add(new MovieInfoItem(this.synopsis, "Sinopsis"));
        }
        String str4 = this.originalTitle;
        if (str4 != null && !StringUtils.isBlank(str4)) {
            arrayList.add(new MovieInfoItem(this.originalTitle, "Título Original"));
        }
        String str5 = this.classification;
        if (str5 != null && !StringUtils.isBlank(str5)) {
            arrayList.add(new MovieInfoItem(this.classification, "Clasificación"));
        }
        String str6 = this.director;
        if (str6 != null && !StringUtils.isBlank(str6)) {
            arrayList.add(new MovieInfoItem(this.director, "Director"));
        }
        String str7 = this.actors;
        if (str7 != null && !StringUtils.isBlank(str7)) {
            arrayList.add(new MovieInfoItem(this.actors, "Actores"));
        }
        String str8 = this.country;
        if (str8 != null && !StringUtils.isBlank(str8)) {
            arrayList.add(new MovieInfoItem(this.country, "País"));
        }
        String str9 = this.duration;
        if (str9 != null && !StringUtils.isBlank(str9)) {
            arrayList.add(new MovieInfoItem(this.duration, "Duración"));
        }
        // Genres go through getGenresText, so a joined result that is null or blank adds no row.
        String genresText = getGenresText();
        if (genresText != null && !StringUtils.isBlank(genresText)) {
            arrayList.add(new MovieInfoItem(genresText, "Género"));
        }
        // The distributor takes a two-step path: a non-blank value is kept in str, otherwise str
        // is null and no row is added, which matches how the other fields behave.
        String str10 = this.distributor;
        if (str10 != null && !StringUtils.isBlank(str10)) {
            str = this.distributor;
        } else {
            str = null;
        }
        if (str != null) {
            arrayList.add(new MovieInfoItem(str, "Distribuidor"));
        }
        // A new list is built on each call, so changing it leaves the fields untouched.
        return (ArrayList) arrayList;
    }

    public MovieDetails(int i) {
        super(i);
    }
}
