/*
 * Acts as a two-argument function reference whose invoke dispatches on mode to one of several
 * receivers. Each branch casts the receiver and both arguments to the types that branch expects.
 * Most branches call a method for its effect and return Unit. Modes 2 and 8 pass p2 on as a
 * Continuation and return the suspend result, and mode 7 returns a Boolean. Receiver, owner, name,
 * signature and flags go to FunctionReferenceImpl unchanged, and mode is stored in init.
 */
package app.checkout

import app.inputs.PaymentEntry
import app.forms.ItemHolder
import app.parcel2.ConfigHolder
import app.link.DefaultLinkBehavior
import app.link.FeatureToggle
import app.link.LinkExtras
import app.link.LinkRequest
import app.payment.ui.PaymentMethodModel
import app.payment4.PaymentGate
import app.payment4.PaymentHandler
import app.payment4.PaymentWorker
import app.results.ResultState
import app.selection.SelectableItem
import verification.PermissionGroup as PermissionType
import app.payment.PaymentViewModel
import app.visibility.VisibilityHolder
import com.cytatro.cytatro.views.activities.AugmentedRealityActivity
import com.stripe.android.link.LinkActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class FunctionReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    mode: Int
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Modes 0, 1, 4, 9 and every value not listed all end in PaymentHandler.handle.
     */
    private val mode: Int

    /**
     * A mode that does not match the receiver or argument types fails with ClassCastException at
     * the first cast that does not hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {

        return when (mode) {

            0,
            1,
            4,
            9 -> {

                (receiver as PaymentHandler).handle(
                    p1 as PaymentEntry?,
                    p2 as String
                )

                Unit
            }

            2 -> {

                // The Continuation in p2 is passed straight to process.
                val result = (receiver as PaymentWorker).process(
                    p1 as PaymentMethodModel?,
                    p2 as Continuation<Any?>
                )

                // A finished call hands back its value wrapped as a Result
                if (result !== COROUTINE_SUSPENDED) Result.success(result) else result
            }

            3 -> {

                (receiver as PaymentGate).apply(
                    p1 as SelectableItem?,
                    p2 as Boolean
                )

                Unit
            }

            5 -> {

                val augmentedRealityActivity =
                    receiver as AugmentedRealityActivity

                // The second argument becomes lensGroupId and the first becomes lensName. Both are
                // assigned before the CAMERA permission request. If the p1 cast fails, lensGroupId
                // has already been set.
                augmentedRealityActivity.lensGroupId = p2 as String

                augmentedRealityActivity.lensName = p1 as String

                augmentedRealityActivity
                    .permissionsManager
                    .requestPermissions(PermissionType.CAMERA)

                Unit
            }

            6 -> {

                val configHolder = p1 as ConfigHolder

                val itemHolder = p2 as ItemHolder

                val linkActivity = receiver as LinkActivity

                // The request is built and sent only when E0 is non-null. Otherwise the branch
                // does nothing and returns Unit.
                linkActivity
                    .E0
                    ?.let {

                        // Only itemHolder and configHolder come from the arguments.
                        // LinkExtras(null, null), FeatureToggle.DISABLED and DefaultLinkBehavior
                        // are fixed.
                        it.a(
                            LinkRequest(

                                itemHolder,

                                LinkExtras(null, null),

                                configHolder,

                                FeatureToggle.DISABLED,

                                DefaultLinkBehavior
                            ),

                            null
                        )
                    }

                Unit
            }

            7 -> {

                val resultState = p1 as ResultState

                // Any Number is accepted as the index, and toInt truncates it, so 2.9 becomes 2.
                val index = (p2 as Number).toInt()

                val viewHolder = receiver as VisibilityHolder

                // The entry is shown only if the index is not enabled and its entry is ready. For
                // example, isEnabled false and isReady true gives true. Because of &&,
                // resultState[index] is read only when isEnabled returns false.
                val shouldShow =
                    !resultState.isEnabled(index) &&
                        resultState[index].isReady()

                // The same value is stored on the holder and returned to the caller.
                viewHolder.visible = shouldShow

                shouldShow
            }

            8 -> {

                // Unlike mode 2, the result of loadMethods is returned as is, without a Result
                // wrapper.
                PaymentViewModel.loadMethods(
                    receiver as PaymentViewModel,
                    p1 as PaymentMethodModel?,
                    p2 as Continuation<Any?>
                )
            }

            else -> {

                (receiver as PaymentHandler).handle(
                    p1 as PaymentEntry?,
                    p2 as String
                )

                Unit
            }
        }
    }

    init {

        // Assigned right after the superclass constructor runs, before any caller can reach
        // invoke.
        this.mode = mode
    }
}
