// Stand-in for a minified merged iterator class, under the name the app's code names (outside code
// not served in this form). Case 7 walks a ViewGroup's children in order, handing on to androidx
// core's children iterator.
package c1;

import android.view.View;
import android.view.ViewGroup;
import java.util.Iterator;

import androidx.core.view.ViewGroupKt;

public final class s0_2 implements Iterator<View> {
    private final Iterator<View> children;

    public s0_2(ViewGroup group, int kind) {
        this.children = ViewGroupKt.iterator(group);
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public View next() {
        return children.next();
    }
}
