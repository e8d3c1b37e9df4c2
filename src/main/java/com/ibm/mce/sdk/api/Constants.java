package com.ibm.mce.sdk.api;

/**
 * Constants shared across the SDK, grouped by nested interface. Fields of an interface are
 * implicitly public static final, so the modifiers here are redundant but harmless.
 */
public interface Constants {
	/**
	 * Static string constant. No code in this file references it.
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n"; 
	
	/**
	 * Constants related to session tracking, part of general usage analytics.
	 */
	public interface Session {
		/**
		 * Event name sent when a new app-session starts, signifying a new user interaction with the app.
		 */
		public static final String SESSION_START_EVENT_NAME = "sessionStarted";
		/**
		 * Event name sent when an app-session ends.
		 */
		public static final String SESSION_END_EVENT_NAME = "sessionEnded";
		/**
		 * Default session duration in minutes before new session starts. After
		 * these minutes of inactivity new session will be started.
		 */
		public static final int DEFAULT_SESSION_DURATION_IN_MINUTES = 20;
		/**
		 * Indicates whether session tracking is enabled by default.
		 */
		public static final boolean DEFAULT_SESSION_TRACKING_ENABLED = true;
	}
	
	/**
	 * Constants related to configuration metadata values that are defined in the meta fields specified for the application in AndroidManifest.xml.
	 */
	public interface Metadata {
		/**
		 * Application key metadata field key.
		 */
		public static final String APP_KEY = "mceAppKey";
		
		/**
		 * Server metadata field key.
		 */
		public static final String SERVER = "mceServer";
		
		/**
		 * Session duration in minutes before the new session begins.
		 */
		public static final String SESSION_DURATION = "mceSessionDuration";
		
		/**
		 * Indicates whether session tracking is enabled, dictates the generation of session start and end events.
		 */
		public static final String SESSION_ENABLED = "mceSessionEnabled";
		
		/**
		 * Sender id metadata field key.
		 */
		public static final String SENDER_ID = "mceSenderId";

		/**
		 * Desired capacity of in-memory icon cache in megabytes.
		 */
		public static final String IN_MEMORY_IMAGE_CACHE_CAPACITY_IN_MB = "inMemoryImageCacheCapacityInMB";

		/**
		 * Indicates whether in-memory icon cache is turned on or not.
		 */
		public static final String USE_IN_MEMORY_IMAGE_CACHE = "useInMemoryImageCache";

		/**
		 * Maximum number of log files that are kept in the iteration queue.
		 */
		public static final String LOG_ITERATIONS = "logIterations";

		/**
		 * Time interval between the log iterations in hours.
		 */
		public static final String LOG_ITERATION_DURATION = "logIterationDurationInHours";

		/**
		 * Maximum number of log events that are kept in the log buffer.
		 */
		public static final String LOG_BUFFER_SIZE = "logBufferSize";

		/**
		 * Desired capacity of file icon cache in megabytes.
		 */
		public static final String FILE_IMAGE_CACHE_CAPACITY_IN_MB = "fileImageCacheCapacityInMB";

		/**
		 * Indicates whether file icon cache is turned on or not.
		 */
		public static final String USE_FILE_IMAGE_CACHE = "useFileImageCache";
		
		/**
		 * Boolean flag used to signify whether we should use grouping of mailing id
		 * when displaying notifications. If grouping is disabled then a separate notification 
		 * will be displayed for each mailing id. If there are no mailing id's all notifications 
		 * without id's will be grouped by the app name.
		 */
		public static final String GROUP_NOTIFICATIONS_BY_ATTRIBUTION = "groupNotificationsByAttribution";
		
		/**
		 * The frequency in milliseconds when location provider will try to get location fix.
		 */
		public static final String LOCATION_RESPONSIVENESS = "locationResponsiveness";
		
		/**
		 * The radius used for the filter on locations. If this is set then location fixes will be filtered based on how far from the last location they are.
		 */
		public static final String LOCATIONS_SEARCH_RADIUS = "locationsSearchRadius";

		/**
		 * The name of a provider preference set defined in the providerPreferences block.
		 */
		public static final String PROVIDER_PREFERENCES = "providerPreferences";

		/**
		 * The minimum number of locations required to start a filtered search of locations for location updates. Location 
		 * updates that have not been sent to MCE and do not meet the search criteria will not be added to the cache.
		 */
		public static final String MIN_LOCATIONS_FOR_SEARCH = "minLocationsForSearch";
		
		/**
		 * The maximum number of locations that are filtered on searching through the recent locations for location updates.
		 */
		public static final String MAX_LOCATIONS_FOR_SEARCH = "maxLocationsForSearch";

		/**
		 * The interval in milliseconds when events are sent to MCE in a batch.
		 */
		public static final String EVENTS_INTERVAL = "eventsInterval";
		
