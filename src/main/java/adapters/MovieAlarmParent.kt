package adapters

import app.ui4.BlockItem
import app.ui4.BlockType

/** A row's label cell of the seat map (SeatSelectionAdapter); it opens and closes each row. */
class MovieAlarmParent(@JvmField val name: String?) : BlockItem(BlockType.ROW)
