package lens.model;

/**
 * An entry of the lens media picker's list: a media item (MediaItem) or the loading placeholder
 * (LoadingItem).
 */
public abstract class PickerItem {
}
