/*
 * Contract for a handler of one kind of payment option, identified by a key string. Its methods
 * test whether an option with given parameters can be handled and launch it. They also await the
 * outcome through a PaymentContinuation in Kotlin's continuation-passing style and build a
 * PaymentResult from an option, parameters, confirmation type and parcelable arguments.
 */
package app.payment2;

import android.os.Parcelable;

import activity.ResultCaller;

import androidx.lifecycle.k1_2;

import app.forms.ItemHolder;

import intent.DeferredIntentConfirmationType;

public interface PaymentLauncher{
	
	public Object awaitResult(PaymentParcelable option,ConfirmationParameters parameters,PaymentContinuation continuation);
	
	public void launch(Object launcher,Object arguments,PaymentParcelable option,ConfirmationParameters parameters);
	
	public String getKey();
	
	public void onError(Object error);
	
	public boolean canHandle(PaymentParcelable option,ConfirmationParameters parameters);
	
	public Object createViewModel(ResultCaller caller,k1_2 factory);
	
	public void setListener(ItemHolder listener);
	
	public PaymentParcelable resolve(PaymentParcelable paymentParcelable);
	
	public PaymentResult createResult(PaymentParcelable paymentParcelable,ConfirmationParameters parameters,DeferredIntentConfirmationType confirmationType,boolean bool,Parcelable argsParcelable);
	
}
