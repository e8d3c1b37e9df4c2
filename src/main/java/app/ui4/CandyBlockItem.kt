package app.ui4

import app.cinema.model.CandyBarBlockViewModel

/**
 * One candy bar block row of the candy bar screen's block list (shown by CandyBlockHolder with its
 * nested candy list), like CouponBlockItem for the coupon book. ItemDiffCallback kind 3 compares
 * these by the block's id. items are the block's products as its nested list shows them.
 */
data class CandyBlockItem(val block: CandyBarBlockViewModel, val items: List<CandyItem> = emptyList())
