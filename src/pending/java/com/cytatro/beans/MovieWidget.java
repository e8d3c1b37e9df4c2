/*
 * Persists a compact movie copy in the MovieWidget table, with versions kept in VersionWidget
 * rows. save() stamps each version with the movie id and saves it before the movie row. The static
 * getVersionsForMovie reads those rows back by movie id and rebuilds plain Version objects,
 * attaching labels from TypeWidget rows. This gives callers the same Version type that Movie uses.
 * deleteAll clears both the movie and version widget tables.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "MovieWidget")
public class MovieWidget extends CytatroRecord implements Serializable {

    @Column(name = "movie_id")
    private long id;

    @Column(name = "name")
    private String name;

    @Column(name = "score")
    private float score;

    @Column(name = "cover")
    @SerializedName("poster_small")
    private String cover;

    @Column(name = "versions")
    private List<VersionWidget> versions;

    @Column(name = "type")
    private List<String> type;
    @Column(name = "label")
    private String label;

    public long getMovieId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // A null name is stored as the empty string.
        this.name = (name==null)?"":name;
    }

    public List<VersionWidget> getVersions() {
        return versions;
    }

    public void setVersions(List<VersionWidget> versions) {
        this.versions = versions;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }


    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    @Override
    public Long save() {
        // Each version takes this movie's id before saving, so getVersionsForMovie can find it by
        // the movieid column.
        if(getVersions() != null){
            for(VersionWidget version : getVersions()){
                version.setMovieid(id);
                version.save();
            }
        }
        return super.save();
    }

    public static MovieWidget findById(long idMovie) {
        return new Select().from(MovieWidget.class).where("movie_id = ? ", idMovie).executeSingle();
    }

    public static List<MovieWidget> getAll() {
        return new Select().from(MovieWidget.class).execute();
    }
    /**
     * Takes the movie id explicitly because it is static. It builds new Version objects that are
     * never saved, copying the id, label and favorite flag, and runs one TypeWidget query per
     * version.
     */
    public static List<Version> getVersionsForMovie(long movieId){
        List<VersionWidget> versionsWidget = new Select().from(VersionWidget.class).where("movieid = ?",movieId).execute();
        List<Version> versions = new ArrayList<Version>();
        for(VersionWidget vw:versionsWidget){
            Version v = new Version();
            v.setVersionId(vw.getVersionId());
            v.setLabel(vw.getLabel());
            v.setUserFav(vw.isUserFav());
            v.setMovieid(movieId);
            v.setType(retrieveTypes(vw.getVersionId()));
            versions.add(v);
        }
        return versions;
    }

    private static List<String> retrieveTypes(long version_id) {
        // Only TypeWidget rows with model_type "version" and a relation_id equal to the version id
        // are used.
        List<TypeWidget> types = new Select().from(TypeWidget.class).where("relation_id = ?",version_id).and("model_type =?","version").execute();
        List<String> labels = new ArrayList<String>();
        if(types != null) {
            for (TypeWidget t : types) {
                labels.add(t.label);
            }
        }
        return labels;
    }

    public static void deleteAll(){
        new Delete().from(MovieWidget.class).execute();
        // Version rows are cleared through VersionWidget's own deleteAll after the movie rows.
        VersionWidget.deleteAll();
    }
}
