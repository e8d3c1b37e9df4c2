/*
 * Sends a click on a candy row to one of the owning CandyAdapter's callbacks, picked by the type
 * given at construction. Type 0 toggles the favorite, but only when the adapter's showAddButton is
 * on. Types 1 and 2 edit or remove, and only for items already in the cart. Type 3 edits an item
 * in the cart and otherwise adds it. Any other type adds.
 */
package app.ui4;

import android.view.View;

public final class CandyItemClickListener
        implements View.OnClickListener {

  public final int type;
  public final CandyItem item;
  public final CandyAdapter owner;

  public CandyItemClickListener(CandyItem item, CandyAdapter adapter, int viewType) {
    this.type = viewType;
    this.item = item;
    this.owner = adapter;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: { // Favorite — only when the adapter enables it
        CandyAdapter adapterc = this.owner;
        if (adapterc.showAddButton) {
          CandyItem candyItemN = this.item;
          // Sends the negated flag. For example, isFavorite false asks for true.
          adapterc.onFavoriteClick.invoke(candyItemN.id, !candyItemN.isFavorite);
        }
        return;
      }
      case 1: { // Edit — only fires when item is in cart
        CandyItem candyItem = this.item;
        if (candyItem.isInCart) {
          this.owner.onEditClick.invoke(candyItem.id);
        }
        return;
      }
      case 2: { // Remove — only fires when item is in cart
        CandyItem candyItem1 = this.item;
        if (candyItem1.isInCart) {
          this.owner.onRemoveClick.invoke(candyItem1.id);
        }
        return;
      }
      case 3: { // Edit (in-cart) / Add (not-in-cart)
        CandyItem candyItem2 = this.item;
        String itemId1 = candyItem2.id;
        if (candyItem2.isInCart) {
          this.owner.onEditClick.invoke(itemId1);
        } else {
          this.owner.onAddClick.invoke(itemId1);
        }
        return;
      }
      default: { // Add
        this.owner.onAddClick.invoke(this.item.id);
        return;
      }
    }
  }

  /**
   * Same result as the other constructor; only the order of the first two arguments differs.
   */
  public CandyItemClickListener(CandyAdapter adapter, CandyItem item, int viewType) {
    this.type = viewType;
    this.owner = adapter;
    this.item = item;
  }
}
