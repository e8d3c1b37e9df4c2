/*
 * Queues registration tasks, each tagged with a RegistrationType name under REGISTRATION_TYPE, and
 * runs them when the queue triggers. addToQueue stores the parameters through
 * RegistrationQueueManger, and onQueueTrigger dispatches on the stored type to DeliveryChannel or
 * RegistrationManager. Most types are skipped until a channel id and a user id are stored.
 * scheduleAlarms waits for the RegBackOff delay after a failure and fires at once after a success.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A service that handles device registration.
 */
public class RegistrationIntentService extends QueueAlarmListener{
	private static final String TAG = "RegistrationIntentService";
	/** Triggers a task according to the registration type described in {@link RegistrationType#name()} */
	public static final String REGISTRATION_TYPE = "REGISTRATION_TYPE";

	/**
	 * Defined registration types
	 */
	public enum RegistrationType {
		DELIVERY_CHANNEL_REGISTRATION,
		DELIVERY_CHANNEL_REGISTRATION_UPDATE,
		SDK_REGISTRATION,
		SDK_REGISTRATION_UPDATE,
		TIMEZONE_UPDATE,
		ZEBRA_REGISTRATION,
	}
	
	public RegistrationIntentService() {
		super(RegistrationIntentService.class.getName());
	}
	
	/**
	 * Supplies BackOff with its delay steps in minutes, from 1 up to 90, and a name. A new
	 * instance is created for each call that reads or changes the back-off.
	 */
	private class RegBackOff extends BackOff {
		RegBackOff(Context context) {
			super(context);
		}
		@Override
		public long[] getBackOffTimeInMin() {
			return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
		}

		@Override
		public String getClassName() {
			return "RegBackOff";
		}
	}

	public static void addToQueue(Context context, RegistrationType type) {
		addToQueue(context, type, null);
	}

	/**
	 * A caller's map is changed in place: the type is added to it, replacing any existing
	 * REGISTRATION_TYPE entry. For example, updateAppKey passes {appKey=old}, which is stored as
	 * {appKey=old, REGISTRATION_TYPE=SDK_REGISTRATION_UPDATE}.
	 */
	public static void addToQueue(Context context, RegistrationType type, Map<String,String> extraParams) {
		Logger.d(TAG, "Registration task added with type: " + type);
		if (extraParams == null) {
			extraParams = new HashMap<>();
		}
		extraParams.put(REGISTRATION_TYPE, type.name());

		RegistrationQueueManger qm = new RegistrationQueueManger(context);
		// A fresh service instance is handed over with the parameters, so no state is kept on this
		// object between queuing and triggering.
		qm.add(new RegistrationIntentService(), extraParams);
	}

	@Override
	public void cancelBackOff(Context context) {
		Logger.i(TAG, "Cancel registration backoff");
		new RegBackOff(context).resetBackOff();
	}

	@Override
	public long getMaxAge(Context context) {
		return getSchedulingInterval(context);
	}

	@Override
	public QueueManger getQueueManger(Context context) {
		return new RegistrationQueueManger(context);
	}

	public long getSchedulingInterval(Context context) {
		return new RegBackOff(context).getBackoffInMs();
	}
	
	@Override
	public void increaseBackOff(Context context) {
		Logger.i(TAG, "Increase registration backoff");
		new RegBackOff(context).increaseBackoff();
	}

	@Override
	public boolean onQueueTrigger(Context context, Map<String, String> extras) {
		Logger.d(TAG, "Registration onQueueTrigger was called");
		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		// Both ids must be stored: a channel id without a user id still counts as not registered.
		boolean channelIdExists = (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null) ? true : false;
		if (extras != null) {
			String type = extras.get(REGISTRATION_TYPE);
			Logger.d(TAG, "Registration queue trigger: type = " + type);
			if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(type)) {
				Logger.d(TAG, "Registration queue trigger: registering with delivery channel..." );
				if (channelIdExists) {
					return DeliveryChannel.register(context);
				}
			} else if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(type)) {
				Logger.d(TAG, "Registration queue trigger: updating registration with delivery channel..." );
				if (channelIdExists) {
					return DeliveryChannel.reRegister(context);
				}
		    } else if (type.equals(RegistrationType.SDK_REGISTRATION.name())) {
		        Logger.d(TAG, "Registration queue trigger: registering the sdk...");
				// SDK and Zebra registration run whether or not ids are stored, unlike the other
				// types.
				return RegistrationManager.register(getApplicationContext());
		    } else if (type.equals(RegistrationType.SDK_REGISTRATION_UPDATE.name())) {
		        Logger.d(TAG, "Registration queue trigger: sdk registration update...");
				if(channelIdExists) {
					// The old app key placed in the map by updateAppKey is passed on here. For
					// other callers, the map has no appKey entry, so null is passed.
					return RegistrationManager.updateRegistration(getApplicationContext(), extras.get("appKey"));
				}
		    } else if (type.equals(RegistrationType.TIMEZONE_UPDATE.name())) {
		        Logger.d(TAG, "Registration queue trigger: timezone update...");
				if(channelIdExists) {
		        return RegistrationManager.updateTimezone(getApplicationContext());
				}
		    } else if (type.equals(RegistrationType.ZEBRA_REGISTRATION.name())) {
		        Logger.d(TAG, "Registration queue trigger: zebra registration update...");
				return RegistrationManager.verifyZebra(context);
			} else {
				return false; //Unknown registration type
			}
			// Reached only when a type that needs ids found them missing. The task counts as done,
			// so no back-off is applied.
			Logger.d(TAG, "Sdk not registered. Aborting...");
			return true; //Didn't attempt to register so no need for back off
		} else {
			Logger.d(TAG, "Registration wakeful trigger: extra = null, the extra should define a type " + REGISTRATION_TYPE + " = " + RegistrationType.SDK_REGISTRATION.name());
			return false;
		}
	}

	@Override
	public void scheduleAlarms(Context context,
							   AlarmManager alarmManager, PendingIntent pendingIntent, 
							   boolean onSuccess) {
		// On success the delay stays 0, so the alarm is set for the current elapsed time. On
		// failure it is the current back-off in milliseconds.
		long wakeInterval = 0;
		if (!onSuccess) { //Postpone when action fails
			wakeInterval = getSchedulingInterval(context);
		}
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + wakeInterval, pendingIntent);
		Logger.d(TAG, "Registration service was scheduled with interval " + wakeInterval);
	}
	
}
