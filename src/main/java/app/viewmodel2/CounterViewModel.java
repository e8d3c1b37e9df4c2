package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

public final class CounterViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> countA = new MutableLiveData<>();

    /**
     * Only countB starts at 0. The other counts read null until they are set.
     */
    public final MutableLiveData<Integer> countB = new MutableLiveData<>(0);

    public final MutableLiveData<Integer> countC = new MutableLiveData<>();

    public final MutableLiveData<Integer> countD = new MutableLiveData<>();

}
