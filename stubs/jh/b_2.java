// Stand-in for the component framework's container (Firebase components, not served), under the
// minified name the app's code names: it hands out an instance (a by type, g by key), a provider
// (d by type, f by key), a set of instances (e) and a deferred value (i).
package jh;

import java.util.Set;

public interface b_2 {
    Object a(Class<?> type);

    ji.b_2 d(Class<?> type);

    Set<?> e(q_2 qualified);

    ji.b_2 f(q_2 qualified);

    Object g(q_2 qualified);

    o_2 i(q_2 qualified);
}
