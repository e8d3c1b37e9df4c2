package app.register;

import app.dispatch2.DispatchLambda;
import app.ui4.LoopLevelAdapter;

import kotlin.jvm.functions.Function0;

/* Summary:
   - Function0<Object> whose result depends on kind:
    - kind 0 returns the owner's activity (the view model's owner)
    - other kinds create a LoopLevelAdapter around a DispatchLambda bound to the owner
*/

public final class ProviderFactory implements Function0<Object> {
    /**
     * Kind 0 returns the owner's activity. Other kinds build a fresh adapter on every
     * invoke, so callers should keep the result rather than call again.
     */
    public final int kind;
    public final LoopRegisterOptionsFragment owner;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        LoopRegisterOptionsFragment loopRegisterOptionsFragment = this.owner;
        switch (kind) {
            case 0:
                return loopRegisterOptionsFragment.requireActivity();
            default:
                return new LoopLevelAdapter(new DispatchLambda(loopRegisterOptionsFragment, 23));
        }
    }

    public ProviderFactory(LoopRegisterOptionsFragment loopRegisterOptionsFragment, int type) {
        this.kind = type;
        this.owner = loopRegisterOptionsFragment;
    }
}
