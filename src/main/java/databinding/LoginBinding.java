/*
 * Holds the fragment_login views in final fields for the screen. Unlike the bind-based bindings,
 * it does no lookup or check of its own, so each field is exactly the view, or null, that the
 * caller passed to the public constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_login: the email and password fields with their errors, the login and
 * Facebook buttons, and the footer, privacy and forgotten-password links. LoginFragment looks the
 * views up and hands them in, in this order.
 */
public final class LoginBinding implements ViewBinding {
    /**
     * The ConstraintLayout passed first; getRoot returns this same object.
     */
    public final ConstraintLayout root;
    public final AppCompatButton loginButton;
    public final AppCompatImageButton facebookButton;
    public final AppCompatCheckBox passwordShowCheckBox;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatTextView footer1;
    public final AppCompatTextView footer2;
    public final AppCompatTextView emailErrorText;
    public final AppCompatTextView forgetPasswordText;
    public final AppCompatTextView privacyText;
    public final AppCompatTextView passwordErrorText;

    /**
     * Parameter order follows field order. Six arguments are AppCompatTextView and two are
     * AppCompatEditText, so a swapped pair compiles and binds the wrong view, such as footer2 in
     * place of emailErrorText.
     */
    public LoginBinding(ConstraintLayout root, AppCompatButton loginButton,
            AppCompatImageButton facebookButton, AppCompatCheckBox passwordShowCheckBox,
            AppCompatEditText emailInput, AppCompatEditText passwordInput, AppCompatTextView footer1,
            AppCompatTextView footer2, AppCompatTextView emailErrorText,
            AppCompatTextView forgetPasswordText, AppCompatTextView privacyText,
            AppCompatTextView passwordErrorText) {
        this.root = root;
        this.loginButton = loginButton;
        this.facebookButton = facebookButton;
        this.passwordShowCheckBox = passwordShowCheckBox;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.footer1 = footer1;
        this.footer2 = footer2;
        this.emailErrorText = emailErrorText;
        this.forgetPasswordText = forgetPasswordText;
        this.privacyText = privacyText;
        this.passwordErrorText = passwordErrorText;
    }

    /**
     * Declared as View; code that needs ConstraintLayout methods reads root directly.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
