package app.ui4;

/**
 * The kinds of cell in the seat map; SeatSelectionAdapter uses the ordinal as the view type:
 * a row's label, a seat, a blank corridor.
 */
public enum BlockType {
  ROW,
  SEAT,
  CORRIDOR_ROW
}
