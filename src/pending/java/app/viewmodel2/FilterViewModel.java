package app.viewmodel2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.LiveDataUtils;
import app.payment3.FormFunctions;

import java.util.List;

import collections.EmptyList;

public final class FilterViewModel extends BaseViewModel {
    public final MutableLiveData<Object> filterA = new MutableLiveData<>();

    /**
     * The now-showing entries (NowItem). Starts as an empty list, so readers get an empty list
     * rather than null before the first update.
     */
    public final MutableLiveData<List<?>> nows = new MutableLiveData<>(EmptyList.INSTANCE);

    public final MutableLiveData<List<String>> filterC = new MutableLiveData<>();

    public final MediatorLiveData combinedFilter;

    {
        // Sources are passed in field order A, B, C.
        combinedFilter = LiveDataUtils.combine(
                filterA,
                nows,
                filterC,
                new FormFunctions(4)
        );
    }
}
