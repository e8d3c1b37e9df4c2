// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.dispatch2.ActionDispatcher (as app.keyboard.TextInputHost) use. The minifier also gave this name to
// CameraX's image reader over another reader (the two-argument form and k0.c1_2, for
// app.core.ComponentHolder; the camera is a device and is not rebuilt).
package s1;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The host of a text input session: the [view] that takes the input. */
public class m_2 implements k0.c1_2 {
    /** The wrapped image reader, for the camera's form. */
    public k0.c1_2 proxy;
    public int kind;
    public View view;

    /** The error of a form section this host's fields belong to (for app.signup.ui.UiHelpers); none until one is set. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> c = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public m_2() {
    }

    public m_2(View view) {
        this.view = view;
    }

    public m_2(k0.c1_2 proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public android.view.Surface getSurface() {
        return proxy.getSurface();
    }

    @Override
    public void b(k0.c1_2.Listener listener, java.util.concurrent.Executor executor) {
        proxy.b(reader -> listener.a(this), executor);
    }

    /** The system's input method manager, read from the view's context. */
    public InputMethodManager inputMethodManager() {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
