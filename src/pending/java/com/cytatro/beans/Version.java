/*
 * Maps a movie version (label, language, type labels, favourite flag) to the Version table and
 * groups versions by language for display. Saving a version first writes one Type row per type
 * label, tagged with the version id and model "version", then saves the version row itself.
 * deleteAll clears both tables. The session list is not a column, so it lives only on the
 * in-memory object.
 */
package com.cytatro.beans;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.cytatro.util.LocaleUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Table(name = "Version")
public class Version extends CytatroRecord implements Serializable, Cloneable {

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

    @Column(name = "language")
    private String language;

    /**
     * Set only through setSessions and not saved with the record.
     */
    private List<Session> sessions;


    public Version() {
        super();
    }

    public Version(long id, String label, long movie_id, List<String> types) {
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

    public void setVersionId(long versionId) {
        this.id = versionId;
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

    public List<Session> getSessions() {
        return sessions;
    }

    public void setSessions(List<Session> sessions) {
        this.sessions = sessions;
    }

    public int isUserFav() {
        return userFav;
    }

    public void setUserFav(int userFav) {
        this.userFav = userFav;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public Version clone() throws CloneNotSupportedException {
        return (Version) super.clone();
    }

    @Override
    public Long save() {
        // The type list must be non-null here, because the loop reads it unchecked; an empty list
        // saves no Type rows.
        for (String label : this.getType()) {
            Type type = new Type();
            type.id = this.getVersionId();
            type.label = label;
            type.model = "version";
            type.save();
        }
        return super.save();
    }

    public static void deleteAll() {
        new Delete().from(Version.class).execute();
        Type.deleteAll();
    }


    /**
     * Returns a map from each language to its versions, kept in input order. It changes the input:
     * versions with a null or empty language get "other" set on them. For languages es, null, es,
     * en it yields es with the first and third versions, other with the second, and en with the
     * fourth. The HashMap does not keep the first-seen order of the headers.
     */
    public static HashMap<String, List<Version>> getVersionsByLanguage(List<Version> versions) {
        List<String> languageHeaders = new ArrayList<String>();
        HashMap<String, List<Version>> listVersionByLanguage = new HashMap<String, List<Version>>();

        // Versions without a language are grouped under "other"
        for (Version v : versions) {
            if (v.getLanguage() == null || v.getLanguage().equals("")) {
                v.setLanguage("other");
            }
        }

        // Looking for the different language headers
        for (Version v : versions) {
            // The contains check keeps each language once, in the order it is first seen.
            if (!languageHeaders.contains(v.getLanguage())) {
                languageHeaders.add(v.getLanguage());
            }
        }

        // Putting all the elements depending on the header
        for (String language : languageHeaders) {
            List<Version> currentList = new ArrayList<>();
            for (Version v : versions) {
                if (language.equals(v.getLanguage())) {
                    currentList.add(v);
                }
            }
            listVersionByLanguage.put(language, currentList);
        }

        return listVersionByLanguage;
    }

    public String getCompleteVersionLabel() {
        // Appends, after a space, the text LocaleUtils gives for the language code.
        return label + " " + LocaleUtils.getLanguageLabel(language);
    }
}
