/*
 * Holds the card detail screen's views as public final fields, filled only from constructor
 * arguments; getRoot returns the LinearLayout itself, so no cast is needed. Points and visits each
 * have a ConstraintLayout Group, so each block's views can be hidden or shown together, while the
 * swipe refresh layout and nested scroll view come in as separate fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One wallet card's detail, fragment_wallet_card_detail. WalletCardDetailFragment looks its views
 * up and hands them in, in this order. The points are the card's combos, the visits its tickets.
 */
public final class WalletCardItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final AppCompatButton buttonBuyAnother;
  public final AppCompatButton buttonDelete;
  public final Group groupPoints;
  public final Group groupVisits;
  public final AppCompatImageView imageCard;
  public final AppCompatImageView imageBarcode;
  public final NestedScrollView nestedScrollView;
  /**
   * A SwipeRefreshLayout keeps showing its spinner until setRefreshing(false) is called, so
   * whoever handles its refresh has to clear that state.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final AppCompatTextView textPoints;
  public final AppCompatTextView textExpiration;
  public final AppCompatTextView textBalance;
  public final AppCompatTextView textVisits;
  public final AppCompatTextView textCardNumber;
  public final AppCompatTextView textCardName;

  /**
   * Positional pairs to keep straight: delete follows buy-another, visits follows points, barcode
   * follows card image, and the six text views run points, expiration, balance, visits, card
   * number, then card name.
   */
  public WalletCardItemBinding(LinearLayout rootView, AppCompatButton buttonBuyAnother,
      AppCompatButton buttonDelete, Group groupPoints, Group groupVisits, AppCompatImageView imageCard,
      AppCompatImageView imageBarcode, NestedScrollView nestedScrollView, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView textPoints, AppCompatTextView textExpiration, AppCompatTextView textBalance,
      AppCompatTextView textVisits, AppCompatTextView textCardNumber, AppCompatTextView textCardName) {
    this.rootView = rootView;
    this.buttonBuyAnother = buttonBuyAnother;
    this.buttonDelete = buttonDelete;
    this.groupPoints = groupPoints;
    this.groupVisits = groupVisits;
    this.imageCard = imageCard;
    this.imageBarcode = imageBarcode;
    this.nestedScrollView = nestedScrollView;
    this.swipeRefresh = swipeRefresh;
    this.textPoints = textPoints;
    this.textExpiration = textExpiration;
    this.textBalance = textBalance;
    this.textVisits = textVisits;
    this.textCardNumber = textCardNumber;
    this.textCardName = textCardName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
