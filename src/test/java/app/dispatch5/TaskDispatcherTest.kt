/*
 * Runs TaskDispatcher kind 21 over a ReplayIntegration whose hub records captured replays. restore
 * lays out a cache folder holding a stored replay ID, that replay's folder with its segment
 * properties and two frame files, and a second replay folder. The tests then check which segment
 * is sent and which folders remain.
 */
package app.dispatch5

import io.sentry.Hint
import io.sentry.IHub
import io.sentry.JsonSerializer
import io.sentry.SentryReplayEvent
import io.sentry.android.replay.ReplayIntegration
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import io.sentry.x5_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy

/** Kind 21: a replay that the last run left on disk is read back and sent, or thrown away. */
@RunWith(RobolectricTestRunner::class)
class TaskDispatcherTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val sent = ArrayList<SentryReplayEvent>()
    /**
     * IHub is built as a dynamic proxy. captureReplay records the event, checks that the hint
     * carries a recording and returns EMPTY_ID, and every other method returns null.
     */
    private val hub = Proxy.newProxyInstance(IHub::class.java.classLoader, arrayOf(IHub::class.java)) { _, method, args ->
        if (method.name == "captureReplay") {
            sent.add(args[0] as SentryReplayEvent)
            assertTrue((args[1] as Hint).replayRecording != null)
            SentryId.EMPTY_ID
        } else null
    } as IHub

    private val replayId = SentryId()

    private fun restore(segment: String): File {
        val options = x5_2()
        options.cacheDirPath = folder.root.path
        options.setSerializer(JsonSerializer(options))
        options.addScopeObserver(PersistingScopeObserver(options))
        // Writes this replay's ID to replay.json in the cache folder through the persisting scope
        // observer.
        PersistingScopeObserver.store(options, replayId.toString(), "replay.json")
        val replayDir = File(folder.root, "replay_$replayId").also { it.mkdirs() }
        File(replayDir, ".ongoing_segment").writeText(segment)
        // The frame files are empty and named by their timestamp in milliseconds, 1000 and 3000.
        File(replayDir, "1000.jpg").writeText("")
        File(replayDir, "3000.jpg").writeText("")
        // A folder for another replay, which the first test expects to be deleted.
        File(folder.root, "replay_old").mkdirs()
        TaskDispatcher(ReplayIntegration(options, hub), 21).run()
        return replayDir
    }

    @Test
    fun storedSessionSegmentIsSentAndOtherReplaysAreCleanedUp() {
        val replayDir = restore(
            "config.height=800\nconfig.width=400\nconfig.frame-rate=2\nconfig.bit-rate=100000\n" +
                "segment.id=3\nsegment.timestamp=1970-01-01T00:00:01.000Z\nreplay.type=SESSION\n"
        )
        val event = sent.single()
        assertEquals(replayId, event.replayId)
        assertEquals(3, event.segmentId)
        assertEquals(SentryReplayEvent.ReplayType.SESSION, event.replayType)
        // Last frame at 3000 ms, start at 1000 ms, plus one frame interval of 500 ms at 2 fps.
        assertEquals(3500L, event.timestamp!!.time)
        assertTrue(replayDir.exists())
        assertFalse(File(folder.root, "replay_old").exists())
    }

    @Test
    fun segmentWithMissingValuesIsDeletedAndNotSent() {
        // This segment lacks the frame rate, bit rate, segment ID and timestamp that the first
        // test gave, so nothing is sent and its folder is removed.
        val replayDir = restore("config.height=800\nconfig.width=400\nreplay.type=SESSION\n")
        assertTrue(sent.isEmpty())
        assertFalse(replayDir.exists())
    }
}
