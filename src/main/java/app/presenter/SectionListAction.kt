/*
 * Serves as a one-argument function that pushes a loaded list into one of the candy bar fragment's
 * two ListAdapters. Type 0 picks catalogAdapter and any other value picks categoriesAdapter. A
 * null or empty list is skipped, so the adapter keeps what it showed before.
 */
package app.presenter

import androidx.recyclerview.widget.ListAdapter
import app.camera2.TaskDispatcher
import app.checkout4.CandyBarFragment
import app.screens.ActionRunnable

// Hands a loaded list to the candy bar screen: categories for type 0, blocks otherwise.
@Suppress("UNCHECKED_CAST")
class SectionListAction(private val wrapper: FragmentWrapper, private val type: Int) : (Any?) -> Unit {
    /**
     * The argument must be a List or null. The adapter casts below are unchecked, which the
     * class-level suppression covers.
     */
    override fun invoke(p1: Any?) {
        val list = p1 as List<*>?
        when (type) {
            0 -> {
                if (!list.isNullOrEmpty()) {
                    // The second argument to submitList is the commit callback, which ListAdapter
                    // runs after the new list has been applied.
                    val frag = wrapper.b as CandyBarFragment?
                    if (frag != null) {
                        (frag.catalogAdapter as ListAdapter<Any?, *>).submitList(list, ActionRunnable(4, frag, list))
                    }
                }
            }
            else -> {
                if (!list.isNullOrEmpty()) {
                    val frag = wrapper.b as CandyBarFragment?
                    if (frag != null) {
                        (frag.categoriesAdapter as ListAdapter<Any?, *>).submitList(list, TaskDispatcher(frag, 9))
                    }
                }
            }
        }
    }
}
