/*
 * Stores favorited movies, one row per movie_id, with name, cover, score and a seen flag. Static
 * helpers look rows up by movie id. A missing row reads as not favorite and not seen, and updates
 * to a missing row are skipped.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model for movies favorites
 */
public class MovieFav extends CytatroRecord {

    @Column(name = "movie_id")
    private long id;
    @Column(name = "name")
    private String name;
    @Column(name = "cover")
    @SerializedName("poster_small")
    private String cover;
    @Column(name = "score")
    private float score;
    @Column(name = "seen")
    private boolean seen;

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }

    public long getMovieId() {
        return id;
    }

    public void setMovieId(long movieId) {
        this.id = movieId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        // A cover containing "http" is returned unchanged; any other value has "http:" prepended.
        return (cover != null && cover.contains("http")) ? cover : "http:" + cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Deletes by movie_id rather than by row id, so it removes every favorite row carrying this
     * movie id.
     */
    public void deleteFavorite() {
        new Delete().from(MovieFav.class).where("movie_id = ?", id).execute();
    }

    /**
     * Empties the whole favorites table.
     */
    public static void cleanMoviesFavorites() {
        new Delete().from(MovieFav.class).execute();
    }

    public static boolean isFavorite(long id) {
        MovieFav movie = new Select().from(MovieFav.class).where("movie_id = ?", id).executeSingle();
        return movie != null;
    }

    /**
     * Returns false both when the movie is not a favorite and when it is a favorite that has not
     * been seen.
     */
    public static boolean isSeen(long id) {
        MovieFav movie = new Select().from(MovieFav.class).where("movie_id = ?", id).executeSingle();
        if (movie != null) {
            return movie.isSeen();
        } else
            return false;
    }
    public static MovieFav findById(long idMovie){
       return  new Select().from(MovieFav.class).where("movie_id = ? ",idMovie).executeSingle();
    }
    /**
     * Does nothing when the movie has no favorite row, so a seen status is only ever recorded for
     * favorites.
     */
    public static void setSeenStatus(long id, boolean status) {
        MovieFav movieFav = new Select().from(MovieFav.class).where("movie_id = ?", id).executeSingle();
        if (movieFav != null) {
            movieFav.setSeen(status);
            movieFav.save();
        }
    }

    public static List<MovieFav> getAll() {
        return new Select().from(MovieFav.class).execute();
    }

}
