package app.payment2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for PaymentFlow.start.
 */
public final class FlowContinuation extends ContinuationImpl{

	public final PaymentFlow host;
	public int state;
	public Object result;
	
	public FlowContinuation(PaymentFlow host,ContinuationImpl completion){
		super(completion);
		this.host=host;
	}
	
	@Override
	public final Object invokeSuspend(Object waiter_result){
		result=waiter_result;
		// sign bit tells the suspend function it is being resumed
		state|=0x80000000;
		// Re-enters start with this continuation, so start must check the sign bit of state.
		return host.start(this);
	}
	
}
