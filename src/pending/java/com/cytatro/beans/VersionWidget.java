/*
 * Stores a widget copy of a movie version in its own VersionWidget table, with TypeWidget rows in
 * place of Type rows. save writes one TypeWidget per type label, carrying the version id and model
 * "version", before the version row. deleteAll clears both tables.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Table(name = "VersionWidget")
public class VersionWidget extends CytatroRecord implements Serializable {
    @Column(name = "version_id")
    private long id;
    @Column(name = "label")
    private String label;
    @Column(name = "movieid")
    private long movieid;
    @Column(name = "type")
    private List<String> type;
    @Column(name = "user_fav")
    @SerializedName("user_fav")
    private int userFav;

    public VersionWidget() {
        super();
    }

    /**
     * Sets the version id, label, movie id and type labels; userFav stays 0 until setUserFav is
     * called.
     */
    public VersionWidget(long id, String label, long movie_id, List<String> types) {
        this.id = id;
        this.label = label;
        this.movieid = movie_id;
        this.type = types;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getVersionId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMovieid() {
        return movieid;
    }

    public void setMovieid(long movieid) {
        this.movieid = movieid;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public int isUserFav() {
        return userFav;
    }

    public void setUserFav(int userFav) {
        this.userFav = userFav;
    }

    @Override
    public Long save() {
        // The type list must be set before saving, because the loop reads it unchecked.
        for (String label : this.getType()) {
            TypeWidget type = new TypeWidget();
            type.id = this.getVersionId();
            type.label = label;
            type.model = "version";
            type.save();
        }
        return super.save();
    }

    public static void deleteAll() {
        // Removes every VersionWidget row, then the type labels through TypeWidget.deleteAll.
        new Delete().from(VersionWidget.class).execute();
        TypeWidget.deleteAll();
    }
}
