/*
 * Bundles many small stream operators into one class whose integer kind picks the behaviour of
 * each interface method, with shared instances named in the companion. apply maps a value per
 * kind, for example unwrapping requests, flattening lists, translating effect and lifecycle states
 * and building asset load requests. test filters per kind. merge and the two combine overloads
 * join values into lists, pairs or triples regardless of kind. matches compares by identity except
 * for kind 32, and the remaining overrides do nothing or return fixed results. A kind that a
 * method does not handle falls to that method's default branch, which casts the value to one fixed
 * type.
 */
package com.belrorix.camerakit.internal

import android.view.ViewGroup
import java.io.InputStream
import java.util.ArrayList
import java.util.LinkedHashSet

@Suppress("UNCHECKED_CAST")
open class Operator(@JvmField val kind: Int)
    : Function3, Predicate, TripleCombiner, QuadCombiner, PairCombiner, PairMatcher, OutputSink, StreamConsumer, ExtraProvider {

    /**
     * Each instance stores nothing but its kind, so the kind number alone decides which branch of
     * apply, test and matches it takes.
     */
    companion object {
        @JvmField var instance: Operator? = null
        @JvmField
        val emptyHandler: Operator = Operator(1)
        @JvmField
        val assetListMapper: Operator = Operator(2)
        @JvmField
        val nullOutput: Operator = Operator(3)
        @JvmField
        val requestExtractor: Operator = Operator(4)
        @JvmField
        val isZeroCount: Operator = Operator(5)
        @JvmField
        val isLifecycleEnd: Operator = Operator(6)
        @JvmField
        val assetWrapper: Operator = Operator(7)
        @JvmField
        val lensListFlattener: Operator = Operator(8)
        @JvmField
        val optionalFlatMapper: Operator = Operator(9)
        @JvmField
        val operatorFactory: Operator = Operator(10)
        @JvmField
        val effectMapper: Operator = Operator(11)
        @JvmField
        val lifecycleToBoolean: Operator = Operator(12)
        @JvmField
        val stringWrapper: Operator = Operator(13)
        @JvmField
        val emptyCollector: Operator = Operator(14)
        @JvmField
        val listWrapper: Operator = Operator(15)
        @JvmField
        val isLensesNonEmpty: Operator = Operator(16)
        @JvmField
        val mapValuesToList: Operator = Operator(17)
        @JvmField
        val listAssetWrapper: Operator = Operator(18)
        @JvmField
        val flattenDistinct: Operator = Operator(19)
        @JvmField
        val assetListConverter: Operator = Operator(20)
        @JvmField
        val assetListTransformer: Operator = Operator(21)
        @JvmField
        val lensCoreAssetsGetter: Operator = Operator(22)
        @JvmField
        val isRequestsNonEmpty: Operator = Operator(23)
        @JvmField
        val lensCoreGetter: Operator = Operator(24)
        @JvmField
        val assetRequestMapper: Operator = Operator(25)
        @JvmField
        val resultValueExtractor: Operator = Operator(26)
        @JvmField
        val assetRequestConverter: Operator = Operator(27)
        @JvmField
        val assetRequestTransformer: Operator = Operator(28)
        @JvmField
        val assetRequestFactory: Operator = Operator(29)
        /** Maps every element to Unit: the element itself is dropped, completion and errors pass. */
        @JvmField
        val IGNORE_ELEMENT: Operator = Operator(30)
        /** Hands every value on unchanged. */
        @JvmField
        val IDENTITY: Operator = Operator(31)
        /** A lens's extras when it carries none. */
        @JvmField
        val defaultOperatorJ: Operator = Operator(32)
        /** Matches two values when they are equal (the default distinct-until-changed comparer). */
        @JvmField
        val defaultOperatorD: Operator = Operator(32)
        /** Reads each of the lens core's performance states as its metrics (read from its one user, LazySourceProvider kind 1). */
        @JvmField
        val STATE_TRANSFORM: Operator = Operator(33)
        /** Wraps a value as a present optional (TransformApplier kind 0's map of the read app vendor id). */
        @JvmField
        val DEFAULT: Operator = Operator(34)
        /** Reads the lens that a lens activity event names (LensTransformer kind 0's map of a lens's changes; read from the call shape). */
        @JvmField
        val resultMapper: Operator = Operator(35)
    }


    override fun flush() {}

    override fun release(context: ReleaseContext) {}

    override fun prepare(context: PrepareContext) {}

    override fun setIndex(i: Int) {}

    override fun read(stream: InputStream) {}

    override fun start() {}

    override fun setLevel(i: Int) {}

    /**
     * Records a fixed "noop" part in the description, whatever the kind.
     */
    override fun describe(description: Description) {
                description.parts.add("noop")
    }

    /**
     * Compares ViewGroups by identity, not equals; a null or non-ViewGroup argument throws. Kind 32 compares any values by equals.
     */
    override fun matches(previous: Any?, current: Any?): Boolean {
        // defaultOperatorD: the default comparer of a distinct-until-changed, equality as distinctUntilChanged() uses.
        if (kind == 32) return previous == current
        val group0 = previous as ViewGroup
        val group1 = current as ViewGroup
        // Identity means two distinct view groups count as different even if they are equal by
        // equals.
        return group0 === group1
    }

    override fun isReady(): Boolean = false

    override fun stop() {}

    override fun bind(context: BindingContext) {}

    override fun register(registration: Registration) {}

    /**
     * Keeps the three arguments in order as first, second and third, passing nulls through as they
     * are.
     */
    override fun combine(any1: Any?, any2: Any?, any3: Any?): Any = kotlin.Triple(any1, any2, any3)


    override fun resolve(request: LookupRequest?): Any? = null

    override fun setMode(i: Int) {}

    override fun apply(value: Any): Any? {
        when (kind) {
            1 -> {
                // The cast only checks the argument type; the result is SignalOutcome.NONE for
                // every event.
                value as SignalEvent
                return SignalOutcome.NONE
            }
            3 -> {
                value as ResetRequest
                // Any reset request maps to the idle effect state, whatever it carries.
                return IdleEffectState.INSTANCE
            }
            4 -> {
                val request = value as RequestEnvelope
                return request.request
            }
            8 -> {
                // Flattens the combined lists, so [[a], [], [b, c]] gives [a, b, c] with empty
                // lists skipped; with one element that list itself is returned rather than a new
                // list, and an empty array gives an empty list.
                val collected = value as Array<*>
                return if (collected.isEmpty()) {
                    emptyList<Any?>()
                } else if (collected.size == 1) {
                    collected.first() as List<*>
                } else {
                    val output = ArrayList<Any?>()
                    for (item in collected) {
                        item as List<*>
                        if (item.isNotEmpty()) {
                            output.addAll(item)
                        }
                    }
                    output
                }
            }
            9 -> {
                // Emits the value once and then completes, since the second source is empty.
                return Observable3.concatArray(Observable3.just(value), EmptyObservable.INSTANCE)
            }
            11 -> {
                val effect = value as EffectState
                // Translates each effect state into the matching event, copying the lens, frame,
                // input, output, settings and timestamp for active states and the lens and error
                // for failed ones.
                return when (effect) {
                    is ActiveEffectState -> ActiveEffectEvent(effect.lens, effect.frame, effect.input, effect.output, effect.settings, effect.timestamp)
                    is IdleEffectState -> IdleEffectEvent.INSTANCE
                    is FailedEffectState -> FailedEffectEvent(effect.lens, effect.error)
                }
            }
            12 -> {
                val lifecycle = value as LifecycleEvent
                // Only resume and pause produce a value, true or false; every other lifecycle
                // event maps to an empty stream, so a flat map over this emits nothing for it.
                return when (lifecycle) {
                    is ResumeEvent -> Observable3.just(true)
                    is PauseEvent -> Observable3.just(false)
                    else -> EmptyObservable.INSTANCE
                }
            }
            13 -> {
                val text = value as String
                return TextValue(text)
            }
            14 -> {
                // Ignores the value and always gives the completed signal.
                return CompletedSignal.INSTANCE
            }
            17 -> {
                val mapping = value as Map<*, *>
                val values = mapping.values
                // Sizes the list from the values collection up front; each value must be a
                // MappingEntry, and its own value is collected in the map's iteration order.
                val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(values))
                for (element in values as Iterable<MappingEntry>) {
                    list.add(element.value)
                }
                return list
            }
            19 -> {
                // Flattens the buffered lists and removes duplicates while keeping the order of
                // first occurrence, so [[a, b], [b, c]] gives [a, b, c].
                val buffered = value as List<*>
                return if (buffered.isEmpty()) {
                    emptyList<Any?>()
                } else {
                    val res = mutableListOf<Any?>()
                    for (list in buffered) {
                        CollectionUtils.addAll(list as Iterable<*>, res)
                    }
                    CollectionUtils.toList(LinkedHashSet(res))
                }
            }
            22 -> {
                val lensCore = value as LensCore
                // Turns a lens core into its asset loader's requests; kind 24 likewise reads the
                // renderer's output.
                return lensCore.assetLoader().requests()
            }
            24 -> {
                val lensCore = value as LensCore
                return lensCore.renderer().output()
            }
            26 -> {
                val result = value as FetchResult
                // Success and failure both hand on their carried value; any other result becomes
                // Absent.
                return when (result) {
                    is SuccessResult -> result.value
                    is FailureResult -> result.value
                    else -> Absent.INSTANCE
                }
            }
            30 -> return Unit
            // IDENTITY: hands the value on unchanged (a switch-map through it flattens a stream of streams).
            31 -> return value
            33 -> return value as LensPerformanceMetrics
            34 -> return Present(value)
            35 -> return (value as LensActivityEvent).lens
            else -> {
                // Reached by every kind without its own branch; each element must be an
                // AssetDescriptor and becomes a normal-priority load request with Absent as its
                // second source part and a false flag, keeping list order and size.
                val assets = value as List<*>
                val output = ArrayList<Any>(assets.size)
                for (asset in assets) {
                    output.add(
                        AssetLoadRequest(
                            DescribedAssetSource(asset as AssetDescriptor, Absent.INSTANCE),
                            AssetPriority.NORMAL,
                            false
                        )
                    )
                }
                return output
            }
        }
    }

    override fun attach(target: SinkTarget) {}

    override fun publish(event: Any?) {}

    /**
     * Kinds 5, 6, 16 and 23 have their own checks; every other kind casts the value to Boolean and
     * returns it, so the value must be a Boolean.
     */
    override fun test(value: Any?): Boolean {
        when (kind) {
            // Accepts any Number and truncates it with toInt, so 0, 0L and 0.5 all count as zero.
            5 -> return (value as Number).toInt() == 0
            6 -> {
                val lifecycle = value as LifecycleEvent
                // Stop and destroy count as the end of a lifecycle; pause does not.
                return lifecycle is StopEvent || lifecycle is DestroyEvent
            }
            16 -> {
                val lenses = value as List<*>
                return lenses.isNotEmpty()
            }
            23 -> {
                val requests = value as List<*>
                return requests.isNotEmpty()
            }
            else -> return value as Boolean
        }
    }

    /**
     * Concatenates the four lists in argument order, core asset requests first and assets last;
     * lists of sizes 2, 1, 0 and 3 give one list of 6.
     */
    override fun merge(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        val coreAssetRequests: List<*> = first as List<*>
        val icons: List<*> = second as List<*>
        val contents: List<*> = third as List<*>
        val assets: List<*> = fourth as List<*>
        return CollectionUtils.plus(
            CollectionUtils.plus(
                CollectionUtils.plus(coreAssetRequests, icons),
                contents
            ),
            assets
        )
    }

    /**
     * Every kind returns Pair2(first, second) in argument order.
     */
    override fun combine(first: Any?, second: Any?): Any {
        when (kind) {
            10 -> return Pair2(first, second)
            else -> return Pair2(first, second)
        }
    }

}
