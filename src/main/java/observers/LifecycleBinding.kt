package observers

import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.dispatch.TaggedHolder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shows provider's menu items while its lifecycle is at least state: on the way up to state the
 * provider joins the menu host's list, on the way down it leaves, and once destroyed it is unregistered.
 * Each change asks the host to redraw its menu.
 */
class LifecycleBinding(
    private val host: TaggedHolder,
    private val state: Lifecycle.State,
    private val provider: MenuProvider,
) : LifecycleEventObserver {

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val providers = host.secondary as CopyOnWriteArrayList<Any?>
        when (event) {
            Lifecycle.Event.upTo(state) -> {
                providers.add(provider)
                (host.primary as Runnable).run()
            }
            Lifecycle.Event.ON_DESTROY -> host.unregister(provider)
            Lifecycle.Event.downFrom(state) -> {
                providers.remove(provider)
                (host.primary as Runnable).run()
            }
            else -> Unit
        }
    }
}
