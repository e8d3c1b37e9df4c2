/*
 * Enum-like type with a single named constant, STORY_REPLY, created through EnumLikeType's name
 * constructor.
 */
package com.belrorix.camerakit.internal;

public final class StoryReplyType
  extends EnumLikeType {

  public static final StoryReplyType STORY_REPLY
    = new StoryReplyType("STORY_REPLY");

  public StoryReplyType(String name) {
    super(name);
  }
}
