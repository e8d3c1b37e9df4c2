/*
 * Parcelable payment option exposing enabled and ready flags plus display information.
 */
package app.payment2;

import display.DisplayInfo;

public interface PaymentOptionSelection extends PaymentParcelable{
	
	public boolean isEnabled();
	
	public boolean isReady();
	
	public DisplayInfo getDisplayInfo();
	
}
