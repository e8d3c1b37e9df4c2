package app.presenter

import app.camera2.TaskDispatcher
import app.checkout4.CandyBarFragment
import app.screens.ActionRunnable

// Hands a loaded list to the candy bar screen: categories for type 0, blocks otherwise.
class SectionListAction(private val wrapper: FragmentWrapper, private val type: Int) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        when (type) {
            0 -> {
                if (!list.isNullOrEmpty()) {
                    val frag = wrapper.viewRef as CandyBarFragment?
                    if (frag != null) {
                        // Type 0 feeds the catalog adapter; any other type feeds the categories
                        // adapter.
                        frag._catalogAdapter.submitList(list, ActionRunnable(4, frag, list))
                    }
                }
            }
            else -> {
                if (!list.isNullOrEmpty()) {
                    val frag = wrapper.viewRef as CandyBarFragment?
                    if (frag != null) {
                        frag._categoriesAdapter.submitList(list, TaskDispatcher(frag, 9))
                    }
                }
            }
        }
    }
}
