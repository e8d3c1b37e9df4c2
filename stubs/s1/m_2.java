// Stand-in for a minified class of Compose, under the name the app's code names (Compose is not
// served in this form). It holds only the members app.response.handlers.PaymentCoroutine and
// app.dispatch2.ActionDispatcher (as app.keyboard.TextInputHost) use.
package s1;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The host of a text input session: the [view] that takes the input. */
public class m_2 {
    public View view;

    /** The error of a form section this host's fields belong to (for app.signup.ui.UiHelpers); none until one is set. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> c = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public m_2() {
    }

    public m_2(View view) {
        this.view = view;
    }

    /** The system's input method manager, read from the view's context. */
    public InputMethodManager inputMethodManager() {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
