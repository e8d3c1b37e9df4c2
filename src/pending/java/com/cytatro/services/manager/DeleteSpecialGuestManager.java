/*
 * Sends a DELETE to the address from ServiceCatalog.meIe and, on success, clears the current
 * user's code locally before telling the listener. The constructor's serviceUrl and method
 * describe the request, and onExecuteRequest does nothing here.
 */
package com.cytatro.services.manager;

import android.content.Context;

import com.android.volley.Request.Method;
import com.cytatro.beans.User;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

public class DeleteSpecialGuestManager extends SimpleManager {

	private DeleteGuestInterface mDeleteGuestInterface;

	public DeleteSpecialGuestManager(Context context, DeleteGuestInterface deleteGuestInterface) {
		super(context);
		this.serviceUrl = ServiceCatalog.meIe();
		this.method = Method.DELETE;
		mDeleteGuestInterface = deleteGuestInterface;
	}

	@Override
	protected void onExecuteRequest() {
	}

	@Override
	protected void handleResponse(BaseResponse baseResponse) {
		// The response body is not read; only the fact of success matters. The code is cleared
		// both through setIecode and through updateCodeIE.
		User toChange = User.getCurentUser();
		toChange.setIecode("");
		toChange.updateCodeIE("");
		mDeleteGuestInterface.onDataSucces();
	}

	@Override
	protected void onRequestError(String e) {
		// Base error handling runs before the listener's onErrorDelete.
		super.onRequestError(e);
		mDeleteGuestInterface.onErrorDelete();
	}

	public interface DeleteGuestInterface extends BaseManagerInterface {
		void onDataSucces();
		void onErrorDelete();
	}
}
