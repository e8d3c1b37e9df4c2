package app.cinema2

import app.loop.LoopInscriptionOptionsFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

class OptionsOrErrorCallback(
    val target: ConfigFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast runs before the view is checked, so a non-list throws even when the
                // view is gone.
                val options = p1 as List<*>
                (target.viewRef as LoopInscriptionOptionsFragment?)?.let { loop ->
                    loop.viewModel.submitOptions(options)
                    // Adapter options change only when the view model yields display options.
                    // Loading is hidden either way.
                    loop.viewModel.displayOptions?.let { menu ->
                        loop.cinemaAdapter.value.options = menu
                    }
                    loop.hideLoading()
                }
            }

            else -> {
                val err: TrinumError = p1 as TrinumError
                (target.viewRef as LoopInscriptionOptionsFragment?)?.let {
                    it.hideLoading()
                    it.showActivityError(err)
                }
            }
        }
    }
}
