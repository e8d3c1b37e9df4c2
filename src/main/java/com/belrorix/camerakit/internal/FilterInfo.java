package com.belrorix.camerakit.internal;

import java.util.List;

public final class FilterInfo {
   public final NonEmptyString id;
   public final boolean supportsTouch;
   public final boolean supportsPresets;
   public final boolean supportsExternalImage;
   public final boolean isFullTouchBlocking;
   public final boolean hasAudioEffect;
   public final boolean hasAudioAnalysis;
   public final boolean isBitmojiRequired;
   public final boolean isRedirectToBitmojiAppRequired;
   public final Object presetImages;

   public FilterInfo(NonEmptyString id, boolean supportsTouch, boolean supportsPresets, boolean supportsExternalImage, boolean isFullTouchBlocking, boolean hasAudioEffect, boolean hasAudioAnalysis, boolean isBitmojiRequired, boolean isRedirectToBitmojiAppRequired, List presetImages) {
      this.id = id;
      this.supportsTouch = supportsTouch;
      this.supportsPresets = supportsPresets;
      this.supportsExternalImage = supportsExternalImage;
      this.isFullTouchBlocking = isFullTouchBlocking;
      this.hasAudioEffect = hasAudioEffect;
      this.hasAudioAnalysis = hasAudioAnalysis;
      this.isBitmojiRequired = isBitmojiRequired;
      this.isRedirectToBitmojiAppRequired = isRedirectToBitmojiAppRequired;
      this.presetImages = presetImages;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         FilterInfo that;
         boolean equal;
         if(other instanceof FilterInfo) {
            that = (FilterInfo)other;
            if(Checks.areEqual(this.id, that.id) && this.supportsTouch == that.supportsTouch && this.supportsPresets == that.supportsPresets && this.supportsExternalImage == that.supportsExternalImage && this.isFullTouchBlocking == that.isFullTouchBlocking && this.hasAudioEffect == that.hasAudioEffect && this.hasAudioAnalysis == that.hasAudioAnalysis && this.isBitmojiRequired == that.isBitmojiRequired && this.isRedirectToBitmojiAppRequired == that.isRedirectToBitmojiAppRequired && Checks.areEqual(this.presetImages, that.presetImages)) {
               equal = true;
            } else {
               equal = false;
            }
         } else {
            equal = false;
         }

         if(!equal) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int result = this.id.text.hashCode();
      boolean flag = this.supportsTouch;
      char touchBit;
      if(flag) {
         touchBit = '\u0001';
      } else {
         touchBit = '\u0000';
      }

      result = (result * 31 + touchBit) * 31;
      flag = this.supportsPresets;
      char presetsBit;
      if(flag) {
         presetsBit = '\u0001';
      } else {
         presetsBit = '\u0000';
      }

      result = (result + presetsBit) * 31;
      flag = this.supportsExternalImage;
      char externalImageBit;
      if(flag) {
         externalImageBit = '\u0001';
      } else {
         externalImageBit = '\u0000';
      }

      result = (result + externalImageBit) * 31;
      flag = this.isFullTouchBlocking;
      char touchBlockingBit;
      if(flag) {
         touchBlockingBit = '\u0001';
      } else {
         touchBlockingBit = '\u0000';
      }

      result = (result + touchBlockingBit) * 31;
      flag = this.hasAudioEffect;
      char audioEffectBit;
      if(flag) {
         audioEffectBit = '\u0001';
      } else {
         audioEffectBit = '\u0000';
      }

      result = (result + audioEffectBit) * 31;
      flag = this.hasAudioAnalysis;
      char audioAnalysisBit;
      if(flag) {
         audioAnalysisBit = '\u0001';
      } else {
         audioAnalysisBit = '\u0000';
      }

      result = (result + audioAnalysisBit) * 31;
      flag = this.isBitmojiRequired;
      char bitmojiBit;
      if(flag) {
         bitmojiBit = '\u0001';
      } else {
         bitmojiBit = '\u0000';
      }

      result = (result + bitmojiBit) * 31;
      flag = this.isRedirectToBitmojiAppRequired;
      char redirectBit = '\u0000';
      if(flag) {
         redirectBit = '\u0001';
      }

      result = (result + redirectBit) * 31 + this.presetImages.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      return "FilterInfo(id=" + this.id + ", supportsTouch=" + this.supportsTouch + ", supportsPresets=" + this.supportsPresets + ", supportsExternalImage=" + this.supportsExternalImage + ", isFullTouchBlocking=" + this.isFullTouchBlocking + ", hasAudioEffect=" + this.hasAudioEffect + ", hasAudioAnalysis=" + this.hasAudioAnalysis + ", isBitmojiRequired=" + this.isBitmojiRequired + ", isRedirectToBitmojiAppRequired=" + this.isRedirectToBitmojiAppRequired + ", presetImages=" + this.presetImages + ")";
   }
}
