/*
 * Persists a movie with ActiveAndroid and also maps it from JSON through Gson names. save()
 * branches on release_date. A movie without a release date cascades its versions, movie-level type
 * labels and ribbons into their own tables, keyed by movie id. A dated movie is flagged coming and
 * has its version and type lists emptied. findById and getAll select Movie rows and then refill
 * versions, ribbons, info and types from those tables. The coming flag splits current listings
 * from coming ones in every query here.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows live in the Movie table, and related tables are joined to it through the movie_id value
 * rather than through the record's own row id.
 */
@Table(name = "Movie")
public class Movie extends CytatroRecord implements Comparable<Movie>, Serializable, Cloneable {

    /**
     * Server movie id, stored as movie_id and exposed through getMovieId; every related-table
     * query in this class filters on it.
     */
    @Column(name = "movie_id")
    private long id;

    @Column(name = "name")
    private String name;

    @Column(name = "score")
    private float score;

    @Column(name = "cover")
    @SerializedName("poster_small")
    private String cover;

    @Column(name = "poster_gif")
    @SerializedName("poster_mp4")
    private String posterGif;

    @SerializedName("poster_url")
    private String posterUrl;

    @Column(name = "release_date")
    private String release_date;

    /**
     * Version rows are also written separately by save() and reloaded through getVersionsForMovie.
     */
    @Column(name = "versions")
    private List<Version> versions;

    @Column(name = "id_event")
    private long id_event;

    @Column(name = "movie_order")
    private int order;

    @Column(name = "type")
    private List<String> type;

    @Column(name = "label")
    private String label;

    @Column(name = "featured")
    private boolean featured;

    @Column(name = "url")
    private boolean url;

    @Column(name = "scheduled")
    private boolean scheduled;

    @Column(name = "coming")
    private boolean coming;

    @Column(name = "detail_loaded")
    private boolean detail_loaded;

    /**
     * Must be non-null before save(), which reads info.movie_id unconditionally.
     */
    @Column(name = "info")
    public MovieInfo info;

