/*
 * Collects a special guest code and hands it to the host activity for registration. The code is
 * kept as a fixed resource prefix followed by the digits the user types. The field is therefore
 * prefilled from the current user's code with the prefix cut off, and on submit the prefix is
 * added back before the length check. The help icon slides a help fragment over the screen, and
 * the toolbar's done item starts the submission.
 */
package com.cytatro.fragments_refactor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.User;
import com.cytatro.util.CytatroInfoDialog;

public class AddSpecialGuestFragment extends BaseFragment {
  private EditText etxtCode;
  /**
   * Full code including the prefix, rebuilt on every submission.
   */
  private String ieCode;
  private FrameLayout mBackgroundContainer;
  private ImageView mOverlay;
  private View mView;

  public static AddSpecialGuestFragment newInstance() {
    Bundle args = new Bundle();
    AddSpecialGuestFragment fragment = new AddSpecialGuestFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AnalyticsManager.getIntance(mContext).sendScreen("INVITADO_ESPECIAL_REGISTER");
    FacebookTracker.trackViewedContent("INVITADO_ESPECIAL_REGISTER");
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    mView = inflater.inflate(R.layout.new_special_guest_fragment, container, false);

    etxtCode = (EditText) mView.findViewById(R.id.etxt_profile_ie_number);
    mBackgroundContainer = (FrameLayout) mView.findViewById(R.id.overlays_container);
    mOverlay = (ImageView) mView.findViewById(R.id.overlay);

    if (User.getCurentUser() != null && User.getCurentUser().getIecode() != null) {
      // This local shadows the field of the same name; the stored code is shown without its
      // leading prefix, whose length comes from the code_ie string.
      String ieCode = User.getCurentUser().getIecode();
      if (ieCode != null && !ieCode.equals("")) {
        etxtCode.setText(ieCode.substring(getString(R.string.code_ie).length()));
      }
    }

    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    mView.findViewById(R.id.help_img).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Added with a back-stack entry so the back button removes the help fragment, playing the
        // exit animation on pop.
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fast_push_bottom_in, 0, 0, R.anim.fast_push_bottom_out)
                .add(R.id.container_help, HelpSpecialGuest.newInstance(true), "")
                .addToBackStack("")
                .commit();
      }
    });

    super.onViewCreated(view, savedInstanceState);
  }



  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    cleanActionBarIcons();
    menu.setGroupVisible(R.id.done_group, true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.done) {
      sendSpecialGuest();
    }
    return super.onOptionsItemSelected(item);
  }

  private void sendSpecialGuest() {
    ieCode = getString(R.string.code_ie) + etxtCode.getText().toString();
    // The 16-character minimum applies to the prefix plus the typed text, so the user must type at
    // least 16 minus the prefix length characters.
    if (ieCode.equals("") || ieCode.length() < 16) {
      new CytatroInfoDialog().newCinemxInfoDialog("",
              getString(R.string.empty_fields),"OK")
              .show(getFragmentManager(), null);
    } else {
      // Registration needs a signed-in user; without one, a login error dialog is shown and
      // nothing is sent.
      if (User.getCurentUser() != null) {
        ((AddSpecialGuestFragmentActions) getActivity()).registerSpecialGuest(ieCode);
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);
      } else {
        new CytatroInfoDialog().newCinemxInfoDialog("",
                getString(R.string.error_login_ie), "OK")
                .show(getFragmentManager(), null);
      }
    }
  }

  /**
   * Implemented by the host activity, which performs the actual registration; sendSpecialGuest
   * casts to it.
   */
  public interface AddSpecialGuestFragmentActions {
    public void registerSpecialGuest(String ieCode);
  }
}
