/*
 * Packs three roles into one class, chosen at construction by kind and by the payload's type:
 * row-major 3x3 double-matrix arithmetic, protobuf wire-format encoding into a little-endian
 * ByteBuffer, and callbacks that apply and subscribe dispatch on kind. Each method casts payload
 * to the type its role needs, so calling a method from another role throws ClassCastException. The
 * companion size functions mirror the writers and store message sizes in memoizedSize, which
 * writeMessage reuses. writeField and writeMessage go through writeTag and the varint or
 * fixed-width writers down to bounds-checked puts. Strings pass through writeString, writeUtf8 and
 * encodeUtf8, and running out of room ends in InvalidMessageException.
 */
package com.belrorix.camerakit.internal

import android.content.Context
import android.view.ViewStub
import java.io.IOException
import java.io.Serializable
import java.nio.Buffer
import java.nio.BufferOverflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ReadOnlyBufferException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Shared holder whose role depends on [kind]: a row-major 3x3 matrix over a [DoubleArray],
 * a protobuf writer over a little-endian [ByteBuffer], or one of several callbacks bound to [payload].
 */
class ProtoWriter : Combiner, BinaryOperation, SubscribeAction, SampleSink, MediaSource {
    /**
     * Selects the branch taken by apply(value) and subscribe, and lets the single-argument
     * constructor choose the payload type. It is fixed for the life of the object.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the state the current role works on: a nine-entry DoubleArray for the matrix methods,
     * a ByteBuffer for the writers, a ByteArray scratch for sampleData, or the object a callback
     * kind reads. The two-argument constructor stores the given object as is, so every holder of
     * that object shares its state.
     */
    @JvmField
    val payload: Any

    /**
     * Kind 19 gets an `AtomicLong` and kind 24 a 4096-byte scratch array for `sampleData`. Every
     * other kind gets a zeroed 3x3 matrix.
     */
    constructor(kind: Int) {
        this.kind = kind
        payload =
            when (kind) {
                19 -> AtomicLong()
                24 -> ByteArray(4096)
                else -> DoubleArray(9)
            }
    }

