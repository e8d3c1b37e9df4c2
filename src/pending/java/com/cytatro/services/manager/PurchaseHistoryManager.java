/*
 * Retrieves the user's purchased tickets, either the upcoming ones or the past history, and passes
 * them to a listener. The constructor picks the URL through getUrl from the isFuture flag.
 * handleResponse gives the "data" part of the response to PurchaseParser on a background thread.
 * It then calls onDataPurchaseSuccess with the result on the main thread.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.cytatro.beans.PurchasedTicket;
import com.cytatro.json.PurchaseParser;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.List;

import org.json.JSONException;

public class PurchaseHistoryManager extends SimpleManager {

    private PurchaseHistoryInterface mPurcahseHistoryInterface;

    public PurchaseHistoryManager(Context context, PurchaseHistoryInterface purchaseInterface, boolean isFuture) {

        super(context);
        method = 0;

        serviceUrl = getUrl(isFuture);

        mPurcahseHistoryInterface = purchaseInterface;
    }

    @Override
    protected void onExecuteRequest() {

    }

    @Override
    protected void handleResponse(final BaseResponse response) {
        new AsyncTask<Void, Void, List<PurchasedTicket>>() {
            @Override
            protected List<PurchasedTicket> doInBackground(Void... params) {
                List<PurchasedTicket> transactions = null;

                try {
                    // Only JSONException is caught. A parse failure of that kind leaves
                    // transactions null, and null is passed on as is.
                    transactions = PurchaseParser.getInstance().parsePurchasedTickets(
                            response.resultJSON.get("data").toString()
                    );
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return transactions;
            }

            @Override
            protected void onPostExecute(List<PurchasedTicket> transactions) {
                super.onPostExecute(transactions);
                // The listener is required here: unlike onRequestError, there is no null check
                // before the call.
                mPurcahseHistoryInterface.onDataPurchaseSuccess(transactions);
            }

        }.execute();
    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        if (mPurcahseHistoryInterface != null) {
            mPurcahseHistoryInterface.onError(errorMessage);
        }
    }

    /**
     * true selects mePurchaseHistoryFuture and false selects mePurchaseHistory. The choice is
     * fixed for the life of the manager, because this is only called from the constructor.
     */
    private String getUrl(boolean isFuture) {
        String url;
        if (isFuture) {
            url = ServiceCatalog.mePurchaseHistoryFuture();
        } else {
            url = ServiceCatalog.mePurchaseHistory();
        }
        return url;
    }

    public interface PurchaseHistoryInterface extends BaseManagerInterface {
        public void onDataPurchaseSuccess(List<PurchasedTicket> transactions);
    }
}
