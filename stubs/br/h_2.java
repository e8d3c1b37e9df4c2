// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work.
package br;

/** The saved methods screen's interactor; g takes an action. */
public class h_2 {
    public Object lastAction;

    public h_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i,
            Object j, Object k) {
    }

    public void g(Object action) {
        lastAction = action;
    }
}
