/*
 * Holds the coupon screen's category state: a plain in-memory categoryLive and a selected category
 * stored in the saved state under a fixed key.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CouponCategoryViewModel(savedStateHandle: SavedStateHandle): ViewModel() {
    val categoryLive = MutableLiveData<Any?>()
    /**
     * getLiveData writes each value set here back into the handle, so the selection survives
     * process recreation.
     */
    val selectedCategory = savedStateHandle.getLiveData<Any?>("com.cytatro.CouponsFragment.SELECTED_CATEGORY_KEY")
}
