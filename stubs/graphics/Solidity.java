// Stand-in for the solid-colour test on Compose's brushes (Compose is a renderer and is not rebuilt):
// a value that tells whether it is one solid colour.
package graphics;

public interface Solidity {
    boolean isSolid();
}
