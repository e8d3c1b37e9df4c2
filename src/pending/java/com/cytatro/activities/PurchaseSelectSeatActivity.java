/*
 * Second checkout step. It hosts a seat-selection fragment and shows a blocking dialog that
 * announces the time limit. The fragment's countdown starts only when that dialog is acknowledged.
 * On buy, it posts the session id, transaction id and selected seat ids to a seat-selection
 * service. On success it records the time spent here and opens either the confirmation screen or
 * the way-to-pay screen with request code 14, and it finishes with RESULT_OK when that screen
 * returns OK. Every onDestroy sends an unlock request for the transaction, and a successful unlock
 * clears the active session and transaction ids held by DataManager.
 */
package com.cytatro.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.DataManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.PurchaseSelectWayToPayActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.ACSeat;
import com.cytatro.beans.ACTransaction;
import com.cytatro.beans.User;
import com.cytatro.fragments_refactor.PurchaseSelectSeatFragment;
import com.cytatro.services.manager.SelectSeatsTransactionManager;
import com.cytatro.services.manager.UnLockSeatsManager;
import com.cytatro.util.CytatroInfoDialog;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PurchaseSelectSeatActivity extends BaseInnerActivity implements SelectSeatsTransactionManager.ThirdStepTransactionInterface, PurchaseSelectSeatFragment.PurchaseSelectSeatFragmentAction, UnLockSeatsManager.UnLockSeatsManagerInterface
{
	private	PurchaseSelectSeatActivitySession	mSession = new PurchaseSelectSeatActivitySession();
	/**
	 * Time of the latest onCreate. onDataSuccess measures the seconds spent on seat selection from
	 * here.
	 */
	private Date timeSpentHere;
	/**
	 * Holds the selected-seat list taken when buy was pressed; onDataSuccess writes it back into
	 * the transaction before passing the transaction on.
	 */
	private List<ACSeat> mListTicketSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FragmentTransaction fragmentTransaction;
		setSectionTitle(getString(R.string.buy_ticket));
		
		AnalyticsManager.getIntance(getApplicationContext()).sendScreen("CHECKOUT_PASO_2");
		FacebookTracker.trackViewedContent("CHECKOUT_PASO_2");
		
		if (savedInstanceState!=null)
		{
			mSession = (PurchaseSelectSeatActivitySession)savedInstanceState.getSerializable("session");
		}
		else
		{
			mSession.transaction = (ACTransaction)getIntent().getExtras().getSerializable("transaction");
		}
		
		// This is reset on every create, including recreation, so the reported time counts from
		// the most recent creation.
		timeSpentHere = new Date();
		fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.add(R.id.container, PurchaseSelectSeatFragment.newInstance());
		fragmentTransaction.commit();
		
		startCountDown();
	}
	
	private void startCountDown(){
		// The timeout value is cast to int for the message, which drops any fractional part.
		int minutesLeft = (int)mSession.transaction.getTimeout_time();
			
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("");
		alertDialog.setMessage("A partir de este momento cuentas con " + minutesLeft + " minutos para comprar tus boletos, elige tus asientos y disfruta de la Magia del Cine.");
		alertDialog.setNegativeButton("OK", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // The countdown start is stamped when OK is pressed, not when the screen opens, so
                // the limit runs from the user's acknowledgement.
                mSession.transaction.setTimeInit(new Date());
                startTimer();
                mSession.showedWarning = true;
			}
		});
		// Because the dialog cannot be cancelled, only OK closes it, and the timer cannot start
		// any other way.
		alertDialog.setCancelable(false);
		alertDialog.show();
	}
	
	private	void startTimer()
	{
		// This guard skips the call when the container holds no PurchaseSelectSeatFragment.
		if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseSelectSeatFragment)
			((PurchaseSelectSeatFragment)getSupportFragmentManager().findFragmentById(R.id.container)).startTimer(); 
	}


	public void loadSeatsLayout() {
		if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseSelectSeatFragment)
			((PurchaseSelectSeatFragment)getSupportFragmentManager().findFragmentById(R.id.container)).loadSeatsLayout(); 
		
	}
	
	@Override
	public PurchaseSelectSeatActivitySession getSession()
	{
		return mSession;
	}
	
	@Override
	public void onClickBuy()
	{	
		// At least seatsQty seats must be selected. With fewer, an error dialog is shown and no
		// request is sent.
		if (mSession.transaction.getTickets_selected().size() < mSession.transaction.getSeatsQty())
		{
			new CytatroInfoDialog().newCinemxInfoDialog("", getString(R.string.error_seat_selection), "OK").show(getSupportFragmentManager(), null);
		}
		else
		{
			LinkedHashMap<String, String>	postParams = new LinkedHashMap<String,String>();
			postParams.put("session_id", Long.toString(mSession.transaction.getSession().getId()));
			postParams.put("transaction_id", mSession.transaction.getTransaction_id());
			
			// Seats are posted under indexed keys in selection order; LinkedHashMap keeps
			// insertion order, so two seats become seats[0] and seats[1].
			int i = 0;
			for(ACSeat s : mSession.transaction.getTickets_selected()){
				postParams.put("seats["+i+"]", s.getIdSeat());
				i++;
			}
	
			mListTicketSelected = mSession.transaction.getTickets_selected();
			showLoadingView();
			new SelectSeatsTransactionManager(this, postParams, this, mSession.transaction).executeAPIRequest();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Code 14 matches the startActivityForResult call in onDataSuccess. When the later step
		// succeeds, this screen passes RESULT_OK to its caller and closes.
		if (requestCode == 14 && resultCode == RESULT_OK)
		{
			Intent	returnIntent = new Intent();
			setResult(RESULT_OK, returnIntent);
			finish();
		}
	}
	
	@Override
	public boolean isActive()
	{
		return false;
	}

		
	@Override
	public void onDataSuccess(ACTransaction transactionService) {
		dismissLoadingView();
		
		// report the time spent selecting seats
		Date currentDate = new Date();
		// Elapsed milliseconds are truncated to whole seconds, so 95,400 ms is reported as 95.
		long seconds = TimeUnit.MILLISECONDS.toSeconds(currentDate.getTime() - timeSpentHere.getTime());
		AnalyticsManager.getIntance(this).timeByStepCheckout("TIME_SELECT_SEATS", (int)seconds);
		
		mSession.transaction.setTickets_selected(mListTicketSelected);

		Intent i;
		User user = User.getCurentUser();
		// With no current user, an empty or missing iecode, or a transaction marked
		// masterpass-only, the way-to-pay step is skipped and the flow goes straight to
		// confirmation.
		if (user==null || user.getIecode() == null || user.getIecode().equals("") || mSession.transaction.isMasterpassOnly()) 
		{
			i = new Intent(this, PurchaseConfirmationActivity.class);
		}
		else
		{
			i = new Intent(this, PurchaseSelectWayToPayActivity.class);
		}

		i.putExtra("transaction", mSession.transaction);
		startActivityForResult(i,14);
	}
		
	@Override
	public void onError(String err) {
		dismissLoadingView();
		// Only "seats-non-available" gets the seat-taken message; any other error string is shown
		// as a connection error.
		if(err.equals("seats-non-available")){
			Toast.makeText(this, getString(R.string.error_seat_selected), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this, getString(R.string.error_connection), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// The unlock request uses the same session and transaction ids that the buy request sends.
		LinkedHashMap<String, String>	postParams= new LinkedHashMap<String,String>();
		postParams.put("session_id", Long.toString(mSession.transaction.getSession().getId()));
		postParams.put("transaction_id", mSession.transaction.getTransaction_id());
		
		new UnLockSeatsManager(this, this, postParams).executeAPIRequest();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("session", mSession);
	}

	@Override
	public void onDataSucces(String response) {
		// Runs when the unlock call succeeds and clears the active ids stored in DataManager.
		DataManager.getInstance(getApplicationContext()).setSessionIdActive(null);
		DataManager.getInstance(getApplicationContext()).setTransactionIdActive(null);
		
	}

	@Override
	public void refreshHeaderSeatSelected(TextView mTxtSeat) {
		// The seat header text is hidden on this screen.
		mTxtSeat.setVisibility(View.GONE);
	}
}
