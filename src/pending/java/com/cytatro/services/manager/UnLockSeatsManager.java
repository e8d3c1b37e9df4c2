/*
 * Sends a POST to the invalidate-transaction service. The map-taking constructor adds the form
 * data after the delegated constructor has set the URL and method. handleResponse never inspects
 * the body: it always passes an empty string to the callback through an AsyncTask, so success
 * means only that the request completed. There is no onRequestError override, so failures go only
 * to the inherited handling.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.Map;

/**
 * Asks the service to invalidate the transaction and unlock its seats.
 */
public class UnLockSeatsManager extends SimpleManager {

	private UnLockSeatsManagerInterface mUnLockSeatManagerInterface;

	public UnLockSeatsManager(Context context, UnLockSeatsManagerInterface unLockSeatsManagerInterface) {
		super(context);
		serviceUrl = ServiceCatalog.invalidateTransaction();
		method = Request.Method.POST;
		mUnLockSeatManagerInterface = unLockSeatsManagerInterface;
	}

	public UnLockSeatsManager(Context context, UnLockSeatsManagerInterface unLockSeatsManagerInterface, Map<String, String> hash) {
		this(context, unLockSeatsManagerInterface);
		// Repeats the POST already set by the delegated constructor.
		method = Request.Method.POST;
		data = hash;
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {

		new AsyncTask<Void, Void, String>() {

			@Override
			protected String doInBackground(Void... params) {
				return "";
			}

			@Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Called without a null check, so a callback must be supplied.
				mUnLockSeatManagerInterface.onDataSucces(result);
			}
		}.execute();
	}

	public interface UnLockSeatsManagerInterface extends BaseManagerInterface {
		void onDataSucces(String result);
	}
}
