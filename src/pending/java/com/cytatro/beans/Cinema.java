/*
 * Stores cinemas in a local ActiveAndroid table, each row linked by id to an Area, a State and a
 * CinemaInfo row, which are loaded into public fields after each lookup. save writes the linked
 * info first and copies the area and state ids into the row, so those links must be set before
 * saving. Favorites carry an is_favorite flag: putCinemaFavorite sets it, while
 * cleanCinemasFavorites and deleteCinemaFavorite either clear it or delete the row, depending on
 * whether the cinema lies in the current area or state. compareTo sorts by distance to the current
 * location, or by name when there is none.
 */
package com.cytatro.beans;

import android.content.Context;
import android.location.Location;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cytatro.DataManager;
import com.cytatro.services.manager.LocationManager;
import com.cytatro.util.Utils;

import java.util.ArrayList;
import java.util.List;

@Table(name = "Cinema")
public class Cinema extends CytatroRecord implements Comparable<Cinema>, Cloneable {

    @Column(name = "cinema_id")
    private long id;

    @Column(name = "name")
    private String name;

    @Column(name = "is_favorite")
    private boolean is_favorite;

    @Column(name = "address")
    private String address;

    @Column(name = "phone")
    private String phone;

    @Column(name = "lat")
    private double lat;

    @Column(name = "lng")
    private double lng;

    @Column(name = "area_id")
    private long area_id;

    @Column(name = "state_id")
    private long state_id;

    /**
     * Meters to the last location passed to calculateDistanceTo; -1 until computed, and 0 when no
     * location was given or after resetDistanceTo.
     */
    @Column(name = "distanceTo")
    private float distanceTo = -1f;

    @Column(name = "platinum")
    private boolean platinum;

    @Column(name = "area_name")
    private String area_name;

    @Column(name = "cinema_name")
    private String cinema_name;

    @Column(name = "state_name")
    private String state_name;

    /**
     * Not a column: sessions, area, state and info live only in memory, and the retrieve methods
     * fill area, state and info.
     */
    public List<Session> sessions;

    public Area area;

    public State state;

    public CinemaInfo info;

    /**
     * The attributes list flattened to one string by Utils.getStringFromList in save; the
     * attributes field itself is not stored.
     */
    @Column(name = "attributes")
    private String atr_list;

    private ArrayList<String> attributes;

    private Context context;

    public long getCinemaId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public long getArea_id() {
        return area_id;
    }

    public void setArea_id(long area_id) {
        this.area_id = area_id;
    }

    public long getState_id() {
        return state_id;
    }

    public void setState_id(long state_id) {
        this.state_id = state_id;
    }

    public void setDistanceTo(float distanceTo) {
        this.distanceTo = distanceTo;
    }

    /**
     * Builds a Location from lat and lng, then stores the result in distanceTo and returns it; a
     * null location stores and returns 0.
     */
    public float calculateDistanceTo(Location location1) {

        if (location1 != null) {
            Location location2 = new Location("");
            location2.setLatitude(lat);
            location2.setLongitude(lng);

            float distance = location1.distanceTo(location2);
            this.distanceTo = distance;

        } else {
            this.distanceTo = 0;
        }

        return this.distanceTo;
    }

    public void resetDistanceTo() {
        this.distanceTo = 0;
    }

    public boolean isPlatinum() {
        return platinum;
    }