		/**
		 * The interval in milliseconds when manifest sync is performed.
		 */
		public static final String SYNC_INTERVAL = "syncInterval";

		/**
		 * UUID used to filter iBeacons during the scanning.
		 */
		public static final String BEACONS_UUID = "uuid";

		/**
		 * The interval in milliseconds that sets the duty cycle when beacons are scanned in the background (when your app is closed). 
		 * This interval times m_iBeaconBackgroundScanDuration is the overall duty cycle. A value of 0 causes scanning to be stopped in the background.
		 */
		public static final String BEACON_BACKGROUND_SCAN_INTERVAL = "beaconBackgroundScanInterval";

		/**
		 * The scan duration in milliseconds that sets the duty cycle when beacons are scanned in the background (when your app is closed). 
		 * This duration times m_iBeaconBackgroundScanInterval is the overall duty cycle. A value of 0 causes scanning to be stopped in the background.
		 */
		public static final String BEACON_BACKGROUND_SCAN_DURATION = "beaconBackgroundScanDuration";
		
		/**
		 * The interval in milliseconds that sets the duty cycle when beacons are scanned in the foreground (when your app is open).
		 */
		public static final String BEACON_FOREGROUND_SCAN_INTERVAL = "beaconForegroundScanInterval";

		/**
		 * The scan duration in milliseconds that sets the duty cycle when beacons are scanned in the foreground (when your app is open). 
		 */
		public static final String BEACON_FOREGROUND_SCAN_DURATION = "beaconForegroundScanDuration";

		/**
		 * Distance in miles used for the refArea syncs.
		 */
		public static final String REF_AREA_RADIUS = "syncRadius";

		/**
		 * Indicate the log level. This will be an array of levels (INFO, ERROR, DEBUG, WARNING, VERBOSE).  The levels INFO, ERROR, and WARNING can be combined with each other or added to DEBUG or VERBOSE.
		 */
		public static final String LOG_LEVEL = "loglevel";

		/**
		 * Indicates whether the log is written to a file.
		 */
		public static final String LOG_TO_FILE = "logfile";
	}
	
	/**
	 * Constants related to user feedback, such as broadcast actions and extra data.
	 */
	public interface Feedback {
	    /**
	     * Intent action used for every SDK feedback broadcast. The BroadcastAction values below
	     * distinguish the kinds of broadcast.
	     */
	    public static final String BROADCAST_INTENT = "com.ibm.mce.sdk.NOTIFIER";
		/**
		 * Key of an intent extra, kept apart from the action string above. Unlike the other extras
		 * it carries no package prefix.
		 */
		public static final String BROADCAST_KEY = "FEEDBACK_KEY";
		
		/**
		 * Extra that is added to the error broadcast intent when the convert JSONObject to Event fails.  The value is the type of error.
		 */
		public static final String ERROR_ID_EXTRA = "com.ibm.mce.sdk.ERROR_ID_EXTRA";
		
		/**
		 * Extra that is added to attributes operation {@link android.content.Intent Intent}. It contains a {@link android.os.Bundle Bundle} object with all of
		 * attributes.
		 */
		public static final String ATTRIBUTES_EXTRA = "com.ibm.mce.sdk.ATTRIBUTES";
		
		/**
		 * Extra that is added to attributes operation {@link android.content.Intent Intent}. It contains an ArrayList of Strings which represent names of 
		 * attributes that server should delete.
		 */
		public static final String ATTRIBUTE_KEYS_EXTRA = "com.ibm.mce.sdk.ATTRIBUTE_KEYS";
		
		/**
		 * Extra that is added to events broadcast {@link android.content.Intent Intent}. It contains all of the events.
		 */
		public static final String EVENTS_EXTRA = "com.ibm.mce.sdk.EVENTS";
		
	    /**
		 * Extra that is added to geofence/ibeacon broadcast {@link android.content.Intent Intent}. It contains all of the events.
		 */
		public static final String GEOFENCE_EXTRA = "com.ibm.mce.sdk.GEOFENCE";
		/**
		 * Companion extras to GEOFENCE_EXTRA for iBeacon and location broadcasts. They use the
		 * same package prefix so they cannot clash with other apps' extras.
		 */
		public static final String IBEACON_EXTRA = "com.ibm.mce.sdk.IBEACON";
		public static final String LOCATION_EXTRA = "com.ibm.mce.sdk.LOCATION";

		/**
		 * Extra that is added to attributes operation {@link android.content.Intent Intent}. It contains a String value that identifies the method that
		 * is called on attribute operations.
		 */
		public static final String OPERATION_TYPE_EXTRA = "com.ibm.mce.sdk.OPERATION_TYPE";
		
