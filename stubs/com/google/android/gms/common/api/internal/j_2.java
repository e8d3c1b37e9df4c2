/*
 * Stand-in for Google Play services' RemoteCall under its minified name (Play services are not served
 * on Maven Central): a call made on a connected service client, whose result goes to a
 * TaskCompletionSource.
 */
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

public interface j_2 {
    void accept(Object client, Object completionSource) throws RemoteException;
}
