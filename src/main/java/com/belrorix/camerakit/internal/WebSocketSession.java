/*
 * An immutable value holding a subscription id, a request, a connection and an optional response
 * handler, with equals, hashCode and toString covering all four fields.
 */
package com.belrorix.camerakit.internal;

public final class WebSocketSession
{
  public final String subscriptionId;
  public final WebSocketConnection webSocket;
  public final WebSocketRequest request;
  public final ResponseHandler responseHandler;
  
  public WebSocketSession(String subscriptionId, WebSocketRequest request, WebSocketConnection webSocket, ResponseHandler responseHandler)
  {
    // Only subscriptionId is null-checked here, yet equals and hashCode call request and webSocket
    // directly, so both must be non-null too; responseHandler may be null.
    Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
    this.subscriptionId = subscriptionId;
    this.request = request;
    this.webSocket = webSocket;
    this.responseHandler = responseHandler;
  }
  
  @Override
  public final boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other instanceof WebSocketSession))
    {
      WebSocketSession session = (WebSocketSession)other;
      // The handler is compared with areEqual, so two null handlers count as equal.
      if ((Intrinsics.areEqual(subscriptionId, session.subscriptionId)) && (request.equals(session.request)) && (webSocket.equals(session.webSocket)) && (Intrinsics.areEqual(responseHandler, session.responseHandler))) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // Folds with multiplier 31 as ((subscriptionId * 31 + request) * 31 + webSocket) * 31 +
    // handler, counting a null handler as 0.
    return (responseHandler == null ? 0 : responseHandler.hashCode()) + (webSocket.hashCode() + (request.hashCode() + subscriptionId.hashCode() * 31) * 31) * 31;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder("WebSocketSession(subscriptionId=");
    builder.append(subscriptionId);
    builder.append(", request=");
    builder.append(request);
    builder.append(", webSocket=");
    builder.append(webSocket);
    builder.append(", responseHandler=");
    builder.append(responseHandler);
    builder.append(')');
    return builder.toString();
  }
}
