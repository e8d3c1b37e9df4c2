/*
 * Produces, for a given index, either the view model store or the default creation extras of an
 * owner that is resolved lazily on the first call.
 */
package app.register

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indexes supply the owner's view model store, odd indexes its creation extras.
class OwnerSupplier(
    val lazyOwner: Lazy<ViewModelStoreOwner>,
    val index: Int
) : () -> Any {
    /**
     * Indexes 0, 2, 4, 6 and 8 return the store; every other value, including 10 or -1, returns
     * the creation extras, which fall back to CreationExtras.Empty when the owner has no default
     * factory. For example, index 3 with a plain ViewModelStoreOwner gives CreationExtras.Empty.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> lazyOwner.value.viewModelStore
            1 -> lazyOwner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            2 -> lazyOwner.value.viewModelStore
            3 -> lazyOwner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            4 -> lazyOwner.value.viewModelStore
            5 -> lazyOwner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            6 -> lazyOwner.value.viewModelStore
            7 -> lazyOwner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            8 -> lazyOwner.value.viewModelStore
            else -> lazyOwner.value.let { owner ->
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
