package com.ibm.mce.sdk.beacons;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/***************************************************************************************
 * MceBluetoothScanner is a service that runs periodic Bluetooth LE scans and dispatches
 * the scan results and the scan start/end events to the registered listeners.
 * Each scan schedules its own stop, and each stop schedules the next scan.
 ***************************************************************************************/
public class MceBluetoothScanner extends Service {
	public static final String COPYRIGHT = "\n" +
				"\n" + 
				"Licensed Materials - Property of Example Corp\n" + 
				"5725E28, 5725S01, 5725I03\n" + 
				"ֲ© Copyright Example Corp. 2016, ${YEAR}.\n" + 
				"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
				"restricted by GSA ADP Schedule Contract with Example Corp.\n" + 
				"\n";
	
	private static final String TAG = "@Location.@Bluetooth.@Scanner";
	
	/**
	 * Static, so listeners outlive service instances. It is also the lock for dispatch, for the
	 * second alive check in startBluetoothScanner and for one pendingScannerTask assignment.
	 */
	private static final List<BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<BluetoothScannerListener>();
	
	/**
	 * An interface for any class that is interested in the scanner callback on new scan data.
	 */
	public static interface BluetoothScannerListener {		
		/**
		 * This method is called whenever new data arrives from the bluetooth scanner.
		 * It is called while the listeners list is locked, so it should return quickly.
		 * @param device the detected bluetooth device
		 * @param rssi RSSI signal strength indicator
		 * @param bytes scan record data
		 */
		public void onNewScanData(BluetoothDevice device, int rssi, byte[] bytes);
		
		/**
		 * This method is called when a bluetooth scan has ended. The user should use this mode in order to retrieve all accumulated data.
		 * @param withNaturalStop <code>true</code> if the scan ended after its scheduled duration
		 */
		public void onScanEnd(boolean withNaturalStop);
		
		/**
		 * This method is called after the bluetooth scan has started. The user should use this mode in order to prepare for a new
		 * scanning session if the scanning algorithm demands it.
		 */
		public void onScanStart();
	}
	
	/**
	 * This method can be used to register an interest group for the next bluetooth scans.
	 * Note that there is no guarantee that a scanning session is taking place at this moment - for that the
	 * listener should implement that logic internally.
	 * Only one listener of each class can be registered.
	 * @param listener a bluetooth scanner listener to be added
	 */
	public static void addScannerListener(BluetoothScannerListener listener) {
		synchronized(SCANNER_LISTENERS) {
			for(BluetoothScannerListener scannerListener : SCANNER_LISTENERS) {
				// Uniqueness is by runtime class, not equality. This lets startBluetoothScanner
				// pass a new IBeaconDetector on every call without piling up duplicates.
				if(scannerListener.getClass().equals(listener.getClass())) {
					Logger.d(TAG, "Listener class " + listener.getClass() + " already exists - aborting addition");
					return;
				}
			}
			SCANNER_LISTENERS.add(listener);
		}
	}
	
	/**
	 * These flags are static and shared by every service instance. instance is set only by a start
	 * command that actually begins scanning.
	 */
	private static MceBluetoothScanner instance;
	private static boolean foreground = false;
	private static boolean scanning = false;
	private static boolean alive = false;
	
	/**
	 * This method can be used to indicate whether the scanner service is already alive and running.
	 * This is true from the time the service was started until it is destroyed.
	 * 
	 * @return true iff MceBluetoothScanner service was already started and now it is running
	 */
	private static boolean isAlive() {
		return alive;
	}
	
	static void sendScanData(BluetoothDevice device, int rssi, byte[] bytes) {
		// Results that arrive after the flag is cleared, such as late callbacks after a stop,
		// never reach listeners. The flag is read outside the lock.
		if(scanning) {
			synchronized(SCANNER_LISTENERS) {
				Logger.v(TAG, "Bluetooth callback on scan result is being dispatched");
				for(BluetoothScannerListener listener : SCANNER_LISTENERS) {
					listener.onNewScanData(device, rssi, bytes);
				}
			}
		}
	}
	
