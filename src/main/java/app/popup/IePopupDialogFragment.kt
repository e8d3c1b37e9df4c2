/*
 * Builds a non-cancelable dialog that lists popup items for the trigger stored under "triggerKey"
 * in the arguments. onCreateDialog inflates the layout into contentView. It then turns the
 * settings' popup models for that trigger into view models for a RecyclerView and wires the close
 * button to a ClickDispatcher. contentView is shared with isLastItemChecked, which reads the list
 * back after creation and returns false once onDestroyView has cleared it. The host context must
 * implement FilterListener; onAttach checks this and onDetach clears it.
 */
package app.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cinema.model.EmptyPopupIcon
import app.cinema.model.PopupButtonViewModel
import app.cinema.model.PopupTextViewModel
import app.cinema.model.PopupTrigger
import app.cinema.model.UrlPopupIcon
import app.dispatch2.ClickDispatcher
import app.ui4.SectionAdapter
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.PopupButtonsGroupModel
import com.teldarex.trinum.trinumdal.models.PopupIconModel
import com.teldarex.trinum.trinumdal.models.PopupTextModel
import android.view.ContextThemeWrapper

/**
 * Dialog showing the popup content configured for the trigger passed in the arguments.
 */
class IePopupDialogFragment : DialogFragment() {

    /**
     * Kept so isLastItemChecked can find the list later; it is null before onCreateDialog runs and
     * after onDestroyView.
     */
    @JvmField
    var contentView: View? = null

    /**
     * Holds a value only while the fragment is attached; it is null before onAttach and after
     * onDetach.
     */
    @JvmField
    var listener: FilterListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at attach time, so a host that does not implement FilterListener crashes here
        // rather than later.
        listener = context as? FilterListener ?:
                throw IllegalStateException("Missing IEPopupListener implementation.")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reuses the cached layout inflater, creating it on first use.
        val factory = layoutInflater
        // No parent is passed because the view becomes the dialog's content, which is why the lint
        // warning is suppressed above.
        contentView = factory.inflate(R.layout.fragment_ie_popup_dialog, null)
        // The whole chain yields null when the settings or their view texts are missing, and the
        // list is then given an empty list.
        val content = SettingsManager.settings?.viewTexts
                ?.let {
                    // The when covers both triggers without an else, so any new PopupTrigger value
                    // needs a branch here.
                    when (popupTrigger) {
                        PopupTrigger.POST_REGISTER -> it.postRegisterPopup
                        PopupTrigger.POST_PURCHASE -> it.postPurchasePopup
                    }
                }
                ?.let { popups ->
                    val trigger = popupTrigger
                    val items = ArrayList<Any>()
                    // Models of any other type are skipped. For example, one text, one icon and a
                    // group of two buttons give four items, and five after a purchase.
                    for (popup in popups) {
                        when (popup) {
                            is PopupTextModel ->
                                items.add(PopupTextViewModel(popup))
                            is PopupIconModel ->
                                items.add(UrlPopupIcon(popup))
                            is PopupButtonsGroupModel -> // Each button becomes its own item.
                                items.addAll(popup.buttons
                                        .map { button ->
                                            PopupButtonViewModel(button)
                                        })
                        }
                    }
                    // The last item after a purchase is read back as a checkbox.
                    if (trigger == PopupTrigger.POST_PURCHASE) items.add(EmptyPopupIcon.instance)
                    items
                }

        // The themed wrapper applies the WrapContentDialog style to the dialog and its inflated
        // content.
        return Dialog(ContextThemeWrapper(requireContext(), R.style.WrapContentDialog)).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            contentView?.let { cont ->
                cont.findViewById<RecyclerView>(R.id.recycler_content)?.let { recycler ->
                    recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    recycler.adapter = SectionAdapter(content ?: listOf(), this@IePopupDialogFragment)
                }

                cont.findViewById<AppCompatImageView>(R.id.button_close)?.apply {
                    setOnClickListener(ClickDispatcher(this@IePopupDialogFragment, 1))
                }
                setContentView(cont)
            }
            window?.apply {
                // Full width, with height following the content; this runs after setContentView
                // has attached the view.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawable(requireContext().getDrawable(R.drawable.background_dialog))
            }
            // Set through the fragment, so back presses and outside touches do not dismiss the
            // dialog.
            this@IePopupDialogFragment.isCancelable = false
        }
    }

    /**
     * Whether the checkbox shown as the last item after a purchase is checked.
     */
    fun isLastItemChecked(): Boolean {
        // The result is false unless the trigger is POST_PURCHASE, the view still exists, and the
        // last child view is a CheckBox.
        return if (popupTrigger != PopupTrigger.POST_PURCHASE) false
        else
            (contentView?.run {
                (findViewById<RecyclerView>(R.id.recycler_content)?.layoutManager as? LinearLayoutManager)
            }
                    ?.let { it.getChildAt(it.childCount - 1) as? CheckBox })?.
                    isChecked ?: false
    }

    /**
     * Reads the arguments on every access. It throws if the arguments are missing or if the stored
     * key matches no PopupTrigger.
     */
    val popupTrigger: PopupTrigger
        get() = PopupTrigger.values().find { it.key == requireArguments().getString("triggerKey") } ?:
                throw IllegalStateException("Missing IE Popup trigger")
}
