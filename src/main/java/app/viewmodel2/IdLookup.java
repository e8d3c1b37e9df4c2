/*
 * Looks up a wallet item by an integer, for use as a mapping function. Kind 0 searches the buy
 * option categories held in buyCardPaymentEvent by id. Any other kind searches the products of the
 * category in buyOptionLabel by quantity. Both return the first match, or null.
 */
package app.viewmodel2;

import java.util.Iterator;
import java.util.List;

import app.cinema.model.ProductViewModel;
import app.cinema.model.WalletCardBuyOptionCategory;

import kotlin.jvm.functions.Function1;

public final class IdLookup implements Function1<Object, Object> {
    public final int kind;
    public final WalletViewModel wallet;

    public IdLookup(WalletViewModel wallet, int kind) {
        this.kind = kind;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Throws ClassCastException for an argument that is not an Integer; a null id skips the
        // search and returns null.
        Integer id = (Integer) o;
        switch (kind) {
            case 0: {
                Object match = null;
                if (id != null) {
                    List<WalletCardBuyOptionCategory> list = (List<WalletCardBuyOptionCategory>) wallet.buyCardPaymentEvent.getValue();
                    if (list != null) {
                        // A linear scan that stops at the first equal id: for categories with ids
                        // 3, 5, 5 and input 5, the second category is returned. An unset list also
                        // yields null.
                        for (Object item : list) {
                            Object candidate = item;
                            if (((WalletCardBuyOptionCategory) candidate).id == id.intValue()) {
                                match = candidate;
                                break;
                            }
                        }
                        return (WalletCardBuyOptionCategory) match;
                    }
                }
                return match;
            }
            default: {
                Object match = null;
                if (id != null) {
                    WalletCardBuyOptionCategory category = (WalletCardBuyOptionCategory) wallet.buyOptionLabel.getValue();
                    if (category != null) {
                        Iterator iterator = category.products.iterator();
                        while (iterator.hasNext()) {
                            Object item;
                            Object candidate = item = iterator.next();
                            // Matches on quantity, not on an id field: input 2 picks the first
                            // product whose getQuantity() is 2. An unset category yields null.
                            if (((ProductViewModel) candidate).getQuantity() == id.intValue()) {
                                match = candidate;
                                break;
                            }
                        }
                        return (ProductViewModel) match;
                    }
                }
                return match;
            }
        }
    }
}
