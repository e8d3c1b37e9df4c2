package app.viewmodel2;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

/**
 * All fields start unset and return null until set.
 */
public final class AccountViewModel extends BaseViewModel {
    public final MutableLiveData<String> firstField = new MutableLiveData<>();

    public final MutableLiveData<String> secondField = new MutableLiveData<>();

    /**
     * This is the only non-text field, and it holds a Bitmap.
     */
    public final MutableLiveData<Bitmap> thirdField = new MutableLiveData<>();

    public final MutableLiveData<String> fourthField = new MutableLiveData<>();

    public final MutableLiveData<String> fifthField = new MutableLiveData<>();

    public final MutableLiveData<String> sixthField = new MutableLiveData<>();

    public final MutableLiveData<String> seventhField = new MutableLiveData<>();

}
