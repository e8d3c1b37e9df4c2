/*
 * Callback for the procedure options request. Kind 0 passes the option list to the inscription
 * fragment's view model for grouping and shows the grouped itemList through cinemaAdapter. Other
 * kinds show the TrinumError. Nothing happens when the ConfigFragment's b is null.
 */
package app.cinema2

import app.cinema.model.ProcedureOptionViewModel
import app.loop.LoopInscriptionOptionsFragment
import com.teldarex.trinum.trinumdal.service.TrinumError

class OptionsOrErrorCallback(
    val target: ConfigFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val options = p1 as List<*>
                (target.b as LoopInscriptionOptionsFragment?)?.let { loop ->
                    loop.getViewModel().groupItems(options as List<ProcedureOptionViewModel>)
                    // If grouping leaves itemList null, the adapter keeps its old options, but
                    // loading is still hidden.
                    loop.getViewModel().itemList?.let { menu ->
                        loop.cinemaAdapter.options = menu
                        loop.cinemaAdapter.notifyDataSetChanged()
                    }
                    loop.hideLoading()
                }
            }

            else -> {
                val err: TrinumError = p1 as TrinumError
                (target.b as LoopInscriptionOptionsFragment?)?.let {
                    it.hideLoading()
                    it.showActivityError(err)
                }
            }
        }
    }
}
