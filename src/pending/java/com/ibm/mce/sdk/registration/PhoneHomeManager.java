package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interacts with the Phone Home service in order to obtain the current user id and channel id.
 */
public class PhoneHomeManager {
	private static final String TAG = "PhoneHomeManager";
	/** User id parameter. */
	private static final String USER_ID = "userId";
	/** Channel id parameter. */
	private static final String CHANNEL_ID = "channelId";

	/**
	 * Initiates phone home.
	 * @param context To make updated information about current user and channel id.
	 */
	public static boolean phoneHome(Context context) {
		Logger.i(TAG, "Attempt to phone home.");
		try {
			// Only status 200 counts as success. Any other code, including other 2xx codes, is
			// logged and returns false.
			HttpHelper.Response response = HttpHelper.get(RegistrationPreferences.URL.getPhoneHomeUrl(context));
			if (response != null && response.getHttpResponseCode() == 200) {
				JSONObject jsonResponse = new JSONObject(response.getResponseMessage());
				// Retrieve the user id
				boolean updateBroadcastAction = false;
				// getString throws JSONException when the key is absent. The catch below logs it
				// and the method returns false.
				String userId = jsonResponse.getString(USER_ID);
				if (userId != null) {
					Logger.d(TAG, "Found user id in response: " + userId);
					// Replace the old userId in preferences
					String oldUserId = RegistrationPreferences.getUserId(context);
					// The stored value may be null on the first run. equals(null) is false, so the
					// new id is stored and the change is flagged.
					if (!userId.equals(oldUserId)) {
						Logger.d(TAG, "Replacing current user id: " + oldUserId);
						// The user id is saved before the channel id is read. If the channel id is
						// then missing, the new user id stays stored, no broadcast is sent and
						// false is returned.
						RegistrationPreferences.setUserId(context, userId);
						updateBroadcastAction = true;
					}
					// Retrieve the channel id and replace the existing one
					String channelId = jsonResponse.getString(CHANNEL_ID);
					Logger.d(TAG, "Found channel id in response: " + channelId);
					if (channelId != null) {
						String oldChannelId = RegistrationPreferences.getChannelId(context);
						if (!channelId.equals(oldChannelId)) {
							Logger.d(TAG, "Replacing current channel id: " + oldChannelId);
							RegistrationPreferences.setChannelId(context, channelId);
							updateBroadcastAction = true;
						}
					} else {
						Logger.d(TAG, "No channel id was found in response");
						return false;
					}
				} else {
					Logger.d(TAG, "No user id was found in response");
					return false;
				}
				
				// A single broadcast covers a change to either id or to both.
				if (updateBroadcastAction) {
					// Notify the app of a change in registration
					DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED,
							null, null);
				}
			} else {
				Logger.e(TAG, "Error phoning home: " + response);
				if (response != null) {
					Logger.e(TAG, "HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= " + response.getHttpResponseMessage());
				}
				return false;
			}
			return true;
		} catch (JSONException e) {
			Logger.e(TAG, "Error while phoning home", e);
		} catch (MalformedURLException e) {
			Logger.e(TAG, "Error while phoning home. Malformed registration URL.", e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while phoning home", e);
		}
		return false;
	}

}
