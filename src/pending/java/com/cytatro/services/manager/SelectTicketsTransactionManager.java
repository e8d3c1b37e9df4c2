/*
 * Posts the selected tickets to the select-tickets service and turns the reply into a new
 * ACTransaction. handleResponse starts an AsyncTask that parses the seat info into a fresh
 * transaction in the background. Its main-thread step then passes the transaction to the
 * second-step callback. Request errors are logged and forwarded to the same callback's onError,
 * and the base onRequestError is not called on that path. onExecuteRequest is empty, so only
 * executeAPIRequest or executeFullRequest produce a result.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.cytatro.beans.ACTransaction;
import com.cytatro.json.ACTransactionParser;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

/**
 * Select Tickets for assigning transaction
 */
public class SelectTicketsTransactionManager extends SimpleManager {

	private SecondStepTransactionInterface mSecondTransactionInterface;

	public SelectTicketsTransactionManager(Context context, HashMap<String, String> dataSeats,
			SecondStepTransactionInterface secondTransactionInterface) {

		super(context);
		serviceUrl = ServiceCatalog.selectTickets();
		method = Request.Method.POST;
		mSecondTransactionInterface = secondTransactionInterface;
		data = dataSeats;
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse resp) {

		new AsyncTask<Void, Void, ACTransaction>() {

			@Override
			protected ACTransaction doInBackground(Void... params) {

				// Created before parsing so that a parse failure still gives the callback a
				// non-null, unfilled transaction.
				ACTransaction transaction = new ACTransaction();

				try {
					transaction = ACTransactionParser.getInstance(mContext).parseSeatInfo(resp.result, transaction);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				return transaction;
			}

			@Override
			protected void onPostExecute(ACTransaction result) {
				super.onPostExecute(result);

				if (mSecondTransactionInterface != null) {
					mSecondTransactionInterface.onDataSuccess(result);
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String error) {

		// Only logs here; unlike the other managers, this override does not call
		// super.onRequestError.
		Log.d("Cytatro_Log", error);

		if (mSecondTransactionInterface != null) {
			mSecondTransactionInterface.onError(error);
		}
	}

	// interface used to send back the parsed response to the user
	public interface SecondStepTransactionInterface extends BaseManagerInterface {
		void onDataSuccess(ACTransaction transaction);
	}
}
