/*
 * Fetches the promotional banners and reports them to the Context that created the manager. The
 * constructor casts that Context to the callback interface, so only a Context implementing
 * PromosBannerManagerInterface can be passed in. Any other type fails with ClassCastException at
 * construction time. handleResponse parses the raw result text as a banner list in the background
 * and delivers it to that Context on the main thread.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.beans.PromoBanner;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PromosBannerManager extends SimpleManager {

    private PromosBannerManagerInterface promoBannerInterface;

    public interface PromosBannerManagerInterface extends BaseManagerInterface {
        public void onPromoBannerSuccess(List<PromoBanner> promos);
    }

    public PromosBannerManager(Context context) {
        super(context);
        method = 0;
        // The calling context must implement the callback interface
        promoBannerInterface = (PromosBannerManagerInterface) context;
        serviceUrl = ServiceCatalog.promoBanner();
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(final BaseResponse baseResponse) {
        new AsyncTask<Void, Void, List<PromoBanner>>() {

            @Override
            protected List<PromoBanner> doInBackground(Void... params) {
                List<PromoBanner> promos = null;

                try {
                    // The response body itself is the JSON array, with no wrapping key. On any
                    // parse exception promos stays null and null is delivered to the listener.
                    promos = GsonUtil.getInstance().<List<PromoBanner>>fromJson(baseResponse.result, new TypeToken<List<PromoBanner>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }


                return promos;
            }

            @Override
            protected void onPostExecute(List<PromoBanner> promos) {
                super.onPostExecute(promos);
                // The listener comes from the constructor's cast, so it is the creating Context
                // itself and is called without a null check.
                promoBannerInterface.onPromoBannerSuccess(promos);
            }

        }.execute();


    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (promoBannerInterface != null) {
            promoBannerInterface.onError(errorMessage);
        }

    }
}
