/*
 * Fetches payment suggestions with a POST to the catalog URL, sending the caller's form data
 * through the inherited request machinery. When the base request hands over a successful reply, a
 * background task checks which payment method types the transaction's session allows. It then
 * builds one PaymentSuggestions group for each allowed type from the matching key in the reply.
 * The groups are delivered together through WayToPayInterface.onDataSuccess on the main thread.
 * Request failures are forwarded unchanged to the same interface's onError.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PaymentSuggestions;
import com.cytatro.beans.Session;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WayToPayManager extends SimpleManager {

    /**
     * Receives results and errors; when null, both outcomes are dropped.
     */
    private WayToPayInterface mWayToPayInterface;
    /**
     * Its session's allowed payment methods decide which suggestion groups are built, so it must
     * be non-null when the reply arrives.
     */
    ACTransaction mTransaction;

    /**
     * Sets the payment-suggestion URL, the POST method and the form data that the inherited
     * request sends.
     */
    public WayToPayManager(Context context, TreeMap<String, String> data, WayToPayInterface transactionInterface, ACTransaction transaction) {
        super(context);
        serviceUrl = ServiceCatalog.paymmentSuggestions();
        method = Request.Method.POST;
        mWayToPayInterface = transactionInterface;
        this.data = data;
        mTransaction = transaction;
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(BaseResponse baseResponse) {
        super.handleResponse(baseResponse);

        // Parsing runs off the main thread, and onPostExecute then hands the finished list back on
        // the main thread.
        new AsyncTask<Void, Void, List<PaymentSuggestions>>() {

            @Override
            protected List<PaymentSuggestions> doInBackground(Void... params) {
                List<PaymentSuggestions> paymetsList = new ArrayList<PaymentSuggestions>();

                // Each flag records whether the session allows one method type; a type listed
                // twice just sets its flag again, and unrecognised types are ignored.
                boolean availableCash = false;
                boolean availablePass = false;
                boolean availableIE = false;

                List<Session.PaymentMethodType> paymentAvailable = mTransaction.getSession().getPaymentsMethods();
                for (int i = 0; i < paymentAvailable.size(); i++) {
                    if (paymentAvailable.get(i) == Session.PaymentMethodType.CASH) {
                        availableCash = true;
                    } else if (paymentAvailable.get(i) == Session.PaymentMethodType.IE) {
                        availableIE = true;
                    } else if (paymentAvailable.get(i) == Session.PaymentMethodType.PASS) {
                        availablePass = true;
                    }
                }

                // Re-reads the raw text as an object; if the text is not an object (for example an
                // array), parsing fails and the resultJSON set by the base request is kept.
                try {
                    response.resultJSON = new JSONObject(response.result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Each group deserialises its key with Gson, then copies only the way-to-pay list
                // into a fresh object whose id is that key; a missing key makes get throw
                // JSONException, and that group is skipped.
                if (availablePass) {
                    try {
                        PaymentSuggestions passes = GsonUtil.getInstance().fromJson(response.resultJSON.get("passes").toString(), PaymentSuggestions.class);
                        List<PaymentSugestion> wayTopays = passes.getWayToPays();
                        PaymentSuggestions pay = new PaymentSuggestions();
                        pay.setId("passes");
                        pay.setWayToPays(wayTopays);
                        paymetsList.add(pay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (availableIE) {
                    try {
                        PaymentSuggestions ie = GsonUtil.getInstance().fromJson(response.resultJSON.get("ie").toString(), PaymentSuggestions.class);
                        List<PaymentSugestion> wayTopays = ie.getWayToPays();
                        PaymentSuggestions pay = new PaymentSuggestions();
                        pay.setId("ie");
                        pay.setWayToPays(wayTopays);
                        paymetsList.add(pay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                if (availableCash) {
                    try {
                        PaymentSuggestions cash = GsonUtil.getInstance().fromJson(response.resultJSON.get("cash").toString(), PaymentSuggestions.class);
                        List<PaymentSugestion> wayTopays = cash.getWayToPays();
                        PaymentSuggestions pay = new PaymentSuggestions();
                        pay.setId("cash");
                        pay.setWayToPays(wayTopays);
                        paymetsList.add(pay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // The combo group needs both IE and passes to be allowed and is added last; a
                // session allowing PASS and IE yields passes, ie, combo in that order.
                if (availableIE && availablePass) {
                    try {
                        PaymentSuggestions combo = GsonUtil.getInstance().fromJson(response.resultJSON.get("combo").toString(), PaymentSuggestions.class);
                        List<PaymentSugestion> wayTopays = combo.getWayToPays();
                        PaymentSuggestions pay = new PaymentSuggestions();
                        pay.setId("combo");
                        pay.setWayToPays(wayTopays);
                        paymetsList.add(pay);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Empty when no recognised method is allowed or every expected key was missing.
                return paymetsList;
            }

            @Override
            protected void onPostExecute(List<PaymentSuggestions> points) {
                super.onPostExecute(points);
                // Even an empty list is reported as success.
                if (mWayToPayInterface != null)
                    mWayToPayInterface.onDataSuccess(points);
            }
        }.execute();
    }

    @Override
    protected void onRequestError(String errorData) {
        // Passes on the message text produced by the base request's error handling.
        super.onRequestError(errorData);
        if (mWayToPayInterface != null)
            mWayToPayInterface.onError(errorData);
    }

    /**
     * onError comes from BaseManagerInterface; this interface adds only the success callback.
     */
    public interface WayToPayInterface extends BaseManagerInterface {
        void onDataSuccess(List<PaymentSuggestions> paymentSugestions);
    }
}
