// Stand-in for the Maps SDK's map object (play-services-maps is not served; the map is a renderer
// and is not rebuilt). The stand-in SupportMapFragment never hands one out.
package location;

public final class MapController {
    /** The remote map delegate the map's calls go through. */
    public final Object delegate;

    public MapController(Object delegate) {
        this.delegate = delegate;
    }
}