		/**
		 * Extra that is added to each broadcast {@link android.content.Intent Intent}. It contains a String value that identifies type of the notification.
		 */
		public static final String PUSH_TYPE_EXTRA = "com.ibm.mce.sdk.PUSH_TYPE";
		
		/**
		 * Extra that is added to session start and end broadcast intents. It defines the time period that has passed between
		 * messages, signifying that new app-session has been started. It also represents length of app-session in milliseconds 
		 * when sent in conjunction with session end intent.
		 */
		public static final String SESSION_LENGTH_EXTRA = "com.ibm.mce.sdk.SESSION_LENGTH";
		
		/**
		 * Extra that is added to each broadcast {@link android.content.Intent Intent}. It contains a {@link android.os.Bundle Bundle} object with all data present within payload.
		 */
		public static final String BUNDLE_EXTRAS = "com.ibm.mce.sdk.BUNDLE_EXTRAS";
		
		/**
		 * Extra that is added to broadcast intents that are sent from notifications related actions.
		 * It is either a {@link android.app.Activity Activity } or {@link android.app.Service Service} that is
		 * defined in the payload.
		 */
		public static final String INTENT_ACTION_EXTRA = "com.ibm.mce.sdk.INTENT_ACTION";
		
		/**
		 * Extra that is added to broadcast intents that are sent from notifications related actions. It is {@link String} that represents package name.
		 */
		public static final String INTENT_PACKAGE_EXTRA = "com.ibm.mce.sdk.INTENT_PACKAGE";
		
		/**
		 * Event time extra that is added to broadcast intents. It represents long that has {@link System#currentTimeMillis()} value when event happened.
		 */
		public static final String EVENT_TIME_EXTRA = "com.ibm.mce.sdk.EVENT_TIME";

		/**
		 * Extra that is added to broadcast intents that are sent from notifications actions. It is {@link String} that represents user input.
		 */
		public static final String ACTION_VALUE_EXTRA = "com.ibm.mce.sdk.ACTION_VALUE";

		/**
		 * Extra that is added to broadcast intents that are sent from notifications actions. It is {@link String} that represents type of action that user performed.
		 */
		public static final String ACTION_TYPE_EXTRA = "com.ibm.mce.sdk.ACTION_TYPE";

		/**
		 * Variants of the broadcasts that can be sent to the apps that use feedback mechanism of the SDK.
		 */
		public static enum BroadcastAction {
			/**
			 * Broadcast action that is send when message arrives for this app.
			 */
			MESSAGE_RECEIVED,
			/**
			 * Broadcast action that is sent when SDK device registration is successful.
			 */
			SDK_REGISTERED,
			/**
			 * Broadcast action that is sent when delivery channel is enabled and successfully registered.
			 */
			DELIVERY_CHANNEL_REGISTERED,
			/**
			 * Broadcast action that is sent when delivery channel is unregistered. 
			 */
			DELIVERY_CHANNEL_UNREGISTERED,
			/**
			 * Broadcast action that is sent when the SDK operation is unsuccessful.
			 */
			SDK_ERROR,
			/**
			 * Broadcast action that is sent when session starts.
			 */
			SESSION_START,
			/**
			 * Broadcast action that is sent when session ends.
			 */
			SESSION_END,
			/**
			 * Broadcast action that is sent when notification action is selected by the user.
			 */
			NOTIFICATION_ACTION,
			/**
			 * Broadcast action that is sent when attributes operation is performed.
			 */
			ATTRIBUTES_OPERATION,
			/**
			 * Broadcast action that is sent when events are sent to the server.
			 */
			SEND_EVENTS,
			/**
			 * Broadcast action that is sent when the received message is not linked to this device/app. For instance invalid configured ADM ID.
			 */
			ILLEGAL_MESSAGE_RECEIVED,
			/**
			 * Broadcast action that is sent when the SDK device registration is changed.
			 */
			SDK_REGISTRATION_CHANGED,
			/** Broadcast action that is sent when geofence entry is detected */
			GEOFENCE_ENTRY,
			/** Broadcast action that is sent when geofence exit is detected */
			GEOFENCE_EXIT,
			/** Broadcast action that is sent when geofence dwell is detected */
			GEOFENCE_DWELL,

			/**
			 * iBeacon counterparts of the three geofence actions above: entry, exit and dwell.
			 */
			IBEACON_ENTRY,
			IBEACON_EXIT,
			IBEACON_DWELL,

			/**
			 * New constants belong at the end of this enum. Inserting one earlier shifts the
			 * ordinal() of every later constant, and any code that relies on ordinals would then
			 * read a different action.
			 */
			LOCATION_UPDATE
		}
	}
	
