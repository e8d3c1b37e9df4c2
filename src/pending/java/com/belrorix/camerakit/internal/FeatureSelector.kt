/*
 * Serves two separate roles depending on which constructor built the instance, with the same
 * fields holding different types in each. Built from a looper, it is an event queue. enqueue
 * snapshots the listeners into a runnable added to pendingTasks, and drainQueue moves pending
 * runnables into features and runs them in order. Built from selector arguments, it registers
 * features by their configured usage, and buildCollection lists their initializers with the other
 * collections and optional country initializers. Each method casts fields to the types of one
 * constructor, so calling a method meant for the other role throws ClassCastException.
 */
package com.belrorix.camerakit.internal

import android.os.Handler
import android.os.Looper
import builders.ListBuilder
import config.Coverage
import config.FeatureUsage
import features.Feature
import initializers.InitializerSet
import iterators.IndexIterator
import lists.ListBuilders
import setup.SelectorArguments
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArraySet

@Suppress("UNCHECKED_CAST")
class FeatureSelector {
    /**
     * Holds the event clock in the queue role and the selector arguments in the registry role.
     */
    @JvmField val arguments: Any
    @JvmField val listeners: AbstractCollection<*>
    @JvmField val extraItems: Any
    @JvmField val features: AbstractCollection<*>
    /**
     * Holds pending runnables in the queue role; in the registry role it holds the available
     * countries, which must be a Set for the full-coverage branch and buildCollection.
     */
    @JvmField var pendingTasks: Collection<*>
    @JvmField val dispatcher: Any
    @JvmField var isFull: Boolean = false

    constructor(
        listeners: CopyOnWriteArraySet<Any>,
        looper: Looper,
        dispatcher: EventClock,
        extraItems: IterationCallback
    ) {
        this.arguments = dispatcher
        this.listeners = listeners
        this.extraItems = extraItems
        this.features = ArrayDeque<Any?>()
        this.pendingTasks = ArrayDeque<Any?>()
        val callback = QueueHandlerCallback(this)
        // The handler delivers its messages to QueueHandlerCallback on the given looper's thread.
        this.dispatcher = HandlerWrapper(Handler(looper, callback))
    }

    constructor(arguments: SelectorArguments) {
        this.arguments = arguments
        this.dispatcher = ArrayList<Any>()
        this.extraItems = ArrayList<Any>()
        this.listeners = ArrayList<Any>()
        this.features = LinkedHashSet<Any>()
        // Stored before the feature loop so the full-coverage check below can reuse it.
        this.pendingTasks = arguments.configuration.availableCountries()

        // Register every feature whose usage is always enabled
        val all = Feature.all

        val iterator = IndexIterator(all, 5)
        while (iterator.hasNext()) {
            val featureItem = iterator.next() as Feature
            val configuration = (this.arguments as SelectorArguments).configuration
            // Only features configured as Always are registered here; addFeature also skips Never,
            // and every Always feature passes that check.
            if (featureItem.usage(configuration) == FeatureUsage.Always) {
                addFeature(featureItem)
            }
        }

        // Full coverage turns on isFull, so buildCollection later adds initializers for the stored
        // countries.
        if ((this.arguments as SelectorArguments).configuration.coverage == Coverage.Full) {
            val countries = pendingTasks as Set<*>
            if ((this.arguments as SelectorArguments).configuration.coverage != Coverage.Never) {
                this.isFull = true
                this.pendingTasks = countries
            }
        }
    }


    fun drainQueue() {
        // Moves the pending tasks into the queue and runs them unless a run is already in progress
        val wrapper = dispatcher as HandlerWrapper
        val queue = features as ArrayDeque<Any?>
        val pending = pendingTasks as ArrayDeque<Any?>
        if (pending.isNotEmpty()) {
            // Message 0 is posted at the front of the handler queue only if one is not already
            // waiting, so repeated drains post at most one.
            if (!wrapper.handler.hasMessages(0)) {
                val handler = wrapper.handler
                val holder = HandlerWrapper.obtainMessageHolder()
                val message = handler.obtainMessage(0)
                holder.message = message

                handler.sendMessageAtFrontOfQueue(message)
                holder.recycle()
            }
            // Checked before adding, so a drainQueue call made from inside a running task finds
            // the queue non-empty and only appends; the outer loop then runs those tasks in order.
            val empty = queue.isEmpty()
            queue.addAll(pending)
            pending.clear()
            if (empty) {
                while (queue.isNotEmpty()) {
                    (queue.peekFirst() as Runnable).run()
                    queue.removeFirst()
                }
            }
        }
    }

    fun enqueue(i: Int, event: ListenerEvent) {
        // Copies the listeners now, so listeners added or removed after enqueue do not affect this
        // event.
        val set = CopyOnWriteArraySet(listeners as CopyOnWriteArraySet<*>)
        (pendingTasks as ArrayDeque<Any?>).add(ListenerEventRunnable(set, i, 0, event))
    }

    fun buildCollection(): ListBuilder {
        val args = arguments as SelectorArguments
        val builder = ListBuilders.create()
        // The result is ordered as dispatcher items, feature initializers, extra items, country
        // initializers when isFull, then listeners.
        builder.addAll(dispatcher as ArrayList<*>)

        // Add the initializers of the registered features in insertion order
        val iterator = (features as LinkedHashSet<*>).iterator()
        while (iterator.hasNext()) {
            builder.add((iterator.next() as Feature).initializer(args.environment))
        }

        builder.addAll(extraItems as ArrayList<*>)
        if (isFull) {
            // Add the initializers for the available countries
            val countries = pendingTasks

            builder.addAll(InitializerSet(61, countries as Set<*>)
                .create(args.environment, args.settings, args.options) as Collection<*>)
        }
        builder.addAll(listeners as ArrayList<*>)

        return ListBuilders.build(builder)
    }

    // Does not register the feature if its usage is configured as 'never' in the configuration
    fun addFeature(feature: Feature) {
        val configuration = (arguments as SelectorArguments).configuration

        val usage = feature.usage(configuration)
        // The LinkedHashSet ignores a feature added twice, so the feature keeps its first position
        // in buildCollection's order.
        if (usage != FeatureUsage.Never) {
            (features as LinkedHashSet<Any?>).add(feature)
        }
    }

}
