package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.Xtify2xPreferences;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.events.EventsAlarmListener;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import com.ibm.mce.sdk.session.SessionTrackingIntentService;
import com.ibm.mce.sdk.util.AttributesUtil;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Iso8601;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.AlarmScheduler;
import com.ibm.mce.sdk.zebra.ZebraManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the registration, registration update and timezone update messages, sends them, and
 * applies the server's answers to the stored registration state.
 */
class RegistrationManager {
	/**
	 * Keys used in the registration messages and in the registration response
	 */
	private static final String CHANNEL_ID = "channelId";
	private static final String USER_ID = "userId";
	private static final String TAG = "RegistrationManager";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n" +
			"5725E28, 5725S01, 5725I03\n" +
			"\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" +
			"restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * This public method builds a Registration Update JSON string. This message
	 * is used for sdk re-registration (update).
	 * @param context Application context
	 * @return JSON String of Registration Update Message.
	 * @throws JSONException
	 */
	public static String buildRegistrationUpdateMsg(Context context) throws JSONException {
		JSONObject jsonObj = new JSONObject();
		jsonObj.put(CHANNEL_ID, RegistrationPreferences.getChannelId(context));
		jsonObj.put(USER_ID, RegistrationPreferences.getUserId(context));
		jsonObj.put("appKey", RegistrationPreferences.getAppKey(context));
		jsonObj.put("installId", RegistrationPreferences.getDeviceId(context));
		setRegistrationAttributes(context, jsonObj);
		return jsonObj.toString();
	}


	/**
	 * This public method builds a SDK Registration JSON string. This message
	 * is used for sdk registration.
	 * @param context Application context
	 * @return JSON String of SDK Registration Message.
	 * @throws JSONException
	 * @throws PackageManager.NameNotFoundException
	 */
	public static String buildSDKRegistrationMsg(Context context) throws JSONException, PackageManager.NameNotFoundException {
		JSONObject jsonObj = new JSONObject();

		// build Timezone
		String timeZone = TimeZone.getDefault().getID();

		jsonObj.put("timezoneId", timeZone);
		// build Device ID
		jsonObj.put("installId", RegistrationPreferences.getDeviceId(context));

		// build Install Date / Time
		jsonObj.put("installDate", Iso8601.toString(new Date()));

		setRegistrationAttributes(context, jsonObj);

		// Add attributes
		jsonObj.put("attributes", AttributesUtil
				.createJSONAttributesArray(DeviceAttributes.initAttributes(context)));

		// Add xtify 2.x data for upgrade scenario
		String xtify2xId = Xtify2xPreferences.getXid(context);
		String xtify2xAppKey = Xtify2xPreferences.getAppKey(context);
		Logger.d(TAG, "Xtify 2.x data: xid = " + xtify2xId +
				", appKey = " + xtify2xAppKey);
		// The upgrade object is added only when both the xid and the app key are stored. If only
		// one is present, the upgrade data is left out.
		if (xtify2xId != null && xtify2xAppKey != null) {
			JSONObject xtify2xObj = new JSONObject();
			xtify2xObj.put("xid", xtify2xId);
			xtify2xObj.put("appKey", xtify2xAppKey);
			jsonObj.put("upgrade", xtify2xObj);
		}

		return jsonObj.toString();
	}

	/**
	 * This public method builds a Timezone Update JSON string. This message
	 * is used for sdk update of registered Timezone.
	 * @param context Application context
	 * @return JSON String of Timezone Update Message.
	 * @throws JSONException
	 */
	public static String buildTimezoneUpdateMsg(Context context) throws JSONException {
		JSONObject jsonObj = new JSONObject();

		// build Timezone
		String timeZone = TimeZone.getDefault().getID();

		jsonObj.put("timezoneId", timeZone);

		return jsonObj.toString();
	}

