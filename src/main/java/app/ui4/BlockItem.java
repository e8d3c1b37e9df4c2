package app.ui4;

/**
 * Base model for block items, tagged with their {@link BlockType}.
 */
public abstract class BlockItem {

  public final BlockType type;

  /**
   * The type is fixed at construction and identifies what kind of block this is.
   */
  public BlockItem(BlockType type) {
    this.type = type;
  }
}
