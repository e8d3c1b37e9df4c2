/*
 * Stand-in for CameraX's SurfaceCombination validation failure (camera-core is not served on Maven
 * Central).
 */
package validation;

public class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
