package app.ui4;

import android.view.View;

/**
 * Type 0 expects a MovieHeader and other types a NowMovieHeader. Types 0 and 1 report a movie id;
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
        owner.getOnItemClick().invoke(((MovieHeader) this.item).getMovieId());
        return;
      }
      case 1: {
        owner.getOnItemClick().invoke(((NowMovieHeader) this.item).getNowId());
        return;
      }
      default: {
        kotlin.jvm.functions.Function3<String, String, String, kotlin.Unit> itemSource = owner.getItemSource();
        NowMovieHeader header = (NowMovieHeader) this.item;
        // The middle argument is always an empty string.
        itemSource.invoke(header.getNowId(), "", header.getSessionId());
        return;
      }
    }
  }
}
