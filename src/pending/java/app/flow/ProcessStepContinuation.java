/*
 * Continuation for ProcessStep.execute: each resume stores the delivered value in result, marks
 * state as resuming, and calls execute again on the same owner with null input and this
 * continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessStepContinuation extends ContinuationImpl{

	public ProcessStep savedOwner;
	public final ProcessStep owner;
	public int state;
	public Object result;
	
	public ProcessStepContinuation(ProcessStep owner,ContinuationImpl completion){
		super(completion);
		this.owner=owner;
	}
	
	@Override
	public final Object invokeSuspend(Object waiter_result){
		result=waiter_result;
		// sign bit tells the suspend function it is being resumed
		state|=0x80000000;
		return owner.execute(null,this);
	}
	
}
