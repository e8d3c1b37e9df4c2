package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.screens.LoginFragment

/**
 * Receives the text an input screen sends back; kind 4 is the login screen. The auth PIN the server
 * asked for is kept on the presenter, which sends the email login again with it.
 */
class ResultFactory(private val target: Any, private val kind: Int) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            4 -> {
                val presenter = (target as LoginFragment).mPresenter
                presenter.deviceId = result.getString("com.cytatro.InputFragment.RESULT_KEY")
                presenter.loginWithEmail()
            }
        }
    }
}
