/*
 * Stores a list, the selected position, options and related callbacks. On each invoke it forwards
 * them with the composer to Logger2.listContent.
 */
package paymentsheet;

import common.Logger2;
import forms.Spec;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import options.ListOptions;

public final class ListContent implements Function2 {

    public final List items;
    public final int selected;
    public final boolean enabled;
    public final ListOptions options;
    public final Function1 onSelect;
    public final Spec onClick;
    public final j2.p_2 label;
    public final Function1 onItem;
    public final l1.u_2 modifiers;
    public final int flags;

    /**
     * onSelect and onItem are both Function1, so swapping them here would compile yet route each
     * callback to the wrong place. The call below uses exactly this order.
     */
    public ListContent(
            List items,
            int selected,
            boolean enabled,
            ListOptions options,
            Function1 onSelect,
            Spec onClick,
            j2.p_2 label,
            Function1 onItem,
            l1.u_2 modifiers,
            int flags
    ) {
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.options = options;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.label = label;
        this.onItem = onItem;
        this.modifiers = modifiers;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        x1.o_2 composer = (x1.o_2) obj;
        ((Number) obj2).intValue();
        // flags | 1 forces the lowest bit on and keeps the others, so flags 6 becomes 7 and flags
        // 7 stays 7, before the result goes through x1.w_2.D.
        int updateChangedFlags = x1.w_2.D(flags | 1);
        Logger2.listContent(
                items,
                selected,
                enabled,
                options,
                onSelect,
                onClick,
                label,
                onItem,
                modifiers,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
