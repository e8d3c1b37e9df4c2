package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds independent state values. None starts with a value, so each getValue returns null until it
 * is set.
 */
public final class DashboardViewModel extends BaseViewModel {
    /**
     * firstState and secondState are untyped, so readers cast on use.
     */
    public final MutableLiveData<Object> firstState = new MutableLiveData<>();

    {
        // Created but never kept.
        new MutableLiveData<>();
    }

    public final MutableLiveData<Object> secondState = new MutableLiveData<>();

    public final MutableLiveData<Integer> thirdState = new MutableLiveData<>();

    public final MutableLiveData<Integer> fourthState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> fifthState = new MutableLiveData<>();


    public final MutableLiveData<Boolean> sixthState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> seventhState = new MutableLiveData<>();

    public final MutableLiveData<Integer> eighthState = new MutableLiveData<>();

    public final MutableLiveData<Integer> ninthState = new MutableLiveData<>();

    public final MutableLiveData<String> tenthState = new MutableLiveData<>();

}
