package handlers

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import profile.NipGenerationFragment

/**
 * Receives the text an input screen sends back under its REQUEST_KEY; kind picks the screen.
 * Kind 1 is the NIP screen: the auth PIN the server asked for is kept as the presenter's extra and
 * the NIP update is sent again with it.
 */
class InputResultHandler(private val target: Any, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> {
                val presenter = (target as NipGenerationFragment).presenter ?: return
                presenter.extra = result.getString("com.cytatro.InputFragment.RESULT_KEY")
                presenter.submitNipUpdate()
            }
        }
    }
}
