/*
 * Callback interface through which one logger-typed event object is delivered.
 */
package app.payment2;

import constants.StripeLogger;

public interface PaymentEventListener{
	
	public void onEvent(StripeLogger event);
	
}
