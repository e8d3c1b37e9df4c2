/*
 * Wraps a channel so every new call passes through a ClientInterceptor, which receives the next
 * channel to continue the call; authority comes from the next channel unchanged.
 */
package com.belrorix.camerakit.internal;

public final class InterceptingChannel extends EventBus {

  public final EventBus next;
  public final ClientInterceptor interceptor;

  public InterceptingChannel(EventBus next, ClientInterceptor interceptor) {
    this.next = next;
    Checks.checkNotNull(interceptor, "interceptor");
    this.interceptor = interceptor;
  }

  @Override
  public final ByteArrayUtils newCall(CacheSink method,
                                     CallOptions callSettings) {
    return this.interceptor.interceptCall(method, callSettings, this.next);
  }

  @Override
  public final String authority() {
    return this.next.authority();
  }
}
