/*
 * Posts coupon parameters to the coupon-code service and turns the "tickets" array of its reply
 * into Ticket objects, parsing off the UI thread. The constructor sets the URL, the POST method
 * and the body. handleResponse parses the reply and stamps each ticket with an internal id and the
 * given code. Parse and request failures both end at the callback's onError, and nothing is
 * delivered when the callback is null.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.beans.Ticket;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class BenefitsManager extends SimpleManager {
    private BenefitsManagerInterface mInterface;
    private String mCode;

    /**
     * param becomes the POST body, and code is stamped onto every ticket returned.
     */
    public BenefitsManager(Context ctx, HashMap<String, String> param, String code, BenefitsManagerInterface callback) {
        super(ctx);
        serviceUrl = ServiceCatalog.couponCodes();
        method = Request.Method.POST;
        mInterface = callback;
        data = param;
        mCode = code;
    }

    @Override
    protected void onExecuteRequest() {

    }

    @Override
    protected void handleResponse(final BaseResponse response) {
        new AsyncTask<Void, Void, List<Ticket>>() {
            private String mError;

            @Override
            protected List<Ticket> doInBackground(Void... params) {
                List<Ticket> result = null;

                try {
                    // Gson reads the text of the "tickets" value as a list of Ticket.
                    // JSONObject.get throws JSONException when the key is missing.
                    result = GsonUtil.getInstance().fromJson(
                            response.resultJSON.get("tickets").toString(),
                            new TypeToken<List<Ticket>>() {
                            }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                    mError = e.getMessage();
                }
                // result stays null when "tickets" is missing, and that case is reported
                // through onError.
                if (result != null) {
                    // Example: a stamp of 1000 with three tickets gives the ids 1000, 1001 and
                    // 1002, so ids are distinct within one response.
                    long stamp = System.currentTimeMillis();
                    for (Ticket t : result) {
                        // Each ticket gets its own internal id, counting up from the current time.
                        t.setIdInternal(stamp++);
                        t.setCode(mCode);
                    }
                }

                return result;
            }

            @Override
            protected void onPostExecute(List<Ticket> result) {
                super.onPostExecute(result);
                if (mInterface != null) {
                    // The branch is chosen by mError, not by result, so a missing "tickets" key
                    // reaches onError with the exception message.
                    if (mError != null) {
                        mInterface.onError(mError);
                    } else {
                        mInterface.onDataSuccess(result);
                    }
                }
            }
        }.execute();
    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        // The superclass handles the request error first, then the callback gets the same onError
        // used for parse failures.
        if (mInterface != null) {
            mInterface.onError(errorMessage);
        }
    }

    public interface BenefitsManagerInterface extends BaseManagerInterface {
        void onDataSuccess(List<Ticket> result);
    }
}
