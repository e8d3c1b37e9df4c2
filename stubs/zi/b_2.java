// Stand-in: the dependency injection library's factory under the short name that the minified code
// names (zi.b_2): a provider that makes its value from other providers.
package zi;

public interface b_2 extends c_2 {
}
