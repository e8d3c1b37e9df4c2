/*
 * Makes calls for one authority, using a config selector that may not have arrived yet. The state
 * reference starts at the PENDING marker. newCall picks through the current selector when one is
 * set. Otherwise it queues work on the channel's serializing executor and checks again; if the
 * state is still pending and the channel is not shut down, it returns a call that waits.
 * updatePicker stores each new selector and, when the state leaves PENDING, flushes the channel's
 * pending calls; pickOrDelegate is the shared route once a selector is known.
 */
package com.belrorix.camerakit.internal;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class AuthorityChannel extends EventBus {
    public final String authority;
    public final ClientCallFactory fallbackPicker;
    /**
     * Holds PENDING, null or a ConfigSelectorSource; of the shown methods, only updatePicker
     * changes it after construction.
     */
    public final AtomicReference state;
    public final ChannelImpl channelImpl;

    public AuthorityChannel(ChannelImpl channelImpl, String str) {
        this.channelImpl = channelImpl;
        this.state = new AtomicReference(ChannelImpl.PENDING);
        // Calls made with no selector, or with a service-config table, are created through this
        // factory.
        this.fallbackPicker = new ClientCallFactory(this);
        Checks.checkNotNull(str, "authority");
        this.authority = str;
    }

    @Override
    public final String authority() {
        return this.authority;
    }

    @Override
    public final ByteArrayUtils newCall(CacheSink methodDescriptor, CallOptions callOptions) {
        ChannelImpl channelImpl = this.channelImpl;
        SerializingExecutor serializer = channelImpl.syncContext;
        AtomicReference atomicReference = this.state;
        Object configSelectorSource = atomicReference.get();
        PendingResolution pendingResolution = ChannelImpl.PENDING;
        if (configSelectorSource != pendingResolution) {
            return pickOrDelegate(methodDescriptor, callOptions);
        }
        // Queue and drain, then read the state again: if the queued work has set a selector by
        // then, the call is made directly instead of waiting.
        PickerUpdateTask pickerUpdateTask = new PickerUpdateTask(this, 1);
        serializer.queue.add(pickerUpdateTask);
        serializer.drain();
        if (atomicReference.get() != pendingResolution) {
            return pickOrDelegate(methodDescriptor, callOptions);
        }
        // Once the channel is shut down, no waiting call is made; a SubscriberAdapter2 of kind 1
        // is returned instead.
        if (channelImpl.shutdown.get()) {
            return new SubscriberAdapter2(1);
        }
        // The context is read on the calling thread and handed to the waiting call along with the
        // method and options.
        ScopedContext current = ScopedContext.current();
        PendingClientCall pendingClientCall = new PendingClientCall(this, current, methodDescriptor, callOptions);
        // Registering the waiting call also goes through the serializer, so it stays in order with
        // selector updates queued there.
        TaskWrapper taskWrapper = new TaskWrapper(16, this, pendingClientCall);
        serializer.queue.add(taskWrapper);
        serializer.drain();
        return pendingClientCall;
    }

    public final ByteArrayUtils pickOrDelegate(CacheSink methodDescriptor, CallOptions callOptions) {
        ConfigSelectorSource configSelectorSource = (ConfigSelectorSource) this.state.get();
        ClientCallFactory clientCallFactory = this.fallbackPicker;
        // A null selector means no config: the fallback factory gets the options unchanged.
        if (configSelectorSource == null) {
            return clientCallFactory.newCall(methodDescriptor, callOptions);
        }
        if (configSelectorSource instanceof ServiceConfigSelector) {
            // Per-method config first, then the service-wide one, then the default.
            ServiceConfigTable serviceConfig = ((ServiceConfigSelector) configSelectorSource).config;
            MethodConfig methodInfo = (MethodConfig) serviceConfig.methodConfigs.get(methodDescriptor.fullMethodName);
            if (methodInfo == null) {
                String serviceName = methodDescriptor.serviceName;
                methodInfo = (MethodConfig) serviceConfig.serviceConfigs.get(serviceName);
            }
            if (methodInfo == null) {
                methodInfo = serviceConfig.defaultConfig;
            }
            // The options gain the matched MethodConfig under MethodConfig.KEY; with no match at
            // any level they pass through as given.
            return clientCallFactory.newCall(methodDescriptor, methodInfo != null ? callOptions.withOption(MethodConfig.KEY, methodInfo) : callOptions);
        }
        // Any other kind of selector picks per call: a PickingClientCall gets the selector, the
        // fallback factory and the channel's executor.
        return new PickingClientCall(configSelectorSource, this.fallbackPicker, this.channelImpl.executor, methodDescriptor, callOptions);
    }

    public final void updatePicker(ConfigSelectorSource configSelectorSource) {
        AtomicReference atomicReference = this.state;
        ConfigSelectorSource configSelectorSource2 = (ConfigSelectorSource) atomicReference.get();
        // The old value is read before the set, so the PENDING test below sees what was replaced.
        atomicReference.set(configSelectorSource);
        if (configSelectorSource2 == ChannelImpl.PENDING) {
            // Only the update that replaces PENDING releases the waiting calls. A null collection
            // is skipped.
            Collection<PendingClientCall> collection = this.channelImpl.pendingCalls;
            if (collection != null) {
                for (PendingClientCall pendingCall : collection) {
                    pendingCall.flushPending();
                }
            }
        }
    }
}
