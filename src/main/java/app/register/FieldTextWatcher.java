/*
 * Copies the text of a registration form field into the registration data on each change, with the
 * constructor's kind choosing which setter receives it. The data is not reached through owner
 * directly: each change goes through the owner's presenter, whose b field is cast to
 * UserRegistrationFragment before getRegistrationData() is updated. Only onTextChanged writes
 * anything; the after and before callbacks and the private per-field helpers leave the data
 * untouched.
 */
package app.register;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {
    public final int kind;
    public final UserRegistrationFragment owner;

    private final void afterEmailChanged(Editable editable) {
    }

    private final void afterPasswordChanged(Editable editable) {
    }

    private final void afterBirthdayChanged(Editable editable) {
    }

    private final void afterPhoneChanged(Editable editable) {
    }

    private final void afterNipChanged(Editable editable) {
    }

    private final void afterNameChanged(Editable editable) {
    }

    private final void beforeEmailChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforePasswordChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeBirthdayChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforePhoneChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeNipChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void beforeNameChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    /**
     * The kind is fixed for the watcher's life, so one instance serves one field. Kinds 0 to 4
     * select movie date, language, rating, screen type and subtitle language; any other value
     * selects the movie title.
     */
    public FieldTextWatcher(UserRegistrationFragment fragment, int type) {
        this.kind = type;
        this.owner = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String charSequence2;
        // The presenter is read from the owner on each change rather than stored, so a presenter
        // set after the watcher was attached is still used.
        switch (kind) {
            case 0:
                androidx.fragment.app.ScreenPresenter binding = owner.presenter;
                // The full current text is passed on, not just the changed span: typing "ab" into
                // a kind 2 field calls setRating("a") and then setRating("ab"). A null presenter,
                // null text or null presenter.b skips the update without error, and the cast
                // throws if b holds another type.
                if (!(binding == null || charSequence == null || (charSequence2 = charSequence.toString()) == null || binding == null)) {
                    UserRegistrationFragment fragment = (UserRegistrationFragment) binding.b;
                    if (fragment != null) {
                        fragment.getRegistrationData().setMovieDate(charSequence2);
                    }
                }
                return;
            case 1:
                androidx.fragment.app.ScreenPresenter binding2 = owner.presenter;
                if (!(binding2 == null || charSequence == null || (charSequence2 = charSequence.toString()) == null || binding2 == null)) {
                    UserRegistrationFragment fragment2 = (UserRegistrationFragment) binding2.b;
                    if (fragment2 != null) {
                        fragment2.getRegistrationData().setLanguage(charSequence2);
                    }
                }
                return;
            case 2:
                androidx.fragment.app.ScreenPresenter binding3 = owner.presenter;
                if (!(binding3 == null || charSequence == null || (charSequence2 = charSequence.toString()) == null || binding3 == null)) {
                    UserRegistrationFragment fragment3 = (UserRegistrationFragment) binding3.b;
                    if (fragment3 != null) {
                        fragment3.getRegistrationData().setRating(charSequence2);
                    }
                }
                return;
            case 3:
                androidx.fragment.app.ScreenPresenter binding4 = owner.presenter;
                if (!(binding4 == null || charSequence == null || (charSequence2 = charSequence.toString()) == null || binding4 == null)) {
                    UserRegistrationFragment fragment4 = (UserRegistrationFragment) binding4.b;
                    if (fragment4 != null) {
                        fragment4.getRegistrationData().setScreenType(charSequence2);
                    }
                }
                return;
            case 4:
                androidx.fragment.app.ScreenPresenter binding5 = owner.presenter;
                if (!(binding5 == null || charSequence == null || (charSequence2 = charSequence.toString()) == null || binding5 == null)) {
                    UserRegistrationFragment fragment5 = (UserRegistrationFragment) binding5.b;
                    if (fragment5 != null) {
                        fragment5.getRegistrationData().setSubtitleLanguage(charSequence2);
                    }
                }
                return;
            // Kinds below 0 or above 4 all land here and write the movie title.
            default:
                androidx.fragment.app.ScreenPresenter binding6 = owner.presenter;
                if (!(binding6 == null || charSequence == null || (charSequence2 = charSequence.toString()) == null || binding6 == null)) {
                    UserRegistrationFragment fragment6 = (UserRegistrationFragment) binding6.b;
                    if (fragment6 != null) {
                        fragment6.getRegistrationData().setMovieTitle(charSequence2);
                    }
                }
                return;
        }
    }
}
