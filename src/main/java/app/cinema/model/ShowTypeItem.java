/*
 * View model for a show type whose name text decides the sale type.
 */
package app.cinema.model;

import app.dispatch4.StringUtils;
import app.models.SaleType;
import base.BaseViewModel;

public final class ShowTypeItem extends BaseViewModel {
    public String typeName;

    /**
     * A null typeName is treated as "", which gives DEFAULT. A name in which StringUtils.contains
     * (flag true) finds "preventa", such as "2d preventa", gives PRESALE.
     */
    public final SaleType resolveSaleType() {
        boolean z;
        String str = this.typeName;
        String str2 = "";
        if (str != null) {
            str2 = str;
        }
        if (StringUtils.contains(str2, "preventa", true)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return SaleType.PRESALE;
        }
        return SaleType.DEFAULT;
    }

    public ShowTypeItem(int i) {
        super(i);
    }
}
