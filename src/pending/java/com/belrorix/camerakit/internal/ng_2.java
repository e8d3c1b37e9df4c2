/*
 * Owns one media period taken from a media source list entry, plus the sample stream bound to it
 * for each renderer. The constructor finds the owning holder by the period uid, enables its child
 * source, then creates and registers the period. a() applies a new track selection to the period
 * and checks the resulting streams against it. c() releases the period, disables holders that have
 * no active periods left, and fully releases a holder's child source once e is set and the holder
 * is empty.
 */
package com.belrorix.camerakit.internal;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;

public final class ng_2 {
    public boolean d;
    /**
     * True after a() when a renderer of a type other than -2 holds a stream.
     */
    public boolean e;
    public boolean g;
    public ng_2 l;
    public final yj0[] i;
    public long o;
    public final cl_2 j;
    public final br.h_2 k;
    public final Object b;
    public ls_2 f;
    public es_2 m;
    public w91 n;
    /**
     * One sample stream per renderer, filled by a(), and null where the renderer gets none.
     */
    public final a50[] c;
    /**
     * Per renderer, true when a() found its selection unchanged from the previous result. These
     * flags go to the period's i() along with the streams.
     */
    public final boolean[] h;
    /**
     * The created period, or a vp2 wrapping it when an end position is set; c() unwraps it.
     */
    public final Object a;

    public ng_2(yj0[] renderers, long rendererPositionOffsetUs, cl_2 trackSelector, hs_2 allocator, br.h_2 mediaSourceList, ls_2 info, w91 trackSelectorResult) {
        this.i = renderers;
        this.o = rendererPositionOffsetUs;
        this.j = trackSelector;
        this.k = mediaSourceList;
        op1 periodId = info.a;
        this.b = periodId.a;
        this.f = info;
        this.m = es_2.d;
        this.n = trackSelectorResult;
        this.c = new a50[renderers.length];
        this.h = new boolean[renderers.length];
        long startPositionUs = info.b;
        long endPositionUs = info.d;
        mediaSourceList.getClass();
        // The period uid must be a Pair whose first element keys the holder in mediaSourceList.d.
        // A missing holder fails with NullPointerException at getClass.
        Pair uid = (Pair) this.b;
        Object holderUid = uid.first;
        op1 childPeriodId = periodId.b(uid.second);
        ma_2 holder = (ma_2) ((HashMap) mediaSourceList.d).get(holderUid);
        holder.getClass();
        HashSet enabledHolders = (HashSet) mediaSourceList.i;
        enabledHolders.add(holder);
        HashMap childSources = (HashMap) mediaSourceList.h;
        e4_2 childSource = (e4_2) childSources.get(holder);
        // If the holder has a child source, it is enabled before a period is created on it.
        if (childSource != null) {
            childSource.a.i(childSource.b);
        }
        holder.c.add(childPeriodId);
        x41 period = holder.a.a(childPeriodId, allocator, startPositionUs);
        ((IdentityHashMap) mediaSourceList.c).put(period, holder);
        // disable holders that no longer have active periods
        Iterator iterator = enabledHolders.iterator();
        while (iterator.hasNext()) {
            ma_2 enabledHolder = (ma_2) iterator.next();
            if (enabledHolder.c.isEmpty()) {
                e4_2 unusedSource = (e4_2) childSources.get(enabledHolder);
                if (unusedSource != null) {
                    unusedSource.a.d(unusedSource.b);
                }
                iterator.remove();
            }
        }
        // -9223372036854775807L marks an unset end position; otherwise the period is wrapped
        this.a = endPositionUs != -9223372036854775807L ? new vp2(period, endPositionUs) : period;
    }

    public final long a(w91 trackSelectorResult, long positionUs, boolean forceRecreateStreams, boolean[] streamResetFlags) {
        // Renderer i is marked unchanged only when streams are not forced and both b[i] and c[i]
        // match the previous result according to r90.i. With no previous result every flag is
        // false. The count trackSelectorResult.a must not exceed the number of renderers.
        for (int i = 0; i < trackSelectorResult.a; i++) {
            boolean unchanged = false;
            if (!forceRecreateStreams) {
                w91 previous = this.n;
                if (previous != null && r90.i(trackSelectorResult.b[i], previous.b[i]) && r90.i(trackSelectorResult.c[i], previous.c[i])) {
                    unchanged = true;
                }
            }
            this.h[i] = unchanged;
        }
        yj0[] renderers = this.i;
        a50[] sampleStreams = this.c;
        // renderers of type -2 take no sample stream from the period
        for (int i = 0; i < renderers.length; i++) {
            if (renderers[i].a == -2) {
                sampleStreams[i] = null;
            }
        }
        b();
        this.n = trackSelectorResult;
        if (this.l == null) {
            for (int i = 0; i < this.n.a; i++) {
                this.n.a(i);
                sr0 selection = this.n.c[i];
            }
        }
        sr0[] selections = trackSelectorResult.c;
        // The period's i() receives the selections, the unchanged flags, the stream array, the
        // reset flags and the position, and a() returns the position it gives back.
        long result = ((ca_2) this.a).i(selections, this.h, sampleStreams, streamResetFlags, positionUs);
        for (int i = 0; i < renderers.length; i++) {
            // Enabled type -2 renderers get a new mi_2(24) after the period call, so they never
            // hold a period stream.
            if (renderers[i].a == -2 && this.n.a(i)) {
                sampleStreams[i] = new mi_2(24);
            }
        }
        this.e = false;
        // Requires a stream exactly where the result enables a renderer. A stream on a disabled
        // renderer, or a selection without a stream, throws IllegalStateException.
        for (int i = 0; i < sampleStreams.length; i++) {
            if (sampleStreams[i] != null) {
                if (trackSelectorResult.a(i)) {
                    if (renderers[i].a != -2) {
                        this.e = true;
                    }
                } else {
                    throw new IllegalStateException();
                }
            } else if (selections[i] != null) {
                throw new IllegalStateException();
            }
        }
        return result;
    }

