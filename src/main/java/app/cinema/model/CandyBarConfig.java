/*
 * Value type for one candy-bar choice: an id, a name, min and max numbers, and a list of
 * CandyBarOption entries, each of which can hold further configs. equals, hashCode and toString
 * all cover the same five fields, so configs built from equal data compare and hash alike.
 */
package app.cinema.model;

import app.jalrinia.DrawHelpers;

import java.util.ArrayList;

public final class CandyBarConfig {
    public final int max;
    public final int min;
    public final String name;
    public final ArrayList<CandyBarOption> options;
    public final String id;

    public CandyBarConfig(String str, String str2, int i, int i2, ArrayList arrayList) {
        this.id = str;
        this.name = str2;
        this.min = i;
        this.max = i2;
        this.options = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CandyBarConfig) {
            CandyBarConfig candyBarConfig = (CandyBarConfig) obj;
            // Every field must be non-null here, since this.id, this.name and this.options are
            // dereferenced directly and a null would throw NullPointerException.
            if (this.id.equals(candyBarConfig.id) && this.name.equals(candyBarConfig.name) && this.min == candyBarConfig.min && this.max == candyBarConfig.max && this.options.equals(candyBarConfig.options)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Applies the multiply-by-31 pattern across id, name, min, max and options, with
        // DrawHelpers.combineStringHash folding in the name. Equal configs get equal hashes as
        // long as their option lists hash consistently.
        int combineStringHash = (DrawHelpers.combineStringHash(this.id.hashCode() * 31, 31, this.name) + this.min) * 31;
        int i = this.max;
        return this.options.hashCode() + ((combineStringHash + i) * 31);
    }

    /**
     * The text prefix reads CandyBarConfigViewModel rather than the class name, so anything
     * matching this output should expect that prefix.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CandyBarConfigViewModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", min=");
        sb.append(this.min);
        sb.append(", max=");
        sb.append(this.max);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(")");
        return sb.toString();
    }
}
