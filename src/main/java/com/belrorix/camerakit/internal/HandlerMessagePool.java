/*
 * Hands out PooledMessage wrappers, reusing entries from one static list shared by every pool, and
 * fills them with a message from the bound Handler.
 */
package com.belrorix.camerakit.internal;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessagePool {

    public static final ArrayList pool = new ArrayList(50);

    public final Handler handler;

    public HandlerMessagePool(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtain() {
        ArrayList arrayList = pool;
        synchronized (arrayList) {
            if (arrayList.isEmpty()) {
                return new PooledMessage();
            }
            // Taking from the end avoids shifting the list, and an empty list yields a new object.
            // The 50 is only the initial capacity.
            return (PooledMessage) arrayList.remove(arrayList.size() - 1);
        }
    }

    public final PooledMessage obtainMessage(int i, Object obj) {
        PooledMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, obj);
        return obtain;
    }
}
