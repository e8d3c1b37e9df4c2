/*
 * Creates calls for one owning channel. Each newCall builds a Transport from the method descriptor
 * and call options, and fills whatever the options leave open from the owner's ChannelImpl state.
 * authority reports the owner's authority string.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class ClientCallFactory
  extends EventBus
{
  public final AuthorityChannel owner;
  
  public ClientCallFactory(AuthorityChannel owner)
  {
    this.owner = owner;
  }
  
  /**
   * A call-level executor in the options takes priority, and the channel's executor is only a
   * fallback. The transport gets no scheduled executor of its own when the channel uses a shared
   * scheduler.
   */
  @Override
  public final ByteArrayUtils newCall(CacheSink methodDescriptor, CallOptions callOptions) {
    Object obj = Transport.sentinel;
    ChannelImpl channelImpl = this.owner.channelImpl;
    Logger logger = ChannelImpl.LOGGER;
    Executor executor = callOptions.executor;
    if (executor == null) {
      executor = channelImpl.executor;
    }
    tracing.CallTracer callsTracer = channelImpl.callsTracer;
    ScheduledExecutorService scheduledExecutor = channelImpl.useSharedScheduler ? null : ((ChannelConfig)this.owner.channelImpl.configHolder.value).scheduledExecutor;
    Transport transport = new Transport(methodDescriptor, executor, callOptions, callsTracer, scheduledExecutor, this.owner.channelImpl.dispatcher);
    // These limits are copied from the channel after construction, so each transport starts with
    // the channel's values as they are at call time.
    transport.deadlineNanos = this.owner.channelImpl.idleTimeoutNanos;
    transport.maxInboundSize = this.owner.channelImpl.maxInboundSize;
    return transport;
  }
  
  @Override
  public final String authority() {
    return this.owner.authority;
  }

}
