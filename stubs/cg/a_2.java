// Stand-in for a minified class of the image-loading library (Glide is served, but not under this name),
// under the name the app's code names. Kind 1 is the resource recycler's callback: message 1 recycles
// the resource it carries.
package cg;

import android.os.Handler;
import android.os.Message;

public final class a_2 implements Handler.Callback {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (kind == 1 && message.what == 1) {
            ((t8.x_2) message.obj).c();
            return true;
        }
        return false;
    }
}
