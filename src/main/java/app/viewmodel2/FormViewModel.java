package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import org.joda.time.DateTime;

/**
 * Form state shared by the screens of one activity: the signed-in account, the special guest
 * link fields and text fields. All start unset. Each getValue returns null until it is set, so
 * readers must handle null.
 */
public final class FormViewModel extends BaseViewModel {
    /** The signed-in account (an AccountItem). */
    public final MutableLiveData<Object> account = new MutableLiveData<>();

    /** The profile section shown (an app.models.HomeSection). */
    public final MutableLiveData<Object> currentSection = new MutableLiveData<>();

    public final MutableLiveData<DateTime> birthDate = new MutableLiveData<>();

    public final MutableLiveData<String> code = new MutableLiveData<>();

    public final MutableLiveData<String> name = new MutableLiveData<>();

    public final MutableLiveData<String> linkCode = new MutableLiveData<>();

    public final MutableLiveData<String> nip = new MutableLiveData<>();

    public final MutableLiveData<String> fieldB = new MutableLiveData<>();

    public final MutableLiveData<String> fieldC = new MutableLiveData<>();

    public final MutableLiveData<String> fieldD = new MutableLiveData<>();

    public final MutableLiveData<String> fieldE = new MutableLiveData<>();

    public final MutableLiveData<String> fieldF = new MutableLiveData<>();

    public final MutableLiveData<String> fieldG = new MutableLiveData<>();

    public final MutableLiveData<String> fieldH = new MutableLiveData<>();

    public final MutableLiveData<String> fieldI = new MutableLiveData<>();

    public final MutableLiveData<String> fieldJ = new MutableLiveData<>();

    /** The signed-in user's purchase history (app.cinema.model.ReservationViewModel items). */
    public final MutableLiveData<java.util.List<Object>> historyData = new MutableLiveData<>();

    /** The past purchase whose ticket is shown (an app.cinema.model.ReservationViewModel). */
    public final MutableLiveData<Object> reservation = new MutableLiveData<>();

}
