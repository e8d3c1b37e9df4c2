/*
 * Opens the system document-creation picker using the file name and MIME type from the launching
 * intent. When the user confirms a location, it broadcasts the chosen URI to this app's own
 * package and then finishes. If the activity is recreated across a configuration change, it keeps
 * waiting for the picker that is already open. If it is recreated from saved state without a
 * retained instance, it finishes at once. onRetainNonConfigurationInstance returns a non-null
 * marker only so that getLastNonConfigurationInstance can tell these two kinds of recreation
 * apart.
 */
package com.belrorix.camerakit.diagnostics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belrorix.camerakit.internal.ErrorReporterHolder;
import com.belrorix.camerakit.internal.MediaUtils;

public final class DiagnosticsExportActivity extends Activity {

  public static final int STABILITY;

  /**
   * Used to start the picker and matched again in onActivityResult, so results for any other
   * request are ignored.
   */
  private static final int REQUEST_CODE = 1;

  static {
    STABILITY = 0;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MediaUtils[] tags = ErrorReporterHolder.TAGS;
    MediaUtils.logWarn("DiagnosticsRecordExportActivity");

    // Saved state with no retained marker means the activity was rebuilt from saved state rather
    // than carried across a configuration change, so it quits instead of opening a second picker.
    if (savedInstanceState != null && getLastNonConfigurationInstance() == null) {
      MediaUtils.logWarn("DiagnosticsRecordExportActivity");

      finish();
      return;
    }
    // A configuration-change recreation keeps waiting for the picker that is already open.
    if (savedInstanceState != null) {
      return;
    }
    String fileName = getIntent().getStringExtra("file_name");
    String mimeType = getIntent().getStringExtra("mime_type");
    Intent createDocumentIntent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
    createDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
    createDocumentIntent.setType(mimeType);
    createDocumentIntent.putExtra(Intent.EXTRA_TITLE, fileName);
    startActivityForResult(createDocumentIntent, REQUEST_CODE);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful result for this request sends the broadcast; a cancelled picker or any
    // other result just finishes.
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
      Intent uriReceivedBroadcastIntent =
          new Intent("com.belrorix.camerakit.diagnostics.export.uri.RECEIVE");
      // Restricting the broadcast to this package keeps the URI inside the app.
      uriReceivedBroadcastIntent.setPackage(getPackageName());
      // Even on RESULT_OK the data intent may be null, in which case the broadcast carries a null
      // URI and a null type.
      uriReceivedBroadcastIntent.setDataAndType(
          data != null ? data.getData() : null,
          data != null ? data.getType() : null);
      sendBroadcast(uriReceivedBroadcastIntent);
    }

    // Runs for every result, so the activity never stays open after the picker returns.
    finish();
  }

  @Override
  public final Object onRetainNonConfigurationInstance() {
    MediaUtils[] tags = ErrorReporterHolder.TAGS;
    MediaUtils.logWarn("DiagnosticsRecordExportActivity");

    // Any non-null object works here, because only its presence is checked in onCreate.
    return new Object();
  }

  @Override
  public final void onDestroy() {
    MediaUtils[] tags = ErrorReporterHolder.TAGS;
    MediaUtils.logWarn("DiagnosticsRecordExportActivity");

    super.onDestroy();
  }
}
