/*
 * Persists labels tied to another record by relation_id, and model_type names the kind of record
 * it belongs to.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;

import java.io.Serializable;

@Table(name = "Type")
public class Type extends CytatroRecord implements Serializable {

    /**
     * String constants meant for the model_type column.
     */
    public static final String TAG_MODEL_MOVIE = "movie";
    public static final String TAG_MODEL_MOVIE_FAV = "movie_fav";

    public static final String TAG_MODEL_VERSION = "version";

    @Column(name = "relation_id")
    public long id;

    @Column(name = "label")
    public String label;

    @Column(name = "model_type")
    public String model;


    /**
     * Removes every Type row at once.
     */
    public static void deleteAll() {
        new Delete().from(Type.class).execute();
    }

}
