/*
 * Stand-in: the image library's decoded-resource interface under the minified name
 * app.resource.Resource; get returns the resource's value.
 */
package app.resource;

public interface Resource {
    Object get();
}
