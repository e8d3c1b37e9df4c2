// Stand-in for a deferred dependency (Firebase components, not served), under the minified name the
// app's code names: a value that a container hands out before it is available. Nothing calls its
// members here.
package jh;

public interface o_2<T> {
}
