package app.cinema.ui

import androidx.lifecycle.ViewModelProvider
import app.ui.util.FunctionObserver
import app.ui.views.HostFragment
import app.viewmodel2.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SeatSelectionFragment(view: HostFragment) : androidx.fragment.app.m_2<Any>(view, 3) {

    var job: Job? = null
    /**
     * The ViewModel is scoped to the host's activity, so this form shares its state with other
     * fragments of that activity.
     */
    val viewModel: WalletViewModel = ViewModelProvider(view.requireBaseActivity())[WalletViewModel::class.java]

    init {
        // Observers follow the host's view lifecycle and stop when its view is destroyed.
        // viewLifecycleOwner throws if the host has no view yet.
        val owner = view.viewLifecycleOwner
        viewModel.buyForGift.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 0)))
        viewModel.selectedCardId.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 1)))
        viewModel.buyOptionStyle.observe(owner,
                FunctionObserver(13, androidx.lifecycle.DispatchingLambda(28, this, viewModel)))
        viewModel.deliveryMethod.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 2)))
        viewModel.transactionPending.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 3)))
    }

    /**
     * Work launched in this scope runs on the main thread.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)
}
