/*
 * Callback that writes a value chosen by kind into an x1.w0_2 state holder and returns ct.b0_2.a.
 * Most kinds store TRUE or FALSE, kind 5 stores null and kind 11 flips the current value.
 */
package app.payment3;

public final class StateSetter implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final x1.w0_2 state;

    public StateSetter(x1.w0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kinds outside 0 to 13, including negative ones, fall to the default and store FALSE.
        switch (kind) {
            case 0: this.state.setValue(Boolean.TRUE); break;
            case 1: this.state.setValue(Boolean.TRUE); break;
            case 2: this.state.setValue(Boolean.FALSE); break;
            case 3: this.state.setValue(Boolean.TRUE); break;
            case 4: this.state.setValue(Boolean.FALSE); break;
            case 5: this.state.setValue(null); break;
            case 6: this.state.setValue(Boolean.TRUE); break;
            case 7: this.state.setValue(Boolean.TRUE); break;
            case 8: this.state.setValue(Boolean.TRUE); break;
            case 9: this.state.setValue(Boolean.TRUE); break;
            case 10: this.state.setValue(Boolean.FALSE); break;
            case 11: {
                x1.w0_2 state = this.state;
                // The cast and unboxing need a non-null Boolean in the state; a null, such as the
                // value kind 5 writes, throws NullPointerException here.
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                } else {
                    state.setValue(Boolean.FALSE);
                }
                break;
            }
            case 12: this.state.setValue(Boolean.FALSE); break;
            case 13: this.state.setValue(Boolean.TRUE); break;
            default: this.state.setValue(Boolean.FALSE); break;
        }
        return ct.b0_2.a;
    }
}
