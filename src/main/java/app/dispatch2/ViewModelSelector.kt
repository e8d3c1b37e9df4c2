package app.dispatch2

import androidx.fragment.app.Fragment

/**
 * Branch 0 gives the host activity's view model store, 1 its creation extras, and any other value
 * its factory, as IndexedProviderGetter does; a detached fragment throws.
 */
public class ViewModelSelector(val owner: Fragment, val branch: Int) : () -> Any? {
    public override fun invoke(): Any? {
        // Branch 0 and 1 pick distinct accessors; any other value uses the factory.
        return when (branch) {
            0 -> owner.requireActivity().viewModelStore
            1 -> owner.requireActivity().defaultViewModelCreationExtras
            else -> owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
