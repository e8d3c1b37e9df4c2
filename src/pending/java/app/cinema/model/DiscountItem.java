/*
 * Mutable view model for order amounts, with a helper that formats the discount percentage.
 */
package app.cinema.model;

import base.BaseViewModel;
import formatting.SpannableUtils;

public final class DiscountItem extends BaseViewModel {
    public Double discountPercent;
    public Double fee;
    public Double subtotal;
    public Double tax;
    public Double tip;
    public Double total;

    /**
     * A null discountPercent counts as 0. The value is divided by 100 before
     * SpannableUtils.formatPercent, so 15.0 is passed as 0.15.
     */
    public final String getFormattedDiscount() {
        double d;
        Double d2 = this.discountPercent;
        if (d2 != null) {
            d = d2.doubleValue();
        } else {
            d = 0.0d;
        }
        return SpannableUtils.formatPercent(d / 100);
    }

    public DiscountItem(int i) {
        super(i);
    }
}
