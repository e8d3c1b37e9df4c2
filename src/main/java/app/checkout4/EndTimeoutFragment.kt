/*
 * Inflates the end-of-timeout layout through the Fragment constructor and gives both buttons a
 * TimeoutClickListener on this fragment, told apart only by index: 0 for restart, 1 for exit.
 */
package app.checkout4

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.cytatro.R

class EndTimeoutFragment : Fragment(R.layout.fragment_checkout_end_timeout) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnRestart = view.findViewById<AppCompatButton>(R.id.button_checkout_end_timeout_restart)
        val btnExit = view.findViewById<AppCompatButton>(R.id.button_checkout_end_tiemout_exit)

        btnRestart.setOnClickListener(TimeoutClickListener(this, 0))
        btnExit.setOnClickListener(TimeoutClickListener(this, 1))
    }
}
