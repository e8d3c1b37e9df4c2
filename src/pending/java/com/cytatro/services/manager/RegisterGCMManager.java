/*
 * Registers or unregisters this device's push token with the server and records the outcome in
 * DataManager. The constructor builds the request body and URL through makeRequest right away, so
 * the status flag must be known at construction. On success handleResponse stores notification
 * status 1 after registering or 0 after unregistering. Failures and successes are both logged.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.util.Log;

import com.cytatro.DataManager;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.Utils;

import java.util.HashMap;

public class RegisterGCMManager extends SimpleManager {

    private RegisterGCMInterface managerInterface;
    /**
     * true means register and false means unregister. The flag also decides which notification
     * status handleResponse stores.
     */
    private boolean register = true;

    public interface RegisterGCMInterface extends BaseManagerInterface {
        public void onDataRegisterSuccess();
    }

    public RegisterGCMManager(Context context, boolean status) {
        super(context);
        register = status;
        makeRequest();
    }


    private void makeRequest() {
        HashMap<String, String> data = new HashMap<String, String>();
        // The body identifies the device by its UUID and its GCM registration id, tagged as an
        // android client.
        data.put("uuid", Utils.getUUID(mContext));
        data.put("gcmid", DataManager.getInstance(mContext).getGCMRegId());
        data.put("type", "android");

        // Logged-in users register through the user-scoped endpoint
        String accessToken = DataManager.getInstance(mContext).getAccessToken();
        if (accessToken != null) {
            Log.i("Cytatro_Log", "token present");
            serviceUrl = ServiceCatalog.megcm();
        } else {
            serviceUrl = ServiceCatalog.gcm();
        }

        // Unregistering adds a "_method" field of DELETE to the body and uses a different method
        // code than registering.
        if (register) {
            method = 2;
        } else {
            data.put("_method", "DELETE");
            method = 1;
        }

        this.data = data;
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(BaseResponse baseResponse) {

        // String.valueOf turns a null result into the text "null" instead of throwing when it is
        // logged.
        String result = String.valueOf(baseResponse.result);
        if (register) {
            DataManager.getInstance(mContext).setNotificationStatus(1);
        } else {
            DataManager.getInstance(mContext).setNotificationStatus(0);
        }
        Log.i("Cytatro_Log", "Register GCM Manager success - " + result);
        if (managerInterface != null) {
            managerInterface.onDataRegisterSuccess();
        }
    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (managerInterface != null) {
            managerInterface.onError(errorMessage);
        }
        Log.i("Cytatro_Log", " - Register GCM Manager failure - " + errorMessage);
    }

}
