package com.ibm.mce.sdk.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.util.Logger;

/**
 * This class receives the message from Google Cloud Messaging (GCM).
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
  public static final String COPYRIGHT = ""
      + "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n"
      + "\u05b2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private static final String TAG = "GcmBroadcastReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null) {
      return;
    }

    String incomingId = null;
    if (intent.getExtras() != null) {
      incomingId = intent.getExtras().getString("from");
    }

    // Only process messages that came from the registered sender id; otherwise ignore them.
    if (incomingId != null) {
      String registeredId = MceSdk.getRegistrationClient().getSenderId(context);
      if (registeredId == null || !registeredId.contains(incomingId)) {
        Logger.d(TAG, "Ignoring notification from " + incomingId + " - not in " + registeredId);
        return;
      }
    }

    // Aborts a broadcast intent.
    abortBroadcast();

    // Starts a wakeful intent service (GcmIntentService) to handle the message.
    try {
      startWakefulService(
      context,
      (intent.setComponent(new ComponentName(context.getPackageName(), GcmIntentService.class
          .getName()))));
      setResultCode(Activity.RESULT_OK);
    } catch (Throwable t) {
      Logger.e(TAG, "Unexpected Error", t);
    }
  }

}
