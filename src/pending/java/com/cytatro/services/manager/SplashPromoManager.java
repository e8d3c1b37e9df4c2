/*
 * Downloads the list of splash promo screens with a GET. handleResponse takes the "screens" entry
 * from the response JSON and converts it into a list of SplashPromo on a background thread. It
 * then passes the list to the callback on the main thread. Request errors run the base handling
 * and then reach onError if a callback exists.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.beans.SplashPromo;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SplashPromoManager extends SimpleManager {

    public SplashPromoManager(Context context, SplashsManagerInterface splashsManagerInterface) {
        super(context);
        this.method = Request.Method.GET;
        this.serviceUrl = ServiceCatalog.splash();
        this.splashsManagerInterface = splashsManagerInterface;
    }

    /**
     * Set once by the constructor; the success path calls it without a null check.
     */
    private com.cytatro.services.manager.SplashPromoManager.SplashsManagerInterface splashsManagerInterface;

    @Override
    protected void onExecuteRequest() {

    }

    @Override
    protected void handleResponse(final BaseResponse baseResponse) {
        new AsyncTask<Void, Void, List<SplashPromo>>() {

            @Override
            protected List<SplashPromo> doInBackground(Void... params) {

                // Stays null when the "screens" key is missing or parsing fails, so the callback
                // then gets null rather than an empty list.
                List<SplashPromo> splashList = null;
                
                try {
                    // The anonymous TypeToken subclass keeps the List<SplashPromo> element type
                    // that erasure would otherwise drop. A plain Gson is built here, so this call
                    // does not use the GsonUtil instance.
                    splashList = new Gson().fromJson(baseResponse.resultJSON.get("screens").toString(), new TypeToken<List<SplashPromo>>(){}.getType());

                }
                catch(Exception e){
                    e.printStackTrace();
                }

                return splashList;
            }

            @Override
            protected void onPostExecute(List<SplashPromo> promos) {
                super.onPostExecute(promos);
                splashsManagerInterface.onDataSuccessPromoSplash(promos);
            }
        }.execute();
    }

    @Override
    protected void onRequestError(String error) {
        super.onRequestError(error);
        if (splashsManagerInterface != null) {
            splashsManagerInterface.onError(error);
        }
    }

    public interface SplashsManagerInterface extends BaseManagerInterface {
        void onDataSuccessPromoSplash(List<SplashPromo> promos);
    }
}
