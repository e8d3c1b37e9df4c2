/*
 * Queues user and channel attribute updates and deletions for background sending, and reports
 * completion to caller callbacks. Each public update or delete call that has a callback first
 * stores it in a shared static map under a fresh random request id. The callback is wrapped
 * together with an operation object that describes the request. The call then hands the
 * attributes, the channel flag and that id to QueuedAttributesClientImpl. sendCallback looks an id
 * up, reports success once and drops the entry. The nested operation type can also run a request
 * directly on an executor through setAttributesNow or deleteAttributesNow, which check
 * registration before calling AttributesManager.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationCallback;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.AttributesClient;
import com.ibm.mce.sdk.api.attribute.AttributesOperation;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.apiinternal.AttributesClientInternal;
import com.ibm.mce.sdk.util.AttributesUtil;
import com.ibm.mce.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class AttributesClientImpl implements AttributesClient, AttributesClientInternal {
    public final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String TAG = "AttributesClient";
    /**
     * Shared by every instance built with the no-argument constructor, so operations submitted to
     * it run one at a time, in submission order, on a single background thread.
     */
    private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Describes one attributes request and can also run it. Exactly one of attributes or
     * attributeKeys is filled in, depending on type, and channel selects channel attributes rather
     * than user attributes. Fields are set once in the constructor and have no setters.
     */
    private static class AttributesOperationImpl implements AttributesOperation, Runnable {
        private AttributesClientImpl client;
        private Context context;
        private List<Attribute> attributes;
        private List<String> attributeKeys;
        private AttributesOperation.Type type;
        private OperationCallback<AttributesOperation> callback;
        private boolean channel;

        private AttributesOperationImpl(AttributesClientImpl client, Context context, List<Attribute> attributes, List<String> attributeKeys, AttributesOperation.Type type, OperationCallback<AttributesOperation> callback, boolean channel) {
            this.client = client;
            this.context = context;
            this.attributes = attributes;
            this.attributeKeys = attributeKeys;
            this.type = type;
            this.callback = callback;
            this.channel = channel;
        }

        @Override
        public List<String> getAttributeKeys() {
            return this.attributeKeys;
        }

        @Override
        public List<Attribute> getAttributes() {
            return this.attributes;
        }

        @Override
        public AttributesOperation.Type getType() {
            return this.type;
        }

        @Override
        public boolean isChannel() {
            return this.channel;
        }

        @Override
        public void run() {
            OperationResult result = null;
            try {
                // Updates run with update=true, so AttributesManager uses postJson rather than a
                // PUT. Both branches pass broadcast=false, so no attributes-operation broadcast is
                // sent for operations run this way.
                switch (this.type) {
                    case updateAttributes:
                        result = this.client.setAttributesNow(this.context, this.attributes, this.channel, true, false);
                        break;
                    case deleteAttributes:
                        result = this.client.deleteAttributesNow(this.context, this.attributeKeys, this.channel, false);
                        break;
                }
                // The result's success flag decides which callback method fires. A registration
                // failure from the Now methods arrives here as onFailure with code -1.
                if (result.isSuccess()) {
                    this.callback.onSuccess(this, result);
                }
                else {
                    this.callback.onFailure(this, result);
                }
            }
            catch (Throwable t) {
                this.callback.onFailure(this, new OperationResult(false, -1, t.getMessage(), t));
            }
        }

        /**
         * Each factory fixes the type and channel flag and leaves the unused list null. Update
         * factories set attributes and delete factories set attributeKeys. The User variants pass
         * channel=false and the Channel variants pass true.
         */
        static AttributesOperationImpl createUpdateUserAttributesOperation(AttributesClientImpl client, Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, attributes, null, Type.updateAttributes, callback, false);
        }

        static AttributesOperationImpl createDeleteUserAttributesOperation(AttributesClientImpl client, Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, null, attributeKeys, Type.deleteAttributes, callback, false);
        }

        static AttributesOperationImpl createUpdateChannelAttributesOperation(AttributesClientImpl client, Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, attributes, null, Type.updateAttributes, callback, true);
        }

        static AttributesOperationImpl createDeleteChannelAttributesOperation(AttributesClientImpl client, Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, null, attributeKeys, Type.deleteAttributes, callback, true);
        }
    }

    /**
     * The executor supplied when this client was created.
     */
    private Executor executor;

    /**
     * Runs the operation on the given executor. With the shared default executor, it waits behind
     * any earlier operations.
     */
    static void executeAttributesOperation(AttributesOperationImpl operation, Executor executor) {
        executor.execute(operation);
    }

    /**
     * Holder class whose instances store an attributes operation and the callback to notify when the operation
     * is complete.
     */
    static class AttributesCallbackHolder {
        private AttributesOperation attributesOperation;
        private OperationCallback<AttributesOperation> callback;

        public AttributesCallbackHolder(OperationCallback<AttributesOperation> callback, AttributesOperation attributesOperation) {
            this.attributesOperation = attributesOperation;
            this.callback = callback;
        }

        /**
         * Always reports success with code 0 and no message. It hands back the stored operation,
         * so the callback can see which attributes or keys and which channel flag the result
         * refers to.
         */
        public void sendCallback() {
            this.callback.onSuccess(this.attributesOperation, new OperationResult(true, 0, null, null));
        }
    }

    /**
     * Tracks incomplete attributes operations, by mapping a requestId to callback to notify when it completes.
     */
    static final Map<String, AttributesCallbackHolder> REQUEST_ID_TO_CALLBACK = new HashMap<>();

    /**
     * Locks the map itself, as every access here does, because a plain HashMap is not thread-safe.
     * An unknown id, an already-used id or null finds nothing and is ignored, since entries are
     * stored only under generated ids. So each registered callback fires at most once through this
     * path. The callback runs while the lock is held.
     */
    static void sendCallback(String requestId) {
        synchronized (REQUEST_ID_TO_CALLBACK) {
            AttributesCallbackHolder callback = REQUEST_ID_TO_CALLBACK.get(requestId);
            if (callback != null) {
                callback.sendCallback();
                REQUEST_ID_TO_CALLBACK.remove(requestId);
            }
        }
    }

    /**
     * Creates an AttributesClientImpl object with a default single thread executor.
     */
    public AttributesClientImpl() {
        // Delegates so that every default-built client shares the one static single-thread
        // executor.
        this(ATTRIBUTE_OPERATIONS_EXECUTOR);
    }

    /**
     * Creates a AttributesClientImpl object that holds the specified executor.
     *
     * @param executor the executor to store in this client.
     */
    public AttributesClientImpl(Executor executor) {
        this.executor = executor;
    }

    /**
     * Sends the request synchronously on the calling thread and returns the server outcome. Both a
     * user id and a channel id must be present in the registration details. Without either, it
     * returns failure code -1 and never contacts the server. The attributes are turned into a
     * request string by AttributesUtil before AttributesManager sends them.
     */
    public OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean channel, boolean update, boolean broadcast) throws JSONException, IOException {
        Logger.d(TAG, "SDK set attributes now was called with channel = " + channel + " & update = " + update);
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (details.getUserId() != null && details.getChannelId() != null) {
            return AttributesManager.setAttributes(context, channel, update, AttributesUtil.getAttributesAsString(attributes), broadcast);
        }
        Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled");
        return new OperationResult(false, -1, "User id or channel id are missing. Set attributes was canceled", null);
    }

    /**
     * Uses the same registration gate as setAttributesNow. AttributesUtil builds the keys string,
     * and broadcast is passed through to decide whether a delete event is broadcast on success.
     */
    public OperationResult deleteAttributesNow(Context context, List<String> keys, boolean channel, boolean broadcast) throws JSONException, IOException {
        Logger.d(TAG, "SDK delete attributes now was called with channel = " + channel);
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (details.getUserId() != null && details.getChannelId() != null) {
            return AttributesManager.deleteAttributes(context, channel, AttributesUtil.getAttributeKeysAsString(keys), broadcast);
        }
        Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled");
        return new OperationResult(false, -1, "User id or channel id are missing. Delete attributes was canceled", null);
    }

    @Override
    public void setUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
        // Behaves exactly like updateUserAttributes, so the request is queued with the same
        // update=true flag.
        updateUserAttributes(context, attributes, callback);
    }

    @Override
    public void updateUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
        // Stays null when no callback is given. In that case nothing is registered and the queued
        // request carries no id to be matched later.
        String requestId = null;
        if (callback != null) {
            // A random UUID keeps concurrent requests apart. For example, two quick updates each
            // get their own map entry and their own callback.
            requestId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createUpdateUserAttributesOperation(this, context, attributes, callback)));
            }
        }
        // Flags are channel=false and update=true. The request id lets completion be matched back
        // to the registered callback through sendCallback.
        QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, requestId);
    }

    @Override
    public void updateChannelAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
        String requestId = null;
        if (callback != null) {
            requestId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createUpdateChannelAttributesOperation(this, context, attributes, callback)));
            }
        }
        // Same as updateUserAttributes, except the stored operation and the queued request both
        // have channel=true.
        QueuedAttributesClientImpl.setAttributes(context, attributes, true, true, requestId);
    }

    @Override
    public void deleteUserAttributes(Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
        String requestId = null;
        if (callback != null) {
            requestId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createDeleteUserAttributesOperation(this, context, attributeKeys, callback)));
            }
        }
        // Deletes carry no update flag. Here channel=false selects user attributes.
        QueuedAttributesClientImpl.deleteAttributes(context, attributeKeys, false, requestId);
    }

    @Override
    public void deleteChannelAttributes(Context context, List<String> attributeKeys, OperationCallback<AttributesOperation> callback) {
        String requestId = null;
        if (callback != null) {
            requestId = UUID.randomUUID().toString();
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback, AttributesOperationImpl.createDeleteChannelAttributesOperation(this, context, attributeKeys, callback)));
            }
        }
        // Here channel=true selects channel attributes for the stored operation and the queued
        // delete.
        QueuedAttributesClientImpl.deleteAttributes(context, attributeKeys, true, requestId);
    }

}