	/**
	 * This public static method parses (JSONifies) the Registration Http response message
	 * and retrieves the channel ID from it.
	 * @param response Registration response Http message
	 * @return String The Registered (and retrieved) Channel ID.
	 * Returns NULL upon registration error.
	 */
	public static String getChannelIdFromResponse(HttpHelper.Response response, Context context) throws JSONException {
		String channelId = null;

		try {
			// User id handling comes before the channel id lookup. A response that carries userId
			// but no channelId still updates the stored user id, then returns null.
			JSONObject root = new JSONObject(response.getResponseMessage());
			
			// Get user ID from registration response.
			// If user id is included in response, update preferences it if needed.
			String userId = root.optString(USER_ID, null);
			if (userId != null) {
				Logger.d(TAG, "Found user id in response: " + userId);
				String currentUserId = RegistrationPreferences.getUserId(context);
				if (!userId.equals(currentUserId)) {
					Logger.d(TAG, "Replacing current user id: " + currentUserId);
					RegistrationPreferences.setUserId(context, userId);						
				}
			} else {
				Logger.d(TAG, "No user id was found in response");
			}

			// Get channel ID
			channelId = root.getString(CHANNEL_ID);
			Logger.d(TAG, "Found channel id in response: " + channelId);

		} catch (JSONException e) {
			String errMsg = TAG + "JSON Exception in reg response: HttpCode:" +
					response.getHttpResponseCode() + " ,HttpResponseMsg: " +
					response.getHttpResponseMessage();
			Logger.e(errMsg, e.getMessage());
		}

		return channelId;
	}


