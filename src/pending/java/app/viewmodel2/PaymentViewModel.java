package app.viewmodel2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.livedata.LiveDataUtils;
import app.payment3.FormFunctions;

public final class PaymentViewModel extends ViewModel {
    public final MutableLiveData<Double> paymentA = new MutableLiveData<>();

    public final MutableLiveData<Double> paymentB = new MutableLiveData<>();

    public final MutableLiveData<Double> paymentC = new MutableLiveData<>();

    public final MediatorLiveData combinedPayment;

    {
        // Sources are passed in the order C, A, B, not in field order.
        combinedPayment = LiveDataUtils.combine(
                paymentC,
                paymentA,
                paymentB,
                new FormFunctions(3)
        );
    }

}
