/*
 * A value class holding one flag, whether the first option is selected by default. Equality and
 * hashing depend only on that flag.
 */
package app.payment3;

public final class SelectionOption implements ActionSource {

    public final boolean selectsFirstOptionAsDefault;

    public SelectionOption(boolean z) {
        this.selectsFirstOptionAsDefault = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SelectionOption) && this.selectsFirstOptionAsDefault == ((SelectionOption) obj).selectsFirstOptionAsDefault;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same 1231 and 1237 values as Boolean.hashCode, so equal instances always hash
        // alike.
        return this.selectsFirstOptionAsDefault ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "Full(selectsFirstOptionAsDefault=" + this.selectsFirstOptionAsDefault + ")";
    }
}
