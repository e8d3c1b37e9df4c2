package com.belrorix.camerakit.internal

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session's business pipeline: a daily session metric goes into the business queue in its envelope and reads back. */
@RunWith(RobolectricTestRunner::class)
class BusinessMetricPipelineTest {

    @Test
    fun dailySessionCountIsQueuedInItsEnvelopeAndReadsBack() {
        val queued = mutableListOf<Any>()
        val pipeline = PipelineFactory(
            ValueProvider2 { "session-1" },
            ValueProvider2 { UserAgent(LibraryInfo(), ApplicationInfo2("app-1", "token", false, false)) },
            ValueProvider2 { Observable4.just("vendor-1") },
            ValueProvider2 { ValueConsumer { queued.add(it) } },
            ValueProvider2 { ValueProvider3 { NetworkTransport.WIFI } },
            ValueProvider2 { ValueProvider3 { "ranking-1" } },
            ValueProvider2 { CompositeDisposable() },
        ).get() as ValueConsumer

        for (count in longArrayOf(1L, 12L)) {
            queued.clear()
            pipeline.accept(Session(15, 12, 2026, count, 1_000L, true))
            val bytes = ByteArrayOutputStream().also { SharedFunctions.MAP_TO_CONSTANT.serialize(queued.single(), it) }.toByteArray()
            val read = SharedFunctions.MAP_TO_CONSTANT.deserialize(bytes) as DecodedBusinessMetric
            assertTrue(read.envelope.getEvent().hasSessionEvent())
            val session = read.metric as Session
            // Counts of 10 and more share one bucket.
            assertEquals(minOf(count, 10L), session.dailySessionCount)
            assertEquals(listOf(15, 12, 2026), listOf(session.day, session.month, session.year))
            assertTrue(session.isFirstWithinMonth)
        }
    }
}
