// Stand-in for a minified class of appcompat (the toolbar action bar; appcompat is served, but not under
// this name), under the name the app's code names. Only the members app.camera.ActionHolder reads: the
// toolbar's menu view (b.a.a) and the window callback (c).
package j;

import android.view.Window;
import androidx.appcompat.widget.ActionMenuView;

public class h0_2 {
    public final Decor b;
    public final Window.Callback c;

    public h0_2(ActionMenuView menuView, Window.Callback windowCallback) {
        this.b = new Decor(new Bar(menuView));
        this.c = windowCallback;
    }

    /** The toolbar's decor wrapper. */
    public static final class Decor {
        public final Bar a;

        Decor(Bar toolbar) {
            this.a = toolbar;
        }
    }

    /** The toolbar, with its menu view. */
    public static final class Bar {
        public final ActionMenuView a;

        Bar(ActionMenuView menuView) {
            this.a = menuView;
        }
    }
}