    /**
     * Used for callback kinds. For example, apply's kind 14 branch builds
     * ProtoWriter(processorResult, 9), so each mapped element runs through the kind 9 branch with
     * processorResult as payload.
     */
    constructor(payload: Any, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Wraps bytes i up to i + i2 of bArr, sharing the array, so writes start at index i and stop
     * at i + i2. Little-endian order lets putInt and putLong in writeRawLittleEndian32 and
     * writeRawLittleEndian64 emit the low byte first, as fixed-width wire fields need.
     */
    constructor(bArr: ByteArray, i: Int, i2: Int) {
        kind = 13
        payload = ByteBuffer.wrap(bArr, i, i2).apply { order(ByteOrder.LITTLE_ENDIAN) }
    }

    /**
     * Row-major index: row 1, col 2 lands in slot 5. Only the final array index is bounds-checked,
     * so row 0, col 4 writes slot 4, which is row 1, col 1.
     */
    fun set(value: Double, row: Int, col: Int) {
        (payload as DoubleArray)[row * 3 + col] = value
    }

    /**
     * Uses the same row * 3 + col indexing as set. Row and col are not range-checked on their own.
     */
    fun get(row: Int, col: Int): Double = (payload as DoubleArray)[row * 3 + col]

    /**
     * Fills column index from vec: for index 1, x goes to slot 1, y to slot 4 and z to slot 7.
     * index must be 0 to 2; with 3, slots 3 and 6 are overwritten before slot 9 throws.
     */
    fun setColumn(index: Int, vec: Vector3d) {
        val payload = payload as DoubleArray
        payload[index] = vec.x
        payload[index + 3] = vec.y
        payload[index + 6] = vec.z
    }

    fun setZero() {
        val payload = payload as DoubleArray
        payload[0] = 0.0
        payload[1] = 0.0
        payload[2] = 0.0
        payload[3] = 0.0
        payload[4] = 0.0
        payload[5] = 0.0
        payload[6] = 0.0
        payload[7] = 0.0
        payload[8] = 0.0
    }

    /**
     * Puts ones in diagonal slots 0, 4 and 8 and zeros elsewhere. Every slot is written, so
     * earlier contents do not matter.
     */
    fun setIdentity() {
        val payload = payload as DoubleArray
        payload[0] = 1.0
        payload[1] = 0.0
        payload[2] = 0.0
        payload[3] = 0.0
        payload[4] = 1.0
        payload[5] = 0.0
        payload[6] = 0.0
        payload[7] = 0.0
        payload[8] = 1.0
    }

    /**
     * dst may be this matrix or another one. The result goes only into dst's array, so the source
     * changes only when dst is the same object.
     */
    fun transposeInto(dst: ProtoWriter) {
        val src = payload as DoubleArray
        // Saved first so that transposing in place works.
        val src1 = src[1]
        val src2 = src[2]
        val src5 = src[5]
        val other = dst.payload as DoubleArray
        other[0] = src[0]
        other[1] = src[3]
        other[2] = src[6]
        other[3] = src1
        other[4] = src[4]
        other[5] = src[7]
        other[6] = src2
        other[7] = src5
        other[8] = src[8]
    }

    /** Writes the inverse into [dst]; leaves it untouched when the matrix is singular. */
    fun invert(dst: ProtoWriter) {
        // Computes the determinant by cofactor expansion along the first row, reading through get.
        // For diag(2, 4, 5) it is 2 * (4 * 5 - 0) = 40.
        val det = (get(0, 0) * (get(1, 1) * get(2, 2) - get(1, 2) * get(2, 1))) - (get(0, 1) * ((get(1, 0) * get(2, 2)) - (get(1, 2) * get(2, 0)))) + (get(0, 2) * ((get(1, 0) * get(2, 1)) - (get(1, 1) * get(2, 0))))
        // Only an exact 0.0 counts as singular. A determinant close to zero still divides and can
        // give very large entries.
        if (det == 0.0) return
        val invDet = 1.0 / det
        // All nine source entries are copied to locals before any write, so dst may be this same
        // matrix and inverting in place still reads the original values.
        val src = payload as DoubleArray
        val m4 = src[4]
        val m8 = src[8]
        val m7 = src[7]
        val m5 = src[5]
        val m1 = src[1]
        val m2 = src[2]
        val m3 = src[3]
        val m6 = src[6]
        val m0 = src[0]
        val out = dst.payload as DoubleArray
        // Each entry is the matching adjugate entry times 1/det. For diag(2, 4, 5): out[0] = (4 *
        // 5) / 40 = 0.5, out[4] = (2 * 5) / 40 = 0.25 and out[8] = (2 * 4) / 40 = 0.2.
        out[0] = invDet * ((m4 * m8) - (m7 * m5))
        out[1] = -invDet * ((m1 * m8) - (m2 * m7))
        out[2] = invDet * ((m1 * m5) - (m2 * m4))
        out[3] = -invDet * ((m3 * m8) - (m5 * m6))
        out[4] = invDet * ((m0 * m8) - (m2 * m6))
        out[5] = -invDet * ((m0 * m5) - (m2 * m3))
        out[6] = invDet * ((m3 * m7) - (m6 * m4))
        out[7] = -invDet * ((m0 * m7) - (m6 * m1))
        out[8] = invDet * ((m0 * m4) - (m3 * m1))
    }

    /**
     * Computes this -= other element by element, in place. Passing this as other subtracts each
     * finite entry from itself, leaving zero.
     */
    fun subtract(other: ProtoWriter) {
        val payload = payload as DoubleArray
        val rhs = other.payload as DoubleArray
        payload[0] -= rhs[0]
        payload[1] -= rhs[1]
        payload[2] -= rhs[2]
        payload[3] -= rhs[3]
        payload[4] -= rhs[4]
        payload[5] -= rhs[5]
        payload[6] -= rhs[6]
        payload[7] -= rhs[7]
        payload[8] -= rhs[8]
    }

    /**
     * Copies all nine slots one by one, so both arrays must hold at least nine entries.
     */
    fun copyFrom(other: ProtoWriter) {
        val payload = payload as DoubleArray
        val src = other.payload as DoubleArray
        for (index in 0..8) {
            payload[index] = src[index]
        }
    }

    /**
     * Checks for room before the put, so a full buffer throws InvalidMessageException with
     * position and limit and writes nothing. Only the low eight bits of value are stored.
     */
    fun writeRawByte(value: Int) {
        val buffer = payload as ByteBuffer
        if (!buffer.hasRemaining()) {
            throw CodedOutput.InvalidMessageException(buffer.position(), buffer.limit())
        }
        buffer.put(value.toByte())
    }

    /**
     * The whole array must fit. remaining is checked first, so a short buffer throws before any
     * byte is written; an empty array writes nothing.
     */
    fun writeRawBytes(value: ByteArray) {
        val size = value.size
        val buffer = payload as ByteBuffer
        if (buffer.remaining() < size) {
            throw CodedOutput.InvalidMessageException(buffer.position(), buffer.limit())
        }
        buffer.put(value, 0, size)
    }

    /**
     * Writes a wire type 0 tag and then one byte, 1 or 0. This matches the tag size plus 1 that
     * computeFieldSize gives for type 8.
     */
    fun writeBool(fieldNumber: Int, value: Boolean) {
        writeTag(fieldNumber, 0)
        writeRawByte(if (value) 1 else 0)
    }

    /**
     * The tag is the field number shifted left three bits, with the wire type in the low three
     * bits: field 2 with wire type 2 gives 18, one varint byte. value must fit in three bits, or
     * it spills into the field-number bits.
     */
    fun writeTag(fieldNumber: Int, value: Int) {
        writeUInt32NoTag(value or (fieldNumber shl 3))
    }

    /**
     * Base-128 varint, low group first, with bit 128 set on every byte but the last. For 300: 300
     * and 127 = 44, written as 172; then 300 ushr 7 = 2, written as 2. ushr makes negative values
     * end after five bytes. A failure partway leaves the earlier bytes written.
     */
    fun writeUInt32NoTag(value: Int) {
        var remaining = value
        while ((remaining and 127.inv()) != 0) {
            writeRawByte((remaining and 127) or 128)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining)
    }

    /**
     * Negative values are sign-extended to a Long and take ten bytes, which is why
     * computeInt32Size counts 10 for them. Non-negative values take the shorter 32-bit form.
     */
    fun writeInt32NoTag(value: Int) {
        if (value >= 0) {
            writeUInt32NoTag(value)
        } else {
            writeUInt64NoTag(value.toLong())
        }
    }

    /**
     * Runs the same loop on 64 bits. A negative value keeps its top bit until the last shift, so
     * it takes ten bytes.
     */
    fun writeUInt64NoTag(value: Long) {
        var remaining = value
        while ((remaining and 127L.inv()) != 0L) {
            writeRawByte((remaining and 127L).toInt() or 128)
            remaining = remaining ushr 7
        }
        writeRawByte(remaining.toInt())
    }

    /**
     * Writes four bytes, low byte first, using the order set by the three-argument constructor.
     * The room check comes first, so nothing is written on failure.
     */
    fun writeRawLittleEndian32(value: Int) {
        val buffer = payload as ByteBuffer
        if (buffer.remaining() < 4) {
            throw CodedOutput.InvalidMessageException(buffer.position(), buffer.limit())
        }
        buffer.putInt(value)
    }

    /**
     * Writes eight bytes, with the same byte order and the same check-before-write rule as
     * writeRawLittleEndian32.
     */
    fun writeRawLittleEndian64(value: Long) {
        val buffer = payload as ByteBuffer
        if (buffer.remaining() < 8) {
            throw CodedOutput.InvalidMessageException(buffer.position(), buffer.limit())
        }
        buffer.putLong(value)
    }

    /**
     * Writes one field of fieldType together with its tag. computeFieldSize must give the same
     * byte count for the same value and fieldType. An unknown fieldType throws IOException before
     * anything is written.
     */
    fun writeField(value: Any, number: Int, fieldType: Int) {
        when (fieldType) {
            1 -> {
                // Wire type 1 (fixed 64 bits) carrying the IEEE bit pattern of the Double.
                writeTag(number, 1)
                writeRawLittleEndian64((value as Double).toBits())
            }
            2 -> {
                // Wire type 5 (fixed 32 bits) carrying the IEEE bit pattern of the Float.
                writeTag(number, 5)
                writeRawLittleEndian32((value as Float).toBits())
            }
            // Types 3 and 4 both end in writeUInt64NoTag, so a negative Long takes ten bytes
            // either way.
            3 -> writeInt64(number, value as Long)
            4 -> writeUInt64(number, value as Long)
            5 -> {
                writeTag(number, 0)
                // Type 5 goes through writeInt32NoTag, so a negative Int takes ten bytes here.
                writeInt32NoTag((value as Int).toInt())
            }
            6 -> {
                writeTag(number, 1)
                writeRawLittleEndian64(value as Long)
            }
            7 -> {
                writeTag(number, 5)
                writeRawLittleEndian32((value as Int).toInt())
            }
            8 -> writeBool(number, value as Boolean)
            9 -> {
                // Length-delimited: writeString writes the UTF-8 byte count and then the bytes.
                writeTag(number, 2)
                writeString(value as String)
            }
            10 -> {
                // Group: start and end tags around the message body.
                writeTag(number, 3)
                (value as NanoMessage).writeTo(this)
                // Groups have no length prefix. The end tag repeats the field number with wire
                // type 4, and computeFieldSize counts two tag sizes plus the body.
                writeTag(number, 4)
            }
            11 -> writeMessage(number, value as NanoMessage)
            12 -> writeBytes(number, value as ByteArray)
            // Types 13 and 14 both write an unsigned varint, so a negative Int takes five bytes.
            13 -> writeUInt32(number, value as Int)
            14 -> {
                writeTag(number, 0)
                writeUInt32NoTag((value as Int).toInt())
            }
            15 -> {
                writeTag(number, 5)
                writeRawLittleEndian32((value as Int).toInt())
            }
            16 -> {
                writeTag(number, 1)
                writeRawLittleEndian64(value as Long)
            }
            17 -> {
                // ZigZag encoding
                writeTag(number, 0)
                val rawInt = (value as Int).toInt()
                // ZigZag maps small magnitudes to short varints: 0 → 0, -1 → (-2) xor (-1) = 1, 1
                // → 2, -2 → 3.
                writeUInt32NoTag((rawInt shl 1) xor (rawInt shr 31))
            }
            18 -> {
                // ZigZag encoding
                writeTag(number, 0)
                val rawLong = value as Long
                // Same mapping on 64 bits: shr 63 gives 0 for non-negative values and all ones for
                // negative values.
                writeUInt64NoTag((rawLong shl 1) xor (rawLong shr 63))
            }
            else -> throw IOException("Unknown type: $fieldType")
        }
    }

    /**
     * A negative value takes ten bytes, and computeInt64Size counts the same through varint64Size.
     */
    fun writeInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        writeUInt64NoTag(value)
    }

