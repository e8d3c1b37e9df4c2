/*
 * Holds settings in loosely typed fields that the two constructors fill with different things. One
 * takes an Android Context, an optional params object and a start time, copying values from params
 * when present. The other stores a state transition task, two executors and a timer, and starts
 * the timer.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.BaseBundle;

import checks.NullChecks;

import java.util.concurrent.ScheduledExecutorService;

public final class MeasurementSettings {
  public final Object appContext;
  public final Object startTime;
  public Object sourceConfig;
  public Object defaults;
  public long expirationMillis;
  public boolean dataCollectionEnabled;
  public Comparable version;

  public MeasurementSettings(Context context, com.google.android.gms.internal.measurement.t0_2 params, Long l) {
    // Stays true unless a non-null params supplies another value.
    this.dataCollectionEnabled = true;
    NullChecks.checkNotNull(context);
    // The application context is kept, not the context passed in.
    Context applicationContext = context.getApplicationContext();
    NullChecks.checkNotNull(applicationContext);
    this.appContext = applicationContext;
    this.startTime = l;
    if (params != null) {
      this.sourceConfig = params;
      this.dataCollectionEnabled = params.c;
      this.expirationMillis = params.b;
      this.version = params.e;
      BaseBundle bundle = params.d;
      if (bundle != null) {
        // Stored as a boxed Boolean; a bundle without the key gives true. defaults stays null when
        // params or its bundle is null.
        this.defaults = bundle.getBoolean("dataCollectionDefaultEnabled", true);
      }
    }
  }

  public MeasurementSettings(
          StateTransitionTask stateTransitionTask,
          SerializingExecutor serializingExecutor,
          ScheduledExecutorService scheduledExecutorService,
          ElapsedTimer elapsedTimer
  ) {
    // Here the fields hold the task, executor, scheduler and timer despite their names.
    this.sourceConfig = stateTransitionTask;
    this.defaults = serializingExecutor;
    this.appContext = scheduledExecutorService;
    this.startTime = elapsedTimer;
    elapsedTimer.start();
  }
}
