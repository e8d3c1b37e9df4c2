/*
 * Holds search state: the query text, its results and the searchable lists, each null until set.
 */
package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class SearchViewModel extends ViewModel {
    public final MutableLiveData<String> query = new MutableLiveData<>();

    /**
     * Typed Object, so readers must cast to whatever the writer stored.
     */
    public final MutableLiveData<Object> results = new MutableLiveData<>();

    /** The searchable movies, cinemas and events (SearchItem lists); each starts unset. */
    public final MutableLiveData<List<?>> movies = new MutableLiveData<>();

    public final MutableLiveData<List<?>> cinemas = new MutableLiveData<>();

    public final MutableLiveData<List<?>> events = new MutableLiveData<>();

}
