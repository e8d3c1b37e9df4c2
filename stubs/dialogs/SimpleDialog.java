/*
 * Stand-in for a minified SDK dialog, under the name the app's code names (outside code that can't be
 * had in this form): a plain framework dialog that app.coroutine.SuspendAction's kind 9 shows.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

public class SimpleDialog extends Dialog {
    public SimpleDialog(Context context) {
        super(context);
    }
}