	static void sendStartScan() {
		Logger.v(TAG, "Bluetooth callback start scan was called");
		// Set before dispatch, so results that arrive while onScanStart runs are passed on.
		scanning = true;
		synchronized(SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback start scan is being dispatched");
			for(BluetoothScannerListener listener : SCANNER_LISTENERS) {
				listener.onScanStart();
			}
		}
	}
	
	static void sendStopScan(boolean withNaturalStop) {
		Logger.v(TAG, "Bluetooth callback stop scan was called " + withNaturalStop);
		// Cleared before onScanEnd, so listeners draining their accumulated data receive no new
		// results.
		scanning = false;
		synchronized(SCANNER_LISTENERS) {
			Logger.v(TAG, "Bluetooth callback stop scan is being dispatched");
			for(BluetoothScannerListener listener : SCANNER_LISTENERS) {
				listener.onScanEnd(withNaturalStop);
			}
		}
	}
	
	/**
	 * This method is used when the app goes into foreground or back to background.
	 * @param foreground iff app came into foreground or false otherwise
	 */
	public static void setForeground(boolean foreground) {
		// Only read when a scan or interval is scheduled, so a change applies from the next one,
		// not the one in progress.
		MceBluetoothScanner.foreground = foreground;
	}
	
	/**
	 * This method can be used by any other component in order to trigger a bluetooth scanner startup.
	 * If bluetooth is not supported then this will simply not happen. The scanner is started only if the corresponding
	 * preference (bluetoothScannerEnabled) was set to true.
	 * @param context
	 */
	@TargetApi(19)
	public static void startBluetoothScanner(Context context) {
		try {
			Logger.d(TAG, "Bluetooth scanner start was called while scanner is (" + (isAlive() ? "alive" : "not alive") + ")");
			
			// A missing Bluetooth service ends in the Throwable handler below, and startup is
			// skipped.
			BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(BLUETOOTH_SERVICE);
			Logger.d(TAG, "Bluetooth scanner passed init stage 1");
			
			BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
			
			Logger.d(TAG, "Bluetooth scanner passed init stage 2");
			
			if(null == bluetoothAdapter) {
				// we still need to check if bluetooth is supported first
				Logger.v(TAG, "Can't start bluetooth scanner - bluetooth is not supported");
				return;
			}
			
			Logger.d(TAG, "Bluetooth scanner passed init stage 3: " +
					IBeaconsPreferences.isBluetoothScannerEnabled(context));
			
			// When disabled, nothing is started here; a running service stops itself at its next
			// scheduleNextScan.
			if(IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
				// startService is asynchronous - therefore use this save method of preventing multiple invocations
				if(isAlive()) {
					Logger.d(TAG, "Bluetooth scanner is already alive - quiting");
					
					if(null != instance) {
						Logger.d(TAG, "Verifying last task not in sync");
						// Reposts the last start or stop task if it is overdue and has not run, so
						// an existing service resumes its cycle instead of a new one being
						// started.
						instance.verifyLastTask();
					} else {
						Logger.d(TAG, "Last task verified before quiting");
					}
					
					return;
				} else {
					synchronized(SCANNER_LISTENERS) {
						Logger.d(TAG, "Bluetooth scanner is not alive now");
						// Checked again under the lock so two concurrent callers cannot both start
						// the service. alive is set here because onCreate runs only later.
						if(isAlive()) {
							Logger.d(TAG, "Bluetooth scanner is already alive in sync - quiting");
							
							if(null != instance) {
								Logger.d(TAG, "Verifying last task in sync");
								instance.verifyLastTask();
							} else {
								Logger.d(TAG, "No service instance before quiting");
							}
							
							return;
						} else {
							Logger.d(TAG, "Bluetooth scanner is not alive in sync");
							// Stays true until onDestroy clears it.
							alive = true;
						}
					}
				}
				
				Logger.d(TAG, "Bluetooth scanner passed init stage 4");
				
				// register an iBeacon detector listener - if still not registered
				addScannerListener(new IBeaconDetector(context));
				
				Logger.d(TAG, "Starting bluetooth scanner service");
				
				Intent intent = new Intent();
				intent.setClass(context, MceBluetoothScanner.class);
				try {
					context.startService(intent);
				} catch(RuntimeException startException) {
					// the service did not start, so allow a later start attempt
					alive = false;
					throw startException;
				}
				
				Logger.d(TAG, "Bluetooth scanner passed init stage 5");
			}
		} catch(Throwable throwable) {
			// Any failure is only logged; the caller is never told the scanner did not start.
			Logger.d(TAG, "Error in scanner startup", throwable);
		}
	}
	