    public void setPlatinum(boolean platinum) {
        this.platinum = platinum;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getCinema_name() {
        return cinema_name;
    }

    public void setCinema_name(String cinema_name) {
        this.cinema_name = cinema_name;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public ArrayList<String> getAttributes() {
        return attributes;
    }

    public String getAtr_list() {
        return (atr_list == null) ? "" : atr_list;
    }

    public void setAtr_list(String str) {
        atr_list = str;
    }

    public void setAttributes(ArrayList<String> attributes) {
        this.attributes = attributes;
    }

    /**
     * Each comparison recomputes and stores distanceTo on both cinemas, which can mean up to four
     * distance calculations per call; with no location, order is by name ignoring case.
     */
    @Override
    public int compareTo(Cinema another) {

        Location loc = LocationManager.getInstance(context).getLocation();

        if (loc == null) {
            return getName().compareToIgnoreCase(another.getName());
        } else {
            return this.calculateDistanceTo(loc) < another.calculateDistanceTo(loc) ? -1
                    : this.calculateDistanceTo(loc) > another.calculateDistanceTo(loc) ? 1
                    : 0;
        }
    }

    /**
     * Requires area, state and info to be non-null with numeric string ids, or parsing throws. The
     * area and state ids are copied into the row, and info is tagged with cinema_id and saved
     * before the cinema itself.
     */
    @Override
    public Long save() {
        this.setArea_id(Long.parseLong(area.getAreaId()));
        this.setState_id(Long.parseLong(state.getStateId()));
        info.cinema_id = this.getCinemaId();
        info.save();

        // A null or empty attributes list leaves atr_list as it was.
        if (this.getAttributes() != null && !this.getAttributes().isEmpty()) {
            atr_list = Utils.getStringFromList(getAttributes());
        }

        return super.save();
    }

    /**
     * Looks up by cinema_id rather than the model's row id, then loads area, state and info;
     * returns null when no row matches.
     */
    public static Cinema findById(long id) {
        Cinema c = new Select().from(Cinema.class).where("cinema_id = ?", id)
                .executeSingle();

        if (c != null) {
            c.retrieveArea();
            c.retrieveState();
            c.retrieveInfo();
        }
        return c;
    }

    public static List<Cinema> getAll(Area area, Context context) {

        List<Cinema> cinemas;
        // A full area selects every cinema in its state; otherwise only cinemas with the same area
        // id are selected.
        if (area.isFullArea()) {
            cinemas = new Select().from(Cinema.class).where("state_id = ?", area.getState_id()).execute();
        } else {
            cinemas = new Select().from(Cinema.class).where("area_id = ?", area.getAreaId()).execute();
        }

        if (cinemas != null) {
            for (Cinema c : cinemas) {
                c.retrieveArea();
                c.retrieveState();
                c.retrieveInfo();
            }
        }

        return cinemas;
    }

    private void retrieveArea() {
        this.area = new Select().from(Area.class).where("area_id = ?", this.getArea_id()).executeSingle();
    }

    private void retrieveState() {
        this.state = new Select().from(State.class).where("state_id = ?", this.getState_id()).executeSingle();
    }

    private void retrieveInfo() {
        this.info = CinemaInfo.findById(this.getCinemaId());
    }

    /**
     * Clears every Cinema row and then every CinemaInfo row; Area and State rows stay.
     */
    public static void DeleteAll() {
        new Delete().from(Cinema.class).execute();
        CinemaInfo.DeleteAll();
    }


    /**
     * Returns only flagged rows, each with its info, area and state loaded.
     */
    public static List<Cinema> getCinemaFavorites() {

        List<Cinema> cinemas = new Select().from(Cinema.class).where("is_favorite = ?", true).execute();

        for (Cinema c : cinemas) {
            c.retrieveInfo();
            c.retrieveArea();
            c.retrieveState();
        }

        return cinemas;
    }

    /**
     * When a stored row with the same cinema_id exists, that row is flagged and saved with its
     * stored data. Otherwise this object is flagged and saved, so it needs area, state and info
     * set for save.
     */
    public void putCinemaFavorite() {
        Cinema cinemaOld = findById(id);
        if (cinemaOld != null) {
            cinemaOld.setIs_favorite(true);
            cinemaOld.save();
        } else {
            this.setIs_favorite(true);
            this.save();
        }
    }

    /**
     * Favorites in the current area, or in its state when the current area id is 1000 or more,
     * stay stored with the flag cleared, and the rest are deleted.
     * Each is reloaded through findById so that save has area, state and info.
     */
    public static void cleanCinemasFavorites(Context context) {
        List<Cinema> cinemas = new Select().from(Cinema.class).where("is_favorite = ?", true).execute();
        for (Cinema c : cinemas) {
            Cinema mCinema = findById(c.getCinemaId());
            Area currentArea = DataManager.getInstance(context).getCurrentArea();
            boolean fullArea = Long.parseLong(currentArea.getAreaId()) >= 1000L;
            // Ids are compared as strings, so a cinema with area_id 12 matches a current area id
            // of "12".
            String cinemaKey = fullArea ? String.valueOf(mCinema.state_id) : String.valueOf(mCinema.area_id);
            if (cinemaKey.equals(fullArea ? currentArea.getState_id() : currentArea.getAreaId())) {
                mCinema.is_favorite = false;
                mCinema.save();
            } else {
                mCinema.delete();
            }
        }
    }

    /**
     * Deletes only unflagged rows; their CinemaInfo rows are left in place.
     */
    public static void removeAllCinemaWithOutFavorite() {
        new Delete().from(Cinema.class).where("is_favorite= ?", false).execute();
    }

    /**
     * Applies the same keep-or-delete rule as cleanCinemasFavorites to this cinema only. The first
     * query checks that the row exists, and findById reloads it with its links so save can run.
     */
    public void deleteCinemaFavorite(Context mContext) {
        Cinema c = new Select().from(Cinema.class).where("cinema_id = ?", this.id).executeSingle();
        if (c != null) {

            Cinema mCinema = findById(c.getCinemaId());
            Area currentArea= DataManager.getInstance(mContext).getCurrentArea();
            if (Long.parseLong(currentArea.getAreaId())>=1000L) {//valida que sea una Ciudad
                if (String.valueOf(mCinema.getState_id()).equals(currentArea.getState_id())) {
                    mCinema.is_favorite = false;
                    mCinema.save();
                } else {
                    mCinema.delete();
                }
            } else {//valida que sea un Area
                if (String.valueOf(mCinema.getArea_id()).equals(currentArea.getAreaId())) {
                    mCinema.is_favorite = false;
                    mCinema.save();
                } else {
                    mCinema.delete();
                }
            }
        }
    }


    /**
     * True only when a row with this cinema_id exists and is flagged.
     */
    public static boolean isFavorite(long id) {
        Cinema c = new Select().from(Cinema.class).where("cinema_id = ?", id).and("is_favorite= ?", true).executeSingle();
        return c != null;
    }

    /**
     * Shallow copy through Object.clone, so sessions, area, state, info and attributes are shared
     * with the original.
     */
    @Override
    public Cinema clone() throws CloneNotSupportedException {
        return (Cinema) super.clone();
    }
}
