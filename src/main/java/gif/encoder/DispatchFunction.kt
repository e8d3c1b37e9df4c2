/*
 * Packs many unrelated small callbacks into one Function1 object. The integer kind picks the
 * branch of invoke, receiver and argument are the two values captured when the object is built,
 * and invoke's parameter is the input the callback receives. Each branch casts these three values
 * to the fixed types it expects, so a wrong pairing only fails at call time with a
 * ClassCastException. Kinds 27 and 28 hand off to the private recomposer-shutdown and
 * font-resolution methods, and the remaining kinds do UI, payment, link, card-scan and cache
 * updates inline. Most branches return Unit, but kind 0 returns null and kinds 2, 7, 8, 10, 11,
 * 16, 19, 22 and 28 return a computed value.
 */
package gif.encoder

import actions.ConfirmActionFactory
import app.ui4.CouponAdapter
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import builders.BuilderConfig
import builders.ConfigStyle
import cache.KeyValueCache
import app.checkout.DispatchTask
import cardrecognition.RecognizedCard
import cardscan.CardScanLauncher
import cardscan.ScanCanceled
import cardscan.ScanFailed
import cardscan.ScanSucceeded
import cardscan.ScannedCard
import app.payment3.SavePaymentState
import checkout.CheckoutSubmitter
import app.cinema.ui.CinemaSuspendLambda
import app.cinema.ui.CouponsFragment
import com.cytatro.R
import com.cytatro.cytatro.views.activities.ContactUsActivity
import com.belrorix.camerakit.internal.jn_2
import com.teldarex.trinum.trinumdal.managers.NowManager
import com.teldarex.trinum.trinumdal.responses.GetNowResponse
import com.stripe.android.view.CountryTextInputLayout
import compat.CompatUtils
import config.ConfigMap
import confirmation.ConfirmOptions
import app.viewmodel2.ContactUsViewModel
import androidx.appcompat.widget.AppCompatEditText
import controllers.ScreenController
import countries.CountrySelection
import coroutines.CoroutineLauncher
import app.dispatch2.ActiveCouponsFragment
import kotlinx.serialization.DeserializationStrategy
import effects.DisposeAction
import app.dispatch.LoaderException
import fields.FieldNode
import fields.FocusCallbacks
import fields.FocusListener
import flags.FlagPair
import kotlinx.coroutines.flow.MutableStateFlow
import focus.FocusInfo
import focus.FocusStatus
import fontresources.FontResources
import fonts.AsyncFontLoad
import fonts.AsyncResult
import fonts.CachedFont
import fonts.DefaultFontSource
import fonts.FontCacheHolder
import fonts.FontCacheKey
import fonts.FontEntry
import fonts.FontList
import fonts.FontLoader
import fonts.FontRequest
import fonts.FontWeightValue
import fonts.ImmediateResult
import fonts.LoadedFontSource
import fonts.PlatformTypefaces
import fonts.TypefaceResult
import fonts.TypefaceVariations
import inflaters.BindingInflater
import links.LinkState
import links.LinkViewModel
import links.OpenTask
import links.RefreshTask
import app.cinema.model.AccountItem
import model.FilterOption
import app.cinema.model.CouponViewModel
import model.OptionFilter
import model.OptionGroup
import model.SelectableOption
import network.JsonBodyParser
import observers.LifecycleCallback
import options.OptionsBuilder
import options.OptionsSource
import paymentmodels.ConfirmDetails
import paymentmodels.DetailValue
import payments.PaymentConfirmation
import payments.PaymentSheetHolder
import payments.SetupConfirmation
import paymentsheet.PaymentOptionsState
import app.user.PreferencesStore
import app.contact.ContactUsPresenter
import androidx.activity.result.ActivityResult
import richtext.AnnotatedText
import runtime.MutableValue
import runtime.ObservableValue
import runtime.RecomposerState
import runtime.ValueSink
import sessions.SessionConfig
import sheets.Recollection
import sheets.RecollectionData
import sheets.RecollectionReceiver
import sheets.SuspendTask
import support.FallbackCache
import support.ValueCallback
import tasks.TaskRunnable
import app.dispatch4.StringUtils
import tokens.TokenHolder
import trailer.TrailerBinding
import app.viewutil.ViewVisibility
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * The kind given at construction fixes, for the object's whole life, which branch of invoke runs
 * and how receiver and argument are cast. Both are typed Any?, and nothing checks them until
 * invoke casts them. Any kind outside 0 to 28 reaches the final else branch.
 */
