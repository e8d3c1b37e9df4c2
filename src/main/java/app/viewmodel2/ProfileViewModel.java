package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * The signed-in account (an AccountItem) and its active purchase history. Both start unset.
 */
public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<Object> profile = new MutableLiveData<>();

    public final MutableLiveData<List<?>> avatar = new MutableLiveData<>();

    /** The account's loyalty (IE) membership, refreshed with each loaded account. */
    public final MutableLiveData<Object> membership = new MutableLiveData<>();

}
