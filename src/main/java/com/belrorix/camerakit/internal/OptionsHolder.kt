/*
 * Builds objects lazily from a holder's value, with the integer kind choosing the recipe. Kind 0,
 * which of and ofNullable create, hands back the stored value as it is. Every other kind treats
 * the value as an upstream provider, calls its get, casts the result to the type that kind needs
 * and wraps or converts it. Nothing is cached, so every kind except 0 and 11 constructs a new
 * object on each get call. A value of the wrong type for its kind surfaces only in get, as a
 * ClassCastException.
 */
package com.belrorix.camerakit.internal

import android.content.Context
import android.net.ConnectivityManager
import com.belrorix.camerakit.common.Consumer
import java.net.URI

class OptionsHolder(@JvmField val value: Any?, @JvmField val kind: Int) : ValueProvider2 {

    companion object {
        /**
         * A single shared holder with a null value and kind 0, so its get returns null.
         */
        @JvmField
        val EMPTY = OptionsHolder(null, 0)

        @JvmStatic
        fun `of`(instance: Any?): OptionsHolder {
            if (instance == null) throw NullPointerException("instance cannot be null")
            return OptionsHolder(instance, 0)
        }

        @JvmStatic
        fun ofNullable(instance: Any?): OptionsHolder {
            // Returns the shared EMPTY for null rather than allocating a new holder, so all empty
            // results are the same instance.
            return if (instance == null) EMPTY else OptionsHolder(instance, 0)
        }
    }

    override fun `get`(): Any? {
        return when (kind) {
            0 -> value
            1 -> {
                ConfigurationRepository((value as ComponentSupplier).`get`() as Scheduler)
            }
            // Kinds 2, 7, 10, 12, 14 and the default branch differ only in the EventRequest name
            // and in how the ConfigFactory is reached; each builds a LensStateHolder with that
            // config's scope.
            2 -> {
                val config = (value as ScopedProvider).`get`() as ConfigFactory
                LensStateHolder(EventRequest("TouchComponent"), config.scope)
            }
            3 -> {
                val source = (value as ComponentSupplier).`get`()
                ResourceObservable(source as SharedResources.ResourceSource)
            }
            4 -> {
                ErrorMappingConsumer((value as ComponentSupplier).`get`() as Consumer<*>)
            }
            5 -> {
                val repository = (value as ValueProvider2).`get`() as ConfigurationRepository
                // The same repository is read three times, once per key: the tone, portrait and
                // watermark payloads that FunctionTable.combine takes in that order.
                val provider = repository.createProvider(NoOpAnimator.INSTANCE).resolveByteArray(FeatureFlagKey.LENSES_TONE_MAPPING_LENS)
                val animator1 = OperatorSubscriber(provider, 6)
                val provider2 = repository.createProvider(NoOpAnimator.INSTANCE).resolveByteArray(FeatureFlagKey.LENSES_PORTRAIT_LENS)
                val animator2 = OperatorSubscriber(provider2, 6)
                val provider3 = repository.createProvider(NoOpAnimator.INSTANCE).resolveByteArray(FeatureFlagKey.LENSES_WATERMARK_LENS)
                val animator3 = OperatorSubscriber(provider3, 6)
                val hintsProcessor = HintsProcessor(FunctionTable(26), 10)
                val bufferSize = Observer.DEFAULT_BUFFER_SIZE
                // The source order is tone, portrait, watermark, matching the three payloads read
                // above.
                val sources = arrayOf<EventCallback>(animator1, animator2, animator3)
                Logger2.checkPositive(bufferSize, "bufferSize")
                val arraySource = ArraySource(sources, hintsProcessor, bufferSize)
                Logger2.checkPositive(16, "initialCapacity")
                // The combined stream is cached (initial capacity 16), so every reader shares it.
                CachingObservable(arraySource)
            }
            6 -> {
                LensCache((value as ComponentSupplier).`get`() as LoggerSource)
            }
            7 -> {
                val config = (value as ProvidedValueFactory).`get`() as ConfigFactory
                LensStateHolder(EventRequest("LensMediaPicker"), config.scope)
            }
            8 -> {
                SharedStateObservable((value as ComponentSupplier).`get`() as SharedResources.ResourceSource)
            }
            9 -> {
                URI.create("content://" + ((value as ValueProvider2).`get`() as Context).packageName + ".provider")
            }
            10 -> {
                val config = (value as ValueProvider2).`get`() as ConfigFactory
                LensStateHolder(EventRequest("AudioComponent"), config.scope)
            }
            11 -> {
                // If the service lookup returns null, the cast to the non-null ConnectivityManager
                // type throws.
                val componentSupplier = value as ComponentSupplier
                (componentSupplier.`get`() as Context).getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            12 -> {
                val config = (value as ValueProvider2).`get`() as ConfigFactory
                LensStateHolder(EventRequest("TextInputComponent"), config.scope)
            }
            13 -> {
                val repository = (value as ValueProvider2).`get`() as ConfigurationRepository
                // The repository is wrapped as a RepositoryFunction of kind 4, passed to
                // createProcessor with 3, and the result is exposed through a LazyNumberValue of
                // kind 0.
                val lensComponentProvider = RepositoryFunction(repository, 4)
                val postScaleSwitchOperator = SharedUtils.createProcessor(3, lensComponentProvider)
                LazyNumberValue(postScaleSwitchOperator, 0)
            }
            14 -> {
                val holder = value as InnerOptionsHolder
                // Unlike the other kinds, this one reads the inner holder's value field directly
                // instead of calling get. That works only when the inner holder stores the
                // ConfigFactory itself, as a kind 0 holder does.
                val config = holder.inner.value as ConfigFactory
                LensStateHolder(EventRequest("Core"), config.scope)
            }
            else -> {
                // Any kind above 14, or a negative kind, ends up here.
                val config = (value as ValueProvider2).`get`() as ConfigFactory
                LensStateHolder(EventRequest("LoadingOverlayComponent"), config.scope)
            }
        }
    }

}
