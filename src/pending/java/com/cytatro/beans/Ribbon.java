/*
 * Persists a colored label for a movie in the Ribbon table, keyed by movie id.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;

@Table(name = "Ribbon")
public class Ribbon extends CytatroRecord {
    @Column(name = "movie_id")
    private long movie_id;
    @Column(name = "label")
    private String label;
    @Column(name = "bgcolor")
    private String bgcolor;
    @Column(name = "textcolor")
    private String textcolor;

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public long getMovie_id() {
        return movie_id;
    }

    public void setMovie_id(long movie_id) {
        this.movie_id = movie_id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }


    public static void deleteAll() {
        new Delete().from(Ribbon.class).execute();
    }
    /**
     * Looks up by the movie_id column, not the record id, and returns the first match, or null
     * when none exists.
     */
    public static Ribbon findById(long id) {
        return new Select().from(Ribbon.class).where("movie_id = ? ", id).executeSingle();
    }
}
