// Stand-in for the analytics SDK's key of an events batch (which app and user the events belong
// to), under the name the app's code names (the analytics service is not rebuilt). The code uses it
// only as a map key, so instances are equal only to themselves.
package events

class SeatRowViewModel
