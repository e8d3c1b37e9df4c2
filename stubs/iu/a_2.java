/*
 * Stand-in: kotlinx.coroutines' AbortFlowException under the short name the minified code names
 * (iu.a_2); it cancels the upstream flow and names the collector [a] that aborted it.
 */
package iu;

import java.util.concurrent.CancellationException;

public class a_2 extends CancellationException {
    public final Object a;

    public a_2(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.a = owner;
    }
}
