/*
 * Runs a started service that rechecks every 60 seconds that beacon scanning and location updates
 * are running. startVerifier creates the shared static Handler once and starts the service.
 * onStartCommand then begins a Runnable on that Handler that reschedules itself after each pass.
 * onDestroy drops the pending callbacks and nulls the Handler, so a later startVerifier can start
 * the cycle again.
 */
package com.ibm.mce.sdk.beacons;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.location.LocationRetrieveService;

public class BeaconsVerifier extends Service{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
            + "5725E28, 5725S01, 5725I03\n" + "\u05b2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * 60 * 1000 ms, so one check per minute.
     */
    private static final long INTERVAL_FOR_VERIFICATION = 60 * 1000;
    /**
     * Shared across calls, and also used as the "already started" marker that startVerifier tests.
     */
    private static Handler handler;


    private void runNext(final Context context){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The scanner is turned back on only when it is off and at least one tracked
                // beacon id exists.
                if(!IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(getApplicationContext());
                    if (state.getTrackedBeaconsIds() != null && !state.getTrackedBeaconsIds().isEmpty()) {
                        IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
                        MceBluetoothScanner.startBluetoothScanner(context);
                    }
                }
                if(LocationPreferences.isEnableLocations(context)) {
                    try {
                        // Exceptions are swallowed so a failing start does not stop the recurring
                        // check.
                        LocationRetrieveService.startLocationUpdates(context);
                    }catch(Exception e){
                        // nothing to do here
                    }
                }
                // Each pass queues the next one; the cycle ends only when onDestroy removes the
                // callbacks.
                runNext(context);
            }
        }, INTERVAL_FOR_VERIFICATION);
    }

    public static void startVerifier(Context context){
        if(handler == null){
            // Handler() binds to the calling thread's Looper, so startVerifier must be called on a
            // thread that has one.
            handler = new Handler();
            Intent i = new Intent();
            i.setClass(context, BeaconsVerifier.class);
            context.startService(i);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Used only in case of bound services.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        runNext(getApplicationContext());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending Runnable and message, which ends the
            // self-rescheduling loop.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }
}
