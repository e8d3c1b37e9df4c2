package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.cinema.model.AreaViewModel;
import app.cinema.model.StateViewModel;
import items.Named;

/**
 * Holds independent state values. None starts with a value, so each getValue returns null until it
 * is set.
 */
public final class DashboardViewModel extends BaseViewModel {
    /**
     * firstState and secondState are untyped, so readers cast on use.
     */
    public final MutableLiveData<Object> firstState = new MutableLiveData<>();

    {
        // Created but never kept.
        new MutableLiveData<>();
    }

    public final MutableLiveData<Object> secondState = new MutableLiveData<>();

    public final MutableLiveData<Integer> thirdState = new MutableLiveData<>();

    public final MutableLiveData<Integer> fourthState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> fifthState = new MutableLiveData<>();


    public final MutableLiveData<Boolean> sixthState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> seventhState = new MutableLiveData<>();

    public final MutableLiveData<Integer> eighthState = new MutableLiveData<>();

    public final MutableLiveData<Integer> ninthState = new MutableLiveData<>();

    public final MutableLiveData<String> tenthState = new MutableLiveData<>();

    /*
     * The cinema selection screen's choices, under the names its presenter (CinemaSelectorFragment)
     * reads: the states and the state and zone chosen among them, every cinema, the cinema chosen
     * from the favorites or the search and the one picked from the list, and the search text.
     */
    public final MutableLiveData<List<StateViewModel>> states = new MutableLiveData<>();

    public final MutableLiveData<StateViewModel> selectedState = new MutableLiveData<>();

    public final MutableLiveData<AreaViewModel> selectedArea = new MutableLiveData<>();

    public final MutableLiveData<List<Named>> cinemas = new MutableLiveData<>();

    public final MutableLiveData<Named> searchedCinema = new MutableLiveData<>();

    public final MutableLiveData<Named> pickedCinema = new MutableLiveData<>();

    public final MutableLiveData<CharSequence> searchCinemaQuery = new MutableLiveData<>();
}
