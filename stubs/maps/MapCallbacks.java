// Stand-in for the Maps SDK's map-ready callback (play-services-maps is not served; the map is a
// renderer and is not rebuilt). A screen that shows a map implements it and hands itself to
// SupportMapFragment.getMapAsync; the stand-in map never becomes ready, so nothing is called back.
package maps;

public interface MapCallbacks {
}
