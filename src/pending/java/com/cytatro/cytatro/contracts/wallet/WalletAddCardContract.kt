/*
 * For adding a card, the view marks number, holder and CVV validity, shows expiry and validity
 * dates, the card and available brands, and clears the form.
 */
package com.cytatro.cytatro.contracts.wallet

import com.cytatro.cytatro.contracts.base.BaseContract
import java.util.ArrayList
import n8.WalletCard
import org.joda.time.DateTime

interface WalletAddCardContract {


    interface View : BaseContract.View{
        fun setCardNumberValid(isValid: Boolean)

        fun setHolderValid(isValid: Boolean)

        fun setCvvValid(isValid: Boolean)

        /**
         * Expiry and validity dates are separate DateTime values with their own display calls.
         */
        fun showExpiryDate(expiryDate: DateTime)

        fun showValidityDate(validityDate: DateTime)

        fun showCard(card: WalletCard)

        /**
         * Takes an ArrayList of catalog cards to list as selectable brands.
         */
        fun showCardBrands(brands: ArrayList<WalletCardCatalog.Card>)

        fun clearCardForm()

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
