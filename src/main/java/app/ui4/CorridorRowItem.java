package app.ui4;

/**
 * List item for the corridor/row block.
 *
 * @see BlockType#CORRIDOR_ROW
 */
public final class CorridorRowItem extends BlockItem {

  /**
   * Shared instance; this item carries no data except its type.
   */
  public static final CorridorRowItem CORRIDOR_ROW = new CorridorRowItem(BlockType.CORRIDOR_ROW);

  public CorridorRowItem(BlockType type) {
    super(type);
  }
}
