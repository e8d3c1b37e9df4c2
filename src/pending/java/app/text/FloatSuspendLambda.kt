/*
 * Runs a float-taking suspend function as a two-state coroutine, with kind deciding whether it
 * performs a semantics action or forwards the float. Each invoke builds a fresh instance through
 * create and starts it with invokeSuspend. The label records whether the body has already made its
 * suspending call, so a resume skips straight to reading the result.
 */
package app.text

import androidx.compose.ui.semantics.SemanticsConfiguration
import ct.b0_2
import app.dispatch7.u_2
import app.dispatch7.y_2
import continuation.t_2

/**
 * Suspend lambda over a float. Kind 0 runs a node's semantics action with the offset (0, [amount])
 * and returns the y of its result; kind 1 passes [amount] on to a [t_2].
 */
class FloatSuspendLambda : jt.i_2, Function2<Any?, Any?, Any?> {
    /**
     * 0 before the suspending call and 1 after it; resuming with any other value throws.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    @JvmField
    var amount: Float = 0f

    constructor(wrapper: SemanticsWrapper, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        kind = 0
        target = wrapper
    }

    constructor(scrollable: t_2, amount: Float, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        kind = 1
        target = scrollable
        this.amount = amount
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<b0_2> =
        when (kind) {
            0 -> {
                val lambda = FloatSuspendLambda(target as SemanticsWrapper, completion as kotlin.coroutines.Continuation<Any?>)
                lambda.amount = (value as Number).toFloat()
                lambda
            }
            else -> FloatSuspendLambda(target as t_2, amount, completion as kotlin.coroutines.Continuation<Any?>)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 1 casts the first argument to eu.b0_2 only to pass it to create; the float it
            // uses comes from the stored amount.
            0 -> (create((p1 as Number).toFloat(), p2 as kotlin.coroutines.Continuation<*>) as FloatSuspendLambda).invokeSuspend(b0_2.a)
            else -> (create(p1 as eu.b0_2, p2 as kotlin.coroutines.Continuation<*>) as FloatSuspendLambda).invokeSuspend(b0_2.a)
        }

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val wrapper = target as SemanticsWrapper
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                var outcome = result
                when (label) {
                    0 -> {
                        xb.t_2.d0(result)
                        val offsetY = amount
                        val config: SemanticsConfiguration = wrapper.node.d
                        val key: y_2 = q3.k.e
                        val action = config.a.g(key) as Function2<Any?, Any?, Any?>?
                            ?: throw io.sentry.C("Required value was null.")
                        wrapper.node.d.c(u_2.u) as q3.i_2
                        // Packs x = 0 and y = offsetY into one long
                        val packed = (0.0f.toRawBits().toLong() shl 32) or (offsetY.toRawBits().toLong() and 0xffffffffL)
                        val offset = p2.b_2(packed)
                        // Set before calling the action so that, if it suspends, the resumed call
                        // enters label 1 and treats result as the action's return.
                        label = 1
                        outcome = action.invoke(offset, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> xb.t_2.d0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keeps only the low 32 bits of the returned packed value and reads them as a
                // float; with the packing above those bits are the y half, so a result of (0, 5f)
                // yields 5f.
                return Float.fromBits(((outcome as p2.b_2).a and 0xffffffffL).toInt())
            }
            else -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        xb.t_2.d0(result)
                        val scrollable = target as t_2
                        val value = amount
                        label = 1
                        // If the call suspends, the marker is passed up; otherwise execution falls
                        // through and returns b0_2.a at once.
                        if (scrollable.i(value, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> xb.t_2.d0(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return b0_2.a
            }
        }
    }
}
