/*
 * Value pairing an asset id with an encryption algorithm; two instances are equal when both parts
 * are equal, and the hash combines both.
 */
package com.belrorix.camerakit.internal;

public final class DefaultAssetSource extends AbstractEgBase {

    public final NonEmptyString assetId;
    public final EncryptionAlgorithm encryptionAlgorithm;

    public DefaultAssetSource(NonEmptyString assetId, EncryptionAlgorithm encryptionAlgorithm) {
        this.assetId = assetId;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check also makes a null argument unequal.
        if (!(obj instanceof DefaultAssetSource)) {
            return false;
        }
        DefaultAssetSource defaultAssetSource = (DefaultAssetSource) obj;
        if (this.assetId.equals(defaultAssetSource.assetId) && this.encryptionAlgorithm.equals(defaultAssetSource.encryptionAlgorithm)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash of the id's string value is multiplied by 31, the algorithm's hash is added,
        // and the sum is multiplied by 31: a value hash of 2 and an algorithm hash of 5 give (5 +
        // 62) * 31 = 2077.
        return (this.encryptionAlgorithm.hashCode() + (this.assetId.value.hashCode() * 31)) * 31;
    }

    @Override
    public final String toString() {
        // isEdgeCached=false is fixed text and is not read from any field.
        return "Default(assetId=" + this.assetId + ", encryptionAlgorithm=" + this.encryptionAlgorithm + ", isEdgeCached=false)";
    }
}
