// Stand-in for a minified class of Compose (collectIsFocusedAsState), under the name the app's code names
// (Compose is a renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package l0;

import x1.ObservableValue;

public final class m_2 {
    private m_2() {
    }

    /**
     * Whether interactionSource holds a focus. Focus comes from the renderer's window, which is not
     * here, so no focus is ever gained.
     */
    public static ObservableValue q(j1.i_2 interactionSource, x1.o_2 composer, int changed) {
        return new ObservableValue(false);
    }
}
