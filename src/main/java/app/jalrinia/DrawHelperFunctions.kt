/*
 * Loose top-level helpers for a screen's empty state, serializer-driven JSON encoding, Conscrypt
 * checks, canvas drawing, hashing and map filling. Most of the drawing helpers take points, sizes
 * and radii as Longs that pack two Float bit patterns, the high 32 bits holding the first value (x
 * or width) and the low 32 bits the second (y or height). A mask Int then picks which arguments
 * give way to defaults before the call is handed to DrawCanvas. PathState and the draw state keep
 * the RectF, radii array and paint they allocate, so later calls reuse them.
 */
package app.jalrinia

import app.annotations.Adapter
import app.billing.BillingUtils
import app.dispatch.HashKey
import app.dispatch.LoaderException
import app.drawing.Brush
import app.drawing.Brushes
import app.drawing.ColorFilter
import app.drawing.DrawCanvas
import app.drawing.DrawContext
import app.drawing.ImageSource
import app.drawing.PaintFactory
import app.drawing.PathState
import app.drawing.RoundRectData
import app.drawing.ShaderConfig
import app.drawing.Stroker
import app.drawing.Texture
import app.json.JsonWriter
import app.screens.BillboardFragment
import app.screens.SeatStatusType
import app.ssl.ConscryptCheck
import app.util.NumberBoxing
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import java.util.HashMap

// Moved from DrawHelpers.kt as they stood, so that the helpers the data layer and the screens call
// there build without these drawing, JSON, SSL, billing and screen types.

fun applyRepoMode(fragment: BillboardFragment) {
    // A search that matches nothing keeps the search bar, so that its query can be changed.
    val searching = !fragment.popupCoordinator?.viewModel?.errorMessage?.value.isNullOrEmpty()
    // Any null along the coordinator, view model or message chain counts as not searching, so the
    // simple empty state is shown.
    fragment.showEmptyState(if (searching) SeatStatusType.OTHER_EMPTY else SeatStatusType.SIMPLE_EMPTY)
}

fun encodeWithSerializer(
    writer: JsonWriter,
    serializer: Adapter,
    value: Any?
) {
    // A null-safe adapter gets every value, null included; otherwise a null value is written as a
    // JSON null without reaching the adapter.
    if (serializer.getSource().isNullSafe()) {
        writer.encodeValue(serializer, value)
    } else if (value == null) {
        writer.writeNull()
    } else {
        writer.encodeValue(serializer, value)
    }
}

fun isNotConscrypt(i: Int): Boolean {
    // The argument is not read; the result depends only on whether Conscrypt is present.
    return !ConscryptCheck.isAvailable()
}

/**
 * True when Conscrypt is absent. When it is present, true only if the reflective
 * isBoringSslFIPSBuild call returns true; a failed lookup or call is logged and gives false.
 */
fun isFipsBoringSslBuild(i: Int): Boolean {
    if (ConscryptCheck.isAvailable()) {
        var fipsBuild = false
        try {
            val conscryptClass = Class.forName("org.conscrypt.Conscrypt")
            val isBoringSslFIPSBuild = conscryptClass
                .getMethod("isBoringSslFIPSBuild")
                .invoke(null) as Boolean
            fipsBuild = isBoringSslFIPSBuild
        } catch (e: Exception) {
            ConscryptCheck.logger
                .info("Conscrypt is not available or does not support checking for FIPS build.")
        }
        if (!fipsBuild) {
            return false
        }
    }
    return true
}

/**
 * The bounds and the eight-entry radii array are created on the first call and overwritten on each
 * later one; the rounded rectangle is appended to the state's path, not put in place of it.
 */
