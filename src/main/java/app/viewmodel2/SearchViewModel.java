package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Query and results are separate. Setting query does not update results here.
 */
public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<String> query = new MutableLiveData<>();

    public final MutableLiveData<Object> results = new MutableLiveData<>();

}
