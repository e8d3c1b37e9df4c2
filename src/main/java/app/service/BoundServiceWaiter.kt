/*
 * Bridges a service binding to a blocking wait: a caller awaits the one-count latch, then reads
 * the binder that the connection stored.
 */
package app.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

class BoundServiceWaiter : ServiceConnection {

    @JvmField
    val latch: CountDownLatch = CountDownLatch(1)

    @JvmField
    var binder: IBinder? = null

    override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
        this.binder = binder
        latch.countDown()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // no-op
    }

    /**
     * This also releases the latch, leaving binder null, so a waiter is not left blocked when the
     * binding returns nothing.
     */
    override fun onNullBinding(componentName: ComponentName) {
        latch.countDown()
    }

}
