/*
 * Loads or updates the current user. The two-argument constructor sets up a GET, and the map
 * variant switches to a PUT with the given fields. onExecuteRequest reports the stored user
 * straight away. handleResponse parses the returned JSON, writes it through User.updateUser, and
 * reports the user read back from storage. executeFullRequest therefore calls onDataSucces twice.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;

import com.android.volley.Request;
import com.cytatro.beans.User;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;

import java.util.Map;

public class UserManager extends SimpleManager {

	private boolean update;

	private UserManagerInterface mUserManagerInterface;

	public UserManager(Context context, UserManagerInterface userManagerInterface) {
		super(context);
		this.serviceUrl = ServiceCatalog.user();
		this.method = Request.Method.GET;
		this.mUserManagerInterface = userManagerInterface;
	}

	public UserManager(Context context, UserManagerInterface userManagerInterface, Map<String, String> userMap){
		this(context, userManagerInterface);
		this.method = Request.Method.PUT;
		this.data = userMap;

	}

	@Override
	protected void onExecuteRequest() {
		User user = null;
		try {
			// A database error leaves user null, and the callback still receives it.
			user = User.getCurentUser();
		} catch (SQLiteException sqlEx) {
			sqlEx.printStackTrace();
		}
		// Called without a null check, so the callback must be non-null.
		mUserManagerInterface.onDataSucces(user);
	}

	@Override
	protected void handleResponse(final BaseResponse baseResponse) {

		new AsyncTask<Void, Void, User>() {

			@Override
			protected User doInBackground(Void... params) {

				// Reads the inherited response field rather than the parameter; parsing is not
				// wrapped, so a failure throws inside the background task.
				User u = GsonUtil.getInstance().fromJson(response.resultJSON.toString(), User.class);
				User.updateUser(u);
				// Reading back after the update gives the callback the stored version of the user.
				return User.getCurentUser();
			}

			@Override
			protected void onPostExecute(User user) {
				super.onPostExecute(user);
				mUserManagerInterface.onDataSucces(user);
			}
		}.execute();
	}

	@Override
	protected void onRequestError(String error) {
		super.onRequestError(error);
		if (mUserManagerInterface != null) {
			mUserManagerInterface.onError(error);
		}
	}

	// interface used to send back the parsed response to the user
	public interface UserManagerInterface extends BaseManagerInterface {
		void onDataSucces(User user);
	}
}
