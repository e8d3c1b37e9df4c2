/*
 * Supplies a buy button's billing client, visibility, sizing and enabled state, its style sources
 * chosen by press, focus and hover, and a content render hook.
 */
package app.buttons;

import app.flow.FlowOwner;
import app.flow.StateSource;
import ui.ModifierChain;

public interface BuyButtonState {
    BillingClient getBillingClient();

    float getAlpha();

    boolean isVisible();

    FlowOwner getFlowOwner();

    float getMinHeight();

    float getPadding();

    StateSource defaultStyle();

    boolean isEnabled();

    StateSource pressedStyle(boolean isPressed);

    StateSource interactionStyle(boolean isFocused, boolean isHovered);

    void content(ModifierChain modifier, x1.o_2 composer);
}
