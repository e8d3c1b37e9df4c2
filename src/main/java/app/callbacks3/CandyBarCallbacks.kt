/*
 * Supplies default bodies for CandyBarManagerInterface callbacks as top-level and extension
 * functions. The inherited start, finish and error defaults delegate to the base no-op
 * dispatchers, while the interface's own defaults are empty, so every function here returns
 * without effect.
 */
package app.callbacks3

import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.service.TrinumError

// Default callback bodies for CandyBarManagerInterface: its own ones do nothing,
// the inherited ones defer to the BaseManagerInterface defaults.
fun dispatchStartBase(cbi: CandyBarManager.CandyBarManagerInterface) { dispatchStart(cbi) }
fun dispatchFinishBase(cbi: CandyBarManager.CandyBarManagerInterface) { dispatchFinish(cbi) }
fun CandyBarManager.CandyBarManagerInterface.dispatchCandyBarStart()  {}
fun CandyBarManager.CandyBarManagerInterface.dispatchCandyBarFinish() {}
fun CandyBarManager.CandyBarManagerInterface.dispatchErrorBase(e: TrinumError) { dispatchError(this, e) }

/**
 * Star-projected lists accept any element type, and the contents are never read.
 */
fun dispatchPurchaseHistory(cbi: CandyBarManager.CandyBarManagerInterface, purchaseHistory: List<*>) {}
fun dispatchCatalog(cbi: CandyBarManager.CandyBarManagerInterface, catalog: List<*>, blocks: List<*>) {}

/**
 * This routes to the candy-bar-specific empty default, not to dispatchStartBase.
 */
fun CandyBarManager.CandyBarManagerInterface.forwardStart()  { dispatchCandyBarStart() }
fun CandyBarManager.CandyBarManagerInterface.forwardFinish() { dispatchCandyBarFinish() }
fun CandyBarManager.CandyBarManagerInterface.forwardPurchaseHistory(list: List<*>) { dispatchPurchaseHistory(this, list) }
fun CandyBarManager.CandyBarManagerInterface.forwardCatalog(list: List<*>, list1: List<*>) { dispatchCatalog(this, list, list1) }
