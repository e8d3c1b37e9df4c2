/*
 * Applies a favorite change to a stored credit card, then sends the full card list to the
 * listener. With setFav true, any existing default cards are cleared and this card is marked
 * favorite. With false, the card is deleted by its number. All of the work is local and runs in
 * onExecuteRequest; no service URL or method is set.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.cytatro.beans.ACCreditCard;
import com.cytatro.services.BaseManagerInterface;

import java.util.List;

public class CreditCardFavoriteManager extends SimpleManager {

	private ACCreditCard cardToSave = null;
	private boolean favorite;
	private CreditCardFavManagerInterface creditCardFavManagerInterface;


	public CreditCardFavoriteManager(Context context,ACCreditCard card, CreditCardFavManagerInterface managerInterface, boolean setFav) {
		super(context);
		cardToSave = card;
		favorite = setFav;
		creditCardFavManagerInterface = managerInterface;

	}

	@Override
	protected void onExecuteRequest() {

		try {
			if(favorite) {
				// getDefault is checked first so cleanCCDefault runs only when at least one
				// default card exists.
				if(!ACCreditCard.getDefault().isEmpty())
					ACCreditCard.cleanCCDefault();
				cardToSave.setCreditCardFavorite();
			}
			else
				ACCreditCard.deleteCCById(cardToSave.getNumber());

		} catch (SQLiteException e) {
			e.printStackTrace();
			creditCardFavManagerInterface.onError(e.getMessage());
		}


		// The list is sent even after an SQLite failure, so a listener can get onError followed by
		// onDataSuccess.
		if(creditCardFavManagerInterface!=null){
			creditCardFavManagerInterface.onDataSuccess(ACCreditCard.getAll());
		}


	}




	public interface CreditCardFavManagerInterface extends BaseManagerInterface {
		void onDataSuccess(List<ACCreditCard> products);
	}

}
