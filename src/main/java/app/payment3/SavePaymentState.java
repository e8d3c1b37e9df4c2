/*
 * Holds the state of a single boolean checkbox field in one of two kinds. Kind 0 is reported as
 * billing_same_as_shipping, and kind 1 is reported as save_payment_details with the given string
 * passed to its label resource. The checkbox value lives in a MutableStateFlow seeded from the
 * boolean argument. setText parses text into it, and getOptions returns a value the constructor
 * derives from that flow. The same fields hold different objects in each kind, so the accessors
 * switch on kind.
 */
package app.payment3;

import app.dispatch4.StringUtils;
import app.viewmodels.LayoutUtilsKt;
import callbacks.ParcelCallback;
import collections.EmptyList;
import com.cytatro.R;
import app.coroutines2.BlockingValue;
import dispatch.FlowCallback;
import flows.FlowOwner;
import flows.FlowSource;
import flows.StateFlows;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SavePaymentState implements EditableHost {

    /**
     * Set to 0 by the one-argument constructor and to 1 by the two-argument one.
     */
    public final int kind;

    public final MutableStateFlow stateFlow;

    /**
     * In kind 0 this is a FlowOwner around stateFlow, and in kind 1 it is the boolean flow itself.
     */
    public final Object flowState;

    public final Object sharedState;

    /**
     * Kind 0 stores here the object built from the label resource, while kind 1 stores one built
     * from null.
     */
    public final FlowOwner billingSameAsShipping;

    public final BlockingValue observable;

    /** The field's name in reported form events, after the label it shows. */
    public final String identifier;

    public SavePaymentState(boolean z) {
        this.kind = 0;
        this.identifier = "billing_same_as_shipping";
        this.billingSameAsShipping = com.bumptech.glide.f_2.E(nb.g_2.n0(R.string.stripe_billing_same_as_shipping, new Object[0], EmptyList.INSTANCE));
        this.stateFlow = StateFlows.create(z);
        this.flowState = new FlowOwner(this.stateFlow);
        BlockingValue source0 = com.bumptech.glide.f_2.z((FlowSource) this.flowState, new AltCinemaViewModel(16));
        this.sharedState = com.bumptech.glide.f_2.E(null);
        com.bumptech.glide.f_2.E(Boolean.TRUE);
        this.observable = com.bumptech.glide.f_2.z(source0, new AltCinemaViewModel(17));
    }

    public SavePaymentState(String str, boolean z) {
        this.kind = 1;
        this.identifier = "save_payment_details";
        this.stateFlow = StateFlows.create(nb.g_2.n0(R.string.stripe_save_payment_details_to_merchant_name, new Object[]{str}, EmptyList.INSTANCE));
        this.flowState = StateFlows.create(z);
        // In kind 1 both fields refer to the same boolean flow.
        this.sharedState = this.flowState;
        BlockingValue source0 = com.bumptech.glide.f_2.z((FlowSource) this.sharedState, new ParcelCallback(19));
        this.billingSameAsShipping = com.bumptech.glide.f_2.E(null);
        this.observable = com.bumptech.glide.f_2.q(com.bumptech.glide.f_2.E(Boolean.TRUE), source0, new FlowCallback(23));
    }

    @Override
    public FlowSource getEditor2() {
        throw null;
    }

    @Override
    public final void setEnabled(boolean z) {
        int kind = this.kind;
    }

    /**
     * In either kind this returns the object built from f_2.E(null); only the field that holds it
     * differs.
     */
    @Override
    public final FlowSource getFlow() {
        switch (this.kind) {
            case 0:
                return (FlowOwner) this.sharedState;
            default:
                return this.billingSameAsShipping;
        }
    }

    @Override
    public final FlowSource getEditor() {
        return getFlow();
    }

    @Override
    public final void selectType(String type) {
        // A checkbox has no types to select.
    }

    @Override
    public final BlockingValue getOptions() {
        // Both kinds return the observable field, so the switch does not change the result.
        switch (this.kind) {
            case 0:
                return this.observable;
            default:
                return this.observable;
        }
    }

    @Override
    public final void setText(String str) {
        // Unparseable text counts as true
        switch (this.kind) {
            // Kind 0 keeps the boolean in stateFlow, and kind 1 keeps it in flowState.
            case 0: {
                Boolean parsed = StringUtils.parseBoolean(str);
                LayoutUtilsKt.setBooleanField(parsed != null ? parsed.booleanValue() : true, this.stateFlow, null);
                return;
            }
            default: {
                Boolean parsed = StringUtils.parseBoolean(str);
                LayoutUtilsKt.setBooleanField(parsed != null ? parsed.booleanValue() : true, (MutableStateFlow) this.flowState, null);
                return;
            }
        }
    }

    private final void notifyChanged(boolean z) {
    }

    private final void refreshState(boolean z) {
    }
}
