/*
 * Queues attribute set and delete requests as string maps and later replays them against the
 * attributes client when the queue alarm fires. The static addToQueue overloads serialize their
 * inputs into an extras map, holding a JSON array, optional flag keys and the action type.
 * onQueueTrigger reads that same map back, dispatches on the action type to setAttributes or
 * deleteAttributes, and fires the request callback only on success. Retry timing comes from
 * AttrBackOff: scheduleAlarms, getMaxAge and getSchedulingInterval read its current delay, while
 * increaseBackOff and cancelBackOff advance or reset it. The key constants are the only link
 * between the writing and reading halves, so both halves must change together.
 */
package com.ibm.mce.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A queue consumer that sends queued attribute set and delete requests to the server,
 * scheduling retries with a back-off.
 *
 */
public class AttributesQueueConsumer extends QueueAlarmListener {
    /**
     * Copyright tag.
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5725E28, 5725S01, 5725I03\n" + "\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    private static final String TAG = "AttributesIntentService";

    /**
     * Keys of the extras map. The map is the only state carried through the queue, so the writers
     * below and onQueueTrigger, setAttributes and deleteAttributes must agree on these strings.
     */
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";
    
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    /**
     * The flag keys are written only when their flag is true, and the readers test containsKey.
     * The stored value is never read, so an entry holding "false" would still count as set.
     */
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";
    