    fun writeUInt32(fieldNumber: Int, value: Int) {
        writeTag(fieldNumber, 0)
        writeUInt32NoTag(value)
    }

    fun writeUInt64(fieldNumber: Int, value: Long) {
        writeTag(fieldNumber, 0)
        writeUInt64NoTag(value)
    }

    /**
     * Writes the UTF-8 byte count as a varint and then the encoded bytes. A
     * BufferOverflowException from encoding becomes InvalidMessageException with the original as
     * its cause.
     */
    fun writeString(value: String) {
        val buffer = payload as ByteBuffer
        try {
            // UTF-8 needs at most three bytes per char, and a surrogate pair takes four bytes for
            // two chars, so the byte count lies between length and length * 3.
            val prefixLength = varint32Size(value.length)
            // When the length prefix size is known up front, encode in place and back-fill the prefix.
            if (prefixLength == varint32Size(value.length * 3)) {
                // With 40 chars, both 40 and 120 need one varint byte, so the prefix width is
                // known before encoding. With 50 chars, 50 needs one byte but 150 needs two, so
                // the slower path below measures first.
                val start = buffer.position()
                // Only the room for the prefix is checked here; the encoder checks the room for
                // the body.
                if (buffer.remaining() < prefixLength) {
                    throw CodedOutput.InvalidMessageException(start + prefixLength, buffer.limit())
                }
                (buffer as Buffer).position(start + prefixLength)
                writeUtf8(value, buffer)
                val end = buffer.position()
                (buffer as Buffer).position(start)
                // The real byte count has the same varint width as prefixLength, so rewriting at
                // start fills exactly the reserved gap.
                writeUInt32NoTag(end - start - prefixLength)
                (buffer as Buffer).position(end)
                return
            }

            // utf8Length runs before the prefix is written, so an unpaired surrogate throws
            // IllegalArgumentException before any byte of this string reaches the buffer.
            writeUInt32NoTag(utf8Length(value))
            writeUtf8(value, buffer)
        } catch (error: BufferOverflowException) {
            // position is wherever encoding stopped, so the reported position may lie past the
            // start of the string.
            val outOfSpace = CodedOutput.InvalidMessageException(buffer.position(), buffer.limit())
            outOfSpace.initCause(error)
            throw outOfSpace
        }
    }

    /**
     * The length prefix is the array size in bytes; writeRawBytes then checks that all of them
     * fit.
     */
    fun writeBytes(fieldNumber: Int, value: ByteArray) {
        writeTag(fieldNumber, 2)
        writeUInt32NoTag(value.size)
        writeRawBytes(value)
    }

    fun writeMessage(fieldNumber: Int, value: NanoMessage) {
        writeTag(fieldNumber, 2)
        // A negative memoizedSize means no size has been stored yet. computeMessageSize and
        // computeFieldSize store it, so sizing before writing lets this call reuse the value.
        if (value.memoizedSize < 0) {
            value.memoizedSize = value.serializedSize
        }
        writeUInt32NoTag(value.memoizedSize)
        value.writeTo(this)
    }