    private List<Session> sessions;
    public String rating;
    private List<Ribbon> ribbons;
    private String versionLabel;
    private boolean seen;
    private int position;
    private Boolean isFirt;
    private int qty;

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
        // A null name is stored as the empty string, so getName never returns null after this
        // setter runs.
        this.name = (name==null)?"":name;
    }

    public float getScore() {
        return score;
    }

    public String getCover() {

        if(cover != null && !cover.isEmpty()) {
            return getCoverUrl();
        }else if (posterUrl != null && !posterUrl.isEmpty()){
            return getPosterUrl();
        }else return "";
    }

    /**
     * Same order as getCover, but posterGif comes first; posterGif is checked only for null, not
     * for emptiness.
     */
    public String getCoverBillboard() {
        if (posterGif != null) {
            return getPosterGif();
        } else if (cover != null && !cover.isEmpty()) {
            return getCoverUrl();
        } else if (posterUrl != null && !posterUrl.isEmpty()) {
            return getPosterUrl();
        } else return "";
    }

    /**
     * Any value containing "http" anywhere is kept as is; otherwise "http:" is prepended. The
     * value must be non-null.
     */
    public String getPosterGif() {
        return posterGif.contains("http")?
                posterGif:"http:"+ posterGif;
    }

    private String getCoverUrl(){
        return  cover.contains("http")?
                cover:"http:"+ cover;
    }

    public String getPosterUrl() {
        return posterUrl.contains("http") ?
                posterUrl : "http:" + posterUrl;
    }

    public List<Version> getVersions() {
        return versions;
    }

    public void setVersions(List<Version> versions) {
        this.versions = versions;
    }
    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }

    public String getRelease() {
        return release_date;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isUrl() {
        return url;
    }

    public void setUrl(boolean url) {
        this.url = url;
    }

    public boolean isScheduled() {
        return scheduled;
    }

    public void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    public boolean isComing() {
        return coming;
    }

    public void setComing(boolean coming) {
        this.coming = coming;
    }

    public List<Ribbon> getRibbons() {
        return ribbons;
    }
    /**
     * Falls back to label when versionLabel is null or empty, and to "" when both are.
     */
    public String getVersionLabel() {
        if(versionLabel != null && !versionLabel.isEmpty()) return versionLabel;
        else if(label != null && !label.isEmpty()) return label;
        else return "";
    }

    public void setVersionLabel(String versionLabel) {
        this.versionLabel = versionLabel;
    }

    public long getId_event() {
        return id_event;
    }

    public void setId_event(long id_event) {
        this.id_event = id_event;
    }

    @Override
    public int compareTo(Movie another) {
        // Orders ascending by the order field; for example, orders 2 and 5 give -1, and equal
        // orders give 0.
        return (this.getOrder() < another.getOrder()) ? -1 : (this.getOrder() > another.getOrder()) ? 1 : 0;
    }


    @Override
    public Movie clone() throws CloneNotSupportedException {
        return (Movie) super.clone();
    }

    @Override
    public Long save() {

        // A null release_date marks a current listing whose related rows are written out here.
        if(release_date == null) {
            coming = false;
            if (getVersions() != null) {
                for (Version version : getVersions()) {
                    // Stamping each version with this movie's id lets getVersionsForMovie find it
                    // by the movieid column.
                    version.setMovieid(id);
                    version.save();
                }
            }
            if (getType() != null) {
                // Each label becomes its own Type row tagged with model "movie" and this movie's
                // id.
                for (String label : getType()) {
                    Type type = new Type();
                    type.id = getMovieId();
                    type.label = label;
                    type.model = "movie";
                    type.save();
                }
            }
            if (getRibbons() != null) {
                for (Ribbon r : getRibbons()) {
                    r.setMovie_id(getMovieId());
                    r.save();
                }
            }
        }else{
            // Dated movies are saved as coming with empty version and type lists, and no related
            // rows are written for them.
            setComing(true);
            setVersions(new ArrayList<>());
            setType(new ArrayList<>());
        }
        // A movie_id of 0 means the info has not yet been linked. It is tagged and saved once
        // here, before the movie row, so it already has a row id when super.save() runs.
        if(info.movie_id == 0){
            info.movie_id = getMovieId();
            info.save();
        }
        return super.save();
    }

    public static Movie findById(long idMovie){
        // Loads only info and versions; ribbons and types stay unset, unlike in getAll.
        Movie movie = new Select().from(Movie.class).where("movie_id = ? ",idMovie).executeSingle();
        if(movie != null) {
            movie.retrieveInfoMovie();
            movie.retrieveVersions();
        }
        return movie;
    }

    public void updateInfoMovie(MovieInfo movieInfo){
        // Readers load info from the MovieInfo table by movie_id, so the new info replaces the
        // stored row there and the info column gets its row id, as save() links it.
        new Delete().from(MovieInfo.class).where("movie_id = ?", id).execute();
        movieInfo.movie_id = id;
        movieInfo.save();
        // Runs after movieInfo.save() because the row id it writes exists only once that save has
        // happened.
        new Update(Movie.class).set("info =? ", movieInfo.getId()).where("movie_id =?",id).execute();
    }

    /**
     * Method used to retrieve the movies from data base
     *
     * @return the list of movies that has been already retrieved from database
     */
    public static List<Movie> getAll() {
        // Excludes coming movies. Each result then costs four further queries, and
        // getTypesForMovie fills the type list as a side effect.
        List<Movie> movies = new Select().from(Movie.class).where("coming =?",false).execute();

        for (Movie m : movies) {
            m.retrieveVersions();
            m.retrieveRibbons();
            m.retrieveInfoMovie();
            m.getTypesForMovie();
        }
        return movies;
    }

    private void retrieveVersions() {
        versions = getVersionsForMovie();
    }

    private void retrieveRibbons() {
        ribbons = getRibbonsForMovie();
    }

    private void retrieveInfoMovie() {
        info = MovieInfo.findById(getMovieId());
    }

    /**
     * Method used to delete all the movies in database
     */
    public static void deleteAll() {
        // Clears Movie, Version, MovieInfo and Ribbon rows; Type rows are not touched here.
        new Delete().from(Movie.class).execute();
        Version.deleteAll();
        MovieInfo.deleteAll();
        Ribbon.deleteAll();
    }

    /**
     * Method used to delete all the coming movies in database
     */
    public static void deleteAllComing() {
        // Removes only the Movie rows flagged coming; related tables are left as they are.
        new Delete().from(Movie.class).where("coming = ?", true).execute();
    }

    public List<Version> getVersionsForMovie() {
        // Issues one extra Type query per version to attach that version's labels.
        List<Version> versions = new Select().from(Version.class).where("movieid = ?", id).execute();
        for (Version v : versions) {
            v.setType(retrieveTypes(v.getVersionId()));
        }
        return versions;
    }

    public List<Ribbon> getRibbonsForMovie() {
        return new Select().from(Ribbon.class).where("movie_id = ?", id).execute();
    }

    private List<String> retrieveTypes(long version_id) {
        // Version labels are the Type rows whose model_type is "version" and whose relation_id is
        // the version id.
        List<Type> types = new Select().from(Type.class).where("relation_id = ?", version_id).and("model_type =?", "version").execute();
        List<String> labels = new ArrayList<String>();
        if (types != null) {
            for (Type t : types) {
                labels.add(t.label);
            }
        }
        return labels;
    }

    public List<String> getTypesForMovie() {
        // Movie-level labels use model_type "movie". The result is also stored through setType, so
        // callers reading getType see it.
        List<Type> types = new Select().from(Type.class).where("relation_id = ?", id).and("model_type =?", "movie").execute();
        List<String> labels = new ArrayList<String>();
        if (types != null) {
            for (Type t : types) {
                labels.add(t.label);
            }
        }
        setType(labels);
        return labels;
    }

    public static List<Movie> getAllComing() {
        return new Select().from(Movie.class).where("coming = ?", true).execute();
    }

    public void setComingSchedule() {
        // Reloads the stored coming row for this movie id and saves that copy; this instance's own
        // scheduled flag is left unchanged. If no coming row exists, nothing happens.
        Movie movie = new Select().from(Movie.class).where("movie_id = ?", id).and("coming = ?", true).executeSingle();
        if (movie != null) {
            movie.setScheduled(true);
            movie.save();
        }
    }

    public void deleteComingSchedule() {
        Movie movie = new Select().from(Movie.class).where("movie_id = ?", id).and("coming = ?", true).executeSingle();
        if (movie != null) {
            movie.setScheduled(false);
            movie.save();
        }
    }

    public void setIdEvent(long eventId) {
        // Like setComingSchedule, this updates only the stored coming copy, and only when one
        // exists.
        Movie movie = new Select().from(Movie.class).where("movie_id = ?", id).and("coming = ?", true).executeSingle();
        if (movie != null) {
            movie.setId_event(eventId);
            movie.save();
        }
    }

    /**
     * Mutates the list in place by swapping the first featured movie into index 0. For example,
     * [A, B*, C] becomes [B, A, C], and A takes B's old slot. A null or empty list is returned
     * unchanged, and a list without a featured movie keeps its order.
     */
    public static List<Movie> orderMoviesByFeatured(List<Movie> moviesToOrder) {
        if(moviesToOrder == null || moviesToOrder.isEmpty())
            return moviesToOrder;
        for (int i = 0; i < moviesToOrder.size(); i++) {
            if(moviesToOrder.get(i).isFeatured()){
                Collections.swap(moviesToOrder,i,0);
                return moviesToOrder;
            }
        }
        return moviesToOrder;
    }

    /**
     * Returns a boxed Boolean that stays null until setFirts is called.
     */
    public Boolean getFirts() {
        return isFirt;
    }

    public void setFirts(Boolean firts) {
        isFirt = firts;
    }

    /**
     * No setter exists here, so qty is 0 unless it is filled by deserialization.
     */
    public int getQty() {
        return qty;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getRating() {
        // Uses the movie's own rating, then the raw info.rating, then "". It does not use
        // MovieInfo.getRating, so "-" never appears from this method.
        return (rating != null && !rating.isEmpty()) ? rating : (info != null && info.rating!=null) ? info.rating : "";
    }
}
