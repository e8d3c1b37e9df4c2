/*
 * Download-start value that wraps a DownloadContent. Equality and hash depend only on that
 * content, and toString prints the content's location URI and sha256.
 */
package com.belrorix.camerakit.internal;

public final class DownloadStart extends AbstractLensBase {
   public final DownloadContent content;

   public DownloadStart(DownloadContent content) {
      super();
      // Checking the content here lets hashCode and toString dereference it without checks of
      // their own.
      Intrinsics.checkNotNullParameter(content, "content");
      this.content = content;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof DownloadStart)) {
         return false;
      } else {
         DownloadStart other = (DownloadStart)obj;
         if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.content.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Download.Start(\n\turi=");
      DownloadContent content = this.content;
      // Builds a multi-line form: "Download.Start(", then tab-indented uri= and sha256= lines,
      // then a closing parenthesis.
      return StringUtils.appendAndBuild(builder.append(content.location.uri).append(", \n\tsha256="), content.sha256, "\n)");
   }
}
