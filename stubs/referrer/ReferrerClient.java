/*
 * Stand-in for the Play Install Referrer library's InstallReferrerClient (served on Google's
 * repository only, not Maven Central), under the name the code gives it. The Play Store's referrer
 * service is not rebuilt: no connection is ever made, so asking for the referrer fails as a remote
 * call does.
 */
package referrer;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.ReferrerDetails;

public class ReferrerClient {
    private final Context context;

    public ReferrerClient(Context context) {
        this.context = context;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        throw new RemoteException("The install referrer service is not connected");
    }

    public void endConnection() {
    }
}
