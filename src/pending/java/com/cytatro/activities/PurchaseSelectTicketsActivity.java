/*
 * Drives the first purchase step: it loads the ticket types for a showtime, lets the user set
 * quantities, and posts the selection to open a transaction. onCreate either restores mSession,
 * the serializable state written in onSaveInstanceState, or builds it from the intent, and then
 * requests the first-step data. onDataSuccess(Session) fills mSession.ticketsList and refreshes
 * SelectTicketsFragment through setTicketsAdapter. Quantities change through showPicker and
 * dismissPicker, or through changeTicketQuantity, which checks combination and benefit rules
 * first. buyAction posts the tickets that have a quantity, and onDataSuccess(ACTransaction)
 * forwards the filled-in transaction to the next screen with request code 14.
 */
package com.cytatro.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.PurchaseSelectWayToPayActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.bases_refactor.CytatroApplication;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.Cinema;
import com.cytatro.beans.Movie;
import com.cytatro.beans.Point;
import com.cytatro.beans.Session;
import com.cytatro.beans.Ticket;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.AddSpecialGuestFragment;
import com.cytatro.fragments_refactor.EnterCodePromoFragment;
import com.cytatro.fragments_refactor.GenerateNIPandLinkIEFragment;
import com.cytatro.fragments_refactor.SelectQuantityFragment;
import com.cytatro.fragments_refactor.SelectTicketsFragment;
import com.cytatro.fragments_refactor.SpecialGuestCheckoutFragment;
import com.cytatro.services.manager.BenefitsManager;
import com.cytatro.services.manager.FirstStepTransactionManager;
import com.cytatro.services.manager.LinkIEManager;
import com.cytatro.services.manager.RegisterSpecialGuestManager;
import com.cytatro.services.manager.SelectTicketsTransactionManager;
import com.cytatro.services.manager.UpdateNipManager;
import com.cytatro.util.CytatroInfoDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/*
* Este activity es el 1º paso de compra: selecciona cantidad de boletos, e IE Cytatro.
*/

