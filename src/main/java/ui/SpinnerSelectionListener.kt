/*
 * Routes spinner events by kind: kind 0 treats target as a t1_2 and un-hides its list selection
 * once a real position is chosen, while any other kind treats target as a WalletAddCardFragment
 * and copies the chosen card type adapter item into the presenter's label. Clearing the selection
 * does nothing for either kind.
 */
package ui

import android.view.View
import android.widget.AdapterView
import app.screens.WalletAddCardFragment
import ui.t1_2

class SpinnerSelectionListener(private val target: Any?, private val kind: Int) : AdapterView.OnItemSelectedListener {

	override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		when (kind) {
			0 -> onPrimary(parent, view, position, id)
			else -> onSecondary(parent, view, position, id)
		}
	}

	override fun onNothingSelected(parent: AdapterView<*>?) {
		when (kind) {
			0 -> onPrimary(parent)
			else -> onSecondary(parent)
		}
	}

	private fun onPrimary(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		// AdapterView uses -1 for no position, so nothing is shown.
		if (position == -1) {
			return
		}
		(target as t1_2).c?.setListSelectionHidden(false)
	}

	private fun onPrimary(parent: AdapterView<*>?) {
	}

	private fun onSecondary(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		val month = (target as WalletAddCardFragment).cardTypeAdapter.getItem(position) as String?
		if (month != null) {
			// If there is no presenter, the update is skipped.
			target.presenter?.viewModel?.addCardTypeLabel?.value = month
		}
	}

	private fun onSecondary(parent: AdapterView<*>?) {
	}
}
