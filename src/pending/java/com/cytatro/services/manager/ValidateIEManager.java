/*
 * Posts a validation request and reports completion with an empty string. The constructor sets no
 * request data, and handleResponse ignores the body, using an AsyncTask only to deliver the result
 * on the main thread. There is no onRequestError override, so errors go only to the inherited
 * handling.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.volley.BaseResponse;

/**
 * Validates an IE with the service.
 */
public class ValidateIEManager extends SimpleManager {

	private ValidateManagerInterface mValidateManagerInterface;

	public ValidateIEManager(Context context, ValidateManagerInterface validateManagerInterface) {
		super(context);
		serviceUrl = "";
		method = Request.Method.POST;
		mValidateManagerInterface = validateManagerInterface;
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
				mValidateManagerInterface.onDataSucces(result);
			}
		}.execute();
	}

	public interface ValidateManagerInterface extends BaseManagerInterface {
		void onDataSucces(String result);
	}
}
