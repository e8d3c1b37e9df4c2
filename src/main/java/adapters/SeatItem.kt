package adapters

import app.cinema.model.AuditoriumSeatViewModel
import app.ui4.BlockItem
import app.ui4.BlockType

/** A seat cell of the seat map (SeatSelectionAdapter), holding the seat it shows. */
class SeatItem(@JvmField val seat: AuditoriumSeatViewModel) : BlockItem(BlockType.SEAT)
