/*
 * Runs one of four background jobs chosen by kind, with five untyped fields whose meaning depends
 * on that kind and is recovered by casts in run. Kind 0 wraps a request's surface texture in a
 * GL-backed output and registers it in the processor's output map. Kind 1 removes and closes that
 * output, then counts down a latch. Kind 2 captures a view hierarchy into an atomic reference. Any
 * other kind downloads a JSON document, stores one string from it and then wakes a waiter through
 * a lock condition. Each field must hold the type its kind casts to, or run throws
 * ClassCastException.
 */
package com.belrorix.camerakit.internal

import android.util.Log
import android.view.Surface
import android.view.View
import com.belrorix.camerakit.ImageProcessor.ProcessorException
import charset.DefaultCharsets
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.internal.viewhierarchy.ViewHierarchyExporter
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import openid.OpenIdKeyFetcher
import org.json.JSONObject
import processing.ProcessingOption
import textio.ReaderUtils

@Suppress("UNCHECKED_CAST")
class BackgroundTask : Runnable {
    /**
     * Selects the branch of run; the first constructor fixes it at 1, and the second takes it as
     * its last argument.
     */
    @JvmField val kind: Int
    @JvmField val owner: Any?
    @JvmField val key: Any?
    @JvmField val state: Any?
    @JvmField val source: Any?
    @JvmField val options: Any?

    constructor(
        owner: LensCoreImageProcessor,
        key: Pair2,
        latch: CountDownLatch,
        source: OutputSpec,
        options: Set<*>
    ) {
        this.kind = 1
        this.owner = owner
        this.key = key
        this.state = latch
        this.source = source
        this.options = options
    }