    /**
     * Dispatches on kind, and value must have the type its branch casts it to. Any kind without
     * its own branch falls to the last branch, which expects an AbstractSource.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        return when (kind) {
            1 -> {
                val stub = value as ViewStub
                val host = payload as ViewStubHost
                // Builds a Thunk of kind 9 over the stub and the host held in payload, and returns
                // it wrapped in Lazy.
                val inflate = Thunk(9, stub, host)
                Lazy(inflate)
            }
            3 -> {
                val data = value as ByteArray
                val unit = TimeUnit.MILLISECONDS
                // The file name embeds the current time in milliseconds, formatted by
                // DateFormats.DEFAULT. Converting milliseconds to milliseconds leaves the value
                // unchanged.
                val fileName =
                    "camera_kit_diagnostics_" +
                        DateFormats.DEFAULT.format(
                            unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS),
                        ) +
                        ".zip"
                // ContextAction of kind 22 gets the context, the file name and the bytes, and the
                // result is returned wrapped in RunnableCompletable.
                val writeFile = ContextAction(payload as Context, fileName, data, 22)
                RunnableCompletable(writeFile)
            }
            4 -> {
                val requestStream: Observable3 = value as Observable3
                // Each request is flatMapped through a RequestMapper of kind 24 bound to the
                // processor, and the result is wrapped as a REQUEST_RESULT stream.
                val mapped = requestStream.flatMap(RequestMapper(payload as RequestProcessor, 24))
                MappedStream(mapped, StreamFunction.REQUEST_RESULT, 0)
            }
            5 -> {
                val data = value as Serializable
                val key = payload as OptionsSpec
                // Accepts only a Boolean and returns that same object unchanged. Anything else
                // throws IllegalArgumentException naming the value, the expected type and the
                // options key.
                if (data !is Boolean) {
                    val message = "Can not cast " + data + " to " + Boolean::class + " for key: " + key
                    throw IllegalArgumentException(message.toString())
                }
                data
            }
            8 -> {
                val optionalProcessor = value as OptionalValue<*>
                // A present processor is mapped through the factory bound with kind 20; an empty
                // optional yields NoOpProcessor.INSTANCE.
                val factory = BoundFunction(payload as Processors.Factory, 20)
                optionalProcessor
                    .map(Adapters.FunctionAdapter(factory, 20))
                    .orElse(NoOpProcessor.INSTANCE) as FrameProcessor
            }
            9 -> {
                val lensCore = value as LensCore
                // Binds the lens core's processor events to the ProcessorResult in payload and
                // returns whatever start returns. Kind 14 reaches this branch through map.
                StreamBinder.bind(lensCore.processor().events(), payload as ProcessorResult).start()
            }
            // Ignores value and returns the held ResultHolder.
            10 -> payload as ResultHolder
            11 -> {
                val stub = value as ServiceStub
                val provider = payload as LensRepository
                // Builds a deferred FlowStream from a FunctionAdapter of kind 21 over the
                // repository and the stub.
                FlowStream.defer(Adapters.FunctionAdapter(21, provider, stub, false))
            }
            12 -> {
                // value is only cast, so a non-Lifecycle argument throws ClassCastException. The
                // result merges the video-recording and preview timing streams.
                value as Lifecycle
                val timings = payload as LegalPromptInteractionFunction
                Observable3.merge(
                    timings.combine(true, "videoRecordingTimings") as Observable3,
                    timings.combine(false, "previewTimings") as Observable3,
                )
            }
            14 -> {
                // Maps each element of the held source's stream through a kind 9 ProtoWriter,
                // which is the branch that binds a lens core's events to processorResult.
                val processorResult = value as ProcessorResult
                ((payload as ResultSource).value as Observable3).map(ProtoWriter(processorResult, 9))
            }
            16 -> {
                val lenses = value as List<*>
                val result: Any
                // An empty list gives EmptyObservable.INSTANCE, not a stream carrying an empty
                // list.
                if (lenses.isEmpty()) {
                    result = EmptyObservable.INSTANCE
                } else {
                    val pipeline = payload as LensPipeline
                    val updated = ArrayList<Any?>(lenses.size)
                    for (item in lenses as List<Lens>) {
                        var lens = item
                        // Transformers run in list order, and each sees the lens as changed by the
                        // ones before it. A transformer whose findResource returns null leaves the
                        // lens unchanged.
                        for (transformer in pipeline.transformers as List<PipelineLensTransformer>) {
                            val resource = transformer.findResource(lens)
                            if (resource != null) {
                                lens = transformer.transform(lens, (pipeline.resolver as PipelineResourceResolver).resolve(resource))
                            }
                        }
                        updated.add(lens)
                    }
                    val bufferSize = Observer.DEFAULT_BUFFER_SIZE
                    // The whole updated list is emitted as a single item, in input order.
                    result = Observable3.just(updated)
                }
                result
            }
            17 -> {
                // Calls the combiner stored in the operator state with a one-element array holding
                // value. A null result throws NullPointerException with the message below.
                val zipped = ((payload as OperatorState).function as Combiner).apply(arrayOf(value))
                Objects.requireNonNull(zipped, "The zipper returned a null value")
                zipped
            }
            18 -> {
                val values = value as Array<*>
                // Requires exactly five entries, in this order: t1, t2, timing pair, capture
                // state, lens, at indices 0 to 4.
                if (values.size != 5) {
                    throw IllegalArgumentException("Array of size 5 expected but got " + values.size)
                }
                val source = payload as CaptureSource
                val lens = values[4] as LensModel
                val captureState = values[3] as CaptureState
                val timing = values[2] as Pair2
                val t2 = values[1] as Long
                val t1 = values[0] as Long
                val stats = timing.first as FrameStats
                // durationMs is the second part of the timing pair, converted from any Number.
                val durationMs = (timing.second as Number).toLong()
                val frameCount = stats.frameCount
                // Frames per second: 90 frames over 3000 ms gives 90 / 3.0 = 30.0. A zero frame
                // count or zero duration gives 0.0 instead of dividing by zero.
                val framesPerSecond =
                    if (frameCount > 0L && durationMs > 0L) frameCount / (durationMs / 1000.0) else 0.0
                // Passes values[0] before values[1], so t1 comes before t2 in the result.
                PrivateAttemptInfo(source.sourceId, lens.info.id(), captureState.mode, t1, t2, stats, framesPerSecond)
            }
            20 -> {
                val lensCore = value as LensCore
                // Render states and input events are each prefixed with Signal.INSTANCE, so both
                // sides start with an element before any real state arrives.
                val renderStates = lensCore.renderer().states().map(LensMappers.RENDER_STATE)
                val signal = Signal.INSTANCE
                val renderEvents = Observable3.concatArray(Observable3.just(signal), renderStates)
                val inputStates = (payload as InputSource).events.filter(LensMappers.INPUT_STATE)
                val inputEvents = Observable3.concatArray(Observable3.just(signal), inputStates)
                // Each latest pair is folded by ACCUMULATE from a Signal seed, then DISTINCT drops
                // repeats and FILTER narrows the rest. LensStateMapper maps the survivors with the
                // lens core, and ofType keeps only LensState items.
                Observable3
                    .combineLatest(StateCombiner(8), inputEvents, renderEvents)
                    .scan(signal, StateFunctions.ACCUMULATE)
                    .distinct(StateFunctions.DISTINCT)
                    .filter(StateFunctions.FILTER)
                    .map(LensStateMapper(lensCore))
                    .ofType(LensState::class.java)
            }
            22 -> {
                val request = value as ApiRequest
                val handler = payload as MimeTypeMapStub
                val url = request.url
                val method = request.method
                val supportedTypes = AllowedRequests.allowedContentTypes
                val mediaType = request.contentType
                // Content type is checked before the method, so an unsupported type yields status
                // 415 even for a method other than POST. These errors are returned inside
                // AsyncResult, not thrown.
                if (!supportedTypes.contains(mediaType)) {
                    AsyncResult.of(ParseException(request, 415, "Unsupported media type: " + mediaType))
                } else if (method == "POST") {
                    val geoStorage = handler.geoStorage
                    val call =
                        when (url) {
                            "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/ReadGeoData" -> {
                                val readCall = GeoStorageCall(handler, request, 0)
                                ChainedResult(geoStorage, readCall, 0)
                            }
                            "https://gcp.api.vendor.example/games.api.geostorage/games.services.GeoStorage/QueryGeoData" -> {
                                val queryCall = GeoStorageCall(handler, request, 1)
                                ChainedResult(geoStorage, queryCall, 0)
                            }
                            "https://us-central1-gcp.api.vendor.example/marker-metadata/markers" -> {
                                val markers = handler.markers
                                val markersCall = MarkersCall(9, handler, request, false)
                                ChainedResult(markers, markersCall, 0)
                            }
                            else -> {
                                // An address outside the table throws IllegalStateException here
                                // instead of returning an error result.
                                throw IllegalStateException("Unexpected Uri " + url)
                            }
                        }
                    // The chosen call runs on the io executor and then passes through
                    // AuthorizedCall with the token store, its scheduler and a refresh function of
                    // kind 22. The final FallbackResult uses a FunctionAdapter of kind 25 over the
                    // handler and the request.
                    val scheduled = call.runOn(handler.executors.io)
                    val tokens = handler.auth.tokens
                    val scheduler = tokens.config.scheduler
                    val refresh = BoundFunction(tokens, 22)
                    val authorized = scheduled.then(AuthorizedCall(0, tokens, scheduler, refresh))
                    val fallback = Adapters.FunctionAdapter(25, handler, request, false)
                    FallbackResult(authorized, fallback, null)
                } else {
                    // Any method other than POST yields status 405.
                    AsyncResult.of(ParseException(request, 405, "Method not allowed: " + method))
                }
            }
            25 -> {
                val request = value as PendingRequest
                val data = payload as BillingCacheMaps
                val stream = data.stream
                // Watches the held stream through an element of kind 6, with false as the fallback
                // value, and matches entries against the request.
                val element = StreamElement(stream, 6)
                val fallbackValue = false
                val state = OperatorState(6, element, fallbackValue)
                val matcher = RequestMatcher(request, 3)
                val matched = ChainedResult(state, matcher, 0)
                val pending = data.result
                val unit = TimeUnit.MILLISECONDS
                val scheduler = data.config.scheduler
                // Both checks run before DelayedResult is built, so a null unit or scheduler fails
                // with its message first.
                Objects.requireNonNull(unit, "unit is null")
                Objects.requireNonNull(scheduler, "scheduler is null")
                // The pending result is delayed by 500 ms on the configured scheduler.
                val delayed = DelayedResult(pending, 500L, unit, scheduler)
                val guarded = FallbackResult(delayed, null, fallbackValue)
                val continuation = RequestContinuation(data, request, matched, 0)
                // The delayed result is guarded with false as its fallback, then chained into
                // RequestContinuation together with the matched stream.
                ChainedResult(guarded, continuation, 1)
            }
            else -> {
                // AddLens is delegated to the held object, RemoveLens yields a single
                // ClearedLensState.INSTANCE, and any other action yields EmptyObservable.INSTANCE.
                val action = value as AbstractSource
                if (action is AddLens) {
                    (payload as wq_2).a_6(action) as Observable3
                } else if (action is RemoveLens) {
                    Observable3.just(ClearedLensState.INSTANCE)
                } else {
                    EmptyObservable.INSTANCE
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun sampleData(
        input: ByteSource,
        byteBuffer: Int,
        z: Boolean,
    ): Int {
        // Reads sample bytes into the held scratch array and discards them; the ByteSource must be
        // a BufferedExtractorInput.
        val out = payload as ByteArray
        // Reads no more than the scratch size per call: a request for 10000 bytes reads up to 4096
        // into the kind 24 array.
        val length = Math.min(out.size, byteBuffer)
        val readBytes = (input as BufferedExtractorInput).read(out, 0, length)
        // A -1 from read is passed on as -1, and any other count is returned as read.
        return if (readBytes != -1) readBytes else -1
    }

    /**
     * Moves the position forward by length without reading. length is not checked against the
     * input's size.
     */
    override fun sampleData(data: ExtractorInput, length: Int) {
        // The discarded bytes are only stepped over.
        data.setPosition(data.position + length)
    }

