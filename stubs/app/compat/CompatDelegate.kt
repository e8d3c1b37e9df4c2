package app.compat

import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/**
 * Stand-in for the minified appcompat delegate. Setting [nightMode] hands on to the served
 * AppCompatDelegate.setDefaultNightMode, which itself re-applies the mode to every live delegate;
 * so [activeDelegates], which the code walks afterwards, holds none of them.
 */
open class CompatDelegate(val delegate: AppCompatDelegate) {
    companion object {
        var nightMode: Int
            get() = AppCompatDelegate.getDefaultNightMode()
            set(value) = AppCompatDelegate.setDefaultNightMode(value)

        val delegatesLock = Any()

        val activeDelegates: List<WeakReference<CompatDelegate>> = emptyList()
    }
}

/** Stand-in for the minified delegate implementation: re-applies day/night on the served one. */
class CompatDelegateImpl(delegate: AppCompatDelegate) : CompatDelegate(delegate) {
    fun applyNightMode(allowRecreation: Boolean, isLocalNightMode: Boolean): Boolean = delegate.applyDayNight()
}