	/**
	 * perform SDK registration where the MCE server generates the channel ID and a new user id.
	 * @param context Application context
	 * @return true if registration was successful or Invalid Application Key was found
	 */
	public static boolean register(Context context) {
		Logger.i(TAG, "Attempt to register sdk.");
		// This default message is kept only for MalformedURLException. The other catches replace
		// it.
		String errorMessage = "Error while registering the sdk. Malformed registration URL.";
		String requestMsg = "";
		try {
			requestMsg = RegistrationManager.buildSDKRegistrationMsg(context);
			HttpHelper.Response response = HttpHelper.postJson(RegistrationPreferences.URL.getRegistrationUrl(context), requestMsg);
			// Only 200 counts as success here.
			if (response != null && response.getHttpResponseCode() == 200) {
				// valid response
				String channelId = getChannelIdFromResponse(response, context);
				// A 200 response without a usable channel id falls through to return false, the
				// same result as a failed request.
				if(channelId!=null){
					String currentChannelId = RegistrationPreferences.getChannelId(context);
					// Alarms and session tracking are scheduled only on a first registration. A
					// later registration that finds a stored channel id only replaces the id.
					if (currentChannelId == null || currentChannelId.length() == 0) { 
						// Log this event
						Logger.d(TAG, "sdk registered successfully");
						Logger.event(Logger.LogEvent.SDK_REG, "success", requestMsg);
						// start the alarm to schedule Phone Home service
						new AlarmScheduler(context).schedule(new PhoneHomeIntentService(), true, true);
						// start the alarm to schedule Events service
						new AlarmScheduler(context).schedule(new EventsAlarmListener(), true, true);
						if (SdkPreferences.isSessionTrackingEnabled(context) && SdkPreferences.isSessionServiceEnabled(context)) {
							// If session tracking is enabled and if this is the first time the sdk is registered, 
							// schedule the default session tracking service
							Logger.d(TAG, "Enabling session tracking service");
							new AlarmScheduler(context).schedule(new SessionTrackingIntentService(), true, true);
							SdkPreferences.setSessionServiceActivated(context, true);
						} else {
							Logger.d(TAG, "No session tracking service");
						}
						
					}
					// Replace the current channel id with the channel id from the response
					RegistrationPreferences.setChannelId(context, channelId);
					// store the registration data on the profile
					Logger.writeToProfile("registrationData", requestMsg);
					// Broadcast the SDK Registered event and notify the app about the update.
					DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
					// set the OS version and SDK version which the registration update is based on
					RegistrationPreferences.setLastUpdatedOSVer(context, Build.VERSION.SDK_INT);
					RegistrationPreferences.setLastUpdatedSDKVer(context, MceSdk.getSdkVerNumber());
					// verify Zebra
					verifyZebra(context);
					// Queue the Zebra registration request regardless of the delivery channel state
					RegistrationIntentService.addToQueue(context, RegistrationType.ZEBRA_REGISTRATION);					
					if (RegistrationPreferences.isDeliveryChannelEnabled(context)) {
						// In case of registration, if delivery channel is enabled, queue the delivery channel registration request
						Logger.d(TAG, "Delivery channel is enabled on registration - initializing delivery channel registration");
						RegistrationIntentService.addToQueue(context, RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
					}
					return true;
				}else{
					// If the channelId is null , it should be retried again
					Logger.i(TAG, "Error retrieving Channel ID from the response. Reschedule registration retry with backoff.");

				}
			} else {
				// invalid response
				Logger.e(TAG, "Error Registering the sdk: " + response);
				if (response != null) {
					Logger.e(TAG,
						"HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= " + response.getHttpResponseMessage());
					if (RegistrationManager.isInvalidAppkeyResponse(response)) {
						Logger.d(TAG, "Invalid Application Key found returning true");
						// True here is the same result as a successful registration, although no
						// channel id is stored and nothing is queued.
						return true;
					}					
				}				
			}
		} catch (JSONException e) {
			errorMessage = "Error while registering the sdk";
			Logger.e(TAG, errorMessage, e);
		} catch (MalformedURLException e) {
			Logger.e(TAG, errorMessage, e);
		} catch (IOException e) {
			errorMessage = "Error while registering the sdk";
			Logger.e(TAG, errorMessage, e);
		} catch (PackageManager.NameNotFoundException e) {
			errorMessage = "Error while registering the sdk";
			Logger.e(TAG, errorMessage, e);
		}
		return false;
	} 

	/**
	 * During registration and registration update, we need to provide attributes
	 * for checking tagging validity and delivery capability e.g. push enabled  
	 * @param context Application context
	 * @param jsonObj registration/registration update json object
	 * @throws JSONException
	 */
	private static void setRegistrationAttributes(Context context, JSONObject jsonObj) throws JSONException {
		boolean isPushEnabled = false;
		String deliveryChannelRegistrationId = DeliveryChannel.getRegistrationId(context);
		// An empty id means no delivery channel registration, so isPushEnabled stays false and the
		// registrationId key is left out of the message.
		if (deliveryChannelRegistrationId.length() > 0) {
			isPushEnabled = true;
			jsonObj.put("registrationId", deliveryChannelRegistrationId);			
		}
		jsonObj.put("isPushEnabled", isPushEnabled);
	}
	/**
	 * perform update to the SDK registration data
	 * @param context Application context
	 * @return true if update was successful or Invalid Application Key was found
	 */
	public static boolean updateRegistration(Context context, String registrationEvent) {
		Logger.i(TAG, "Attempt to update sdk registration.");
		String errorMessage = "Error while updating sdk registration. Malformed registration URL.";
		String requestMsg = "";
		try {
			requestMsg = RegistrationManager.buildRegistrationUpdateMsg(context);
			HttpHelper.Response response = HttpHelper
				.sendJson(RegistrationPreferences.URL.getRegistrationUrl(context, registrationEvent), 
					"PUT", requestMsg);
			// This endpoint reports success with 204. Other codes, even other 2xx codes, go to the
			// error branch.
			if (response != null && response.getHttpResponseCode() == 204) {
				// valid response: Registration updated successfully
				Logger.i(TAG, "Registration updated successfully");
				Logger.writeToProfile("updatedRegistrationData", requestMsg);
				if (RegistrationPreferences.isDeliveryChannelEnabled(context)) {
					RegistrationType registrationType = null;					
					// An empty stored registration id means the delivery channel was never
					// registered, so a full registration is queued instead of an update.
					if (RegistrationPreferences.getRegistrationId(context).length() == 0) {
						// In case of update, if delivery channel is enabled, and there was no previous registration,
						// queue the delivery channel registration request
						Logger.d(TAG, "Delivery channel is enabled and no previous registration was detected on registration update - initializing delivery channel registration");
						registrationType = RegistrationType.DELIVERY_CHANNEL_REGISTRATION;
					} else if (DeliveryChannel.isReRegigistrationNeeded(context)) {
						// In case of update, if delivery channel is enabled, and there was a previous registration,
						// and if re-registration is required, queue the delivery channel registration
						Logger.d(TAG, "Delivery channel is enabled and re-registration need was detected on registration update - initializing delivery channel registration update");
						registrationType = RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE;
					}
					// When the delivery channel is registered and needs no re-registration,
					// nothing is queued, yet the update still returns true.
					if (registrationType != null) { 
						RegistrationIntentService.addToQueue(context, registrationType);
					}					
				}
				return true;
			} else {
				// invalid response
				Logger.e(TAG, "Error updating sdk registration: " + response);
				if (response != null) {
					Logger.e(TAG,
						"HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= " + response.getHttpResponseMessage());
					if (RegistrationManager.isInvalidAppkeyResponse(response)) {
						// Invalid Application Key: reset the user id and the channel id
						// and re-register
						RegistrationPreferences.setUserId(context, null);
						RegistrationPreferences.setChannelId(context,null);
						// queue register request
						RegistrationIntentService.addToQueue(context,
								RegistrationType.SDK_REGISTRATION);
						Logger.d(TAG, "Invalid Application Key found returning true");
						return true;
					}					
				}				
			}
		} catch (JSONException e) {
			errorMessage = "Error while updating sdk registration";
			Logger.e(TAG, errorMessage, e);
		} catch (MalformedURLException e) {
			Logger.e(TAG, errorMessage, e);
		} catch (IOException e) {
			errorMessage = "Error while updating sdk registration";
			Logger.e(TAG, errorMessage, e);
		}
		return false;
	} 

	/**
	 * If HTTP err code was 400 (BAD REQUEST) and the HTTP response message contains
	 * "Invalid Application Key", return true, false otherwise.
	 * @param errResponse the Http Response
	 * @return boolean whether or not app key was invalid.
	 */
	private static boolean isInvalidAppkeyResponse(HttpHelper.Response errResponse) {
		// Both conditions must hold. A 400 for any other reason, or the phrase under another code,
		// is not treated as an invalid key.
		return ((errResponse.getHttpResponseCode() == 400) && (errResponse
			.getResponseMessage().indexOf("Invalid Application Key") >= 0));
	} 

	/**
	 * Perform the update to the SDK registered timezone.
	 * @param context Application context
	 * @return true if timezone update was successful
	 */
	public static boolean updateTimezone(Context context) {
		Logger.i(TAG, "Attempt to update sdk registered timezone.");
		String errorMessage = "Error while updating sdk registered timezone. Malformed registration URL.";
		String requestMsg = "";
		try {
			requestMsg = RegistrationManager.buildTimezoneUpdateMsg(context);
			HttpHelper.Response response = HttpHelper.sendJson(
					RegistrationPreferences.URL.getTimezoneUpdateUrl(context), "PUT", requestMsg);
			// Only 202 counts as success. Any other code, including other 2xx codes, returns
			// false.
			if (response != null && response.getHttpResponseCode() == 202) {
				// valid response: Timezone updated successfully
				return true;
			} else {
				// invalid response
				Logger.e(TAG, "Error updating sdk registered timezone: " + response);
				if (response != null) {
					Logger.e(
							TAG,
							"HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= "
									+ response.getHttpResponseMessage());
				}
			}
		} catch (JSONException e) {
			errorMessage = "Error while updating sdk registered timezone";
			Logger.e(TAG, errorMessage, e);
		} catch (MalformedURLException e) {
			Logger.e(TAG, errorMessage, e);
		} catch (IOException e) {
			errorMessage = "Error while updating sdk registered timezone";
			Logger.e(TAG, errorMessage, e);
		}
		return false;
	}

	/**
	 * Update the Zebra Client ID if the Zebra MPact client is available.
	 * @param context Application context
	 * @return the result of the Zebra client ID update, or true if Zebra is not available
	 */
	public static boolean verifyZebra(Context context) {
		try {
			// Looking up the class by name lets ZebraManager run only when that client class is
			// present. When it is absent, the check reports success.
			Class.forName("com.zebra.mpact.mpactclient.MPactClient");
			// invoke verify Zebra
			return ZebraManager.updateZebraClientId(context);
		} catch (ClassNotFoundException e) {
			// Zebra MPact client is not present
			Logger.d(TAG, "Zebra not detected", e);
			 return true;
		}
	}

	/**
	 * Stores the current SDK version as the registered SDK version.
	 * @param context : Application context
	 */
	public static void init(Context context)
	{
		// Records the SDK version in use as the registered SDK version.
		RegistrationPreferences.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
	}
}
