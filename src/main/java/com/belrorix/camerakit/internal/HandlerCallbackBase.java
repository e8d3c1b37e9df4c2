/*
 * Abstract Android Handler.Callback with no members; subclasses supply handleMessage.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;

public abstract class HandlerCallbackBase implements Handler.Callback {
}
