/*
 * Holds a single Object-typed LiveData holder, null until set.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

public final class CardListViewModel extends BaseViewModel {
    public final MutableLiveData<Object> cards = new MutableLiveData<>();
}
