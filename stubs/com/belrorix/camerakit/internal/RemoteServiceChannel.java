// Plain stand-in for the camera kit's remote service (which can't be had) and the network channel to it: a channel
// that answers each unary call in this process, computed from the request and the cinema data's snap settings
// (cinemaapi/cinema-data.json, settings.snap): the session configuration (its "configuration" values) for the config
// call, the lenses of the asked group (the snap lenses of that groupId, named by their slug) for the group call, and
// every snap lens for the catalog call (ListLenses).
// A call to any other method ends with UNIMPLEMENTED, as a service without that method answers.
package com.belrorix.camerakit.internal;

import com.google.gson.JsonObject;


public final class RemoteServiceChannel extends EventBus {
    private final String authority;

    public RemoteServiceChannel(String authority) {
        this.authority = authority;
    }

    @Override
    public String authority() {
        return this.authority;
    }

    @Override
    public ByteArrayUtils newCall(CacheSink methodDescriptor, CallOptions callOptions) {
        return new UnaryCall(methodDescriptor);
    }

    /** The snap settings of the cinema data, read afresh for each call. */
    static JsonObject snapSettings() {
        try {
            return cinemaapi.CinemaApiServer.loadData().getAsJsonObject("settings").getAsJsonObject("snap");
        } catch (java.io.IOException e) {
            throw RpcStatus.UNAVAILABLE.withCause(e).asException();
        }
    }

    /** The reply to one request, or null when the service has no such method. */
    static Object answer(CacheSink method, Object request) {
        if (method == ConfigMethods.getConfigMethod()) {
            JsonObject values = snapSettings().getAsJsonObject("configuration");
            PrivacyConfig config = new PrivacyConfig();
            config.appVendorIdEnabled = flag(values, "appVendorIdEnabled");
            config.watermarkEnabled = flag(values, "watermarkEnabled");
            config.childrenProtectionActRestricted = flag(values, "childrenProtectionActRestricted");
            return config;
        }
        if (method == ByteArrayUtils.getGroupChannel()) {
            String groupId = ((RankedItem) request).getId();
            GetGroupResponse group = new GetGroupResponse();
            for (com.google.gson.JsonElement element : snapSettings().getAsJsonArray("lenses")) {
                JsonObject lens = element.getAsJsonObject();
                if (groupId.equals(lens.get("groupId").getAsString())) {
                    group.lenses.add(new GetGroupResponse.Lens(lens.get("lensId").getAsString(), lens.get("slug").getAsString()));
                }
            }
            return group;
        }
        if (method == CatalogRpc.listLensesMethod()) {
            ListLensesResponse catalog = new ListLensesResponse();
            for (com.google.gson.JsonElement element : snapSettings().getAsJsonArray("lenses")) {
                JsonObject lens = element.getAsJsonObject();
                catalog.lenses.add(new GetGroupResponse.Lens(lens.get("lensId").getAsString(), lens.get("slug").getAsString()));
            }
            return catalog;
        }
        return null;
    }

    private static boolean flag(JsonObject values, String name) {
        return values != null && values.has(name) && values.get(name).getAsBoolean();
    }

    /** One call: takes the request, and on the end of sending hands the listener the reply and the closing status. */
    private static final class UnaryCall extends ByteArrayUtils {
        private final CacheSink method;
        private Logger2 listener;
        private Object request;
        private boolean closed;

        UnaryCall(CacheSink method) {
            this.method = method;
        }

        @Override
        public Emitter createEmitter() {
            return null;
        }

        @Override
        public void onSubscribe(Logger2 observer, Metadata headers) {
            this.listener = observer;
        }

        @Override
        public void onProgress(int value) {
        }

        @Override
        public void onItem(Object item) {
            this.request = item;
        }

        @Override
        public void onStart() {
            Object reply;
            try {
                reply = answer(this.method, this.request);
            } catch (RpcStatus.StatusException e) {
                close(e.status);
                return;
            }
            if (reply == null) {
                close(new RpcStatus(StatusCode.UNIMPLEMENTED, "Method not found: " + this.method.fullMethodName, null));
                return;
            }
            this.listener.sendMessage(reply);
            close(RpcStatus.OK);
        }

        @Override
        public void onError(String message, Throwable throwable) {
            close(RpcStatus.CANCELLED.withDescription(message).withCause(throwable));
        }

        private void close(RpcStatus status) {
            if (!this.closed && this.listener != null) {
                this.closed = true;
                this.listener.bind(status, new Metadata());
            }
        }
    }
}
