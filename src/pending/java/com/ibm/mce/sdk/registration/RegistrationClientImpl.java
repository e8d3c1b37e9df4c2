package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ibm.mce.sdk.SdkManifestVerifier;
import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.registration.RegistrationClient;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.attributes.AttributesQueueConsumer;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.util.MceProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

/**
 * Provides SDK registration capabilities.
 */
public class RegistrationClientImpl implements RegistrationClient {
	private static final String TAG = "RegistrationClient";
    /**
     * 60 * 1000 = 60000 ms. For example, the default 20 minutes becomes 1,200,000 ms.
     */
    private static final long MINUTE_IN_MS = 60 * 1000;
    
	/**
	 * {@link MceProperties} instance, created once at app startup. 
	 */
	private MceProperties mceProperties = null;

	private Executor lifecycleEventsExecutor;
	
	public RegistrationClientImpl(Executor lifecycleEventsExecutor) {
		this.lifecycleEventsExecutor = lifecycleEventsExecutor;
	}
	
	/**
	 * Verifies if there was any update to the delivery channel.
	 * In case there was an update, the Sdk registration ID will be set to null
	 * @param mceProperties
	 * @param context
	 * @return
	 */
	private boolean checkForDeliveryChannelUpdate(MceProperties mceProperties, Context context) {
		// A true result means the delivery channel configuration changed. The caller then queues
		// an SDK registration update.
		if(DeliveryChannel.handleUpdatedConfig(mceProperties, context)) {
			Logger.d(TAG, "Delivery channel update detected. Setting registration id to null");
			RegistrationPreferences.setRegistrationId(context, null);
			return true;
		}
		return false;
	}

	/**
	 * Verifies if there was made any change to SDK registration.
	 * In case there was a change, an SDK registration update will be initiated.
	 *  
	 * @param mceProperties
	 * @param context
	 */
	private void checkIfSdkWasUpdated(MceProperties mceProperties, Context context) {
		Logger.d(TAG, "Application was opened before");

		//Check if delivery channel was enabled in previous version
		boolean previousDeliveryChannelEnabled = RegistrationPreferences.isDeliveryChannelEnabled(context);

		//Check if delivery channel is enabled in this version
        boolean deliveryChannelEnabled = DeliveryChannel.isEnabledInMCEProperties(context, mceProperties);

    	// The previous flag has already been read into a local, so overwriting it here keeps the
    	// comparison further down valid.
    	RegistrationPreferences.setDeliveryChannelEnabled(context, deliveryChannelEnabled); 

    	//Checks if app key was changed in this version
    	String oldAppKey = RegistrationPreferences.getAppKey(context);
    	String newAppKey = DeliveryChannel.getAppKey(context, mceProperties);
    	Logger.d(TAG, "Comparing app keys: old: " + oldAppKey + " new: " + newAppKey);
    	
    	// A null old key means no app key was stored before. That case takes the else branch, so
    	// no app key update is queued.
    	if(oldAppKey != null && ! oldAppKey.equals(newAppKey)) { //if a registration was previously made and app key is different from existing one
			// The result is not used here because updateAppKey always queues a registration task
			// of its own.
			checkForDeliveryChannelUpdate(mceProperties, context);
			updateAppKey(oldAppKey, newAppKey, context);
    	} else {
    		RegistrationType registrationType = null;
			// Priority order. A config change queues SDK_REGISTRATION_UPDATE. Otherwise a needed
			// re-registration queues DELIVERY_CHANNEL_REGISTRATION_UPDATE. Otherwise a toggled
			// enabled flag queues SDK_REGISTRATION_UPDATE. If none applies, nothing is queued.
			if(!checkForDeliveryChannelUpdate(mceProperties, context)) { //Proceed only if there were no previously updates to push 
				if(DeliveryChannel.isReRegigistrationNeeded(context)) {
					registrationType = RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE;
					RegistrationIntentService.addToQueue(context, registrationType);
				}
				else if( previousDeliveryChannelEnabled != deliveryChannelEnabled) {
					registrationType = RegistrationType.SDK_REGISTRATION_UPDATE;
					RegistrationIntentService.addToQueue(context, registrationType);
				}
			} else {
				registrationType = RegistrationType.SDK_REGISTRATION_UPDATE;
				RegistrationIntentService.addToQueue(context, registrationType);
			}
    	}
		
		// Runs on every start after the first, whichever branch was taken above.
		updateDeviceAttributes(context);
		
	}
	
