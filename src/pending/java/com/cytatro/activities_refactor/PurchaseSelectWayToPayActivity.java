/*
 * Lets the user choose how to pay for a ticket purchase. A PurchaseConfirmationSession carries the
 * ACTransaction, taken from the "transaction" intent extra on first launch and restored from the
 * "session" bundle entry after recreation. For sessions with seat allocation, each resume restarts
 * the countdown in PurchaseSelectWayToPayFragment. backToMainActivity returns to MainActivity and
 * clears the activities above it.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.os.Bundle;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.PurchaseConfirmationSession;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.ACTransaction;
import com.cytatro.fragments_refactor.PurchaseSelectWayToPayFragment;

public class PurchaseSelectWayToPayActivity extends BaseInnerActivity {

    public PurchaseConfirmationSession mSession = new PurchaseConfirmationSession();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On restore the saved session, including its transaction, replaces the one built from the
        // intent.
        if (savedInstanceState != null) mSession = (PurchaseConfirmationSession) savedInstanceState.getSerializable("session");
        else mSession.transaction = (ACTransaction) getIntent().getExtras().getSerializable("transaction");

        setSectionTitle(getString(R.string.buy_ticket));
        replaceInnerFragment(PurchaseSelectWayToPayFragment.newInstance(), BaseActivity.AnimType.NONE, false);
        AnalyticsManager.getIntance(getApplicationContext()).sendScreen("DETALLE_DE_COMPRA");
        FacebookTracker.trackViewedContent("DETALLE_DE_COMPRA");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only seat-allocated sessions start the countdown, and it is started again on every
        // resume.
        if (mSession.transaction.getSession().isSeatallocation())
            startTimer();
    }

    private void startTimer() {
        // The fragment's timer is started only if it currently fills the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof PurchaseSelectWayToPayFragment) {
            ((PurchaseSelectWayToPayFragment) getSupportFragmentManager().findFragmentById(R.id.container)).startTimer();
        }
    }

    public void backToMainActivity() {
        Intent intent = new Intent(this,MainActivity.class);
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task and
        // finishes everything above it, delivering the intent to its onNewIntent instead of
        // creating a new instance; finish then removes this activity too.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("session",mSession);
    }
}
