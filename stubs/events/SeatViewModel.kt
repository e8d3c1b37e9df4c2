// Stand-in for one event of the analytics SDK, under the name the app's code names (the analytics
// service is not rebuilt). The code only hands it on, so it has no members.
package events

class SeatViewModel
