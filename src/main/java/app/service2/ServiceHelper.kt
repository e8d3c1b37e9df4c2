/*
 * Puts many unrelated interface implementations in one class. Of these, only toString depends on
 * kind. The companion holds static helpers: a cached float array, a reflective lookup of a "tag"
 * field, a strategy factory, an HTTP GET opener, resolution of a camera feature group and a
 * main-thread check. The instance methods return a lazily created TokenManager, clear lists, name
 * the token-refresh request, fetch the last location through a binder service using the best
 * feature available, and create KeyPairGenerator instances.
 */
package app.service2

import android.location.Location
import android.os.Looper
import android.os.Parcel
import androidx.fragment.app.g0_2
import apifeature.ApiFeature
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import buffers.FloatBuffers
import camerafilter.CameraInfo
import com.google.android.gms.common.api.internal.j_2
import com.google.android.gms.internal.measurement.a8_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.useinsider.insider.f0_2
import kotlin.coroutines.CoroutineContext
import crypto.EngineWrapper as EngineFactory
import errors.UnmatchedBranchException as UnexpectedValueException
import feature.Feature
import featuregroup.FeatureGroup
import featuregroup.UseCaseType
import featuretypes.DynamicRangeFeature
import featuretypes.FrameRateFeature
import featuretypes.StabilizationFeature
import featuretypes.StillCaptureFeature
import app.flags.FlagProvider
import fragments.FragmentListener
import http.ConnectionHandle
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.IOException
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import lists.Resettable
import location.LocationClient
import location.LocationReceiver
import location.LocationService
import location.Parcels
import location.TaskStatusCallback
import locationrequest.LastLocationRequest
import logging.Logger
import messages.MessageListener
import resolution.MissingUseCase
import resolution.Resolved
import resolution.Unsupported
import resolution.UnsupportedUseCase
import resolver.FeatureGroupResolver
import session.SessionConfig
import strategy.MapStrategy
import strategy.SimpleStrategy
import strategy.Strategy
import strategy.StrategyMappings
import strategy.StrategyRegistry
import tokens.RefreshTokenInfo
import tokens.SdkContext
import tokens.TokenCache
import tokens.TokenManager
import usecase.ImageCapture
import usecase.Preview
import usecase.UseCase
import usecasetype.UseCaseTypes
import app.camera2.ArrayTools
import video.VideoUseCases

