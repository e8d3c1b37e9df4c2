/*
 * Combines three filter inputs into one mediator.
 */
package app.viewmodel2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import livedata.LiveDataUtils;
import app.payment3.FormFunctions;

import java.util.List;

import collections.EmptyList;

public final class FilterViewModel extends BaseViewModel {
    public final MutableLiveData<Object> filterA = new MutableLiveData<>();

    /**
     * Starts as an empty list rather than null, unlike its two siblings.
     */
    public final MutableLiveData<List<?>> filterB = new MutableLiveData<>(EmptyList.INSTANCE);

    /** The "now" time limit in minutes, which NowActivity keeps in step with its preference. */
    public final MutableLiveData<Integer> filterC = new MutableLiveData<>();

    public final MediatorLiveData combinedFilter;

    {
        // Runs after the field initializers above, so all three holders already exist when they
        // are passed. The returned LiveData must be a MediatorLiveData, or the cast throws.
        combinedFilter = (MediatorLiveData) LiveDataUtils.combineThree(
                filterA,
                filterB,
                filterC,
                new FormFunctions(4)
        );
    }
}
