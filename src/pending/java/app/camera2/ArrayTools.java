package app.camera2;

/**
 * The int-enum helpers of enums.FieldNumbers under the name the camera switch maps import.
 */
public class ArrayTools extends enums.FieldNumbers {
}
