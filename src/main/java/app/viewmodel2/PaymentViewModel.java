/*
 * Combines three payment inputs into one mediator; it extends ViewModel directly rather than
 * BaseViewModel.
 */
package app.viewmodel2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import livedata.LiveDataUtils;
import app.payment3.FormFunctions;

public final class PaymentViewModel extends ViewModel {
    public final MutableLiveData<Object> paymentA = new MutableLiveData<>();

    public final MutableLiveData<Object> paymentB = new MutableLiveData<>();

    public final MutableLiveData<Object> paymentC = new MutableLiveData<>();

    public final MediatorLiveData combinedPayment;

    {
        // Passes paymentC first, then paymentA and paymentB, so the combining function sees them
        // in that order rather than in declaration order.
        combinedPayment = (MediatorLiveData) LiveDataUtils.combineThree(
                paymentC,
                paymentA,
                paymentB,
                new FormFunctions(3)
        );
    }

}
