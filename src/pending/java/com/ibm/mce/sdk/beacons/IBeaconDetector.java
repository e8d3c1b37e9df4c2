/*
 * Turns raw BLE advertisement bytes into detected iBeacons and derives enter, dwell and exit
 * events for beacons that carry the configured UUID and are tracked locations. The scanner calls
 * onScanStart, then onNewScanData for each advertisement, then onScanEnd. currentScanBeacons
 * collects the beacons seen in the current scan, while lastScanBeacons holds the earlier set and
 * is saved through IBeaconsPreferences after each change. A beacon missing from lastScanBeacons
 * produces an enter event. One present long enough since its stored detection time produces a
 * single dwell event. A successful scan end reports an exit for each last-scan beacon absent from
 * the current scan, then the current set replaces the last one. Every event goes both to
 * LocationEventsIntentService and out as a broadcast carrying the beacon JSON.
 */
package com.ibm.mce.sdk.beacons;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.location.LocationApi;
import com.ibm.mce.sdk.location.LocationEventsIntentService;
import com.ibm.mce.sdk.location.LocationManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class IBeaconDetector implements MceBluetoothScanner.BluetoothScannerListener{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5725E28, 5725S01, 5725I03\n" + "\u05b2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private static final String TAG = "@Location.@IBeacon.@Detector";
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Loaded from preferences at construction so presence and dwell state survive a new detector
     * instance. Membership checks on both sets rely on DetectedIBeacon's equals and hashCode.
     */
    private Set<DetectedIBeacon> lastScanBeacons;
    private Set<DetectedIBeacon> currentScanBeacons;

    public IBeaconDetector(Context context){
        this.context = context;
        lastScanBeacons =  IBeaconsPreferences.getLastScanIBeacons(context);
        currentScanBeacons = new HashSet<>();
    }

    private Context context;
    /**
     * Fields sit at fixed offsets from startIndex: the 16-byte UUID at +4..+19, major at +20..+21
     * and minor at +22..+23 (high byte first), and the signed tx power at +24. The & 0xff stops
     * sign extension; for example, bytes 0x01,0xFF give 1*256+255=511, not 255.
     */
    private DetectedIBeacon getIBeacon(int startIndex, byte[] scanRecord, int rssi){
        int major = (scanRecord[startIndex + 20] & 0xff) * 0x100 + (scanRecord[startIndex + 21] & 0xff);
        int minor = (scanRecord[startIndex + 22] & 0xff) * 0x100 + (scanRecord[startIndex + 23] & 0xff);
        byte txPower = scanRecord[startIndex + 24];
        byte[] proximityUuidBytes = new byte[16];
        System.arraycopy(scanRecord, startIndex + 4, proximityUuidBytes, 0, 16);
        String proximityUUID = toHexString(proximityUuidBytes);
        // Stamped with the current wall-clock time, which later feeds the dwell interval
        // comparison.
        return new DetectedIBeacon(proximityUUID, major, minor, rssi, txPower, System.currentTimeMillis() );
    }

    @Override
    public void onNewScanData(BluetoothDevice device, int rssi, byte[] scanRecord) {
        int startByte = getIBeaconDataStart(scanRecord);
        if(startByte != -1){
            DetectedIBeacon bleBeacon = getIBeacon(startByte, scanRecord, rssi);
            String beaconsUUID = IBeaconsPreferences.getBeaconsUUID(context);
            // toHexString always produces lowercase, so the match ignores case in case the
            // configured UUID is stored in uppercase.
            if (bleBeacon.getProximityUUID().equalsIgnoreCase(beaconsUUID)) {
                Logger.v(TAG, "[qamark] iBeacons Detected: " + bleBeacon);
                // The first sighting in a scan does the full tracking work; repeat sightings in
                // the same scan take the else branch, which only checks dwell.
                if(!currentScanBeacons.contains(bleBeacon)) {
                    List<LocationApi> trackedbeacons = new LinkedList<LocationApi>();
                    try {
                        // On failure the list stays empty, so the beacon is treated as untracked
                        // and ignored.
                        trackedbeacons =
                                LocationManager.getLocations(context, LocationPreferences.getCurrentLocationsState(context).getTrackedBeaconsIds());
                    } catch (Exception e) {
                        Logger.e(TAG, "Failed to get tracked beacons");
                    }
                    // verify that the scanned beacon is tracked.
                    int idx = trackedbeacons.indexOf(bleBeacon);
                    IBeacon beacon = (idx >= 0) ? (IBeacon) trackedbeacons.get(idx) : null;
                    if(beacon == null){
                        //not a tracked beacon
                        return;
                    }

                    bleBeacon.updateLocation(beacon);
                    // Absent from the previous set means the beacon just appeared, so an enter
                    // event is sent and the set is saved at once.
                    if (!lastScanBeacons.contains(bleBeacon)) {//new beacon detected
                        Logger.d(TAG, "[qamark] New tracked IBeacon detected " + bleBeacon + " [" + this + "]");
                        // send event to server
                        LocationEventsIntentService.sendLocationEvent(context,
                                "ibeacon", bleBeacon.getId(), "enter");
                        try {
                            final Bundle extras = new Bundle();
                            extras.putString("com.ibm.mce.sdk.IBEACON",
                                    IBeaconsJson.iBeaconToJSON(bleBeacon).toString());
                            DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_ENTRY, extras, null);
                        } catch (JSONException e) {
                            // nothing to do here
                        }
                        lastScanBeacons.add(bleBeacon);
                        IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
                    } else { // not a new beacon
                        DetectedIBeacon oldBeacon = getPrevDetectedIBeacon(bleBeacon);
                        if(oldBeacon != null) {
                            // -1 marks a presence whose dwell was already reported; such entries
                            // skip the check and keep -1.
                            long firstDetectionTime = oldBeacon.getFirstDetectionTime();

                            if(firstDetectionTime != -1L) {
                                Logger.d(TAG, "[qamark] Previous detection of " + bleBeacon + " is " + oldBeacon);
                                // Example: stored stamp 10000 ms, new stamp 70000 ms and dwell
                                // time 60 give interval 60000, which meets 60 * 1000, so dwell is
                                // reported once.
                                long interval = bleBeacon.getFirstDetectionTime() - oldBeacon.getFirstDetectionTime();
                                Logger.d(TAG, "[qamark] Previous detection interval is " + interval
                                        + "(dwell time in seconds is " + bleBeacon.getDwellTime() * 1000 +")");
                                if (interval >= bleBeacon.getDwellTime() * 1000) {
                                    Logger.d(TAG, "[qamark] Dwell detected for " + bleBeacon);
                                    firstDetectionTime = -1L;
                                    // send event to server
                                    LocationEventsIntentService.sendLocationEvent(context,
                                            "ibeacon", bleBeacon.getId(), "dwell");
                                    try {
                                        final Bundle extras = new Bundle();
                                        extras.putString("com.ibm.mce.sdk.IBEACON",
                                                IBeaconsJson.detectedIBeaconToJSON(oldBeacon).toString());
                                        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_DWELL, extras, null);
                                    } catch (JSONException e) {
                                        // nothing to do here
                                    }
                                } else {
                                    Logger.d(TAG, "[qamark] Dwell not detected for " + bleBeacon + " interval is " + interval + " dwell time is " + bleBeacon.getDwellTime()*1000);
                                    // Below the threshold, the earlier stamp is kept so the
                                    // interval keeps growing across later sightings.
                                    firstDetectionTime = oldBeacon.getFirstDetectionTime();
                                }
                            }

                            bleBeacon.setFirstDetectionTime(firstDetectionTime);
                            // HashSet.add does not replace an equal element, so the old entry is
                            // removed first; otherwise the stored stamp would not move to the new
                            // object.
                            lastScanBeacons.remove(oldBeacon);
                            lastScanBeacons.add(bleBeacon);
                            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
                        }
                    }
                    if(currentScanBeacons.contains(bleBeacon)) return;

                    // Recording the beacon here is what keeps onScanEnd from reporting an exit for
                    // it.
                    currentScanBeacons.add(bleBeacon);

                    Logger.d(TAG, "Existing iBeacon Detected on scan: " + bleBeacon + " [" + this + "]");
                } else { //old iBeacon
                    // Repeat sighting within this scan: only the stored entry's dwell timer is
                    // checked.
                    DetectedIBeacon oldIBeacon = getPrevDetectedIBeacon(bleBeacon);
                    if(oldIBeacon == null) return;
                    long firstDetectionTime = oldIBeacon.getFirstDetectionTime();
                    if(firstDetectionTime == -1L){
                        return;
                    } else {
                        Logger.d(TAG, "[qamark] Previous detection (in scan) of " + bleBeacon + " is " + oldIBeacon);
                        long interval = bleBeacon.getFirstDetectionTime() - oldIBeacon.getFirstDetectionTime();
                        Logger.d(TAG, "[qamark] Previous detection (in scan) interval is " + interval
                                + "(dwell time in seconds is " + oldIBeacon.getDwellTime() * 1000 + ")");
                        // This branch uses oldIBeacon's dwell time because bleBeacon never had
                        // updateLocation applied here.
                        if (interval >= (oldIBeacon.getDwellTime() * 1000)) {
                            Logger.d(TAG, "[qamark] Dwell detected for " + bleBeacon );
                            firstDetectionTime = -1L;
                            // send event to server
                            LocationEventsIntentService.sendLocationEvent(context,
                                    "ibeacon", bleBeacon.getId(), "dwell");
                            try {
                                final Bundle extras = new Bundle();
                                extras.putString("com.ibm.mce.sdk.IBEACON",
                                        IBeaconsJson.detectedIBeaconToJSON(oldIBeacon).toString());
                                DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_DWELL, extras, null);
                            } catch (JSONException e) {
                                // nothing to do here
                            }
                        } else {
                            Logger.d(TAG, "[qamark] Dwell not detected for " + bleBeacon + " interval is " + interval
                                    + " dwell time is " + bleBeacon.getDwellTime() * 1000);
                            return;
                        }
                    }
                    // oldIBeacon is the instance held in lastScanBeacons, so setting it in place
                    // updates the set before it is saved.
                    oldIBeacon.setFirstDetectionTime(firstDetectionTime);
                    IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
                }
            }
        } else {
            Logger.v(TAG, "Not iBeacon data");
        }
    }

    @Nullable
    private DetectedIBeacon getPrevDetectedIBeacon(DetectedIBeacon bleBeacon) {
        // Linear search, because a Set cannot return its stored element, and the stored instance
        // carries the earlier timestamp.
        for(DetectedIBeacon i : lastScanBeacons) if(i.equals(bleBeacon)) return i;
        return null;
    }

    @Override
    public void onScanStart() {
        List<LocationApi> trackedbeacons;
        // Only logs the tracked UUID, the tracked beacons and the last-scan set; no detector state
        // changes here.
        Logger.d(TAG, "[qamark] New IBeacon scan [" + this + "]");

        trackedbeacons = new LinkedList<>();
        Logger.d(TAG, "[qamark] Tracked UUID: " + IBeaconsPreferences.getBeaconsUUID(context) + " [" + this + "]");
        try {
            Logger.d(TAG, "[qamark] Tracked iBeacons: "
                    + LocationManager.getLocations(context, LocationPreferences.getCurrentLocationsState(context).getTrackedBeaconsIds()));
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get tracked beacons");
        }
        Logger.d(TAG, "[qamark] Last scan iBeacons: " + lastScanBeacons);
    }

    @Override
    public void onScanEnd(boolean isSuccess) {
        Logger.d(TAG, "[qamark] IBeacon scan ended " + isSuccess + " " + currentScanBeacons + " [" + this + "]");
        // A failed scan leaves both sets as they are, so no exits are reported and the beacons
        // seen so far carry into the next scan.
        if(isSuccess) {
            for (IBeacon bleBeacon : lastScanBeacons) {
                if (!currentScanBeacons.contains(bleBeacon)) {
                    Logger.d(TAG, "[qamark] IBeacon removal detected " + bleBeacon + " [" + this + "]");

                    LocationEventsIntentService.sendLocationEvent(context, "ibeacon",
                            bleBeacon.getId(), "exit");
                    try {
                        final Bundle extras = new Bundle();
                        extras.putString("com.ibm.mce.sdk.IBEACON", IBeaconsJson.iBeaconToJSON(bleBeacon).toString());
                        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.IBEACON_EXIT, extras, null);
                    } catch (JSONException e) {
                        // nothing to do here
                    }
                }
            }
            // Each beacon in currentScanBeacons is the same instance that was put into
            // lastScanBeacons during the scan, so timestamps set mid-scan survive the swap.
            lastScanBeacons = currentScanBeacons;
            currentScanBeacons = new HashSet<>();
            IBeaconsPreferences.setLastScanIBeacons(context, lastScanBeacons);
        }
    }

    private int getIBeaconDataStart(byte[] scanRecord) {
        if (scanRecord == null) {
            return -1;
        }
        // Tries start offsets 2 through 5. Reading needs index startByte+24, so startByte 2, for
        // example, needs a record of at least 27 bytes.
        for (int startByte = 2; startByte <= 5; startByte++) {
            if (startByte + 24 >= scanRecord.length) { //Record too short to hold iBeacon data
                break;
            }
            if (((int)scanRecord[startByte + 2] & 0xff) == 2 && //Identifies an iBeacon
                    ((int)scanRecord[startByte + 3] & 0xff) == 0x15) { //Identifies correct data length
                return startByte;
            }
        }
        return -1;
    }

    private String toHexString(byte[] bytes) {
        // Two characters per byte, high nibble first; for example, byte 0xA7 becomes "a7".
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_DIGITS[v >>> 4];
            hexChars[j * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        String hex = new String(hexChars);
        // Splits the 32 hex characters into 8-4-4-4-12 groups, which requires exactly 16 input
        // bytes.
        return hex.substring(0, 8) + "-" +
        hex.substring(8, 12) + "-" +
        hex.substring(12, 16) + "-" +
        hex.substring(16, 20) + "-" +
        hex.substring(20, 32);
    }
}
