/*
 * Routes clicks on the email verification screen by the kind chosen at construction. Kind 0 builds
 * a main-activity intent for the profile destination, adds two launch flags, and starts it. Every
 * other kind forwards the click to the fragment's verification presenter when one is set.
 */
package app.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cytatro.cytatro.views.activities.MainActivity;

import app.flags.ConfigFlags;
import app.registration.EmailVerificationPresenter;
import app.ui.views.NavigationTarget;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final EmailVerificationFragment owner;

    @Override
    public final void onClick(View view) {
        int i = kind;
        EmailVerificationFragment emailVerificationFragment = owner;
        // Kind 1 and the default branch run identical steps. A null binding on the fragment makes
        // the click do nothing.
        switch (i) {
            case 0:
                // The context is fetched from the fragment at click time, so requireContext throws
                // if the fragment is no longer attached.
                Context ctx = emailVerificationFragment.requireContext();
                Intent billboardIntent = MainActivity.newIntent(ctx, NavigationTarget.PROFILE, null, false);
                billboardIntent.addFlags(268435456);
                billboardIntent.addFlags(67108864);
                ctx.startActivity(billboardIntent);
                return;
            case 1:
                EmailVerificationPresenter emailVerificationPresenter = emailVerificationFragment.binding;
                if (emailVerificationPresenter != null) {
                    emailVerificationPresenter.onVerifyClick();
                    return;
                }
                return;
            default:
                EmailVerificationPresenter emailVerificationPresenter2 = emailVerificationFragment.binding;
                if (emailVerificationPresenter2 != null) {
                    emailVerificationPresenter2.onVerifyClick();
                    return;
                }
                return;
        }
    }

    public ClickHandler(EmailVerificationFragment emailVerificationFragment, int type) {
        this.kind = type;
        this.owner = emailVerificationFragment;
    }
}
