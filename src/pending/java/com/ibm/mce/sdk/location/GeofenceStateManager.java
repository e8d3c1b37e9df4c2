/*
 * Keeps a persisted record for each geofence of whether it is active, entered and dwelled. The
 * record is loaded once from LocationPreferences into a list plus an id-keyed map, which every
 * mutator updates together and writes back with save(). Callers share one instance from
 * getInstance, and all mutators lock the public SYNC_OBJ, which GeofenceIntentService also holds
 * while it reads and updates states. normalize compares a new location with entered geofences to
 * emit exits. Both normalize and setGeofenceActive send exit events through
 * LocationEventsIntentService, mapping a "custom_" id prefix to the custom type.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.location.cognitive.Place;
import com.ibm.mce.sdk.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GeofenceStateManager {
    public static final String COPYRIGHT = ""
            + "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n"
            + "\u05b2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    private static final String TAG = "@Location.$Geofence.@State";

    /**
     * Created on the first getInstance call and then reused; the context passed on that call is
     * used for all later preference writes and database lookups.
     */
    private static GeofenceStateManager instance = null;
    /**
     * Public so code outside the class can hold it across a read of getGeofenceState and the
     * update that follows.
     */
    public static final Object SYNC_OBJ = new Object(); // monitor for instance methods

    public Context context;
    public List<GeofenceState> geofenceStates;
    /**
     * Mirrors geofenceStates by id. Both collections must change together, since lookups use the
     * map and save() persists only the list.
     */
    public Map<String, GeofenceState> geofenceIdToState;

    private GeofenceStateManager(Context ctx) {
        this.context = ctx;
        this.geofenceStates = LocationPreferences.getGeofenceStates(context);
        this.geofenceIdToState = new HashMap<String, GeofenceState>();
        for (GeofenceState gs: geofenceStates) {
            this.geofenceIdToState.put(gs.getId(), gs);
        }
        Logger.d(TAG, "Current geofences state: " + geofenceStates);
    }

    public static GeofenceStateManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new GeofenceStateManager(ctx);
        }
        return instance;
    }

    /**
     * Writes the whole list each time; every caller here invokes it while holding SYNC_OBJ.
     */
    private void save() {
        LocationPreferences.setGeofenceStates(this.context, geofenceStates);
    }

    /**
     * Clears only the active flag. Entered states stay, so normalize can report an exit once the
     * device is outside and then remove them.
     */
    public void deactivateAll() {
        synchronized (SYNC_OBJ) {
            for (GeofenceState gs: geofenceStates) {
                gs.setActive(false);
            }
            Logger.d(TAG, "Deactivate all: " + geofenceStates);
            save();
        }
    }

    /**
     * Not synchronized itself; a caller that reads and then updates, as GeofenceIntentService
     * does, holds SYNC_OBJ around both.
     */
    public GeofenceState getGeofenceState(String id) {
        return this.geofenceIdToState.get(id);
    }

    public void normalize(Location loc) {
        synchronized (SYNC_OBJ) {
            boolean saveNeeded = false;
            List<GeofenceState> toBeRemoved = new LinkedList<GeofenceState>();
            List<GeofenceState> toBeExit = new LinkedList<GeofenceState>();
            // Exits and removals are collected first and applied after the loop, since removing
            // from geofenceStates while iterating it would throw ConcurrentModificationException.
            for (GeofenceState gs: geofenceStates) {
                if (!gs.isActive()) {
                    // geofence registration is deactivated already
                    if (!gs.isEntered()) {
                        continue;
                    }
                    Location locGeofence = new Location("");
                    locGeofence.setLatitude(gs.getLatitude());
                    locGeofence.setLongitude(gs.getLongitude());
                    // entered but not active still
                    float diff = locGeofence.distanceTo(loc);
                    // A distance equal to the radius counts as inside. With a 100 m radius, 100 m
                    // keeps the state and 100.5 m marks it exited.
                    if (!(diff > gs.getRadius())) {
                        continue;
                    }
                    // entered (inside region) but exited
                    Logger.d(TAG, "Entered geofence not active and exited " + gs.getId());
                    // An inactive geofence that has been left gets both an exit event and removal.
                    // An inactive one that was never entered, or is still inside, stays on the
                    // list.
                    toBeExit.add(gs);
                    Logger.d(TAG, "Removing deactivated geofence " + gs.getId());
                    toBeRemoved.add(gs);
                } else {
                    // geofence active
                    if (gs.isEntered()) {
                        // geofence active and entered: check exit
                        Location locGeofence = new Location("");
                        locGeofence.setLatitude(gs.getLatitude());
                        locGeofence.setLongitude(gs.getLongitude());
                        float diff = locGeofence.distanceTo(loc);
                        if (diff > gs.getRadius()) {
                            // entered (inside region) but exited
                            Logger.d(TAG, "Entered geofence active and exited " + gs.getId());
                            toBeExit.add(gs);
                            // Active geofences stay on the list; only their entered and dwelled
                            // flags are cleared, so the next enter is not treated as a duplicate.
                            gs.setEntered(false);
                            gs.setDwelled(false);
                            saveNeeded = true;
                        }
                    }
                }
            }

            if (!toBeRemoved.isEmpty()) {
                for (GeofenceState gs: toBeRemoved) {
                    geofenceStates.remove(gs);
                    geofenceIdToState.remove(gs.getId());
                }
                saveNeeded = true;
            }
            if (!toBeExit.isEmpty()) {
                for (GeofenceState gs: toBeExit) {
                    String type = "geofence";
                    String id = gs.getId();
                    if (id.startsWith("custom_")) {
                        id = id.substring("custom_".length());
                        type = "custom";
                    }
                    // Exit events are sent inside the lock after the collections are updated but
                    // before save(). The "custom_" prefix is stripped and the type switched the
                    // same way GeofenceIntentService does.
                    LocationEventsIntentService.sendLocationEvent(context, type, id, "exit");
                }
            }
            if (saveNeeded) {
                save();
            }
        }
    }

    public void setGeofenceActive(String geofenceId, boolean active) {
        synchronized (SYNC_OBJ) {
            GeofenceState gs = geofenceIdToState.get(geofenceId);
            Logger.d(TAG, "Setting geofence active " + gs + " (" + active + ")");
            // Activating an unknown id builds its state from stored data. For a "custom_" id, the
            // custom location and its place supply center, radius and dwell time; otherwise
            // LocationManager's entry is cast to MceGeofence. The state is then marked active and
            // saved.
            if (active) {
                if (gs == null) {
                    // create new GeofenceState object and put it on the list
                    if (geofenceId.startsWith("custom_")) {
                        // custom location
                        String locationId = geofenceId.substring("custom_".length());
                        CognitiveLocationDatabaseHelper databaseHelper = CognitiveLocationDatabaseHelper.getInstance(context);
                        CustomLocation customLocation = databaseHelper.getCustomLocationAccess().getInstance(locationId);

                        Place place = databaseHelper.getPlaceAccess().getPlaceById(customLocation.getPlaceId());
                        gs = new GeofenceState(geofenceId, place.getCenterLatitude(), place.getCenterLongitude(), customLocation.getRadius(), customLocation.getDwellTime(), false, false, false);
                    } else {
                        // Media geofence
                        MceGeofence mceGeofence = (MceGeofence)LocationManager.getLocation(context, geofenceId);
                        gs = new GeofenceState(mceGeofence.getId(), mceGeofence.getLatitude(), mceGeofence.getLongitude(), mceGeofence.getRadius(), mceGeofence.getDwellTime(), false, false, false);
                    }
                    this.geofenceStates.add(gs);
                    geofenceIdToState.put(geofenceId, gs);
                }
                gs.setActive(true);
                save();
            } else {
                // Deactivation removes the state at once rather than only clearing active, and
                // reports an exit if it was entered. An id with no state is ignored.
                if (gs != null) {
                    // deactivated geofence: remove it from the membership
                    // and report an exit if it was entered
                    geofenceStates.remove(gs);
                    geofenceIdToState.remove(geofenceId);
                    save();
                    if (gs.isEntered()) {
                        String type = "geofence";
                        String id = gs.getId();
                        if (id.startsWith("custom_")) {
                             id = id.substring("custom_".length());
                             type = "custom";
                        }
                        LocationEventsIntentService.sendLocationEvent(this.context, type, id, "exit");
                    }
                }
            }
        }
    }

    public void setGeofenceDwelled(String geofenceId) {
        synchronized (SYNC_OBJ) {
            GeofenceState gs = geofenceIdToState.get(geofenceId);
            Logger.d(TAG, "Setting geofence dwelled " + gs);
            // Unknown ids are ignored, so a dwell on an untracked geofence changes nothing.
            if (gs != null) {
                gs.setDwelled(true);
                save();
            }
        }
    }

    public void setGeofenceEntered(String geofenceId, boolean entered) {
        synchronized (SYNC_OBJ) {
            GeofenceState gs = geofenceIdToState.get(geofenceId);
            Logger.d(TAG, "Setting geofence entered " + gs + " (" + entered + ")");
            if (gs != null) {
                // Every enter or exit resets dwelled, so a dwell can be recorded again only after
                // a new enter.
                gs.setEntered(entered);
                gs.setDwelled(false);
                save();
            }
        }
    }
}
