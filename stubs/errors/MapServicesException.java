// Stand-in for the exception the Maps SDK's initializer throws when the device's map services are
// missing (play-services-maps is not served; the map is a renderer and is not rebuilt).
package errors;

public class MapServicesException extends Exception {
    public MapServicesException() {
        super();
    }
}
