/*
 * Connects Amazon Device Messaging to the SDK's delivery-channel framework. Initialization returns
 * early when ADM is disabled and throws when the ADM app key is missing. Otherwise it stores that
 * key on the shared registration client. Registration only starts ADM's asynchronous register
 * call. The registration id is read back from the value stored on the registration client, not
 * from ADM itself.
 */
package com.ibm.mce.sdk.adm;

import android.content.Context;

import com.amazon.device.messaging.ADM;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.util.MceProperties;

public class AdmDeliveryChannel extends DeliveryChannelImpl {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n"; 

	private static final String TAG = "AdmDeliveryChannel";
	
	@Override
	public String getAppKey(MceProperties mceProperties) {
		return mceProperties.getAdmAppKey();
	}

	@Override
	public String getChannelType() {
		return "ADM";
	}

	@Override
	public String getRegistrationIdInternal(Context context) {
		// The cast requires the SDK's registration client to be a RegistrationClientImpl; any
		// other type throws ClassCastException.
		RegistrationClientImpl registrationClient = (RegistrationClientImpl)MceSdk.getRegistrationClient();
		return registrationClient.getStoredRegistrationId(context);
	}

	@Override
	public boolean handleUpdatedConfig(MceProperties mceProperties, Context context) {
		// Nothing
		return false;
	}

	@Override
	public void initializeChannel(Context context, MceProperties mceProperties) {
		RegistrationClientImpl registrationClient = (RegistrationClientImpl)MceSdk.getRegistrationClient();
		
		// When ADM is disabled, the method returns before the app key is checked or stored.
		if (!mceProperties.isEnableAdm()) {
			Logger.i(TAG, "ADM is not enabled");
		    return;
        }
		// ADM enabled with no app key counts as a configuration error, so the method throws
		// instead of continuing unregistered.
		if (mceProperties.getAdmAppKey() == null) {
			Logger.e(TAG, "ADM app key is not available");
            throw new IllegalArgumentException("Configuration file doesn't contain ADM AppKey. If you don't want to support ADM update MceConfig.json");
        }
		
		MceSdk.getSdkVerNumber();
		registrationClient.setAppKey(context, mceProperties.getAdmAppKey());

		Logger.d(TAG, "Initialized ADM properties");
	}

	@Override
	public boolean isEnabledInMCEProperties(MceProperties mceProperties) {
		return mceProperties.isEnableAdm();
	}
	
	@Override
	public boolean isReRegigistrationNeeded(Context context) {
		return false;
	}
 
	@Override
	public boolean reRegister(Context context) {
		return this.register(context);
	}

	@Override
	public boolean register(Context context) {
		Logger.d(TAG, "Registering ADM");
		// startRegister only begins registration, and the id arrives later, so this method returns
		// false.
		ADM adm = new ADM(context);
        adm.startRegister();
        return false;
	}
}