    /**
     * Assigns the arguments in the order source, state, options, owner, key, so callers must pass
     * them in that order for the kind they choose.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?, o4: Any?, i: Int) {
        this.kind = i
        this.source = o
        this.state = o1
        this.options = o2
        this.owner = o3
        this.key = o4
    }

    override fun run() {
        when (kind) {
            0 -> {
                val request = source as OutputSpec
                val released = state as AtomicBoolean
                val optionSet = options as Set<*>
                val processor = owner as LensCoreImageProcessor
                val outputKey = key as Pair2
                // Created before any check so that every exit path can decide at the end whether
                // this surface still needs releasing.
                val surface = Surface(request.surfaceTexture)
                var output: SurfaceOutput? = null
                // If the processor flag is already set when the job runs, no output is built and
                // the surface is released below.
                if (released.get()) {
                    LogTags.loggers
                    request.toString()
                    Logger2.logDebug("LensCoreImageProcessor")
                } else {
                    LogTags.loggers
                    request.toString()
                    Objects.toString(optionSet)
                    Logger2.logDebug("LensCoreImageProcessor")
                    try {
                        // Construction can throw IllegalArgumentException or ProcessorException;
                        // both are caught and leave output null, so the surface is released below.
                        val newOutput = SurfaceOutput(surface, processor.eglWrapper, processor.glContext)
                        // The flag is checked again after construction, so an output made while
                        // the flag was being set is closed instead of registered.
                        if (released.get()) {
                            request.toString()
                            Logger2.logDebug("LensCoreImageProcessor")
                            newOutput.close()
                        } else if (!surface.isValid) {
                            request.toString()
                            Logger2.logDebug("LensCoreImageProcessor")
                            newOutput.close()
                        } else {
                            // put returns the output previously stored under the same key, which
                            // is then closed, so each key holds at most one registered output.
                            val previous = processor.outputs.put(outputKey, newOutput) as OutputHandle?
                            processor.released.set(true)
                            previous?.close()
                            request.toString()
                            Logger2.logDebug("LensCoreImageProcessor")
                        }
                        // Set even when the new output was just closed, so the release step below
                        // runs only when construction failed or was skipped.
                        output = newOutput
                    } catch (e: IllegalArgumentException) {
                        LogTags.loggers
                        request.toString()
                        e.message
                        Logger2.logError("LensCoreImageProcessor")
                    } catch (e: ProcessorException) {
                        LogTags.loggers
                        request.toString()
                        Logger2.logWarn("LensCoreImageProcessor")
                    }
                }
                // Releases the surface only when no output was built from it and it is still
                // valid; for example, a job that finds the flag set at the start reaches here with
                // output null.
                if (output == null && surface.isValid) {
                    surface.release()
                    surface.toString()
                    request.toString()
                    Logger2.logDebug("LensCoreImageProcessor")
                }
            }
            1 -> {
                val processor = owner as LensCoreImageProcessor
                val outputKey = key as Pair2
                val latch = state as CountDownLatch
                val request = source as OutputSpec
                val optionSet = options as Set<*>
                // Removing rather than reading means a second removal job for the same key finds
                // null and only counts down the latch.
                val previous = processor.outputs.remove(outputKey) as OutputHandle?
                processor.released.set(true)
                if (previous != null) {
                    LogTags.loggers
                    request.toString()
                    Logger2.logDebug("LensCoreImageProcessor")
                    try {
                        for (option in optionSet as Iterable<ProcessingOption>) {
                        }
                    } catch (e: ProcessorException) {
                        LogTags.loggers
                        optionSet.toString()
                        request.toString()
                        Logger2.logWarn("LensCoreImageProcessor")
                    } finally {
                        // In finally so the output is closed even when a ProcessorException is
                        // thrown while walking the options.
                        previous.close()
                    }
                    LogTags.loggers
                    request.toString()
                    Logger2.logDebug("LensCoreImageProcessor")
                }
                // Counted down whether or not an output was registered under the key, so a caller
                // awaiting the latch is released in both cases.
                latch.countDown()
            }
            2 -> {
                val hierarchyRef = source as AtomicReference<ViewHierarchy?>
                val rootView = state as View
                val exporters = options as List<ViewHierarchyExporter>
                val latch = owner as CountDownLatch
                val logger = key as ILogger

                try {
                    // The library's public snapshot builds the single-window hierarchy from the
                    // root view's node and its children.
                    val hierarchy = ViewHierarchyEventProcessor.snapshotViewHierarchy(rootView, exporters)
                    // The hierarchy is stored before the latch is counted down, so a waiter woken
                    // by it reads a filled reference; on a throw the error is only logged and the
                    // latch is not counted down.
                    hierarchyRef.set(hierarchy)
                    latch.countDown()
                } catch (t: Throwable) {
                    logger.log(SentryLevel.ERROR, "Failed to process view hierarchy.", t)
                }
            }
            else -> {
                val openIdKeyUrl = source as URL
                val keyRef = state as Ref.ObjectRef<String?>
                val kid = options as String
                val lock = owner as ReentrantLock
                val condition = key as Condition

                // openConnection does not connect yet; reading inputStream below performs the
                // request, and its failures land in the catch.
                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    try {
                        val `in`: InputStream = connection.inputStream // Stream the response
                        val inputStreamReader = InputStreamReader(`in`, DefaultCharsets.DEFAULT)
                        val bufferedReader = BufferedReader(inputStreamReader, 8192)
                        val result = ReaderUtils.readFully(bufferedReader)
                        connection.inputStream.close()
                        // optString yields an empty string when the JSON has no member named by
                        // kid, so keyRef then holds an empty string; a failure before this line
                        // leaves keyRef unchanged.
                        val apiKey = JSONObject(result).optString(kid)
                        keyRef.element = apiKey
                    } catch (ex: Exception) {
                        Log.d(
                            OpenIdKeyFetcher::class.java.name,
                            ex.message ?: "Error getting public key"
                        )
                    }
                } finally {
                    // Runs after a successful or failed read, so the waiting thread is signalled
                    // either way; signal requires holding the lock, hence the lock and unlock
                    // around it.
                    connection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }
        }
    }
}
