/*
 * Result pairing a payment option with a confirmation flag; the constructor's
 * isExtraSignupConfirmed value is stored as isConfirmed.
 */
package app.payment2;

public final class Confirmation implements ConfirmationResult2{

	public final PaymentOption paymentOption;
	public final boolean isConfirmed;
	
	public Confirmation(PaymentOption paymentOption,boolean isExtraSignupConfirmed){
		this.paymentOption=paymentOption;
		this.isConfirmed=isExtraSignupConfirmed;
	}
	
}
