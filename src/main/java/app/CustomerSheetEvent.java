/*
 * Analytics event whose kind picks one of five customer sheet event names, while every kind
 * reports an empty parameter map.
 */
package app;

import collections.EmptyMap;

import java.util.Map;

public final class CustomerSheetEvent extends AnalyticsEvent {
    public final int kind;

    public CustomerSheetEvent(int i) {
        this.kind = i;
    }

    @Override // analytics.EventParams
    public final String eventName() {
        // Kinds 0 to 3 are matched explicitly, and any other value, such as 4, 7 or -1, falls to
        // the removal-success name.
        switch (this.kind) {
            case 0:
                return "cs_card_number_completed";
            case 1:
                return "cs_select_payment_method_screen_done_tapped";
            case 2:
                return "cs_select_payment_method_screen_edit_tapped";
            case 3:
                return "cs_select_payment_method_screen_removepm_failure";
            default:
                return "cs_select_payment_method_screen_removepm_success";
        }
    }

    @Override // app.AnalyticsEvent
    public final Map getParams() {
        // All branches return EmptyMap.INSTANCE, so kind has no effect on the parameters.
        switch (this.kind) {
            case 0:
                return EmptyMap.INSTANCE;
            case 1:
                return EmptyMap.INSTANCE;
            case 2:
                return EmptyMap.INSTANCE;
            case 3:
                return EmptyMap.INSTANCE;
            default:
                return EmptyMap.INSTANCE;
        }
    }
}
