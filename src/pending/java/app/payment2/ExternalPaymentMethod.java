/*
 * Payment method without state: every instance equals every other, hashes to one constant and
 * prints the same name, so the shared instance can stand for all.
 */
package app.payment2;

public final class ExternalPaymentMethod implements PaymentMethod{

	public static final ExternalPaymentMethod instance=new ExternalPaymentMethod();
	
	@Override
	public final boolean equals(Object that){
		if(this==that){
			return true;
		}
		if(!(that instanceof ExternalPaymentMethod)){
			return false;
		}
		return true;
	}
	
	@Override
	public final int hashCode(){
		return -1281508509;
	}
	
	@Override
	public final String toString(){
		return "ExternalPaymentMethod";
	}
	
}
