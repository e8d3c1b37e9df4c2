/*
 * Holds the serializable checkout state shared by the confirmation activity and its fragments, a
 * transaction and the MasterPass result map, and derives the amount to display from it.
 */
package com.cytatro.activities;

import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PaymentSuggestions;
import com.cytatro.beans.Ticket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PurchaseConfirmationSession implements Serializable {

    public ACTransaction transaction = new ACTransaction();
    public HashMap<String, String> masterPassData;

    /**
     * Sums price times quantity over the tickets with quantity above zero. With a selected
     * suggestion whose id is not cash, the total becomes that suggestion's cash part instead.
     * Example: two tickets at 60.0 give 120.0, but a split with a cash value of 4000 gives 40.0.
     */
    public float getTotalPurchase(){
        float total=0;
        for(Ticket t: getOnlyTicketsPurchased()){
            total += t.getPrice() * t.getQty();
        }

        PaymentSuggestions payment = transaction.getPaymentSuggestionSelected();
        if(payment!=null){
            if(!payment.getId().equals("cash")){
                total=getPayCashTotal(transaction.getPaymentSuggestionSelected());
            }
        }
        return total;
    }

    private float getPayCashTotal(PaymentSuggestions paymentSuggestionSelected) {
        float totalInCash = 0;
        if (paymentSuggestionSelected != null && paymentSuggestionSelected.getWayToPays()!=null) {
            for (PaymentSugestion payment : paymentSuggestionSelected.getWayToPays()) {
                if (payment.getPayment().getId().equalsIgnoreCase("cash")) {
                    // Each cash value is divided by 100 before it is added, so 2550 adds 25.5.
                    totalInCash = totalInCash + payment.getPayment().getValue() / 100;
                }
            }
        }
        return totalInCash;
    }

    public List<Ticket> getOnlyTicketsPurchased() {
        List<Ticket> onlyTicketsPurchased = new ArrayList();

        // Without a session the list is empty and the total is zero.
        if(transaction.getSession() != null) {
            for (Ticket t : transaction.getSession().getTickets()) {
                if (t.getQty() > 0) {
                    onlyTicketsPurchased.add(t);
                }
            }
        }
        return onlyTicketsPurchased;
    }
}
