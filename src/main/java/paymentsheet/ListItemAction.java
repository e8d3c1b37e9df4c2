/*
 * Zero-argument callback that, when invoked, looks up the element of items at index, passes it to
 * onInvoke and returns Unit.
 */
package paymentsheet;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemAction implements Function0 {

    public final Function1 onInvoke;
    public final List items;
    public final int index;

    public ListItemAction(Function1 onInvoke, List items, int index) {
        this.onInvoke = onInvoke;
        this.items = items;
        this.index = index;
    }

    @Override
    public Object invoke() {
        // The lookup runs at call time, so later changes to the list are seen, and an index
        // outside the list throws.
        Object item = items.get(index);
        onInvoke.invoke(item);
        return Unit.INSTANCE;
    }
}
