// Stand-in for the bottom sheet's positions in the UI toolkit the app's sheets are drawn with (the
// renderer is not rebuilt), under the name the app's code names.
package sheet

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }
