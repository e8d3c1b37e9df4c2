/*
 * Posts the barcode map to the endpoint from ServiceCatalog.meIECode. It then reports to the
 * listener the email_sent flag read from the reply. Request errors go to onError after the base
 * handling.
 */
package com.cytatro.services.manager;

import android.content.Context;

import com.android.volley.Request.Method;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkIEManager extends SimpleManager {

	private LinkIEManagerInterface managerInterface;

	public LinkIEManager(Context context, Map<String, String> barcode, LinkIEManagerInterface linkIEManagerInterface) {
		super(context);
		managerInterface = linkIEManagerInterface;
		method = Method.POST;
		data = barcode;
		serviceUrl = ServiceCatalog.meIECode();
	}

	@Override
	protected void onExecuteRequest() {}

	@Override
	protected void handleResponse(BaseResponse baseResponse) {
		super.handleResponse(baseResponse);
		// Defaults to false, so a reply that is not JSON or lacks a boolean email_sent still
		// reaches onLinkIESuccess, with false, rather than an error.
		Boolean emailSent = false;
		try {
			// result is parsed as a JSON object; for example {"email_sent": true} yields true.
			JSONObject response = new JSONObject(baseResponse.result);
			emailSent = response.getBoolean("email_sent");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (managerInterface != null) {
			managerInterface.onLinkIESuccess(emailSent);
		}
	}

	@Override
	protected void onRequestError(String e) {
		super.onRequestError(e);
		if (managerInterface != null) {
			managerInterface.onError(e);
		}
	}

	public interface LinkIEManagerInterface extends BaseManagerInterface {
		void onLinkIESuccess(Boolean emailSent);
	}
}
