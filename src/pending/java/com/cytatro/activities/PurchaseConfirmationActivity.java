/*
 * Drives the last checkout step of a ticket purchase. It hosts a confirmation fragment, swaps in
 * fragments for NIP, CVV and movie-card entry, and opens screens for guest email, saved cards and
 * MasterPass. Every choice collects in one serializable session object, which holds the
 * transaction and the MasterPass data. Fragments read that object through the interface getters,
 * and it survives recreation through the saved-instance bundle. On buy, the current user, the
 * first default card and the session are validated, turned into an ordered form-parameter map and
 * sent through LastStepPurchaseManager. Results come back through the manager callbacks: success
 * opens the purchase detail screen, and errors show dialogs, one of which can resend the purchase
 * with a repeat key.
 */
package com.cytatro.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.activities_refactor.MasterPassActivity;
import com.cytatro.activities_refactor.SpecialGuestActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.beans.ACSeat;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.MovieCard;
import com.cytatro.beans.PaymentSugestion;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.beans.Ticket;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.EnterCVVFragment;
import com.cytatro.fragments_refactor.EnterMovieCardFragment;
import com.cytatro.fragments_refactor.EnterNipFragment;
import com.cytatro.fragments_refactor.GenerateNIPandLinkIEFragment;
import com.cytatro.fragments_refactor.MovieCardDetailFragment;
import com.cytatro.fragments_refactor.MovieCardRetriesLimitFragment;
import com.cytatro.fragments_refactor.PurchaseConfirmationFragment;
import com.cytatro.services.manager.LastStepPurchaseManager;
import com.cytatro.services.manager.MovieCardManager;
import com.cytatro.services.manager.UpdateNipManager;
import com.cytatro.util.CytatroInfoDialog;
import com.cytatro.util.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback target for each manager request it starts and for the hosted fragments'
 * actions, so every network result and fragment action lands here and changes the shared session.
 */
public class PurchaseConfirmationActivity extends BaseInnerActivity implements LastStepPurchaseManager.LastStepPurchaseInterface, PurchaseConfirmationFragment.PurchaseConfirmationFragmentAction, GenerateNIPandLinkIEFragment.GenerateNipFragmentActions, UpdateNipManager.UpdateNIPManagerInterface, EnterNipFragment.EnterNipActions, EnterCVVFragment.EnterCVVActions, MovieCardManager.MovieCardManagerInterface {

    /**
     * Set when onCreate runs; onDataSuccess subtracts it from the purchase time to report the
     * seconds spent on this step. It is not put in the bundle, so a recreated activity restarts
     * the count.
     */
    private Date timeSpentHere;

    /**
     * Public and returned by getSession, so the fragments read and change the same transaction and
     * MasterPass data that buyComplete later sends.
     */
    public PurchaseConfirmationSession mSession = new PurchaseConfirmationSession();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSectionTitle(getString(R.string.buy_ticket));

        timeSpentHere = new Date();
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("CHECKOUT_PASO_3");
        FacebookTracker.trackViewedContent("CHECKOUT_PASO_3");

        // After recreation the session comes back from the bundle; on a first start the
        // transaction must arrive as the "transaction" extra, because getExtras() is dereferenced
        // directly.
        if (savedInstanceState != null) {
            mSession = (PurchaseConfirmationSession) savedInstanceState.getSerializable("session");
        } else {
            mSession.transaction = (ACTransaction) getIntent().getExtras().getSerializable("transaction");
        }

