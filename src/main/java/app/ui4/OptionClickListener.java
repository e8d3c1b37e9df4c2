package app.ui4;

import android.view.View;

/**
 * Type 0 expects a MovieHeader and other types a NowMovieHeader. Types 0 and 1 report a movie id;
 * other types also pass sessionId to itemSource.
 * Made with a CandyBarDetailAdapter (the candy bar detail's rows), type 0 takes a CandyBarConfig and
 * opens or closes it; other types take an OptionItem and select it.
 */
public final class OptionClickListener implements View.OnClickListener {
  public final int type;
  public final HomeAdapter owner;
  public final Item item;
  public final CandyBarDetailAdapter section;

  public OptionClickListener(HomeAdapter owner, Item item, int type) {
    this.type = type;
    this.owner = owner;
    this.item = item;
    this.section = null;
  }

  public OptionClickListener(CandyBarDetailAdapter section, Item item, int type) {
    this.type = type;
    this.owner = null;
    this.item = item;
    this.section = section;
  }

  @Override
  public final void onClick(View view) {
    if (this.section != null) {
      if (this.type == 0) {
        CandyBarConfig config = (CandyBarConfig) this.item;
        section.getClickListener().invoke(config.getId(), config.getParentOptionId());
      } else {
        OptionItem option = (OptionItem) this.item;
        section.getListener().b(option.getConfigId(), option.getId(), option.getParentConfigId());
      }
      return;
    }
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
