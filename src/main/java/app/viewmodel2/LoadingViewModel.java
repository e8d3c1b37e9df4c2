/*
 * Two unset holders: a loading value of any type, and a Boolean error flag.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

public final class LoadingViewModel extends BaseViewModel {
    public final MutableLiveData<Object> loading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> error = new MutableLiveData<>();

}
