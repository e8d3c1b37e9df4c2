// Stand-in for a part of Firebase's data encoders (not served on Maven Central),
// under the name the minified code imports: a value could not be encoded.
package encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
