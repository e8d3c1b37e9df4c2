/*
 * Posts a barcode-and-NIP map to the validate-IE service and returns the member id from the reply.
 * handleResponse reads the member_id key on a background thread and delivers it to
 * onValidateIESuccess on the main thread. Request errors go through the base handling and then to
 * onError when a listener exists.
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

public class ValidateNipManager extends SimpleManager {
	private ValidateIEManagerInterface mValidateIEManagerInterface;

	public ValidateNipManager(Context context, ValidateIEManagerInterface validateIEManagerInterface, HashMap<String,String> barcodeAndNip) {
		super(context);
		serviceUrl = ServiceCatalog.validateIE();
		method = Request.Method.POST;
		data = barcodeAndNip;
		mValidateIEManagerInterface = validateIEManagerInterface;
	}
	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		new AsyncTask<Void, Void, String>(){


			@Override
			protected String doInBackground(Void... params) {

				// Starts empty so that a missing key, which makes JSONObject.get throw
				// JSONException, still gives the callback a non-null string.
				String member_id = "";
				try {
					// toString turns a numeric id into text; for example, the JSON number 42
					// becomes "42".
					member_id = baseResponse.resultJSON.get("member_id").toString();
				} catch (JSONException e) {
					e.printStackTrace();
				}

				return member_id;
			}

			@Override
			protected void onPostExecute(String memberId) {
				super.onPostExecute(memberId);
				mValidateIEManagerInterface.onValidateIESuccess(memberId);
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		if (mValidateIEManagerInterface != null) {
			mValidateIEManagerInterface.onError(error);
		}
	}

	public interface ValidateIEManagerInterface extends BaseManagerInterface {
		void onValidateIESuccess(String memberId);
	}
}
