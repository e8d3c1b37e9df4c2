/*
 * Holds promotions and the chosen index.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import app.cinema.model.PromoViewModel;

import java.util.List;

public final class SelectableListViewModel extends BaseViewModel {
    public final MutableLiveData<List<PromoViewModel>> items = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    /**
     * Returns null while items is unset; otherwise it returns the item at selectedIndex, or at
     * index 0 when no index is chosen. An empty list or an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    public final PromoViewModel getSelectedItem() {
        List list = (List) items.getValue();
        if (list != null) {
            Integer i2 = (Integer) selectedIndex.getValue();
            return (PromoViewModel) list.get(i2 != null ? i2.intValue() : 0);
        }
        return null;
    }

}
