/*
 * Completes a purchase by posting dataPurchase to the buy-complete endpoint and turns the reply
 * into a PurchasedTicket. PurchaseParser runs in an AsyncTask off the main thread, and the
 * listener is called on the main thread from onPostExecute. Errors arrive in two forms: a plain
 * message goes to onError, and a message with extra data goes to onErrorWithData. Each override
 * runs the base handling first.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request.Method;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.json.PurchaseParser;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

public class LastStepPurchaseManager extends SimpleManager {

	private LastStepPurchaseInterface mLastStepPurchaseInterface;
	private ACTransaction mTransaction;

	public LastStepPurchaseManager(Context context, LastStepPurchaseInterface lastStepPurchaseManager, HashMap<String, String> dataPurchase, ACTransaction transaction) {
		super(context);
		method = Method.POST;
		mLastStepPurchaseInterface = lastStepPurchaseManager;
		serviceUrl = ServiceCatalog.buyComplete();
		mTransaction = transaction;
		data = dataPurchase;
	}

	@Override
	protected void onExecuteRequest() {
	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		super.handleResponse(baseResponse);
		new AsyncTask<Void, Void, PurchasedTicket>() {

			@Override
			protected PurchasedTicket doInBackground(Void... params) {
				// Any exception from the parser is logged and the listener gets null, so
				// onDataSuccess must cope with a null ticket.
				PurchasedTicket purchase = null;
				try {
					purchase = PurchaseParser.getInstance().parseSinglePurchasedTicket(baseResponse.resultJSON);

				} catch (Exception e) {
					e.printStackTrace();
				}
				return purchase;
			}

			@Override
			protected void onPostExecute(PurchasedTicket purchase) {
				super.onPostExecute(purchase);
				if (mLastStepPurchaseInterface != null) {
					mLastStepPurchaseInterface.onDataSuccess(purchase);
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String e) {
		super.onRequestError(e);
		if (mLastStepPurchaseInterface != null) {
			mLastStepPurchaseInterface.onError(e);
		}
	}

	/**
	 * This overload carries a second string from the failed request. After the base handling, that
	 * string is forwarded unchanged, together with the message, to onErrorWithData.
	 */
	@Override
	protected void onRequestError(String e, String data) {
		super.onRequestError(e, data);
		if (mLastStepPurchaseInterface != null) {
			mLastStepPurchaseInterface.onErrorWithData(e, data);
		}
	}

	/** Interfaces **/
	public interface LastStepPurchaseInterface extends BaseManagerInterface {
		void onDataSuccess(PurchasedTicket productos);
		void onErrorWithData(String error, String data);
	}
}
