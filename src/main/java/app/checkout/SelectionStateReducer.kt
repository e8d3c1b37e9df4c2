/*
 * Reduces six inputs into screen state, choosing by kind. Kind 0 builds a ScreenState for a
 * SelectionCoordinator. It derives a row state from an explicit selected code or, failing that,
 * from the current selection's subtype. It then picks a label from the status lookup or, for saved
 * selections, from the metadata. Any other kind returns what f_2.z yields for the screen's state
 * flow and a ScreenStateMapper holding the remaining inputs.
 */
package app.checkout

import app.host.ScreenHost
import errors.UnmatchedBranchException as StateException

import callbacks.HexaFunction

import codes.SelectionCodes

import paymentconfig.PaymentMethodMetadata

import paymentstate.LabeledStatus
import paymentstate.SheetState
import paymentstate.Status

import screens.Screen

import selections.CustomSelection
import selections.ExternalSelection
import selections.GooglePaySelection
import selections.LinkSelection
import selections.NewPaymentSelection
import app.selection.PaymentSelection
import selections.SavedPaymentSelection
import selections.ShopPaySelection

import paymentsheet.ShippingState

import text.DisplayText

import transform.ScreenStateMapper

/**
 * owner is untyped because its type depends on kind: kind 0 casts it to SelectionCoordinator, and
 * every other kind casts it to a nullable ScreenHost.
 */
class SelectionStateReducer(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
) : HexaFunction {
    override fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any? {
        when (kind) {
            0 -> {
                val coordinator = owner as SelectionCoordinator
                val statusLookup = coordinator.statusLookup
                val displayablePaymentMethods = first as List<*>
                val isEditing = second as Boolean
                val selection = third as PaymentSelection?
                val sheetState = fourth as SheetState?
                val action = fifth as RowAction
                var selectedCode = sixth as String?
                var label: DisplayText? = null
                var rowState: SelectionRowState?
                if (selectedCode != null) {
                    val identity: String?
                    if (selectedCode == (if (selection != null) SelectionCodes.codeOf(selection) else null)) {
                        val newSelection = if (selection is NewPaymentSelection) selection else null
                        identity = if (newSelection != null) SelectionCoordinator.describe(newSelection) else null
                    } else {
                        identity = null
                    }
                    val newSelection = if (selection is NewPaymentSelection) selection else null
                    // matchesNew is true only for a new selection whose code equals selectedCode.
                    // It fills the same third TransitionStateReducer slot that the fallback below
                    // fills with the unavailable flag.
                    val matchesNew = selectedCode == (if (newSelection != null) SelectionCodes.codeOf(newSelection) else null)
                    rowState = TransitionStateReducer(selectedCode, identity, matchesNew)
                } else {
                    rowState = null
                }
                // Without an explicit code the row state follows the current selection.
                if (rowState == null) {
                    // With no explicit code and no selection, rowState stays null.
                    if (selection != null) {
                        // Saved selections share the SavedRowState singleton. Google Pay, Link and
                        // Shop Pay map to fixed codes with a null identity and a false flag.
                        if (selection is SavedPaymentSelection) {
                            rowState = SavedRowState.INSTANCE
                        } else if (selection is GooglePaySelection) {
                            rowState = TransitionStateReducer("google_pay", null, false)
                        } else if (selection is LinkSelection) {
                            rowState = TransitionStateReducer("link", null, false)
                        } else if (selection is ShopPaySelection) {
                            rowState = TransitionStateReducer("shop_pay", null, false)
                        } else if (selection is NewPaymentSelection) {
                            val code = selection.getOption().code
                            val identity = SelectionCoordinator.describe(selection)
                            // Here the third argument is true only when the lookup reports the
                            // option's code as UNAVAILABLE.
                            val unavailable = statusLookup.invoke(selection.getOption().code) == Status.UNAVAILABLE
                            rowState = TransitionStateReducer(code, identity, unavailable)
                        } else if (selection is ExternalSelection) {
                            val code = selection.type
                            rowState = TransitionStateReducer(code)
                        } else {
                            // Any selection that is none of the listed subtypes and is not a
                            // CustomSelection throws StateException(13).
                            if (selection !is CustomSelection) {
                                throw StateException(13)
                            }
                            val code = selection.id
                            rowState = TransitionStateReducer(code)
                        }
                    } else {
                        rowState = null
                    }
                }
                // This derives a code for the label step only, and only from a new selection. The
                // rowState computed above is left unchanged.
                if (selectedCode == null) {
                    val newSelection = if (selection is NewPaymentSelection) selection else null
                    selectedCode = if (newSelection != null) SelectionCodes.codeOf(newSelection) else null
                }
                // A label is taken only from a LabeledStatus, so any other status leaves label
                // null.
                if (selectedCode != null) {
                    val status = statusLookup.invoke(selectedCode)
                    val labeled = if (status is LabeledStatus) status else null
                    if (labeled != null) {
                        label = labeled.label
                    }
                } else {
                    val savedSelection = if (selection is SavedPaymentSelection) selection else null
                    if (savedSelection != null) {
                        val metadata = coordinator.metadata
                        val displayName = metadata.displayName
                        val paymentMethod = savedSelection.paymentMethod
                        val type = paymentMethod.type
                        val typeCode: String
                        // A missing type or type code falls back to an empty code for the metadata
                        // lookup.
                        if (type == null || type.code == null) {
                            typeCode = ""
                        } else {
                            typeCode = type.code
                        }
                        val savedLabel = savedSelection.labelFor(displayName, metadata.lookup(typeCode))
                        // The saved label is always computed but is kept only when the metadata
                        // supports the method's type.
                        if (metadata.isSupported(paymentMethod.type)) {
                            label = savedLabel
                        }
                    }
                }
                // label stays null whenever none of the branches above assigned it.
                return ScreenState(displayablePaymentMethods, isEditing, rowState, sheetState, action, label)
            }
            else -> {
                // This branch only casts its inputs and hands them on, leaving ScreenStateMapper
                // to combine them with the screen's state flow.
                val host = owner as ScreenHost?
                val screen = first as Screen
                val enabled = second as Boolean
                val metadata = third as PaymentMethodMetadata?
                val selection = fourth as PaymentSelection?
                val shippingState = fifth as ShippingState?
                val processing = sixth as Boolean
                return com.bumptech.glide.f_2.z(
                    screen.stateFlow(),
                    ScreenStateMapper(host, screen, enabled, shippingState, metadata, selection, processing),
                )
            }
        }
    }
}
