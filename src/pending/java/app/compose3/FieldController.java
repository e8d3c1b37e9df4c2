/*
 * Holds a text field's session, layout scope, state, flags, style, input filter, colors, action
 * and change callback, all fixed at construction. It sends batches of edit commands through the
 * session's EditBuffer.
 */
package app.compose3;

import app.editing.EditBuffer;
import app.input.InitialCommand;
import app.input.InputTransform;
import app.input.TextValue;
import app.selection.LayoutScope;
import app.selection.StyleHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FieldController {

    /**
     * The session whose editBuffer receives every command batch, so it must be non-null before
     * submitMeasurements is called.
     */
    public final FieldSession config;
    public final LayoutScope layoutScope;
    public final TextValue textState;
    public final boolean enabled;
    public final boolean readOnly;
    public final StyleHolder style;
    public final InputTransform inputFilter;
    public final FieldColors colors;
    public final FieldAction action;
    public final HistoryEntry historyEntry;
    public final Function1 onValueChange;
    public final int maxLines;

    public FieldController(
            final FieldSession config,
            final LayoutScope layoutScope,
            final TextValue textState,
            final boolean enabled,
            final boolean readOnly,
            final StyleHolder style,
            final InputTransform inputFilter,
            final FieldColors colors,
            final FieldAction action,
            final Function1 onValueChange,
            final int maxLines
    ) {
        this.config = config;
        this.layoutScope = layoutScope;
        this.textState = textState;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.style = style;
        this.inputFilter = inputFilter;
        this.colors = colors;
        this.action = action;
        // Not a constructor parameter: every instance gets FieldSupport.DEFAULT_HISTORY.
        this.historyEntry = FieldSupport.DEFAULT_HISTORY;
        this.onValueChange = onValueChange;
        this.maxLines = maxLines;
    }

    // Applies the commands, preceded by an initial command, and reports the new value.
    public final void submitMeasurements(final List list) {
        final EditBuffer buffer = this.config.editBuffer;
        // The InitialCommand is inserted into the ArrayList returned here, not into the caller's
        // list; for example, [a, b] becomes [InitialCommand, a, b].
        final ArrayList commands = dt.n_2.N0((Collection) list);
        commands.add(0, new InitialCommand());
        // The whole batch goes to buffer.apply in one call, so an empty list still sends the
        // InitialCommand on its own; onValueChange receives the TextValue that comes back.
        final TextValue j = buffer.apply(commands);
        this.onValueChange.invoke((Object) j);
    }
}
