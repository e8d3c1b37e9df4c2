package com.cytatro.gcm;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.cytatro.DataManager;
import com.cytatro.services.manager.RegisterGCMManager;
import com.cytatro.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * GCM utilities for cliendside push registering and backend communication
 *
 */
public class GCMManager {

    /**
     * Concatenated into every log message after the shared "Cytatro_Log" tag.
     */
    private static final String TAG = GCMManager.class.getSimpleName() + " - ";
    public static final String EXTRA_MESSAGE = "message";
    private GoogleCloudMessaging gcm;
    private Context mContext;
    private String regid;
    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    /**
     * constructor
     */
    public GCMManager(Context context) {
        this.mContext = context;
    }

    /**
     * Registers only when Play Services is available and no stored ID is usable; otherwise it only
     * logs. Registration finishes later on a background thread, so regid can still be null when
     * this returns.
     */
    public void initGCM() {
        if (checkPlayServices()) {
            regid = getRegistrationId(mContext);
            if (regid == null) {
                registerDevice();
            } else {
                Log.d("Cytatro_Log", TAG + "Registration ID: " + regid);
            }
        } else {
            Log.i("Cytatro_Log", TAG + "No valid Google Play Services APK found.");
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK.
     * Logs when the device is not supported.
     */
    private boolean checkPlayServices() {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(mContext);
        // Any non-success code returns false, user-recoverable ones included; only unrecoverable
        // codes are logged, and no resolution dialog is offered here.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                Log.i("Cytatro_Log", TAG + "This device is not supported.");
            }
            return false;
        }
        return true;
    }

    /**
     * Gets the current registration ID for application on GCM service.
     *
     * @return registration ID, or null if it is not stored or the app version changed.
     */
    private String getRegistrationId(Context context) {
        String registrationId = DataManager.getInstance(mContext).getGCMRegId();
        if (registrationId == null) {
            Log.i("Cytatro_Log", TAG + "Registration not found.");
            return null;
        }
        // Check if app was updated; if so, register again
        // since the existing regID is not guaranteed to work with the new app version.
        int registeredVersion = DataManager.getInstance(context).getAppVersion();
        int currentVersion = Utils.getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i("Cytatro_Log", TAG + "App version changed.");
            // The new version is stored only after re-registering succeeds, so a failed
            // registration is retried on the next call.
            return null;
        }
        return registrationId;
    }


    /**
     * Registers the application with GCM servers asynchronously.
     * <p/>
     * Stores the registration ID through the DataManager.
     */
    private void registerDevice() {
        gcm = GoogleCloudMessaging.getInstance(mContext);

        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                try {
                    // gcm is set on the calling thread before the task starts; this covers it
                    // being null when the background thread runs.
                    if (gcm == null) {
                        gcm = GoogleCloudMessaging.getInstance(mContext);
                    }
                    // register blocks on the network, hence doInBackground. On IOException nothing
                    // is stored and null is returned, so the backend step is skipped.
                    regid = gcm.register(SENDER_ID);
                    DataManager.getInstance(mContext).setGCMRegId(regid);
                    DataManager.getInstance(mContext).setAppVersion(Utils.getAppVersion(mContext));
                    return regid;
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                Log.d("Cytatro_Log", TAG + "GCM DONE - RegID: " + result);
                if (result != null) {
                    sendRegistrationIdToBackend();
                }
            }

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void ExecuteOnExecutorWithValidation() {
                // Up to HONEYCOMB_MR1 plain execute() is used. Newer devices go to the shared
                // thread pool explicitly, so this task does not wait behind other AsyncTasks on
                // the default serial executor.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1) {
                    execute();
                } else {
                    executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }

        }.ExecuteOnExecutorWithValidation();
    }

    /**
     * Sends the registration ID to cytatro API
     */
    public void sendRegistrationIdToBackend() {
        // The backend is contacted only when the stored notification status equals 1; any other
        // value skips it without logging. The ID is not passed here, only the context and true.
        if (DataManager.getInstance(mContext).getNotificationStatus() == 1) {
            RegisterGCMManager rg = new RegisterGCMManager(mContext, true);
            rg.executeAPIRequest();
        }
    }


}