    override fun sampleMetadata(
        j: Long,
        i: Int,
        i2: Int,
        i3: Int,
        cryptoInfo: SampleEncryption?,
    ) {
    }

    override fun format(format: TrackFormat) {
    }

    override fun isLive(): Boolean {
        return true
    }

    override fun getDurationUs(): Long {
        val thumbnail = payload as OggPageSeeker
        // Gives microseconds from the seeker's duration, in the same granule units frameAt
        // computes. Multiplying by 1,000,000 before dividing by the sample rate keeps integer
        // precision: 441000 at 44100 gives 10,000,000.
        return (thumbnail.duration * 1_000_000L) / thumbnail.source.sampleRate
    }

    override fun frameAt(j: Long): BinaryPair {
        val seeker = payload as OggPageSeeker
        // Converts the requested time j, in microseconds, to a granule: a sample rate of 44100 and
        // j = 5,000,000 give 220500.
        val granule = seeker.source.sampleRate * j / 1000000L
        val start = seeker.start
        val end = seeker.end
        // Estimate the byte position proportionally, backed off by a fixed margin.
        val estimate = (end - start) * granule / seeker.duration + start - 30000L
        val apiLevel = Util.API_LEVEL
        // Clamps the estimate to [start, end - 1]. With start 0, end 1,000,000, duration 441000
        // and granule 220500: 1,000,000 * 220500 / 441000 = 500000, minus 30000 = 470000, which is
        // inside the range. Early times fall below start and are raised to start.
        val position = Math.max(start, Math.min(estimate, end - 1L))
        val point = SeekPoint(j, position)
        // The same point fills both halves of the pair, so only one seek candidate is offered.
        return BinaryPair(point, point)
    }

    override fun apply(
        bool: Any?,
        pair: Any?,
    ): Any {
        // Kind 2: the fold step of HintsProcessor kind 5 over the lens core's changes, with the
        // gate that decides whether a lens state may stream.
        val gate = payload as StreamingGate
        // bool is the accumulator so far; pair holds the lens state first and a flag second.
        val enabled = bool as Boolean
        val mergeFlag = pair as Pair2
        val first = mergeFlag.first as AbstractHolderBase
        val second = mergeFlag.second as Boolean
        // When enabled, a lens still pending or activating always yields `false`. Otherwise only a
        // lens-bound state is passed to `isEligible`, and everything else yields the accumulator.
        if (enabled) {
            if (first is LensPendingState || first is LensActivatingState) {
                return false
            }
            return if (first is LifecycleAware) {
                StreamingGate.isEligible(gate, first, second)
            } else {
                enabled
            }
        }
        return if (first is LifecycleAware) {
            StreamingGate.isEligible(gate, first, second)
        } else {
            enabled
        }
    }

