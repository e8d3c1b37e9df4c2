/*
 * Contact screen: sets the inner toolbar title from title_contact and shows a new ContactFragment
 * with no transition animation.
 */
package com.cytatro.activities_refactor;

import android.os.Bundle;

import com.cytatro.R;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.bases_refactor.BaseInnerActivity;
import com.cytatro.fragments_refactor.ContactFragment;

public class ContactActivity extends BaseInnerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setSectionTitle(getString(R.string.title_contact));
		replaceInnerFragment(ContactFragment.newInstance(), BaseActivity.AnimType.NONE, false);
	}
}
