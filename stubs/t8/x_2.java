// Stand-in for a minified type of the image-loading library (a pooled resource; Glide is served, but not
// under this name), under the name the app's code names.
package t8;

public interface x_2 {
    /** Returns the resource to its pool. */
    void c();
}
