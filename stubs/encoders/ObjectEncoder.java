// Stand-in for a part of Firebase's data encoders (not served on Maven Central),
// under the name the minified code imports: the encoder of one class of objects.
package encoders;

public interface ObjectEncoder extends Encoder {
}
