package sa;

/** An item the home screen shows as a picture: its image and the id a tap opens. */
public interface ImageItem {
    String getImageUrl();

    String getImageId();
}
