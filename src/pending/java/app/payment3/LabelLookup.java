/*
 * Turns a nullable Integer index into a label from the wrapped SynchronizedQueue. Kind 0 reads
 * source.labels and never returns null; other kinds pass the index and the presenter's options to
 * dt.n_2.p0 and may return null.
 */
package app.payment3;

import kotlin.jvm.functions.Function1;

public final class LabelLookup implements Function1 {
    public final int kind;
    public final SynchronizedQueue source;

    public LabelLookup(SynchronizedQueue source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // The cast throws ClassCastException for any non-Integer argument, while null is allowed.
        Number number = (Integer) value;
        switch (kind) {
            case 0:
                if (number != null) {
                    int intValue = number.intValue();
                    String s = (String) this.source.labels.get(intValue);
                    if (s != null) {
                        return s;
                    }
                }
                // Reached for a null index or a null lookup result, so both give the empty string.
                return "";
            default:
                return number != null ? (String) dt.n_2.p0(number.intValue(), this.source.presenter.getOptions()) : null;
        }
    }
}
