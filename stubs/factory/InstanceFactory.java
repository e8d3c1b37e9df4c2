/*
 * Stand-in: the dependency-injection runtime's factory interface under the name the code uses: each
 * call of get gives the value that it stands for.
 */
package factory;

public interface InstanceFactory<T> {
    T get();
}
