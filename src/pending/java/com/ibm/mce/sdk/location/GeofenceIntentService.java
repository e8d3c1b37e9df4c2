/*
 * Turns geofencing events from Google Play services location into SDK location events and external
 * broadcasts. onHandleIntent parses the event and keeps only enter, exit and dwell transitions. It
 * hands the triggering geofences to a new thread that holds GeofenceStateManager.SYNC_OBJ, so its
 * check and update of each geofence's stored state cannot interleave with the manager's other
 * synchronized changes. For each geofence, a "custom_" prefix selects the custom type and is
 * stripped from the id. The stored state suppresses repeats, LocationEventsIntentService receives
 * the event, and a JSON description of the location is broadcast as feedback.
 */
package com.ibm.mce.sdk.location;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

import java.util.List;

import org.json.JSONException;

public class GeofenceIntentService extends IntentService {
    public static final String COPYRIGHT = ""
            + "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n"
            + "\u05b2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    private static final String TAG = "@Location.@Geofence.@IntentService";

    public GeofenceIntentService() {
        super("GeofenceIntentService");
    }

    /**
     * Builds a log-friendly list of request ids: ids "a" and "custom_b" give "{a, custom_b}", and
     * a null or empty list gives "{}".
     */
    private String createGeofencesRegionIdListString(List<Geofence> geofenceList) {
        StringBuilder listStr = new StringBuilder();
        listStr.append("{");
        if (geofenceList != null && !geofenceList.isEmpty()) {
            Geofence first = geofenceList.get(0);
            listStr.append(first.getRequestId());
            for (int i = 1; i < geofenceList.size(); i++) {
                listStr.append(", ");
                listStr.append(geofenceList.get(i).getRequestId());
            }
        }
        listStr.append("}");

        return listStr.toString();
    }

