/*
 * Posts credentials to the login endpoint and turns the reply into a saved User. The user_info
 * object becomes the User, and access_token is set on it and stored in DataManager along with the
 * user's email. The user is then written to the database. All of this runs in doInBackground.
 * onPostExecute then reports success, or sends a null result through onRequestError so the
 * listener sees a single error path.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.android.volley.Request.Method;
import com.cytatro.DataManager;
import com.cytatro.beans.User;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.json.JSONException;

public class LoginManager extends SimpleManager {

	private LoginManagerInterface mLoginManagerInterface;

	public LoginManager(Context context, LoginManagerInterface loginManagerInterface, Map<String, String> user, boolean isFacebookLogin) {
		super(context);
		serviceUrl = ServiceCatalog.login();
		mLoginManagerInterface =loginManagerInterface;
		method = Method.POST;
		data = user;
	}

	@Override
	protected void onExecuteRequest() {

	}

	@Override
	protected void handleResponse(final BaseResponse response) {
		new AsyncTask<Void, Void, User>() {

			@Override
			protected User doInBackground(Void... params) {
				User user = null;
				try {
					// Gson builds the user from the user_info JSON text; get throws JSONException
					// when the key is absent, which lands in the catch below.
					user = GsonUtil.getInstance().fromJson(response.resultJSON.get("user_info").toString(), new TypeToken<User>() {}.getType());
					// The same token string is stored on the User and in DataManager.
					String token = response.resultJSON.get("access_token").toString();
					user.setToken(token);
					DataManager datamanager = DataManager.getInstance(mContext);
					datamanager.setAccessToken(token);
					datamanager.setGuestEmail(user.getEmail());
					datamanager.setNewUserLoggedIn();

				} catch (JSONException e) {
					e.printStackTrace();
					// Returning null skips the database save and makes onPostExecute report the
					// fixed invalid-response message.
					return null;
				}

				// DataManager was already updated above, so token, email and the logged-in flag
				// are set before this save runs.
				ActiveAndroid.beginTransaction();
				try {
					user.save();
					Log.d("Cytatro_Log", "User saved: " + user.getFullName());
					ActiveAndroid.setTransactionSuccessful();
				} finally {
					ActiveAndroid.endTransaction();
				}

				return user;
			}

			@Override
			protected void onPostExecute(User user) {
				super.onPostExecute(user);
				if (user == null) {
					// Goes through this class's onRequestError, so the base handling runs and the
					// listener gets onError.
					onRequestError("Invalid login response");
					return;
				}
				if (mLoginManagerInterface != null) {
					mLoginManagerInterface.onDataSuccess(user);
				}
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String e) {
		super.onRequestError(e);
		if (mLoginManagerInterface != null) {
			mLoginManagerInterface.onError(e);
		}
	}

	public interface LoginManagerInterface extends BaseManagerInterface {
		void onDataSuccess(User user);
	}
}
