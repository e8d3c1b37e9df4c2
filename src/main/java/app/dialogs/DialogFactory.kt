/*
 * Builds AlertDialogs without showing them; createErrorDialog gives its single button no listener,
 * while createDialog routes both buttons to the optional ToggleCallbacks and adds the left button
 * only when its text is given.
 */
package app.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.events.ToggleCallbacks

/**
 * The app's message dialogs. The main button answers the listener's onOpen, the left button its
 * onClose; both close the dialog.
 */
object DialogFactory {

    @JvmStatic
    fun createErrorDialog(context: Context, title: String?, message: String?, mainButton: String?): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(mainButton, null)
            .create()

    @JvmStatic
    fun createDialog(
        context: Context,
        title: String? = null,
        message: CharSequence? = null,
        mainButton: String? = null,
        leftButton: String? = null,
        listener: ToggleCallbacks? = null,
        emoji: String? = null
    ): AlertDialog {
        // Emoji and title are joined with a space, skipping nulls; e.g. emoji null and title
        // "Error" give "Error", and both null give an empty string that ifEmpty turns into no
        // title.
        val builder = AlertDialog.Builder(context)
            .setTitle(listOfNotNull(emoji, title).joinToString(" ").ifEmpty { null })
            .setMessage(message)
            .setPositiveButton(mainButton) { _, _ -> listener?.onOpen() }
        if (leftButton != null) {
            builder.setNegativeButton(leftButton) { _, _ -> listener?.onClose() }
        }
        return builder.create()
    }
}
