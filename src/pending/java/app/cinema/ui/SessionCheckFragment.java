package app.cinema.ui;

import androidx.fragment.app.m_2;

import com.cytatro.cytatro.views.activities.MainActivity;
import com.teldarex.trinum.trinumdal.TrinumDal;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import app.jalrinia.DrawHelpers;
import contracts.MainView;
import app.user.ContinuationUserListener;
import app.user.IEType;
import widgets.BadgeIndicator;
import wrappers.CallbackWrapper;

public final class SessionCheckFragment extends m_2 {
   /**
    * The profile is fetched only when a token exists and bu.o_2.d0 is false for it. Otherwise the
    * purchase badge is hidden and no request is made.
    */
   public final void refreshMe() {
      String token = DrawHelpers.getUserToken(TrinumDal.Companion);
      if(token != null && !bu.o_2.d0(token)) {
         IEType type = IEType.BASE;
         // SessionCallback modes 2 and 3 are the success and error handlers. Only the error
         // handler goes through CallbackWrapper.
         SessionCallback onSuccess = new SessionCallback(this, 2);
         SessionCallback onError = new SessionCallback(this, 3);
         CallbackWrapper wrapper = new CallbackWrapper(1, onError);
         UserManager.Companion.getInstance().getMe(new ContinuationUserListener(type, onSuccess, wrapper));
      } else {
         MainView view = (MainView)this.b;
         if(view != null) {
            BadgeIndicator badge = ((MainActivity)view).purchaseBadge;
            if(badge != null) {
               badge.setVisible(false);
            }
         }
      }

   }

   public SessionCheckFragment(Object view, int mode) {
      super(view, mode);
   }
}
