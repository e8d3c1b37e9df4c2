package com.ibm.mce.sdk.beacons;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/***************************************************************************************
 * IBeaconsPreferences keeps shared preferences that are related to iBeacons detected,
 * including the Bluetooth scan parameters.
 ***************************************************************************************/
public class IBeaconsPreferences extends Preferences {
	public static final String COPYRIGHT = "\n" +
				"\n" + 
				"Licensed Materials - Property of Example Corp\n" + 
				"5725E28, 5725S01, 5725I03\n" + 
				"ֲ© Copyright Example Corp. 2016, ${YEAR}.\n" + 
				"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
				"restricted by GSA ADP Schedule Contract with Example Corp.\n" + 
				"\n";
	
	private static final String BEACONS_UUID = "beaconsUUID";
	private static final String BLUETOOTH_SCANNER_ENABLED = "bluetoothScannerEnabled";
	private static final String BLUETOOTH_SCANNER_PASSIVE = "bluetoothScannerPassive";
	private static final String LAST_SCAN_IBEACONS_KEY = "lastScanIBeacons";
	
	// scan timing parameters; defaults are in seconds, stored values are in milliseconds
	private static final String BLUETOOTH_FOREGROUND_SCAN_INTERVAL = "bluetoothForegroundScanInterval";
	private static final String BLUETOOTH_FOREGROUND_SCAN_DURATION = "bluetoothForegroundScanDuration";
	private static final String BLUETOOTH_BACKGROUND_SCAN_INTERVAL = "bluetoothBackgroundScanInterval";
	private static final String BLUETOOTH_BACKGROUND_SCAN_DURATION = "bluetoothBackgroundScanDuration";
	/**
	 * Defaults are in seconds and the getters multiply them by 1000, so the foreground interval
	 * default reads as 30 * 1000 = 30000 ms. Setters store values unchanged, so callers pass
	 * milliseconds, not seconds.
	 */
	public static final long DEFAULT_BLUETOOTH_FOREGROUND_SCAN_INTERVAL = 30;
	public static final long DEFAULT_BLUETOOTH_FOREGROUND_SCAN_DURATION = 5;
	public static final long DEFAULT_BLUETOOTH_BACKGROUND_SCAN_INTERVAL = 300;
	public static final long DEFAULT_BLUETOOTH_BACKGROUND_SCAN_DURATION = 30;
	
	/**
	 * This method can be used to retrieve the beacons UUID.
	 * @param context
	 * @return the beacons UUID
	 */
	public static String getBeaconsUUID(Context context) {
		// Returns null until a UUID has been stored.
		return getString(context, BEACONS_UUID, null);
	}
	
	/**
	 * This method can be used to retrieve the duration of a scan when the app is in the background.
	 * @param context
	 * @return the duration of a scan when the app is in the background
	 */
	public static long getBluetoothBackgroundScanDuration(Context context) {
		// With nothing stored this yields 30 * 1000 = 30000 ms. A stored value is returned as is,
		// with no conversion.
		return getLong(context, BLUETOOTH_BACKGROUND_SCAN_DURATION, DEFAULT_BLUETOOTH_BACKGROUND_SCAN_DURATION * 1000);
	}
	
	/**
	 * This method can be used to retrieve the interval between scans when the app is in the background.
	 * @param context
	 * @return the interval between scans when the app is in the background
	 */
	public static long getBluetoothBackgroundScanInterval(Context context) {
		// Default gap between background scans is 300 * 1000 = 300000 ms, five times the
		// background scan duration.
		return getLong(context, BLUETOOTH_BACKGROUND_SCAN_INTERVAL, DEFAULT_BLUETOOTH_BACKGROUND_SCAN_INTERVAL * 1000);
	}
	
	/**
	 * This method can be used to retrieve the duration of a scan when the app is in the foreground.
	 * @param context
	 * @return the duration of a scan when the app is in the foreground
	 */
	public static long getBluetoothForegroundScanDuration(Context context) {
		return getLong(context, BLUETOOTH_FOREGROUND_SCAN_DURATION, DEFAULT_BLUETOOTH_FOREGROUND_SCAN_DURATION * 1000);
	}
	
	/**
	 * This method can be used to retrieve the interval between scans when the app is in the foreground.
	 * @param context
	 * @return the interval between scans when the app is in the foreground
	 */
	public static long getBluetoothForegroundScanInterval(Context context) {
		// Default foreground cycle is a 5000 ms scan every 30000 ms.
		return getLong(context, BLUETOOTH_FOREGROUND_SCAN_INTERVAL, DEFAULT_BLUETOOTH_FOREGROUND_SCAN_INTERVAL * 1000);
	}
	
