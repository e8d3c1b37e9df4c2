package app.ui4;

import android.view.View;

/**
 * Type 0 expects a NowMovieHeader and other types a MovieHeader. Types 0 and 1 report a movie id;
 * other types also pass sessionId to itemSource.
 */
public final class OptionClickListener implements View.OnClickListener {
  public final int type;
  public final HomeAdapter owner;
  public final Item item;

  public OptionClickListener(HomeAdapter owner, Item item, int type) {
    this.type = type;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (this.type) {
      case 0: {
        owner.onItemClick.invoke(((NowMovieHeader) this.item).id);
        return;
      }
      case 1: {
        owner.onItemClick.invoke(((MovieHeader) this.item).nowId);
        return;
      }
      default: {
        st.e_2 itemSource = owner.itemSource;
        MovieHeader header = (MovieHeader) this.item;
        // The middle argument is always an empty string.
        itemSource.b(header.nowId, "", header.sessionId);
        return;
      }
    }
  }
}
