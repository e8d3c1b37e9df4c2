// Stand-in for a minified type of the JSON serialization library (a visitor of a descriptor's element
// indexes; not on the class path), under the name the app's code names.
package rh;

public interface k {
    /** Visits the element at index of descriptor. */
    void a(j_2 descriptor, int index);
}
