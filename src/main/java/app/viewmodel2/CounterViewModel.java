package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.filters.Selectable;

public final class CounterViewModel extends BaseViewModel {
    // The movie screen's movie (a MovieViewModel), set by loadMovie.
    public final MutableLiveData<Object> countA = new MutableLiveData<>();

    /**
     * Only countB starts at 0. The other counts read null until they are set.
     */
    public final MutableLiveData<Integer> countB = new MutableLiveData<>(0);

    // The movie screen's formats (MovieAttributeViewModel lists).
    public final MutableLiveData<Object> countC = new MutableLiveData<>();

    // The movie screen's languages (MovieAttributeViewModel lists).
    public final MutableLiveData<Object> countD = new MutableLiveData<>();

    // The billboard filter's pick lists (app.cinema.ui.FilterFragment tabs 0 and 1): movies, cinemas.
    public final MutableLiveData<List<Selectable>> firstTabFilters = new MutableLiveData<>();

    public final MutableLiveData<List<Selectable>> secondTabFilters = new MutableLiveData<>();

}
