/*
 * Serializable state for the purchase detail screen, kept in that activity's saved-instance
 * bundle, plus a formatter that turns the ticket's payment breakdown into one display string.
 * Payments are summed per method id, and each non-zero total becomes a text piece. The pieces are
 * joined with " + " in the order passes, points, cash. Without payment data the ticket total is
 * used instead.
 */
package com.cytatro.activities;

import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PurchasedTicket;

import java.io.Serializable;
import java.text.DecimalFormat;

public class PurchaseHistoryDetailActivitySession implements Serializable
{	
	public PurchasedTicket	ticket = new PurchasedTicket();
	public boolean fromPurchase = false;
	
	public String getPaymentDetail() 
	{
		Float paymentIE = 0f;
		Float paymentPasses = 0f;
		Float paymentCash = 0f;
		String txtPayIE = "";
		String txtPayPasses = "";
		String txtPayCash = "";
		String txtPayTot;
		
		if(ticket.getTicketPaymement() != null) {
			// Ids other than "ie", "cash" and "passes" are ignored. Cash adds price times
			// quantity, while the other two add the payment value.
			for (PaymentSugestion payment : ticket.getTicketPaymement().getWayToPays()) { 
				if(payment.getPayment().getId().equals("ie")){
					paymentIE += payment.getPayment().getValue();
				} else if(payment.getPayment().getId().equals("cash")) {
					paymentCash += payment.getPrice() * payment.getQty();
				} else if(payment.getPayment().getId().equals("passes")) {
					paymentPasses += payment.getPayment().getValue();
				} 
			}
	
			DecimalFormat df = new DecimalFormat();
			// With the separator hidden, whole values print without decimals, so a pass total of
			// 2.0 shows as "2".
			df.setDecimalSeparatorAlwaysShown(false);
			if(paymentPasses != 0) {
				String textPass;
				if(paymentPasses > 1)
					textPass = "Pases Corporativos";
				else
					textPass = "Pase Corporativo";
				txtPayPasses += df.format(paymentPasses) + " "+textPass;
			}
			if(paymentIE != 0) {
				txtPayIE += df.format(paymentIE) + " Puntos Invitado Especial";
			}
			if(paymentCash != 0) {
				// Cash is kept in cents and divided by 100, so 15050 becomes "$150.50".
				txtPayCash += "$"+ (String.format("%.02f", (paymentCash/100)));
			}
			
			// Example: two passes and 15050 cash with no points gives "2 Pases Corporativos +
			// $150.50". A separator goes before the points only when passes exist, and before the
			// cash when either earlier piece exists.
			txtPayTot = (txtPayPasses != "" ? txtPayPasses:"") + ((txtPayIE != "" && txtPayPasses != "") ? " + ":"") + (txtPayIE != "" ? txtPayIE:"") + (((txtPayIE != "" || txtPayPasses != "") && txtPayCash != "") ? " + ":"")+ (txtPayCash != "" ? txtPayCash:"");
		} else {
			// Without a payment breakdown, the raw ticket total is shown as a string.
			txtPayTot = String.valueOf(ticket.getTotal());
		}
		return txtPayTot;
	}
}