    /**
     * Type of action to be performed on the Attributes API.
     */
    public enum AttributesActionType {
    	/**
    	 * onQueueTrigger compares the stored name() of these constants, so renaming one leaves
    	 * entries already queued under the old name unmatched, and they return false.
    	 */
    	SET_ATTRIBUTES,
    	DELETE_ATTRIBUTES
    }
    
    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }

    /**
     * Adds the attributes delete request to queue
     * @param context
     * @param keys
     * @param isChannel
     * @param requestId
     * @throws JSONException
     */
    public static void addToQueue(Context context, List<String> keys, boolean isChannel, String requestId) throws JSONException {
        // The keys map is built first and the action type is added to it, so
        // createAttributesDeletesExtra never sets the action type itself.
        Map<String, String> extras = createAttributesDeletesExtra(keys, isChannel);
        extras.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.DELETE_ATTRIBUTES.name());
        
        // The request id is optional; without it a successful send fires no callback.
        if(requestId != null) { extras.put(ATTRIBUTES_REQUEST_ID_KEY, requestId); }
        
        // A fresh consumer is handed to the queue manager with the map. The consumer holds no
        // instance state, so any instance can process the entry later.
        new AttributesQueueManager(context).add(new AttributesQueueConsumer(), extras);
    }
    
    /**
     * Adds the attributes request to queue
     * @param context
     * @param attributes
     * @param isChannel
     * @param isUpdate
     * @param requestId
     * @throws JSONException
     */
    public static void addToQueue(Context context, List<Attribute> attributes, boolean isChannel, boolean isUpdate, String requestId) throws JSONException {
        // Same layout as the delete overload, but with the attributes JSON, the update flag and
        // the SET action type.
        Map<String, String> extras = createAttributesExtra(attributes, isChannel, isUpdate);
        extras.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.SET_ATTRIBUTES.name());
        
        if(requestId != null) { extras.put(ATTRIBUTES_REQUEST_ID_KEY, requestId); }
        
        new AttributesQueueManager(context).add(new AttributesQueueConsumer(), extras);
    }

    private static Map<String, String> createAttributesDeletesExtra(List<String> keys, boolean isChannel) throws JSONException {
    	Map<String, String> listExtra = new HashMap<String, String>();
        
        // Extras hold only strings, so the keys travel as a JSON array string. deleteAttributes
        // decodes them with the matching StringJson.fromJSONArray.
        JSONArray jsonArrayAttributes = DeliveryChannelImpl.StringJson.toJSONArray(keys);
        listExtra.put(ATTRIBUTE_KEYS_EXTRAS_KEY, jsonArrayAttributes.toString());
        
        // With isChannel false the map has no "channels" entry at all; for example, keys ["a"]
        // give just {keys:["a"]}.
        if(isChannel) {
            listExtra.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        
        return listExtra;
    }
    
    /**
     * The returned map carries no action type, so a caller that queues it must add
     * ATTRIBUTES_ACTION_TYPE, as addToQueue does.
     */
    public static Map<String , String> createAttributesExtra(List<Attribute> attributes, boolean isChannel, boolean isUpdate ) throws JSONException {
        Map<String, String> listExtra = new HashMap<String, String>();
        
        JSONArray jsonArrayAttributes = AttributeJson.toJSONArray(attributes);
        listExtra.put(ATTRIBUTES_EXTRAS_KEY, jsonArrayAttributes.toString());
        
        if(isChannel) {
            listExtra.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        
        if(isUpdate) {
        	listExtra.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        
        return listExtra;
    }
    
    /**
     * Every consumer method builds a new AttrBackOff, so any back-off progress kept between calls
     * must be held by BackOff through the context, not in this object.
     */
    private class AttrBackOff extends BackOff {

        AttrBackOff(Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Nine delays in minutes, from 1 up to 90; getBackoffInMs reports the current step in
            // milliseconds.
            return new long[] { 1, 1, 2, 5, 10, 20, 30, 60, 90 };
        }

    }

    @Override
    public long getMaxAge(Context context) {
        // The max age of queued entries equals the current back-off delay, so it shrinks again
        // after cancelBackOff resets it.
        return getSchedulingInterval(context);
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    public void cancelBackOff(Context context) {
        Logger.i(TAG, "Cancel attributes backoff");
        new AttrBackOff(context).resetBackOff();
    }

    /**
     * Current back-off delay in milliseconds, shared by getMaxAge and scheduleAlarms.
     */
    public long getSchedulingInterval(Context context) {
        return new AttrBackOff(context).getBackoffInMs();
    }

    @Override
    public void increaseBackOff(Context context) {
        Logger.i(TAG, "Increase attributes backoff");
        new AttrBackOff(context).increaseBackoff();
    }

    @Override
    public boolean onQueueTrigger(Context context, Map<String, String> extras) {
        Logger.d(TAG, "Attributes onQueueTrigger was called");
        // status stays false for null extras or an unrecognized action type, so those cases return
        // false without contacting the server.
        boolean status = false;
        if (extras != null) {
        	String actionType = extras.get(ATTRIBUTES_ACTION_TYPE);
        	String requestId = extras.get(ATTRIBUTES_REQUEST_ID_KEY);
            Logger.d(TAG, "Attributes action type: " + actionType);
            OperationResult result = null;
            
            if(actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
            	result = setAttributes(context, extras);
            	status = result.isSuccess();
            }
            else if(actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
            	result = deleteAttributes(context, extras);
            	status = result.isSuccess();
            }
            
            // The callback fires only when the send succeeded and a request id was queued with it.
            if(status == true && requestId != null) { AttributesClientImpl.sendCallback(requestId); }
        } else {
        	Logger.e(TAG, "Extra is null in MCEAttributesListener.");
        }
        return status;
    }

    /**
     * Sets a set of attributes on the Attributes API.
     * 
     * @param context
     * @param extras
     * @return
     */
    public OperationResult setAttributes(Context context, Map<String, String> extras) {
    	OperationResult result = null;
        
    	try {
        	// Presence of the key alone decides each flag, matching how createAttributesExtra
        	// writes it.
        	boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
        	boolean isUpdate = extras.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            // A missing or malformed attributes entry throws JSONException, which is turned into a
            // failed result below.
            List<Attribute> attributes = AttributeJson.fromJSONArray(new JSONArray(extras.get(ATTRIBUTES_EXTRAS_KEY)));
            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel + " & isUpdate = " + isUpdate);
            
            AttributesClientImpl attributesClient = (AttributesClientImpl) MceSdk.getAttributesClient(true);
            result = attributesClient.setAttributesNow(context, attributes, isChannel, isUpdate, true);
        } catch (MalformedURLException e) {
            // Local failures use code -1 with success false, so onQueueTrigger reports them as
            // failures.
            result = new OperationResult(false, -1, e.getMessage(), e);
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            result = new OperationResult(false, -1, e.getMessage(), e);
        } catch (JSONException e) {
            // JSON parse failures are returned as failed results without being logged.
            result = new OperationResult(false, -1, e.getMessage(), e);
        }
        
        return result;
    }
    
    /**
     * Deletes a set of attributes from the Attributes API.
     * 
     * @param context
     * @param extras
     * @return
     */
    public OperationResult deleteAttributes(Context context, Map<String, String> extras) {
    	OperationResult result = null;
        
    	try {
        	// Mirrors setAttributes: the channel flag comes from key presence, and the key list is
        	// decoded from the JSON array that createAttributesDeletesExtra wrote.
        	boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            List<String> attributesIds = DeliveryChannelImpl.StringJson.fromJSONArray(new JSONArray(extras.get(ATTRIBUTE_KEYS_EXTRAS_KEY)));
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel);
            
            AttributesClientImpl attributesClient = (AttributesClientImpl) MceSdk.getAttributesClient(true);
            result = attributesClient.deleteAttributesNow(context, attributesIds, isChannel, true);
        } catch (MalformedURLException e) {
            result = new OperationResult(false, -1, e.getMessage(), e);
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            result = new OperationResult(false, -1, e.getMessage(), e);
        } catch (JSONException e) {
        	result = new OperationResult(false, -1, e.getMessage(), e);
        }
        
        return result;
    }
    
    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean ignoreBackOff) {
    	// ignoreBackOff fires the alarm at once; otherwise, for example, a 2-minute back-off step
    	// gives 120000 ms from now.
    	long schedulingInterval = ignoreBackOff ? 0 : getSchedulingInterval(context);
        
    	// ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device. AlarmManager.set
    	// replaces any earlier alarm with an equal PendingIntent, so only the latest schedule
    	// stands.
    	alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + schedulingInterval, pendingIntent);
    	Logger.d(TAG, "Attributes service was scheduled with interval " + (SystemClock.elapsedRealtime() + schedulingInterval));
    }
}
