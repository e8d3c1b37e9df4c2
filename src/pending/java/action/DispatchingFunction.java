/*
 * Wraps one of several ActionOwner operations as a no-argument function. The index fixed at
 * construction picks the branch on every invoke. Indexes 0 and 1 run the primary and secondary
 * actions, and 2 tests the selected item. Any other index reports an error and returns Unit.
 */
package action;

import elements.ElementType;
import elements.TargetItem;

import app.forms.ItemHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import reporting.ErrorReporter;

public final class DispatchingFunction implements Function0 {

    public final int index;
    public final ActionOwner owner;

    public DispatchingFunction(ActionOwner interactor, int tag) {
        this.index = tag;
        this.owner = interactor;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ActionOwner owner = this.owner;
        // The index chosen at construction selects which action this function runs
        switch(index) {
            case 0:
                return owner.primaryAction();
            case 1:
                return owner.secondaryAction();
            case 2:
                ItemHolder holder = (ItemHolder)owner.selectedItem.getValue();
                // With no holder the operand is null, and null instanceof gives false, so having
                // no selection answers false.
                return (holder != null ? holder.item : null) instanceof TargetItem;
            default:
                ErrorReporter reporter = owner.errorReporter;
                wu.a_2 entries = ElementType.ENTRIES;
                reporter.report("us_bank_account");
                return Unit.INSTANCE;
        }
    }
}
