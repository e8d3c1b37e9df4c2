/*
 * Fetches the about-us post with a GET and hands its title and content to an
 * AboutUsManagerInterface. handleResponse parses the JSON on an AsyncTask and, once the task
 * completes, reports through onDataSuccess or onError. Request failures also reach onError, after
 * the superclass handling.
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
 * Manager que obtiene la informacion de las opciones del menu
 */
public class AboutUsManager extends SimpleManager {
    /**
     * May be null; every callback below is guarded, so a manager without a listener runs silently.
     */
    private AboutUsManagerInterface mInterface;

    public AboutUsManager(Context ctx, AboutUsManagerInterface callback) {
        super(ctx);
        serviceUrl = ServiceCatalog.aboutUs();
        method = Request.Method.GET;
        mInterface = callback;
    }

    /**
     * No extra step is needed before the request; the URL and GET method are already set in the
     * constructor.
     */
    @Override
    protected void onExecuteRequest() {
        //Nothing to do
    }

    @Override
    protected void handleResponse(final BaseResponse response) {
        new AsyncTask<Void, Void, HashMap<String, String>>() {
            // Set in doInBackground and read in onPostExecute of the same task, carrying the JSON
            // exception message across threads.
            private String parseError;

            @Override
            protected HashMap<String, String> doInBackground(Void... params) {
                HashMap<String, String> data = new HashMap<>();
                try {
                    String title = response.resultJSON.getString("title");
                    String content = response.resultJSON.getString("content");
                    // The map holds one entry with the title as key and the content as value. If
                    // either field is missing, the error is delivered through onError instead.
                    data.put(title, content);
                } catch (JSONException e) {
                    e.printStackTrace();
                    parseError = e.getMessage();
                    // Returning null is the signal onPostExecute uses to choose onError over
                    // onDataSuccess.
                    return null;
                }
                return data;
            }

            @Override
            protected void onPostExecute(HashMap<String, String> result) {
                super.onPostExecute(result);
                if (mInterface != null) {
                    if (result == null) {
                        mInterface.onError(parseError);
                    } else {
                        mInterface.onDataSuccess(result);
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onRequestError(String errorMessage) {
        // The superclass handling runs before the listener is told.
        super.onRequestError(errorMessage);
        if (mInterface != null) {
            mInterface.onError(errorMessage);
        }
    }

    public interface AboutUsManagerInterface extends BaseManagerInterface {

        void onDataSuccess(HashMap<String, String> result);
    }
}
