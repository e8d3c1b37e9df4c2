/*
 * Payment action holding what a confirmation launch needs: launcher arguments, an in-process
 * result flag, a deferred confirmation type and a confirmation-token flag. Equality and hashing
 * cover all four.
 */
package app.payment2;

import intent.DeferredIntentConfirmationType;

public final class Launch implements PaymentAction{

	public final DeferredIntentConfirmationType deferredIntentConfirmationType;
	public final Object launcherArguments;
	public final boolean receivesResultInProcess;
	public final boolean isConfirmationToken;
	
	public Launch(Object launcherArguments,boolean receivesResultInProcess,DeferredIntentConfirmationType deferredIntentConfirmationType,boolean isConfirmationToken){
		this.launcherArguments=launcherArguments;
		this.receivesResultInProcess=receivesResultInProcess;
		this.deferredIntentConfirmationType=deferredIntentConfirmationType;
		this.isConfirmationToken=isConfirmationToken;
	}
	
	@Override
	public final boolean equals(Object o){
		// The same reference returns true at once. Otherwise each field must match: the
		// confirmation type by reference and launcherArguments by equals, so launcherArguments
		// must not be null.
		if(this!=o){
			if(o instanceof Launch){
				Launch other=(Launch)o;
				if(this.launcherArguments.equals(other.launcherArguments)){
					if(this.receivesResultInProcess==other.receivesResultInProcess){
						if(this.deferredIntentConfirmationType==other.deferredIntentConfirmationType){
							if(this.isConfirmationToken==other.isConfirmationToken){
								return true;
							}
						}
					}
				}
			}
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode(){
		// Folds the fields in constructor order with multiplier 31, counting booleans as 1231 or
		// 1237 and a null confirmation type as 0. For example, hash h, true, null, false gives
		// ((h*31+1231)*31+0)*31+1237, wrapping on overflow.
		int hashCode=((((this.launcherArguments.hashCode()*31)+(this.receivesResultInProcess?1231:1237))*31)+(this.deferredIntentConfirmationType==null?0:this.deferredIntentConfirmationType.hashCode()))*31;
		return hashCode+(this.isConfirmationToken?1231:1237);
	}
	
	@Override
	public final String toString(){
		return "Launch(launcherArguments="+this.launcherArguments+", receivesResultInProcess="+this.receivesResultInProcess+", deferredIntentConfirmationType="+this.deferredIntentConfirmationType+", isConfirmationToken="+this.isConfirmationToken+")";
	}

}
