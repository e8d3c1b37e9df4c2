/*
 * Links a special-guest (IE) account to the signed-in user and changes its transactions NIP. After
 * creation, onPostCreate shows SpecialGuestFragment if the current user already has a non-empty IE
 * code, and AddSpecialGuestFragment otherwise. Registering a code first validates it through
 * ValidateNipManager; on success GenerateNIPandLinkIEFragment slides over the container in link
 * mode, and its linkIE call goes to LinkIEManager. Successful linking or NIP updates pop that
 * overlay and swap in SpecialGuestFragment, while errors reported to onError are mapped to
 * localized messages.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.widget.Toast;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.AddSpecialGuestFragment;
import com.cytatro.fragments_refactor.GenerateNIPandLinkIEFragment;
import com.cytatro.fragments_refactor.SpecialGuestFragment;
import com.cytatro.fragments_refactor.TransactionsListFragments;
import com.cytatro.services.manager.LinkIEManager;
import com.cytatro.services.manager.UpdateNipManager;
import com.cytatro.services.manager.ValidateNipManager;

import java.util.HashMap;

public class SpecialGuestActivity extends BaseInnerActivity implements
        SpecialGuestFragment.SpecialGuestActions,
        TransactionsListFragments.TransactionListActions,
        AddSpecialGuestFragment.AddSpecialGuestFragmentActions,
        ValidateNipManager.ValidateIEManagerInterface,
        GenerateNIPandLinkIEFragment.GenerateNipFragmentActions,
        LinkIEManager.LinkIEManagerInterface,
        UpdateNipManager.UpdateNIPManagerInterface {

    /**
     * Saved under "session" and restored in onCreate, then shared with the fragments through
     * getSession.
     */
    private SpecialGuestActivitySession mSession;
    /**
     * Holds the code from the last registerSpecialGuest call, which onLinkIESuccess writes onto
     * the current user. It is not part of the saved session, so it starts empty after recreation.
     */
    private String mIECode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarColor(0);
        setSectionTitle(getString(R.string.special_guest));

        if (savedInstanceState != null) mSession = (SpecialGuestActivitySession) savedInstanceState.getSerializable("session");
        else mSession = new SpecialGuestActivitySession();
    }

    /**
     * Runs on every creation, including a restore, so it replaces whatever fragment the system
     * restored into the container.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // A null iecode and an empty one both count as not yet linked.
        if (User.getCurentUser() != null && User.getCurentUser().getIecode() != null && !User.getCurentUser().getIecode().equals("")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, SpecialGuestFragment.newInstance()).commit();
        }
        else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, AddSpecialGuestFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("session",mSession);
    }

    @Override
    public SpecialGuestActivitySession getSession() {
        return mSession;
    }

    @Override
    public void registerSpecialGuest(String ieCode) {

        // Stored before the request so that a later link success can save this code to the user.
        mIECode = ieCode;

        HashMap<String,String> postParams = new HashMap<>();
        postParams.put("iecode",ieCode);

        showLoadingView();
        ValidateNipManager manager = new ValidateNipManager(this,this,postParams);
        manager.executeAPIRequest();
    }

    @Override
    public void onValidateIESuccess(String idCode) {
        dismissLoadingView();
        if (getSupportFragmentManager() != null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                    .add(R.id.container, GenerateNIPandLinkIEFragment.newInstance(idCode,GenerateNIPandLinkIEFragment.MODE_VINCULATE_IE));
            // commitAllowingStateLoss lets the overlay be added even if the reply arrives after
            // the state was saved; in that case the transaction can be lost if the activity is
            // recreated.
            transaction.addToBackStack(null).commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(String err) {
        dismissLoadingView();
        String message;

        // Matching is on the exact string. For example, "existing-ie" shows IE_linked, and
        // "invalid-iecode" and the Spanish server message both show IE_invalida. Any other text
        // falls back to error_connection.
        if (err.equals("invalid_barcode")){
            message = getString(R.string.invalid_nip);
        }else if (err.equals("wrong-barcode")){
            message = getString(R.string.error_IE);
        } else if (err.equals("invalid-iecode")){
            message = getString(R.string.IE_invalida);
        }else if (err.equals("Error al ingresar el Invitado Especial")){
            message = getString(R.string.IE_invalida);
        } else if (err.equals("existing-ie")){
            message = getString(R.string.IE_linked);
        } else if (err.equals("non-cmx-ie")){

            message = getString(R.string.IE_NO_GUEST);
        } else if (err.equals("wrong-birth-date")){
            message = getString(R.string.IE_WRONG_BIRTH_DATE);
        } else {
            message = getString(R.string.error_connection);
        }

        Toast.makeText(getBaseContext(), message, Toast.LENGTH_LONG).show();
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onLinkIESuccess(Boolean emailSent) {
        dismissLoadingView();
        // The user's IE code is set before SpecialGuestFragment is created below, and it comes
        // from the earlier validation in this instance.
        User.getCurentUser().updateCodeIE(mIECode);
        getSupportFragmentManager().popBackStack();
        // The link has succeeded in both cases; the flag only changes which message is shown,
        // including whether the NIP was emailed.
        if (emailSent){
            Toast.makeText(this,"¡Felicidades! Tu NIP de transacciones ha sido enviado a tu correo electrónico.",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,"¡Felicidades! Tu cuenta de Invitado Especial ya se encuentra vinculada a tu perfil.",Toast.LENGTH_SHORT).show();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.container, SpecialGuestFragment.newInstance()).commit();
    }

    @Override
    public void linkIE(String barcode, String birth, String memberId) {
        showLoadingView();
        HashMap<String, String> postParams = new HashMap<>();
        // String.valueOf turns a null argument into the text "null" instead of throwing.
        postParams.put("barcode", String.valueOf(barcode));
        postParams.put("birth_date", String.valueOf(birth));
        postParams.put("member_id", String.valueOf(memberId));

        LinkIEManager manager = new LinkIEManager(this,postParams,this);
        manager.executeAPIRequest();

    }

    @Override
    public void updateNIP(String barcode, String birth, String nip) {
        showLoadingView();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("barcode", String.valueOf(barcode));
        postParams.put("birth_date", String.valueOf(birth));
        // The new NIP is sent under "newNip", together with the same barcode and birth-date keys
        // used for linking.
        postParams.put("newNip", String.valueOf(nip));

        UpdateNipManager manager = new UpdateNipManager(this,postParams,this);
        manager.executeAPIRequest();
    }

    @Override
    public void onNipUpdateSuccess() {
        dismissLoadingView();
        // Ends the same way as a link: the overlay is popped and then SpecialGuestFragment is
        // shown.
        getSupportFragmentManager().popBackStack();
        Toast.makeText(this,"¡Felicidades! Tu NIP de transacciones ha sido modificado con éxito.",Toast.LENGTH_SHORT).show();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, SpecialGuestFragment.newInstance()).commit();
    }

}