class DispatchFunction(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds kind 4 with the view model as receiver and the tag as argument, the order in which
     * kind 4 casts them.
     */
    constructor(tag: String, viewModel: LinkViewModel) : this(4, viewModel, tag)

    /**
     * Builds kind 9 from the config and the options source; the String parameter is not stored.
     */
    constructor(config: BuilderConfig, source: OptionsSource, unused: String?) : this(9, config, source)

    /**
     * Marks the recomposer as shut down when its runner finishes, combining the stored cause
     * (argument) with the completion error (input). For example, a stored IllegalStateException
     * plus a completion IOException gives a closeCause of that IllegalStateException with the
     * IOException suppressed. A completion CancellationException is dropped instead. With no
     * stored cause, closeCause is null whatever the input was.
     */
    private fun onRunnerCompleted(input: Any?): Any? {
        val runner = receiver as runtime.Recomposer
        var cause = argument as Throwable?
        var error = input as Throwable?
        synchronized(runner.stateLock) {
            if (cause != null) {
                if (error != null) {
                    // Cancellation is not reported as a suppressed error
                    if (error is CancellationException) {
                        error = null
                    }
                    if (error != null) {
                        cause.addSuppressed(error)
                    }
                }
            } else {
                cause = null
            }
            runner.closeCause = cause
            runner._state.value = RecomposerState.ShutDown
        }
        return Unit
    }

    /**
     * Turns a FontRequest into a result holding a typeface. For a FontList family, one entry is
     * picked: an exact weight and style match first, otherwise the nearest weight within the
     * preferred style. Its typeface comes from the loader's cache or is loaded from resources. Any
     * other family is resolved from the platform default or a preloaded typeface, and the fallback
     * function covers every case where no entry matches or nothing could be loaded.
     */
    private fun resolveFont(input: Any?): Any? {
        val loader = receiver as FontLoader
        val request = argument as FontRequest
        val onLoaded = input as Function1<*, *>
        val asyncLoader = loader.asyncLoader
        val platformLoader = loader.platformLoader
        val fallback = loader.fallback
        val family = request.family
        var result: Any?
        if (family !is FontList) {
            result = null
        } else {
            val entries = family.fonts
            val weight = request.weight
            val style = request.style
            var matches = ArrayList<Any?>(entries.size)
            for (i in 0 until entries.size) {
                val font = entries[i]
                // An exact match needs both the requested weight and the requested style. If none
                // exists, this list stays empty and selection falls through to nearest-weight
                // matching.
                if ((font as FontEntry).weight == weight && font.style == style) {
                    matches.add(font)
                }
            }
            if (matches.isEmpty()) {
                val sameStyle = ArrayList<Any?>(entries.size)
                for (i in 0 until entries.size) {
                    val font = entries[i] as FontEntry
                    // Only entries with the requested style are kept. If none has it, candidates
                    // ends up as the full entry list.
                    if (font.style == style) {
                        sameStyle.add(font)
                    }
                }
                val candidates: List<*> = if (!sameStyle.isEmpty()) sameStyle else entries
                // Each search loop below tracks two values: below, the heaviest candidate lighter
                // than the target, and above, the lightest candidate at or above it. A candidate
                // of exactly the target weight sets both and stops the loop. The branches differ
                // only in which side they prefer and which weights they look at.
                val comparison = weight.compareTo(FontWeightValue.LOW_THRESHOLD)
                val target = weight.weight
                // Pick the closest available weight, preferring lighter or heavier ones depending on the request
                if (comparison < 0) {
                    // Requests lighter than LOW_THRESHOLD prefer the lighter side. For example, a
                    // request of 250 against candidates 200, 300 and 400, given 250 is under the
                    // threshold, keeps 200 even though 300 is as close.
                    var below: FontWeightValue? = null
                    var above: FontWeightValue? = null
                    for (i in 0 until candidates.size) {
                        val candidate = (candidates[i] as FontEntry).weight
                        val value = candidate.weight
                        if (value.compareTo(target) < 0) {
                            if (below == null || value.compareTo(below.weight) > 0) {
                                below = candidate
                            }
                        } else {
                            if (value.compareTo(target) <= 0) {
                                below = candidate
                                above = below
                                break
                            }
                            if (above == null || value.compareTo(above.weight) < 0) {
                                above = candidate
                            }
                        }
                    }
                    // A heavier weight is taken only when no candidate is lighter than the target.
                    if (below == null) {
                        below = above
                    }
                    // Every candidate with the chosen weight is kept, so several entries may share
                    // it; only the first is used further down.
                    matches = ArrayList(candidates.size)
                    for (i in 0 until candidates.size) {
                        val font = candidates[i]
                        if ((font as FontEntry).weight == below) {
                            matches.add(font)
                        }
                    }
                } else {
                    // Requests heavier than HIGH_THRESHOLD prefer the heavier side and fall back
                    // to the heaviest lighter weight. For example, a request of 800 against 700
                    // and 900 picks 900, and against 600 and 700 picks 700.
                    val upper = FontWeightValue.HIGH_THRESHOLD
                    if (weight.compareTo(upper) > 0) {
                        var below: FontWeightValue? = null
                        var above: FontWeightValue? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as FontEntry).weight
                            val value = candidate.weight
                            if (value.compareTo(target) < 0) {
                                if (below == null || value.compareTo(below.weight) > 0) {
                                    below = candidate
                                }
                            } else {
                                if (value.compareTo(target) <= 0) {
                                    below = candidate
                                    above = below
                                    break
                                }
                                if (above == null || value.compareTo(above.weight) < 0) {
                                    above = candidate
                                }
                            }
                        }
                        if (above != null) {
                            below = above
                        }
                        matches = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as FontEntry).weight == below) {
                                matches.add(font)
                            }
                        }
                    } else {
                        // Requests between the two thresholds first look only at candidates no
                        // heavier than HIGH_THRESHOLD. The nearest weight at or above the target
                        // wins, and the nearest lighter one is used otherwise. For example, 450
                        // against 300 and 500, both within the threshold, picks 500; against 300
                        // alone it picks 300.
                        var below: FontWeightValue? = null
                        var above: FontWeightValue? = null
                        for (i in 0 until candidates.size) {
                            val candidate = (candidates[i] as FontEntry).weight
                            if (candidate.weight.compareTo(upper.weight) <= 0) {
                                val value = candidate.weight
                                if (value.compareTo(target) < 0) {
                                    if (below == null || value.compareTo(below.weight) > 0) {
                                        below = candidate
                                    }
                                } else {
                                    if (value.compareTo(target) <= 0) {
                                        below = candidate
                                        above = below
                                        break
                                    }
                                    if (above == null || value.compareTo(above.weight) < 0) {
                                        above = candidate
                                    }
                                }
                            }
                        }
                        if (above != null) {
                            below = above
                        }
                        matches = ArrayList(candidates.size)
                        for (i in 0 until candidates.size) {
                            val font = candidates[i]
                            if ((font as FontEntry).weight == below) {
                                matches.add(font)
                            }
                        }
                        // Matches can only be empty here when every candidate is heavier than
                        // HIGH_THRESHOLD, or when there are no candidates at all. This pass looks
                        // only at weights at or above HIGH_THRESHOLD. Since the target is not
                        // above that threshold, it settles on the lightest of them.
                        if (matches.isEmpty()) {
                            val lower = FontWeightValue.HIGH_THRESHOLD
                            var fallbackBelow: FontWeightValue? = null
                            var fallbackAbove: FontWeightValue? = null
                            for (i in 0 until candidates.size) {
                                val candidate = (candidates[i] as FontEntry).weight
                                if (lower == null || candidate.weight.compareTo(lower.weight) >= 0) {
                                    val value = candidate.weight
                                    if (value.compareTo(target) < 0) {
                                        if (fallbackBelow == null || value.compareTo(fallbackBelow.weight) > 0) {
                                            fallbackBelow = candidate
                                        }
                                    } else {
                                        if (value.compareTo(target) <= 0) {
                                            fallbackBelow = candidate
                                            fallbackAbove = fallbackBelow
                                            break
                                        }
                                        if (fallbackAbove == null || value.compareTo(fallbackAbove.weight) < 0) {
                                            fallbackAbove = candidate
                                        }
                                    }
                                }
                            }
                            if (fallbackAbove != null) {
                                fallbackBelow = fallbackAbove
                            }
                            matches = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                if ((font as FontEntry).weight == fallbackBelow) {
                                    matches.add(font)
                                }
                            }
                        }
                    }
                }
            }
            val cache = asyncLoader.cache
            val loaded: Pair<List<*>?, Any?>
            // Only the first match is loaded; an empty match list goes straight to the fallback.
            if (matches.size > 0) {
                val entry = matches[0] as FontEntry
                val lock = cache.lock
                var typeface: Any? = null
                // The lookup runs under cache.lock, trying the primary cache first and the
                // secondary one only when the primary has no entry for the key. A hit in either
                // supplies the typeface, even a null one.
                val hit = synchronized(lock) {
                    val key = FontCacheKey(entry)
                    var found = (cache.primaryCache as KeyValueCache).get(key) as CachedFont?
                    if (found == null) {
                        found = (cache.secondaryCache as FallbackCache).get(key) as CachedFont?
                    }
                    if (found != null) {
                        typeface = found.value
                        true
                    } else {
                        false
                    }
                }
                // On a miss the typeface is loaded outside the lock from the entry's resource id,
                // and on API 26 and later the entry's variation settings are applied. A null from
                // loadTypeface fails the !! and, like any other exception here, ends in the
                // fallback's result. Whatever value comes out is written back to the cache.
                if (!hit) {
                    typeface = try {
                        val context = platformLoader.context
                        if (entry is FontEntry) {
                            val font = FontResources.loadTypeface(context, entry.resourceId)!!
                            val settings = entry.variationSettings
                            if (Build.VERSION.SDK_INT >= 26) {
                                TypefaceVariations.apply(font, settings, context)
                            } else {
                                font
                            }
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        fallback.invoke(request)
                    }
                    FontCacheHolder.put(cache, entry, platformLoader, typeface)
                }
                // A null typeface, whether cached or freshly loaded, is replaced by the fallback
                // before the request's synthesis settings are applied.
                val resolved = if (typeface == null) fallback.invoke(request) else typeface
                val adjusted = io.sentry.config.a_2.y(request.synthesis, resolved, entry, request.weight, request.style)
                loaded = Pair<List<*>?, Any?>(null, adjusted)
            } else {
                loaded = Pair<List<*>?, Any?>(null, fallback.invoke(request))
            }
            val pending = loaded.first as List<*>?
            val value = loaded.second
            if (pending == null) {
                result = ImmediateResult(value, true)
            } else {
                val cacheHolder = asyncLoader.cache
                val load = AsyncFontLoad(pending, value, request, cacheHolder, onLoaded, platformLoader)
                val scope = asyncLoader.scope
                val start = kotlinx.coroutines.CoroutineStart.DEFAULT
                CoroutineLauncher.launch(scope, null, SuspendTask(load, null, 5), 1)
                result = AsyncResult(load)
            }
        }
        // Only non-FontList families reach this point. A null or DefaultFontSource family gets a
        // platform typeface built from the requested weight and style, and a LoadedFontSource
        // returns its holder's typeface. Any other family type leaves no result and throws.
        if (result == null) {
            val adapter = loader.typefaceAdapter
            val source = request.family
            val immediate: ImmediateResult?
            if (source != null && source !is DefaultFontSource) {
                immediate = if (source !is LoadedFontSource) {
                    null
                } else {
                    ImmediateResult(source.holder.typeface as Typeface, true)
                }
            } else {
                immediate = ImmediateResult(
                    (adapter.platform as PlatformTypefaces).create(request.weight, request.style),
                    true
                )
            }
            if (immediate == null) {
                throw IllegalStateException("Could not load font")
            }
            result = immediate
        }
        return result
    }

    /**
     * Each branch casts receiver, argument and p1 to the types its callback needs. For example, a
     * kind 1 object whose receiver is not a UiHolder fails at the first cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
    // The key is written into the map under BillingCacheStore.KEY before saving, so the saved map
    // carries its own key. This branch returns null rather than Unit.
    val thisRef = receiver as BillingCacheStore
    val key = argument as String
    val value = p1 as ConfigMap
    value.put(BillingCacheStore.KEY, key)
    thisRef.save(value, key)
    null
    }
    1 -> {
    // The flow gets the negation of the observed value as it is now. p1 only has to pass the
    // Boolean cast and is not read.
    val thisRef = receiver as UiHolder
    val prop = argument as ObservableValue<*>
    p1 as Boolean
    thisRef.visibilityFlow.value = !(prop.value as Boolean)
    Unit
    }
    2 -> {
    val layoutInflater = receiver as androidx.fragment.app.Fragment?
    val bindingInflater = argument as BindingInflater
    val context = p1 as Context

    val inflater: LayoutInflater = if (layoutInflater != null) {
        // The fragment's own inflater is reused (the fragment makes one once and keeps it). With
        // no receiver, the context's inflater is used.
        layoutInflater.layoutInflater
    } else {
        LayoutInflater.from(context)
    }

    // The root is inflated against a throwaway FrameLayout with attach set to false, so it stays
    // unattached and can be added to another parent.
    val emptyParent = FrameLayout(context)
    val binding = bindingInflater.inflate(inflater, emptyParent, false) as ViewBinding
    val root = binding.getRoot()

    // The binding is stored on its root under R.id.binding_reference, so code holding only the
    // returned view can get the binding back.
    root.setTag(R.id.binding_reference, binding)
    root
    }
    3 -> {
    val recollectionReceiver = receiver as RecollectionReceiver
    val paymentActivityHolder = argument as PaymentSheetHolder
    val data = p1 as RecollectionData
    // The recollection gets the data's value (empty string when null), its type, the sheet's
    // appearance, and the inverse of whether the sheet state is enabled.
    val appearance = paymentActivityHolder.configuration.appearance
    val value = paymentActivityHolder.state.isEnabled()
    val launcher = recollectionReceiver.launcher
    val o1 = data.value ?: ""
    val tag = data.type
    launcher.launch(Recollection(o1, tag, appearance, !value), null)
    Unit
    }
    4 -> {
    val tag = argument as String
    val handler = receiver as LinkViewModel
    val viewPhase = handler.modeSource
    val dispatcher = handler.dispatcher
    val data = p1 as LinkState
    // The tag is compared with the primary tag first, then the secondary tag. In either case the
    // ordinal of the mode derived from modeSource picks the task. Ordinals 0 and 2 launch a
    // RefreshTask on the view model's dispatcher, ordinal 1 launches with no dispatcher passed,
    // and any other ordinal throws LoaderException(13).
    if (StringUtils.matchesText(tag, data.primaryTag, false)) {
        val mode = CompatUtils.modeOf(viewPhase)
        when (mode.ordinal) {
            0 -> CoroutineLauncher.launch(
                handler.viewModelScope,
                dispatcher,
                RefreshTask(handler, false, null, 0),
                2)
            1 -> CoroutineLauncher.launch(
                handler.viewModelScope,
                null,
                OpenTask(tag, handler, null),
                3)
            2 -> CoroutineLauncher.launch(
                handler.viewModelScope,
                dispatcher,
                RefreshTask(handler, false, null, 1),
                2)
            else -> throw LoaderException(13)
        }
    } else if (StringUtils.matchesText(tag, data.secondaryTag, false)) {
        // Same ordinal rule as the primary-tag case, except the RefreshTask flag is true instead
        // of false, and ordinal 1 launches a different task that does not carry the tag.
        val mode = CompatUtils.modeOf(viewPhase)
        when (mode.ordinal) {
            0 -> CoroutineLauncher.launch(
                handler.viewModelScope,
                dispatcher,
                RefreshTask(handler, true, null, 0),
                2)
            1 -> CoroutineLauncher.launch(
                handler.viewModelScope,
                null,
                androidx.lifecycle.b_2(handler, null, 17),
                3)
            2 -> CoroutineLauncher.launch(
                handler.viewModelScope,
                dispatcher,
                RefreshTask(handler, true, null, 1),
                2)
            else -> throw LoaderException(13)
        }
    } else {
        // Neither tag matched, so the tag itself is passed on in a CinemaSuspendLambda.
        CoroutineLauncher.launch(
            handler.viewModelScope,
            null,
            CinemaSuspendLambda(handler, tag, null, 22),
            3)
    }
    Unit
    }
    5 -> {
    val dispatcher = receiver as CouponsFragment
    val view = argument as ActiveCouponsFragment

    val list = p1 as List<Any?>?
    val view_x = dispatcher.b as ActiveCouponsFragment?
    if (view_x != null) {
        // A null list counts as empty. With no coupons the featured-movie group is shown and the
        // poster group hidden; with coupons it is the other way round.
        val z = list == null || list.isEmpty()

        val binding = view_x.binding
        if (binding != null) {
            ViewVisibility.setVisible(binding.layoutFeaturedMovie as Group, z)
            ViewVisibility.setVisible(binding.imageHomePosterFeaturedMovie as Group, !z)
        }

        // Stays null for a null or empty list, and when the earliest coupon has no status.
        var dateProvider: String? = null
        if (list != null) {
            // Coupon that expires first
            val iter = list.iterator()
            var earliest: Any?
            if (!iter.hasNext()) {
                earliest = null
            } else {
                // The first coupon seeds the minimum, and a later one replaces it only when its
                // redeemDateLimit is strictly earlier. So with limits 5, 3, 3 the second coupon
                // wins, and ties keep list order.
                earliest = iter.next()
                if (iter.hasNext()) {
                    var min = (earliest as CouponViewModel).redeemDateLimit
                    do {
                        val item = iter.next()
                        val d1 = (item as CouponViewModel).redeemDateLimit
                        if (min.compareTo(d1) > 0) {
                            earliest = item
                            min = d1
                        }
                    } while (iter.hasNext())
                }
            }
            val topMovie = earliest as CouponViewModel?
            if (topMovie != null) {
                val o3 = topMovie.status
                if (o3 != null) {
                    dateProvider = o3.colorHex
                }
            }
        }

        // A null list counts as zero coupons.
        val count = list?.size ?: 0
        view_x.updateCounter(count, dateProvider)

        // The adapter is given a list only when there are coupons. This adapter belongs to the
        // fragment passed as argument, while the binding and counter above belong to the fragment
        // read from the receiver.
        if (!z) {
            val o5 = view.couponsAdapter
            o5.submitList(list!!)
        }
    }
    Unit
    }
    6 -> {
    val liveData = receiver as androidx.lifecycle.MutableLiveData<String>
    val checkoutSubmitter = argument as CheckoutSubmitter
    val value = p1 as String
    // The value is stored before the checkout is submitted, so the submission sees the new input.
    liveData.value = value
    CheckoutSubmitter.submitCheckout(checkoutSubmitter)
    Unit
    }
    7 -> {
    val serializer = receiver as JsonBodyParser
    val deserializer = argument as DeserializationStrategy<*>
    val t1 = p1 as String
    // Any Throwable from decoding, including malformed JSON, comes back as a failed Result instead
    // of being thrown.
    val result: Result<Any?> = try {
        val format = serializer.format
        val value = format.decodeFromString(deserializer, t1)
        Result.success(value)
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
    }
    8 -> {
    val view = receiver as View
    val state = argument as MutableValue<*>
    // The listener is built from the view and the state and registered on the view tree observer.
    // The returned DisposeAction holds that same view and listener.
    val listener = io.sentry.android.core.internal.util.i_2(view, state)
    view.getViewTreeObserver().addOnGlobalLayoutListener(listener)
    DisposeAction(7, view, listener)
    }
    9 -> {
    val thisRef = receiver as BuilderConfig
    val recomposer = argument as OptionsSource
    val scope = p1 as OptionsBuilder
    // The name is always copied from the title. A null style leaves mode, enabled and secondary as
    // they were.
    scope.name = thisRef.title

    when (thisRef.style) {
        null -> {}
        // For DEFAULT, mode is copied from the source's current options. enabled ends up true,
        // taken from the fresh FlagPair, and secondary takes that FlagPair's default. Any other
        // style throws LoaderException(13).
        ConfigStyle.DEFAULT -> {
            scope.mode = recomposer.current().mode
            scope.enabled = false
            val flags = FlagPair()
            flags.enabled = true
            scope.enabled = flags.enabled
            scope.secondary = flags.secondary
        }
        else -> throw LoaderException(13)
    }
    Unit
    }
    10 -> {
    val variantResolver = receiver as PaymentConfirmation
    val variant = argument as ConfirmOptions
    val method = p1 as ConfirmActionFactory
    val data = variantResolver.paymentMethod
    val str = variantResolver.options
    val params = variantResolver.detailKey
    val paymentMethodType = variantResolver.detailValue
    // The detail key and value become the ConfirmDetails passed in the surcharge position. A
    // missing id becomes an empty token, but a missing type throws IllegalArgumentException before
    // any action is created. The created action is what invoke returns.
    val paymentMethod = DetailValue(paymentMethodType)
    val surcharge = ConfirmDetails(params, paymentMethod)
    val cbId = variant.metadata
    val token = data.id ?: ""
    val paymentMethodData = data.type ?: throw IllegalArgumentException("Required value was null.")
    method.createPaymentAction(token, paymentMethodData, str, null, null, surcharge, cbId)
    }
    11 -> {
    val captcha = receiver as SetupConfirmation
    val data = argument as ConfirmOptions
    val method = p1 as ConfirmActionFactory
    // Returns the setup action built from the confirmation's method, params and extra, together
    // with the options' metadata.
    method.createSetupAction(captcha.method, captcha.params, captcha.extra, data.metadata)
    }
    12 -> {
    val ref2 = receiver as FieldNode
    val callback = argument as FocusListener?
    val event = p1 as FocusInfo
    // Focus changes are forwarded only while the node has an owner and a listener was supplied;
    // otherwise the event is dropped. The event must also be a FocusStatus, or the cast fails.
    if (ref2.owner != null && callback != null) {
        val isValid = (event as FocusStatus).isFocused()
        if (isValid) {
            (callback as FocusCallbacks).onFocused(ref2)
        } else {
            (callback as FocusCallbacks).onUnfocused(ref2)
        }
    }
    Unit
    }
    13 -> {
    val onSubmit1 = receiver as (Any?) -> Any?
    val text = argument as AnnotatedText
    val offset = p1 as Int
    // The same offset is passed as start and end, and only annotations tagged "URL" are requested.
    // Whatever comes back goes straight to the callback.
    val annotations = text.annotationsAt(offset, offset, "URL")
    onSubmit1.invoke(annotations)
    Unit
    }
    14 -> {
    // This version's contact form: each ContactUsViewModel value is its input's (subject the last
    // name, company the IE number, message the cinema), and the activity's inputs write them back.
    val o5 = receiver as ContactUsViewModel
    val item = argument as ContactUsPresenter
    val accountItem = p1 as AccountItem?
    accountItem?.let {
        val firstName = it.firstName
        o5.name.value = firstName ?: ""

        val lastName = it.lastName
        o5.subject.value = lastName ?: ""

        val userEmail = it.email
        o5.email.value = userEmail ?: ""

        // The account's IE number is its document.
        val documentId = it.synopsis
        o5.company.value = documentId ?: ""
    }
    // The message is the saved cinema name, or empty when there are no preferences or the key is
    // missing.
    val prefs: SharedPreferences? = PreferencesStore.preferences
    o5.message.value = prefs?.getString("PREF_CINEMA_NAME", "") ?: ""
    // The inputs are refilled from o5.inputModel only when the presenter's base view is non-null.
    // A base view of another type fails the cast.
    val contactView = item.getBaseView() as ContactUsActivity?
    contactView?.let { contactActivity ->
        val inputModel = o5.inputModel
        val viewModel = contactActivity.binding
        contactActivity.findViewById<AppCompatEditText>(R.id.input_contact_us_name).setText(inputModel.firstName)
        contactActivity.findViewById<AppCompatEditText>(R.id.input_contact_us_subject).setText(inputModel.lastName)
        contactActivity.findViewById<AppCompatEditText>(R.id.input_contact_us_company).setText(inputModel.ie)
        contactActivity.findViewById<AppCompatEditText>(R.id.input_contact_us_email).setText(inputModel.email)
        val spinner = viewModel.cinemaField
        val adapter = spinner.adapter as ArrayAdapter<String>
        // The position is looked up in the picker's adapter and applied to the same picker.
        // ArrayAdapter.getPosition returns -1 when the name is absent.
        val cinema = adapter.getPosition(inputModel.cinema)
        val spinner2 = viewModel.cinemaField
        spinner2.setSelection(cinema)
    }
    Unit
    }
    15 -> {
    val nowManagerInterface = receiver as NowManager.NowManagerInterface
    val manager = argument as NowManager
    val response = p1 as GetNowResponse
    NowManager.Companion
    // The response's build receives a DispatchTask carrying the interface, the response and the
    // manager; the Companion reference above has no effect.
    response.build(DispatchTask(nowManagerInterface, response, manager, 8))
    Unit
    }
    16 -> {
    val context = receiver as Context
    val countryTextInputLayout_this = argument as CountryTextInputLayout
    val viewGroup = p1 as ViewGroup
    CountryTextInputLayout.Q1
    // The inflated view is not attached to viewGroup, and its root must be a TextView or the cast
    // throws.
    val view = LayoutInflater.from(context).inflate(countryTextInputLayout_this.K1, viewGroup, false)
    view as TextView
    }
    17 -> {
    val vExternal = receiver as CountryTextInputLayout
    val vRemote = argument as String?
    val vService = p1 as CountrySelection?
    CountryTextInputLayout.Q1
    // A chosen country sets its code and clears and disables the error. No choice sets the code to
    // null and shows the argument as the error text.
    val value = vService?.code
    vExternal.`setSelectedCountryCode$payments_core_release`(value)
    if (vService != null) {
        vExternal.setError(null)
        vExternal.setErrorEnabled(false)
    } else {
        vExternal.setError(vRemote)
        vExternal.setErrorEnabled(true)
    }
    Unit
    }
    18 -> {
    val allowedValues = receiver as List<String?>?
    val param = argument as String?
    val dispatcher = p1 as SelectableOption

    // For example, an allowed list ["a", "b"] selects only keys "a" and "b". With no list, a param
    // "a" selects only key "a". With no list and a null or blank param, every option is selected.
    dispatcher.isSelected = if (!allowedValues.isNullOrEmpty()) {
        allowedValues.contains(dispatcher.key as String?)
    } else if (param != null && !StringUtils.isBlank(param)) {
        param == (dispatcher.key as String?)
    } else {
        true
    }

    Unit
    }
    19 -> {
    val tracker = receiver as OptionFilter
    val asset = argument as OptionGroup
    val cachedData = (p1 as FilterOption)
    // Returns a Boolean: false for an option with no values, otherwise the matcher's answer for
    // the group id and the option id.
    !cachedData.values.isEmpty() && tracker.matcher.matches(asset.id, cachedData.id)
    }
    20 -> {
    val caller = receiver as io.sentry.android.replay.video.d_2
    val timestamp = argument as SessionConfig
    val token = p1 as String
    // The delay is tokenTimeout truncated to whole milliseconds. The TaskRunnable is posted on the
    // receiver's handler before the new TokenHolder is stored and the follow-up call runs.
    val time2 = timestamp.tokenTimeout
    val handler = caller.f as Handler
    handler.postDelayed(
        TaskRunnable(caller, 26),
        time2.inWholeMilliseconds
    )
    caller.a = TokenHolder(token, handler)
    caller.i()
    Unit
    }
    21 -> {
    val param2 = receiver as CardScanLauncher
    val lambda = argument as (Any?) -> Any?
    val result = p1 as ActivityResult
    // inProgress is cleared first, whatever result arrives. The outcome starts as canceled and
    // changes only for other result codes.
    param2.inProgress = false
    var mx: Any? = ScanCanceled.INSTANCE
    val listener = param2.listener
    val taskResult: Intent? = result.data
    val code = result.resultCode
    // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED. RESULT_OK with data gives success when a
    // PAN is present (month and year may be null) and failure when it is not. RESULT_OK without
    // data falls to the next branch and fails with "code=-1, hasData=false". RESULT_CANCELED stays
    // canceled even when data is present.
    if (code == -1 && taskResult != null) {
        val cardRecognitionResult = CompatUtils.getParcelableExtra(
            taskResult, "com.google.android.gms.wallet.PaymentCardRecognitionResult", RecognizedCard.CREATOR
        ) as RecognizedCard?
        val pan = cardRecognitionResult?.pan
        val expiration = cardRecognitionResult?.expiration
        if (pan != null) {
            val month: Int? = expiration?.month
            val year: Int? = expiration?.year
            val card = ScannedCard(month, year, pan)
            mx = ScanSucceeded(card)
        } else {
            val exception = jn_2("PAN not found in PaymentCardRecognitionResult")
            mx = ScanFailed(exception)
        }
    } else if (code != 0) {
        val errorMessage = "Invalid activity result: code=" + code + ", hasData=" + (taskResult != null)
        val exception = jn_2(errorMessage)
        mx = ScanFailed(exception)
    }
    // The listener is told first, without the card, and then the lambda receives the full outcome
    // object, including the scanned card on success.
    when (mx) {
        is ScanSucceeded -> {
            listener.onSuccess()
        }
        is ScanCanceled -> {
            listener.onCanceled()
        }
        is ScanFailed -> {
            listener.onFailure(mx.error)
        }
        else -> throw LoaderException(13)
    }
    lambda.invoke(mx)
    Unit
    }
    22 -> {
    val checker = receiver as ScreenController
    val fragmentInQuestion = argument as androidx.lifecycle.LifecycleOwner
    // The callback is registered on the owner's lifecycle, and the returned DisposeAction holds
    // the owner and that same callback.
    val ref3 = LifecycleCallback(checker, 7)

    fragmentInQuestion.lifecycle.addObserver(ref3)

    DisposeAction(14, fragmentInQuestion, ref3)
    }
    23 -> {
    val _trailer = receiver as Ref.ObjectRef<*>
    val trailerLoadedFlow = argument as ObservableValue<*>
    // Reads the flow's current value and ignores p1. The player is hidden only when the value is
    // true and the binding has already been set; a false value leaves visibility unchanged.
    val z = trailerLoadedFlow.value as Boolean
    if (z) {
        val view = _trailer.element as TrailerBinding?
        if (view != null) {
            val flag = 8  // GONE
            view.playerView.setVisibility(flag)
        }
    }
    Unit
    }
    24 -> {
    val param10 = receiver as SavePaymentState
    val arg = argument as MutableValue<*>
    val si = p1 as Boolean
    val targetView = param10.flowState as MutableStateFlow<Any?>
    // Same pattern as kind 1: the flow gets the negation of the captured value, and p1 only has to
    // pass the cast.
    targetView.value = !(arg.value as Boolean)
    Unit
    }
    25 -> {
    val dataBinding = receiver as PaymentOptionsState
    val mutableOptions = argument as MutableValue<*>
    val mainUi = p1 as Boolean
    val binding = dataBinding.enabledFlow
    // Same negation pattern as kinds 1 and 24, applied to the options' enabled flow.
    binding.value = !(mutableOptions.value as Boolean)
    Unit
    }
    26 -> {
    val anchorList = receiver as ValueSink
    val L = argument as ValueCallback?
    anchorList.record(p1)
    if (L != null) {
        L.onValue(p1)
    }
    Unit
    }
    27 -> onRunnerCompleted(p1)
    28 -> resolveFont(p1)
    else -> {
    val thread = receiver as io.sentry.internal.debugmeta.c_2
    val registry = argument as FontRequest
    val flag1 = p1 as TypefaceResult
    // The lock taken here must be non-null or the !! throws. A cacheable result is stored under
    // its request, and a non-cacheable one removes whatever was stored earlier for that request.
    synchronized(thread.b!!) {
        val cm = thread.c as KeyValueCache
        if (flag1.isCacheable()) {
            cm.put(registry, flag1)
        } else {
            cm.remove(registry)
        }
    }
    Unit
    }
}
}
