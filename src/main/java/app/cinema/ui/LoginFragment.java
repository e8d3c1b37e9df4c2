/*
 * Presenter for the login screen. It checks the typed email, builds an email or Facebook login
 * request carrying the device id, the stored messaging token and the device name, and posts it
 * through UserManager with AuthResultCallback handlers. onLoginResult then saves the returned
 * account and routes the user by whichever view model is set: profileModel first, then
 * registrationModel, then loyaltyModel. onFacebookToken and the tokenRequested latch stop a second
 * Facebook request. updateLoginButton keeps the login button enabled only while the email is
 * valid.
 */
package app.cinema.ui;

import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ScreenPresenter;

import com.cytatro.cytatro.views.activities.MainActivity;
import com.teldarex.trinum.trinumdal.input.EmailLoginInputModel;
import com.teldarex.trinum.trinumdal.input.FacebookLoginInputModel;
import com.teldarex.trinum.trinumdal.managers.UserManager;

import databinding.LoginBinding;
import device.DeviceInfo;
import app.validation.TextValidationKt;
import app.cinema.model.AccountItem;
import app.billing.FragmentNavigation;
import app.screens.HomeNavigationFragment;
import app.screens.ProfileFragment;
import app.screens.SpecialGuestFragment;
import app.session.SessionStore;
import app.user.Analytics;
import app.user.AnalyticsAction;
import app.user.AnalyticsClickEvent;
import app.user.EventStatus;
import app.user.PreferencesStore;
import app.user.UserManagerRelay;
import app.user.UserManagerRouter;
import app.ui.util.TransitionType;
import app.viewmodel2.CheckoutViewModel;
import app.viewmodel2.FormViewModel;
import app.viewmodel2.WalletViewModel;
import app.ui.views.ActivityDelegateFragment;
import app.ui.views.NavigationTarget;

public final class LoginFragment extends ScreenPresenter {
   /**
    * Never assigned in this class; both login requests send it as is, so it may be null.
    */
   public String deviceId;
   /**
    * Set to true as each Facebook request is built and not reset in this class.
    */
   public boolean facebookLoginStarted;
   /**
    * Only one of these three models drives routing in onLoginResult, in this order of precedence.
    * If none is set, the account is only saved.
    */
   public CheckoutViewModel registrationModel;
   public FormViewModel profileModel;
   public WalletViewModel loyaltyModel;
   /**
    * Latches after the first non-null Facebook token and is never reset here, so later tokens are
    * dropped for the life of this presenter.
    */
   public boolean tokenRequested;

   /**
    * A null token returns without latching, so a later real token can still start the login.
    */
   public static final void onFacebookToken(LoginFragment presenter, String token) {
      if(token != null) {
         if(!presenter.tokenRequested) {
            presenter.tokenRequested = true;
            presenter.loginWithFacebook(token);
         }
      }
   }