	/**
	 * This method can be used to retrieve the last set of beacons detected.
	 * @param context
	 * @return the last set of beacons detected, or an empty set if it can't be read
	 */
	public static Set<DetectedIBeacon> getLastScanIBeacons(Context context) {
		try {
			// When nothing was stored, the default "[]" parses as an empty JSON array, so the
			// first read does not fail. Only malformed stored text reaches the catch.
			return IBeaconsJson.iBeaconsFromJSONArray(new JSONArray(getString(context, LAST_SCAN_IBEACONS_KEY, "[]")));
		} catch(JSONException jsonException) {
			// Returns a new set on parse failure; the stored text is left in place until the next
			// successful write.
			return new HashSet<DetectedIBeacon>();
		}
	}
	
	/**
	 * This method can be used to check if all the logic that involves scanning using Bluetooth is enabled.
	 * @param context
	 * @return <code>true</code> iff using Bluetooth scanning is enabled
	 */
	public static boolean isBluetoothScannerEnabled(Context context) {
		// Scanning stays off until it is explicitly enabled.
		return getBoolean(context, BLUETOOTH_SCANNER_ENABLED, false);
	}
	
	/**
	 * This method can be used to find out if Bluetooth scanning should be done in a passive mode.
	 * @param context
	 * @return <code>true</code> iff Bluetooth scanning should be done in a passive mode
	 */
	public static boolean isBluetoothScannerPassive(Context context) {
		// Active scanning is the default.
		return getBoolean(context, BLUETOOTH_SCANNER_PASSIVE, false);
	}
	
	/**
	 * This method can be used to set the UUID of beacons which should be detected via the scanner.
	 * @param context
	 * @param beaconsUUID
	 */
	public static void setBeaconsUUID(Context context, String beaconsUUID) {
		setString(context, BEACONS_UUID, beaconsUUID);
	}
	
	/**
	 * This method can be used to set the duration of a scan when the app is in the background.
	 * @param context
	 * @param scanDuration
	 */
	public static void setBluetoothBackgroundScanDuration(Context context, long scanDuration) {
		// Stored unchanged and later read back as milliseconds.
		setLong(context, BLUETOOTH_BACKGROUND_SCAN_DURATION, scanDuration);
	}
	
	/**
	 * This method can be used to set the interval between scans when the app is in the background.
	 * @param context
	 * @param scanInterval
	 */
	public static void setBluetoothBackgroundScanInterval(Context context, long scanInterval) {
		setLong(context, BLUETOOTH_BACKGROUND_SCAN_INTERVAL, scanInterval);
	}
	
	/**
	 * This method can be used to set the duration of a scan when the app is in the foreground.
	 * @param context
	 * @param scanDuration
	 */
	public static void setBluetoothForegroundScanDuration(Context context, long scanDuration) {
		setLong(context, BLUETOOTH_FOREGROUND_SCAN_DURATION, scanDuration);
	}
	
	/**
	 * This method can be used to set the interval between scans when the app is in the foreground.
	 * @param context
	 * @param scanInterval
	 */
	public static void setBluetoothForegroundScanInterval(Context context, long scanInterval) {
		setLong(context, BLUETOOTH_FOREGROUND_SCAN_INTERVAL, scanInterval);
	}
	
	/**
	 * This method can be used to enable or disable the logic that involves scanning using Bluetooth.
	 * @param context
	 * @param isBluetoothScannerEnabled
	 */
	public static void setBluetoothScannerEnabled(Context context, boolean isBluetoothScannerEnabled) {
		setBoolean(context, BLUETOOTH_SCANNER_ENABLED, isBluetoothScannerEnabled);
	}
	
	/**
	 * This method can be used to set the scanning mode (passive or active).
	 * @param context
	 * @param isBluetoothScannerPassive <code>true</code> if passive scanning mode should be taken
	 */
	public static void setBluetoothScannerPassive(Context context, boolean isBluetoothScannerPassive) {
		setBoolean(context, BLUETOOTH_SCANNER_PASSIVE, isBluetoothScannerPassive);
	}
	
	/**
	 * This method can be used to set a new last detected iBeacons set.
	 * @param context
	 * @param newLastSetIBeacons a new set of beacons to set
	 */
	public static void setLastScanIBeacons(Context context, Set<DetectedIBeacon> newLastSetIBeacons) {
		try {
			// If serialization throws, nothing is written and the previously stored set remains.
			setString(context, LAST_SCAN_IBEACONS_KEY, IBeaconsJson.iBeaconsSetToJSONArray(newLastSetIBeacons).toString());
		} catch (JSONException jsonException) {
		}
	}
	
}
