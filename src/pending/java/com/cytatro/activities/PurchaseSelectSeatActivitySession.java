/*
 * Serializable state for the seat screen, holding the transaction being built and whether the
 * time-limit warning was acknowledged. It also offers a lookup that checks whether a seat id is
 * among the selected seats.
 */
package com.cytatro.activities;

import com.cytatro.beans.ACSeat;
import com.cytatro.beans.ACTransaction;

import java.io.Serializable;

public class PurchaseSelectSeatActivitySession implements Serializable
{	
	public ACTransaction	transaction = new ACTransaction();
	public boolean	showedWarning = false;
	
	public	boolean	isTicketSelected(String id){
		boolean retorno = false;
		// A null transaction or an empty selection returns false. The loop keeps scanning after a
		// match, so duplicate ids still give true.
		if(transaction != null && !transaction.getTickets_selected().isEmpty()){
			for(ACSeat s : transaction.getTickets_selected()){
				if(s.getIdSeat().equals(id))
					retorno = true;
			}
		}
		
		return retorno;
	}
}
