/*
 * Stores a movie's detail data, one row per movie_id. Movie links to it through this value. The
 * genre list is not persisted directly; save() flattens it into the genre column.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cytatro.util.Utils;

import java.util.ArrayList;

/**
 * Model that stores data base info for movie
 */
@Table(name = "MovieInfo")
public class MovieInfo extends CytatroRecord {

    @Column(name = "movie_id")
    public  long movie_id;
    @Column(name = "duration")
    public  String duration;
    @Column(name = "cast")
    public  String cast;
    @Column(name = "trailer")
    public  String trailer;
    @Column(name = "director")
    public  String director;
    @Column(name = "country")
    public  String country;
    @Column(name = "genre")
    public  String genre_list;
    public  ArrayList<String> genre;
    @Column(name = "rating")
    public  String rating;
    @Column(name = "original_title")
    public  String original_title;
    @Column(name = "year")
    public  String year;
    @Column(name = "sinopsis")
    public  String sinopsis;

    @Override
    public Long save() {

        if(genre!=null && !genre.isEmpty()){
            genre_list = Utils.getStringFromList(genre);
        }

        return super.save();
    }

    public static void deleteAll(){
        new Delete().from(MovieInfo.class).execute();
    }

    /**
     * Looks rows up by movie_id, not by the record's own row id.
     */
    public static MovieInfo findById(long id) {
        return  new Select().from(MovieInfo.class).where("movie_id = ? ", id).executeSingle();
    }

    public String getRating(){
        // Returns "-" when rating is null or empty.
        return (this.rating!=null && !rating.isEmpty())?rating:"-";
    }
}