    /**
     * Looks the location up in the custom-location database when custom is true and through
     * LocationManager otherwise. If neither finds it, a new MceGeofence is built from the id so
     * the broadcast still carries the id.
     */
    private LocationApi getlocationApi(String id, boolean custom) {
        LocationApi api = null;
        if (custom) {
            CognitiveLocationDatabaseHelper databaseHelper = CognitiveLocationDatabaseHelper.getInstance(getApplicationContext());
            api = databaseHelper.getCustomLocationAccess().getInstance(id);
        } else {
            api = LocationManager.getLocation(getApplicationContext(), id);
        }
        if (api == null) {
            api = new MceGeofence(id, 0, 0, -1, -1);
        }
        return api;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.d(TAG, "onHandleIntent: event received.");
        // Error events are only logged; nothing is recorded or broadcast for them.
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event.hasError()) {
            int errorCode = event.getErrorCode();
            Logger.e(TAG, "Location Services error: " + Integer.toString(errorCode));
        } else {
            final int transitionType = event.getGeofenceTransition();
            Logger.v(TAG, "onHandleIntent: receive transition type: " + transitionType);
            if ((transitionType == Geofence.GEOFENCE_TRANSITION_DWELL)
                    || (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER)
                    || (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT)) {
                final List<Geofence> triggeringGeofences = event.getTriggeringGeofences();
                Logger.v(TAG, "onHandleIntent: received geofences: " + createGeofencesRegionIdListString(triggeringGeofences));
                // An empty or missing trigger list ends handling here, before any thread is
                // started.
                if ((triggeringGeofences == null) || (triggeringGeofences.isEmpty())) {
                    return; // Do nothing
                }
                // Launch a thread to get synchronized
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // onHandleIntent returns without waiting for this thread. Threads started
                        // by consecutive intents each wait on SYNC_OBJ, so their state updates run
                        // one after another.
                        synchronized (GeofenceStateManager.SYNC_OBJ) {
                            GeofenceStateManager manager = GeofenceStateManager.getInstance(getApplicationContext());
                            for (Geofence geofence: triggeringGeofences) {
                                // State is looked up with the full request id, prefix included,
                                // because GeofenceStateManager keys its map that way. genericId
                                // without the prefix is used only for events and the location
                                // lookup.
                                GeofenceState state = manager.getGeofenceState(geofence.getRequestId());
                                String genericId = geofence.getRequestId();
                                String type = "geofence";
                                boolean custom = false;
                                if (genericId.startsWith("custom_")) {
                                    type = "custom";
                                    custom = true;
                                    genericId = genericId.substring("custom_".length());
                                }
                                
                                // Duplicated or unknown transitions are skipped, including their broadcast.
                                switch (transitionType) {
                                    case Geofence.GEOFENCE_TRANSITION_ENTER:
                                        // A geofence with no stored state is not treated as a
                                        // duplicate: the enter event is still sent, though
                                        // setGeofenceEntered has nothing to update for that id.
                                        // The exit and dwell cases behave the same way.
                                        if ((state != null) && state.isEntered()) {
                                            // Ignore duplicated event
                                            continue;
                                        }
                                        manager.setGeofenceEntered(geofence.getRequestId(), true);
                                        LocationEventsIntentService.sendLocationEvent(getApplicationContext(), type, genericId, "enter");
                                        break;
                                    case Geofence.GEOFENCE_TRANSITION_EXIT:
                                        // Exit is suppressed only for a known geofence that is not
                                        // entered; an unknown id still reports "exit".
                                        if ((state != null) && !state.isEntered()) {
                                            // Ignore exit from a geofence that was not entered
                                            continue;
                                        }
                                        manager.setGeofenceEntered(geofence.getRequestId(), false);
                                        LocationEventsIntentService.sendLocationEvent(getApplicationContext(), type, genericId, "exit");
                                        break;
                                    case Geofence.GEOFENCE_TRANSITION_DWELL:
                                        if ((state != null) && state.isDwelled()) {
                                            // Ignore duplicated event
                                            continue;
                                        }
                                        // setGeofenceEntered clears the dwelled flag, so after a
                                        // fresh enter a later dwell is reported again.
                                        manager.setGeofenceDwelled(geofence.getRequestId());
                                        LocationEventsIntentService.sendLocationEvent(getApplicationContext(), type, genericId, "dwell");
                                        break;
                                    // continue moves to the next geofence and skips the broadcast.
                                    // The outer check already limits transitionType to the three
                                    // handled cases.
                                    default:
                                        continue;
                                }
                                
                                // Broadcast intents to external apps.
                                try {
                                    // The broadcast comes after the state update and location
                                    // event, so a serialization failure here leaves both in place
                                    // and only drops the broadcast.
                                    LocationApi locationApi = getlocationApi(genericId, custom);
                                    Bundle broadcastPayload = new Bundle();
                                    // The payload holds the location as a JSON string under the
                                    // "com.ibm.mce.sdk.GEOFENCE" key. A JSONException from
                                    // locationToJSON skips only this geofence's broadcast, and the
                                    // loop continues.
                                    broadcastPayload.putString("com.ibm.mce.sdk.GEOFENCE", MceLocationJson.locationToJSON(locationApi).toString());
                                    switch (transitionType) {
                                        case Geofence.GEOFENCE_TRANSITION_ENTER:
                                            // broadcast geofence entry event
                                            DeliveryChannel.broadcastFeedback(
                                                    getApplicationContext(),
                                                    Constants.Feedback.BroadcastAction.GEOFENCE_ENTRY,
                                                    broadcastPayload,
                                                    null);
                                            break;
                                        case Geofence.GEOFENCE_TRANSITION_EXIT:
                                            // broadcast geofence exit event
                                            DeliveryChannel.broadcastFeedback(
                                                    getApplicationContext(),
                                                    Constants.Feedback.BroadcastAction.GEOFENCE_EXIT,
                                                    broadcastPayload,
                                                    null);
                                            break;
                                        case Geofence.GEOFENCE_TRANSITION_DWELL:
                                            // broadcast geofence dwell event
                                            DeliveryChannel.broadcastFeedback(
                                                    getApplicationContext(),
                                                    Constants.Feedback.BroadcastAction.GEOFENCE_DWELL,
                                                    broadcastPayload,
                                                    null);
                                            break;
                                    }
                                } catch (JSONException e) {
                                    // the geofence could not be serialized, so no broadcast is sent
                                }
                            }
                        }
                    }
                }).start();
            } else {
                // Other transition codes are logged and dropped without touching state.
                Logger.v(TAG, "onHandleIntent: unhandled transition type: " + transitionType);
            }
        }
    }
}
