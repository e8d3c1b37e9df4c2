package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

/**
 * Ten text fields that all start unset. Each getValue returns null until it is set, so readers
 * must handle null.
 */
public final class FormViewModel extends BaseViewModel {
    public final MutableLiveData<String> fieldA = new MutableLiveData<>();

    public final MutableLiveData<String> fieldB = new MutableLiveData<>();

    public final MutableLiveData<String> fieldC = new MutableLiveData<>();

    public final MutableLiveData<String> fieldD = new MutableLiveData<>();

    public final MutableLiveData<String> fieldE = new MutableLiveData<>();

    public final MutableLiveData<String> fieldF = new MutableLiveData<>();

    public final MutableLiveData<String> fieldG = new MutableLiveData<>();

    public final MutableLiveData<String> fieldH = new MutableLiveData<>();

    public final MutableLiveData<String> fieldI = new MutableLiveData<>();

    public final MutableLiveData<String> fieldJ = new MutableLiveData<>();

}
