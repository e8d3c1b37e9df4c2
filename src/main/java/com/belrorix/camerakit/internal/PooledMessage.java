package com.belrorix.camerakit.internal;

import android.os.Message;

/**
 * A handler message taken from HandlerMessagePool's pool.
 */
public final class PooledMessage {
    public Message message;
}