	/**
	 * Field names in the push payload and its "mce" section. The values must match the payload
	 * text exactly, including case and punctuation such as "expandable-actions" and
	 * "mce.input.value".
	 */
	public interface Notifications {
		/**
		 * For data map "alert" field that contains actual notification alert string.
		 */
		public static final String ALERT_KEY = "alert";
		
		/**
		 * For data map field "mce" key that contains MCE related data.
		 */
		public static final String MCE_PAYLOAD_KEY = "mce";
		
		/**
		 * Attribution key in input events and attributions sent to server.
		 */
		public static final String ATTRIBUTION_KEY = "attribution";
		
		/**
		 * Input event type key of server event for simplenotification.
		 */
		public static final String TYPE_KEY = "type";
		/**
		 * Value of TYPE_KEY for an event produced by a simple notification.
		 */
		public static final String SIMPLE_NOTIFICATION_EVENT_TYPE = "simpleNotification";
		
		/**
		 * Mailing id key used within notification's payload.
		 */
		public static final String MAILING_ID_KEY = "mailingId";
		
		/**
		 * This flag tells the SDK to show the notification in the status bar
		 */
		public static final String SENSITIVE_FLAG_KEY = "sensitive";
		
		/**
		 * Hold the list of notification actions to be displayed.
		 */
		public static final String ACTIONS_KEY = "expandable-actions";
		
		/**
		 * Hold the notification action name and intent
		 */
		public static final String ACTION_KEY = "notification-action";
		
		/**
		 * Hold the name of for notification action
		 */
		public static final String NAME_KEY = "name";
		
		/**
		 * Hold the informational text displayed if a remote input doesn't have a specific response selected yet
		 */
		public static final String MCE_INPUT_VALUE_KEY = "mce.input.value";
		
		/**
		 * message
		 */
		public static final String MESSAGE_KEY = "message";
		
		/**
		 * subject
		 */
		public static final String SUBJECT_KEY = "subject";
		
		/**
		 * icon
		 */
		public static final String ICON_KEY = "icon";
		
		/**
		 * sound
		 */
		public static final String SOUND_KEY = "sound";
		
		/**
		 * vibrate
		 */
		public static final String VIBRATE_PATTERN_KEY = "vibratePattern";

		/**
		 * A flag indicating if notification should be vibrate
		 */
		public static final String VIBRATE_ENABLED_KEY = "vibrate";

		/**
		 * A flag indicating if notification should be shown as heads-up
		 */
		public static final String HIGH_PRIORITY_FLAG_KEY = "highPriority";
		
		/**
		 * A flag indicating if notification should play sound
		 */
		public static final String SOUND_ENABLED_KEY = "soundEnabled";
		
		/**
		 * A flag indicating if notification should be shown using LED light
		 */
		public static final String LIGHTS_ENABLED_KEY = "lights";
		
		/**
		 * lightsPreferences
		 */
		public static final String LIGHTS_PREFERENCES_KEY = "lightsPreferences";
		
		/**
		 * A flag indicating whether data map should be displayed as expanded notification 
		 */
		public static final String EXPANDABLE_KEY = "expandable";
		
		/**
		 * Name of image in the expanded data map.
		 */
		public static final String CUSTOM_IMAGE_URL_KEY = "image";
		
		/**
		 * Text of the expanded data map.
		 */
		public static final String CUSTOM_BIG_TEXT_KEY = "text";
		
		/**
		 * Notification group for a data map.
		 */
		public static final String GROUP_KEY = "group";
		
		/**
		 * Mapping of shared preference keys used by MCE.
		 */
		public static final String SOURCE_NOTIFICATION_KEY = "com.ibm.mce.sdk.NOTIF_SOURCE";
		/**
		 * Companions of SOURCE_NOTIFICATION_KEY, holding the source notification's id and its
		 * "mce" payload under separate keys.
		 */
		public static final String SOURCE_NOTIF_ID_KEY = "com.ibm.mce.sdk.NOTIF_SOURCE_ID";
		public static final String SOURCE_MCE_PAYLOAD_KEY = "com.ibm.mce.sdk.NOTIF_SOURCE_PAYLOAD";

		/**
		 * Key of notification id that is used in data maps.
		 */
		public static final String MCE_NOTIFICATION_ID_KEY = "mce.notif.id";
	}
	
	/**
	 * Intent extra keys for notification actions. They are package-prefixed like the Feedback
	 * extras.
	 */
	public interface Extra {
		/**
		 * Notifications manager class key.
		 */
		public static final String NOTIF_ACTION_CLASS = "com.ibm.mce.sdk.NOTIF_ACTION_CLASS";
		/**
		 * Notifications manager flags key.
		 */
		public static final String NOTIF_ACTION_FLAGS = "com.ibm.mce.sdk.NOTIF_ACTION_FLAGS";
	}
}
