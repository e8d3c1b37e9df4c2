/*
 * Owns one Volley request queue, created on first use, and tags every queued request so it can be
 * cancelled by tag.
 */
package com.teldarex.trinum.trinumdal

import android.content.Context
import android.text.TextUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class VolleyManager (applicationContext: Context) {

    /**
     * lazy is synchronized by default, so concurrent first calls still create only one queue.
     */
    private val requestQueue: Lazy<RequestQueue> = lazy { Volley.newRequestQueue(applicationContext) }

    fun <T> addToRequestQueueAndCancelPending(request: Request<T>, tag: String) {
        // Cancelling first means the new request, added next, is not cancelled along with the old
        // ones.
        this.requestQueue.value.cancelAll(tag)
        addToRequestQueue(request, tag)
    }

    /** Queues the request under the tag (an empty tag: "VolleyManager"), leaving the tag's pending ones. */
    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        request.setTag(if (TextUtils.isEmpty(tag)) "VolleyManager" else tag)
        requestQueue.value.add(request)
    }

    companion object {
        val instance: VolleyManager
            get() = TrinumDal.getInstance().volleyManager
    }

}