    /**
     * Each kind registers a fresh RunningStatistics with the held registry. The kinds differ only
     * in the removal action installed: RegistryAction of kind 22, 24, 27 or 29, or DetachAction
     * for the remaining kinds.
     */
    override fun subscribe(actions: Emitter) {
        when (kind) {
            6 -> {
                val observer = payload as ListenerRegistry
                val disposable = RunningStatistics()
                // If the emitter is already disposed, nothing is registered. Otherwise the removal
                // action is installed through replace before the listener is added.
                if (!DisposableHelper.isDisposed(actions.get())) {
                    val overlayHoveredObservable = RegistryAction(22, observer, disposable)
                    DisposableHelper.replace(actions, DisposableHolder(overlayHoveredObservable, 1))
                    observer.listeners.add(disposable)
                }
                // Checked again after registration, so the item is emitted only while the emitter
                // is still live.
                if (!DisposableHelper.isDisposed(actions.get())) {
                    actions.emit(disposable)
                }
            }
            15 -> {
                // Same steps as kind 6, but against an OperationProcessor's listeners, with a
                // RegistryAction of kind 24.
                val listener = payload as OperationProcessor
                val disposable = RunningStatistics()
                if (!DisposableHelper.isDisposed(actions.get())) {
                    val dismissObservable = RegistryAction(24, listener, disposable)
                    DisposableHelper.replace(actions, DisposableHolder(dismissObservable, 1))
                    listener.listeners.add(disposable)
                }
                if (!DisposableHelper.isDisposed(actions.get())) {
                    actions.emit(disposable)
                }
            }
            21 -> {
                val observer = payload as ListenerRegistry
                val disposable = RunningStatistics()
                if (!DisposableHelper.isDisposed(actions.get())) {
                    val overlayHoveredObservable = RegistryAction(27, observer, disposable)
                    DisposableHelper.replace(actions, DisposableHolder(overlayHoveredObservable, 1))
                    observer.listeners.add(disposable)
                }
                if (!DisposableHelper.isDisposed(actions.get())) {
                    actions.emit(disposable)
                }
            }
            23 -> {
                val observer = payload as ListenerRegistry
                val disposable = RunningStatistics()
                if (!DisposableHelper.isDisposed(actions.get())) {
                    val overlayHoveredObservable = RegistryAction(29, observer, disposable)
                    DisposableHelper.replace(actions, DisposableHolder(overlayHoveredObservable, 1))
                    observer.listeners.add(disposable)
                }
                if (!DisposableHelper.isDisposed(actions.get())) {
                    actions.emit(disposable)
                }
            }
            else -> {
                val observer = payload as ListenerRegistry
                val disposable = RunningStatistics()
                if (!DisposableHelper.isDisposed(actions.get())) {
                    // Kinds without their own branch detach through DetachAction instead of a
                    // RegistryAction.
                    val detach = DetachAction(observer, disposable, 0)
                    DisposableHelper.replace(actions, DisposableHolder(detach, 1))
                    observer.listeners.add(disposable)
                }
                if (!DisposableHelper.isDisposed(actions.get())) {
                    actions.emit(disposable)
                }
            }
        }
    }

