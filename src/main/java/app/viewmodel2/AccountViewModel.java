/*
 * Holds a screen's state as LiveData holders: seven fields, all strings except the Bitmap in the
 * third, plus the billboard filter's option lists and time bounds. No holder is given an initial
 * value, so each getValue returns null until something sets it.
 */
package app.viewmodel2;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.filters.Selectable;

public class AccountViewModel extends BaseViewModel {
    public final MutableLiveData<String> firstField = new MutableLiveData<>();

    public final MutableLiveData<String> secondField = new MutableLiveData<>();

    public final MutableLiveData<Bitmap> thirdField = new MutableLiveData<>();

    public final MutableLiveData<String> fourthField = new MutableLiveData<>();

    public final MutableLiveData<String> fifthField = new MutableLiveData<>();

    public final MutableLiveData<String> sixthField = new MutableLiveData<>();

    public final MutableLiveData<String> seventhField = new MutableLiveData<>();

    // The billboard filter's state (app.cinema.FilterFragment, shown by BillboardFilterFragment):
    // its option lists, copies of the billboard's, and the picked hour range in milliseconds of the day.
    public final MutableLiveData<List<Selectable>> languageOptions = new MutableLiveData<>();

    public final MutableLiveData<List<Selectable>> soundOptions = new MutableLiveData<>();

    public final MutableLiveData<List<Selectable>> qualityOptions = new MutableLiveData<>();

    public final MutableLiveData<List<Selectable>> timeRangeOptions = new MutableLiveData<>();

    /**
     * Start and end are separate holders, so setting one does not notify observers of the other;
     * readers that need the range must read both and handle either being null.
     */
    public final MutableLiveData<Long> _startTime = new MutableLiveData<>();

    public final MutableLiveData<Long> _endTime = new MutableLiveData<>();

}
