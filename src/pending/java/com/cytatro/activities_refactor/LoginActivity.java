/*
 * Login screen that can sit in the middle of a ticket purchase. It reads a purchase flag and the
 * session, movie and cinema from the intent extras, then hosts a LoginFragment. A Facebook token
 * that arrives in onActivityResult is sent through a LoginManager with auto-registration. When a
 * user comes back, it shows a welcome toast and fetches favorites through FavoritesManager. If the
 * purchase flag is set, it also opens PurchaseSelectTicketsActivity with the same three objects
 * and finishes.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.activities.PurchaseSelectTicketsActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Session;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.LoginFragment;
import com.cytatro.services.manager.FavoritesManager;
import com.cytatro.services.manager.LoginManager;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseInnerActivity implements LoginManager.LoginManagerInterface {
    boolean frompurchase;
    private Movie mCurrentMovie;
    private Cinema mCurrentCinema;
    private Session mCurrentSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSectionTitle(getString(R.string.login_account));
        // getExtras is used without a null check, so the launching intent must carry extras. A
        // missing key gives false for the flag and null for the objects.
        frompurchase = getIntent().getExtras().getBoolean("frompurchase", false);
        mCurrentSession = (Session) getIntent().getExtras().getSerializable("sessions");
        mCurrentMovie = (Movie) getIntent().getExtras().getSerializable("movie");
        mCurrentCinema = (Cinema) getIntent().getExtras().getSerializable("cinema_id");

        LoginFragment frag = new LoginFragment();
        frag.fromPurchase = true;
        setToolbarColor(0);
        replaceInnerFragment(frag, false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.billboard, menu);
        return true;
    }

    public void openPurchaseActivity() {
        Intent i;
        i = new Intent(this, PurchaseSelectTicketsActivity.class);
        i.putExtra("sessions", mCurrentSession);
        i.putExtra("movie", mCurrentMovie);
        i.putExtra("cinema_id", mCurrentCinema);
        // Request code 14 is what onActivityResult matches to recognise the purchase result.
        startActivityForResult(i, 14);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 1 closes this screen with RESULT_CANCELED. An OK result for
        // request 14 passes RESULT_OK up to the caller.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
            finish();
        }
        if (requestCode == 14 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
        // This check runs for any request code, after the two above. The data intent must not be
        // null when the result is OK, since it is dereferenced here.
        if (resultCode == RESULT_OK && data.getExtras() != null) {
            loginWithFacebook(data.getExtras().getString("fbaccess_token"));
        }
    }

    private void loginWithFacebook(String accessToken) {
        Map<String, String> params = new HashMap<String, String>();

        params.put("fbaccess_token", accessToken);
        // The token goes with fbauto_register set to 1, and the manager reports back to
        // onDataSuccess or onError on this activity.
        params.put("fbauto_register", "1");

        showLoadingView();
        LoginManager manager = new LoginManager(getApplicationContext(), this, params, true);
        manager.executeAPIRequest();
    }

    @Override
    public void onDataSuccess(User user) {
        dismissLoadingView();
        // A null user only hides the loading view: no message is shown and the screen stays open.
        if (user != null) {
            Toast.makeText(this, "Bienvenido a Cytatro", Toast.LENGTH_SHORT).show();
            new FavoritesManager(this).executeAPIRequest();
            if (frompurchase) {
                openPurchaseActivity();
                finish();
            }
        }
    }

    @Override
    public void onError(String err) {
        Toast.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
