// Stand-in for a minified class of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt). It holds only the members app.checkout.DispatchTask uses
// and does no payment work. The minifier also gave this name to CameraX's capture processing node (the
// camera is a device and is not rebuilt): the two-argument form and a to k are for app.core.ComponentHolder.
package br;

/** The saved methods screen's interactor; g takes an action. */
public class h_2 {
    public Object lastAction;
    public boolean a;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public java.util.concurrent.Executor executor;
    public android.hardware.camera2.CameraCharacteristics characteristics;

    public h_2(java.util.concurrent.Executor executor, android.hardware.camera2.CameraCharacteristics characteristics) {
        this.executor = executor;
        this.characteristics = characteristics;
        this.k = new f9.c_2(java.util.Collections.emptyList());
    }

    public h_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i,
            Object j, Object k) {
    }

    public void g(Object action) {
        lastAction = action;
    }
}