    /**
     * Holds size calculators that mirror the writers byte for byte, the UTF-8 helpers and the
     * static matrix operations.
     */
    companion object {
        /**
         * The wire type fills the low three bits, so the tag size depends only on the field
         * number: fields 1 to 15 take one byte, and 16 (shifted to 128) takes two.
         */
        @JvmStatic
        fun computeTagSize(fieldNumber: Int): Int = varint32Size(fieldNumber shl 3)

        @JvmStatic
        fun computeUInt32Size(fieldNumber: Int, value: Int): Int {
            val tagSize = computeTagSize(fieldNumber)
            return varint32Size(value) + tagSize
        }

        @JvmStatic
        fun computeUInt64Size(fieldNumber: Int, value: Long): Int {
            val tagSize = computeTagSize(fieldNumber)
            return varint64Size(value) + tagSize
        }

        /**
         * Counts seven payload bits per byte: 0..127 takes 1 byte, 128..16383 takes 2, up to 2^21
         * - 1 takes 3 and up to 2^28 - 1 takes 4. A negative value has its top bits set and takes
         * 5, matching writeUInt32NoTag.
         */
        @JvmStatic
        fun varint32Size(value: Int): Int {
            if ((value and 0x7f.inv()) == 0) {
                return 1
            }
            if ((value and 0x3fff.inv()) == 0) {
                return 2
            }
            if ((0x1fffff.inv() and value) == 0) {
                return 3
            }
            if ((value and 0xf0000000.toInt()) == 0) {
                return 4
            }
            return 5
        }

        /** Negative values are sign-extended to ten bytes. */
        @JvmStatic
        fun computeInt32Size(fieldNumber: Int, value: Int): Int {
            return computeTagSize(fieldNumber) + (if (value >= 0) varint32Size(value) else 10)
        }

        @JvmStatic
        fun computeInt64Size(fieldNumber: Int, value: Long): Int {
            val tagSize = computeTagSize(fieldNumber)
            return varint64Size(value) + tagSize
        }

        /**
         * Stores serializedSize in memoizedSize as a side effect, so a later writeMessage reuses
         * it. Field 1 with a 200-byte body gives 1 + 2 + 200 = 203.
         */
        @JvmStatic
        fun computeMessageSize(fieldNumber: Int, message: NanoMessage): Int {
            val tagSize = computeTagSize(fieldNumber)
            val size = message.serializedSize
            message.memoizedSize = size
            return varint32Size(size) + size + tagSize
        }

        /**
         * Measures with utf8Length, so an unpaired surrogate throws here just as it would when
         * writing.
         */
        @JvmStatic
        fun computeStringSize(fieldNumber: Int, value: String): Int {
            val tagSize = computeTagSize(fieldNumber)
            val length = utf8Length(value)
            return varint32Size(length) + length + tagSize
        }

        @JvmStatic
        fun computeBytesSize(fieldNumber: Int, value: ByteArray): Int {
            val tagSize = computeTagSize(fieldNumber)
            return varint32Size(value.size) + value.size + tagSize
        }

        /**
         * Applies the same seven-bits-per-byte ladder to 64 bits. Nine bytes cover values up to
         * 2^63 - 1, and any negative value takes ten.
         */
        @JvmStatic
        fun varint64Size(value: Long): Int {
            if ((0x7fL.inv() and value) == 0L) {
                return 1
            }
            if ((0x3fffL.inv() and value) == 0L) {
                return 2
            }
            if ((0x1fffffL.inv() and value) == 0L) {
                return 3
            }
            if ((0xfffffffL.inv() and value) == 0L) {
                return 4
            }
            if ((0x7ffffffffL.inv() and value) == 0L) {
                return 5
            }
            if ((0x3ffffffffffL.inv() and value) == 0L) {
                return 6
            }
            if ((0x1ffffffffffffL.inv() and value) == 0L) {
                return 7
            }
            if ((0xffffffffffffffL.inv() and value) == 0L) {
                return 8
            }
            if ((value and Long.MIN_VALUE) == 0L) {
                return 9
            }
            return 10
        }

        /**
         * For every fieldType, the count here must equal what writeField emits for the same value.
         */
        @JvmStatic
        fun computeFieldSize(value: Any, fieldNumber: Int, fieldType: Int): Int {
            return when (fieldType) {
                1 -> {
                    value as Double
                    computeTagSize(fieldNumber) + 8
                }
                2 -> {
                    value as Float
                    computeTagSize(fieldNumber) + 4
                }
                3 -> computeInt64Size(fieldNumber, value as Long)
                4 -> computeUInt64Size(fieldNumber, value as Long)
                5 -> computeInt32Size(fieldNumber, value as Int)
                6 -> {
                    value as Long
                    computeTagSize(fieldNumber) + 8
                }
                7 -> {
                    value as Int
                    computeTagSize(fieldNumber) + 4
                }
                8 -> {
                    value as Boolean
                    computeTagSize(fieldNumber) + 1
                }
                9 -> {
                    val text = value as String
                    val tagSize = computeTagSize(fieldNumber)
                    val length = utf8Length(text)
                    varint32Size(length) + length + tagSize
                }
                10 -> {
                    // Group: start and end tags around the message body.
                    val message = value as NanoMessage
                    // Counts two tags, start and end, and no length prefix, matching writeField's
                    // group branch.
                    val tagsSize = computeTagSize(fieldNumber) * 2
                    val size = message.serializedSize
                    message.memoizedSize = size
                    tagsSize + size
                }
                11 -> computeMessageSize(fieldNumber, value as NanoMessage)
                12 -> {
                    val bytes = value as ByteArray
                    val tagSize = computeTagSize(fieldNumber)
                    varint32Size(bytes.size) + bytes.size + tagSize
                }
                13 -> computeUInt32Size(fieldNumber, value as Int)
                // Unsigned varint: a negative Int counts five bytes, matching writeUInt32NoTag.
                14 -> {
                    val intValue = value as Int
                    val tagSize = computeTagSize(fieldNumber)
                    varint32Size(intValue) + tagSize
                }
                15 -> {
                    value as Int
                    computeTagSize(fieldNumber) + 4
                }
                16 -> {
                    value as Long
                    computeTagSize(fieldNumber) + 8
                }
                17 -> {
                    // ZigZag encoding
                    val intValue = value as Int
                    val tagSize = computeTagSize(fieldNumber)
                    // Applies ZigZag first: -1 becomes 1 and counts one byte, where a raw -1 would
                    // count five.
                    varint32Size((intValue shr 31) xor (intValue shl 1)) + tagSize
                }
                18 -> {
                    // ZigZag encoding
                    val longValue = value as Long
                    val tagSize = computeTagSize(fieldNumber)
                    varint64Size((longValue shl 1) xor (longValue shr 63)) + tagSize
                }
                else -> throw IllegalArgumentException("Unknown type: $fieldType")
            }
        }

        /** Number of bytes [value] takes in UTF-8. */
        @JvmStatic
        fun utf8Length(value: String): Int {
            // Starts from one byte per char and adds the extra bytes that non-ASCII chars need.
            val length = value.length
            var extra = 0
            var index = 0
            // Skips the leading ASCII run, which adds nothing to the one-byte-per-char base.
            while (index < length && value[index] < '\u0080') {
                index++
            }
            var total = length
            while (index < length) {
                val ch = value[index]
                if (ch < '\u0800') {
                    // For chars from 0x80 to 0x7FF, 127 - code is negative, so ushr 31 yields 1,
                    // one extra byte. "é" (0xE9) gives a total of 2.
                    total += (127 - ch.code) ushr 31
                    index++
                    continue
                }
                // From the first char at 0x800 or above, this inner loop handles the rest of the
                // string, and the outer loop then stops.
                val fullLength = value.length
                while (index < fullLength) {
                    val current = value[index]
                    if (current < '\u0800') {
                        extra += (127 - current.code) ushr 31
                    } else {
                        // A char at 0x800 or above adds two extra bytes, for three in all. A valid
                        // surrogate pair adds two for two chars, giving four bytes, and the low
                        // half is skipped.
                        extra += 2
                        if (current in '\ud800'..'\udfff') {
                            // A codePointAt result below 65536 on a surrogate means it has no
                            // matching partner.
                            if (Character.codePointAt(value, index) < 65536) {
                                throw IllegalArgumentException("Unpaired surrogate at index $index")
                            }
                            index++
                        }
                    }
                    index++
                }
                total += extra
                break
            }
            // A total smaller than length means the Int sum wrapped around; the message shows the
            // unwrapped value.
            if (total < length) {
                throw IllegalArgumentException("UTF-8 length does not fit in int: " + (total + 4294967296L))
            }
            return total
        }

        /** Encodes [value] into [bytes] starting at [offset]; returns the position after the last byte written. */
        @JvmStatic
        fun encodeUtf8(value: String, bytes: ByteArray, offset: Int, length: Int): Int {
            // length is the room available after offset, and limit = offset + length bounds every
            // write.
            val charCount = value.length
            val limit = length + offset
            var index = 0
            // ASCII fast path; it stops at the first non-ASCII char or when room runs out.
            while (index < charCount) {
                val position = index + offset
                if (position >= limit) {
                    break
                }
                val ch = value[index]
                if (ch >= '\u0080') {
                    break
                }
                bytes[position] = ch.code.toByte()
                index++
            }
            // All chars were ASCII and fit, so the end position is offset plus the char count.
            if (index == charCount) {
                return offset + charCount
            }
            var position = offset + index
            while (index < charCount) {
                val ch = value[index]
                // Each branch needs room for its whole byte sequence. A char that does not fit
                // falls through to the surrogate branch, which throws
                // ArrayIndexOutOfBoundsException.
                if (ch < '\u0080' && position < limit) {
                    bytes[position] = ch.code.toByte()
                    position++
                } else if (ch < '\u0800' && position <= limit - 2) {
                    // Truncating to a byte drops the high bits of 0x3c0 and leaves the 0xC0 lead
                    // pattern: "é" (0xE9) becomes 0xC3, 0xA9.
                    bytes[position] = ((ch.code ushr 6) or 0x3c0).toByte()
                    bytes[position + 1] = ((ch.code and 0x3f) or 0x80).toByte()
                    position += 2
                } else if ((ch in '\ud800'..'\udfff') || position > limit - 3) {
                    if (position > limit - 4) {
                        throw ArrayIndexOutOfBoundsException("Failed writing $ch at index $position")
                    }
                    val nextIndex = index + 1
                    if (nextIndex == value.length) {
                        throw IllegalArgumentException("Unpaired surrogate at index " + (index - 1))
                    }
                    val low = value[nextIndex]
                    // A high surrogate must be followed by a low one, or IllegalArgumentException
                    // is thrown.
                    if (!Character.isSurrogatePair(ch, low)) {
                        throw IllegalArgumentException("Unpaired surrogate at index $index")
                    }
                    val codePoint = Character.toCodePoint(ch, low)
                    // Writes the four-byte form of the combined code point, and index then moves
                    // past the low surrogate too.
                    bytes[position] = ((codePoint ushr 18) or 0xf0).toByte()
                    bytes[position + 1] = (((codePoint ushr 12) and 0x3f) or 0x80).toByte()
                    bytes[position + 2] = (((codePoint ushr 6) and 0x3f) or 0x80).toByte()
                    bytes[position + 3] = ((codePoint and 0x3f) or 0x80).toByte()
                    position += 4
                    index = nextIndex
                } else {
                    // Writes the three-byte form; truncation turns 0x1e0 into the 0xE0 lead
                    // pattern. U+20AC gives 0xE2, 0x82, 0xAC.
                    bytes[position] = ((ch.code ushr 12) or 0x1e0).toByte()
                    bytes[position + 1] = (((ch.code ushr 6) and 0x3f) or 0x80).toByte()
                    bytes[position + 2] = ((ch.code and 0x3f) or 0x80).toByte()
                    position += 3
                }
                index++
            }
            return position
        }

        @JvmStatic
        fun writeUtf8(value: String, buffer: ByteBuffer) {
            // Encodes at the buffer's position and advances it. A read-only buffer throws before
            // anything is written.
            if (buffer.isReadOnly) {
                throw ReadOnlyBufferException()
            }
            // For an array-backed buffer, encodes straight into the backing array. arrayOffset is
            // added to map the position to an array index and subtracted from the returned end to
            // map back.
            if (buffer.hasArray()) {
                try {
                    val arrayOffset = buffer.arrayOffset()
                    val encodedLength =
                        encodeUtf8(value, buffer.array(), arrayOffset + buffer.position(), buffer.remaining())
                    (buffer as Buffer).position(encodedLength - arrayOffset)
                } catch (error: ArrayIndexOutOfBoundsException) {
                    // Running out of room is reported as BufferOverflowException, the same type
                    // the direct path's put throws, so writeString handles both paths alike.
                    val overflow = BufferOverflowException()
                    overflow.initCause(error)
                    throw overflow
                }
            } else {
                // Direct path: one put per byte, so a failure leaves the bytes before it written.
                var index = 0
                val length = value.length
                while (index < length) {
                    val ch = value[index]
                    if (ch < '\u0080') {
                        buffer.put(ch.code.toByte())
                    } else if (ch < '\u0800') {
                        buffer.put((0x3C0 or (ch.code ushr 6)).toByte())
                        buffer.put((0x80 or (0x3F and ch.code)).toByte())
                    } else if (ch !in '\ud800'..'\udfff') {
                        buffer.put((0x1E0 or (ch.code ushr 12)).toByte())
                        buffer.put((0x80 or (0x3F and (ch.code ushr 6))).toByte())
                        buffer.put((0x80 or (0x3F and ch.code)).toByte())
                    } else {
                        val nextIndex = index + 1
                        // A high surrogate at the very end, or one followed by a char that is not
                        // a low surrogate, throws IllegalArgumentException.
                        if (nextIndex != value.length) {
                            val low = value[nextIndex]
                            if (!Character.isSurrogatePair(ch, low)) {
                                throw IllegalArgumentException("Unpaired surrogate at index $index")
                            }
                            val codePoint =
                                Character.toCodePoint(ch, low)
                            buffer.put((0xF0 or (codePoint ushr 18)).toByte())
                            buffer.put((0x80 or (0x3F and (codePoint ushr 12))).toByte())
                            buffer.put((0x80 or (0x3F and (codePoint ushr 6))).toByte())
                            buffer.put((0x80 or (0x3F and codePoint)).toByte())
                            index = nextIndex
                        } else {
                            throw IllegalArgumentException("Unpaired surrogate at index " + (index - 1))
                        }
                    }
                    index++
                }
            }
        }

        /** [result] = [left] + [right], element-wise. */
        @JvmStatic
        fun add(left: ProtoWriter, right: ProtoWriter, result: ProtoWriter) {
            // Each slot reads both inputs before writing that same slot, so result may be left or
            // right.
            val payload = result.payload as DoubleArray
            val lhs = left.payload as DoubleArray
            val rhs = right.payload as DoubleArray
            payload[0] = lhs[0] + rhs[0]
            payload[1] = lhs[1] + rhs[1]
            payload[2] = lhs[2] + rhs[2]
            payload[3] = lhs[3] + rhs[3]
            payload[4] = lhs[4] + rhs[4]
            payload[5] = lhs[5] + rhs[5]
            payload[6] = lhs[6] + rhs[6]
            payload[7] = lhs[7] + rhs[7]
            payload[8] = lhs[8] + rhs[8]
        }

        /** [result] = [left] * [right]; all inputs are read before writing. */
        @JvmStatic
        fun multiply(left: ProtoWriter, right: ProtoWriter, result: ProtoWriter) {
            val lhs = left.payload as DoubleArray
            val rhs = right.payload as DoubleArray
            val a0 = lhs[0]
            val a1 = lhs[1]
            val a2 = lhs[2]
            val a3 = lhs[3]
            val a4 = lhs[4]
            val a5 = lhs[5]
            val a6 = lhs[6]
            val a7 = lhs[7]
            val a8 = lhs[8]
            val b0 = rhs[0]
            val b1 = rhs[1]
            val b2 = rhs[2]
            val b3 = rhs[3]
            val b4 = rhs[4]
            val b5 = rhs[5]
            val b6 = rhs[6]
            val b7 = rhs[7]
            val b8 = rhs[8]
            val dst = result.payload as DoubleArray
            dst[0] = a0 * b0 + a1 * b3 + a2 * b6
            dst[1] = a0 * b1 + a1 * b4 + a2 * b7
            dst[2] = a0 * b2 + a1 * b5 + a2 * b8
            dst[3] = a3 * b0 + a4 * b3 + a5 * b6
            dst[4] = a3 * b1 + a4 * b4 + a5 * b7
            dst[5] = a3 * b2 + a4 * b5 + a5 * b8
            dst[6] = a6 * b0 + a7 * b3 + a8 * b6
            dst[7] = a6 * b1 + a7 * b4 + a8 * b7
            dst[8] = a6 * b2 + a7 * b5 + a8 * b8
        }

        /** [dst] = [matrix] * [vec]. */
        @JvmStatic
        fun multiplyVector(matrix: ProtoWriter, vec: Vector3d, dst: Vector3d) {
            // dst.x is row 0 dotted with vec, and likewise for y and z. vec is read into locals
            // before any write, so dst may be vec itself.
            val payload = matrix.payload as DoubleArray
            val x0 = payload[0]
            val x1 = payload[1]
            val x2 = payload[2]
            val y0 = payload[3]
            val y1 = payload[4]
            val y2 = payload[5]
            val z0 = payload[6]
            val z1 = payload[7]
            val z2 = payload[8]
            val vx = vec.x
            val vy = vec.y
            val vz = vec.z
            dst.x = (vx * x0 + vy * x1 + vz * x2)
            dst.y = (vx * y0 + vy * y1 + vz * y2)
            dst.z = (vx * z0 + vy * z1 + vz * z2)
        }
    }
}
