// Stand-in for a part of Play services' wallet client, under the name the app's code names (Play services
// is not served in this form; the payment service is not rebuilt). Only what app.notifications.NotificationParams uses.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A call made on a connected client, whose result goes to source. */
public interface RemoteCall<A, R> {
    void accept(A client, TaskCompletionSource<R> source) throws android.os.RemoteException;
}
