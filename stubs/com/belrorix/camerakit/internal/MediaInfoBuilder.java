// The SDK's builder of media metadata: the fields MediaInfo copies, each unset (null) at first.
package com.belrorix.camerakit.internal;

public final class MediaInfoBuilder {
    public CharSequence name;
    public CharSequence description;
    public CharSequence label;
    public CharSequence summary;
    public CharSequence author;
    public byte[] thumbnail;
    public Integer width;
    public Integer height;
    public Integer duration;
    public Integer size;
    public Integer viewCount;
    public Integer likeCount;
    public Integer shareCount;
    public Integer commentCount;
    public Integer category;
    public CharSequence url;
    public CharSequence iconUrl;
    public CharSequence publisher;
    public CharSequence language;
    public CharSequence region;
}
