/*
 * Checks that Triple, built on a CompositeMediaSource, relays a child's load callbacks to the
 * listeners on the source's dispatcher, after mapping each PeriodId through resolvePeriodId.
 */
package com.belrorix.camerakit.internal

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TripleMediaEventsTest {

    /**
     * Records each callback as its kind, window index and period uid, so order and mapping compare
     * as plain strings.
     */
    private class Recorder : MediaLoadListener {
        val events = mutableListOf<String>()

        override fun onLoadStarted(windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData) {
            events += "started $windowIndex ${periodId?.periodUid}"
        }

        override fun onLoadCompleted(windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData) {
            events += "completed $windowIndex ${periodId?.periodUid}"
        }

        override fun onLoadCanceled(windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData) {
            events += "canceled $windowIndex ${periodId?.periodUid}"
        }

        override fun onLoadError(
            windowIndex: Int, periodId: PeriodId?, info: LoadInfo, data: LoadData, error: IOException, wasCanceled: Boolean
        ) {
            events += "error $windowIndex ${periodId?.periodUid}"
        }
    }

    @Test
    fun childLoadEventsReachTheSourceListenersUnderTheResolvedPeriod() {
        val source = object : CompositeMediaSource() {
            // Known uids gain the outer- prefix; the uid gone maps to null.
            override fun resolvePeriodId(periodId: PeriodId): PeriodId? =
                if (periodId.periodUid == "gone") null else PeriodId("outer-" + periodId.periodUid)
        }
        val recorder = Recorder()
        source.dispatcher.listeners.add(recorder)
        val forwarder = Triple(source)
        val data = LoadData(1, null, 0L, 10L)

        forwarder.onLoadStarted(2, PeriodId("a"), LoadInfo(), data)
        forwarder.onLoadCompleted(2, PeriodId("a"), LoadInfo(), data)
        // A null PeriodId still yields an event with a null period, and window indexes are kept as
        // given.
        forwarder.onLoadCanceled(0, null, LoadInfo(), data)
        // A period the source no longer knows is not reported.
        forwarder.onLoadError(1, PeriodId("gone"), LoadInfo(), data, IOException("x"), false)

        // The list must match exactly, so an extra or reordered event fails.
        assertEquals(listOf("started 2 outer-a", "completed 2 outer-a", "canceled 0 null"), recorder.events)
    }
}
