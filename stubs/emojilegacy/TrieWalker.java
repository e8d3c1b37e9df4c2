// Stand-in for an internal class of the older emoji library (androidx.emoji, its internals are package-private),
// under the name the minified code imports: the state machine that walks the emoji trie. state 1 is idle,
// 2 is inside a partial match; flushNode is the node of the last match found.
package emojilegacy;

import emoji.TrieNode;

public class TrieWalker {
    private final TrieNode root;
    public int state = 1;
    public TrieNode currentNode;
    public TrieNode flushNode;
    public int matchCount;
    public int lastCodePoint;

    public TrieWalker(TrieNode root, int mode) {
        this.root = root;
        this.currentNode = root;
    }

    public void reset() {
        state = 1;
        currentNode = root;
        matchCount = 0;
    }

    /** Whether the match shows as an emoji: a default emoji, or one followed by the emoji selector U+FE0F. */
    public boolean isPresentationSelected() {
        return currentNode.metadata != null && currentNode.metadata.isDefaultEmoji || lastCodePoint == 0xFE0F;
    }
}
