/*
 * Runs a card payment through a web page. On first creation it copies the transaction, session id
 * and transaction id from the launching intent, makes a random key and starts
 * MasterPassWebActivity with those values. A usable map returned by that page is kept in the
 * serializable session and an EnterCVVFragment is added. setValueCVV, from the EnterCVVActions
 * interface, puts the CVV into that map and hands it back to the caller. The session goes into the
 * saved-state bundle, so a recreated activity keeps the same key and map.
 */
package com.cytatro.activities_refactor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Base64;

import com.cytatro.R;
import com.cytatro.activities.MasterPassActivitySession;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.beans.ACTransaction;
import com.cytatro.fragments_refactor.EnterCVVFragment;

import java.security.SecureRandom;
import java.util.HashMap;

public class MasterPassActivity extends BaseInnerActivity implements EnterCVVFragment.EnterCVVActions
{
	public static final String EXTRA_TRANSACTION    = "EXTRA_TRANSACTION";
	public static final String EXTRA_SESSION_ID     = "EXTRA_SESSION_ID";
	public static final String EXTRA_TRANSACTION_ID	= "EXTRA_TRANSACTION_ID";
	public static final String EXTRA_RESULT			= "EXTRA_RESULT";

	/**
	 * Tags the web activity's launch; onActivityResult ignores results carrying any other request
	 * code.
	 */
	private final int MASTER_PASS_WEB_REQUEST_CODE = 1;

	public MasterPassActivitySession mSession = new MasterPassActivitySession();
	/**
	 * Set when the web page returns a usable map; onResumeFragments clears it and adds the CVV
	 * fragment.
	 */
	boolean showVVCFragment = false;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

		setSectionTitle(getString(R.string.app_name));

		// The "session" key matches onSaveInstanceState, so a recreated activity reuses the key
		// already sent to the web page instead of making a new one.
		if(savedInstanceState != null)
			mSession = (MasterPassActivitySession) savedInstanceState.getSerializable("session");
		else
        {
	        mSession.transaction = (ACTransaction) getIntent().getExtras().getSerializable(EXTRA_TRANSACTION);
	        mSession.mSessionId  = getIntent().getExtras().getString(EXTRA_SESSION_ID);
	        mSession.mTransactionId = getIntent().getExtras().getString(EXTRA_TRANSACTION_ID);
	        mSession.mKey = generateRandomKey();
        }

		// This runs only on the first onCreate; after a restore the web activity already started
		// delivers its result to this activity.
		if(savedInstanceState == null)
		{
			Intent intent = new Intent(this, MasterPassWebActivity.class);
			intent.putExtra(MasterPassWebActivity.EXTRA_SESSION_ID, mSession.mSessionId);
			intent.putExtra(MasterPassWebActivity.EXTRA_TRANSACTION_ID, mSession.mTransactionId);
			intent.putExtra(MasterPassWebActivity.EXTRA_KEY, mSession.mKey);
			startActivityForResult(intent, MASTER_PASS_WEB_REQUEST_CODE);
		}
    }

	private String generateRandomKey()
	{
		// 32 random bytes encode to a 44-character base64 string, and NO_WRAP leaves out the
		// trailing newline.
		byte key[] = new byte[32];
		SecureRandom random = new SecureRandom();
		random.nextBytes(key);
		return Base64.encodeToString(key, Base64.NO_WRAP);
	}

	@Override
	protected void onResumeFragments()
	{
		super.onResumeFragments();

		// onActivityResult runs before the activity resumes, so the fragment is added here
		// instead. The flag is cleared first, which keeps the fragment from being added twice.
		if(showVVCFragment)
		{
			showVVCFragment = false;
			Fragment fragment = EnterCVVFragment.newInstance();
			android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.container, fragment);
			transaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == MASTER_PASS_WEB_REQUEST_CODE)
		{
			if(resultCode == RESULT_OK)
			{
				// A missing map, or one holding an "error" entry, ends the activity without
				// setting a result, so the caller gets the default cancelled result.
				if(data.getExtras().get(MasterPassWebActivity.RESULT_HASH_MAP_KEY) == null ||
						((HashMap)data.getExtras().get(MasterPassWebActivity.RESULT_HASH_MAP_KEY)).get("error") != null)
					finish();
				else
				{
					mSession.mMasterPassMap = (HashMap<String, String>)data.getExtras().get(MasterPassWebActivity.RESULT_HASH_MAP_KEY);
					showVVCFragment = true;
				}
			}
			else
				finish();
		}
	}

	@Override
	public HashMap<String, String> getCardMasterPass()
	{
		return mSession.mMasterPassMap;
	}

	@Override
	public void setValueCVV(String value)
	{
		if(mSession != null)
		{
			// The CVV is stored under "cvv" in the map the web page returned. The map is then sent
			// back under EXTRA_RESULT with result code 2015, and the activity closes.
			mSession.mMasterPassMap.put("cvv", value);
			Intent returnIntent = new Intent();
			returnIntent.putExtra(EXTRA_RESULT, mSession.getMasterPassMap());
			setResult(2015, returnIntent);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putSerializable("session", mSession);
	}

}
