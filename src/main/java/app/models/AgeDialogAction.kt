package app.models

import android.content.DialogInterface
import app.events.ToggleCallbacks
import com.cytatro.cytatro.views.others.AgeRestrictionCallback
import kotlin.jvm.internal.Ref

/**
 * A dialog's buttons; [kind] picks what the main button does: 16 runs [action] as a plain callback,
 * any other kind (17, 24) tells [action], an AgeRestrictionCallback, that the age was confirmed.
 * Either button then closes the dialog held in [dialog], which is filled before the dialog shows.
 */
class AgeDialogAction(private val kind: Int, private val action: Any?, private val dialog: Ref.ObjectRef<*>) :
    ToggleCallbacks {

    override fun onOpen() {
        when (kind) {
            16 -> (action as Function0<*>?)?.invoke()
            else -> (action as AgeRestrictionCallback?)?.onAgeConfirmed()
        }
        (dialog.element as DialogInterface?)?.dismiss()
    }

    override fun onClose() {
        (dialog.element as DialogInterface?)?.dismiss()
    }
}
