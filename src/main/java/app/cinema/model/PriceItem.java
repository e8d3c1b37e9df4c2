/*
 * Mutable price view model: currency, label, and nullable price, original price, minimum and
 * maximum values.
 */
package app.cinema.model;

import base.BaseViewModel;

public final class PriceItem extends BaseViewModel {
    public String currency;
    public String label;
    public Double maxPrice;
    public Double minPrice;
    public Double originalPrice;
    public Double price;

    public PriceItem(int i) {
        super(i);
    }
}