        // The confirmation fragment is added to the container on every creation, recreation
        // included.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.container, PurchaseConfirmationFragment.newInstance());
        transaction.commit();
    }

    private void startTimer() {
        // Only the confirmation fragment has a timer, so nothing happens while another fragment,
        // such as NIP or CVV entry, is in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseConfirmationFragment) {
            ((PurchaseConfirmationFragment) getSupportFragmentManager().findFragmentById(R.id.container)).startTimer();
        }
    }

    public void startIeCode() {
        Intent i = new Intent(this, SpecialGuestActivity.class);
        startActivity(i);
    }

    public void startEnterNIP() {
        Fragment fragment = EnterNipFragment.newInstance();
        replaceInnerFragment(fragment, true, null, false);
    }

    public void startEnterGiftCardCode() {
        // A movie card already on the transaction, stored by onDataSuccess(MovieCard), goes
        // straight to its detail with the purchase total; otherwise the entry fragment collects
        // one for getMovieCardInfo to look up.
        if (mSession.transaction.getMovieCard() != null) {
            replaceInnerFragment(MovieCardDetailFragment.newInstance(mSession.transaction.getMovieCard(), mSession.getTotalPurchase(), false), true, null, false);
        } else {
            replaceInnerFragment(EnterMovieCardFragment.newInstance(), true, null, false);
        }
    }

    public void startEmail() {
        Intent i = new Intent(this, GuestEmailActivity.class);
        // Request code 2013 is matched in onActivityResult, which does nothing with it; the email
        // is read later from DataManager.
        startActivityForResult(i, 2013);
    }

    public void startCreditCard() {
        // MasterPass-only transactions skip the saved-cards screen. Otherwise that screen opens
        // with request code 9, and onActivityResult treats result code 2015 from it as a request
        // to open MasterPass.
        if (mSession.transaction.isMasterpassOnly()) {
            startMasterPassActivity();
        } else {
            Intent i = new Intent(this, CreditCardsActivity.class);
            Bundle b = new Bundle();
            b.putInt(CreditCardsActivity.FROM_PURCHASE, 1);
            i.putExtras(b);
            startActivityForResult(i, 9);
        }
    }

    private void startMasterPassActivity() {
        // The result returns under request code 2015 with the wallet data in the EXTRA_RESULT
        // extra.
        Intent intent = new Intent(this, MasterPassActivity.class);
        intent.putExtra("EXTRA_TRANSACTION", mSession.transaction);
        intent.putExtra("EXTRA_SESSION_ID", String.valueOf(mSession.transaction.getSession().getId()));
        intent.putExtra("EXTRA_TRANSACTION_ID", mSession.transaction.getTransaction_id());
        startActivityForResult(intent, 2015);
    }

    public void startEnterCVVFragment() {
        Fragment fragment = EnterCVVFragment.newInstance();
        replaceInnerFragment(fragment, true, null, false);
    }

    public void deleteMasterPassData(){
        // With this cleared, buyComplete falls back to the saved card, and validation needs some
        // other payment source.
        mSession.masterPassData = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 9, 2013 and 2015 match the screens started above. A RESULT_OK on code 14 closes
        // this screen with RESULT_OK as well.
        if (requestCode == 6 && resultCode == RESULT_OK) {
            if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseConfirmationFragment)
                ((PurchaseConfirmationFragment) getSupportFragmentManager().findFragmentById(R.id.container)).refreshList();
        } else if (requestCode == 9 && resultCode == RESULT_OK) {
            FacebookTracker.trackAddedInfoCheckout();
        } else if (requestCode == 2013 && resultCode == RESULT_OK) {
            // Nothing to do
        } else if (requestCode == 14 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        } else if (requestCode == 9 && resultCode == 2015) {
            startMasterPassActivity();
        } else if (requestCode == 2015 && data != null && data.getExtras() != null && data.getExtras().get("EXTRA_RESULT") != null) {
            FacebookTracker.trackAddedInfoCheckout();
            // The returned map is kept in the session; later steps read its key, token, cvv and
            // contact_email entries.
            mSession.masterPassData = (HashMap<String, String>) data.getExtras().get("EXTRA_RESULT");
            String mail = DataManager.getInstance(this).getGuestEmail();
            // The wallet's contact email becomes the guest email when none is stored, or when the
            // stored one is empty and the wallet's is not.
            if (mail == null || (mail.isEmpty() && mSession.masterPassData != null && !mSession.masterPassData.get("contact_email").isEmpty())) {
                DataManager.getInstance(this).setGuestEmail(mSession.masterPassData.get("contact_email"));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the fragment timer is started again after returning from the
        // email, card or MasterPass screens.
        if(mSession.transaction.getSession().isSeatallocation()) {  //Solo si es seatallocation
            startTimer();
        }
    }

    @Override
    public void onClickBuy() {
        // A fresh purchase carries no repeat key; only the duplicate-purchase dialog calls buy
        // with one.
        buy(null);
    }


    /**
     * Runs three independent checks with no early exit, so several dialogs can show at once. It
     * returns true only when the email, payment and member checks all pass.
     */
    private boolean allfieldsValidated(ACTransaction transaction, User user, ACCreditCard cc) {
        String email = DataManager.getInstance(getApplicationContext()).getGuestEmail();
        Boolean isEmailValidated = false;
        Boolean isNIPValidated = false;
        Boolean isCreditCardValidated = false;
        Boolean isIEValidated = false;

        if (email == null || email.equals("")) {
            isEmailValidated = false;
            CytatroInfoDialog cytatroDialog = new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.email_valid), "OK");
            cytatroDialog.show(getSupportFragmentManager(), null);
        } else {
            isEmailValidated = true;
        }
        //MASTERPASS
        if (transaction.getPaymentSuggestionSelected() == null) {
            if (cc == null &&  mSession.masterPassData == null && transaction.getMovieCard() == null) {
                CytatroInfoDialog cytatroDialog = new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.method_payment), "OK");
                cytatroDialog.show(getSupportFragmentManager(), null);
                isCreditCardValidated = false;
            } else {
                isCreditCardValidated = true;
            }
        } else {
            // With a suggestion, a payment source is needed only when the split has a non-zero
            // cash part. Example: cash 5000 plus points 3000 gives totalInCash 5000, so a card,
            // MasterPass or a movie card is required; a split with no cash entry passes.
            float totalInCash = 0;
            for (PaymentSugestion payment : transaction.getPaymentSuggestionSelected().getWayToPays()) {
                if (payment.getPayment().getId().equalsIgnoreCase("cash")) {
                    totalInCash = totalInCash + payment.getPayment().getValue();
                }
            }
            if (totalInCash != 0 && cc == null && mSession.masterPassData == null && transaction.getMovieCard() == null) {
                CytatroInfoDialog cytatroDialog = new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.method_payment), "OK");
                cytatroDialog.show(getSupportFragmentManager(), null);
                isCreditCardValidated = false;
            } else {
                isCreditCardValidated = true;
            }

        }
        // Guests pass, and so do members with no suggestion or with the cash suggestion. A member
        // on any other suggestion needs both an iecode and a NIP on the transaction.
        if (user != null) {
            if (transaction.getPaymentSuggestionSelected() == null) {
                isIEValidated = true;
            } else {
                if (transaction.getPaymentSuggestionSelected().getId().equals("cash")) {
                    isIEValidated = true;
                } else {
                    if (user.getIecode() == null || transaction.getNip() == null) {
                        CytatroInfoDialog cytatroDialog = new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.complete_IE_data), "OK");
                        cytatroDialog.show(getSupportFragmentManager(), null);
                        isIEValidated = false;
                    } else {
                        isIEValidated = true;
                    }
                }
            }
        } else {
            isIEValidated = true;
        }

        Boolean allFliedsValidated = false;

        if (isEmailValidated && isCreditCardValidated && isIEValidated) {
            allFliedsValidated = true;
        } else {
            allFliedsValidated = false;
        }
        return allFliedsValidated;
    }

    /**
     * Builds the purchase form in insertion order and starts the request. The reply arrives in
     * onDataSuccess(PurchasedTicket), onErrorWithData or onError.
     */
    private void buyComplete(ACTransaction transaction, User user, ACCreditCard cc, String repeatKey) {
        String email = DataManager.getInstance(getApplicationContext()).getGuestEmail();

        LinkedHashMap<String, String> postParams = new LinkedHashMap<>();
        postParams.put("session_id", Long.toString(transaction.getSession().getId()));
        // Member with a selected payment suggestion: send the suggested split
        if (user != null && user.getIecode() != null && !user.getIecode().equals("") &&
                mSession.transaction.getPaymentSuggestionSelected() != null &&
                mSession.transaction.getPaymentSuggestionSelected().getWayToPays() != null) {

            // Indices follow the suggestion list, and each entry carries its own payment id and
            // value.
            for (int i = 0; i < mSession.transaction.getPaymentSuggestionSelected().getWayToPays().size(); i++) {
                PaymentSugestion paymentSugestion = mSession.transaction.getPaymentSuggestionSelected().getWayToPays().get(i);
                postParams.put("tickets[" + i + "][type]", paymentSugestion.getType());
                postParams.put("tickets[" + i + "][qty]", Long.toString(paymentSugestion.getQty()));
                postParams.put("tickets[" + i + "][price]", Float.toString(paymentSugestion.getPrice()));
                postParams.put("tickets[" + i + "][payment][id]", paymentSugestion.getPayment().getId());
                postParams.put("tickets[" + i + "][payment][value]", Float.toString(paymentSugestion.getPayment().getValue()));
            }
        } else {    //Compra sin tarjeta
            List<Ticket> tickets = transaction.getSession().getTickets();

            for (int i = 0; i < tickets.size(); i++) {
                Ticket ticket = tickets.get(i);
                // Zero-quantity tickets are skipped but keep their list index, so indices can have
                // gaps: with tickets A (qty 0) and B (qty 2), only tickets[1][...] is sent.
                if (ticket.getQty() != 0) {
                    postParams.put("tickets[" + i + "][type]", ticket.getId());
                    postParams.put("tickets[" + i + "][qty]", Long.toString(ticket.getQty()));
                    postParams.put("tickets[" + i + "][price]", Float.toString(ticket.getPrice()));
                }
            }
        }

        if (transaction.getSession().getCouponCode() != null) {
            postParams.put("coupon_code", transaction.getSession().getCouponCode());
        }

        if (transaction.getTransaction_id() != null) {
            postParams.put("transaction_id", transaction.getTransaction_id());
        }

        if (mSession.transaction.getTickets_selected() != null) {
            int offset = 0;
            // Seat indices run consecutively from zero, unlike the ticket indices above.
            for (ACSeat s : mSession.transaction.getTickets_selected()) {
                postParams.put("seats[" + offset + "]", s.getIdSeat());
                offset++;
            }
        }

        if (transaction.getMovieCard() != null) {
            postParams.put("cc", transaction.getMovieCard().getCardNumber());
            // "name" can be put up to three times, and each later put replaces the value. A
            // logged-in user's full name wins over the card holder's name, which wins over this
            // placeholder.
            postParams.put("name", user!= null ? user.getFullName(): "name");
        }

        //MASTERPASS
        if (mSession.masterPassData != null) {
            // MasterPass data takes precedence: while it is present the saved card is not sent at
            // all, and csc comes from the cvv stored by setValueCVV.
            postParams.put("masterpass[key]",  mSession.masterPassData.get("key"));
            postParams.put("masterpass[token]",  mSession.masterPassData.get("token"));
            postParams.put("csc",  mSession.masterPassData.get("cvv"));

        } else if (cc != null) {
            // Whitespace is stripped from the card number before it is sent.
            String ccnumber = cc.getNumber().replaceAll("\\s+", "").replaceAll("\\s", "").replace(" ", "");
            postParams.put("name", cc.getName());
            postParams.put("cc", ccnumber);
            postParams.put("csc", cc.getCvv());
            postParams.put("expire-month", Long.toString(cc.getMonth()));
            postParams.put("expire-year", Long.toString(cc.getYear()));
        }
        if (user != null)
            postParams.put("name", user.getFullName());
        // Validation has already required this email to be non-empty.
        postParams.put("email", email);
        postParams.put("app_id", "YOUR_APP_ID");
        String iecode = "";
        if (user != null)
            iecode = user.getIecode();

        if (iecode != null && !iecode.equals("")) {
            postParams.put("iecode ", iecode);
        }

        if (transaction.getNip() != null) {
            postParams.put("nip", transaction.getNip());
        }
        postParams.put("gcmid", DataManager.getInstance(this).getGCMRegId());
        postParams.put("uuid", Utils.getUUID(this));
        postParams.put("device", Utils.getDeviceName());
        // Added only on a retry from the duplicate-purchase dialog; an empty key returned by
        // trimMessage is still sent, because only null is skipped.
        if(repeatKey!=null)
            postParams.put("repeat_key",repeatKey);
        showLoadingView();
        new LastStepPurchaseManager(getApplicationContext(), this, postParams, transaction).executeAPIRequest();
    }

    /**
     * Sends the card number and its NIP; the reply arrives in onDataSuccess(MovieCard) or
     * onErrorMovieCard.
     */
    public void getMovieCardInfo(MovieCard movieCard) {
        showLoadingView();
        HashMap<String, String> postParams = new HashMap<String, String>();
        postParams.put("card", movieCard.getCardNumber());
        postParams.put("nip", movieCard.getNip());
        new MovieCardManager(this, postParams, this).executeAPIRequest();
    }

    @Override
    public void backToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP returns to an existing MainActivity instead of
        // stacking a new one, and then this screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    //=============================================
    //region INTERFACES
    @Override
    public void refreshHeaderSeatSelected(TextView mTxtSeat) {
        mTxtSeat.setVisibility(View.GONE);
    }

    @Override
    public void onDataSuccess(PurchasedTicket purchase) {
        dismissLoadingView();
        // A null purchase only removes the loading view and leaves the user on this screen.
        if (purchase != null) {
            Date currentDate = new Date();
            // Elapsed time is cut down to whole seconds: 95,400 ms since onCreate reports 95.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - timeSpentHere.getTime());
            AnalyticsManager.getIntance(this).timeByStepCheckout("TIME_CONFIRMATION", (int) seconds);
            FacebookTracker.trackPurchased(mSession.transaction.getMovie().getName(), mSession.transaction.getMovie().getVersionLabel(), mSession.transaction.getTickets_selected().size());
            if (mSession.transaction.getSession() != null) {
                AnalyticsManager.getIntance(this).checkoutCompleteFromNow(mSession.transaction.getSession().isFromNow() ? "1" : "0");
            }

            // Copies the version label, cinema name, MasterPass flag and booking fees from the
            // session onto the purchase before handing it to the detail screen.
            purchase.setVersionName(mSession.transaction.getMovie().getVersionLabel());
            purchase.setCinemaName(mSession.transaction.getCinema().getName());
            purchase.setByMasterpass(mSession.masterPassData!=null);
            purchase.setBooking(mSession.transaction.getFeesBooking());

            Intent i = new Intent(this, PurchaseHistoryDetailActivity.class);
            i.putExtra("ticket", purchase);
            i.putExtra("frompurchase", true);
            startActivity(i);
            // The caller receives RESULT_OK once the detail screen has been started.
            Intent returnIntent = new Intent();
            setResult(RESULT_OK,returnIntent);
            finish();
        }
    }

    @Override
    public void onErrorWithData(String err,String errorData){
        dismissLoadingView();

        // A possible duplicate lets the user resend: Yes runs buy again with the repeat_key taken
        // from the error data, and No returns to MainActivity.
        if (err.equalsIgnoreCase("possible-duplicate")) {
            final String repeatKey=trimMessage(errorData,"repeat_key");
            // Dialogs are skipped while the activity is finishing, so a reply that arrives after
            // leaving shows no UI.
            if (!isFinishing()) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Aviso");
                alertDialog.setMessage(Utils.getMessage(err, this));
                alertDialog.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        buy(repeatKey);
                    }
                });

                alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent intent = new Intent(PurchaseConfirmationActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
                alertDialog.show();
            }

        } else if (err.equalsIgnoreCase("invalid-payment-method")) {
            // An invalid payment method only shows the mapped message; any other code reaching
            // this method just removes the loading view.
            if (!isFinishing()) {

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Aviso");
                alertDialog.setMessage(Utils.getMessage(err, this));
                alertDialog.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.show();
            }
        }
    }
    /**
     * Each attempt reads the current user and the first default saved card again and validates
     * before sending, so a retry with a repeat key is checked again too.
     */
    private void buy(String repeatKey){
        User user = User.getCurentUser();
        ACTransaction transaction = mSession.transaction;
        ACCreditCard cc = null;
        if (!ACCreditCard.getDefault().isEmpty()) {
            cc = ACCreditCard.getDefault().get(0);
        }
        String email = DataManager.getInstance(getApplicationContext()).getGuestEmail();
        if (allfieldsValidated(transaction, user, cc)) {
            buyComplete(transaction, user, cc, repeatKey);
        }
    }

    /**
     * Returns the string under key in the JSON text, or an empty string when the text is not valid
     * JSON or lacks the key, since getString throws JSONException in both cases.
     */
    public  String trimMessage(String json, String key){
        String trimmedString;
        try{
            JSONObject obj = new JSONObject(json);
            trimmedString = obj.getString(key);
        } catch(JSONException e){
            e.printStackTrace();
            return "";
        }

        return trimmedString;
    }


    @Override
    public void onError(String errCode) {
        // A final copy is needed because the anonymous button listener reads it.
        final String err=errCode;
        dismissLoadingView();
        if (!isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Aviso");

            // Text containing this phrase is shown as is, and OK then returns to MainActivity.
            // Text with a hyphen or underscore is treated as a code and mapped by
            // Utils.getMessage; anything else is shown verbatim.
            if(err.contains("siendo procesada.")){
                alertDialog.setMessage(err);
            }else if(err.contains("-")||err.contains("_")) {
                alertDialog.setMessage(Utils.getMessage(err, this));
            }else{
                alertDialog.setMessage(err);

            }
            alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    if(err.contains("siendo procesada.")){
                        Intent intent = new Intent(PurchaseConfirmationActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            });
            alertDialog.show();
        }
    }
    //=============================================
    //endregion


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public PurchaseConfirmationSession getSession() {
        return mSession;
    }

    @Override
    public ACTransaction getTransaction() {
        // Returns null instead of throwing when no session exists.
        return mSession != null ? mSession.transaction : null;
    }

    @Override
    public HashMap<String,String> getCardMasterPass() {
        return mSession.masterPassData;
    }

    @Override
    public void setValueCVV(String valueCVV) {
        // Requires MasterPass data to be present; buyComplete sends the stored cvv as csc.
        mSession.masterPassData.put("cvv",valueCVV);
    }

    @Override
    public void setValue(String value) {
        // Stores the NIP that allfieldsValidated requires for members on a non-cash suggestion and
        // that buyComplete sends.
        if(mSession != null && mSession.transaction != null) {
            mSession.transaction.setNip(value);
            FacebookTracker.trackAddedInfoCheckout();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the key onCreate reads back; this works because PurchaseConfirmationSession is
        // Serializable.
        outState.putSerializable("session", mSession);
    }


    //Interface Generate NIP Actions
    @Override
    public void linkIE(String barcode, String birth, String memberId) {
        showLoadingView();
        // Closes the fragment on top of the back stack before the request starts.
        getSupportFragmentManager().popBackStack();
        HashMap<String, String> postParams = new HashMap<>();
        // String.valueOf turns a null argument into the text "null".
        postParams.put("barcode", String.valueOf(barcode));
        postParams.put("birth_date", String.valueOf(birth));
        postParams.put("member_id", String.valueOf(memberId));
        new UpdateNipManager(this, postParams, this).executeAPIRequest();
    }

    @Override
    public void updateNIP(String barcode, String birth, String nip) {

    }

    //Interface UpdateNip
    @Override
    public void onNipUpdateSuccess() {

    }

    @Override
    public void onDataSuccess(MovieCard movieCard) {
        dismissLoadingView();
        // The card is stored before the checks, so it stays on the transaction even when the
        // inactive or expired dialog is shown.
        mSession.transaction.setMovieCard(movieCard);
        if (movieCard.isActive()) {
            if (movieCard.isValid()) {
                // Active, valid cards open the detail with the purchase total and the flag true,
                // unlike the false used when startEnterGiftCardCode reopens it.
                replaceInnerFragment(MovieCardDetailFragment.newInstance(movieCard, mSession.getTotalPurchase(), true), true, null, false);
            } else {
                new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.expired_moviecard), "OK").show(getSupportFragmentManager(), null);
            }
        } else {
            new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.inactive_moviecard), "OK").show(getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onErrorMovieCard(String error) {
        dismissLoadingView();
        // A failed lookup clears any card, so none is sent with the purchase.
        mSession.transaction.setMovieCard(null);
        // Reaching the NIP retry limit gets its own fragment; any other error text is shown
        // directly in a dialog.
        if (error.equals("nip-retries-limit")) {
            replaceInnerFragment(MovieCardRetriesLimitFragment.newInstance(), true, null, false);
        } else {
            new CytatroInfoDialog().newCinemxInfoDialog("", error, "OK").show(getSupportFragmentManager(), null);
        }
    }
}
