// Stand-in for a minified class of the browser's custom tabs client (androidx.browser, not served in
// this form; the browser's custom tabs service is an outside program and is not rebuilt).
// A custom tabs session: b the service, c the session's callback, d the service's component; kind is
// the case number the minified class was built with.
package p;

import android.content.ComponentName;

public class k2_2 {
    public final Object b;
    public final Object c;
    public final ComponentName d;
    public final int kind;

    public k2_2(Object service, Object callback, ComponentName component, int kind) {
        this.b = service;
        this.c = callback;
        this.d = component;
        this.kind = kind;
    }
}
