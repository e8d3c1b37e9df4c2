/*
 * Base for validations that holds a message resource id and format arguments and builds the
 * message from the overridable getters.
 */
package app.payment3;

public abstract class ValidationBase implements FieldValidation {

    public final int resId;
    public final Object[] formatArgs;

    public ValidationBase(int resId, Object[] formatArgs) {
        this.resId = resId;
        this.formatArgs = formatArgs;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    public int getResId() {
        return this.resId;
    }

    public Object[] getFormatArgs() {
        return this.formatArgs;
    }

    @Override
    public final ResolvableMessage toMessage() {
        // Reads through the getters rather than the fields, so subclass overrides decide the
        // message.
        return new ResolvableMessage(getResId(), getFormatArgs());
    }

    @Override
    public final boolean isValid() {
        return false;
    }
}
