@file:JvmName("FragmentNavigation")

package app.billing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.ui.util.TransitionType
import com.cytatro.R

/**
 * Fragment transactions shared by the screens. A null manager (no activity or host yet) does
 * nothing. The transition picks the enter and exit animations.
 */
private fun FragmentTransaction.animate(transition: TransitionType?): FragmentTransaction = when (transition) {
    TransitionType.RIGHT_TO_LEFT -> setCustomAnimations(
        android.R.anim.slide_in_left, android.R.anim.slide_out_right,
        android.R.anim.slide_in_left, android.R.anim.slide_out_right
    )
    TransitionType.BOTTON_TO_TOP, TransitionType.TOP_TO_BOTTON, TransitionType.FADE_IN -> setCustomAnimations(
        android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
    )
    else -> this
}

private fun FragmentManager?.commitFragment(
    add: Boolean,
    fragment: Fragment,
    containerId: Int,
    transition: TransitionType?,
    addToBackStack: Boolean,
    stackTag: String? = null
) {
    val manager = this ?: return
    val transaction = manager.beginTransaction().animate(transition)
    if (add) transaction.add(containerId, fragment) else transaction.replace(containerId, fragment)
    if (addToBackStack) transaction.addToBackStack(stackTag ?: fragment.javaClass.name)
    transaction.commitAllowingStateLoss()
}

// Named apart on the JVM from the manager-first replaceFragment below, whose signature it shares.
@JvmName("replaceFragmentIn")
fun FragmentManager?.replaceFragment(
    fragment: Fragment,
    containerId: Int = R.id.container,
    animation: TransitionType? = null,
    addToBackStack: Boolean = false
) = commitFragment(false, fragment, containerId, animation, addToBackStack)

fun replaceFragment(
    manager: FragmentManager?,
    fragment: Fragment,
    containerId: Int = R.id.container,
    transitionType: TransitionType? = null,
    addToBackStack: Boolean = false
) = manager.commitFragment(false, fragment, containerId, transitionType, addToBackStack)

/** Adds the fragment over what the container already shows. */
@JvmOverloads
fun showFragment(
    manager: FragmentManager?,
    fragment: Fragment,
    containerId: Int = R.id.container,
    transitionType: TransitionType? = null,
    addToBackStack: Boolean = false,
    stackTag: String? = null
) = manager.commitFragment(true, fragment, containerId, transitionType, addToBackStack, stackTag)

/** The same add in the screens' receiver form: manager.addFragment(fragment, ...). */
fun FragmentManager?.addFragment(
    fragment: Fragment,
    containerId: Int = R.id.container,
    transitionType: TransitionType? = null,
    addToBackStack: Boolean = false
) = commitFragment(true, fragment, containerId, transitionType, addToBackStack)

/** Takes the fragment off its container with the given transition. */
fun attachFragment(manager: FragmentManager?, fragment: Fragment, transitionType: TransitionType? = null) {
    val fm = manager ?: return
    fm.beginTransaction().animate(transitionType).remove(fragment).commitAllowingStateLoss()
}