	// - bluetooth related variables
	private BluetoothAdapter bluetoothAdapter;
	private KitKatScannerCallback kitKatScannerCallback;
	private ScannerCallback scannerCallback;
	private boolean utilityService = false; // utility services do not engage the scanner themselves, they help with bookkeeping
	private Handler scannerTasks;
	private ScannerTask pendingScannerTask;
	
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		// we don't bind - responsibility of this service is to run the bluetooth scanner
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		// init service resources upon creation and verify adapter
		Logger.d(TAG, "Bluetooth scanner service created " + this);
		
		// Handler on the creating thread's looper, so scheduled starts, stops and delayed stopSelf
		// calls run in posting order on one thread.
		scannerTasks = new Handler();
		// ScanCallback exists only from API 21; older devices use only the KitKat LE callback.
		if(Build.VERSION.SDK_INT >= 21) {
			scannerCallback = new ScannerCallback();
		}
		kitKatScannerCallback = new KitKatScannerCallback();
		
		verifyBluetoothAdapter();
	}
	
	@Override
	@TargetApi(19)
	public void onDestroy() {
		// Cleared first so a later startBluetoothScanner call can start a fresh service.
		alive = false;
		
		Logger.d(TAG, "Bluetooth scanner service destroyed " + isAlive() + ", " + scanning + " [" + this + "]");
		
		if(!utilityService) {
			// we still have to turn the started flag to false, since startup took place and scanner is no longer alive
			scanning = false;
		}
		
		if(Build.VERSION.SDK_INT >= 19) {
			scannerTasks.removeCallbacksAndMessages(null);
			if(null != bluetoothAdapter) {
				try {
					if(Build.VERSION.SDK_INT >= 21) {
						bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
					} else {
						bluetoothAdapter.stopLeScan(kitKatScannerCallback);
					}
				} catch(NullPointerException nullPointerException) {
					Logger.d(TAG, "Bluetooth disabled during destroy [" + this + "]");
				}
			}
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.d(TAG, "Bluetooth scanner service start command [" + this + "]");
		
		if(null == bluetoothAdapter) {
			// reset the scanner state, otherwise the scanner will think that there is going to be a scan
			// if a bluetooth adapter will become available 
			scanning = false;
			
			// if there is no bluetooth then simply quit
			scannerTasks.postDelayed(new Runnable() {
				@Override
				public void run() {
					stopSelf();
				}
			}, 1000); // put the task in the queue together with others
			// Without an adapter there is nothing worth restarting the service for.
			return START_NOT_STICKY;
		} else if(!scanning && IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
			// Records the instance that owns pendingScannerTask, so verifyLastTask checks that
			// instance's tasks.
			instance = this;
			
			// the start operation schedules the stop of this scan
			startScan();
			
			Logger.v(TAG, "Bluetooth scanner service starting scan " + this);
			
			// in addition - always start the beacons verifier
			BeaconsVerifier.startVerifier(getApplicationContext());
			
			// Sticky so the system may restart a killed scanning service.
			return START_STICKY;
		} else {
			Logger.d(TAG, "Bluetooth scanner service was started in vane while scanning is " + scanning + " scanner enabled is " +
						IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext()) + " [" + this + "]");
			
			// put a task to stop the scanner service in the task queue
			// it is important to put it in the queue since a scan may be taking place at the same time
			// and an immediate stop will interfere with it
			
			// remember this is a utility service and should not touch the scanner in termination
			utilityService = true;
			
			scannerTasks.postDelayed(new Runnable() {
				@Override
				public void run() {
					Logger.d(TAG, "Stopping void scanner service [" + MceBluetoothScanner.this + "]");
					stopSelf();
				}
			}, 1000);
			
			// if this is an utility service no need in restarting it
			return START_NOT_STICKY;
		}
	}
	
	/**
	 * This method is used in order to verify proper availability of the bluetooth adapter.
	 * The verification takes into consideration the service API level and is performed only in case of KitKat or above.
	 * @return a bluetooth adapter if bluetooth is supported or null otherwise
	 */
	@TargetApi(19)
	private BluetoothAdapter verifyBluetoothAdapter() {
		Logger.v(TAG, "Bluetooth scanner service verifying bluetooth adapter " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
		
		if(Build.VERSION.SDK_INT >= 19) {
			String message = null;
			
			if(Build.VERSION.SDK_INT >= 21) {
				// On API 21+ the adapter is also fetched again when it exists but returns no LE
				// scanner, which happens while Bluetooth is off.
				if(null == bluetoothAdapter || null == bluetoothAdapter.getBluetoothLeScanner()) {
					// API 21 or more
					final BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(BLUETOOTH_SERVICE);
					bluetoothAdapter = bluetoothManager.getAdapter();
					
					message = "Bluetooth scanner service created new adapter " + bluetoothAdapter + " , " + bluetoothAdapter.getBluetoothLeScanner();
				} else {
					message = "Bluetooth scanner service adapter already exists";
				}
			} else {
				// API 19 or more
				if(null == bluetoothAdapter) {
					final BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(BLUETOOTH_SERVICE);
					bluetoothAdapter = bluetoothManager.getAdapter();
					
					message = "Bluetooth scanner service created new adapter " + bluetoothAdapter;
				} else {
					message = "Bluetooth scanner service adapter already exists";
				}
			}
			
			Logger.v(TAG, message);
		}
		
		return bluetoothAdapter;
	}
	
	@TargetApi(value = 19)
	@SuppressWarnings("deprecation")
	private class KitKatScannerCallback implements BluetoothAdapter.LeScanCallback
	{
	    @Override
	    public synchronized void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord)
	    {
	    	Logger.v(TAG, "Bluetooth callback old on scan result was called");
	    	
	    	sendScanData(device, rssi, scanRecord);
	    }
	}
	
	@TargetApi(value = 21)
	private class ScannerCallback extends ScanCallback {
		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			super.onBatchScanResults(results);
			
			for(ScanResult result : results) {
				// Batched results go through onScanResult one at a time, so listeners see batched
				// and single results the same way.
				onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
			}
		}
		
		@Override
		public void onScanFailed(int errorCode) {
			Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode);
			
			super.onScanFailed(errorCode);
			
			scannerTasks.removeCallbacks(pendingScannerTask);
			
			// A failed start counts as an unnatural end, and stopScan still schedules the next
			// scan.
			stopScan(false);
		}
		
		@Override
		@TargetApi(value = 21)
		public void onScanResult(int callbackType, ScanResult result) {
			Logger.v(TAG, "Bluetooth callback on scan result was called");
			
			super.onScanResult(callbackType, result);
			
			sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
		}
	}
	
	/**
	 * A named scanner task that runs at most once and can tell whether it missed its scheduled time.
	 */
	private static abstract class ScannerTask implements Runnable {
		private String name;
		private long scheduledTo;
		private boolean executed;
		
		public ScannerTask(String name, long scheduledTo) {
			this.name = name;
			this.scheduledTo = scheduledTo;
			
			executed = false;
		}
		
		@Override
		public synchronized void run() {
			try {
				if(!executed) {
					runTask();
					// Set only after runTask returns. If runTask throws, the task stays unexecuted
					// and verifyLastTask may post it again once overdue.
					executed = true;
				}
			} catch(Throwable throwable) {
				Logger.e(TAG, "Scanner task " + name + " failed", throwable);
			}
		}
		
		protected abstract void runTask();
		
		public synchronized boolean shouldReRun() {
			// True for a task that has not run and is past scheduledTo, which is the post delay
			// plus 1000 ms of grace. A stop posted for 5001 ms becomes rerunnable after 6001 ms.
			return !executed && scheduledTo < System.currentTimeMillis();
		}
		
		@Override
		public String toString() {
			return "ScannerTask{" +
					"name='" + name + '\'' +
					", scheduledTo=" + (scheduledTo - System.currentTimeMillis()) +
					", executed=" + executed +
					'}';
		}
	}
	
	/**
	 * Schedules the next scan while the bluetooth scanner is enabled.
	 * When it is disabled, the scanning flag is turned off and the service is stopped.
	 */
	@TargetApi(value = 19)
	void scheduleNextScan() {
		if (IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
			// Adds 1 ms, so with the default foreground interval the next start is posted after
			// 30001 ms and counts as overdue after 31001 ms.
			long scanIntervalMilis = (foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(getApplicationContext()) :
				IBeaconsPreferences.getBluetoothBackgroundScanInterval(getApplicationContext())) + 1;
			
			Logger.d(TAG, "[qamark] Bluetooth scanner service scheduling next scan after " + scanIntervalMilis + " [" + this + "]");
			
			synchronized(SCANNER_LISTENERS)
			{
				pendingScannerTask = new ScannerTask("startScan", System.currentTimeMillis() + scanIntervalMilis + 1000) {
					@Override
					protected void runTask() {
						Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled scan was called [" + MceBluetoothScanner.this + "]");
						
						startScan();
					}
				};
				scannerTasks.postDelayed(pendingScannerTask, scanIntervalMilis);
			}
		} else {
			// turn off the scanning flag and consequently this service
			scanning = false;
			stopSelf();
		}
	}
	
	@TargetApi(value = 19)
	void startScan() {
		// With locations disabled the cycle ends: no task is pending, so verifyLastTask has
		// nothing to repost, and the service stops.
		if(!LocationPreferences.isEnableLocations(getApplicationContext()))
		{
			Logger.d(TAG, "[qamark] Location was disabled, quiting...");
			pendingScannerTask = null;
			scanning = false;
			stopSelf();
			return;
		}
		
		// notify the callback about the start scanning operation
		scanning = true;
		sendStartScan();
		
		Logger.d(TAG, "[qamark] Bluetooth scanner start scan was called [" + this + "]");
		
		if(null == bluetoothAdapter) {
			verifyBluetoothAdapter();
		}
		
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
		{
			Logger.d(TAG, "[qamark] Bluetooth scanner service starting scan " + bluetoothAdapter + " [" + this + "]");
			
			// - start scan
			if(Build.VERSION.SDK_INT >= 21) {
				ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
				
				// Foreground scans favour latency; background scans favour power.
				if(foreground) {
					settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
				} else {
					settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
				}
				
				try {
					BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
					
					// An empty filter list reports every advertisement; matching beacons is left
					// to the listeners.
					bluetoothLeScanner.startScan(new LinkedList<ScanFilter>(), settingsBuilder.build(), scannerCallback);
					
					BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), true, null);
				} catch(NullPointerException nullPointerException) {
					// Reached when no LE scanner is available, for example when Bluetooth is
					// turned off after the isEnabled check. The scan is reported as ended and the
					// next one is scheduled.
					BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), false, "not_determined");
					
					Logger.d(TAG, "[qamark] Bluetooth disabled during start operation [" + this + "]");
					
					sendStopScan(false);
					scheduleNextScan();
					return;
				}
			}
			else
			{
				// support for old API without settings and filters
				bluetoothAdapter.startLeScan(kitKatScannerCallback);
				
				BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), true, null);
			}
			
			// - stop scan
			long scanDurationMilis = (foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(getApplicationContext()) :
				IBeaconsPreferences.getBluetoothBackgroundScanDuration(getApplicationContext())) + 1;
			
			Logger.v(TAG, "[qamark] Bluetooth scanner service stop scan was scheduled in " + scanDurationMilis);
			
			pendingScannerTask = new ScannerTask("stopScan", System.currentTimeMillis() + scanDurationMilis + 1000) {
				@Override
				protected void runTask() {
					Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled stop scan was called [" + MceBluetoothScanner.this +
								"]");
					
					stopScan(true);
				}
			};
			scannerTasks.postDelayed(pendingScannerTask, scanDurationMilis);
		} else {
			BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), false, "bluetooth_off");
			
			Logger.v(TAG, "Scan can't be done - bluetooth is not enabled. Scheduling next scan");
			
			// try again after the next interval
			scheduleNextScan();
		}
	}
	
	/**
	 * Stops the current scan, notifies the listeners and schedules the next scan.
	 * When location is disabled, the scanning flag is turned off and the service is stopped.
	 * @param withNaturalStop <code>true</code> if the scan ended after its scheduled duration
	 */
	@TargetApi(value = 19)
	void stopScan(boolean withNaturalStop) {
		if(!LocationPreferences.isEnableLocations(getApplicationContext()))
		{
			Logger.d(TAG, "[qamark] Location was disabled, quiting...");
			pendingScannerTask = null;
			scanning = false;
			stopSelf();
			return;
		}
		
		Logger.d(TAG, "Bluetooth scanner service stop scan was called [" + this + "]");
		
		// must do this, just in case
		verifyBluetoothAdapter();
		
		// there is nothing to stop without an enabled bluetooth adapter
		if(null != bluetoothAdapter && bluetoothAdapter.isEnabled())
		{
			Logger.d(TAG, "[qamark] Bluetooth scanner service stop scan is required [" + this + "]");
			
			// notify the callback about the stop scanning operation
			scanning = false;
			sendStopScan(withNaturalStop);
			
			Logger.v(TAG, "Bluetooth scanner service stopping scan [" + this + "]");
			
			if(Build.VERSION.SDK_INT >= 21) {
				try {
					// getBluetoothLeScanner is null while Bluetooth is off; the catch below only
					// logs that case.
					bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback); // stop the scanning due to the async callback
				} catch(NullPointerException nullPointerException) {
					Logger.d(TAG, "[qamark] Bluetooth disabled during stop operation [" + this + "]");
				}
			} else {
				bluetoothAdapter.stopLeScan(kitKatScannerCallback); // stop the scanning due to the async callback
			}
		}
		
		// Runs whether or not a stop was performed, so the cycle keeps retrying while Bluetooth is
		// off.
		scheduleNextScan();
	}
	
	private void verifyLastTask() {
		Logger.d(TAG, "[qamark] Verifying pending scanner task...");
		
		if(null != pendingScannerTask && pendingScannerTask.shouldReRun()) {
			Logger.d(TAG, "[qamark] Reactivating pending scanner task... " + pendingScannerTask);
			
			// Posted with no delay because the task is already past its grace time.
			scannerTasks.post(pendingScannerTask);
		} else {
			Logger.d(TAG, "[qamark] Pending scanner task verified: " + pendingScannerTask);
		}
	}
}