fun addRoundRectPath(pathState: PathState, rect: RoundRectData) {
    if (pathState.bounds == null) {
        pathState.bounds = RectF()
    }
    val bounds = pathState.bounds!!
    bounds.set(rect.left, rect.top, rect.right, rect.bottom)
    if (pathState.radii == null) {
        pathState.radii = FloatArray(8)
    }
    val radii = pathState.radii!!
    val topLeft = rect.topLeft
    // Each corner fills two slots, x radius then y radius, in the order top-left, top-right,
    // bottom-right, bottom-left.
    radii[0] = Float.fromBits((topLeft shr 32).toInt())
    radii[1] = Float.fromBits((topLeft and 0xFFFFFFFFL).toInt())
    val topRight = rect.topRight
    radii[2] = Float.fromBits((topRight shr 32).toInt())
    radii[3] = Float.fromBits((topRight and 0xFFFFFFFFL).toInt())
    val bottomRight = rect.bottomRight
    radii[4] = Float.fromBits((bottomRight shr 32).toInt())
    radii[5] = Float.fromBits((bottomRight and 0xFFFFFFFFL).toInt())
    val bottomLeft = rect.bottomLeft
    radii[6] = Float.fromBits((bottomLeft shr 32).toInt())
    radii[7] = Float.fromBits((bottomLeft and 0xFFFFFFFFL).toInt())
    val path = pathState.path
    val roundBounds = pathState.bounds!!
    val roundRadii = pathState.radii!!
    path.addRoundRect(roundBounds, roundRadii, Path.Direction.CCW)
}

// Set bits in mask replace the matching argument with its default.
fun drawCircleWithDefaults(
    canvas: DrawCanvas,
    color: Long,
    radius: Float,
    center: Long,
    style: Brush,
    mask: Int
) {
    // With bit 4 set, the canvas's local size is passed where the center goes.
    val circleCenter = if ((mask and 4) != 0) canvas.getLocalSize() else center
    val brush = if ((mask and 0x10) != 0) Brushes.DEFAULT else style
    canvas.drawCircle(color, radius, circleCenter, brush)
}

fun drawImageWithDefaults(
    canvas: DrawCanvas,
    image: ImageSource,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    colorFilter: ColorFilter,
    quality: Int,
    mask: Int
) {
    // For example, mask 0x30 draws at the source size with alpha 1, and the given quality is kept;
    // the source offset is always 0L.
    val size = if ((mask and 0x10) != 0) srcSize else dstSize
    val drawAlpha = if ((mask and 0x20) != 0) 1.0f else alpha
    val filterQuality = if ((mask and 0x200) != 0) 1 else quality
    canvas.drawImage(image, 0L, srcSize, size, drawAlpha, colorFilter, filterQuality)
}

fun drawStrokedLine(
    context: DrawContext,
    stroker: Stroker,
    start: Long,
    end: Long,
    strokeWidth: Float,
    alpha: Float,
    mask: Int
) {
    var lineAlpha = alpha
    if ((mask and 0x40) != 0) {
        lineAlpha = 1.0f
    }
    val state = context.state
    val canvas = state.holder.canvas
    var paint = state.paint
    // The paint is made once and kept in the state, so later lines reuse it.
    if (paint == null) {
        paint = PaintFactory.create()
        paint.l(1)
        state.paint = paint
    }
    val nativePaint = paint.b as Paint
    stroker.applyStroke(lineAlpha, state.pen.getScale(), paint)
    if (paint.d != null) {
        paint.i(null)
    }
    if (paint.a != 3) {
        paint.g(3)
    }
    // Each setting is written only when it differs from the paint's current one.
    if (nativePaint.strokeWidth != strokeWidth) {
        nativePaint.strokeWidth = strokeWidth
    }
    if (nativePaint.strokeMiter != 4.0f) {
        nativePaint.strokeMiter = 4.0f
    }
    if (paint.d() != 0) {
        paint.j(0)
    }
    if (paint.e() != 0) {
        paint.k(0)
    }
    if (!nativePaint.isFilterBitmap) {
        nativePaint.isFilterBitmap = true
    }
    canvas.drawPoint(start, end, paint)
}

