/*
 * Login screen that checks the email and password fields, sends them with device identifiers to
 * LoginManager, and reacts through the onDataSuccess and onError callbacks that LoginManager calls
 * on this fragment. The public fromPurchase flag, set by the creating code before the view is
 * built, switches the screen into a purchase flow. In that flow it shows the guest purchase button
 * and the close menu group, and after login it returns to the purchase activity instead of opening
 * the user menu. The toolbar is made transparent in onResume and set back to pink in
 * onDestroyView. The host activity must implement LoginFragmentActions, and the close item and the
 * post-login purchase path cast it to LoginActivity.
 */
package com.cytatro.fragments_refactor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.RegisterFacebookActivity;
import com.cytatro.activities_refactor.ForgotPasswordActivity;
import com.cytatro.activities_refactor.LoginActivity;
import com.cytatro.activities_refactor.RegisterActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.User;
import com.cytatro.services.manager.FavoritesManager;
import com.cytatro.services.manager.LoginManager;
import com.cytatro.services.manager.MoviesFavoritesManager;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment implements LoginManager.LoginManagerInterface {
    private View mView;
    private EditText etxtEmail;
    private EditText etxtPassword;
    /**
     * Kept from onAttach so the purchase-flow handlers can call LoginActivity methods on the host
     * and finish it.
     */
    private Activity activityFrom;
    /**
     * Must be set before onViewCreated and onPrepareOptionsMenu read it; false leaves the plain
     * login screen.
     */
    public boolean fromPurchase = false;
    /**
     * Starts true and is not reassigned in this class, so every login request built here carries
     * an empty fbsigned_request parameter.
     */
    private boolean fbSigned = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        activityFrom = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu would not run and the purchase flow could not swap
        // the menu groups.
        setHasOptionsMenu(true);
        AnalyticsManager.getIntance(mContext).sendScreen("LOGIN");
        FacebookTracker.trackViewedContent("LOGIN");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mView = inflater.inflate(R.layout.login_fragment, container, false);
        setTitleSection(getString(R.string.login_account));
        etxtEmail = (EditText) mView.findViewById(R.id.etxt_login_email);
        etxtPassword = (EditText) mView.findViewById(R.id.etxt_login_password);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The guest button is only forced visible here; when fromPurchase is false it keeps the
        // layout's visibility, though its click listener below is attached either way.
        if (fromPurchase) {
            mView.findViewById(R.id.comprar_como_invitado)
                    .setVisibility(View.VISIBLE);
        }

        mView.findViewById(R.id.comprar_como_invitado)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cast is guarded, so the guest button does nothing unless the host is
                        // a LoginActivity.
                        if (activityFrom instanceof LoginActivity) {
                            ((LoginActivity) activityFrom).openPurchaseActivity();
                        }
                    }
                });

        mView.findViewById(R.id.img_btn_login_create_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).registerButtonTracker();
                registerForm();
            }
        });
        mView.findViewById(R.id.recuperar_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.getIntance(mContext).forgotPassButtonTracker();
                forgotPass();
            }
        });
        mView.findViewById(R.id.img_btn_login_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).loginButtonTracker();
                login();
            }
        });
        mView.findViewById(R.id.btn_register_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getIntance(mContext).loginFacebookButtonTracker();
                Intent i = new Intent(mContext, RegisterFacebookActivity.class);
                // Starting it from the fragment with request code 12 routes the result to this
                // fragment rather than straight to the activity.
                startActivityForResult(i, 12);
            }
        });

        // Open view for privacy url
        mView.findViewById(R.id.privacy_url).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getFragmentManager is null once the fragment is detached, and the tap is then
                // ignored; otherwise the web view is added over R.id.container and Back pops it.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.container, WebViewFragment.newInstance("https://theater.example/privacidadvisitantes"));
                    transaction.addToBackStack(null).commit();
                }
            }
        });

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Transparent only while this screen is shown; onDestroyView restores the pink color.
        setColorToolbar(Color.TRANSPARENT);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clears icons left by other screens; in the purchase flow the close group takes the place
        // of the tickets drawer group.
        cleanActionBarIcons();
        if (fromPurchase) {
            menu.setGroupVisible(R.id.group_close, true);
            menu.setGroupVisible(R.id.group_drawer_tickets, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In the purchase flow, close returns to the purchase activity; the event still goes to
        // super afterwards.
        if (item.getItemId() == R.id.close) {
            ((LoginActivity) activityFrom).openPurchaseActivity();
        }

        return super.onOptionsItemSelected(item);
    }

    private void registerForm() {
        getBaseActivity().openActivity(new Intent(mContext, RegisterActivity.class), BaseActivity.AnimType.LEFT_RIGH);
    }

    private void forgotPass() {
        Intent i = new Intent(mContext, ForgotPasswordActivity.class);
        startActivity(i);
    }

    /**
     * Either starts the network login or shows a warning dialog, and no request is sent when
     * validation fails.
     */
    private void login() {
        String email = etxtEmail.getText().toString();
        String pass = etxtPassword.getText().toString();
        String errMsg = "";

        // Empty fields are checked before email format. Example: empty email with any password
        // gives empty_fields; a filled but malformed email with a password gives email_invalid;
        // both filled and valid leave errMsg empty.
        if ((!(email.equals("")) && (!(pass.equals("")))))

        {
            if (!(Utils.validEmail(etxtEmail.getText()
                    .toString()))) {
                errMsg = getString(R.string.email_invalid);
            }

        } else {
            errMsg += getString(R.string.empty_fields);
        }
        if (errMsg.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("email", email);
            params.put("password", pass);
            // A null UUID is sent as an empty string, so the uuid key is never null in the map.
            params.put("uuid", (Utils.getUUID(mContext) == null) ? "" : Utils.getUUID(mContext));
            params.put("gcmid", DataManager.getInstance(mContext).getGCMRegId());
            params.put("type", "android");
            if (fbSigned)
                params.put("fbsigned_request", "");

            // The loader shown here is dismissed again by onDataSuccess or onError.
            Utils.hideKeyboard(mContext);
            showLoadingView();

            // This fragment is the callback target, so the outcome arrives in onDataSuccess or
            // onError.
            new LoginManager(mContext, this, params, false).executeAPIRequest();
        } else {
            // The dialog's single button only cancels it, and the user stays on the form to
            // correct it.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle("Aviso");
            alertDialog.setMessage(errMsg);
            alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Runs after a successful login: it stops the loader, refreshes both favorites lists and the
     * widgets, then branches on fromPurchase.
     */
    @Override
    public void onDataSuccess(User user) {
        dismissLoadingView();
        Toast.makeText(mContext, "Bienvenido a Cytatro", Toast.LENGTH_SHORT).show();

        // Both favorites requests are started without waiting for them.
        new FavoritesManager(mContext).executeAPIRequest();
        new MoviesFavoritesManager(mContext).executeAPIRequest();
        // Widgets are updated only while an activity is attached.
        if (getActivity() != null) {
            getBaseActivity().updateAllWidgets();
        }

        // In the purchase flow the host is cast to LoginActivity. It opens the purchase screen and
        // then finishes, so Back does not return to login.
        if (fromPurchase) {
            ((LoginActivity) activityFrom).openPurchaseActivity();
            activityFrom.finish();
        } else {
            // The user menu replaces this screen only when the fragment is attached and the app is
            // in the foreground. Otherwise the replacement is skipped, but user info is still
            // pushed to the host while one is attached.
            if (isAdded() && CytatroApplication.isActivityVisible()) {
                getBaseActivity().replaceInnerFragment(new UserMenuFragment(), false);
            }

            // The host must implement LoginFragmentActions, or this cast throws
            // ClassCastException.
            if (getActivity() != null) {
                ((LoginFragmentActions) getActivity()).updateUserInfo(user);
            }
        }
    }

    /**
     * Every failure shows the same credential error. The loader is always dismissed, but the
     * dialog appears only while the app is visible and the fragment is added.
     */
    @Override
    public void onError(String err) {
        dismissLoadingView();

        if (CytatroApplication.isActivityVisible() && isAdded()) {
            new CytatroInfoDialog()
                    .newCinemxInfoDialog("", getString(R.string.error_credential), getString(R.string.OK))
                    .show(getFragmentManager(), null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the transparent toolbar set in onResume.
        setColorToolbar(getResources().getColor(R.color.bright_pink));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The host activity implements this to receive the logged-in User after a successful login
     * outside the purchase flow.
     */
    public interface LoginFragmentActions {
        void updateUserInfo(User user);
    }
}
