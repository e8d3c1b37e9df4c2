/*
 * Runs one of twenty-nine deferred actions when executed, each chosen by the integer kind and each
 * working on the two stored objects, which it casts back to the types that action expects. The
 * actions range over coupon list animation, a runnable queue, back-press and lifecycle wiring,
 * button tracking, returning a barcode scan result, camera teardown, movie model mapping, job
 * completion, listener fan-out, and several Sentry tasks such as Spotlight upload, ANR watchdog
 * start, device storage, native breadcrumbs and replay masking. The object keeps no shared state
 * apart from the integration field, which only the kind 18 branch reads. A kind and its two values
 * must be paired at construction, because run casts without checking first.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.os.StatFs
import android.view.Choreographer
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.DispatchLambda

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.measurement.h4_2
import com.google.zxing.ResultMetadataType
import com.journeyapps.barcodescanner.CaptureActivity
import com.teldarex.trinum.trinumdal.models.MovieModel

import dc.EventTracker
import dc.EventTrackerState

import e0.c1_2
import e0.m0_2
import e0.p0_2

import app.cinema.model.MovieAttributeViewModel
import app.cinema.model.MovieColors
import app.cinema.model.MovieDetails
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.MovieVersionAttribute
import app.cinema.model.MovieViewModel
import app.cinema.model.SessionGroup
import app.cinema.model.ShowTypeItem

import io.sentry.SpotlightIntegration
import io.sentry.android.core.ActivityLifecycleIntegration
import io.sentry.android.core.AnrIntegration
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.d0_2
import io.sentry.ISpan
import io.sentry.android.core.k0_2
import io.sentry.android.core.r0
import io.sentry.SentryLevel
import io.sentry.Breadcrumb
import io.sentry.DateUtils
import io.sentry.IHub
import io.sentry.ISentryExecutorService
import io.sentry.SpanContext
import io.sentry.instrumentation.file.SentryFileOutputStream
import io.sentry.ndk.NativeScope
import io.sentry.ILogger
import io.sentry.x5_2
import io.sentry.HubAdapter
import io.sentry.SentryEnvelope
import io.sentry.util.Platform
import io.sentry.protocol.Device

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.GZIPOutputStream

import k0.b1_2

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

import app.models.AppTheme

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the objects held in [first] and [second].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /** The integration whose first-frame step kind 18 runs; set only by the kind 18 constructor. */
    private var integration: ActivityLifecycleIntegration? = null

    /**
     * The integration is kept beside the two values, under kind 18.
     */
    constructor(integration: ActivityLifecycleIntegration?, first: ISpan?, second: ISpan?) :
            this(18, first, second) {
        this.integration = integration
    }

    /**
     * Builds a kind 26 runnable whose first value is the screenshot strategy and whose second is
     * the view node, the two objects that branch 26 casts back.
     */
    constructor(
        strategy: io.sentry.android.replay.screenshot.g_2?,
        node: io.sentry.android.replay.viewhierarchy.f_2?,
        view: View?
    ) : this(26, strategy, node)

    /**
     * Each branch casts first and second to the types it expects, so a kind built with mismatched
     * values fails with ClassCastException (or NullPointerException for a non-null cast) only when
     * run is called, not at construction.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 needs a CouponsFragment and a list that may be null; if the fragment has
                // no binding yet, or the recycler has no item animator, nothing happens.
                val fragment = first as CouponsFragment
                val items = second as List<*>?
                val binding = fragment.couponsBinding
                if (binding != null) {
                    val itemAnimator = (binding.recyclerCouponsCategories as RecyclerView).itemAnimator
                    if (itemAnimator != null) {
                        // RecyclerView.ItemAnimator.isRunning(listener) calls the listener at once
                        // when no animation is running, or else once all current animations end,
                        // so the items are handled only after the list has settled.
                        itemAnimator.isRunning(ItemsAnimationListener(fragment, items, 0))
                    }
                }
            }
            1 -> {
                val queue = first as androidx.lifecycle.m_2
                val runnable = second as Runnable
                // offer returns false rather than throwing when the queue refuses the runnable;
                // that is turned into an exception here, so a() is reached only after the runnable
                // was accepted.
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.a()
            }
            2 -> {
                val activity = first as ComponentActivity
                val dispatcher = second as OnBackPressedDispatcher?
                activity.lifecycle.addObserver(androidx.lifecycle.w_2(1, dispatcher, activity))
            }
            3 -> {
                val label = first as String
                val buttonText = second as String
                EventTrackerState.registered
                // The button is tracked with the label and text as given and an empty float array
                // as the third argument.
                EventTracker.trackButton(label, buttonText, FloatArray(0))
            }
            4 -> {
                val callback = first as ri.c_2
                val barcodeResult = second as dk.a_2
                val result = barcodeResult.a
                val manager = callback.b as dk.j_2
                val activity: CaptureActivity = manager.a
                var imagePath: String? = null
                // A snapshot image is produced only when manager.d is true; otherwise imagePath
                // stays null and no image path extra is added.
                if (manager.d) {
                    val sourceData = barcodeResult.b
                    val rawData = sourceData.a
                    val rotation = sourceData.c
                    val rect = Rect(0, 0, rawData.b, rawData.c)
                    val image = YuvImage(rawData.a, sourceData.b, rawData.b, rawData.c, null)
                    val jpegStream = ByteArrayOutputStream()
                    // The raw camera frame is first turned into a JPEG at quality 90 over the full
                    // frame rectangle (width rawData.b, height rawData.c), because BitmapFactory
                    // can decode JPEG but not the raw YUV buffer.
                    image.compressToJpeg(rect, 90, jpegStream)
                    val jpegBytes = jpegStream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 decodes at half width and half height, so a 1280 by 720 frame
                    // becomes a 640 by 360 bitmap, a quarter of the pixels.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size, options)
                    // The bitmap is rotated only for a nonzero rotation; for example, 90 turns a
                    // 640 by 360 bitmap into 360 by 640, while 0 keeps the decoded bitmap as it
                    // is.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    try {
                        // createTempFile adds a unique part between the prefix and the .jpg
                        // suffix, so repeated scans do not overwrite each other in the activity's
                        // cache directory.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fileStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream)
                        fileStream.close()
                        imagePath = file.absolutePath
                    } catch (e: IOException) {
                        // On an IOException the failure is only logged and imagePath stays null,
                        // so the result is still returned, just without the image path extra.
                        r0.k("j", "Unable to create temporary file and store bitmap! $e")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", result.text)
                intent.putExtra("SCAN_RESULT_FORMAT", result.barcodeFormat.toString())
                val rawBytes = result.rawBytes
                // The raw bytes extra is added only when the array is present and non-empty; a
                // zero-length array is left out.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.resultMetadata
                if (metadata != null) {
                    val upcEanExtension = ResultMetadataType.UPC_EAN_EXTENSION
                    // The UPC/EAN extension is stored as its string form; the key is checked first
                    // so the non-null assertion on the lookup cannot fail.
                    if (metadata.containsKey(upcEanExtension)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[upcEanExtension]!!.toString())
                    }
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (byteSegments != null) {
                        // Byte segments get numbered keys starting at 0, so a result with two
                        // segments adds SCAN_RESULT_BYTE_SEGMENTS_0 and
                        // SCAN_RESULT_BYTE_SEGMENTS_1 in iteration order.
                        var index = 0
                        for (segment in byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment)
                            index++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // The result intent is set on the activity before manager.a() is called, so
                // everything attached above is already in place when that call runs.
                activity.setResult(-1, intent)
                manager.a()
            }
            5 -> {
                val measurement = first as h4_2
                val listener = second as b1_2
                listener.b(measurement)
            }
            6 -> {
                val owner = first as e0.t_2
                val completer = second as k4.h_2
                val factory: x.n_2 = owner.g
                val repository: c0.a_2 = factory.b
                // All four collections are cleared and the counter g reset to 0 under the lock
                // repository.a, so code that takes the same lock sees either the full old state or
                // the fully emptied one.
                synchronized(repository.a) {
                    repository.c.clear()
                    repository.d.clear()
                    repository.f.clear()
                    repository.e.clear()
                    repository.g = 0
                }
                factory.j.f()
                // The executor step and quit run only when owner.f is non-null; a() is called only
                // when the executor is an e0.n_2.
                if (owner.f != null) {
                    val executor = owner.d
                    if (executor is e0.n_2) {
                        executor.a()
                    }
                    owner.f.quit()
                }
                // completer.a(null) is the last step, after the clearing, factory.j.f() and the
                // quit, so whatever waits on it sees the teardown already done.
                completer.a(null)
            }
            7 -> {
                val owner = first as m0_2
                val listener = second as b1_2
                listener.b(owner)
            }
            8 -> (first as p0_2).g(second as c1_2?)
            9 -> {
                // Kind 9 copies a MovieModel onto a MovieViewModel. The pairing goes by the code,
                // not by matching names: for example popularity goes to votes, position to minAge,
                // score to duration and labelVersion to summary.
                val movie = first as MovieViewModel
                val model = second as MovieModel
                movie.backdropUrl = model.cover
                model.favorited
                movie.available = model.featured
                model.featuredText
                val info = model.info
                if (info != null) {
                    // details is replaced only when the model carries info; with null info the
                    // view model keeps its previous details.
                    val movieInfo = MovieDetails(0)
                    movieInfo.synopsis = info.sinopsis
                    movieInfo.originalTitle = info.originalTitle
                    movieInfo.director = info.director
                    movieInfo.actors = info.cast
                    movieInfo.classification = info.rating
                    movieInfo.releaseDate = info.year
                    movieInfo.duration = info.duration
                    movieInfo.subtitle = info.trailer
                    movieInfo.country = info.country
                    movieInfo.genres = info.genres
                    info.imdbUrl
                    movieInfo.distributor = info.distributor
                    movie.details = movieInfo
                }
                movie.summary = model.labelVersion
                movie.id = model.id
                movie.posterUrl = model.posterBig
                movie.bannerUrl = model.posterFeatured
                model.posterGif
                movie.defaultImageUrl = model.posterMedium
                movie.posterThumbUrl = model.posterSmall
                model.featuredBg
                movie.releaseDate = model.releaseDate
                // A null popularity or position becomes 0, so votes and minAge are never null
                // after this branch.
                movie.votes = model.popularity ?: 0
                movie.minAge = model.position ?: 0
                movie.duration = model.score
                model.seen
                model.spotlight
                movie.title = model.title
                // A null ribbon list is treated as empty, so sessions is always set, possibly to
                // an empty list.
                val ribbons = model.ribbons ?: emptyList()
                // The capacity is the ribbon count when it is a Collection and 10 otherwise; for
                // three ribbons the list starts with room for exactly three.
                val ribbonList = ArrayList<ShowTypeItem>(if (ribbons is Collection<*>) ribbons.size else 10)
                for (ribbonModel in ribbons) {
                    val ribbon = ShowTypeItem(0)
                    ribbon.id = ribbonModel.id
                    ribbon.typeName = ribbonModel.label
                    ribbonList.add(ribbon)
                }
                movie.sessions = ribbonList
                val types = model.types
                if (types != null) {
                    val typeList = ArrayList<MovieAttributeViewModel>()
                    // The list is assigned before it is filled, so movie.filters ends up holding
                    // every converted entry. When model.types is null, movie.filters is left
                    // unchanged.
                    movie.filters = typeList
                    for (typeModel in types) {
                        typeList.add(MovieAttributeViewModel(typeModel))
                    }
                }
                // sessionGroups is replaced only when versions is non-null; each version gets
                // fresh tickets and sessionTickets lists, which are empty when the matching model
                // list is null.
                val versions = model.versions
                if (versions != null) {
                    val versionList = ArrayList<SessionGroup>()
                    movie.sessionGroups = versionList
                    for (versionModel in versions) {
                        val version = SessionGroup(0)
                        version.id = versionModel.id
                        versionModel.inFavoriteCine
                        version.sessionId = versionModel.label
                        versionModel.language
                        val versionTypes = ArrayList<MovieAttributeViewModel>()
                        val versionTypeModels = versionModel.types
                        if (versionTypeModels != null) {
                            for (typeModel in versionTypeModels) {
                                versionTypes.add(MovieAttributeViewModel(typeModel))
                            }
                        }
                        version.tickets = versionTypes
                        val versionAttributes = ArrayList<MovieVersionAttribute>()
                        val attributeModels = versionModel.attributes
                        if (attributeModels != null) {
                            for (attributeModel in attributeModels) {
                                // One MovieVersionAttribute is added per attribute model, so
                                // versionAttributes has as many entries as attributeModels.
                                val versionAttribute = MovieVersionAttribute(0)
                                val primaryList = ArrayList<MovieAttributeViewModel>()
                                val primary = attributeModel.primary
                                if (primary != null) {
                                    for (primaryModel in primary) {
                                        primaryList.add(MovieAttributeViewModel(primaryModel))
                                    }
                                }
                                val secondaryList = ArrayList<MovieAttributeViewModel>()
                                val secondary = attributeModel.secondary
                                if (secondary != null) {
                                    for (secondaryModel in secondary) {
                                        secondaryList.add(MovieAttributeViewModel(secondaryModel))
                                    }
                                }
                                attributeModel.primaryLabel
                                attributeModel.secondaryLabel
                                versionAttributes.add(versionAttribute)
                            }
                        }
                        val showtimeList = ArrayList<MovieShowtimeViewModel>()
                        val showtimes = versionModel.showtimes
                        if (showtimes != null) {
                            for (showtimeModel in showtimes) {
                                showtimeList.add(MovieShowtimeViewModel(showtimeModel))
                            }
                        }
                        version.sessionTickets = showtimeList
                        versionList.add(version)
                    }
                }
                val attributes = model.attributes
                if (attributes != null) {
                    val attributeList = ArrayList<MovieAttributeViewModel>()
                    movie.attributes = attributeList
                    for (attributeModel in attributes) {
                        attributeList.add(MovieAttributeViewModel(attributeModel))
                    }
                }
                val colors = model.colors
                // Every entry of the colors map becomes one MovieColors; the map is read without a
                // null check, so model.colors must not be null here.
                val colorList = ArrayList<MovieColors>(colors.size)
                for ((key, value) in colors) {
                    // A key that AppTheme.findByLabel does not recognise falls back to
                    // AppTheme.TRADITIONAL instead of being dropped.
                    val style = AppTheme.findByLabel(key) ?: AppTheme.TRADITIONAL
                    val movieColors = MovieColors(0)
                    movieColors.accent = value.accent
                    movieColors.background = value.background
                    movieColors.text = value.text
                    movieColors.buttonText = value.buttonText
                    movieColors.style = style
                    colorList.add(movieColors)
                }
                movie.colors = colorList
                model.url
                model.displayTitle
                movie.posterMp4 = model.posterMP4
                val releaseDate = movie.releaseDate
                val releaseDateLabel: String?
                if (releaseDate != null) {
                    val time: DateTime = DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(releaseDate)
                    releaseDateLabel = DateTimeFormat.forPattern("dd 'de' MMMM").withLocale(Locale("es")).print(time)
                } else {
                    releaseDateLabel = null
                }
                movie.formattedDate = releaseDateLabel
                // The current instant is taken in UTC, not the device time zone, when passed to
                // setDay.
                movie.setDay(DateTime.now(DateTimeZone.UTC))
            }
            10 -> {
                val service: JobService = first as JobInfoSchedulerService
                val params = second as JobParameters?
                service.jobFinished(params, false)
            }
            11 -> {
                val bridge = first as el.h_2
                val videoId = second as String?
                val owner = bridge.a
                // Kinds 11, 12 and 13 share the same fan-out: each listener of bridge.a is called
                // in list order with the owner's instance and the value, differing only in which
                // listener method (e, b or d) they call.
                for (listener in owner.getListeners()) {
                    listener.e(owner.getInstance(), videoId)
                }
            }
            12 -> {
                val bridge = first as el.h_2
                val value = second as el.c_2?
                val owner = bridge.a
                for (listener in owner.getListeners()) {
                    listener.b(owner.getInstance(), value)
                }
            }
            13 -> {
                val bridge = first as el.h_2
                val value = second as el.d_2?
                val owner = bridge.a
                for (listener in owner.getListeners()) {
                    listener.d(owner.getInstance(), value)
                }
            }
            14 -> {
                val callback = first as ri.c_2
                (callback.b as c6.a_2).I().bringToFront()
                s1.i_2.k(callback)
            }
            15 -> (first as eu.m_2).B(second as kotlinx.coroutines.android.HandlerDispatcher)
            16 -> {
                val scopes = first as IHub
                (second as ISentryExecutorService).close(scopes.options.shutdownTimeoutMillis)
            }
            17 -> {
                val integration = first as SpotlightIntegration
                val envelope = second as SentryEnvelope
                val logger = SentryIntegrationAccess.logger(integration)
                try {
                    val options = SentryIntegrationAccess.options(integration)
                    if (options == null) {
                        throw IllegalArgumentException("SentryOptions are required to send envelopes.")
                    }
                    // The configured Spotlight URL wins when set; otherwise one of two default
                    // stream URLs is chosen by whether the code runs on Android.
                    val connection = SentryIntegrationAccess.createConnection(
                        integration,
                        if (options.getSpotlightConnectionUrl() != null) options.getSpotlightConnectionUrl()!!
                        else if (Platform.isAndroid()) "http://10.0.2.2:8969/stream"
                        else "http://localhost:8969/stream"
                    )
                    try {
                        // The nested use blocks close the GZIP stream first, which writes the gzip
                        // trailer, and only then the connection's output stream, so the body sent
                        // is a complete compressed envelope.
                        connection.outputStream.use { outputStream ->
                            GZIPOutputStream(outputStream).use { gzipStream ->
                                options.getSerializer().serialize(envelope, gzipStream)
                            }
                        }
                    } catch (e: Throwable) {
                        // A failed write is logged and not rethrown, so the finally block still
                        // reads the response code and releases the connection.
                        logger.log(
                            SentryLevel.ERROR,
                            "An exception occurred while submitting the envelope to the Sentry server.",
                            e
                        )
                    } finally {
                        try {
                            // Reading responseCode completes the request and waits for the reply;
                            // the code is logged only at DEBUG level.
                            val responseCode = connection.responseCode
                            logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode)
                        } finally {
                            // The inner finally releases the connection even when reading the
                            // response code throws; that exception then reaches the outer catch
                            // and is logged there.
                            SentryIntegrationAccess.closeAndDisconnect(integration, connection)
                        }
                    }
                } catch (e: Exception) {
                    // This catch also covers missing options and a failure to create the
                    // connection, so no exception from kind 17 leaves run.
                    logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", e)
                }
            }
            // integration is non-null only for objects built with the kind 18 constructor; a kind
            // 18 built through the primary constructor fails here with NullPointerException.
            18 -> SentryIntegrationAccess.onFirstFrameDrawn(integration!!, first as ISpan?, second as ISpan?)
            19 -> {
                val integration = first as AnrIntegration
                val options = second as SentryAndroidOptions?
                // The check and the call both run while the start lock is held, so two runs that
                // share the same integration cannot both pass the check at once. The watchdog
                // reports to the current hub, the one the integration was registered with.
                synchronized(SentryIntegrationAccess.startLock(integration)) {
                    if (!SentryIntegrationAccess.isClosed(integration)) {
                        SentryIntegrationAccess.startAnrWatchdog(integration, HubAdapter.getInstance(), options)
                    }
                }
            }
            20 -> (first as d0_2).f(second as ILogger?)
            21 -> {
                val collector = first as k0_2
                val device = second as Device
                val options = collector.b
                val context = collector.a
                // Internal sizes are filled in only when the app-specific external files directory
                // exists; otherwise device.storageSize and device.freeStorage are left as they
                // were.
                val externalFilesDir = context.getExternalFilesDir(null)
                if (externalFilesDir != null) {
                    val internalStat = StatFs(externalFilesDir.path)
                    // Total bytes are block count times block size: 1,000,000 blocks of 4096 bytes
                    // give 4,096,000,000. Each value has its own try, so one failure sets only
                    // that field to null.
                    device.storageSize = try {
                        val blockSize = internalStat.blockSizeLong
                        internalStat.blockCountLong * blockSize
                    } catch (e: Throwable) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting total internal storage amount.", e)
                        null
                    }
                    device.freeStorage = try {
                        val blockSize = internalStat.blockSizeLong
                        // Free space uses availableBlocksLong, the blocks usable by the app,
                        // rather than every free block.
                        internalStat.availableBlocksLong * blockSize
                    } catch (e: Throwable) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting unused internal storage amount.", e)
                        null
                    }
                }
                val externalStat: StatFs? = try {
                    val externalFilesDirs = context.getExternalFilesDirs(null)
                    var externalDir: File? = null
                    if (externalFilesDirs != null) {
                        val internalPath = externalFilesDir?.absolutePath
                        // The first directory that is not the internal one is taken as external storage
                        for (dir in externalFilesDirs) {
                            // With no internal path, or an empty one, the first non-null directory
                            // is taken; otherwise a directory counts as external only when its
                            // path does not contain the internal path.
                            if (dir != null && (internalPath == null || internalPath.isEmpty()
                                        || !dir.absolutePath.contains(internalPath))
                            ) {
                                externalDir = dir
                                break
                            }
                        }
                    } else {
                        options.getLogger().log(SentryLevel.INFO, "Not possible to read getExternalFilesDirs")
                    }
                    // When no candidate directory is found, or reading the directories throws,
                    // externalStat is null and both external fields are left unset.
                    if (externalDir != null) StatFs(externalDir.path) else null
                } catch (e: Throwable) {
                    options.getLogger().log(SentryLevel.INFO, "Not possible to read external files directory")
                    null
                }
                if (externalStat != null) {
                    device.externalStorageSize = try {
                        val blockSize = externalStat.blockSizeLong
                        externalStat.blockCountLong * blockSize
                    } catch (e: Throwable) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting total external storage amount.", e)
                        null
                    }
                    device.externalFreeStorage = try {
                        val blockSize = externalStat.blockSizeLong
                        externalStat.availableBlocksLong * blockSize
                    } catch (e: Throwable) {
                        options.getLogger().log(SentryLevel.ERROR, "Error getting unused external storage amount.", e)
                        null
                    }
                }
            }
            22 -> {
                val collector = first as io.sentry.android.core.internal.util.q_2
                val logger = second as ILogger
                try {
                    // Choreographer.getInstance throws on a thread without a Looper; on failure
                    // the error is logged and q0 keeps its previous value.
                    collector.q0 = Choreographer.getInstance()
                } catch (e: Throwable) {
                    logger.log(
                        SentryLevel.ERROR,
                        "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.",
                        e
                    )
                }
            }
            23 -> {
                val observer = first as io.sentry.android.ndk.b_2
                val breadcrumb = second as Breadcrumb
                val options = observer.a
                val level = breadcrumb.level
                // Locale.ROOT keeps the lower-casing independent of the device language, so ERROR
                // always becomes error; a breadcrumb without a level sends null.
                val levelName = if (level != null) level.name.lowercase(Locale.ROOT) else null
                val timestamp = DateUtils.getTimestamp(breadcrumb.timestamp)
                var data: String? = null
                try {
                    val breadcrumbData = breadcrumb.data
                    // Data is serialized only when the map is non-empty; empty data or a
                    // serialization failure sends null, and the breadcrumb itself is still passed
                    // to the native layer.
                    if (!breadcrumbData.isEmpty()) {
                        data = options.getSerializer().serialize(breadcrumbData)
                    }
                } catch (e: Throwable) {
                    options.getLogger().log(SentryLevel.ERROR, e, "Breadcrumb data is not serializable.")
                }
                NativeScope.nativeAddBreadcrumb(levelName, breadcrumb.message, breadcrumb.category, breadcrumb.type, timestamp, data)
            }
            24 -> {
                // The first value is only cast, which checks its type; the trace and span IDs come
                // from the span context in second and are passed as strings.
                val spanContext = (first as io.sentry.android.ndk.b_2).let { second as SpanContext }
                NativeScope.nativeSetTrace(spanContext.traceId.toString(), spanContext.spanId.toString())
            }
            25 -> {
                val file = first as File?
                val strategy: io.sentry.android.replay.capture.c_2 = second as io.sentry.android.replay.capture.f_2
                com.bumptech.glide.c_2.u(file)
                strategy.k(-1)
            }
            26 -> {
                val strategy = first as io.sentry.android.replay.screenshot.g_2
                val node = second as io.sentry.android.replay.viewhierarchy.f_2
                val closed = strategy.m
                val options = strategy.b
                val screenshot = strategy.g
                // Masking runs only while the strategy is not closed and its screenshot bitmap has
                // not been recycled, since drawing on a recycled bitmap throws.
                if (!closed.get() && !screenshot.isRecycled) {
                    val masks = ArrayList<Rect>()
                    val canvas = Canvas(screenshot)
                    // The canvas draws onto the screenshot itself through the lazily created
                    // matrix, so the view node's callback below works in the screenshot's
                    // coordinates.
                    canvas.setMatrix((strategy.i as Lazy<*>).value as Matrix)
                    // The node is walked with a DispatchLambda that holds the strategy, the shared
                    // masks list and the canvas.
                    node.a(DispatchLambda(strategy, masks, canvas))
                    options.getReplayController()
                    // The masked screenshot is handed to strategy.a before j is set to true and l
                    // to false, so those flags change only after the hand-off.
                    strategy.a.O(screenshot)
                    strategy.j.set(true)
                    strategy.l.set(false)
                } else {
                    options.getLogger().log(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking")
                }
            }
            27 -> {
                val task = first as dg.y_2
                val options = second as x5_2
                try {
                    // Any Throwable from the task is caught and logged, so a failing task does not
                    // propagate out of run to the thread that runs it.
                    task.run()
                } catch (e: Throwable) {
                    options.getLogger()
                        .log(SentryLevel.ERROR, "Failed to execute task ReplayIntegration.finalize_previous_replay", e)
                }
            }
            28 -> {
                val task = first as Runnable
                val executor = second as io.sentry.android.replay.util.c_2
                try {
                    task.run()
                } catch (e: Throwable) {
                    executor.b.getLogger().log(
                        SentryLevel.ERROR,
                        "Failed to execute task " + (if (task is io.sentry.android.replay.util.d_2) task.a else ""),
                        e
                    )
                }
            }
            else -> {
                // Every kind outside 0 to 28, negative values included, lands here and is treated
                // as a cache breadcrumb write; the breadcrumb may be null.
                val cache = first as io.sentry.cache.f_2
                val breadcrumb = second as Breadcrumb?
                try {
                    (cache.b.value as io.sentry.cache.tape.e_2).m(breadcrumb)
                } catch (e: IOException) {
                    // Only IOException is caught and logged; any other exception from the file
                    // queue propagates out of run.
                    cache.a.getLogger().log(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", e)
                }
            }
        }
    }
}
