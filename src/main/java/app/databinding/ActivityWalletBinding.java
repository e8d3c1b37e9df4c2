/*
 * Inflates activity_wallet and finds its seven required children by id, stopping at the first
 * absent one with a NullPointerException that names it. When all are present they are held in
 * final fields, and the toolbar's views are bound through their own FeaturedMovieBinding. getRoot
 * returns the root typed as ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cytatro.R;

/** Views of the wallet screen (activity_wallet). */
public final class ActivityWalletBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FeaturedMovieBinding toolbarBinding;

  public final NestedScrollView walletContent;

  public final RecyclerView recyclerWalletCardTypes;

  public final RecyclerView recyclerWalletCards;

  public final AppCompatTextView textWalletMessage;

  public final AppCompatButton buttonWalletBuyCard;

  public final AppCompatButton buttonWalletAddCard;

  private ActivityWalletBinding(ConstraintLayout rootView, FeaturedMovieBinding toolbarBinding,
      NestedScrollView walletContent, RecyclerView recyclerWalletCardTypes,
      RecyclerView recyclerWalletCards, AppCompatTextView textWalletMessage,
      AppCompatButton buttonWalletBuyCard, AppCompatButton buttonWalletAddCard) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.walletContent = walletContent;
    this.recyclerWalletCardTypes = recyclerWalletCardTypes;
    this.recyclerWalletCards = recyclerWalletCards;
    this.textWalletMessage = textWalletMessage;
    this.buttonWalletBuyCard = buttonWalletBuyCard;
    this.buttonWalletAddCard = buttonWalletAddCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated detached, with no parent and not attached, so the caller decides where
   * the root goes.
   */
  public static ActivityWalletBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_wallet, null, false);
    // id is set before each lookup and keeps the last id tried, which is the missing one when the
    // block is left early.
    int id;
    // Every failed lookup breaks out of this labeled block, and the return at its end runs only
    // when all seven were found. Reaching the code after the block therefore always means a view
    // is missing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own views are bound through FeaturedMovieBinding.bindToolbar right after the
      // toolbar is found, before the other lookups.
      FeaturedMovieBinding toolbarBinding = FeaturedMovieBinding.bindToolbar(toolbar);

      id = R.id.wallet_content;
      NestedScrollView walletContent = ViewBindings.findChildViewById(root, id);
      if (walletContent == null) {
        break missingId;
      }

      id = R.id.recycler_wallet_card_types;
      RecyclerView recyclerWalletCardTypes = ViewBindings.findChildViewById(root, id);
      if (recyclerWalletCardTypes == null) {
        break missingId;
      }

      id = R.id.recycler_wallet_cards;
      RecyclerView recyclerWalletCards = ViewBindings.findChildViewById(root, id);
      if (recyclerWalletCards == null) {
        break missingId;
      }

      id = R.id.text_wallet_message;
      AppCompatTextView textWalletMessage = ViewBindings.findChildViewById(root, id);
      if (textWalletMessage == null) {
        break missingId;
      }

      id = R.id.button_wallet_buy_card;
      AppCompatButton buttonWalletBuyCard = ViewBindings.findChildViewById(root, id);
      if (buttonWalletBuyCard == null) {
        break missingId;
      }

      id = R.id.button_wallet_add_card;
      AppCompatButton buttonWalletAddCard = ViewBindings.findChildViewById(root, id);
      if (buttonWalletAddCard == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityWalletBinding((ConstraintLayout) root, toolbarBinding, walletContent,
          recyclerWalletCardTypes, recyclerWalletCards, textWalletMessage, buttonWalletBuyCard,
          buttonWalletAddCard);
    }
    // getResourceName gives the full name in package:type/entry form, so the message names, for
    // example, id/wallet_content when that view is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
