/*
 * Payment method identified by an int errorCode, with equality on that code and the code itself as
 * hash; errorCode 5 gives hash 5.
 */
package app.payment2;

import text.Concat;

public final class GooglePay implements PaymentMethod{

	public final int errorCode;
	
	public GooglePay(int errorCode){
		this.errorCode=errorCode;
	}
	
	@Override
	public final boolean equals(Object o){
		if(this==o){
			return true;
		}
		if(o instanceof GooglePay){
			GooglePay pay=(GooglePay)o;
			return this.errorCode==pay.errorCode;
		}
		return false;
	}
	
	@Override
	public final int hashCode(){
		return this.errorCode;
	}
	
	@Override
	public final String toString(){
		return Concat.join("GooglePay(errorCode=",this.errorCode,")");
	}

}
