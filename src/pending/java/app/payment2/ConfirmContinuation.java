/*
 * Continuation for PaymentFlow.confirm: on resume it saves the delivered value, marks state and
 * re-enters confirm with three null arguments and itself. savedOwner, session and paymentOption
 * are not assigned in this class.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfirmContinuation extends ContinuationImpl{

	public PaymentFlow savedOwner;
	public PaymentStepRunner session;
	public int state;
	public final PaymentFlow owner;
	public Object result;
	public PaymentParcelable paymentOption;
	
	public ConfirmContinuation(PaymentFlow owner,ContinuationImpl completion){
		super(completion);
		this.owner=owner;
	}
	
	@Override
	public final Object invokeSuspend(Object waiter_result){
		result=waiter_result;
		// sign bit tells the suspend function it is being resumed
		state|=0x80000000;
		return owner.confirm(null,null,null,this);
	}
	
}
