/*
 * Creates a new user account from posted form fields, then stores the returned user locally as the
 * only user. handleResponse reads the user info and access token in the background and saves the
 * token in DataManager. In one ActiveAndroid transaction it wipes earlier user data and favorite
 * cinemas and saves the new user. Finally it passes the user to the listener on the main thread.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.activeandroid.ActiveAndroid;
import com.cytatro.DataManager;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.User;
import com.cytatro.services.BaseManagerInterface;
import com.cytatro.services.ServiceCatalog;
import com.cytatro.services.volley.BaseResponse;
import com.cytatro.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import org.json.JSONException;

public class RegisterManager extends SimpleManager {

    private RegisterManagerInterface mRegisterManagerInterface;


    public interface RegisterManagerInterface extends BaseManagerInterface {
        public void onDataSuccess(User usuario);
    }

    public RegisterManager(Context context, RegisterManagerInterface registerInterface, HashMap<String, String> postParamsUser) {
        super(context);
        serviceUrl = ServiceCatalog.register();
        // The caller's field map becomes the request body.
        data = postParamsUser;
        method = 1;
        mRegisterManagerInterface = registerInterface;
    }

    @Override
    protected void onExecuteRequest() {
    }

    @Override
    protected void handleResponse(BaseResponse baseResponse) {
        new AsyncTask<Void, Void, User>() {

            @Override
            protected User doInBackground(Void... params) {
                User user = null;

                try {

                    user = GsonUtil.getInstance().<User>fromJson(response.resultJSON.get("user_info").toString(), new TypeToken<User>() {
                    }.getType());

                    // The token is stored both on the user object and in DataManager before the
                    // database is touched.
                    String accessToken = response.resultJSON.get("access_token").toString();
                    user.setToken(accessToken);
                    DataManager.getInstance(mContext).setAccessToken(accessToken);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only a parsed user triggers the reset. If parsing failed, existing local data is
                // kept and null is passed on.
                if (user != null) {
                    // Replace any previously stored user data with the new user
                    ActiveAndroid.beginTransaction();
                    try {
                        User.cleanUserData(mContext);
                        Cinema.cleanCinemasFavorites(mContext);

                        user.save();
                        Log.d("Cytatro_Log", "User saved: " + user.getFullName());

                        // Without this call endTransaction rolls back, so an exception from save
                        // leaves the old user and favorites in place.
                        ActiveAndroid.setTransactionSuccessful();
                    } finally {
                        ActiveAndroid.endTransaction();
                    }
                }
                return user;
            }

            @Override
            protected void onPostExecute(User user) {
                super.onPostExecute(user);

                mRegisterManagerInterface.onDataSuccess(user);
            }

        }.execute();

    }

    @Override
    protected void onRequestError(String errorMessage) {
        super.onRequestError(errorMessage);
        mRegisterManagerInterface.onError(errorMessage);
    }

}