fun drawTexturedPath(
    canvas: DrawCanvas,
    pathState: PathState,
    texture: Texture,
    alpha: Float,
    style: ShaderConfig,
    mask: Int
) {
    // Bits 4, 8 and 0x20 stand for alpha 1, the default brush and 3 in place of 0 in the last
    // argument.
    canvas.drawTexturedPath(
        pathState,
        texture,
        if ((mask and 4) != 0) 1.0f else alpha,
        if ((mask and 8) != 0) Brushes.DEFAULT else style,
        if ((mask and 0x20) != 0) 3 else 0
    )
}

fun drawLineWithDefaults(
    canvas: DrawCanvas,
    color: Long,
    endOffset: Long,
    alpha: Float,
    filter: ColorFilter?,
    mask: Int
) {
    // With bit 4 set, the end point comes from the canvas bounds through subtractOffsets; the line
    // always starts at 0L.
    val end = if ((mask and 4) != 0) {
        subtractOffsets(canvas.getBounds(), 0L)
    } else {
        endOffset
    }
    val colorFilter = if ((mask and 0x20) != 0) null else filter
    val blendMode = if ((mask and 0x40) != 0) 3 else 0
    canvas.drawLine(
        color,
        0L,
        end,
        if ((mask and 8) != 0) 1.0f else alpha,
        Brushes.DEFAULT,
        colorFilter,
        blendMode
    )
}

fun drawRoundRect(
    context: DrawContext,
    texture: Texture,
    origin: Long,
    extent: Long,
    cornerRadius: Long,
    style: Brush,
    mask: Int
) {
    var offset = origin
    var size = extent
    // A zeroed origin (bit 2) is applied first, so bit 4 sizes the rectangle from the bounds less
    // that new origin.
    if ((mask and 2) != 0) offset = 0L
    if ((mask and 4) != 0) size = subtractOffsets(context.getBounds(), offset)
    val brush = if ((mask and 0x20) != 0) Brushes.DEFAULT else style
    val state = context.state
    val canvas = state.holder.canvas
    val x = Float.fromBits((offset shr 32).toInt())
    val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
    // Right and bottom are origin plus size: origin (10, 20) with size (100, 50) gives the
    // rectangle 10, 20, 110, 70.
    val right = Float.fromBits((offset shr 32).toInt()) +
        Float.fromBits((size shr 32).toInt())
    val bottom = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) +
        Float.fromBits((size and 0xFFFFFFFFL).toInt())
    canvas.drawRoundRect(
        x,
        y,
        right,
        bottom,
        Float.fromBits((cornerRadius shr 32).toInt()),
        Float.fromBits((cornerRadius and 0xFFFFFFFFL).toInt()),
        state.createShader(texture, brush, 1.0f, null, 3, 1)
    )
}

fun drawArcWithDefaults(
    canvas: DrawCanvas,
    color: Long,
    offset: Long,
    size: Long,
    radius: Long,
    style: Brush,
    mask: Int
) {
    // Only the origin has a default here; the style is passed as given.
    val topLeft = if ((mask and 2) != 0) 0L else offset
    canvas.drawArc(color, topLeft, size, radius, style)
}

fun combineObjectHash(seed: Int, multiplier: Int, key: HashKey): Int {
    // For example, a key hash of 5, seed 1 and multiplier 31 give 186; large values wrap around in
    // Int arithmetic.
    return (key.hashCode() + seed) * multiplier
}

fun wrapValue(value: Any?): LoaderException {
    // The value is checked first, and the same new LoaderException comes back whatever the value
    // is.
    BillingUtils.checkValue(value)
    return LoaderException(12)
}

/**
 * The second value goes in last, so when both keys are equal the map keeps only the second.
 */
fun putIntParams(first: Int, map: HashMap<String, Any?>, firstKey: String, second: Int, secondKey: String) {
    map[firstKey] = NumberBoxing.box(first)
    map[secondKey] = NumberBoxing.box(second)
}
