package app.cinema.ui;

import androidx.fragment.app.ScreenPresenter;

import com.google.android.material.badge.BadgeDrawable;

import com.cytatro.cytatro.views.activities.MainActivity;
import com.teldarex.trinum.trinumdal.TrinumDal;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import app.jalrinia.DrawHelpers;
import app.user.ContinuationUserListener;
import app.user.IEType;
import app.callbacks3.CallbackWrapper;

public final class SessionCheckFragment extends ScreenPresenter {
   /**
    * The profile is fetched only when a token exists and bu.o_2.d0 is false for it. Otherwise the
    * purchase badge is hidden and no request is made.
    */
   public final void refreshMe() {
      String token = DrawHelpers.getUserToken2(TrinumDal.Companion);
      if(token != null && !bu.o_2.d0(token)) {
         IEType type = IEType.BASE;
         // MainActivityCallback modes 2 and 3 are the success and error handlers. Only the error
         // handler goes through CallbackWrapper.
         MainActivityCallback onSuccess = new MainActivityCallback(this, 2);
         MainActivityCallback onError = new MainActivityCallback(this, 3);
         CallbackWrapper wrapper = new CallbackWrapper(1, onError);
         UserManager.Companion.getInstance().getMe(new ContinuationUserListener(type, onSuccess, wrapper));
      } else {
         MainActivity view = (MainActivity)this.b;
         if(view != null) {
            BadgeDrawable badge = view.purchaseBadge;
            if(badge != null) {
               badge.setVisible(false);
            }
         }
      }

   }

   /** The signed-in profile, observed by MainActivity: its avatar goes on the profile tab. */
   public final void bindProfile(Object account) {
      new MainActivityCallback(this, 1).invoke(account);
   }

   /** The active purchases, observed by MainActivity: the purchases tab's badge shows when any. */
   public final void bindAvatar(Object purchases) {
      new MainActivityCallback(this, 0).invoke(purchases);
   }

   public SessionCheckFragment(Object view, int mode) {
      super(view, mode);
   }
}
