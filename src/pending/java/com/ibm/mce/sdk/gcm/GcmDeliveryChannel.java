/*
 * Binds the delivery-channel contract to GCM. It names the channel type "GCM", reads the app key
 * and project number from MceProperties, and stores the app key and sender id through the
 * registration client. initializeChannel needs GCM enabled and both values present, and
 * handleUpdatedConfig then keeps the stored sender id in step with later configuration.
 * Registration and the current registration id come from Gcm, while isReRegigistrationNeeded
 * compares that id with the one the registration client has stored.
 */
package com.ibm.mce.sdk.gcm;

import android.content.Context;

import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.util.MceProperties;

/**
 * Implementation of GCM delivery channel
 *
 */
public class GcmDeliveryChannel extends DeliveryChannelImpl {
  public static final String COPYRIGHT = ""
      + "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n"
      + "\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\n"
      + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
      + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  private static final String TAG = "GcmDeliveryChannel";

  /*
   * (non-Javadoc)
   *
   * @see com.ibm.mce.sdk.registration.DeliveryChannelImpl#getChannelType()
   */
  @Override
  public String getChannelType() {
    return "GCM";
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ibm.mce.sdk.registration.DeliveryChannelImpl#getRegistrationIdInternal(android.content
   * .Context)
   */
  @Override
  public String getRegistrationIdInternal(Context context) {
    return Gcm.getRegistrationId(context);
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ibm.mce.sdk.registration.DeliveryChannelImpl#handleUpdatedConfig(com.ibm.mce.sdk.util.
   * MceProperties, android.content.Context)
   */
  @Override
  public boolean handleUpdatedConfig(MceProperties configuredProps, Context context) {
    // The cast assumes the SDK's registration client is a RegistrationClientImpl; any other
    // implementation makes this throw ClassCastException.
    final RegistrationClientImpl client = (RegistrationClientImpl) MceSdk.getRegistrationClient();
    String senderIdOfGcmRegistration = client.getSenderId(context);
    String currentSenderId = configuredProps.getGcmProjectNum();
    // Returns true whenever the stored and configured sender ids differ, after storing the
    // configured one. Stored "123" with configured "456" stores "456", stored "123" with
    // configured null stores null, and stored null with configured "456" stores "456". Equal
    // values, including both null, return false and store nothing.
    if (senderIdOfGcmRegistration != null) {
      if (!senderIdOfGcmRegistration.equals(currentSenderId)) {
        // the stored sender id and the configured one do not match
        client.setSenderId(context, currentSenderId);
        return true;
      }
    } else {
      if (currentSenderId != null) {
        // no sender id is stored yet, but one is configured
        client.setSenderId(context, currentSenderId);
        return true;
      }
    }
    return false;
  }

  /*
   * (non-Javadoc)
   *
   * @see com.ibm.mce.sdk.registration.DeliveryChannelImpl#getAppKey(com.ibm.mce.sdk.util.MceProperties
   * )
   */
  @Override
  public String getAppKey(MceProperties mceProperties) {
    return mceProperties.getGcmAppKey();
  }

  /*
   * (non-Javadoc)
   *
   * @see
   * com.ibm.mce.sdk.registration.DeliveryChannelImpl#initializeChannel(android.content.Context,
   * com.ibm.mce.sdk.util.MceProperties)
   */
  @Override
  public void initializeChannel(Context context, MceProperties mceProperties) {
    final RegistrationClientImpl client = (RegistrationClientImpl) MceSdk.getRegistrationClient();
    // A disabled channel returns before the key check, so a missing app key or project number only
    // throws when GCM is enabled.
    if (!mceProperties.isEnableGcm()) {
      Logger.d(TAG, "GCM not enabled. Quiting.");
      return;
    } else if ((mceProperties.getGcmAppKey() == null) || (mceProperties.getGcmProjectNum() == null)) {
      Logger.e(TAG, "GCM app key or project number is not available");
      throw new IllegalArgumentException(
          "Init Process: Couldn't determine GCM AppKey or GCM ProjectNum. Verify that you have a"
              + " correct MceConfig.json");
    }

    // Register sdkVer.
    client.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());

    // GCM works only on Froyo and later
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) {
      Logger.w(TAG, "Android version" + android.os.Build.VERSION.SDK_INT + " is not supported.");
    } else {
      // The SDK version is stored on every Android level, but the app key and sender id are only
      // stored from Froyo on.
      client.setAppKey(context, mceProperties.getGcmAppKey());
      client.setSenderId(context, mceProperties.getGcmProjectNum());
      Logger.d(TAG, "Initialized GCM properties");
    }

  }

  /*
   * (non-Javadoc)
   *
   * @see com.ibm.mce.sdk.registration.DeliveryChannelImpl#isEnabledInMCEProperties(com.ibm.mce.sdk.
   * util.MceProperties)
   */
  @Override
  public boolean isEnabledInMCEProperties(MceProperties props) {
    return props.isEnableGcm();
  }

  /**
   * Check if re-registration is required.
   * 
   * @param context The Android context
   * @return true if re-registration is required.
   */
  @Override
  public boolean isReRegigistrationNeeded(Context context) {
    final RegistrationClientImpl client = (RegistrationClientImpl) MceSdk.getRegistrationClient();
    String registrationId = Gcm.getRegistrationId(context);

    // Re-registration is needed only when Gcm reports no id (null or empty) while the registration
    // client still holds a stored one; a non-empty Gcm id always yields false.
    if (registrationId == null || registrationId.length() == 0) {
      return ((client.getStoredRegistrationId(context) != null) ? true : false);
    } else {
      return false;
    }
  }

  @Override
  public boolean reRegister(Context context) {
    Logger.d(TAG, "Re-registering GCM");
    // Both paths pass the application context to Gcm.register, so reRegister and register do the
    // same work.
    return register(context.getApplicationContext());
  }

  @Override
  public boolean register(Context context) {
    Logger.d(TAG, "Registering GCM");
    return Gcm.register(context.getApplicationContext());
  }

}
