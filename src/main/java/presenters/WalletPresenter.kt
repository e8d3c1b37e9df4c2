package presenters

import androidx.fragment.app.ScreenPresenter
import fragments.WalletFragment
import viewmodels.ScreenViewModel

/** Drives the wallet screen: b is the screen while it lives; the view model's busy flag covers a request. */
class WalletPresenter(view: WalletFragment, val viewModel: ScreenViewModel) : ScreenPresenter<WalletFragment>(view, 3)
