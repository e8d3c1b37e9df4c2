/*
 * Starts the SDK when the application is created and tracks which activity is in the foreground.
 * init first runs startMceSdk, which reads settings from the MceConfig.json asset or, if that
 * fails, from the manifest's application meta-data. It writes them into the logger, media cache,
 * location, beacon, endpoint and events preferences and starts registration. It then registers a
 * new activity lifecycle listener and loads notification-action plugins from JSON files under the
 * mce/plugins asset folder. The listener and getCurrentForegroundActivity share the static
 * currentForegroundActivity field, and the SdkInitLifecycleCallbacks hooks, which this class
 * leaves as no-ops, let a subclass react at each stage.
 */
package com.ibm.mce.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.api.notification.MceNotificationAction;
import com.ibm.mce.sdk.api.notification.MceNotificationActionRegistry;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.location.LocationManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.location.LocationRetrieveService;
import com.ibm.mce.sdk.registration.RegistrationIntentService;
import com.ibm.mce.sdk.util.AssetsUtil;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.AlarmScheduler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobile Client Engagement is an SDK which enables sending contextual marketing
 * messages to mobile devices based on geo location or iBeacons triggered events.
 * <p>
 * This class is application life-cycle aware.
 * It is recommended to start by overriding this class when using the Mobile Client Engagement SDK.
 * <b>Or</b>, if you have an existing application class, make the call to {@link #init(Application, SdkInitLifecycleCallbacks)} from your {@link Application#onCreate}.
 * </p>
 * <p>
 * The Mobile Client Engagement SDK contains plugin points that can be used to include
 * custom handling code (see {@link MceNotificationAction}).
 * The Mobile Client Engagement SDK also allows easy initialization using the {@link MceApplication MceApplication} class.
 * For each plugin point that is added to the apk, a plugin.json file should be imported to the apk's assets directory
 * under mce/plugins/[PLUGIN-FILE-NAME].json, see {@link #loadPlugin(Application, String, SdkInitLifecycleCallbacks) loadPlugin}.
 * </p>
 *
 * <h2>Sample Application.onCreate(..) with Notification Action Plugin</h2>
 *
 * <pre>
 * <code>
 * <br>
 * public void onCreate() {
 * 		super.onCreate();
 * 		MceNotificationActionRegistry.registerNotificationAction(
 * 			"com.ibm.mce.alert", 
 * 			new MceAlertAction());
 * 		init(this, this);
 * }
 * <br>
 * </code>
 * </pre>
 *
 * <h2>Sample plugin json file MceAlertAction.json</h2>
 *
 * <pre>
 * <code>
 * <br>
 * { 
 * 		"notification-actions": 
 * 		[
 * 			{"class": "com.ibm.mce.notificationaction.action.MceAlertAction",
 * 			 "type": "com.ibm.mce.alert"}
 * 		] 
 * }
 * <br>
 * </code>
 * </pre>
 *
*/
public class MceApplication extends Application implements SdkInitLifecycleCallbacks {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Acme Ltd. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";
	
	/**
	 * Log tag shared by this class and its nested lifecycle listener.
	 */
	private static final String TAG = "MceApplication";
	
	// default values
	private static final int DEFAULT_MEMORY_IMAGE_CACHE_CAPACITY_IN_MB = 20;
	/**
	 * Defaults used by both the JSON and the meta-data paths when a cache setting is absent;
	 * capacities are in megabytes.
	 */
	private static final boolean DEFAULT_USE_MEMORY_IMAGE_CACHE = true;
	private static final boolean DEFAULT_USE_FILE_IMAGE_CACHE = true;
	private static final int DEFAULT_FILE_IMAGE_CACHE_CAPACITY_IN_MB = 100;
	
	/**
	 * Asset folder whose every file is treated as a plugin JSON file by loadPlugins and
	 * loadPlugin.
	 */
	private static final String PLUGINS_PATH = "mce/plugins";
	/**
	 * Set on each activity resume and cleared only when that same activity pauses, stops or is
	 * destroyed, so it is null whenever no tracked activity is in the foreground.
	 */
	private static Activity currentForegroundActivity = null;
	
	/**
	 * Listener registered by init that drives session start and end per activity, the Bluetooth
	 * scanner's foreground flag and a throttled service keep-alive check on resume.
	 */
	private static class MceActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			// no-op
		}
		
		/**
		 * Reads the activity's manifest meta-data; any lookup failure is logged and turned into
		 * null, so callers only need a null check.
		 */
		private Bundle getActivityMetadata(Activity activity) {
			try {
	            ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
	            
				if (activityInfo != null) {
					return activityInfo.metaData;
				}
	        } catch (Exception e) {
	            Logger.e(TAG, "Failed to get metadata for activity " + activity.getLocalClassName());
	        }
	        return null;
		}
		
		/**
		 * Sessions are on by default: an activity opts out only by declaring
		 * mceSessionEnabled=false in its own manifest meta-data; missing meta-data or a missing
		 * key both yield true.
		 */
		private boolean isSessionEnabled(Activity activity) {
	        Bundle metadata = getActivityMetadata(activity);
			if (metadata != null && metadata.containsKey("mceSessionEnabled")) {
				return metadata.getBoolean("mceSessionEnabled");
	        }
	        return true;
		}
		
		@Override
		public void onActivityStarted(Activity activity) {
			// no-op
		}
		
		@Override
		public void onActivityResumed(Activity activity) {
			if (isSessionEnabled(activity)) {
				// Session handling is skipped for opted-out activities, but foreground tracking
				// below still runs for them.
				MceSdk.handleOnResume(activity.getApplicationContext());
			}
			currentForegroundActivity = activity;
			MceBluetoothScanner.setForeground(true);
			
			// The stored time throttles the keep-alive check to at most once per minute of
			// resumes. Example: stored 0 at t=100000 ms skips the check and stores 160000; a
			// resume at 130000 returns early without storing; a resume at 170000 runs ensureAlive
			// and stores 230000.
			long nextServiceActivation = SdkPreferences.getNextServiceActivation(activity.getApplicationContext());
			if (nextServiceActivation > 0) {
				// When the stored time is still in the future, the early return leaves it
				// unchanged, so the window is measured from the last check and not from the last
				// resume.
				if (System.currentTimeMillis() > nextServiceActivation) {
					Logger.d(TAG, "ensuring services");
					new AlarmScheduler(activity.getApplicationContext()).ensureAlive(false);
				} else {
					// next activation not reached yet, nothing to do
					return;
				}
			}
			
			// Reached both after a keep-alive check and on the very first resume, when nothing
			// positive was stored yet, so the first resume only arms the timer without checking.
			nextServiceActivation = System.currentTimeMillis() + 60 * 1000;
			
			SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), nextServiceActivation);
		}
		
		@Override
		public void onActivityPaused(Activity activity) {
			if (isSessionEnabled(activity)) {
				MceSdk.handleOnPause(activity.getApplicationContext());
			}
			// The identity check keeps a late pause, stop or destroy of an earlier activity from
			// clearing a newer activity that has already resumed.
			if (currentForegroundActivity == activity) {
				currentForegroundActivity = null;
				MceBluetoothScanner.setForeground(false);
			}
		}
		
		@Override
		public void onActivityStopped(Activity activity) {
			// Same identity check as in onActivityPaused, for an activity that stops without the
			// field having been cleared by its pause.
			if (currentForegroundActivity == activity) {
				currentForegroundActivity = null;
				MceBluetoothScanner.setForeground(false);
			}
		}
		
		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			// no-op
		}
		
		@Override
		public void onActivityDestroyed(Activity activity) {
			// Same identity check, covering an activity destroyed while still recorded as the
			// foreground one.
			if (currentForegroundActivity == activity) {
				currentForegroundActivity = null;
				MceBluetoothScanner.setForeground(false);
			}
		}
	}
	
	/**
	 * Returns the activity last resumed and not yet paused, stopped or destroyed, or null when
	 * there is none.
	 */
	public static Activity getCurrentForegroundActivity() {
		return currentForegroundActivity;
	}
	
	/**
	 * Returns a new listener on every call, so each init call registers one more listener with the
	 * application.
	 */
	private static MceActivityLifecycleCallbacks getLifecycleCallbacks() {
		return new MceActivityLifecycleCallbacks();
	}
	
	/**
	 * Loads a single mce/plugins/[json] file. The format is documented in {@link MceApplication}.
	 * It will create a new instance of a MceNotificationAction class and call init with the provided initOptions, 
	 * then the MceNotificationAction class will be registered with the appropriate type.
	 * 
	 * @param application the application instance
	 * @param json mce/plugins/[json] json file
	 * @param callbacks callbacks for implementers who need a more complex handling flow
	 * 
	 * @throws IOException when failing to load json
	 * @throws JSONException when failing to parse json
	 * @throws ClassNotFoundException when a class specified in the plugin json file cannot be found on the classpath
	 * @throws InstantiationException when a class specified in the plugin json file cannot be instanciated, see {@link Class#newInstance()}
	 * @throws IllegalAccessException when failing to access the action class or its default constructor
	 * 
	 * @see #init(Application, SdkInitLifecycleCallbacks)
	 * @see MceNotificationAction
	 */
	private static void loadPlugin(Application application, String json, SdkInitLifecycleCallbacks callbacks) 
			throws IOException, JSONException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		// Reads the named file from the plugins asset folder; json is a bare file name as returned
		// by the asset listing.
		String action = AssetsUtil.getAssetAsString(application, PLUGINS_PATH + "/" + json);
		
		JSONObject actionObject = new JSONObject(action);
		
		// A file without a notification-actions array is accepted and loads nothing.
		JSONArray notificationActions = actionObject.optJSONArray("notification-actions");
		
		if (notificationActions != null) {
			// Entries load in array order; an exception from any entry propagates out and stops
			// the rest of this file.
			for (int i = 0; i < notificationActions.length(); i++) {
				JSONObject notificationAction = notificationActions.getJSONObject(i);
				
				loadAction(application, notificationAction);
				
				if (callbacks != null) {
					// The callback sees the raw JSON entry only after its action has been created,
					// initialized and registered.
					callbacks.onPluginActionLoad(notificationAction);
				}
			}
		}
	}
	
	/**
	 * Called from {@link #init(Application, SdkInitLifecycleCallbacks)}; loads all plugins located in mce/plugins/ in the assets folder of your apk.
	 * Errors while loading the plugins are logged.
	 * 
	 * @see #init(Application, SdkInitLifecycleCallbacks)
	 */
	private static void loadPlugins(Application application, SdkInitLifecycleCallbacks callbacks) {
		try {
			// Lists the plugin folder in the assets; an empty or missing folder only produces a
			// debug log.
			String[] pluginJsonFiles = application.getResources().getAssets().list(PLUGINS_PATH);
			
			if (pluginJsonFiles == null || pluginJsonFiles.length <= 0) {
				Logger.d(TAG, "No Plugins found");
			} else {
				for (int i = 0; i < pluginJsonFiles.length; i++) {
					// All files share the single try block, so the first file that fails to load
					// or parse stops loading of every later file, and the error is only logged.
					loadPlugin(application, pluginJsonFiles[i], callbacks);
				}
			}
		} catch (Exception e) {
			Logger.e(TAG, "Error loading plugins", e);
		}
	}
	
	/**
	 * Creates the {@link MceNotificationAction} described by a plugin json entry, initializes it with its initOptions
	 * and registers it under its type.
	 *  
	 * @param application the application instance
	 * @param notificationAction the plugin json entry of the action
	 * 
	 * @throws JSONException when failing to parse json
	 * @throws ClassNotFoundException when a class specified in the plugin json file cannot be found on the classpath
	 * @throws InstantiationException when a class specified in the plugin json file cannot be instanciated, see {@link Class#newInstance()}
	 * @throws IllegalAccessException when failing to access the action class or its default constructor
	 * 
	 * @see MceNotificationAction
	 * @see MceNotificationActionRegistry#registerNotificationAction(String, MceNotificationAction)
	 */
	private static void loadAction(Application application, JSONObject notificationAction) 
			throws ClassNotFoundException, JSONException, InstantiationException, IllegalAccessException {
		// The class named in the entry must have an accessible no-argument constructor and
		// implement MceNotificationAction, or newInstance or the cast throws.
		MceNotificationAction mceNotificationAction = (MceNotificationAction) Class.forName(notificationAction.getString("class")).newInstance();

		// optString returns an empty string when initOptions is absent and converts a nested JSON
		// object to its text, so both an object and a string holding JSON are accepted.
		String initOptionsString = notificationAction.optString("initOptions");

		// init is called only for a non-blank initOptions value; an action without options is
		// registered without ever having init called.
		if (initOptionsString != null && initOptionsString.trim().length() > 0) {
			JSONObject initOptions = new JSONObject(initOptionsString.trim());
			mceNotificationAction.init(application, initOptions);
		}

		// The type is read last, so a missing type throws after the action has already been
		// created and initialized, and nothing is registered.
		MceNotificationActionRegistry.registerNotificationAction(notificationAction.getString("type"), mceNotificationAction);
	}
	
	
	/**
	 * SDK settings are applied and registration started before the lifecycle listener and plugins
	 * are set up, so plugin actions are registered only after registration has been started.
	 */
	public static void init(Application application, SdkInitLifecycleCallbacks callbacks) {
		startMceSdk(application, callbacks);
		
		application.registerActivityLifecycleCallbacks(getLifecycleCallbacks());
		
		loadPlugins(application, callbacks);
	}

	@SuppressWarnings("deprecation")
	private static void startMceSdk(Application application, SdkInitLifecycleCallbacks callbacks) {
		// Each setting starts with a default that the JSON config or, failing that, the manifest
		// meta-data may replace.
		String appKey = null;
		String senderId = null;
		String server = null;
		
		boolean sessionEnabled = true;
		int sessionTimeoutInMinutes = 20;
		String logLevelString = null;
		boolean enableLogging = false;
		boolean groupNotificationsByAttribution = false;
		int logIterations = 0;
		int logDuration = 0;
		int logBufferSize = 1;
		
		// events interval in minutes
		int eventsInterval = 1;
		
		boolean enableMemoryMediaCache = DEFAULT_USE_MEMORY_IMAGE_CACHE;
		int memoryMediaCacheCapacityInMB = DEFAULT_MEMORY_IMAGE_CACHE_CAPACITY_IN_MB;
		boolean enableFileMediaCache = DEFAULT_USE_FILE_IMAGE_CACHE;
		int fileMediaCacheCapacityInMB = DEFAULT_FILE_IMAGE_CACHE_CAPACITY_IN_MB;
		
		int locationsSearchRadius = 2000;
		int minLocationsPerSearch = 1;
		int maxLocationsPerSearch = 10;
		int refAreaRadius = 100000;
		// Sync interval and location responsiveness are kept in milliseconds here; the config
		// sources give them in seconds.
		long syncInterval = 900000L;
		long locationResponsiveness = 300000L;
		JSONArray locationProviderPrefs = LocationPreferences.DEFAULT_PROVIDER_PREFERENCES;
		
		// init beacons values with default, in milliseconds
		long beaconFgScanDuration = 5 * 1000L;
		// Beacon scan durations and intervals are kept in milliseconds; the config sources give
		// them in seconds.
		long beaconFgScanInterval = 30 * 1000L;
		long beaconBgScanDuration = 30 * 1000L;
		long beaconBgScanInterval = 300 * 1000L;
		
		String beaconUuid = null;
		
		boolean loaded = false;
		try {
			Log.d(TAG, "Trying to load JSON config...");
			
			// MceConfig.json wins over the manifest meta-data; loaded becomes true only when the
			// whole JSON block runs without an exception.
			String mceConfigString = AssetsUtil.getAssetAsString(application, "MceConfig.json");
			if (mceConfigString != null) {
				JSONObject mceConfig = new JSONObject(mceConfigString);
				// A missing appKey.prod or senderId throws and sends startup to the meta-data
				// path; values read before the failing key stay in these locals.
				appKey = mceConfig.getJSONObject("appKey").getString("prod");
				senderId = mceConfig.getString("senderId");
				sessionEnabled = mceConfig.optBoolean("sessionsEnabled", sessionEnabled);
				sessionTimeoutInMinutes = mceConfig.optInt("sessionTimeout", sessionTimeoutInMinutes);
				// metricTimeInterval is read in minutes and must be an integer, or getInt throws
				// and the meta-data path is taken.
				if (mceConfig.has("metricTimeInterval")) {
					eventsInterval = mceConfig.getInt("metricTimeInterval");
				}
				// The level name falls back to error when loglevel is absent.
				logLevelString = mceConfig.optString("loglevel", Logger.LogLevel.error.name());
				enableLogging = mceConfig.optBoolean("logfile", enableLogging);
				logIterations = mceConfig.optInt("logIterations", 1);
				// Hours are turned into milliseconds with int arithmetic, e.g. 2 becomes 7200000;
				// values above about 596 hours overflow the int.
				logDuration = mceConfig.optInt("logIterationDurationInHours", 0) * 60 * 60 * 1000;
				logBufferSize = mceConfig.optInt("logBufferSize", 10);
				enableMemoryMediaCache = mceConfig.optBoolean("useInMemoryImageCache", DEFAULT_USE_MEMORY_IMAGE_CACHE);
				enableFileMediaCache = mceConfig.optBoolean("useFileImageCache", DEFAULT_USE_FILE_IMAGE_CACHE);
				memoryMediaCacheCapacityInMB = mceConfig.optInt("inMemoryImageCacheCapacityInMB", DEFAULT_MEMORY_IMAGE_CACHE_CAPACITY_IN_MB);
				fileMediaCacheCapacityInMB = mceConfig.optInt("fileImageCacheCapacityInMB", DEFAULT_FILE_IMAGE_CACHE_CAPACITY_IN_MB);
				groupNotificationsByAttribution = mceConfig.optBoolean("groupNotificationsByAttribution", groupNotificationsByAttribution);

				JSONObject jsonLocationSettings = mceConfig.optJSONObject("location");
				if (jsonLocationSettings != null) {
					JSONObject jsonLocationSyncSettings = jsonLocationSettings.optJSONObject("sync");
					if (jsonLocationSyncSettings != null) {
						// The sync radius cannot go below 1000, so a configured 200 becomes 1000.
						refAreaRadius = Math.max(1000,
								jsonLocationSyncSettings.optInt("syncRadius", refAreaRadius));
						// Seconds in the JSON become milliseconds; the default is divided by 1000
						// first so an absent key keeps 900000 ms, and a configured 0 is raised to
						// 1 second, 1000 ms.
						syncInterval = Math.max(1L,
								jsonLocationSyncSettings.optLong("syncInterval", syncInterval / 1000)) * 1000;
						locationResponsiveness = Math.max(1L,
								jsonLocationSyncSettings.optLong("locationResponsiveness", locationResponsiveness / 1000)) * 1000;
						minLocationsPerSearch = Math.max(1,
								jsonLocationSyncSettings.optInt("minLocationsForSearch", minLocationsPerSearch));
						maxLocationsPerSearch = Math.max(1,
								jsonLocationSyncSettings.optInt("maxLocationsForSearch", maxLocationsPerSearch));
						locationsSearchRadius = Math.max(1,
								jsonLocationSyncSettings.optInt("locationsSearchRadius", locationsSearchRadius));

						// Reparses the array text; a malformed value keeps the default array and
						// logs a warning.
						String prefStr = jsonLocationSyncSettings.optString("providerPreferences", locationProviderPrefs.toString());
						try {
							locationProviderPrefs = new JSONArray(prefStr);
						} catch (JSONException e) {
							Logger.w(TAG, "Bad location provider preferences array: " 
									+ jsonLocationSyncSettings.optString("providerPreferences", locationProviderPrefs.toString()), e);
						}
					}

					JSONObject jsonBeaconSettings = jsonLocationSettings.optJSONObject("ibeacon");
					if (jsonBeaconSettings != null) {
						// No uuid key leaves beaconUuid null, which later skips storing it.
						beaconUuid = jsonBeaconSettings.optString("uuid", null);
						// Same seconds-to-milliseconds rule with a one-second floor, e.g. 5
						// seconds gives 5000 ms.
						beaconFgScanDuration = Math.max(1L, 
								jsonBeaconSettings.optLong("beaconForegroundScanDuration", beaconFgScanDuration / 1000)) * 1000;
						beaconFgScanInterval = Math.max(1L, 
								jsonBeaconSettings.optLong("beaconForegroundScanInterval", beaconFgScanInterval / 1000)) * 1000;
						beaconBgScanDuration = Math.max(1L, 
								jsonBeaconSettings.optLong("beaconBackgroundScanDuration", beaconBgScanDuration / 1000)) * 1000;
						beaconBgScanInterval = Math.max(1L, 
								jsonBeaconSettings.optLong("beaconBackgroundScanInterval", beaconBgScanInterval / 1000)) * 1000;
					}
				}

				// optString yields an empty string when baseUrl is absent, which the endpoint step
				// below ignores.
				server = mceConfig.optString("baseUrl");
				loaded = true;
			}
		} catch (Exception e) {
			// incomplete JSON config, fall back to the manifest metadata
		}
			
		// On the meta-data path each key overrides its value only when present, so defaults, and
		// any values the JSON block set before failing, remain otherwise.
		if (!loaded) {
			Bundle metaData = null;
			try {
				ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
				metaData = applicationInfo.metaData;
			} catch (Exception e) {
				Log.e(TAG, "Failed to get application metadata", e);
			}
			Log.d(TAG, "Meta data is " + metaData);
			
			if (metaData != null) {
				if (metaData.containsKey("mceAppKey")) {
					// Converting with toString accepts meta-data values that the manifest stored
					// as numbers rather than strings.
					appKey = metaData.get("mceAppKey").toString().trim();
				}
				if (metaData.containsKey("mceSenderId")) {
					senderId = metaData.get("mceSenderId").toString().trim();
				}
				if (metaData.containsKey("mceSessionEnabled")) {
					sessionEnabled = metaData.getBoolean("mceSessionEnabled");
				}
				if (metaData.containsKey("mceSessionDuration")) {
					sessionTimeoutInMinutes = metaData.getInt("mceSessionDuration");
				}
				if (metaData.containsKey("loglevel")) {
					logLevelString = metaData.getString("loglevel");
					Log.d(TAG, "Meta data log level: " + logLevelString);
				}
				if (metaData.containsKey("logfile")) {
					enableLogging = metaData.getBoolean("logfile");
				}
				if (metaData.containsKey("logIterations")) {
					logIterations = metaData.getInt("logIterations");
				}
				if (metaData.containsKey("logIterationDurationInHours")) {
					// Same hours-to-milliseconds conversion and int overflow range as in the JSON
					// path.
					logDuration = metaData.getInt("logIterationDurationInHours") * 60 * 60 * 1000;
				}
				if (metaData.containsKey("logBufferSize")) {
					logBufferSize = metaData.getInt("logBufferSize");
				}
				if (metaData.containsKey("mceServer")) {
					server = metaData.get("mceServer").toString();
				}
				if (metaData.containsKey("eventsInterval")) {
					// The meta-data key is eventsInterval, while the JSON key for the same minutes
					// value is metricTimeInterval.
					eventsInterval = metaData.getInt("eventsInterval");
				}
				if (metaData.containsKey("useInMemoryImageCache")) {
					enableMemoryMediaCache = metaData.getBoolean("useInMemoryImageCache");
				}
				if (metaData.containsKey("useFileImageCache")) {
					enableFileMediaCache = metaData.getBoolean("useFileImageCache");
				}
				if (metaData.containsKey("inMemoryImageCacheCapacityInMB")) {
					memoryMediaCacheCapacityInMB = metaData.getInt("inMemoryImageCacheCapacityInMB");
				}
				if (metaData.containsKey("fileImageCacheCapacityInMB")) {
					fileMediaCacheCapacityInMB = metaData.getInt("fileImageCacheCapacityInMB");
				}
				if (metaData.containsKey("groupNotificationsByAttribution")) {
					groupNotificationsByAttribution = metaData.getBoolean("groupNotificationsByAttribution");
				}

				if (metaData.containsKey("locationsSearchRadius")) {
					locationsSearchRadius = Math.max(1, metaData.getInt("locationsSearchRadius"));
				}
				if (metaData.containsKey("minLocationsForSearch")) {
					minLocationsPerSearch = Math.max(1, metaData.getInt("minLocationsForSearch"));
				}
				if (metaData.containsKey("maxLocationsForSearch")) {
					maxLocationsPerSearch = Math.max(1, metaData.getInt("maxLocationsForSearch"));
				}
				if (metaData.containsKey("syncRadius")) {
					// Same floors and seconds-to-milliseconds conversions as the JSON path, here
					// read with getInt and getLong.
					refAreaRadius = Math.max(1000, metaData.getInt("syncRadius"));
				}
				if (metaData.containsKey("syncInterval")) {
					syncInterval = Math.max(1L, metaData.getLong("syncInterval")) * 1000;
				}
				if (metaData.containsKey("locationResponsiveness")) {
					locationResponsiveness = Math.max(1L, metaData.getLong("locationResponsiveness")) * 1000;
				}
				if (metaData.containsKey("providerPreferences")) {
					try {
						locationProviderPrefs = new JSONArray(metaData.getString("providerPreferences"));
					} catch (JSONException e) {
						// A malformed array keeps the default provider preferences and logs an
						// error.
						Logger.e(TAG, "Bad location provider preferences array: " + metaData.getString("providerPreferences"), e);
					}
				}
				if (metaData.containsKey("beaconForegroundScanDuration")) {
					beaconFgScanDuration = Math.max(1L, 
							metaData.getLong("beaconForegroundScanDuration")) * 1000;
				}
				if (metaData.containsKey("beaconForegroundScanInterval")) {
					beaconFgScanInterval = Math.max(1L, 
							metaData.getLong("beaconForegroundScanInterval")) * 1000;
				}
				if (metaData.containsKey("beaconBackgroundScanDuration")) {
					beaconBgScanDuration = Math.max(1L, 
							metaData.getLong("beaconBackgroundScanDuration")) * 1000;
				}
				if (metaData.containsKey("beaconBackgroundScanInterval")) {
					beaconBgScanInterval = Math.max(1L, 
							metaData.getLong("beaconBackgroundScanInterval")) * 1000;
				}
				if (metaData.containsKey("uuid")) {
					beaconUuid = metaData.getString("uuid");
				}
				
				if (callbacks != null) {
					// Called only on the meta-data path, and only when meta-data exists, after all
					// keys have been read.
					callbacks.handleMetadata(metaData);
				}
			}
		}
		
		String externalDirState;
		
		// The storage state text is built only when logging to file is on and is logged at error
		// level either way.
		if (enableLogging) {
			externalDirState = "External storage: " + Environment.getExternalStorageState() + ", " 
					+ Environment.getExternalStorageDirectory() + " " + (Environment.getExternalStorageDirectory() == null ? "" : 
						Environment.getExternalStorageDirectory().exists());
		} else {
			externalDirState = "No log to file";
		}
		
		Logger.e(TAG, externalDirState);
		
		try {
			// valueOf throws for an unknown or null level name; the catch logs it and startup
			// continues with log persistence not set up.
			Logger.LogLevel logLevel = Logger.LogLevel.valueOf(logLevelString);
			
			// The settings are written to the log profile only when persistence setup reports
			// success.
			if (Logger.initLogPersistence(application, logLevel, enableLogging, logIterations, logDuration, logBufferSize)) {
				Logger.writeToProfile("appKey", appKey);
				Logger.writeToProfile("senderId", senderId);
				Logger.writeToProfile("sessionEnabled", String.valueOf(sessionEnabled));
				Logger.writeToProfile("sessionDurationInMinutes", String.valueOf(sessionTimeoutInMinutes));
				Logger.writeToProfile("metricsTimeInterval", String.valueOf(eventsInterval));
				Logger.writeToProfile("logLevel", String.valueOf(logLevelString));
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to initiate logging: " + e);
		}
		
		Logger.d(TAG, loaded ? "JSON config loaded" : "Metadata config loaded");
		
		Log.d(TAG, "Preferences are " + appKey + " , " + senderId + " , " + sessionEnabled + " , " + sessionTimeoutInMinutes + " , " + logLevelString + " , " + enableLogging + " , " + server + " , " + groupNotificationsByAttribution);
		
		// From here the resolved settings are pushed into the SDK's preference stores in one fixed
		// order, whichever source supplied them.
		MceSdk.getNotificationsClient().getNotificationsPreference()
				.setGroupByAttribution(application.getApplicationContext(), groupNotificationsByAttribution);
		
		MediaManager.initCache(application.getApplicationContext(), 
				enableMemoryMediaCache, memoryMediaCacheCapacityInMB, enableFileMediaCache, fileMediaCacheCapacityInMB);
		
		LocationPreferences.setLocationsSearchRadius(application.getApplicationContext(), locationsSearchRadius);
		LocationPreferences.setMinLocationsPerSearch(application.getApplicationContext(), minLocationsPerSearch);
		LocationPreferences.setMaxLocationsPerSearch(application.getApplicationContext(), maxLocationsPerSearch);
		LocationPreferences.setRefAreaRadius(application.getApplicationContext(), refAreaRadius);
		LocationPreferences.setSyncInterval(application.getApplicationContext(), syncInterval);
		LocationPreferences.setLocationResponsiveness(application.getApplicationContext(), locationResponsiveness);
		LocationPreferences.setProviderPreferences(application.getApplicationContext(), locationProviderPrefs);
		IBeaconsPreferences.setBluetoothForegroundScanDuration(application.getApplicationContext(), beaconFgScanDuration);
		IBeaconsPreferences.setBluetoothForegroundScanInterval(application.getApplicationContext(), beaconFgScanInterval);
		IBeaconsPreferences.setBluetoothBackgroundScanDuration(application.getApplicationContext(), beaconBgScanDuration);
		IBeaconsPreferences.setBluetoothBackgroundScanInterval(application.getApplicationContext(), beaconBgScanInterval);
		// A null UUID is not stored and only produces a warning.
		if (beaconUuid != null) {
			IBeaconsPreferences.setBeaconsUUID(application.getApplicationContext(), beaconUuid);
		} else {
			Logger.w(TAG, "Beacon UUID is null");
		}
		
		// Location work starts only when locations are already enabled in the stored preferences;
		// the Bluetooth scanner starts only if the stored location state tracks at least one
		// beacon.
		if (LocationPreferences.isEnableLocations(application.getApplicationContext())) {
			LocationRetrieveService.startLocationUpdates(application.getApplicationContext());
			LocationPreferences.LocationsState locState = LocationPreferences.getCurrentLocationsState(application.getApplicationContext());
			Logger.d(TAG, "@Location tracked beacons on start are: " + locState.getTrackedBeaconsIds());

			if (!locState.getTrackedBeaconsIds().isEmpty()) {
				Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner");
				MceBluetoothScanner.startBluetoothScanner(application.getApplicationContext());
			} else {
				Logger.v(TAG, "iBeacons not found.");
			}

			LocationManager.enableLocationSupport(application.getApplicationContext());
		}
		
		// Both a null and an empty server leave the endpoint as it is.
		if (server != null && !server.isEmpty()) {
			Endpoint.getInstance().setCustomEndpoint(server);
		}

		// Minutes become milliseconds, e.g. 15 gives 900000; zero or negative values leave the
		// stored interval unchanged.
		if (eventsInterval > 0) {
			// convert minutes to milliseconds
			SdkPreferences.setEventsInterval(application, eventsInterval * 60 * 1000);
		}
		
		// Verify Zebra Details using IntentService if registered
		if (MceSdk.getRegistrationClient().getRegistrationDetails(application.getApplicationContext()).getChannelId() != null) {
			// A non-null channel id is taken as an existing registration, so the
			// ZEBRA_REGISTRATION check is queued before registration starts.
			Logger.d(TAG, "Sdk is registered. Verifying Zebra...");
			RegistrationIntentService.addToQueue(application.getApplicationContext(), RegistrationIntentService.RegistrationType.ZEBRA_REGISTRATION);
		}
		
		// Registration starts last, after all preferences above are stored, and the onStart hook
		// then receives the final values.
		MceSdk.getRegistrationClient().start(application, appKey, senderId, sessionEnabled, sessionTimeoutInMinutes, logLevelString, enableLogging);
		
		if (callbacks != null) {
			callbacks.onStart(appKey, appKey, senderId, 
					sessionEnabled, sessionTimeoutInMinutes, logLevelString, enableLogging);
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The application serves as its own callbacks, so a subclass can override onStart,
		// handleMetadata or onPluginActionLoad to see each startup stage.
		init(this, this);
	}

	/**
	 * Hook called once at the end of startup with the resolved settings; left empty here.
	 */
	@Override
	public void onStart(String appKey, String prodAppKey, String senderId,
			boolean sessionEnabled, int sessionDuration, String logLevel, boolean logFile) {
		// no-op
	}

	/**
	 * Hook that receives the manifest meta-data bundle only when settings came from it; left empty
	 * here.
	 */
	@Override
	public void handleMetadata(Bundle metaData) {
		// no-op
	}

	/**
	 * Hook called after each plugin action entry is registered; left empty here.
	 */
	@Override
	public void onPluginActionLoad(JSONObject plugin) {
		// no-op
	}
}
