// Stand-in for a component's declared dependency (Firebase components, not served), under the
// minified name the app's code names: a is the key it asks for, b its kind (0 optional, 1 required,
// 2 a set) and c how it is injected (0 directly, 1 as a provider, 2 deferred).
package jh;

public final class i_2 {
    public final q_2 a;
    public final int b;
    public final int c;

    public i_2(q_2 qualified, int kind, int injection) {
        a = qualified;
        b = kind;
        c = injection;
    }
}
