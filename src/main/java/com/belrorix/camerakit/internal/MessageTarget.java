package com.belrorix.camerakit.internal;

/**
 * What a HandlerHolder's messages are for; declares no members.
 */
public interface MessageTarget {
}
