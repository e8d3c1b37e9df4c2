package com.belrorix.camerakit.internal;

public final class InterceptingChannel extends CallChannel {

  public final CallChannel next;
  public final CallInterceptor interceptor;

  public InterceptingChannel(CallChannel next, CallInterceptor interceptor) {
    this.next = next;
    Checks.checkNotNull(interceptor, "interceptor");
    this.interceptor = interceptor;
  }

  @Override
  public final ByteArrayUtils newCall(CacheSink method,
                                     CallSettings callSettings) {
    return this.interceptor.interceptCall(method, callSettings, this.next);
  }

  @Override
  public final String authority() {
    return this.next.authority();
  }
}
