// Stand-in: the dependency injection library's provider under the short name that the minified code
// names (zi.c_2): get gives the value.
package zi;

public interface c_2 extends zs.a_2 {
}
