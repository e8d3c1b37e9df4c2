/*
 * Pairs a message resource id with the format arguments for that message.
 */
package app.payment3;

public final class ResolvableMessage {

    public final int resId;

    public final Object[] formatArgs;

    public ResolvableMessage(int i, Object[] objArr) {
        this.resId = i;
        this.formatArgs = objArr;
    }
}