class ServiceHelper(@JvmField val kind: Int) :
    FragmentListener,
    Resettable,
    f0_2,
    j_2,
    MessageListener,
    CoroutineContext.Key<CoroutineContext.Element>,
    RefreshTokenInfo,
    EngineFactory,
    FlagProvider {

    companion object {

        @JvmField
        var shared: ServiceHelper? = null

        @JvmField
        val CODE_10 = ServiceHelper(10)

        @JvmField
        val CODE_29 = ServiceHelper(29)

        @JvmStatic
        fun sharedFloatBuffer(): FloatArray {
            // The 91-element array is created once and then returned to every caller, so all
            // callers share its contents. The check is not synchronized, so concurrent first calls
            // can each create an array.
            val cached = FloatBuffers.cached
            if (cached != null) {
                return cached
            }
            val created = FloatArray(91)
            FloatBuffers.cached = created
            return created
        }

        @JvmStatic
        fun loadTagField(logger: ILogger, className: String): Field? {
            return try {
                val field = Class.forName(className).getDeclaredField("tag")
                field.isAccessible = true
                field
            } catch (e: Exception) {
                logger.log(SentryLevel.WARNING, "Could not load $className.tag field")
                null
            }
        }

        @JvmStatic
        fun createStrategy(visibility: Int): Strategy {
            // Maps visibility through ArrayTools.ordinalOf and StrategyMappings.ordinals. Mapping
            // 1 gives an empty MapStrategy with no parent once StrategyRegistry.ensureLoaded has
            // run; every other mapping gives SimpleStrategy(0).
            when (StrategyMappings.ordinals[ArrayTools.ordinalOf(visibility)]) {
                1 -> {
                    val strategy = MapStrategy()
                    strategy.parent = null
                    StrategyRegistry.ensureLoaded()
                    strategy.entries = HashMap()
                    return strategy
                }

                2 -> {
                    return SimpleStrategy(0)
                }

                else -> {
                    return SimpleStrategy(0)
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchUrl(url: String): ConnectionHandle {
            // A URL that is not HTTP or HTTPS fails the cast with ClassCastException, and
            // connection errors surface as IOException. The returned handle holds the open
            // connection.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return ConnectionHandle(conn, 1)
        }

        @JvmStatic
        fun resolveFeatureGroup(sessionConfig: SessionConfig, cameraInfo: CameraInfo): FeatureGroup? {
            val resolver = FeatureGroupResolver(cameraInfo, 25)
            val preferredFeatures = sessionConfig.preferredFeatures
            Logger.debug(
                "ResolvedFeatureGroup",
                "resolveFeatureGroup: sessionConfig = $sessionConfig, lensFacing = ${cameraInfo.lensFacing}"
            )
            val requiredFeatures = sessionConfig.requiredFeatures
            if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                return null
            }
            val useCases = sessionConfig.useCases
            if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }
            val hasImageCapture = useCases.any { useCase -> useCase is ImageCapture }
            val hasPreviewOrVideo = useCases.any { useCase ->
                useCase is Preview || VideoUseCases.isVideoCapture(useCase)
            }
            var featureGroupResolutionState: Any? = null
            // Only the first use case whose type is UNDEFINED is reported.
            for (useCase in useCases) {
                if (UseCaseTypes.of(useCase) == UseCaseType.UNDEFINED) {
                    featureGroupResolutionState = UnsupportedUseCase(useCase)
                    break
                }
            }
            if (featureGroupResolutionState == null) {
                // Example: a required StillCaptureFeature with only a Preview present gives
                // MissingUseCase naming IMAGE_CAPTURE. A required frame-rate feature with only
                // ImageCapture present names PREVIEW or VIDEO_CAPTURE.
                for (feature in requiredFeatures) {
                    if (feature is StillCaptureFeature) {
                        if (!hasImageCapture) {
                            featureGroupResolutionState = MissingUseCase(UseCaseType.IMAGE_CAPTURE.toString(), feature)
                            break
                        }
                    } else if ((feature is DynamicRangeFeature || feature is FrameRateFeature || feature is StabilizationFeature) && !hasPreviewOrVideo) {
                        featureGroupResolutionState = MissingUseCase(
                            UseCaseType.PREVIEW.toString() + " or " + UseCaseType.VIDEO_CAPTURE,
                            feature
                        )
                        break
                    }
                }
            }
            if (featureGroupResolutionState == null) {
                // Still-capture features only count when an image capture use case is present
                val usableFeatures = preferredFeatures.filter { feature: Feature ->
                    feature !is StillCaptureFeature || hasImageCapture
                }
                // Runs only when neither check before it produced a state.
                featureGroupResolutionState = resolver.resolve(sessionConfig, usableFeatures, 0, emptyList())
            }
            // Only Resolved returns a group. Each known failure state becomes an
            // IllegalArgumentException with its own message, and any other result throws
            // UnexpectedValueException.
            return when (featureGroupResolutionState) {
                is Resolved -> {
                    val resolvedFeatureGroup = featureGroupResolutionState.featureGroup
                    Logger.debug("ResolvedFeatureGroup", "resolvedFeatureGroup = $resolvedFeatureGroup")
                    resolvedFeatureGroup
                }

                is Unsupported -> {
                    throw IllegalArgumentException("Feature group is not supported")
                }

                is UnsupportedUseCase -> {
                    throw IllegalArgumentException("${featureGroupResolutionState.useCase} is not supported")
                }

                is MissingUseCase -> {
                    throw IllegalArgumentException("${featureGroupResolutionState.required} must be added for ${featureGroupResolutionState.feature}")
                }

                else -> throw UnexpectedValueException(13)
            }
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // A thread without a Looper gets null from myLooper and so returns false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }

    @Synchronized
    fun getSharedInstance(): TokenManager {
        if (TokenManager.instance == null) {
            val broadcastManager = BroadcastManager.getInstance(SdkContext.applicationContext())
            TokenManager.instance = TokenManager(broadcastManager, TokenCache(1))
        }
        val manager = TokenManager.instance
        if (manager == null) {
            throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        }
        return manager
    }

    /**
     * The argument must be a MutableList; anything else throws ClassCastException.
     */
    override fun reset(collection: Any?) {
        (collection as MutableList<*>).clear()
    }

    override fun onFragmentEvent(target: g0_2) {
    }

    override fun graphPath(): String {
        return "refresh_access_token"
    }

    override fun grantType(): String {
        return "ig_refresh_token"
    }

    override fun onMessage(message: String) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(client: Any?, result: Any?) {
        val source = result as TaskCompletionSource<Location?>
        val locationClient = client as LocationClient
        val request = LastLocationRequest(Long.MAX_VALUE, 0, false, null)
        val features = locationClient.availableFeatures()
        if (features != null) {
            var callbackFeature: ApiFeature? = null
            for (feature in features) {
                if ("location_updates_with_callback" == feature.name) {
                    callbackFeature = feature
                    break
                }
            }
            if (callbackFeature != null && callbackFeature.version() >= 1L) {
                val service = locationClient.service() as LocationService
                val callback = TaskStatusCallback(source)
                val receiver = LocationReceiver(4, null, callback, null, null)
                val data = service.obtainData()
                Parcels.write(data, request)
                Parcels.write(data, receiver)
                service.send(data, 90)
                return
            }
        }
        // The feature list is read again here because the first lookup may have returned without
        // finding the callback feature.
        val featuresAgain = locationClient.availableFeatures()
        if (featuresAgain != null) {
            var lastLocationFeature: ApiFeature? = null
            for (feature in featuresAgain) {
                if ("get_last_location_with_request" == feature.name) {
                    lastLocationFeature = feature
                    break
                }
            }
            if (lastLocationFeature != null && lastLocationFeature.version() >= 1L) {
                val service = locationClient.service() as LocationService
                val callback = TaskStatusCallback(source)
                val data = service.obtainData()
                Parcels.write(data, request)
                data.writeStrongBinder(callback)
                service.send(data, 82)
                return
            }
        }
        val service = locationClient.service() as LocationService
        val data = service.obtainData()
        val reply = Parcel.obtain()
        // On a RuntimeException the reply is recycled and the exception is rethrown. The data
        // parcel is recycled on every path, and on success the reply is read first and recycled
        // afterwards.
        try {
            service.remote.transact(7, data, reply, 0)
            reply.readException()
        } catch (e: RuntimeException) {
            reply.recycle()
            throw e
        } finally {
            data.recycle()
        }
        val location = Parcels.read(reply, Location.CREATOR) as Location?
        reply.recycle()
        source.setResult(location)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    override fun provide(): Any {
        val flagSource = a8_2.b.a.a as b8_2
        val enabled = c8_2.a.b() as Boolean
        return enabled
    }

    override fun toString(): String {
        // Only kind 17 has its own name; every other kind, CODE_10 and CODE_29 included, uses the
        // default toString.
        when (this.kind) {
            17 -> return "CompositionErrorContext"
            else -> return super.toString()
        }
    }
}
