/*
 * Stand-in: the marker of a suspend function object under the short name the minified code names
 * (jt.i_2); it adds nothing to the served Kotlin types.
 */
package jt;

public interface i_2 {
}
