/*
 * Edits the holder name of a credit card passed in as an argument and saves it to the local store.
 * onCreate reads the card from the arguments, onViewCreated fills the form from it, and the
 * toolbar's done item starts validation. When validation passes, a CreditCardManager database
 * request runs with this fragment as its callback. onDataSuccess then closes the fragment and
 * finishes the host activity.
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
import android.widget.ImageView;
import android.widget.Toast;

import com.cytatro.AnalyticsManager;
import com.cytatro.FacebookTracker;
import com.cytatro.R;
import com.cytatro.activities.CreditCardsActivity;
import com.cytatro.bases_refactor.BaseFragment;
import com.cytatro.beans.ACCreditCard;
import com.cytatro.services.manager.CreditCardManager;
import com.cytatro.util.CytatroInfoDialog;

import io.card.payment.CardType;

import java.util.List;

public class AddCardFormFragment extends BaseFragment implements CreditCardManager.CreditCardManagerInterface {
  private EditText etxtName, etxtLast, etxtNumber, etxtExpiry, etxtCVV;
  private ImageView imgCardType;
  /**
   * Card taken from the arguments; the form is prefilled from it, and its name fields are
   * overwritten on save.
   */
  private ACCreditCard cc;
  private View mView;

  public static AddCardFormFragment newInstance(ACCreditCard creditCard) {
    Bundle args = new Bundle();
    args.putSerializable("credit_card", creditCard);
    AddCardFormFragment fragment = new AddCardFormFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    AnalyticsManager.getIntance(mContext).sendScreen("TARJETA_DE_PAGO_FORMULARIO");
    FacebookTracker.trackViewedContent("TARJETA_DE_PAGO_FORMULARIO");
    if (getArguments() != null) {
      // A null bundle leaves cc null, so the form stays blank.
      cc = (ACCreditCard) getArguments().getSerializable("credit_card");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.add_card_form_fragment, container, false);
    etxtNumber = (EditText) mView.findViewById(R.id.etxt_add_card_number);
    etxtExpiry = (EditText) mView.findViewById(R.id.etxt_add_card_mmaa);
    etxtCVV = (EditText) mView.findViewById(R.id.etxt_add_card_ccv);
    etxtName = (EditText) mView.findViewById(R.id.etxt_add_card_names);
    etxtLast = (EditText) mView.findViewById(R.id.etxt_add_card_lastnames);
    imgCardType = (ImageView) mView.findViewById(R.id.img_profile_cards_brand);

    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (cc != null) {

      if (cc.getNumber() != null)
        etxtNumber.setText(cc.getNumber());

      // Expiry is written only when both parts are positive, each zero-padded to two digits: month
      // 3 and year 25 become 03/25.
      if (cc.getMonth() > 0 && cc.getYear() > 0)
        etxtExpiry.setText(String.format("%02d", cc.getMonth()) + "/" + String.format("%02d", cc.getYear()));

      if (cc.getCvv() != null)
        etxtCVV.setText(cc.getCvv());

      if (cc.getName() != null)
        etxtName.setText(cc.getName());

      if (cc.getLast() != null)
        etxtLast.setText(cc.getLast());

      if (cc.getType() != null) {
        // The brand image is resolved from the stored type string through the card.io CardType
        // lookup.
        imgCardType.setImageBitmap(CardType.fromString(cc.getType()).imageBitmap(mContext));
      }
    }
    super.onViewCreated(view, savedInstanceState);

  }

  @Override
  public void onPrepareOptionsMenu(Menu menu) {
    cleanActionBarIcons();
    menu.setGroupVisible(R.id.done_group, true);
    super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.done) {
      validateAndSaveCC();
    }

    return super.onOptionsItemSelected(item);
  }


  private void validateAndSaveCC() {
    String name = etxtName.getText().toString();
    String last = etxtLast.getText().toString();

    // Messages accumulate one per empty field, so leaving both names blank shows two lines in a
    // single dialog; only the two name fields are checked and copied onto cc here.
    String errMsg = "";
    if (name.equals(""))
      errMsg += "Debe ingresar su nombre\n";

    if (last.equals(""))
      errMsg += "Debe ingresar su apellido\n";

    if (errMsg.equals("")) {
      cc.setName(name);
      cc.setLast(last);
      // The result arrives in onDataSuccess or onError below.
      new CreditCardManager(mContext, this, cc).executeDBRequest();


    } else {
      //show error
      new CytatroInfoDialog().newCinemxInfoDialog("", errMsg, getString(R.string.OK)).show(getFragmentManager(), null);
    }
  }

  @Override
  public void onDataSuccess(List<ACCreditCard> cards) {
    // Order of steps: the fragment is removed, the keyboard is closed using mView's window token,
    // and the host is finished; the host must be a CreditCardsActivity for that cast to succeed.
    Toast.makeText(mContext, "\u00a1Listo!", Toast.LENGTH_SHORT).show();
    // close this same fragment
    removeFragment(this);
    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mView.getWindowToken(), 0);

    ((CreditCardsActivity) mContext).finish();
  }

  @Override
  public void onError(String err) {
    // Shows a fixed message from resources; the err text from the manager is not displayed.
    Toast.makeText(mContext, getString(R.string.error_enter_card), Toast.LENGTH_SHORT).show();
  }

  @Override
  public boolean isActive() {
    return false;
  }
}
