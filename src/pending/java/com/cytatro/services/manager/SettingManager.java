/*
 * Fetches the app settings with a GET and hands a parsed Setting to the callback. handleResponse
 * deserializes the raw result string with the shared GsonUtil instance on a background thread. It
 * then delivers the Setting on the main thread. Errors pass through the base handling and then
 * reach onError when a callback is set.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.beans.Setting;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

public class SettingManager extends SimpleManager {



	public SettingManager(Context context, SettingManagerInterface settingManagerInterface) {
		super(context);
		method = Request.Method.GET;
		this.settingManagerInterface = settingManagerInterface;
		serviceUrl = ServiceCatalog.appSettings();
	}

	private SettingManagerInterface settingManagerInterface;

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {
		new AsyncTask<Void, Void, Setting>() {


			@Override
			protected Setting doInBackground(Void... params) {
				// Stays null if Gson throws, so onDataSettingSuccess can receive null.
				Setting setting = null;
				try{
					// The TypeToken describes a plain non-generic class, so this call behaves like
					// passing Setting.class.
					setting = GsonUtil.getInstance().fromJson(baseResponse.result, new TypeToken<Setting>() {}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}

				return setting;
			}

			@Override
			protected void onPostExecute(Setting setting) {
				super.onPostExecute(setting);
				// Unlike onRequestError, this path calls the callback without a null check, so a
				// callback must be supplied.
				settingManagerInterface.onDataSettingSuccess(setting);
			}
		}.execute();

	}
	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		if (settingManagerInterface != null) {
			settingManagerInterface.onError(error);
		}
	}

	// interface used to send back the parsed response to the user
	public interface SettingManagerInterface extends BaseManagerInterface {
		void onDataSettingSuccess(Setting setting);
	}
}
