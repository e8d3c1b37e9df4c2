package app.sorting

import common.Named

/**
 * Orders the places a picker lists (states or zones) by name, so the zone spinner lists them
 * alphabetically; unnamed places come first. AreaSelectionCallback passes kind 16.
 */
class RankComparator(val kind: Int) : Comparator<Named> {
    override fun compare(first: Named, second: Named): Int = compareValues(first.name, second.name)
}
