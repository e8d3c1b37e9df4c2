// Stand-in for a part of Tink, the cryptography library an embedded SDK carries (its minified internals are not served),
// under the name the minified code imports: doubling a 16-byte block in GF(2^128), as CMAC's subkeys need.
package blocks;

public final class BlockMath {
    private BlockMath() {
    }

    public static byte[] doubleBlock(byte[] block) {
        if (block.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) (block[i] << 1);
            if (i < 15) {
                result[i] |= (byte) ((block[i + 1] >> 7) & 1);
            }
        }
        result[15] ^= (byte) (0x87 & (block[0] >> 7));
        return result;
    }
}
