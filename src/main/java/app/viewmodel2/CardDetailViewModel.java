package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

public final class CardDetailViewModel extends BaseViewModel {
    /**
     * Untyped. It has no value until a caller sets it.
     */
    public final MutableLiveData<Object> card = new MutableLiveData<>();

    /** Emitted when a tutorial has been seen, so the screen that runs it goes on. */
    public final MutableLiveData<kotlin.Unit> tutorialEvent = new MutableLiveData<>();
}
