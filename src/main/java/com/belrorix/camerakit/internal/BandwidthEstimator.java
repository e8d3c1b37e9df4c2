/*
 * Gives a starting bitrate estimate keyed by network type and keeps it tied to network changes.
 * The constructor copies the caller's type-to-estimate map and builds its helpers. Given a
 * Context, it reads the current type from the process-wide NetworkMonitor, seeds bitrateEstimate
 * from it and registers a NetworkChangeListener. Without a Context it uses type 0. Both paths use
 * getDefaultBitrate for the lookup.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimator implements  TransferListener, MarkerInterface2  {

    public static BandwidthEstimator instance;

    public static final RegularImmutableList BITRATE_ESTIMATES_TIER_1 = ImmutableList.of(5400000L, 3300000L, 2000000L, 1300000L, 760000L);

    public static final RegularImmutableList BITRATE_ESTIMATES_TIER_2 = ImmutableList.of(1700000L, 820000L, 450000L, 180000L, 130000L);

    public static final RegularImmutableList BITRATE_ESTIMATES_TIER_3 = ImmutableList.of(2300000L, 1300000L, 1000000L, 820000L, 570000L);

    public static final RegularImmutableList BITRATE_ESTIMATES_TIER_4 = ImmutableList.of(3400000L, 2000000L, 1400000L, 1000000L, 620000L);

    public static final RegularImmutableList BITRATE_ESTIMATES_TIER_5 = ImmutableList.of(7500000L, 5200000L, 3700000L, 1800000L, 1100000L);

    public static final RegularImmutableList BITRATE_ESTIMATES_TIER_6 = ImmutableList.of(3300000L, 1900000L, 1700000L, 1500000L, 1200000L);

    public final boolean resetOnNetworkChange;

    public final MultiModeCodec clock;

    public final ImmutableMap bitrateEstimates;

    public final HintsProcessor slidingPercentile;

    public final WeightedAverage weightedAverage;

    public int networkType;

    public long elapsedTime;

    public long bitrateEstimate;

    public BandwidthEstimator(Context context, HashMap hashMap, int windowSize, MultiModeCodec clock, boolean resetOnNetworkChange) {
        this.bitrateEstimates = ImmutableMap.copyOf(hashMap);
        this.slidingPercentile = new HintsProcessor(1);
        this.weightedAverage = new WeightedAverage(windowSize);
        this.clock = clock;

        this.resetOnNetworkChange = resetOnNetworkChange;
        if (context != null) {

            NetworkMonitor networkMonitor;
            // The NetworkMonitor is created lazily as a singleton, and locking on its class keeps
            // two estimators built on different threads from each creating one.
            synchronized (NetworkMonitor.class) {
                if (NetworkMonitor.instance == null) {
                    NetworkMonitor.instance = new NetworkMonitor(context);
                }
                networkMonitor = NetworkMonitor.instance;
            }
            // networkType must be set before the lookup below, which reads it.
            this.networkType = networkMonitor.getNetworkType();

            this.bitrateEstimate = getDefaultBitrate(this.networkType);

            NetworkChangeListener ne2 = new NetworkChangeListener( this);

            // Drop listeners that were garbage collected before registering this one.
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) networkMonitor.listeners;
            // Removing entries inside this loop is allowed because a CopyOnWriteArrayList iterator
            // walks a snapshot, so a removal never disturbs the iteration.
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference.get() == null) {
                    listeners.remove(reference);
                }
            }
            // The listener is added only as a WeakReference, so this entry does not keep it
            // reachable. Entries the collector has cleared are pruned by the loop above on a later
            // registration.
            listeners.add(new WeakReference(ne2));
            ((Handler) networkMonitor.handler).post(new MonitorTask(0, networkMonitor, ne2));

        } else {
            this.networkType = 0;

            this.bitrateEstimate = getDefaultBitrate(this.networkType);
        }
    }

    /**
     * Looks up the estimate for network type i, falls back to the entry for type 0, and returns
     * 1,000,000 when neither exists. A map holding only 0→2,000,000 gives 2,000,000 for type 4,
     * and an empty map gives 1,000,000.
     */
    public final long getDefaultBitrate(int i) {
        Long l = (Long)this.bitrateEstimates.get(i);
        if (l == null) {
            l = (Long)this.bitrateEstimates.get(0);
        }
        return l == null ? 1_000_000 : l;
    }
}
