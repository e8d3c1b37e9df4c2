/*
 * Gives future-returning entry points over a BaseMeasurementManager. Each call that does work
 * builds a coroutine object from this instance, the call's arguments and a kind number. It starts
 * that object with CoroutineLauncher.startAsync on a scope made from Dispatchers.Default and
 * returns the value of e_2.h applied to the result.
 */
package app.coroutine3

import android.net.Uri
import android.view.InputEvent
import app.measurement.BillboardPresenter
import app.measurement.BaseMeasurementManager
import app.measurement.BillingClient
import app.measurement.CinemaArea
import app.measurement.SeatViewModel
import app.paymentsheet.ActionCoroutine
import com.bumptech.glide.e_2
import com.google.common.util.concurrent.ListenableFuture
import continuation.CoroutineLambda
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Each supported call starts its work on the background dispatcher and returns a ListenableFuture
 * at once, without waiting for the result.
 */
class MeasurementManagerFutures(val database: BaseMeasurementManager) {
    /**
     * Unlike the other calls, the work here sits inside a lambda, so ActionCoroutine kind 4 is
     * only created and run once the launched coroutine starts on the Default dispatcher.
     */
    fun getMeasurementStatus(): ListenableFuture<*> {
        val block: suspend CoroutineScope.() -> Any? = { ActionCoroutine(this@MeasurementManagerFutures, 4).invokeSuspend() }
        return e_2.h(CoroutineLauncher.startAsync(CoroutineLauncher.scopeOf(Dispatchers.Default), block))
    }

    fun deleteData(deletionRequest: CinemaArea): ListenableFuture<*> = throw NullPointerException()

    /**
     * The source and the input event, which may be null, are handed to the coroutine as given.
     */
    fun registerSource(attributionSource: Uri, event: InputEvent?): ListenableFuture<*> = e_2.h(
        CoroutineLauncher.startAsync(
            CoroutineLauncher.scopeOf(Dispatchers.Default),
            CoroutineLambda(this, attributionSource, event, null, 6)
        )
    )

    fun registerSourceRequest(request: SeatViewModel): ListenableFuture<*> = throw NullPointerException()

    /**
     * SuspendLambdaAdapter gets the trigger with kind 0 and a null third argument, the same shape
     * CoroutineLambda gets in registerSource with kind 6.
     */
    fun registerTrigger(trigger: Uri): ListenableFuture<*> = e_2.h(
        CoroutineLauncher.startAsync(
            CoroutineLauncher.scopeOf(Dispatchers.Default),
            SuspendLambdaAdapter(this, trigger, null, 0)
        )
    )

    fun registerWebSourceRequest(request: BillboardPresenter): ListenableFuture<*> = throw NullPointerException()

    fun registerWebTriggerRequest(request: BillingClient): ListenableFuture<*> = throw NullPointerException()
}