    public final void b() {
        if (this.l == null) {
            for (int i = 0; i < this.n.a; i++) {
                this.n.a(i);
                sr0 selection = this.n.c[i];
            }
        }
    }

    public final void c() {
        b();
        Object mediaPeriod = this.a;
        br.h_2 mediaSourceList = this.k;
        try {
            // A vp2 wrapper is unwrapped so that the holder is found and released through the
            // inner period. Otherwise both branches take the same steps.
            if (mediaPeriod instanceof vp2) {
                x41 period = ((vp2) mediaPeriod).a;
                IdentityHashMap holdersByPeriod = (IdentityHashMap) mediaSourceList.c;
                HashMap childSources = (HashMap) mediaSourceList.h;
                HashSet enabledHolders = (HashSet) mediaSourceList.i;
                // The period must still be registered. A second release finds no holder and fails
                // at getClass, and the catch below logs that failure.
                ma_2 holder = (ma_2) holdersByPeriod.remove(period);
                holder.getClass();
                ArrayList activePeriodIds = holder.c;
                holder.a.c(period);
                activePeriodIds.remove(period.a);
                // Idle enabled holders are disabled only while other periods remain registered.
                if (!((IdentityHashMap) mediaSourceList.c).isEmpty()) {
                    Iterator iterator = enabledHolders.iterator();
                    while (iterator.hasNext()) {
                        ma_2 enabledHolder = (ma_2) iterator.next();
                        if (enabledHolder.c.isEmpty()) {
                            e4_2 unusedSource = (e4_2) childSources.get(enabledHolder);
                            if (unusedSource != null) {
                                unusedSource.a.d(unusedSource.b);
                            }
                            iterator.remove();
                        }
                    }
                }
                // A holder with e set and no active periods has its child source removed and
                // released, and it leaves the enabled set.
                if (holder.e && activePeriodIds.isEmpty()) {
                    e4_2 childSource = (e4_2) childSources.remove(holder);
                    childSource.getClass();
                    o3_2 caller = childSource.c;
                    we_2 source = childSource.a;
                    source.k(childSource.b);
                    source.g(caller);
                    source.f(caller);
                    enabledHolders.remove(holder);
                }
            } else {
                IdentityHashMap holdersByPeriod = (IdentityHashMap) mediaSourceList.c;
                HashMap childSources = (HashMap) mediaSourceList.h;
                HashSet enabledHolders = (HashSet) mediaSourceList.i;
                ma_2 holder = (ma_2) holdersByPeriod.remove(mediaPeriod);
                holder.getClass();
                ArrayList activePeriodIds = holder.c;
                holder.a.c((ca_2) mediaPeriod);
                activePeriodIds.remove(((x41) mediaPeriod).a);
                if (!((IdentityHashMap) mediaSourceList.c).isEmpty()) {
                    Iterator iterator = enabledHolders.iterator();
                    while (iterator.hasNext()) {
                        ma_2 enabledHolder = (ma_2) iterator.next();
                        if (enabledHolder.c.isEmpty()) {
                            e4_2 unusedSource = (e4_2) childSources.get(enabledHolder);
                            if (unusedSource != null) {
                                unusedSource.a.d(unusedSource.b);
                            }
                            iterator.remove();
                        }
                    }
                }
                if (holder.e && activePeriodIds.isEmpty()) {
                    e4_2 childSource = (e4_2) childSources.remove(holder);
                    childSource.getClass();
                    o3_2 caller = childSource.c;
                    we_2 source = childSource.a;
                    source.k(childSource.b);
                    source.g(caller);
                    source.f(caller);
                    enabledHolders.remove(holder);
                }
            }
        } catch (RuntimeException exception) {
            Log.e("MediaPeriodHolder", d01.j("Period release failed.", exception));
        }
    }
}
