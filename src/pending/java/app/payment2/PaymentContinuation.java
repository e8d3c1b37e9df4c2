/*
 * Continuation for PaymentStepRunner.runStep: on resume it keeps the delivered value, marks state
 * and calls runStep again with two null arguments and itself. savedOwner, step and session are not
 * assigned in this class.
 */
package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuation extends ContinuationImpl{

	public PaymentStepRunner savedOwner;
	public ConfirmationParameters step;
	public int state;
	public PaymentParcelable session;
	public Object result;
	public final PaymentStepRunner owner;
	
	public PaymentContinuation(PaymentStepRunner owner,ContinuationImpl completion){
		super(completion);
		this.owner=owner;
	}
	
	@Override
	public final Object invokeSuspend(Object waiter_result){
		result=waiter_result;
		// sign bit tells the suspend function it is being resumed
		state|=0x80000000;
		return owner.runStep(null,null,this);
	}
	
}
