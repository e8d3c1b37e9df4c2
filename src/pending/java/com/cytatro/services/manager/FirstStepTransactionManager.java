/*
 * Fetches one session by id with a GET and delivers it to the listener as a Session.
 * handleResponse parses the result in an AsyncTask: doInBackground runs off the main thread, and
 * onPostExecute calls onDataSuccess on the main thread. Request errors are logged and passed to
 * onError.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request.Method;
import com.cytatro.beans.Session;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;

public class FirstStepTransactionManager extends SimpleManager {

	private FirstStepTransactionInterface mFirstStepInterface;

	public FirstStepTransactionManager(Context context, long sessionId, FirstStepTransactionInterface transactionInterface) {
		super(context);
		this.serviceUrl = ServiceCatalog.sessions(sessionId);
		this.method = Method.GET;
		mFirstStepInterface = transactionInterface;
	}

	@Override
	protected void onExecuteRequest() {
	}

	@Override
	protected void handleResponse(BaseResponse resp) {
		final BaseResponse baseResponse = resp;
		new AsyncTask<Void, Void, Session>() {

			@Override
			protected Session doInBackground(Void... params) {
				// Any parse failure is logged and swallowed, so the listener receives a null
				// session rather than an error.
				Session session = null;
				try {
					session = GsonUtil.getInstance().fromJson(baseResponse.result, Session.class);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				return session;
			}

			@Override
			protected void onPostExecute(Session session) {
				super.onPostExecute(session);
				if (mFirstStepInterface != null) {
					mFirstStepInterface.onDataSuccess(session);
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String e) {
		// super.onRequestError is not called here, so only this log line and the listener see the
		// error.
		Log.d("Cytatro_Log", e);
		if (mFirstStepInterface != null) {
			mFirstStepInterface.onError(e);
		}
	}

	public interface FirstStepTransactionInterface extends BaseManagerInterface {
		void onDataSuccess(Session session);
	}
}
