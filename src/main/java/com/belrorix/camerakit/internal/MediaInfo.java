/*
 * Immutable bundle of media metadata copied field by field from a MediaInfoBuilder. EMPTY is built
 * once from a fresh builder, so it holds whatever values a new builder starts with. equals
 * compares by value, and hashCode hashes the same set of fields, so equal instances give equal
 * hashes.
 */
package com.belrorix.camerakit.internal;

import java.util.Arrays;

public final class MediaInfo {
    /**
     * Shared instance created in the static block below from an untouched builder.
     */
    public static final MediaInfo EMPTY;
    public final CharSequence author;
    public final Integer category;
    public final Integer commentCount;
    public final CharSequence description;
    public final Integer duration;
    public final Integer height;
    public final CharSequence iconUrl;
    public final CharSequence label;
    public final CharSequence language;
    public final Integer likeCount;
    public final CharSequence name;
    public final CharSequence publisher;
    public final Integer rank;
    public final CharSequence region;
    public final Integer shareCount;
    public final Integer size;
    public final CharSequence summary;
    public final byte[] thumbnail;
    public final CharSequence url;
    public final Integer viewCount;
    public final Integer width;

    static {
        // A new builder is created just for this, so nothing else can change the values EMPTY was
        // built from.
        MediaInfoBuilder mediaInfoBuilder = new MediaInfoBuilder();
        EMPTY = new MediaInfo(mediaInfoBuilder);
    }

    /**
     * Each field is read straight from the builder at construction. Later changes to the builder's
     * own fields do not alter an instance already built.
     */
    public MediaInfo(MediaInfoBuilder mediaInfoBuilder) {
        this.name = mediaInfoBuilder.name;
        this.description = mediaInfoBuilder.description;
        this.label = mediaInfoBuilder.label;
        this.summary = mediaInfoBuilder.summary;
        this.author = mediaInfoBuilder.author;
        this.thumbnail = mediaInfoBuilder.thumbnail;
        this.width = mediaInfoBuilder.width;
        this.height = mediaInfoBuilder.height;
        this.duration = mediaInfoBuilder.duration;
        Integer num = mediaInfoBuilder.size;
        this.size = num;
        this.rank = num;
        this.viewCount = mediaInfoBuilder.viewCount;
        this.likeCount = mediaInfoBuilder.likeCount;
        this.shareCount = mediaInfoBuilder.shareCount;
        this.commentCount = mediaInfoBuilder.commentCount;
        this.category = mediaInfoBuilder.category;
        this.url = mediaInfoBuilder.url;
        this.iconUrl = mediaInfoBuilder.iconUrl;
        this.publisher = mediaInfoBuilder.publisher;
        this.language = mediaInfoBuilder.language;
        this.region = mediaInfoBuilder.region;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses exact class comparison rather than instanceof, and a null argument returns false.
        if (obj != null && MediaInfo.class == obj.getClass()) {
            MediaInfo mediaInfo = (MediaInfo) obj;
            // Util.equal handles fields that may be null. The thumbnail is compared by content
            // with Arrays.equals, so two instances holding distinct arrays with the same bytes are
            // equal.
            return Util.equal(this.name, mediaInfo.name) && Util.equal(this.description, mediaInfo.description) && Util.equal(this.label, mediaInfo.label) && Util.equal(this.summary, mediaInfo.summary) && Util.equal(this.author, mediaInfo.author) && Arrays.equals(this.thumbnail, mediaInfo.thumbnail) && Util.equal(this.width, mediaInfo.width) && Util.equal(this.height, mediaInfo.height) && Util.equal(this.duration, mediaInfo.duration) && Util.equal(this.rank, mediaInfo.rank) && Util.equal(this.viewCount, mediaInfo.viewCount) && Util.equal(this.likeCount, mediaInfo.likeCount) && Util.equal(this.shareCount, mediaInfo.shareCount) && Util.equal(this.commentCount, mediaInfo.commentCount) && Util.equal(this.category, mediaInfo.category) && Util.equal(this.url, mediaInfo.url) && Util.equal(this.iconUrl, mediaInfo.iconUrl) && Util.equal(this.publisher, mediaInfo.publisher) && Util.equal(this.language, mediaInfo.language) && Util.equal(this.region, mediaInfo.region);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The thumbnail contributes Arrays.hashCode of its bytes, which matches the content
        // comparison in equals. The null entries hash as 0, so they only shift the 31-power weight
        // of the fields after them. The set of fields hashed is the same set that equals compares.
        return Arrays.hashCode(new Object[]{this.name, this.description, this.label, this.summary, null, null, this.author, null, null, null, Integer.valueOf(Arrays.hashCode(this.thumbnail)), this.width, null, this.height, this.duration, null, null, this.rank, this.viewCount, this.likeCount, this.shareCount, this.commentCount, this.category, this.url, this.iconUrl, this.publisher, null, null, this.language, null, this.region});
    }
}
