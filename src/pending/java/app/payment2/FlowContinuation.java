package app.payment2;

import continuation.BaseContinuation;

/**
 * Holds the resume state for PaymentFlow.start.
 */
public final class FlowContinuation extends BaseContinuation{

	public final PaymentFlow host;
	public int state;
	public Object result;
	
	public FlowContinuation(PaymentFlow host,BaseContinuation completion){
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
