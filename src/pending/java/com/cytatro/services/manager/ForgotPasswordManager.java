/*
 * Posts the given user map to the password recovery endpoint and reports the outcome to the
 * listener. Success ends in onDataSuccess with no payload, and nothing from the reply is read here
 * beyond what the base handleResponse does.
 */
package com.cytatro.services.manager;

import android.content.Context;

import com.android.volley.Request.Method;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;

import java.util.HashMap;

public class ForgotPasswordManager extends SimpleManager {

	private ForgotPassInterface mForgotPasswordForgotPassInterface;

	/**
	 * The user map becomes the POST body as given; its keys are the fields sent.
	 */
	public ForgotPasswordManager(Context context, ForgotPassInterface forgotPassManager, HashMap<String, String> user) {
		super(context);
		mForgotPasswordForgotPassInterface = forgotPassManager;
		serviceUrl = ServiceCatalog.recoverPass();
		data = user;
		method = Method.POST;

	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(BaseResponse baseResponse) {
		super.handleResponse(baseResponse);
		mForgotPasswordForgotPassInterface.onDataSuccess();

	}

	@Override
	protected void onRequestError(String e) {
		super.onRequestError(e);
		// Every request error, whatever its cause, reaches the listener as the same fixed Spanish
		// message saying no user matched the entered email.
		mForgotPasswordForgotPassInterface.onError("No se encontraron usuarios con el email ingresado");

	}


	/** Interfaces **/
	public interface ForgotPassInterface extends BaseManagerInterface {
		void onDataSuccess();
	}
}
