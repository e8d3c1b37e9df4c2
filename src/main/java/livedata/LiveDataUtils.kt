package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Joins several LiveData into one: each time any source changes, the function is run again with
 * the current value of every source (null for one not set yet).
 */
object LiveDataUtils {

    @JvmStatic
    fun <A, B, R> combineTwo(a: LiveData<A>, b: LiveData<B>, f: (A?, B?) -> R): LiveData<R> =
        MediatorLiveData<R>().apply {
            val update = Observer<Any?> { value = f(a.value, b.value) }
            addSource(a, update)
            addSource(b, update)
        }

    @JvmStatic
    fun <A, B, C, R> combineThree(
        a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, f: (A?, B?, C?) -> R
    ): LiveData<R> = MediatorLiveData<R>().apply {
        val update = Observer<Any?> { value = f(a.value, b.value, c.value) }
        addSource(a, update)
        addSource(b, update)
        addSource(c, update)
    }

    @JvmStatic
    fun <A, B, C, D, R> combineFour(
        a: LiveData<A>, b: LiveData<B>, c: LiveData<C>, d: LiveData<D>, f: (A?, B?, C?, D?) -> R
    ): LiveData<R> = MediatorLiveData<R>().apply {
        val update = Observer<Any?> { value = f(a.value, b.value, c.value, d.value) }
        addSource(a, update)
        addSource(b, update)
        addSource(c, update)
        addSource(d, update)
    }

    /**
     * A group subscription of lens.model.DefaultLensesApi, which has no lens groups to deliver:
     * nothing is ever delivered, and closing it does nothing.
     */
    @JvmStatic
    fun subscribeByQuery(api: lensapi.LensesQueryApi, filter: lensapi.LensQuery): java.io.Closeable =
        lensapi.SimpleCloseable(0)

    /** As [subscribeByQuery], for a group subscription chosen by a list filter. */
    @JvmStatic
    fun subscribeBySpec(api: lensapi.LensesListApi, filter: com.belrorix.camerakit.internal.nm1): java.io.Closeable =
        lensapi.SimpleCloseable(0)
}
