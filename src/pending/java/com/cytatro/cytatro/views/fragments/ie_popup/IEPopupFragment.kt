/*
 * Non-cancelable dialog that shows a post-purchase or post-register popup whose rows come from
 * SettingsManager settings. The trigger is read from the "triggerKey" argument each time it is
 * used. onCreateDialog maps each content model to row items for PopupContentAdapter, which reports
 * button taps back through onButtonClick. Button taps and the close icon forward to the host
 * activity's Listener, together with the confirmation checkbox state read from the last laid-out
 * row. contentView lives from onCreateDialog to onDestroyView.
 */
package com.cytatro.cytatro.views.fragments.ie_popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytatro.R
import com.cytatro.cytatro.data.viewmodel.IEPopupItemViewModel
import com.cytatro.cytatro.views.adapters.IEPopupContentListener
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.models.PopupButtonsGroupModel
import com.teldarex.trinum.trinumdal.models.PopupContentModel
import com.teldarex.trinum.trinumdal.models.PopupIconModel
import com.teldarex.trinum.trinumdal.models.PopupTextModel
import adapters.PopupContentAdapter
import models.PopupButtonItem
import models.PopupFooterItem
import models.PopupIconItem
import models.PopupTextItem
import app.cinema.model.PopupTrigger

class IEPopupFragment : DialogFragment(), IEPopupContentListener {
    /**
     * Host callbacks; isChecked is the post-purchase checkbox state and is always false for other
     * triggers.
     */
    interface Listener {
        fun onPopupAction(trigger: PopupTrigger, action: String, isChecked: Boolean)
        fun onPopupDismissed(trigger: PopupTrigger, isChecked: Boolean)
    }
    /**
     * Root inflated in onCreateDialog; isPostPurchaseChecked finds the list through it and returns
     * false once it is null.
     */
    private var contentView: View? = null
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the activity does not implement Listener.
        listener = context as? Listener ?: throw IllegalStateException("Missing IEPopupListener implementation.")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here, so later clicks reach no host through the safe calls.
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent, so the root's layout attributes are ignored and the window
        // size is set explicitly below.
        contentView = layoutInflater.inflate(R.layout.fragment_ie_popup_dialog, null)
        // Null settings or viewTexts give a null popup and so an empty list; this when has no
        // else, so every PopupTrigger needs a branch here.
        val popup: List<PopupContentModel>? = SettingsManager.settings?.viewTexts?.let { viewTexts ->
            when (trigger) {
                PopupTrigger.POST_PURCHASE -> viewTexts.postPurchasePopup
                PopupTrigger.POST_REGISTER -> viewTexts.postRegisterPopup
            }
        }
        val items = popup?.let { popupContentModels ->
            val trigger = trigger
            ArrayList<IEPopupItemViewModel>().apply {
                // A button group becomes one row per button; a model that matches none of the
                // three branches adds nothing.
                popupContentModels.forEach { model ->
                    when (model) {
                        is PopupButtonsGroupModel -> addAll(model.buttons.map(::PopupButtonItem))
                        is PopupIconModel -> add(PopupIconItem(model))
                        is PopupTextModel -> add(PopupTextItem(model))
                    }
                }
                // The footer is appended after all content only for post-purchase, and
                // isPostPurchaseChecked reads that last row as the checkbox.
                if (trigger == PopupTrigger.POST_PURCHASE) add(PopupFooterItem)
            }
        } ?: emptyList()
        val dialogThemedContext = ContextThemeWrapper(requireContext(), R.style.WrapContentDialog)
        val dialog = Dialog(dialogThemedContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A missing list or close button in the layout is skipped instead of throwing.
        contentView?.let { view ->
            view.findViewById<RecyclerView>(R.id.recycler_content)?.let { list ->
                list.layoutManager = LinearLayoutManager(requireContext())
                list.adapter = PopupContentAdapter(items, this)
            }
            view.findViewById<AppCompatImageView>(R.id.button_close)?.setOnClickListener {
                // Closing reports the checkbox state too, so the host receives it however the
                // popup ends.
                listener?.onPopupDismissed(trigger, isPostPurchaseChecked)
            }
            dialog.setContentView(view)
        }
        // Full screen width and content height for the window.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawable(requireContext().getDrawable(R.drawable.background_dialog))
        // Back and outside taps cannot dismiss, so this dialog reports dismissal only through the
        // close icon and buttons.
        isCancelable = false
        return dialog
    }

    // A primary button hands its deeplink to the host as the action; a cancel button closes the
    // popup as the close button does.
    override fun onButtonClick(button: PopupButtonsGroupModel.ButtonModel) {
        // A statement when, so a button type other than these two does nothing.
        when (button.type) {
            PopupButtonsGroupModel.ButtonModel.Type.PRIMARY -> listener?.onPopupAction(trigger, button.deeplink, isPostPurchaseChecked)
            PopupButtonsGroupModel.ButtonModel.Type.CANCEL -> listener?.onPopupDismissed(trigger, isPostPurchaseChecked)
        }
    }

    /**
     * Recomputed on each access by matching the "triggerKey" argument against each PopupTrigger
     * key; throws if arguments are absent or no key matches.
     */
    val trigger: PopupTrigger
        get() {
            val triggerKey = requireArguments().getString("triggerKey")
            return PopupTrigger.values().firstOrNull { it.key == triggerKey }
                ?: throw IllegalStateException("Missing IE Popup trigger")
        }

    // The confirmation checkbox is the last row of the post-purchase popup.
    val isPostPurchaseChecked: Boolean
        get() {
            if (trigger != PopupTrigger.POST_PURCHASE) return false
            // getChildAt indexes laid-out views, not adapter positions, so childCount - 1 is the
            // last row on screen.
            val layoutManager = contentView?.findViewById<RecyclerView>(R.id.recycler_content)
                ?.layoutManager as? LinearLayoutManager
            // If that row is not a CheckBox, for example when the footer is scrolled off screen,
            // the result is false.
            val itemView = layoutManager?.getChildAt(layoutManager.childCount - 1)
            return (itemView as? CheckBox)?.isChecked ?: false
        }
}
