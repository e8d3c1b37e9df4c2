/*
 * Value type for one selectable candy-bar option, with its price held in cents and a list of
 * nested CandyBarConfig entries. Because configs and options contain each other, equals, hashCode
 * and toString recurse through the whole tree.
 */
package app.cinema.model;

import app.jalrinia.DrawHelpers;

import java.util.ArrayList;

public final class CandyBarOption {
    public final String id;
    public final String name;
    public final double priceCents;
    public final ArrayList<CandyBarConfig> subConfigs;

    public CandyBarOption(String str, String str2, double d, ArrayList arrayList) {
        this.id = str;
        this.name = str2;
        this.priceCents = d;
        this.subConfigs = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CandyBarOption) {
            CandyBarOption candyBarOption = (CandyBarOption) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This
            // matches the bit-based hash below, so equal options always hash equally.
            if (this.id.equals(candyBarOption.id) && this.name.equals(candyBarOption.name) && Double.compare(this.priceCents, candyBarOption.priceCents) == 0 && this.subConfigs.equals(candyBarOption.subConfigs)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Turns cents into whole units: 1250.0 gives 12.5. The literal 100 is widened to double, so no
     * integer truncation occurs.
     */
    public final double getPrice() {
        return this.priceCents / 100;
    }

    public final int hashCode() {
        int combineStringHash = DrawHelpers.combineStringHash(this.id.hashCode() * 31, 31, this.name);
        // Standard double hash: the 64-bit pattern's high and low halves are XORed, then mixed
        // with the id and name hash and the subConfigs hash.
        long doubleToLongBits = Double.doubleToLongBits(this.priceCents);
        return this.subConfigs.hashCode() + ((combineStringHash + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31);
    }

    /**
     * The output is labelled price but prints the raw cents value, not the result of getPrice.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CandyBarOptionViewModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", price=");
        sb.append(this.priceCents);
        sb.append(", subConfigs=");
        sb.append(this.subConfigs);
        sb.append(")");
        return sb.toString();
    }
}
