/*
 * When the billing service binds, this connection turns the binder into the service interface. It
 * calls asInterface reflectively on the IInAppBillingService stub class and stores the result in
 * BillingState.billingService.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.sdk.AppContextProvider

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        BillingState.billingService = BillingReflection.invokeMethod(
                AppContextProvider.get(),
                "com.android.vending.billing.IInAppBillingService\$Stub",
                "asInterface",
                null,
                iBinder)
    }

    /**
     * A disconnect leaves BillingState.billingService as it was.
     */
    override fun onServiceDisconnected(componentName: ComponentName) {
    }
}
