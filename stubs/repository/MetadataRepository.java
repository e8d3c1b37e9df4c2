// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: the loaded emoji metadata, as a trie from rootNode.
package repository;

public class MetadataRepository {
    public final emoji.TrieNode rootNode = new emoji.TrieNode();
}
