/*
 * Fetches the store version with a GET and hands the version string to the callback.
 * handleResponse runs synchronously, with no AsyncTask, and reads the version key from the
 * response JSON.
 */
package com.cytatro.services.manager;

import android.content.Context;

import com.android.volley.Request;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import org.json.JSONException;

public class VersionStoreManager extends SimpleManager {

    public VersionStoreManager(Context context, VersionStoreInterface versionStoreInterface) {
        super(context);
        this.mVersionStoreInterface = versionStoreInterface;
        this.serviceUrl = ServiceCatalog.versionStore();
        this.method = Request.Method.GET;
    }

    /**
     * Kept in a field, so if the key is missing the callback gets the value from an earlier
     * response, or null the first time.
     */
    private String version;

    private VersionStoreInterface mVersionStoreInterface;


    @Override
    protected void onExecuteRequest() {

    }

    @Override
    protected void handleResponse(BaseResponse baseResponse) {
        try {
            version = baseResponse.resultJSON.getString("version");
        }catch(JSONException json){
            json.printStackTrace();
        }
        // Called without a null check, so a callback must be supplied.
        mVersionStoreInterface.onDataSucces(version);
    }

    public interface VersionStoreInterface extends BaseManagerInterface {
        void onDataSucces(String version);

    }

}
