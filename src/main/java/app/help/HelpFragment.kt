package app.help

import androidx.fragment.app.Fragment

/** The help screen; its action button (ClickDispatcher case 12) leaves it for the previous screen. */
open class HelpFragment : Fragment() {
    fun onActionClick() {
        parentFragmentManager.popBackStack()
    }
}
