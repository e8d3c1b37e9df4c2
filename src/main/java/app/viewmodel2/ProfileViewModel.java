package app.viewmodel2;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Profile text and avatar bitmap. Both start unset.
 */
public final class ProfileViewModel extends ViewModel {
    public final MutableLiveData<String> profile = new MutableLiveData<>();

    public final MutableLiveData<Bitmap> avatar = new MutableLiveData<>();

}
