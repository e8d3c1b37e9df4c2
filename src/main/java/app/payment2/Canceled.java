/*
 * Payment result recording which cancel action ended a payment; equality, hash and text form
 * depend only on that action.
 */
package app.payment2;

public final class Canceled implements PaymentResult{

	public final CancelAction action;
	
	public Canceled(CancelAction action){
		this.action=action;
	}
	
	@Override
	public final boolean equals(Object o){
		if(this==o){
			return true;
		}
		if(o instanceof Canceled){
			Canceled canceled=(Canceled)o;
			// Actions are compared by reference, so equal instances share the same action object.
			if(this.action==canceled.action){
				return true;
			}
		}
		return false;
	}
	
	@Override
	public final int hashCode(){
		return this.action.hashCode();
	}
	
	@Override
	public final String toString(){
		return "Canceled(action="+this.action+")";
	}

}
