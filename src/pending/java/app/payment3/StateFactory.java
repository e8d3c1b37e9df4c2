/*
 * Deferred builder of a ScreenState: it captures ten values at construction and combines them with
 * the config's state when invoked. Because config.state is read inside invoke, each call sees the
 * state current at that moment, while the other ten arguments stay fixed.
 */
package app.payment3;

import java.util.Map;
import java.util.Set;

public final class StateFactory implements kotlin.jvm.functions.Function0<Object> {
    public final EditorActionListener config;
    public final Map labels;
    public final Options options;
    public final Set keys;
    public final SynchronizedQueue colors;
    public final ColorValue primaryColor;
    public final ColorValue secondaryColor;
    public final ColorValue tertiaryColor;
    public final LayoutSpec layout;
    public final Map extras;
    public final boolean enabled;

    public StateFactory(EditorActionListener config, Map labels, Options options, Set keys, SynchronizedQueue colors, ColorValue primaryColor, ColorValue secondaryColor, ColorValue tertiaryColor, LayoutSpec layout, Map extras, boolean enabled) {
        this.config = config;
        this.labels = labels;
        this.options = options;
        this.keys = keys;
        this.colors = colors;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.layout = layout;
        this.extras = extras;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Read on every call rather than at construction, so a state replaced on config is picked
        // up; each call also returns a new ScreenState.
        StateSource state = this.config.state;
        return new ScreenState(state, this.labels, this.options, this.keys, this.colors, this.primaryColor, this.secondaryColor, this.tertiaryColor, this.layout, this.extras, this.enabled);
    }
}
