/*
 * Defers creation of the real call until onSubscribe. At that point it picks a per-method config
 * from the current config selector and delegates to a call made by transportFactory. The
 * constructor fixes the executor, preferring the one in callOptions, and stores it in a rebuilt
 * CallOptions. When the selector reports an error, the listener is failed on that executor and a
 * no-op call is installed instead.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;
import java.util.concurrent.Executor;

public final class PickingClientCall extends DelegatingCall {
    public final ClientCallFactory transportFactory;
    public final Executor executor;
    public final CacheSink method;
    public final ScopedContext tracer;
    public final ConfigSelectorSource stateSupplier;
    public CallOptions callOptions;
    /**
     * Stays null until onSubscribe sets it. delegate returns this field.
     */
    public ByteArrayUtils activeCall;

    public PickingClientCall(ConfigSelectorSource stateSupplier, ClientCallFactory transportFactory, Executor executor, CacheSink method, CallOptions callOptions) {
        this.stateSupplier = stateSupplier;
        this.transportFactory = transportFactory;
        this.method = method;
        Executor callExecutor = callOptions.executor;
        // An executor already set in callOptions takes precedence over the constructor argument.
        executor = callExecutor == null ? executor : callExecutor;
        this.executor = executor;
        CallOptionsBuilder builder = CallOptions.toBuilder(callOptions);
        builder.executor = executor;
        this.callOptions = new CallOptions(builder);
        this.tracer = ScopedContext.current();
    }

    @Override
    public final ByteArrayUtils delegate() {
        return activeCall;
    }

    @Override
    public final void onSubscribe(Logger2 listener, Metadata headers) {
        CallOptions callOptions = this.callOptions;
        CodecHelper onComplete = ChannelImpl.NOOP_PICK_DETAILS_CONSUMER;
        CacheSink method = this.method;
        Checks.checkNotNull(method, "method");
        Checks.checkNotNull(headers, "headers");
        Checks.checkNotNull(callOptions, "callOptions");
        Checks.checkNotNull(onComplete, "pickDetailsConsumer");

        // r.delegate holds the selector's status and r.uri holds its service config table.
        ResourceDataSource r = stateSupplier.getConfigSelector();
        RpcStatus error = (RpcStatus) r.delegate;
        if (!error.isOk()) {
            error = RpcStatus.toCallStatus(error);
            CallFailureTask pendingCall = new CallFailureTask(this, listener, error);
            executor.execute(pendingCall);
            // Setting NOOP_CALL means activeCall is not null after the failure path.
            activeCall = ChannelImpl.NOOP_CALL;
            return;
        }

        ServiceConfigTable configSelector = (ServiceConfigTable) r.uri;
        Map<String, MethodConfig> methods = configSelector.methodConfigs;
        // Lookup order is the full method name, then the service name, then the table default. For
        // example, with no entry for the method but one for its service, the service entry is
        // used.
        MethodConfig config = methods.get(method.fullMethodName);

        Map<String, MethodConfig> serviceConfigs = configSelector.serviceConfigs;
        String serviceName = method.serviceName;

        if (config == null) {
            config = serviceConfigs.get(serviceName);
        }
        if (config == null) {
            config = configSelector.defaultConfig;
        }

        // When none of the three lookups finds a config, callOptions is left unchanged.
        if (config != null) {
            this.callOptions = this.callOptions.withOption(MethodConfig.KEY, config);
        }

        ByteArrayUtils call = transportFactory.newCall(method, this.callOptions);
        activeCall = call;
        call.onSubscribe(listener, headers);
    }

    @Override
    public final void onError(String detail, Throwable cause) {
        // Before onSubscribe, activeCall is null and the error is dropped.
        ByteArrayUtils call = activeCall;
        if (call != null) {
            call.onError(detail, cause);
        }
    }
}
