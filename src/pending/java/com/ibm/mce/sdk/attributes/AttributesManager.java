/*
 * Sends attribute set and delete requests to the server over HTTP and, when the server accepts,
 * can broadcast an attributes-operation event inside the app. Each request first requires both a
 * channel id and a user id from the registration details. It then picks the channel or user
 * attributes URL and treats only HTTP 202 as success. The map-based entry points read their flags
 * from key presence, always enable broadcasting, and turn IO exceptions into failed results with
 * code -1. The broadcast bundle is built by parsing the sent JSON back out, so a payload that
 * lacks the expected array is still sent but not broadcast.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttributesManager {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String TAG = "AttributesManager";

    /**
     * Shared by set and delete so both send their bundle through DeliveryChannel.broadcastFeedback
     * with the attributes-operation action.
     */
    private static void broadcastAttributesOperationEvent(Context context, Bundle bundle) throws JSONException {
        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ATTRIBUTES_OPERATION, bundle, null);
    }

    /**
     * Sends a delete attributes request described by the given map.
     *
     * @param context Application Context
     * @param keysMap Holds the keys JSON under "keys"; the presence of "channels" selects channel attributes.
     */
    public static OperationResult deleteAttributes(Context context, Map<String, String> keysMap) {
        // Flags come from key presence, not values. For example, a map that has "channels" with
        // any value and "keys" = {"keys":["a"]} deletes key a from channel attributes and
        // broadcasts on success. A missing "keys" entry is passed on as null.
        try {
            boolean isChannel = keysMap.containsKey("channels");
            String keysAsString = keysMap.get("keys");
            return deleteAttributes(context, isChannel, keysAsString, true);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, -1, e.getMessage(), e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, -1, e.getMessage(), e);
        }
    }

    public static OperationResult deleteAttributes(Context context, boolean isChannel, String keysAsString, boolean broadcast) throws IOException {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Registration is checked again here because the map-based entry point reaches this method
        // without the client's check. A missing id gives code -1 and "Not Registered".
        if (details.getChannelId() != null && details.getUserId() != null) {
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel);
            final HttpHelper.Response response = HttpHelper.deleteJson(
                    isChannel ? AttributesPreferences.URL.getChannelAttributesUrl(context) : AttributesPreferences.URL.getUserAttributesUrl(context),
                    keysAsString);
            // Only 202 Accepted counts as success. Any other code, 200 included, is a failure that
            // carries that code and status message.
            if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                Logger.d(TAG, "Delete attributes was successfully sent to the server: " + response.getHttpResponseCode());
                if (broadcast) {
                    try {
                        // A JSON error while building the bundle is only logged. The server has
                        // already accepted the request, so success is still returned.
                        broadcastAttributesOperationEvent(context, generateDeleteAttributeOperationBundle(keysAsString));
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e);
                    }
                }
                return new OperationResult(true, response.getHttpResponseCode(), response.getHttpResponseMessage(), null);
            }
            // A null response yields code -1 and "No response".
            if (response == null) {
                return new OperationResult(false, -1, "No response", null);
            }
            Logger.d(TAG, "Delete attributes failed on server: response {code = " + response.getHttpResponseCode() +
                    ", status message = " + response.getHttpResponseMessage() + " & message = " + response.getResponseMessage() + "}");
            return new OperationResult(false, response.getHttpResponseCode(), response.getHttpResponseMessage(), null);
        }
        Logger.i(TAG, "Device not registered - not deleting attributes");
        return new OperationResult(false, -1, "Not Registered", null);
    }

    /**
     * Expects a JSON object with a "keys" array. For example, {"keys":["a","b"]} gives
     * ATTRIBUTE_KEYS ["a","b"] with OPERATION_TYPE deleteAttributes. A string without that array
     * throws JSONException, which the caller only logs.
     */
    private static Bundle generateDeleteAttributeOperationBundle(String keysAsString) throws JSONException {
        JSONArray keysArray = new JSONObject(keysAsString).getJSONArray("keys");
        Bundle bundle = new Bundle();
        bundle.putString("com.ibm.mce.sdk.OPERATION_TYPE", AttributesOperation.Type.deleteAttributes.name());
        bundle.putString("com.ibm.mce.sdk.ATTRIBUTE_KEYS", keysArray.toString());
        return bundle;
    }

    /**
     * Same shape for updates: the "attributes" array of the sent object is copied out as a string
     * under ATTRIBUTES and tagged updateAttributes.
     */
    private static Bundle generateSetAttributeOperationBundle(String attributesAsString) throws JSONException {
        JSONArray attributesArray = new JSONObject(attributesAsString).getJSONArray("attributes");
        Bundle bundle = new Bundle();
        bundle.putString("com.ibm.mce.sdk.OPERATION_TYPE", AttributesOperation.Type.updateAttributes.name());
        bundle.putString("com.ibm.mce.sdk.ATTRIBUTES", attributesArray.toString());
        return bundle;
    }

    public static OperationResult setAttributes(Context context, boolean isChannel, boolean update, String attributesAsString, boolean broadcast) throws IOException {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (details.getChannelId() != null && details.getUserId() != null) {
            String urlString = isChannel ? AttributesPreferences.URL.getChannelAttributesUrl(context) : AttributesPreferences.URL.getUserAttributesUrl(context);
            HttpHelper.Response response;

            // update=false replaces through sendJson with the PUT method, while update=true goes
            // through postJson instead.
            if (!update) {
                response = HttpHelper.sendJson(urlString, "PUT", attributesAsString);
            } else {
                response = HttpHelper.postJson(urlString, attributesAsString);
            }

            // Applies the same acceptance rule, null-response handling and broadcast behaviour as
            // deleteAttributes.
            if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                Logger.d(TAG, "Set attributes was successfully sent to the server: " + response.getHttpResponseCode());
                if (broadcast) {
                    try {
                        broadcastAttributesOperationEvent(context, generateSetAttributeOperationBundle(attributesAsString));
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e);
                    }
                }
                return new OperationResult(true, response.getHttpResponseCode(), response.getHttpResponseMessage(), null);
            }
            if (response == null) {
                return new OperationResult(false, -1, "No response", null);
            }
            Logger.d(TAG, "Set attributes failed on server: response {code = " + response.getHttpResponseCode() +
                    ", status message = " + response.getHttpResponseMessage() + " & message = " + response.getResponseMessage() + "}");
            return new OperationResult(false, response.getHttpResponseCode(), response.getHttpResponseMessage(), null);
        }
        Logger.i(TAG, "Device not registered - not sending attributes");
        return new OperationResult(false, -1, "Not Registered", null);
    }

    /**
     * Unlike its delete counterpart, this is an instance method. "update" selects postJson over a
     * PUT, and "channels" selects the channel URL. For example, a map holding only "attributes"
     * sends a PUT to the user attributes URL and broadcasts on acceptance.
     */
    public OperationResult setAttributes(Context context, Map<String, String> map) {
        try {
            boolean isChannel = map.containsKey("channels");
            boolean isUpdate = map.containsKey("update");
            String attributesAsString = map.get("attributes");
            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel + " & isUpdate = " + isUpdate);
            return setAttributes(context, isChannel, isUpdate, attributesAsString, true);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, -1, e.getMessage(), e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, -1, e.getMessage(), e);
        }
    }
}