	/**
	 * Initializes the MCE properties, either from the properties file or from the given parameters.
	 * @param context
	 */
	private void initMCEProperties(boolean propertiesFile, Context context, String appKey, String senderId, boolean sessionTrackingEnabled, int sessionDurationInMinutes, String logLevel, boolean logToFile) {
		// Properties are built only once per instance. Later start calls keep the first
		// configuration and ignore their parameters.
		if (mceProperties == null) {
	        Logger.i(TAG, "Loading MCE properties...");
			if (propertiesFile) {
				mceProperties = MceProperties.load(context);
		        Logger.i(TAG, "Loaded properties file: appKey = " + mceProperties.getGcmAppKey() + ", senderId = " + mceProperties.getGcmProjectNum() + 
		        		" & gcm enabled = " + mceProperties.isEnableGcm() + " & session tracking enabled = " + mceProperties.isEnableSessionTracking() + 
		        		" & session timeout (minutes) = " + mceProperties.getSessionDurationInMinutes());
			} else {
				mceProperties = new MceProperties(appKey, senderId, sessionTrackingEnabled, sessionDurationInMinutes, logLevel, logToFile);
		        Logger.i(TAG, "Created properties from params: appKey = " + mceProperties.getGcmAppKey() + ", senderId = " + mceProperties.getGcmProjectNum() + 
		        		" & gcm enabled = " + mceProperties.isEnableGcm() + " & session tracking enabled = " + mceProperties.isEnableSessionTracking() + 
		        		" & session timeout (minutes) = " + mceProperties.getSessionDurationInMinutes());
			}
			Logger.setLogLevel(mceProperties.getLogLevel());
			Logger.setLogToFile(mceProperties.isLogToFile());
			SdkPreferences.setSessionTrackingEnabled(context, mceProperties.isEnableSessionTracking());
			// Session duration is stored in milliseconds, not minutes.
			SdkPreferences.setSessionDuration(context, mceProperties.getSessionDurationInMinutes() * MINUTE_IN_MS);
		}
	}
	
	/**
	 * Initializes the SDK.
	 * @param mceProperties SDK configuration following manual configuration or          
	 * 	                    auto configuration from the mce.properties file              
	 * @param context
	 */
	private void initSdk(MceProperties mceProperties, Context context) {
		Logger.d(TAG, "Application is opened for the first time" );
		// The first-time flag is cleared before the components are initialised. If a later step
		// throws, the next start takes the update path instead.
		SdkPreferences.setAppOpenFirstTime(context, false);
		DeliveryChannel.initialiseComponents(context, mceProperties); //Store values from properties for use

		RegistrationManager.init(context);
		RegistrationPreferences.setDeliveryChannelEnabled(context, DeliveryChannel.isEnabledInMCEProperties(context, mceProperties));
		
		Logger.d(TAG, "Sdk initiated");
	}
	
	/**
	 * Starts the SDK on the lifecycle executor: loads the properties, verifies the manifest
	 * and initiates either the first registration or a registration update check.
	 */
	private void start (final Context context, final String appKey, final String senderId, final boolean sessionTrackingEnabled, 
			final int sessionDurationInMinutes, final String logLevel, final boolean logToFile, final boolean loadPropertiesFile) {

		Logger.d(TAG, "Started with appKey = " + appKey + ", senderId = " + senderId + " & sessionTrackingEnabled = " +
				sessionTrackingEnabled + " & sessionDurationInMinutes = " + sessionDurationInMinutes + " & loglevel = " + 
				logLevel + " & loadPropertiesFile = " + loadPropertiesFile);
		
		// All start work runs on the executor, so start returns before it completes. mceProperties
		// is set and read only inside this runnable.
		lifecycleEventsExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
		        Logger.d(TAG, "SDK onStart");

		        initMCEProperties(loadPropertiesFile, context, appKey, senderId, sessionTrackingEnabled, sessionDurationInMinutes, logLevel, logToFile);

				SdkManifestVerifier.verifyManifest(context);
				// A first open queues a full SDK registration. Any later open only checks for
				// changes.
				if (SdkPreferences.isAppOpenFirstTime(context)) { //If sdk is first time opened
					initSdk(mceProperties, context);
			    	RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION);
			    	Logger.d(TAG, "Sdk registration initiated");
					
				} else {
		    		checkIfSdkWasUpdated(mceProperties, context);
				}
				
