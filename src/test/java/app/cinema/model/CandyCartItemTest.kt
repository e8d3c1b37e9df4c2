/*
 * Both cases run totalPrice on a two-unit cart line and compare the result with a 0.001 tolerance.
 */
package app.cinema.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The candy bar's line total: base price (whole or in cents) plus the chosen options' extras, times the quantity. */
class CandyCartItemTest {

    private fun item(price: Double) =
            CandyBarItem("7", "Palomitas", 1L, "", "", "", price, arrayListOf(), arrayListOf(), null)

    @Test
    fun lineTotalAddsOptionExtrasAndMultipliesByQuantity() {
        val size = CandyBarConfig("size", "Tamaño", 1, 1, arrayListOf(
                CandyBarOption("small", "Chico", 0.0, arrayListOf<Any>()),
                CandyBarOption("large", "Grande", 1500.0, arrayListOf<Any>())))
        val selection = CandyBarSelection(null, arrayListOf(size))
        // Choosing "large" adds its 1500 extra, which counts as 15, so the line is (45 + 15) × 2 =
        // 120.
        selection.selectionsByConfig["size"]!!.add(CandyBarSelection("large", arrayListOf()))

        assertEquals(120.0, CandyCartItem("1", item(45.0), "", 2, selection).totalPrice(), 0.001)
    }

    @Test
    fun aBasePriceGivenInCentsCountsInPesos() {
        val none = CandyBarSelection(null, arrayListOf())
        // With no options, 8500 counts as 85, and two units give 170.
        assertEquals(170.0, CandyCartItem("1", item(8500.0), "", 2, none).totalPrice(), 0.001)
    }
}
