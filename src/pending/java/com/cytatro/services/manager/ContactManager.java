/*
 * Sends the contact form as a POST, with the caller's map as the request data, and reports the
 * server's success field to a ContactManagerInterface. handleResponse reads the field on an
 * AsyncTask. Request failures reach onError after the superclass handling.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Manager que envia el formulario de contacto
 */
public class ContactManager extends SimpleManager {
    private ContactManagerInterface mInterface;

    public ContactManager(Context ctx, ContactManagerInterface callback, HashMap<String, String> param) {
        super(ctx);
        serviceUrl = ServiceCatalog.contact();
        method = Request.Method.POST;
        data = param;
        mInterface = callback;
    }

    @Override
    protected void onExecuteRequest() {
        //Nothing to do
    }

    @Override
    protected void handleResponse(final BaseResponse response) {
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                HashMap<String, String> data = new HashMap<>();
                // Starts empty, so a missing or non-string success field still reaches
                // onDataSuccess as an empty string rather than going to onError.
                String success = "";
                try {
                    success = response.resultJSON.getString("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return success;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // With no listener, the result is simply dropped.
                if (mInterface != null) {
                    mInterface.onDataSuccess(result);
                }
            }
        }.execute();
    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (mInterface != null) {
            mInterface.onError(errorMessage);
        }
    }

    public interface ContactManagerInterface extends BaseManagerInterface {
        void onDataSuccess(String data);
    }
}
