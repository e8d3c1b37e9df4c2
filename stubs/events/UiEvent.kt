// Stand-in for a class of Compose (a renderer, not on the class path) (a UI event), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package events

interface UiEvent
