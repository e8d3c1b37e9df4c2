/*
 * Shows the details of one purchased ticket and hosts a detail fragment that reads its data
 * through getSession(). The session holds the ticket and a flag saying whether the screen was
 * opened right after a purchase. On recreation the session is restored from the saved-instance
 * bundle; otherwise it is filled from the launching intent's extras. The flag chooses which screen
 * name goes to analytics and Facebook tracking. It also makes both the back key and the action-bar
 * home button return to the main activity instead of using normal back navigation.
 */
package com.cytatro.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities_refactor.MainActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.PurchasedTicket;
import com.cytatro.fragments_refactor.PurchaseHistoryDetailFragment;

public class PurchaseHistoryDetailActivity extends BaseInnerActivity implements PurchaseHistoryDetailFragment.PurchaseHistoryDetailFragmentAction {

	private	PurchaseHistoryDetailActivitySession	mSession = new PurchaseHistoryDetailActivitySession();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setSectionTitle(getString(R.string.purchase_history));
		
		if (savedInstanceState!=null)
		{
			// On recreation the whole session comes back from the bundle written by
			// onSaveInstanceState under the same "session" key, so the intent extras are not read
			// again.
			mSession = (PurchaseHistoryDetailActivitySession)savedInstanceState.getSerializable("session");
		}
		else
		{
			// A first launch expects the intent to carry extras with a serialized "ticket".
			mSession.ticket = (PurchasedTicket)getIntent().getExtras().getSerializable("ticket");
			// Bundle.getBoolean returns false for a missing key, so without "frompurchase" the
			// screen behaves as an ordinary history entry.
			mSession.fromPurchase = getIntent().getExtras().getBoolean("frompurchase");
		}
		
		if(mSession.fromPurchase) {
			AnalyticsManager.getIntance(getApplicationContext()).sendScreen("DETALLE_DE_COMPRA");
			FacebookTracker.trackViewedContent("DETALLE_DE_COMPRA");
		} else {
			AnalyticsManager.getIntance(getApplicationContext()).sendScreen("DETALLE_DE_HISTORIAL");
			FacebookTracker.trackViewedContent("DETALLE_DE_HISTORIAL");
		}

		// The fragment is added only after mSession is filled, because the fragment pulls the
		// ticket through getSession().
		replaceInnerFragment(PurchaseHistoryDetailFragment.newInstance(), BaseActivity.AnimType.NONE, false);
	}
	
	@Override
	public PurchaseHistoryDetailActivitySession getSession()
	{
		return mSession;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only a screen opened after a purchase redirects back to the main activity; history
		// entries keep the default back behaviour.
		if (keyCode == KeyEvent.KEYCODE_BACK && mSession.fromPurchase)
		{
			backToBillboard();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (mSession.fromPurchase && item.getItemId() == android.R.id.home)
		{
			backToBillboard();
			return true;
		}
		else
		{
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void backToBillboard()
	{
		Intent	intent = new Intent(this, MainActivity.class);
		// CLEAR_TOP removes any activities above an existing MainActivity in the task, so the
		// purchase screens are not left on the back stack, and finish() closes this one as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("session", mSession);
	}
}
