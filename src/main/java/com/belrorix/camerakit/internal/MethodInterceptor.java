/*
 * Client interceptor whose behaviour is chosen by kind, with payload cast to whatever that kind
 * needs. Kind 0 sets credentials from a provider, kind 1 asks for gzip on listed methods, kind 2
 * builds a metric name and wraps the call to report it, and any other kind wraps the call with an
 * ErrorInterceptor. Every kind forwards to the next channel's newCall.
 */
package com.belrorix.camerakit.internal;

import java.util.Set;

public final class MethodInterceptor
  implements ClientInterceptor
{
  /**
   * Chosen by the caller of the first constructor; the second constructor always fixes it at 2.
   */
  public final int kind;
  public final Object payload;
  
  public MethodInterceptor(Object payload, int kind)
  {
    this.kind = kind;
    this.payload = payload;
  }
  
  @Override
  public final ByteArrayUtils interceptCall(CacheSink method, CallOptions callOptions, EventBus channel) {
        int i = this.kind;
        Object obj = this.payload;
        // The method is checked for null for every kind, before the switch.
        SharedUtils.checkNotNullParameter(method, "method");
        switch (i) {

            case 0: {
                // The provider is read on every call, so each call gets its current value in a
                // copied CallOptions while the original stays unchanged.
                TimeoutConfig token = (TimeoutConfig)((InternalProvider)obj).get();
                CallOptionsBuilder builder = CallOptions.toBuilder(callOptions);
                builder.credentials = token;
                return new ForwardingCall(channel.newCall(method, new CallOptions(builder)));
            }
            case 1: {
                Set methods = (Set)obj;
                // Methods not in the set keep the original options untouched.
                if (methods.contains(method)) {
                    CallOptionsBuilder builder = CallOptions.toBuilder(callOptions);
                    builder.compressor = "gzip";
                    callOptions = new CallOptions(builder);
                }

                return new ForwardingCall(channel.newCall(method, callOptions));
            }
            case 2: {
                // Builds "type.service.method". For example, a unary method "a.B/Get" in service
                // "a.B" gives "unary.a_B.Get", because the service's dots become underscores and
                // the "a.B/" prefix is removed from the full name.
                String fullMethodName = method.fullMethodName;
                String serviceName = method.serviceName;
                StringBuilder sb = new StringBuilder();
                Key key = Key.DEFAULT_KEY;
                int typeIndex;
                String part;
                MethodType type = method.type;
                // A null method type maps to -1 and is named "unknown".
                if (type == null)
                    typeIndex = -1;
                else
                    typeIndex = MethodTypeSwitchMaps.METHOD_TYPE[type.ordinal()];

                if(typeIndex != -1) {
                    if (typeIndex == 1)
                        part = "unary";
                    else if (typeIndex == 2)
                        part = "bidi_streaming";
                    else if (typeIndex != 3) {
                        if (typeIndex == 4) {
                            part = "server_streaming";
                        } else if (typeIndex != 5) {
                            // Any switch-map index outside 1 to 5 fails with an ErrorCode
                            // exception instead of producing a name.
                            throw new InternalErrors.ErrorCode(7);
                        } else {
                            part = "unknown";
                        }
                    } else
                        part = "client_streaming";
                }else
                    part = "unknown";

                sb.append(part).append('.');
                // A null service name contributes "_", and the full method name is then kept
                // unchanged.
                if (serviceName != null) {
                    part = serviceName.replace('.', '_');
                    SharedUtils.checkNotNullExpressionValue(part, "this as java.lang.String\u2026replace(oldChar, newChar)");
                } else
                    part = "_";

                sb.append(part).append('.');
                String label;
                if (serviceName != null) {
                    label = "fullMethodName";
                    SharedUtils.checkNotNullExpressionValue(fullMethodName, label);
                    fullMethodName = StringUtils.replace(fullMethodName, serviceName.concat("/"), "");
                } else {
                   label = "fullMethodName";
                   SharedUtils.checkNotNullExpressionValue(fullMethodName, label);
                }

                sb.append(fullMethodName);
                String metricName = sb.toString();

                // The interceptor itself and the computed name travel with the wrapped call.
                return new MethodMetricCall(this, metricName, channel.newCall(method, callOptions), 1);
            }
            default: {
                // The payload must be an ErrorInterceptor here, otherwise the cast throws
                // ClassCastException.
                ByteArrayUtils call = channel.newCall(method, callOptions);
                return new ObservedCall((ErrorInterceptor) obj, call);
            }
        }
    }

  
  /**
   * Fixes kind 2 and rejects a null reporter before storing it.
   */
  public MethodInterceptor(OutputSink operationalMetricEventReporter) {
        this.kind = 2;
        SharedUtils.checkNotNullParameter(operationalMetricEventReporter, "operationalMetricEventReporter");
        this.payload = operationalMetricEventReporter;
  }
}
