/*
 * Posts a barcode-and-NIP map to the update service and reports only whether the request
 * succeeded. handleResponse runs the base handling and then calls onNipUpdateSuccess with no data,
 * while errors reach onError. Both calls are skipped when no listener was given.
 */
package com.cytatro.services.manager;

import android.content.Context;

import com.android.volley.Request;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.Map;

public class UpdateNipManager extends SimpleManager {

	private UpdateNIPManagerInterface managerInterface;

	public UpdateNipManager(Context context, Map<String, String> barcodeAndNIP, UpdateNIPManagerInterface managerInterface) {
		super(context);
		this.managerInterface = managerInterface;
		this.method = Request.Method.POST;
		this.data = barcodeAndNIP;
		this.serviceUrl = ServiceCatalog.ieUpdate();
	}
	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		// The body is not read, so no background parsing is needed; the base handling runs on the
		// calling thread before the callback.
		super.handleResponse(baseResponse);
		if (managerInterface != null) {
			managerInterface.onNipUpdateSuccess();
		}
	}

	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		if (managerInterface != null) {
			managerInterface.onError(error);
		}
	}

	public interface UpdateNIPManagerInterface extends BaseManagerInterface {
		void onNipUpdateSuccess();
	}
}