public class PurchaseSelectTicketsActivity extends BaseInnerActivity implements FirstStepTransactionManager.FirstStepTransactionInterface,
        SelectTicketsTransactionManager.SecondStepTransactionInterface, SelectTicketsFragment.PurchaseFragmentAction, SelectQuantityFragment.SelectQuantityFragmentAction,
        AddSpecialGuestFragment.AddSpecialGuestFragmentActions, RegisterSpecialGuestManager.RegisterGuestInterface, GenerateNIPandLinkIEFragment.GenerateNipFragmentActions,
        UpdateNipManager.UpdateNIPManagerInterface, LinkIEManager.LinkIEManagerInterface, BenefitsManager.BenefitsManagerInterface{

    /**
     * Set by showPicker and read back by dismissPicker, so dismissPicker expects showPicker to
     * have run first in this same instance.
     */
    private SelectQuantityFragment selectFragment; // Picker de cantidad de tickets.
    /**
     * Intent extra key under which the transaction is passed to each next-step activity started
     * here.
     */
    public static final String TAG_TRANSACTION = "transaction";
    /**
     * Attached to the transaction in onDataSuccess(ACTransaction); this class only reads it and
     * never saves it in the instance state.
     */
    public List<Point> mIEPoints = new ArrayList<>();
    /**
     * Holds all state that must survive recreation: showtime, movie, cinema, ticket list, picker
     * position and the picker-open flag. It is saved whole in onSaveInstanceState and swapped in
     * from the bundle in onCreate.
     */
    public PurchaseActivitySession mSession = new PurchaseActivitySession();

    /**
     * Start of this step, used by buyAction to report the elapsed seconds. It is reset on every
     * onCreate, including after a restore, so a rotation restarts the timer.
     */
    private Date timeSpentHere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSectionTitle(getString(R.string.buy_ticket));

        // On recreation the saved session replaces the fresh one, so the intent extras are read
        // only on first launch. That launch must carry the "sessions", "movie" and "cinema_id"
        // extras.
        if(savedInstanceState != null)
            mSession = (PurchaseActivitySession) savedInstanceState.getSerializable("session");
        else{
            mSession.mCurrentSession = (Session) getIntent().getExtras().getSerializable("sessions");
            mSession.mCurrentMovie = (Movie) getIntent().getExtras().getSerializable("movie");
            mSession.mCurrentCinema = (Cinema) getIntent().getExtras().getSerializable("cinema_id");
        }

        timeSpentHere = new Date();
        ACCreditCard.cleanCCDefault();
        // setTicketsAdapter later looks for this fragment in R.id.container and does nothing when
        // it is not there.
        replaceInnerFragment(SelectTicketsFragment.newInstance(),BaseActivity.AnimType.NONE, false);
        // Also runs after a restore, so the restored ticket list is replaced once the reply
        // arrives.
        getDataFisrtStepTransaction();

        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("CHECKOUT_PASO_1");
        FacebookTracker.trackViewedContent("CHECKOUT_PASO_1");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The reply comes back to onDataSuccess(Session) or onError, and both of them hide the loader
     * shown here.
     */
    private void getDataFisrtStepTransaction(){
        showLoadingView();
        new FirstStepTransactionManager(this, mSession.mCurrentSession.getId(), this).executeAPIRequest();
    }

    /***
     *  Accion continuar de ticket selection, manda request con los tickets seleccionados.
     */
    @Override
    public void buyAction() {
        // With zero tickets it only shows a dialog and sends no request.
        if(getAllQtySelected()<1){
            new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.please_select_the_number_of_tickets),"OK").show(getSupportFragmentManager(),null);
        }else{
            Date dateHere = new Date();
            // Elapsed time is truncated to whole seconds; for example, 95 400 ms becomes 95 and is
            // then cast to int for the analytics call.
            long diff = TimeUnit.MILLISECONDS.toSeconds(dateHere.getTime() - timeSpentHere.getTime());
            AnalyticsManager.getIntance(this).timeByStepCheckout("TIME_SELECT_TICKETS",(int) diff);
            HashMap<String, String> postParams = new HashMap<>();
            postParams.put("session_id", Long.toString(mSession.mCurrentSession.getId()));

            // offset counts only tickets with a quantity, so the indexes stay contiguous. With
            // quantities [0, 2, 1], the second type is posted as tickets[0] and the third as
            // tickets[1], each with its type id, quantity and price as strings.
            int offset = 0;
            for(Ticket t: mSession.ticketsList){
                if(t.getQty()>0){
                    postParams.put("tickets[" + offset + "][type]", t.getId());
                    postParams.put("tickets[" + offset + "][qty]", Long.toString(t.getQty()));
                    postParams.put("tickets[" + offset + "][price]", Float.toString(t.getPrice()));
                    offset++;
                }
            }

            // The reply arrives in onDataSuccess(ACTransaction) or onError.
            showLoadingView();
            new SelectTicketsTransactionManager(this, postParams, this).executeAPIRequest();
        }
    }

    @Override
    public void showPicker(int position) {
        // Remembers which row the picker edits, so dismissPicker writes the value back to the same
        // ticket.
        mSession.currentPos = position;
        selectFragment = new SelectQuantityFragment();
        selectFragment.values = mSession.ticketsList.get(position).getQty();
        // The picker's top value keeps the order total at no more than 10. It is 10, minus
        // everything selected, plus this row's own count. For example, with 7 selected and 3 of
        // them on this row, the limit is 10 - 7 + 3 = 6.
        selectFragment.uprange =  10 - getAllQtySelected() + selectFragment.values;
        mSession.fragmentIsOpen = true;
        FragmentManager fm = getSupportFragmentManager();
        // Added on top of the list in its own container and pushed onto the back stack, so
        // pressing back removes it. It slides in from the bottom and leaves the same way.
        fm.beginTransaction().setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out).add(R.id.container_qty_tickets, selectFragment)
                .addToBackStack("").commit();
    }

    @Override
    public void openIERegister() {
        replaceInnerFragment(AddSpecialGuestFragment.newInstance(),true, BaseActivity.AnimType.BOTTOM_TO_TOP, false);
    }

    @Override
    public void openGenerateNIP() {

    }

    @Override
    public void dismissPicker() {
        // Copies the picker's final value into the ticket at currentPos and redraws the list. It
        // relies on showPicker having set both selectFragment and currentPos.
        mSession.fragmentIsOpen = false;
        Ticket ticket = mSession.ticketsList.get(mSession.currentPos);
        ticket.setQty(selectFragment.values);
        setTicketsAdapter();
    }

    /**
     * Sums the quantities over the ticket list; the result is 0 when the list is null or empty.
     */
    public int getAllQtySelected(){
        int result = 0;
        if(mSession.ticketsList != null && !mSession.ticketsList.isEmpty()){
            for(Ticket t: mSession.ticketsList){
                result = result + t.getQty();
            }
        }
        return result;
    }

    /**
     * qty is a change to apply (+n or -n), not the new quantity. A null listener or an unknown
     * ticketId does nothing. When either check fails, the quantity stays unchanged and a notice
     * dialog gives the reason.
     */
    public void changeTicketQuantity(String ticketId, int qty, SelectTicketsFragment listener){
        if(listener!=null) {
            //get ticket from the session
            Ticket ticket = mSession.getTicketFromList(ticketId);
            if(ticket != null){
                String message = "";
                //check if this could be combined with the other tickets
                if(couldCombineWith(ticket)){
                    if(checkOnlyOneTicketWithBenefits(ticket)){
                        addNewTicketSelected(ticket, qty);
                    }else{
                      message = getString(R.string.error_coupon_combined);
                    }
                }else{
                    message = getString(R.string.error_combined_tickets);
                }

                // An empty message means the change passed both checks, though
                // addNewTicketSelected may still have ignored it because of its limits.
                if(!message.isEmpty()){
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle("Aviso");
                    alertDialog.setMessage(message);
                    alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();
                }
            }
        }
    }

    /**
     * Decides whether ticket may join the current selection using the cant-combine lists, which
     * are read only from tickets where isMasterpassType is true. For a flagged ticket, any
     * selected ticket whose id is in its own list blocks it. For any other ticket, the list is
     * taken from a selected flagged ticket (the last one in list order if there are several), and
     * it blocks the ticket when that list holds its id. For example, if a flagged ticket lists
     * "B", B cannot be changed while the flagged one has a quantity, and the reverse also holds.
     */
    private boolean couldCombineWith(Ticket ticket){
        boolean result = false;
        String [] cantCombinedWith = null;
        //check if the ticket is of masterpass type
        if(ticket.isMasterpassType()){
            cantCombinedWith = ticket.getCantCombineWith();
            for(Ticket t: mSession.ticketsList){
                if(t.getQty()> 0 && cantCombinedWith != null && Arrays.asList(cantCombinedWith).contains(t.getId()) ){
                    return result;
                }
            }
            result = true;
        }else{
            for(Ticket t: mSession.ticketsList){
                if(t.isMasterpassType() && t.getQty()>0){
                    cantCombinedWith = t.getCantCombineWith();
                }
            }
            if( cantCombinedWith == null){
                result = true;
            }else{
                if( Arrays.asList(cantCombinedWith).contains(ticket.getId()) ){
                    return result;
                }else{
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Allows at most one benefit ticket type with a quantity. A benefit ticket is refused while a
     * different benefit ticket, compared by getIdInternal, has a quantity. Non-benefit tickets
     * always pass.
     */
    private boolean checkOnlyOneTicketWithBenefits(Ticket selected){
        boolean result = false;
        if(selected.isTicketWithBenefits()){
            //check that only one is present
            for(Ticket t: mSession.ticketsList){
               if(t.getQty()>0 && t.isTicketWithBenefits() && t.getIdInternal()!= selected.getIdInternal()) {
                   return result;
               }
            }
            result = true;

        }else {
            result = true;
        }
        return result;
    }

    /**
     * A negative qty lowers a ticket that has some. A positive qty raises a ticket that is below
     * its own max while the order total is under 10. Anything else is ignored without a message;
     * for example, with max 4 and quantity 4, +1 changes nothing. The list is redrawn in every
     * case.
     */
    private void addNewTicketSelected(Ticket ticket, int qty){
        if(ticket.getQty() > 0 && qty < 0){
            //for remove the items
            ticket.setQty(ticket.getQty() + qty);
        }else if(ticket.getQty() < ticket.getMax() && qty > 0 && getAllQtySelected() < 10){
            ticket.setQty(ticket.getQty() + qty);
        }

        setTicketsAdapter();
    }

    /**
     * Returns quietly before the showtime is loaded. Otherwise it sends the promo code with the
     * showtime id to BenefitsManager behind the loader.
     */
    public void getCouponCodesInfo(String code) {
        if(mSession == null || mSession.mCurrentSession == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("session_id", String.valueOf(mSession.mCurrentSession.getId()));
        showLoadingView();
        new BenefitsManager(this, params, code, this).executeAPIRequest();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);
        // 14 is the request code used for every next-step screen started here. When one of them
        // ends with OK, this screen passes OK up to its own caller and closes.
        if(requestCode == 14 && resultCode == RESULT_OK){
            Intent returnIntent = new Intent();
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onDataSuccess(Session sessions) {
        // Copies the showtime details from the reply into the session held since launch, instead
        // of swapping the Session object, so fields not copied here keep their values. A null
        // reply only hides the loader. An empty ticket list shows a toast and leaves the current
        // list alone.
        dismissLoadingView();
        if (sessions != null) {
            if (!sessions.getTickets().isEmpty()) {
                mSession.mCurrentSession.setTickets(sessions.getTickets());
                mSession.mCurrentSession.setSeatallocation(sessions.isSeatallocation());
                mSession.mCurrentSession.setScreen_number(sessions.getScreen_number());
                mSession.mCurrentSession.setDatetime(sessions.getDatetime());
                mSession.mCurrentSession.setPaymentsMethods(sessions.getPaymentsMethods());
                mSession.mCurrentSession.setDate(sessions.getDate());
                mSession.mCurrentSession.setTz_offset(sessions.getTz_offset());

                // From here on, quantities live in ticketsList, which every count and every post
                // reads.
                mSession.ticketsList = sessions.getTickets();
                setTicketsAdapter();

                // Each header view is set only when the layout has it.
                if (findViewById(R.id.number_screen) != null) {
                    ((TextView) findViewById(R.id.number_screen)).setText("Sala: " + sessions.getScreen_number());
                }
                if (findViewById(R.id.txt_clasification) != null && mSession.mCurrentMovie != null) {
                    ((TextView) findViewById(R.id.txt_clasification)).setText("Clasificación: " + mSession.mCurrentMovie.getRating());
                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.error_select_tickets), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onError(String err) {
        String message = err;
        dismissLoadingView();
        if (err.equals("wrong-barcode")) {
            message = getString(R.string.error_IE);
        } else if ((err.equals("invalid-iecode"))) {
            message = getString(R.string.IE_invalida);
        } else if ((err.equals("no-tickets"))) {
            message = getString(R.string.error_no_tickets);
        } else if ((err.equals("wrong-birth-date"))) {
            message = getString(R.string.error_wrong_birth);
        }

        if(CytatroApplication.isActivityVisible() && !isDestroyed()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Error");
            alertDialog.setMessage(message);
            alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).show();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Sends the current list and total to SelectTicketsFragment only when it is the fragment shown
     * in R.id.container. Otherwise the update is dropped until the next call.
     */
    private void setTicketsAdapter(){
        List<Ticket> tickets = mSession.ticketsList;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SelectTicketsFragment) {
            ((SelectTicketsFragment) fragment).setTicketsAdapter(tickets);
            ((SelectTicketsFragment) fragment).refreshButtonContinue(getAllQtySelected());
        }
    }

    /**
     *  Lleno con los datos procentes de SelectTickets request.
     *
     *  Aqui decido si continua a selecModal asiento, o por que otra Activity
     */
    @Override
    public void onDataSuccess(ACTransaction mTransaction) {
        dismissLoadingView();
        // Both branches copy the same quantity, movie, showtime, cinema, points and
        // isMasterpassOnly flag into the transaction. With seat allocation, the active session and
        // transaction ids are also stored in DataManager before seat selection opens. Without it,
        // a logged-in user for whom isMasterpassOnly is false goes to the way-to-pay screen when
        // they have a non-empty IE code, and to confirmation otherwise. When there is no user, or
        // when isMasterpassOnly is true, the user goes straight to confirmation.
        if (mTransaction != null) {
            // Si es seat allocation, se va al modal de las butacas.
            if (mSession.mCurrentSession.isSeatallocation()) {
                // The seat count is the total of all ticket quantities, for example 2 + 1 = 3
                // seats.
                mTransaction.setSeatsQty(getAllQtySelected());
                mTransaction.setMovie(mSession.mCurrentMovie);
                mTransaction.setSession(mSession.mCurrentSession);
                mTransaction.setCinema(mSession.mCurrentCinema);
                mTransaction.setIEPoints(mIEPoints);
                mTransaction.setMasterpassOnly(mSession.isMasterpassOnly());
                DataManager.getInstance(this).setSessionIdActive(String.valueOf(mTransaction.getSession().getId()));
                DataManager.getInstance(this).setTransactionIdActive(String.valueOf(mTransaction.getTransaction_id()));

                Intent i = new Intent(this, PurchaseSelectSeatActivity.class);
                i.putExtra(TAG_TRANSACTION, mTransaction);
                startActivityForResult(i, 14);

            } else { // Si NO es seat allocation, inicia la pantalla de  pagar
                Toast.makeText(getApplicationContext(), "Cine sin asientos asignados", Toast.LENGTH_SHORT).show();
                mTransaction.setSeatsQty(getAllQtySelected());
                mTransaction.setMovie(mSession.mCurrentMovie);
                mTransaction.setSession(mSession.mCurrentSession);
                mTransaction.setCinema(mSession.mCurrentCinema);
                mTransaction.setIEPoints(mIEPoints);
                mTransaction.setMasterpassOnly(mSession.isMasterpassOnly());

                User user = User.getCurentUser();
                if (user != null && !mSession.isMasterpassOnly()) {

                    Class activityToGo;
                    // Validando si tiene IEcode para ir a Seleccionar forma | o a Directamente a Confirmacion
                    if (user.getIecode() != null && !user.getIecode().equals("")) { // Si tiene IE==> Selecionar forma de pago
                        activityToGo = PurchaseSelectWayToPayActivity.class;
                    } else {
                            activityToGo = PurchaseConfirmationActivity.class;
                    }
                    Intent i = new Intent(this, activityToGo);
                    i.putExtra(TAG_TRANSACTION, mTransaction);
                    startActivityForResult(i, 14);

                }else{
                    Intent i = new Intent(this, PurchaseConfirmationActivity.class);
                    i.putExtra(TAG_TRANSACTION, mTransaction);
                    startActivityForResult(i, 14);
                }

            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only mSession goes into the bundle; mIEPoints, selectFragment and timeSpentHere are
        // rebuilt or reset after recreation.
        outState.putSerializable("session",mSession);
    }

    @Override
    public PurchaseActivitySession getSession() {
        return mSession;
    }

    /**
     *  Registra al invitado especial
     */
    @Override
    public void registerSpecialGuest(String ieCode) {
        // The top back-stack entry is popped before the request, so the form closes whatever the
        // outcome.
        showLoadingView();
        getSupportFragmentManager().popBackStack();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("iecode", ieCode);
        new RegisterSpecialGuestManager(this, this, postParams).executeAPIRequest();
    }

    /**
     *  Vincula el IE
     * @param barcode IE code
     * @param birth  Birth day
     * @param memberId MemberID
     */
    @Override
    public void linkIE(String barcode, String birth, String memberId) {
        // String.valueOf turns a null argument into the text "null" instead of failing, so all
        // three keys are always posted.
        showLoadingView();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("barcode", String.valueOf(barcode));
        postParams.put("birth_date",String.valueOf(birth));
        postParams.put("member_id", String.valueOf(memberId));
        new LinkIEManager(this, postParams, this).executeAPIRequest();
    }

    /**
     * Actualiza el NIP
     * @param barcode     barcode (IE)
     * @param birth       birth day
     * @param nip         new NIP
     */
    @Override
    public void updateNIP(String barcode, String birth, String nip) {
        // Unlike registerSpecialGuest, this keeps the form open until onNipUpdateSuccess pops it,
        // so a failure leaves it in place for another try.
        showLoadingView();
        HashMap<String, String> postParams = new HashMap<>();
        postParams.put("barcode", String.valueOf(barcode));
        postParams.put("birth_date", String.valueOf(birth));
        postParams.put("newNip", String.valueOf(nip));
        new UpdateNipManager(this, postParams, this).executeAPIRequest();
    }

    /**
     * Se registró al invitado.
     */
    @Override
    public void onDataSucces(String idCode) {
        // The guest form was already popped in registerSpecialGuest, so only the loader and a
        // toast are left to handle.
        dismissLoadingView();
        Toast.makeText(this,"¡Se registro con éxito!",Toast.LENGTH_LONG).show();
    }


    /***
     *
     * NIP Actualizado con éxito.
     */
    @Override
    public void onNipUpdateSuccess() {
        dismissLoadingView();
        // Pops the NIP form that updateNIP left open.
        getSupportFragmentManager().popBackStack();
        Toast.makeText(this,"¡Felicidades! Tu NIP de transacciones ha sido modificado con éxito.",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLinkIESuccess(Boolean emailSent) {
    }

    @Override
    public void onBackPressed() {
        // Going back from SpecialGuestCheckoutFragment closes it and resubmits the current
        // selection through buyAction, instead of leaving the step. backWithAnimation applies the
        // same rule to the base class's animated back.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SpecialGuestCheckoutFragment) {
            getSupportFragmentManager().popBackStack();
            buyAction();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void backWithAnimation() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SpecialGuestCheckoutFragment) {
            getSupportFragmentManager().popBackStack();
            buyAction();
        } else {
            super.backWithAnimation();
        }
    }

    @Override
    public void onDataSuccess(List<Ticket> data) {
        // Benefit tickets are merged into the session list. They are shown only when
        // EnterCodePromoFragment is in R.id.container, and the ticket list itself is not redrawn
        // here.
        dismissLoadingView();
        mSession.addTicketsWithBenefits(data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof EnterCodePromoFragment) {
            ((EnterCodePromoFragment) fragment).showBenefits(data);
        }
    }
}
