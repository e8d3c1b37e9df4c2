/*
 * Either saves a new credit card and makes it the favorite, or loads every stored card. The
 * constructor used decides which: with a card the save path runs, without one the load path runs.
 * Both paths are local, run in onExecuteRequest and end in onDataSuccess: with null after a save,
 * or with the card list after a load.
 */
package com.cytatro.services.manager;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.cytatro.beans.ACCreditCard;
import com.cytatro.services.BaseManagerInterface;

import java.util.ArrayList;
import java.util.List;

public class CreditCardManager extends SimpleManager {
	public static final String TAG_CC = "credit_card";

	private ACCreditCard cardToSave = null;
	private CreditCardManagerInterface mCreditCardManagerInterface;


	public CreditCardManager(Context context, CreditCardManagerInterface cardManagerInterface) {
		super(context);
		mCreditCardManagerInterface = cardManagerInterface;
	}

	public CreditCardManager(Context context, CreditCardManagerInterface cardManagerInterface, ACCreditCard creditCard) {
		this(context, cardManagerInterface);
		cardToSave = creditCard;
	}

	@Override
	protected void onExecuteRequest() {

		// Order matters: the card is saved first, then any existing default is cleared, then this
		// card is marked favorite, which leaves the new card as the only one marked.
		if(cardToSave!=null) {
			try {
				cardToSave.save();
				if(!ACCreditCard.getDefault().isEmpty())
				ACCreditCard.cleanCCDefault();
				cardToSave.setCreditCardFavorite();

			} catch (SQLiteException e) {
				e.printStackTrace();
				mCreditCardManagerInterface.onError(e.getMessage());
			}

			// onDataSuccess(null) follows even when onError was just called for a failed save.
			mCreditCardManagerInterface.onDataSuccess(null);

		}
		else
		{
			// Starts as an empty list so a failed read still hands onDataSuccess a non-null, empty
			// list.
			List<ACCreditCard> cards = new ArrayList<>();
			try {
				cards = ACCreditCard.getAll();
			} catch (SQLiteException e) {
				e.printStackTrace();
				mCreditCardManagerInterface.onError(e.getMessage());
			}
			mCreditCardManagerInterface.onDataSuccess(cards);

		}

	}




	public interface CreditCardManagerInterface extends BaseManagerInterface {
		void onDataSuccess(List<ACCreditCard> products);
	}

}
