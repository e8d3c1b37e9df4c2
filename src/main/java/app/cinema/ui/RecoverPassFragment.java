/*
 * Presenter for password recovery. submitRecoverPass checks the email field with FieldValidator.
 * If the email is valid, it shows loading and posts a recover-password request through
 * UserManager, with UserManagerCallbacks bound to this presenter. Otherwise it shows an
 * invalid-email message.
 */
package app.cinema.ui;

import androidx.fragment.app.ScreenPresenter;

import com.teldarex.trinum.trinumdal.input.RecoverPassInputModel;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import app.validation.FieldValidator;
import app.screens.RecoverPasswordFragment;
import app.ui.views.ActivityDelegateFragment;

public final class RecoverPassFragment extends ScreenPresenter {
   /**
    * Must be set before submitRecoverPass; a value that fails the check sends no request.
    */
   public String email;

   public final void submitRecoverPass() {
      if(FieldValidator.INSTANCE.isValidEmail(this.email)) {
         RecoverPasswordFragment view = (RecoverPasswordFragment)this.b;
         if(view != null) {
            ((ActivityDelegateFragment)view).showLoading((String)null);
         }

         UserManager.Companion.getInstance().postRecoverPass(new RecoverPassInputModel(this.email), new UserManagerCallbacks(this));
      } else {
         RecoverPasswordFragment view = (RecoverPasswordFragment)this.b;
         if(view != null) {
            ((ActivityDelegateFragment)view).showErrorMessage("El email ingresada es invalido");
         }
      }

   }

   public RecoverPassFragment(Object view, int mode) {
      super(view, mode);
   }
}
