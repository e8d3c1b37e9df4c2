// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: a node of the trie of emoji code points.
package emoji;

import android.util.SparseArray;

public class TrieNode {
    public SparseArray<TrieNode> children;
    public EmojiMetadata metadata;

    /** Adds the path of codePoints below this node, ending in metadata. */
    public void put(int[] codePoints, int index, EmojiMetadata data) {
        if (index == codePoints.length) {
            metadata = data;
            return;
        }
        if (children == null) {
            children = new SparseArray<>(1);
        }
        TrieNode child = children.get(codePoints[index]);
        if (child == null) {
            child = new TrieNode();
            children.put(codePoints[index], child);
        }
        child.put(codePoints, index + 1, data);
    }
}
