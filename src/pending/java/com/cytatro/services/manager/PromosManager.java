/*
 * Loads the list of promotions and hands it to a listener. The constructor sets the promos
 * endpoint. handleResponse deserializes the array under the "promo" key on a background thread,
 * using a new Gson instance, and delivers the result on the main thread through onDataSuccess.
 * Request errors go to onError when a listener exists.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.beans.Promo;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PromosManager extends SimpleManager {

    private PromosManagerInterface promoManagerInterface;

    public interface PromosManagerInterface extends BaseManagerInterface {
        public void onDataSuccess(List<Promo> promos);
    }

    public PromosManager(Context context, PromosManagerInterface promoInterface) {
        super(context);
        promoManagerInterface = promoInterface;
        this.serviceUrl = ServiceCatalog.promos();
        method = 0;
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(final BaseResponse baseResponse) {
        new AsyncTask<Void, Void, List<Promo>>() {

            @Override
            protected List<Promo> doInBackground(Void... params) {
                List<Promo> promos = null;

                try {
                    // The key is the singular "promo". A missing key or malformed array throws, is
                    // caught below, and the listener then receives null.
                    promos = new Gson().fromJson(baseResponse.resultJSON.get("promo").toString(), new TypeToken<List<Promo>>() {
                    }.getType());

                } catch (Exception e) {
                    e.printStackTrace();
                }


                return promos;
            }

            @Override
            protected void onPostExecute(List<Promo> promos) {
                super.onPostExecute(promos);
                // Unlike onRequestError, this call does not check the listener for null, so a
                // listener is required whenever a response arrives.
                promoManagerInterface.onDataSuccess(promos);
            }

        }.execute();


    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (promoManagerInterface != null) {
            promoManagerInterface.onError(errorMessage);
        }
    }
}
