// Stands for the SDK's bridge message handler: answers a request's payload bytes with a message.
package com.belrorix.camerakit.internal;

public interface MessageHandler {
    Object handle(RequestContext context, byte[] payload);
}
