// Stand-in for an internal class of androidx.emoji2 (its processor is served only with package-private internals),
// under the name the minified code imports: one emoji's entry in the metadata table. The low two bits of
// cacheState cache whether the font draws it (1 no, 2 yes), bit 4 marks an excluded emoji.
package emoji;

import flatbuf.MetadataTable;

public class EmojiMetadata {
    public int cacheState;
    public boolean isDefaultEmoji;
    private final MetadataTable item;

    public EmojiMetadata(MetadataTable item) {
        this.item = item;
    }

    public MetadataTable metadataItem() {
        return item;
    }
}
