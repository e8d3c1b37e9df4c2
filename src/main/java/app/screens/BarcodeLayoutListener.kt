/*
 * Draws the card's number as a CODE_128 barcode in the card item's barcode image, but only once
 * that view has been laid out and has a real size. onLayoutChange unregisters itself and checks
 * that the fragment still holds a binding. It then passes the image's width and height to
 * toBarcodeBitmap, which validates the number, encodes it and paints one pixel per matrix cell.
 */
package app.screens

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat as BarcodeType
import com.google.zxing.MultiFormatWriter as BarcodeWriter
import app.cinema.model.WalletCardViewModel
import app.databinding.WalletCardItemBinding
import app.utils.LiveDataUtils
import java.util.regex.Pattern

/**
 * Listener to handle layout changes in the barcode image.
 * Once the layout is laid out, this generates the barcode bitmap.
 */
internal class BarcodeLayoutListener(
  private val fragment: WalletCardDetailFragment,
  private val card: WalletCardViewModel,
  private val binding: WalletCardItemBinding
) : View.OnLayoutChangeListener {

  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removing itself first makes the listener one-shot, so later layout passes do not rebuild the
    // bitmap.
    v.removeOnLayoutChangeListener(this)
    if (fragment.binding != null) {
      // The barcode encodes the card's number.
      val valueCard = card.number
      val barcodeImage = binding.imageBarcode as AppCompatImageView
      val bitmap = toBarcodeBitmap(
        source = valueCard,
        width = barcodeImage.width,
        height = barcodeImage.height
      )
      if (bitmap != null) {
        barcodeImage.setImageBitmap(bitmap)
      }
    }
  }

  // Only even-length digit strings of up to 80 characters are encoded
  private fun toBarcodeBitmap(source: String, width: Int, height: Int): Bitmap? = try {
    // The regex needs at least one digit, so an empty number fails: "1234" passes, while "123"
    // (odd length) and "12a4" fail.
    if (source.length > 80 || !Pattern.compile("[0-9]+").matcher(source).matches() || source.length % 2 != 0) {
      throw IllegalArgumentException("Invalid input for barcode generation: $source")
    }
    val barcodeMatrix = BarcodeWriter().encode(source, BarcodeType.CODE_128, width, height, null)
    // Pixels are row-major: with width 10, index 23 reads column 23 % 10 = 3 and row 23 / 10 = 2.
    val rawPixels = IntArray(width * height) { i ->
      if (barcodeMatrix[i % width, i / width]) Color.BLACK else Color.WHITE
    }
    Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).apply {
      setPixels(rawPixels, 0, width, 0, 0, width, height)
    }
  } catch (e: Exception) {
    // A failure in validation, encoding or bitmap creation is logged and yields null, so the image
    // keeps what it showed before.
    LiveDataUtils.logError("toBarcodeBitmap", e)
    null
  }
}
