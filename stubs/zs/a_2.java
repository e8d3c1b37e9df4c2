// Stand-in: the injection framework's provider (javax.inject.Provider, not on this build's class path)
// under the short name that the minified code names (zs.a_2): get gives the value.
package zs;

public interface a_2 {
    Object get();
}
