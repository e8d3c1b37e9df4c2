/*
 * Reads or submits special-guest details on a single service URL. The two-argument constructor
 * sets up a GET. The three-argument constructor reuses it and then switches to a POST carrying the
 * given map, so the HTTP method depends on which constructor runs. Both cases end in
 * handleResponse, which parses the response JSON into a SpecialGuest on a background thread and
 * passes it to the callback.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.cytatro.beans.SpecialGuest;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.JsonParseException;

import java.util.Map;

public class SpecialGuestManager extends SimpleManager {

	public static String SPECIAL_GUEST = "special_guest";

	private SpecialGuestInterface mSpecialGuestInterface;

	public SpecialGuestManager(Context context, SpecialGuestInterface specialGuestInterface) {
		super(context);
		this.serviceUrl = ServiceCatalog.meIeDetails();
		this.mSpecialGuestInterface = specialGuestInterface;
		this.method = Request.Method.GET;
	}

	public SpecialGuestManager(Context context, SpecialGuestInterface specialGuestInterface, Map<String,String> specialGuest) {
		this(context, specialGuestInterface);
		this.data = specialGuest;
		// Must follow the this(...) call, which sets GET; assigning POST afterwards is what makes
		// this variant a POST.
		this.method = Request.Method.POST;

	}
	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		new AsyncTask<Void, Void, SpecialGuest>() {

			@Override
			protected SpecialGuest doInBackground(Void... params) {
				SpecialGuest specialGuest = null;
				try {
					// Reads the inherited response field, not the baseResponse parameter. Only
					// JsonParseException is caught, and in that case the result stays null.
					specialGuest = GsonUtil.getInstance().fromJson(response.resultJSON.toString(), SpecialGuest.class);
				} catch (JsonParseException ex){
					Log.d("Cytatro_Log",ex.getMessage());
				}
				return specialGuest;
			}

			@Override
			protected void onPostExecute(SpecialGuest specialGuest) {
				super.onPostExecute(specialGuest);
				mSpecialGuestInterface.onDataSuccess(specialGuest);
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		// Runs after the base error handling; the callback is called without a check, so it must
		// be non-null.
		mSpecialGuestInterface.onError(error);
	}

	public interface SpecialGuestInterface extends BaseManagerInterface{
		void onDataSuccess(SpecialGuest specialGuest);
	}

}