   /**
    * SessionStore receives the account before the null check below, so it is passed on even when
    * null; only the saving needs the screen to be present.
    */
   public final void onLoginResult(AccountItem account) {
      app.screens.LoginFragment view = (app.screens.LoginFragment)this.b;
      if(view != null) {
         SessionStore.saveAccount(((ActivityDelegateFragment)view).getBaseActivity(), account);
      }

      // A null account stops here with no navigation.
      if(account != null) {
         FormViewModel profile = this.profileModel;
         // Profile flow: the account is published, then the app either refreshes and switches tabs
         // inside MainActivity or opens a ProfileFragment in any other host.
         if(profile != null) {
            profile.account.setValue(account);
            Fragment loginView = (app.screens.LoginFragment)this.b;
            if(loginView != null) {
               FragmentActivity activity = loginView.getActivity();
               MainActivity mainActivity;
               if(activity instanceof MainActivity) {
                  mainActivity = (MainActivity)activity;
               } else {
                  mainActivity = null;
               }

               // Inside MainActivity the session presenter re-fetches the user and the profile
               // presenter reloads before the profile tab is selected; either step is skipped if
               // it does not exist yet.
               if(mainActivity != null) {
                  SessionCheckFragment sessionHandler = mainActivity.sectionHandler;
                  if(sessionHandler != null) {
                     sessionHandler.refreshMe();
                  }

                  HomeNavigationFragment navigation = mainActivity.navigationFragment;
                  if(navigation != null) {
                     ProfilePresenter presenter = navigation.presenter;
                     if(presenter != null) {
                        presenter.refreshProfile();
                     }
                  }

                  mainActivity.selectSection(NavigationTarget.PROFILE);
                  return;
               }

               // With no MainActivity, a new ProfileFragment replaces the container contents with
               // no transition.
               FragmentActivity currentActivity = loginView.getActivity();
               if(currentActivity != null) {
                  FragmentManager manager = currentActivity.getSupportFragmentManager();
                  if(manager != null) {
                     FragmentNavigation.replaceFragment(manager, new ProfileFragment(), com.cytatro.R.id.container, (TransitionType)null, false);
                     return;
                  }
               }
            }
         } else {
            // Registration flow: the account becomes the checkout step's value before any
            // navigation.
            CheckoutViewModel registration = this.registrationModel;
            if(registration != null) {
               registration.stepLive.setValue(account);
               // With a synopsis, the login screen goes straight to
               // FragmentNavigation.attachFragment with a top-to-bottom transition. Without one, a
               // SpecialGuestFragment is first added to the container right-to-left, then the same
               // attach call follows.
               if(account.hasSynopsis()) {
                  Fragment loginView = (app.screens.LoginFragment)this.b;
                  if(loginView != null) {
                     FragmentActivity activity = loginView.getActivity();
                     if(activity != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        if(manager != null) {
                           FragmentNavigation.attachFragment(manager, loginView, TransitionType.TOP_TO_BOTTON);
                           return;
                        }
                     }
                  }
               } else {
                  app.screens.LoginFragment loginView = (app.screens.LoginFragment)this.b;
                  if(loginView != null) {
                     FragmentNavigation.addFragment(((ActivityDelegateFragment)loginView).getBaseActivity().getSupportFragmentManager(), new SpecialGuestFragment(), com.cytatro.R.id.container, TransitionType.RIGHT_TO_LEFT, true);
                     // The screen reference is read and null-checked again after the add; if it is
                     // gone, the attach is skipped.
                     Fragment currentView = (app.screens.LoginFragment)this.b;
                     if(currentView != null) {
                        FragmentActivity activity = currentView.getActivity();
                        if(activity != null) {
                           FragmentManager manager = activity.getSupportFragmentManager();
                           if(manager != null) {
                              FragmentNavigation.attachFragment(manager, currentView, TransitionType.TOP_TO_BOTTON);
                              return;
                           }
                        }
                     }
                  }
               }
            } else {
               // Loyalty flow: the wallet's user is set before the back stack pops, so the value
               // is in place when the wallet shows again.
               WalletViewModel loyalty = this.loyaltyModel;
               if(loyalty != null) {
                  loyalty.user.setValue(account);
                  Fragment loginView = (app.screens.LoginFragment)this.b;
                  if(loginView != null) {
                     FragmentActivity activity = loginView.getActivity();
                     if(activity != null) {
                        FragmentManager manager = activity.getSupportFragmentManager();
                        if(manager != null) {
                           // The wallet opened the login on its back stack: popping it returns to the wallet's root,
                           // where BackStackListener loads the new user's cards.
                           manager.popBackStack();
                        }
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Does nothing if the screen is gone; otherwise it logs the click and either posts the request
    * or shows an error. Only the email is checked, and the password is sent unchecked. Example:
    * "user@" fails isValidEmail, so the error shows and neither loading nor a request starts.
    */
   public final void loginWithEmail() {
      app.screens.LoginFragment view = (app.screens.LoginFragment)this.b;
      if(view != null) {
         Analytics.logEvent(AnalyticsClickEvent.CLICK_EMAIL_LOGIN, AnalyticsAction.SECTION, null, EventStatus.LOGIN_NORMAL, null);
         String email = view.getEmail();
         String password = view.getPassword();
         if(TextValidationKt.isValidEmail(email)) {
            app.screens.LoginFragment loadingView = (app.screens.LoginFragment)this.b;
            if(loadingView != null) {
               ((ActivityDelegateFragment)loadingView).showLoading((String)null);
            }

            // The messaging token is read at call time; it is null only when PreferencesStore
            // holds no preferences.
            SharedPreferences preferences = PreferencesStore.preferences;
            String firebaseToken;
            if(preferences != null) {
               firebaseToken = preferences.getString("FIREBASE_MESSAGING_TOKEN", "");
            } else {
               firebaseToken = null;
            }

            String currentDeviceId = this.deviceId;
            app.screens.LoginFragment deviceView = (app.screens.LoginFragment)this.b;
            // The device name comes from the base activity and is null when the screen is gone.
            String deviceName = deviceView != null ? DeviceInfo.getDeviceName(((ActivityDelegateFragment)deviceView).getBaseActivity()) : null;
            EmailLoginInputModel model = new EmailLoginInputModel(email, password, currentDeviceId, firebaseToken, deviceName);
            // The email path uses modes 2 and 3 and wraps them in UserManagerRouter.
            // loginWithFacebook uses modes 0 and 1 inside UserManagerRelay.
            AuthResultCallback success = new AuthResultCallback(this, 2);
            AuthResultCallback error = new AuthResultCallback(this, 3);
            UserManager.Companion.getInstance().postEmailLogin(model, new UserManagerRouter(success, error));
         } else if(!TextValidationKt.isValidEmail(email)) {
            app.screens.LoginFragment errorView = (app.screens.LoginFragment)this.b;
            if(errorView != null) {
               ((ActivityDelegateFragment)errorView).showErrorMessage("El email ingresada es invalido");
            }
         }
      }

   }

   /**
    * Builds the request the same way as the email login, but shows no loading and checks nothing.
    * onFacebookToken calls this at most once, and a direct call skips that guard.
    */
   public final void loginWithFacebook(String token) {
      this.facebookLoginStarted = true;
      SharedPreferences preferences = PreferencesStore.preferences;
      String firebaseToken;
      if(preferences != null) {
         firebaseToken = preferences.getString("FIREBASE_MESSAGING_TOKEN", "");
      } else {
         firebaseToken = null;
      }

      String currentDeviceId = this.deviceId;
      app.screens.LoginFragment view = (app.screens.LoginFragment)this.b;
      String deviceName = view != null ? DeviceInfo.getDeviceName(((ActivityDelegateFragment)view).getBaseActivity()) : null;
      FacebookLoginInputModel model = new FacebookLoginInputModel(token, currentDeviceId, firebaseToken, deviceName);
      AuthResultCallback success = new AuthResultCallback(this, 0);
      AuthResultCallback error = new AuthResultCallback(this, 1);
      UserManager.Companion.getInstance().postFacebookLogin(model, new UserManagerRelay(success, error));
   }

   /**
    * Does nothing if the screen, its binding or the button is missing. The password field has no
    * effect on the result.
    */
   public final void updateLoginButton() {
      app.screens.LoginFragment view = (app.screens.LoginFragment)this.b;
      if(view != null) {
         if(TextValidationKt.isValidEmail(view.getEmail())) {
            LoginBinding binding = view.getBinding();
            if(binding != null) {
               View button = binding.loginButton;
               if(button != null) {
                  button.setEnabled(true);
               }
            }
         } else {
            LoginBinding binding = view.getBinding();
            if(binding != null) {
               View button = binding.loginButton;
               if(button != null) {
                  button.setEnabled(false);
               }
            }
         }
      }

   }

   /**
    * A login field's text changed: the button follows the email's validity again.
    */
   public final void onInputChanged(String text) {
      // The text argument is ignored; validity is read back from the screen's email field.
      updateLoginButton();
   }

   public LoginFragment(Object view, int mode) {
      super(view, mode);
   }
}
