/*
 * Acts as one reusable function object: invoke switches on the methodId fixed at construction and
 * runs the matching callback against owner, after casting owner and arg to the types that branch
 * expects. A mismatched id, owner or argument fails with ClassCastException at the first cast.
 * Some branches return a computed value (a predicate result, a UI item, a string) and others
 * return Unit, so the id decides what a caller gets back. Any id not listed, including negatives
 * and numbers above 28, falls into the last branch.
 */
package app.viewmodel2

import java.util.concurrent.CancellationException

/**
 * Single [Function1] that runs one of several callbacks, chosen by [methodId],
 * against the captured [owner].
 */
class CallbackDispatcher(
    val owner: Any?,
    val methodId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (methodId) {

            0 -> {
                val data = owner as androidx.lifecycle.MutableLiveData<List<app.models.CheckoutStep>?>
                val state = arg as app.cinema.model.MovieShowtimeViewModel
                // Only an explicit false drops the candy bar step; null leaves the list alone. A
                // null list also stays null because of the safe call.
                if (state.hasCandyBar == false) {
                    data.value = (data.value as List<app.models.CheckoutStep>?)?.filter { it != app.models.CheckoutStep.CANDY_BAR }
                }
                kotlin.Unit
            }
            1 -> {
                val blockState = owner as app.cinema.model.CandyBarBlockViewModel
                val itemState = arg as app.cinema.model.CandyBarItem
                // Works as a predicate: an item belongs to this block when its blockIds include
                // the block's id.
                itemState.blockIds.contains(blockState.id)
            }
            2 -> {
                val cart = owner as List<String>
                val item = arg as app.cinema.model.CandyBarItem
                val id = item.id
                // The last argument marks the item as selected when the cart already holds its id,
                // so a cart of ["a"] gives true for item "a" and false for "b".
                app.ui4.CandyItem(
                    id, item.name,
                    app.text.SpannableUtils.formatPrice(item.priceValue),
                    item.thumbUrl, false, cart.contains(id))
            }
            3 -> {
                val options = owner as app.checkout2.CheckoutOptions
                val chips = arg as List<app.payments.PaymentOption>
                // Falls back to the configured default whenever the lookup over the chips yields
                // null.
                dt.n_2.v0(chips) ?: options.defaultOption
            }
            4 -> {
                val state = owner as kotlinx.serialization.descriptors.SerialDescriptor
                val index = arg as Int
                // Produces a line such as "name: kotlin.String", made from the element's name and
                // its descriptor's serial name, for the index passed in.
                state.getElementName(index) + ": " + state.getElementDescriptor(index).serialName
            }
            5 -> {
                val owner = owner as app.checkout.CheckoutScreen
                val arg = arg as app.selection.PaymentMethodState
                (owner.repository as app.payment5.ConfirmationRepository).save(arg)
                kotlin.Unit
            }
            6 -> {
                val host = owner as android.widget.ImageView
                val bitmap = arg as android.graphics.Bitmap?
                if (bitmap != null) {
                    host.setVisibility(android.view.View.VISIBLE)
                    host.setImageBitmap(bitmap)
                } else {
                    host.setVisibility(android.view.View.GONE)
                }
            }
            7 -> {
                val recorder = owner as io.sentry.android.replay.video.d_2
                val error = arg as capture.CaptureError
                recorder.b = error
                recorder.i()
                kotlin.Unit
            }
            8 -> {
                val screen = owner as com.cytatro.cytatro.views.activities.BillboardByZoneActivity
                val position = arg as Int
                val billboardPresenter = screen.billboardPresenter
                // getOrNull keeps an out-of-range position or a missing presenter from throwing,
                // and then the cinema id stored in the bundle is null.
                val cinema = billboardPresenter?.selectedItems?.getOrNull(position)
                    as app.cinema.model.CinemaViewModel?
                val cinemaId = cinema?.id as String?
                val billboardType = app.models.BillboardType.BILLBOARD_BY_CINEMA
                // The new fragment is the branch's result, with its arguments already attached, so
                // the caller receives it ready to show.
                app.billboard4.BillboardByCinemaFragment().apply {
                    arguments = android.os.Bundle().apply {
                        putString("com.cytatro.cytatro.BILLBOARD_TYPE", "BILLBOARD_BY_ZONE")
                        putString("com.cytatro.cytatro.CINEMA_ID", cinemaId)
                    }
                }
            }
            9 -> {
                val activity = owner as com.cytatro.cytatro.views.activities.NowActivity
                val selection = arg as String
                val state = activity.presenter
                // Without a presenter nothing changes.
                if (state != null) {
                    val vm = state.viewModel
                    // Toggles the selection. With a current value of ["a", "b"], passing "b" gives
                    // ["a"] and passing "c" gives ["a", "b", "c"]. A null current value counts as
                    // an empty list.
                    val currentSelection = vm.filterB.value ?: emptyList<String>()
                    val newSelection = if (selection in currentSelection) {
                        currentSelection.filter { it != selection }
                    } else {
                        currentSelection.plus(selection)
                    }
                    vm.filterB.value = newSelection
                }
                kotlin.Unit
            }
            10 -> {
                val owner = owner as hosts.HostFactory
                val arg = arg as common.HostOwner
                // Builds a host around the argument. The cast owner is not used further.
                hosts.ComposeHost(arg)
            }
            11 -> {
                val owner = owner as com.stripe.android.paymentelement.embedded.manage.ManageActivity
                val viewModel = owner.E()
                val currentState = viewModel.stateHolder.provider.invoke() as app.manage.ManageViewModel
                // The state is read through the provider on every call, so the check sees the
                // current value and not a copy captured earlier.
                if (!currentState.isEnabled()) {
                    owner.E().dispatch(app.manage.NoOpAction.INSTANCE)
                }
                kotlin.Unit
            }
            12 -> {
                val holder = owner as app.manage.ManageContentHolder
                val state = arg as app.checkout.CheckoutState
                state.render(holder.content)
            }
            13 -> {
                val owner = owner as com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
                owner.C().onAction(app.mandate.CloseAction)
                kotlin.Unit
            }
            14 -> {
                val holder = owner as serializers.ListHolder
                val state = arg as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
                // Replaces the builder's annotations as a whole with the holder's values.
                state.annotations = holder.values
                kotlin.Unit
            }
            15 -> {
                val descriptor = owner as kotlinx.serialization.descriptors.SerialDescriptor
                val index = arg as Int
                // Builds the same "name: serialName" string as branch 4, for the descriptor held
                // as owner.
                descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }
            16 -> {
                val owner = owner as com.stripe.android.link.LinkActivity
                val viewModel = owner.D0
                // Nothing is sent when that reference is null. Otherwise the payload is encoded at
                // send time, so later changes to it are included.
                if (viewModel != null) {
                    viewModel.send(app.parcel2.ParcelMessage(encoding.Encoder.encode(viewModel.payload)))
                }
                kotlin.Unit
            }
            17 -> {
                val sender = owner as app.parcel2.ParcelSender
                sender.source.current().value
            }
            18 -> {
                val builder = owner as tree.TreeBuilder
                val node = arg as nodes.Node
                // The node goes into the builder under a key derived from the builder's current
                // tags, read at the moment of the call.
                builder.putElement(dt.n_2.u0(builder.tags) as String, node)
                kotlin.Unit
            }
            19 -> {
                val ref = owner as kotlin.jvm.internal.Ref.ObjectRef<nodes.Node>
                val node = arg as nodes.Node
                // Stores the node in the shared ref so the code that created the ref can read it
                // after this callback has run.
                ref.element = node
                kotlin.Unit
            }
            20 -> {
                val state = owner as forms.OptionHolder
                val popEpoch = arg as app.forms.ValidatedValue
                val option = state.option
                // Pairs the holder's option with the validated value, and the branch returns
                // whatever that call produces. Branch 24 does the same.
                dt.o_2.K(Pair(option, popEpoch))
            }
            21 -> {
                val owner = owner as forms.CandidateFilter
                val owner2 = arg as String
                val candidates = owner.candidates
                val toObservableFactory = candidates.filter { candidate -> bu.v_2.Q(owner2, candidate.key) }
                // Keeps only the candidates whose key matches the input string, then reduces their
                // labels to a single nullable string.
                dt.n_2.o0(toObservableFactory.map { p -> p.label }) as String?
            }
            22 -> {
                val threadPool = owner as forms.MainActivityScreen
                val result = arg as results.Result
                val success = (result as? results.Success)
                if (success != null) {
                    val details = success.details
                    val month = details.month
                    val year = details.year
                    // The CVC field is always cleared on success, while the number field takes the
                    // scanned value.
                    threadPool.cvcField.input.setValue("")
                    threadPool.numberField.input.setValue(details.value)
                    // Expiry is shown as month/two-digit year, only for a valid pair
                    threadPool.expiryField.input.setValue(
                        if (month != null && year != null && android.support.v4.media.session.a_2.G(month, year))
                            "${month}/${year % 100}" else "")
                }
                kotlin.Unit
            }
            23 -> {
                val nowBillboardViewModel = owner as forms.NowSettingsClickListener
                val result = arg as results.Result
                // Passes the result unchanged to the settings controller's handler.
                nowBillboardViewModel.settings.controller.onResult.invoke(result)
                kotlin.Unit
            }
            24 -> {
                val state = owner as forms.OptionHolder
                val websocketId = arg as app.forms.ValidatedValue
                val option = state.option
                dt.o_2.K(Pair(option, websocketId))
            }
            25 -> {
                val transactionRecord = owner as runtime.ChannelWriter
                // Accepts any argument type because it writes arg without casting.
                transactionRecord.write(arg)
                kotlin.Unit
            }
            26 -> {
                val recomposer = owner as runtime.Recomposer
                val throwable = arg as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(throwable)
                // Holding stateLock keeps the state change, the job cancellation and the clearing
                // of the continuation together as one step for other code using the same lock.
                synchronized(recomposer.stateLock) {
                    val runnerJob = recomposer.runnerJob
                    if (runnerJob != null) {
                        // With a runner job still alive, the state moves only to ShuttingDown.
                        // Final cleanup is registered on the job's completion with the recomposer
                        // and original throwable.
                        recomposer._state.value = runtime.RecomposerState.ShuttingDown
                        runnerJob.cancel(cancellation)
                        recomposer.workContinuation = null
                        runnerJob.invokeOnCompletion(gif.encoder.DispatchFunction(27, recomposer, throwable) as (Throwable?) -> Unit)
                    } else {
                        // With no runner job, nothing is left to wait for, so the recomposer
                        // closes at once and records the cancellation as its cause.
                        recomposer.closeCause = cancellation
                        recomposer._state.value = runtime.RecomposerState.ShutDown
                    }
                }
                kotlin.Unit
            }
            27 -> {
                val state = owner as handlers.ResultHandler
                if (arg is flags.Flaggable) {
                    // Flags are set only on Flaggable arguments. Every argument, flagged or not,
                    // is then passed to the handler.
                    arg.setFlags(4)
                }
                state.handle(arg)
                kotlin.Unit
            }
            28 -> {
                val fontLoader = owner as fonts.FontLoader
                val request = arg as fonts.FontRequest
                val weight = request.weight
                val style = request.style
                val synthesis = request.synthesis
                val cacheKey = request.cacheKey
                // Resolves a copy of the request whose first field is null and whose weight,
                // style, synthesis and cache key are kept, then returns the resolved value.
                fontLoader.resolve(fonts.FontRequest(null, weight, style, synthesis, cacheKey)).value
            }
            else -> {
                val fragment = owner as app.screens.AugmentedRealityCameraFragment
                val bitmap = arg as android.graphics.Bitmap
                val binding = fragment.binding
                if (binding != null) {
                    val container: android.view.View? = binding.container as android.widget.FrameLayout?
                    if (container != null) {
                        // Posting puts the work on the container's message queue, so it runs later
                        // on that view's thread. When the binding or container is null the bitmap
                        // is dropped.
                        container.post(app.screens.ActionRunnable(0, fragment, bitmap))
                    }
                }
                kotlin.Unit
            }
        }
    }
}
