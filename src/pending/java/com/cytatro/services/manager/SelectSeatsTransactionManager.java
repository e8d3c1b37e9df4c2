/*
 * Posts the chosen seats to the select-seats service and merges the reply into a transaction the
 * caller already holds. The constructor stores that transaction, the seat form data and the
 * callback. When a response arrives, handleResponse parses it on a background thread into the same
 * transaction and hands the result to the callback on the main thread. Request errors run the base
 * handling first and then reach the callback's onError. onExecuteRequest is empty, so
 * executeDBRequest does nothing here and only the network path yields a result.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.beans.ACTransaction;
import com.cytatro.json.ACTransactionParser;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

/**
 * Select Seats for assigning transaction
 */
public class SelectSeatsTransactionManager extends SimpleManager {

	private ThirdStepTransactionInterface mThirdStepInterface;

	/**
	 * Holds the transaction from the earlier step. parseSelectSeat receives it, and its return
	 * value replaces this field, so the result builds on the earlier data.
	 */
	private ACTransaction mTransaction;

	public SelectSeatsTransactionManager(Context context, HashMap<String, String> dataSeats,
			ThirdStepTransactionInterface thirdStepInterface, ACTransaction transaction) {

		super(context);
		serviceUrl = ServiceCatalog.selectSeats();
		method = Request.Method.POST;
		mThirdStepInterface = thirdStepInterface;
		data = dataSeats;

		mTransaction = transaction;
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {

		new AsyncTask<Void, Void, ACTransaction>() {

			@Override
			protected ACTransaction doInBackground(Void... params) {
				try {
					// If parsing throws, mTransaction keeps its previous value, so the callback
					// receives that transaction rather than null.
					mTransaction = ACTransactionParser.getInstance(mContext).parseSelectSeat(baseResponse.result, mTransaction);
				}
				catch(Exception e) {
					e.printStackTrace();
				}

				return mTransaction;
			}

			@Override
			protected void onPostExecute(ACTransaction result) {
				super.onPostExecute(result);

				// With no callback set, the parsed transaction is dropped.
				if (mThirdStepInterface != null) {
					mThirdStepInterface.onDataSuccess(result);
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		if (mThirdStepInterface != null) {
			mThirdStepInterface.onError(error);
		}
	}

	public interface ThirdStepTransactionInterface extends BaseManagerInterface {
		void onDataSuccess(ACTransaction transaction);
	}
}