		        if(!DeliveryChannel.isEnabledInMCEProperties(context, mceProperties)) {
		        	Logger.w(TAG, "Delivery channel " + DeliveryChannel.getChannelType(context) + " is not enabled in mce.properties");
		        }
		        
				Logger.d(TAG, "SDK onStart end");
			}
		});

	}

	/**
	 * Stores the new key first. With an existing channel id it queues an update carrying the old
	 * key, otherwise a full registration.
	 */
	private void updateAppKey(String oldAppKey, String newAppKey, Context context) {
		//Always set the new app key
		RegistrationPreferences.setAppKey(context, newAppKey);
		//Check if there was a previous registration registration. Only update if there is a current registration
		RegistrationDetails details = getRegistrationDetails(context);
		if (details.getChannelId() != null) {
			Logger.d(TAG, "Updating appKey from " + oldAppKey + " to " + newAppKey);
	    	RegistrationPreferences.setOldAppKey(context, oldAppKey);
	    	Map<String,String> map = new HashMap<String, String>();
	    	// onQueueTrigger passes this "appKey" extra to updateRegistration.
	    	map.put("appKey", oldAppKey);
	    	RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION_UPDATE, map);
		} else {
			Logger.d(TAG, "New appKey " + newAppKey + " with no current registration");
	    	RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION);
		}
	}
	
	/**
	 * Verifies and updates device attributes if there were any changes.
	 * 
	 * @param context
	 */
	private void updateDeviceAttributes(Context context) {
		try {
			Logger.d(TAG, "Comparing device attributes...");
			List<Attribute> attributes = DeviceAttributes.getUpdatedAttributes(context);
			// An empty list queues nothing. The lookup exceptions below are logged and not
			// rethrown.
			if( ! attributes.isEmpty()) {
				AttributesQueueConsumer.addToQueue(context, attributes, true, true, null);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "Failed to retrieve device attributes", e);
		} catch (JSONException e) {
			Logger.e(TAG, "Failed to update device attributes", e);
		}
	}
	

	
	/**************************/
	/*****Public methods*******/
	/**************************/
	
	
	@Override
	public String getAppKey(Context context) {
		return RegistrationPreferences.getAppKey(context);
	}

	public int getApplicationVersionNumber(Context context) {
		return RegistrationPreferences.getApplicationVersionNumber(context);
	}

	public String getRegisteredSdkVer(Context context) {
		return RegistrationPreferences.getRegisteredSdkVer(context);
	}

	/**
	 * Retrieves the registration information.
	 * 
	 * @param context
	 */
	@Override
	public RegistrationDetails getRegistrationDetails(Context context) {
		return new RegistrationDetailsImpl(RegistrationPreferences.getChannelId(context), 
				RegistrationPreferences.getUserId(context), DeliveryChannel.getRegistrationId(context));
	}
	
	@Override
	public String getSenderId(Context context) {
		return RegistrationPreferences.getSenderId(context);
	}

	public String getStoredRegistrationId(Context context) {
		return RegistrationPreferences.getRegistrationId(context);
	}

	public void setAppKey(Context context, String appKey) {
		RegistrationPreferences.setAppKey(context, appKey);
	}

	public void setRegisteredSdkVer(Context context, String ver) {
		RegistrationPreferences.setRegisteredSdkVer(context, ver);
	}

	/* Sets the SenderId.
	*
	* @param context The calling context
	* @param senderId The senderId to store
	*/
	public void setSenderId(Context context, String senderId) {
		RegistrationPreferences.setSenderId(context, senderId);
	}

	@Override
	public void start(Context context, String appKey, String senderId) {
		// Defaults: session tracking on, with a 20 minute session.
		start(context, appKey, senderId, true, 20);
	}

	@Override
	public void start(Context context, String appKey, String senderId,
			boolean sessionTrackingEnabled, int sessionDurationInMinutes) {
		// No public overload passes true for loadPropertiesFile, so properties are always built
		// from these parameters.
		start(context, appKey, senderId, sessionTrackingEnabled, sessionDurationInMinutes, null, false, false);
	}

	@Override
	public void start(Context context, String appKey, String senderId,
			boolean sessionTrackingEnabled, int sessionDurationInMinutes,
			String minimumLoglevel, boolean logToFile) {
		start(context, appKey, senderId, sessionTrackingEnabled, sessionDurationInMinutes, minimumLoglevel, logToFile, false);
	}
}
