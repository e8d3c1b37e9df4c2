/*
 * Validation that disallows empty input and always passes its check. It carries a message
 * resource, format arguments and a required flag, all set at construction.
 */
package app.payment3;

public final class ResourceStringValidation extends ValidationBase {

    public final int resId2;
    public final Object[] formatArgs2;

    public final boolean isRequired;

    // Bit 2 drops the format arguments, bit 4 clears the required flag
    public ResourceStringValidation(int i, int i2, Object[] objArr) {
        // For example, flags 6 give null arguments and not required, while flags 0 keep the
        // arguments and give required.
        this((i2 & 2) != 0 ? null : objArr, i, (i2 & 4) == 0);
    }

    /**
     * Stores the id and arguments again in its own fields, and the overridden getters return these
     * to toMessage.
     */
    public ResourceStringValidation(Object[] objArr, int i, boolean z) {
        super(i, objArr);
        this.resId2 = i;
        this.formatArgs2 = objArr;
        this.isRequired = z;
    }

    @Override
    public final boolean allowsEmpty() {
        return false;
    }

    @Override
    public final Object[] getFormatArgs() {
        return this.formatArgs2;
    }

    @Override
    public final boolean isRequired() {
        return this.isRequired;
    }

    @Override
    public final int getResId() {
        return this.resId2;
    }

    @Override
    public final boolean validate(boolean empty, boolean notEmpty) {
        return true;
    }
}
