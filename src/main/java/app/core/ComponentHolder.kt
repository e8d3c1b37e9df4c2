package app.core

import app.dispatch.LoaderException
import app.dispatch.z_2
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.net.Uri
import android.text.Layout
import android.text.TextUtils
import android.util.Size
import android.view.View
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.PostRequestClient
import app.core.DelegatingSslSocketFactory
import com.cytatro.R
import com.google.android.gms.internal.measurement.h4_2
import com.belrorix.camerakit.internal.bl_2
import com.belrorix.camerakit.internal.EventScheduleTask
import com.belrorix.camerakit.internal.ic_2
import com.useinsider.insider.n0_2
import dt.a0_2
import dt.u_2
import e0.a1_2
import e0.k0_2
import e0.l0_2
import e0.x_2
import app.payment3.c2_2
import app.payment3.c4_2
import app.payment3.w3_2
import app.payment3.x0_2
import es.x1_2
import app.payment3.z3_2
import eu.y_2
import app.payment4.h1_2
import hu.j1_2
import i3.c1_2
import io.sentry.android.core.r0
import `j$`.util.DesugarCollections
import `j$`.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.net.URL
import java.text.Bidi
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.regex.Pattern
import javax.net.ssl.HttpsURLConnection
import jh.q_2
import jh.r_2
import k0.b0_2
import k0.k2_2
import k0.m0_2
import k0.u0_2
import k0.y0_2
import n0.j_2
import org.json.JSONObject
import p9.z1_2
import t0.p_2
import dispatch.q0_2
import dispatch.s_2
import dispatch.t_2
import u3.o_2
import wr.f2_2
import wr.o0_2
import app.camera2.d0_2
import xi.b1_2
import xi.l_2
import xi.p0_2
import xo.i5_2

class ComponentHolder : PostRequestClient, zi.b_2, Lazy<Any>, ad.b_2, jh.b_2, t_2 {

  @JvmField
  var type = 0

  @JvmField
  var key: Any? = null

  @JvmField
  var source: Any? = null

  @JvmField
  var holder: Any? = null

  @JvmField
  var queue: Any? = null

  @JvmField
  var buffer: Any? = null

  companion object {
    @JvmField
    var instanceCount = 0

    private const val SERVER_RECOGNITION_IDENTIFIER = "correlation-id"

    @JvmStatic
    fun createTopicQueue(sharedPreferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?): ComponentHolder {
      val topicQueue = ComponentHolder(sharedPreferences, executor)

      synchronized(topicQueue.queue as ArrayDeque<*>) {
        val queue = topicQueue.queue as ArrayDeque<String>
        queue.clear()

        // Read the queue in memory
        val rawQueue = (topicQueue.source as SharedPreferences).getString(topicQueue.key as String?, "")
        if (TextUtils.isEmpty(rawQueue) || !rawQueue!!.contains(topicQueue.buffer as String)) {
          return topicQueue
        }

        val queueItems = Pattern.compile(topicQueue.buffer as String).split(rawQueue, -1)
        if (queueItems.isEmpty()) {
          r0.c("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided")
        }

        for (item in queueItems) {
          if (!TextUtils.isEmpty(item)) {
            queue.add(item)
          }
        }
      }

      return topicQueue
    }

    @JvmStatic
    fun findEntry(holder: ComponentHolder?, list: List<Any?>, identifier: x1_2?, excluded: Set<Any?>): js.a_2? {
      if (!excluded.contains(identifier)) {
        val match = list.firstOrNull { (it as Pair<*, *>).first == identifier } as Pair<*, *>?
        return match?.second as js.a_2?
      }
      return null
    }
  }

  constructor(type: Int) {
    this.type = type
    when (type) {
      11 -> {
      }
      else -> {
        key = null
        source = DelegatingSslSocketFactory.a()
        holder = HashMap<Any?, Any?>()
      }
    }
  }

  constructor(source: Any?, buffer: Any?, key: Any?, queue: Any?, holder: Any?, type: Int) {
    this.type = type
    this.source = source
    this.buffer = buffer
    this.key = key
    this.queue = queue
    this.holder = holder
  }

  constructor(
    json: JSONObject,
  ) {
    type = 4
    buffer = ArrayList<Any?>()
    key = null
    queue = null
    holder = null
    source = json
    try {
      if (json.has("buttons")) {
        val actionsJsonArray = json.getJSONArray("buttons")
        if (actionsJsonArray != null && actionsJsonArray.length() > 0) {
          for (actionIndex in 0 until actionsJsonArray.length()) {
            val buttonJsonObject = actionsJsonArray.getJSONObject(actionIndex)

            val buttonAttrList = ConcurrentHashMap<String, Any>()
            if (buttonJsonObject.has("action")) {
              buttonJsonObject.getInt("action")
            }

            if (buttonJsonObject.has("actionHelper")) {
              buttonJsonObject.getString("actionHelper")
            }

            if (buttonJsonObject.has("buttonEvent")) {
              buttonJsonObject.getString("buttonEvent")
            }
            if (buttonJsonObject.has("buttonAttribute")) {
              val buttonAttributesArray =
                buttonJsonObject.getJSONObject("buttonAttribute")

              val keys = buttonAttributesArray.keys()
              while (keys.hasNext()){
                val attributeKey = keys.next()

                buttonAttrList.put(attributeKey, buttonAttributesArray.get(attributeKey))
              }

            }
            val buttons = buffer as ArrayList<Any?>
            to.e_2.a
            // Required button fields are read so that an incomplete button fails parsing.
            buttonJsonObject.getInt("buttonPosition")
            buttonJsonObject.getDouble("borderRadius")
            buttonJsonObject.getDouble("textSize")
            buttonJsonObject.getString("backgroundColor")
            buttonJsonObject.getString("buttonText")
            buttonJsonObject.getString("textColor")
            buttons.add(to.e_2())
          }
        }
      }

      //set template content model
      if (json.has("type") && json.getInt("type") == 4
      ) {
        val templateData = json.getJSONObject("template_layout")
        holder = n0_2(templateData)
      }

      //set terms content model
      if (json.has("terms")) {
        val termsJson = json.getJSONObject("terms")
        val link: String = termsJson.getString("link")
        val text: String = termsJson.getString("text")
        val textColor: String = termsJson.getString("textColor")
        val acceptError: String = termsJson.getString("acceptError")
        val textSize: Float =
          termsJson.getDouble("textSize").toFloat()
        val termsModel = com.useinsider.insider.h_2()
        termsModel.a = acceptError
        key = termsModel
      }

      //set email content model
      if (json.has("lead")) {
        val leadJson = json.getJSONObject("lead")
        val attributeKey = if (leadJson.has("leadAttributeKey")) leadJson.getString("leadAttributeKey") else ""
        val validationType = if (leadJson.has("validationType")) leadJson.getInt("validationType") else 0
        val hintText: String = leadJson.getString("hintText")
        val inputError: String = leadJson.getString("inputError")
        val leadModel = ic_2()
        leadModel.b = hintText
        leadModel.c = inputError
        leadModel.d = attributeKey
        leadModel.a = validationType
        queue = leadModel
      }

      //set coupon content model
      if (json.has("coupon") && json.getJSONObject("coupon").length() > 0) {
        val leadJson = json.getJSONObject("coupon")

        if (leadJson.has("coupon") && leadJson.getString("coupon").length != 0) {
          val coupon: String = leadJson.getString("coupon")
          val textColor: String = leadJson.getString("textColor")
          val textSize: Float =
            leadJson.getDouble("textSize").toFloat()
        }
      }
    } catch (e: Exception) {
      com.useinsider.insider.i_2.c.h(e)
    }
  }

  constructor(enabled: Boolean?, firstValue: Double?) : this(
    enabled,
    firstValue,
    null,
    false,
    null
  )
  constructor(
    enabled: Boolean?,
    firstValue: Double?,
    secondValue: Double?
  ) : this(
    enabled,
    firstValue,
    secondValue,
    false,
    null
  )

  constructor(
    enabled: Boolean?,
    firstValue: Double?,
    secondValue: Double?,
    otherFlag: Boolean?,
    thirdValue: Double?
  ) {
    type = 8
    this.source = enabled
    this.buffer = firstValue
    this.key = secondValue
    this.queue = enabled!! && otherFlag!!
    this.holder = thirdValue
  }

  constructor(initialState: Map<String, Any?>) {
    type = 12
    source = a0_2.T(initialState)
    buffer = LinkedHashMap<String, Any?>()
    key = LinkedHashMap<String, Any?>()
    queue = LinkedHashMap<String, Any?>()
    holder = c0_2(this, 4)
  }

  constructor(callback: Drawable.Callback?) {
    type = 19
    source = com.airbnb.lottie.model.MutablePair<String>()
    buffer = HashMap<Any?, Any?>()
    queue = HashMap<Any?, Any?>()
    key = ".ttf"
    if (callback !is View) {
      com.airbnb.lottie.utils.Logger.warning("LottieDrawable must be inside of a view for images to work.")
      holder = null
    } else {
      holder = callback.context.assets
    }
  }

  constructor(layout: Layout) {
    type = 16
    source = layout
    // Offsets just past the end of each paragraph.
    val paragraphEnds = ArrayList<Int>()
    var end = 0
    do {
      end = bu.o_2.b0((source as Layout).text, '\n', end, 4)
      if (end < 0) {
        end = (source as Layout).text.length
      } else {
        end++
      }
      paragraphEnds.add(end)
    } while (end < (source as Layout).text.length)
    buffer = paragraphEnds
    val size = paragraphEnds.size
    val bidiCache = ArrayList<Bidi?>(size)
    for (index in 0 until size) {
      bidiCache.add(null)
    }
    key = bidiCache
    queue = BooleanArray((buffer as ArrayList<*>).size)
    (buffer as ArrayList<*>).size
  }

  constructor(transportContext: yc.i_2?, name: String?, encoding: vc.c_2?, transformer: vc.e_2?, runtime: yc.o_2?) {
    type = 18
    source = transportContext
    key = name
    buffer = encoding
    queue = transformer
    holder = runtime
  }

  constructor(viewModelClass: kotlin.reflect.KClass<out ViewModel>?, storeProducer: (() -> Any?)?, factoryProducer: (() -> Any?)?, extrasProducer: (() -> Any?)?) {
    type = 2
    source = viewModelClass
    buffer = storeProducer
    key = factoryProducer
    queue = extrasProducer
  }

  constructor(component: jh.a_2, container: jh.b_2?) {
    type = 10
    val directInjections = HashSet<Any?>()
    val providerInjections = HashSet<Any?>()
    val deferredInjections = HashSet<Any?>()
    val directSetInjections = HashSet<Any?>()
    val providerSetInjections = HashSet<Any?>()
    val dependencies = component.c
    val publishedEvents = component.g
    for (dependency in dependencies as Set<jh.i_2>) {
      val injection = dependency.c
      val kind = dependency.b
      val qualified = dependency.a
      if (injection == 0) {
        if (kind == 2) {
          directSetInjections.add(qualified)
          continue
        }
        directInjections.add(qualified)
        continue
      }
      if (injection == 2) {
        deferredInjections.add(qualified)
        continue
      }
      if (kind == 2) {
        providerSetInjections.add(qualified)
        continue
      }
      providerInjections.add(qualified)
    }
    if (!publishedEvents.isEmpty()) {
      directInjections.add(q_2.a(gi.b_2::class.java))
    }
    source = DesugarCollections.unmodifiableSet(directInjections)
    buffer = DesugarCollections.unmodifiableSet(providerInjections)
    key = DesugarCollections.unmodifiableSet(deferredInjections)
    queue = DesugarCollections.unmodifiableSet(directSetInjections)
    DesugarCollections.unmodifiableSet(providerSetInjections)
    holder = container
  }

  constructor(annotatedString: t3.f_2, style: q0_2, placeholders: List<*>?, density: f4.c_2?, fontFamilyResolver: x3.j_2?) {
    type = 14
    source = annotatedString
    buffer = placeholders
    val mode = LazyThreadSafetyMode.NONE
    key = lazy(mode, t3.q_2(this, 0))
    queue = lazy(mode, t3.q_2(this, 1))
    val paragraphStyle = style.b
    t3.g_2.a
    val paragraphStyles = annotatedString.d
    val text = annotatedString.b
    val emptyItems: List<*> = u_2.a
    val sortedStyles: List<*> = if (paragraphStyles != null) {
      dt.n_2.G0(paragraphStyles, t3.e_2(1))
    } else {
      emptyItems
    }
    val ranges = ArrayList<t3.d_2>()
    val stack = kotlin.collections.ArrayDeque<Any?>()
    val styleCount = sortedStyles.size
    var position = 0
    for (index in 0 until styleCount) {
      val original = sortedStyles[index] as t3.d_2
      val range = t3.d_2.a(original, paragraphStyle.a(original.a as t3.u_2), 0, 14)
      val item = range.a
      val end = range.c
      val start = range.b
      // Close the ranges on the stack that end before this style starts.
      while (position < start && !stack.isEmpty()) {
        val last = stack.last() as t3.d_2
        val lastEnd = last.c
        val lastItem = last.a
        if (start < lastEnd) {
          ranges.add(t3.d_2(lastItem, position, start))
          position = start
          continue
        }
        ranges.add(t3.d_2(lastItem, position, lastEnd))
        position = last.c
        while (!stack.isEmpty() && position == (stack.last() as t3.d_2).c) {
          stack.removeLast()
        }
      }
      if (position < start) {
        ranges.add(t3.d_2(paragraphStyle, position, start))
        position = start
      }
      val top = stack.lastOrNull() as t3.d_2?
      if (top != null) {
        val topEnd = top.c
        val topItem = top.a
        val topStart = top.b
        if (topStart == start && topEnd == end) {
          stack.removeLast()
          val merged = (topItem as t3.u_2).a(item as t3.u_2)
          stack.addLast(t3.d_2(merged, start, end))
        } else if (topStart == topEnd) {
          ranges.add(t3.d_2(topItem, topStart, topEnd))
          stack.removeLast()
          stack.addLast(t3.d_2(item, start, end))
        } else {
          if (topEnd < end) {
            throw IllegalArgumentException()
          }
          val merged = (topItem as t3.u_2).a(item as t3.u_2)
          stack.addLast(t3.d_2(merged, start, end))
        }
      } else {
        stack.addLast(t3.d_2(item, start, end))
      }
    }
    while (position <= text.length && !stack.isEmpty()) {
      val last = stack.last() as t3.d_2
      val item = last.a
      val end = last.c
      ranges.add(t3.d_2(item, position, end))
      while (!stack.isEmpty() && end == (stack.last() as t3.d_2).c) {
        stack.removeLast()
      }
      position = end
    }
    if (position < text.length) {
      val length = text.length
      ranges.add(t3.d_2(paragraphStyle, position, length))
    }
    if (ranges.isEmpty()) {
      ranges.add(t3.d_2(paragraphStyle, 0, 0))
    }
    val infoList = ArrayList<s_2>(ranges.size)
    val rangeCount = ranges.size
    for (index in 0 until rangeCount) {
      val range = ranges[index]
      val start = range.b
      val end = range.c
      val paragraphText = if (start != end) {
        text.substring(start, end)
      } else {
        ""
      }
      var spanStyles: List<t3.d_2>? = t3.g_2.a(annotatedString, start, end, rq.n_2(13))
      if (spanStyles == null) {
        spanStyles = emptyList()
      }
      val paragraphString = t3.f_2(paragraphText, spanStyles)
      var currentStyle = range.a as t3.u_2
      if (currentStyle.b == Int.MIN_VALUE) {
        currentStyle = t3.u_2(
          currentStyle.a,
          paragraphStyle.b,
          currentStyle.c,
          currentStyle.d,
          currentStyle.e,
          currentStyle.f,
          currentStyle.g,
          currentStyle.h,
          currentStyle.i
        )
      }
      val paragraphTextStyle = q0_2(style.a, paragraphStyle.a(currentStyle))
      val annotations = paragraphString.a
      val spans = annotations ?: emptyItems
      val allPlaceholders = buffer as List<*>
      val placeholderCount = allPlaceholders.size
      val localPlaceholders = ArrayList<t3.d_2>(placeholderCount)
      for (placeholderIndex in 0 until allPlaceholders.size) {
        val placeholder = allPlaceholders[placeholderIndex] as t3.d_2
        val placeholderStart = placeholder.b
        val placeholderEnd = placeholder.c
        if (t3.g_2.b(start, end, placeholderStart, placeholderEnd)) {
          if (start > placeholderStart || placeholderEnd > end) {
            z3.a_2.a("placeholder can not overlap with paragraph.")
          }
          localPlaceholders.add(t3.d_2(placeholder.a, placeholderStart - start, placeholderEnd - start))
        }
      }
      val paragraph = b4.d_2(paragraphText, paragraphTextStyle, spans, localPlaceholders, fontFamilyResolver, density)
      infoList.add(s_2(paragraph, start, end))
    }
    holder = infoList
  }

  constructor(preferences: SharedPreferences?, executor: ScheduledThreadPoolExecutor?) {
    type = 13
    queue = ArrayDeque<String>()
    source = preferences
    key = "topic_operation_queue"
    buffer = ","
    holder = executor
  }

  constructor(primaryCamera: b0_2?, secondaryCamera: b0_2?, processor: p_2?) {
    type = 15
    buffer = primaryCamera
    key = secondaryCamera
    source = processor
  }

  constructor(config: k0.x0_2, size: Size, characteristics: CameraCharacteristics?, isVirtualCamera: Boolean) {
    type = 9
    yu.a_2.w()
    source = config
    val unpacker = config.B(k2_2.P, null) as d0_2?
    if (unpacker == null) {
      val message = "Implementation is missing option unpacker for " + config.y(config.toString())
      throw IllegalStateException(message)
    }
    val builder = m0_2()
    unpacker.a(config, builder)
    buffer = builder.e()
    val captureNode = z1_2()
    captureNode.a = null
    captureNode.f = null
    key = captureNode
    val defaultExecutor = l0.m_2.B()
    val executor = config.B(o0.g_2.j0, defaultExecutor) as Executor?
    Objects.requireNonNull(executor)
    val processingNode = br.h_2(executor, characteristics)
    queue = processingNode
    val formats = ArrayList<Int>()
    if (io.sentry.h(config) != 0) {
      // 32 is RAW_SENSOR, 256 is JPEG.
      formats.add(32)
      formats.add(256)
    } else {
      val bufferFormat = config.B(k0.x0_2.e, null) as Int?
      val format: Int
      if (bufferFormat != null) {
        format = bufferFormat
      } else {
        val requestedFormat = config.B(y0_2.z, null) as Int?
        format = if (requestedFormat != null && requestedFormat == 4101) {
          4101
        } else if (requestedFormat != null && requestedFormat == 32) {
          32
        } else {
          256
        }
      }
      formats.add(format)
    }
    val inputFormat = config.i()
    if (config.B(k0.x0_2.X, null) != null) {
      throw ClassCastException()
    }
    val requestEdge = e5.g_2()
    val errorEdge = e5.g_2()
    val inputEdge = j0.a_2(size, inputFormat, formats, isVirtualCamera, requestEdge, errorEdge)
    holder = inputEdge
    ke.a_2.l("CaptureNode does not support recreation yet.", captureNode.e == null && captureNode.b == null)
    captureNode.e = inputEdge
    val imageListener = l0_2(captureNode, 1)
    val hasSecondary = formats.size > 1
    val reader: k0.c1_2
    val secondaryReader: e0.m0_2?
    val secondaryListener: k0.m_2?
    val primaryListener: k0.m_2
    val requestListener: j0.h_2
    if (!isVirtualCamera) {
      if (hasSecondary) {
        val primaryReader = e0.m0_2(size.width, size.height, 256, 4)
        reader = primaryReader
        primaryListener = ac.g_2.s(imageListener, primaryReader.b)
        secondaryReader = e0.m0_2(size.width, size.height, 32, 4)
        secondaryListener = ac.g_2.s(imageListener, secondaryReader.b)
      } else {
        val primaryReader = e0.m0_2(size.width, size.height, inputFormat, 4)
        reader = primaryReader
        primaryListener = ac.g_2.s(imageListener, primaryReader.b)
        secondaryListener = null
        secondaryReader = null
      }
      requestListener = j0.h_2(captureNode, 0)
    } else {
      val imageReader = ImageReader.newInstance(size.width, size.height, inputFormat, 4)
      val readerProxy = h4_2(imageReader)
      reader = s1.m_2(readerProxy, 12)
      captureNode.f = reader
      requestListener = j0.h_2(captureNode, 1)
      primaryListener = imageListener
      secondaryListener = null
      secondaryReader = null
    }
    inputEdge.a = primaryListener
    if (hasSecondary && secondaryListener != null) {
      inputEdge.b = secondaryListener
    }
    val surface = reader.getSurface()
    Objects.requireNonNull(surface)
    ke.a_2.l("The surface is already set.", inputEdge.c == null)
    inputEdge.c = a1_2(surface, size, inputFormat)
    captureNode.b = bl_2(reader)
    reader.b(k0_2(captureNode, 24), l0.m_2.E())
    if (hasSecondary && secondaryReader != null) {
      val secondarySurface = secondaryReader.getSurface()
      ke.a_2.l("The secondary surface is already set.", inputEdge.d == null)
      inputEdge.d = a1_2(secondarySurface, size, inputFormat)
      captureNode.c = bl_2(secondaryReader)
      secondaryReader.b(k0_2(captureNode, 24), l0.m_2.E())
    }
    requestEdge.b = requestListener
    errorEdge.b = j0.h_2(captureNode, 2)
    val processingRequestEdge = e5.g_2()
    val processingErrorEdge = e5.g_2()
    val processingInput = j0.c_2(processingRequestEdge, processingErrorEdge, inputFormat, formats)
    captureNode.d = processingInput
    processingNode.c = processingInput
    processingRequestEdge.b = j0.k(processingNode, 0)
    processingErrorEdge.b = j0.k(processingNode, 1)
    processingNode.d = ag.e_2(21)
    processingNode.e = i1.b_2(processingNode.k as f9.c_2)
    processingNode.g = hi.e_2(20)
    processingNode.f = xu.n_2(19)
    processingNode.h = xu.n_2(20)
    processingNode.j = ag.e_2(20)
    // 35 is YUV_420_888.
    if (inputFormat == 35 || processingNode.a) {
      processingNode.i = to.e_2()
    }
  }

  constructor(
    billingDetails: i5_2?,
    addressCollectionMode: h1_2,
    placement: zq.b1_2?,
    collectEmail: Boolean,
    collectPhone: Boolean,
    allowedBillingCountries: Set<*>
  ) {
    type = 20
    this.source = placement
    val nameElement: w3_2? = if (placement == zq.b1_2.OutsideBillingDetailsForm) {
      val nameIdentifier = x1_2.e
      val name = billingDetails?.c
      val nameController = c4_2(es.z1_2(), name, null, 4)
      z3_2(nameIdentifier, nameController)
    } else {
      null
    }
    this.buffer = nameElement
    val addressIdentifier = x1_2.s0
    val addressMode = when (addressCollectionMode.ordinal) {
      0 -> tr.b_2.Automatic
      1 -> tr.b_2.Never
      2 -> tr.b_2.Full
      else -> throw LoaderException(13)
    }
    val inBillingDetailsForm = zq.b1_2.InBillingDetailsForm
    val addressConfig = tr.c_2(placement == inBillingDetailsForm, collectEmail, collectPhone, addressMode, 16)
    val address = billingDetails?.a
    val namePair = Pair(x1_2.e, billingDetails?.c)
    val nameEntry = if (placement != inBillingDetailsForm) null else namePair
    val line1Entry = Pair(x1_2.v0, address?.line1)
    val line2Entry = Pair(x1_2.w0, address?.line2)
    val stateEntry = Pair(x1_2.B0, address?.state)
    val cityEntry = Pair(x1_2.x0, address?.city)
    val countryEntry = Pair(x1_2.C0, address?.country)
    val postalCodeEntry = Pair(x1_2.z0, address?.postalCode)
    val emailPair = Pair(x1_2.t0, billingDetails?.b)
    val emailEntry = if (!collectEmail) null else emailPair
    val phonePair = Pair(x1_2.u0, billingDetails?.d)
    val initialValues = a0_2.R(
      dt.m_2.T(
        arrayOf(
          nameEntry,
          line1Entry,
          line2Entry,
          stateEntry,
          cityEntry,
          countryEntry,
          postalCodeEntry,
          emailEntry,
          if (!collectPhone) null else phonePair
        )
      )
    )
    val addressElement = o0_2(addressIdentifier, initialValues, allowedBillingCountries, null, null, null, addressConfig, 8)
    val formatArgs = arrayOf<Any>()
    val emptyItems = u_2.a
    this.key = x0_2.b(addressElement, nb.g_2.n0(R.string.stripe_billing_details, formatArgs, emptyItems))
    val addressFieldsFlow = addressElement.h
    this.queue = addressFieldsFlow
    val nameFlow: hu.i_2<*> = if (nameElement != null) nameElement.g() else c2_2(emptyItems, 1)
    val addressFlow = addressElement.c.g()
    val combine = mq.a_2(this, null, 1)
    var combined: hu.i_2<*> = hu.n0_2(arrayOf<hu.i_2<*>>(nameFlow, addressFlow, addressFieldsFlow), combine, 0)
    eu.n0_2.a
    val context = ju.o_2.a
    if (context.get(y_2.b) != null) {
      throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
    }
    if (context != gt.j_2.a) {
      combined = if (combined is iu.q_2) {
        iu.c_2.b(combined, context, 0, null, 6)
      } else {
        iu.g_2(combined, context, 0, null, 12)
      }
    }
    this.holder = combined
  }

  fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
    var position = offset
    val layout = source as Layout
    if (!upstream) {
      return getClampedHorizontal(position, usePrimaryDirection)
    }
    val lineNumber = o_2.d(layout, position, upstream)
    val lineStart = layout.getLineStart(lineNumber)
    val lineEnd = layout.getLineEnd(lineNumber)
    if (position != lineStart && position != lineEnd) {
      return getClampedHorizontal(position, usePrimaryDirection)
    }
    if (position != 0 && position != layout.text.length) {
      val paragraph = getParagraphForOffset(position, upstream)
      var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraph))) == -1
      val visibleEnd = lineEndToVisibleEnd(lineEnd, lineStart)
      val paragraphStart = getParagraphStart(paragraph)
      val lineStartInParagraph = lineStart - paragraphStart
      val visibleEndInParagraph = visibleEnd - paragraphStart
      val paragraphBidi = getParagraphBidi(paragraph)
      val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, visibleEndInParagraph)
      if (lineBidi != null && lineBidi.runCount != 1) {
        val runCount = lineBidi.runCount
        val runs = Array(runCount) { index ->
          u3.k(
            lineBidi.getRunStart(index) + lineStart,
            lineBidi.getRunLimit(index) + lineStart,
            lineBidi.getRunLevel(index) % 2 == 1
          )
        }
        val levelCount = lineBidi.runCount
        val levels = ByteArray(levelCount)
        for (index in 0 until levelCount) {
          levels[index] = lineBidi.getRunLevel(index).toByte()
        }
        Bidi.reorderVisually(levels, 0, runs, 0, runCount)
        if (position == lineStart) {
          var runIndex = 0
          while (true) {
            if (runIndex >= runCount) {
              runIndex = -1
              break
            }
            if (runs[runIndex].a == position) {
              break
            }
            runIndex++
          }
          val run = runs[runIndex]
          if (usePrimaryDirection || isRtl == run.c) {
            isRtl = !isRtl
          }
          if (runIndex == 0 && isRtl) {
            return layout.getLineLeft(lineNumber)
          }
          if (runIndex == runCount - 1 && !isRtl) {
            return layout.getLineRight(lineNumber)
          }
          if (isRtl) {
            return layout.getPrimaryHorizontal(runs[runIndex - 1].a)
          }
          return layout.getPrimaryHorizontal(runs[runIndex + 1].a)
        }
        if (position > visibleEnd) {
          position = lineEndToVisibleEnd(position, lineStart)
        }
        var runIndex = 0
        while (true) {
          if (runIndex >= runCount) {
            runIndex = -1
            break
          }
          if (runs[runIndex].b == position) {
            break
          }
          runIndex++
        }
        val run = runs[runIndex]
        if (!usePrimaryDirection && isRtl != run.c) {
          isRtl = !isRtl
        }
        if (runIndex == 0 && isRtl) {
          return layout.getLineLeft(lineNumber)
        }
        if (runIndex == runCount - 1 && !isRtl) {
          return layout.getLineRight(lineNumber)
        }
        if (isRtl) {
          return layout.getPrimaryHorizontal(runs[runIndex - 1].b)
        }
        return layout.getPrimaryHorizontal(runs[runIndex + 1].b)
      }
      val rtlCharAt = layout.isRtlCharAt(lineStart)
      if (usePrimaryDirection || isRtl == rtlCharAt) {
        isRtl = !isRtl
      }
      if (if (position == lineStart) isRtl else !isRtl) {
        return layout.getLineLeft(lineNumber)
      }
      return layout.getLineRight(lineNumber)
    }
    return getClampedHorizontal(position, usePrimaryDirection)
  }

  fun getParagraphForOffset(offset: Int, upstream: Boolean): Int {
    val paragraphEnds = buffer as ArrayList<*>
    var paragraph = dt.o_2.s(paragraphEnds, offset)
    if (paragraph < 0) {
      paragraph = -(paragraph + 1)
    } else {
      paragraph++
    }
    if (upstream && paragraph > 0) {
      val previous = paragraph - 1
      if (offset == (paragraphEnds[previous] as Number).toInt()) {
        return previous
      }
    }
    return paragraph
  }

  fun getParagraphStart(paragraphIndex: Int): Int {
    if (paragraphIndex == 0) {
      return 0
    }
    return ((buffer as ArrayList<*>)[paragraphIndex - 1] as Number).toInt()
  }

  // Moves the line end back over trailing whitespace; the figure space (U+2007) counts as visible.
  fun lineEndToVisibleEnd(lineEnd: Int, lineStart: Int): Int {
    var end = lineEnd
    while (end > lineStart) {
      val charAt = (source as Layout).text[end - 1]
      if (charAt != ' ' && charAt != '\n' && charAt != '\u1680' &&
        (charAt < '\u2000' || charAt > '\u200a' || charAt == '\u2007') &&
        charAt != '\u205f' && charAt != '\u3000'
      ) {
        return end
      }
      end--
    }
    return end
  }

  fun peekTopicOperation(): String? {
    synchronized(queue as ArrayDeque<*>) {
      return (queue as ArrayDeque<*>).peek() as String?
    }
  }

  fun removeTopicOperation(item: Any?): Boolean {
    synchronized(queue as ArrayDeque<*>) {
      val removed = (queue as ArrayDeque<Any?>).remove(item)
      if (removed) {
        (holder as ScheduledThreadPoolExecutor).execute(ja.TopicQueueWriteTask(this, 13))
      }
      return removed
    }
  }

  fun schedule(event: vc.a_2, callback: vc.g_2?) {
    val runtime = holder as yc.o_2
    val transportContext = source as yc.i_2
    val name = key as String?
    val transformer = queue as vc.e_2? ?: throw NullPointerException("Null transformer")
    val encoding = buffer as vc.c_2?
    val scheduler = runtime.c
    val prioritizedContext = transportContext.b(event.b)
    val eventBuilder = c1_2()
    eventBuilder.g = HashMap<String, String>()
    eventBuilder.e = runtime.a.c()
    eventBuilder.f = runtime.b.c()
    eventBuilder.b = name
    eventBuilder.d = yc.k(encoding, transformer.apply(event.a) as ByteArray)
    eventBuilder.c = null
    val productData = event.c
    if (productData != null) {
      eventBuilder.h = productData.a
    }
    val internalEvent = eventBuilder.c()
    val defaultScheduler = scheduler as dd.a_2
    defaultScheduler.b.execute(EventScheduleTask(defaultScheduler, prioritizedContext, callback, internalEvent, 3))
  }

  fun set(value: Any?, key: String) {
    (source as LinkedHashMap<String, Any?>).put(key, value)
    val flow = (this.key as LinkedHashMap<String, Any?>).get(key) as kotlinx.coroutines.flow.MutableStateFlow<Any?>?
    if (flow != null) {
      flow.value = value
    }
    val mutableFlow = (queue as LinkedHashMap<String, Any?>).get(key) as kotlinx.coroutines.flow.MutableStateFlow<Any?>?
    if (mutableFlow != null) {
      mutableFlow.value = value
    }
  }

  fun setOf(dependencyClass: Class<*>): Set<*> {
    return e(q_2.a(dependencyClass))
  }

  fun getParagraphBidi(paragraphIndex: Int): Bidi? {
    val layout = source as Layout
    val paragraphEnds = buffer as ArrayList<*>
    val paragraphBidi = key as ArrayList<Bidi?>
    val isParagraphBidiCached = queue as BooleanArray
    if (isParagraphBidiCached[paragraphIndex]) {
      return paragraphBidi[paragraphIndex]
    }

    val start = if (paragraphIndex == 0) 0 else (paragraphEnds[paragraphIndex - 1] as Number).toInt()
    val paragraphEnd: Int = (paragraphEnds[paragraphIndex] as Number).toInt()
    val len: Int = paragraphEnd - start

    val cachedChars = holder as CharArray?
    var chars: CharArray? = if (cachedChars == null || cachedChars.size < len) CharArray(len) else cachedChars
    TextUtils.getChars(layout.text, start, paragraphEnd, chars, 0)

    var bidi: Bidi? = null
    if (Bidi.requiresBidi(chars, 0, len)) {
      val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getParagraphStart(paragraphIndex))) == -1) 1 else 0
      bidi = Bidi(chars, 0, null, 0, len, flags)
      if (bidi.runCount == 1) {
        bidi = null
      }
    }

    paragraphBidi[paragraphIndex] = bidi
    isParagraphBidiCached[paragraphIndex] = true

    // A Bidi keeps a reference to its chars, so that array must not be reused as the shared buffer.
    if (bidi != null) {
      val current = holder as CharArray?
      chars = if (chars === current) null else current
    }
    holder = chars
    return bidi
  }

  override fun a(dependencyClass: Class<*>): Any? {
    if (!(source as Set<Any?>).contains(q_2.a(dependencyClass))) {
      val message = "Attempting to request an undeclared dependency $dependencyClass."
      throw LoaderException(message, 19, 0.toByte())
    }
    val dep = (holder as jh.b_2).a(dependencyClass)
    if (dependencyClass != gi.b_2::class.java) {
      return dep
    }
    dep as gi.b_2
    return r_2()
  }

  override fun b(): Boolean {
    val paragraphs = holder as ArrayList<*>
    val size = paragraphs.size
    for (index in 0 until size) {
      if ((paragraphs[index] as s_2).a.b()) return true
    }
    return false
  }

  override fun post(bs: ByteArray): Int {
    var connection: HttpsURLConnection? = null
    var inputStream: BufferedInputStream? = null
    var outputStream: OutputStream? = null
    try {
      val endPoint = URL((queue as Uri).toString())
      connection = endPoint.openConnection() as HttpsURLConnection
      connection.readTimeout = 60 * 1000
      connection.connectTimeout = 60 * 1000
      connection.requestMethod = "POST"
      connection.sslSocketFactory = source as DelegatingSslSocketFactory?
      connection.doOutput = true
      connection.setFixedLengthStreamingMode(bs.size)
      val headerMapping = holder as Map<*, *>
      for ((name, value) in headerMapping) {
        connection.setRequestProperty(name!!.toString(), value!!.toString())
      }
      outputStream = connection.outputStream
      outputStream.write(bs)
      outputStream.flush()
      val responseCode = connection.responseCode
      key = connection.getHeaderField(SERVER_RECOGNITION_IDENTIFIER)
      val responseBody: ByteArray = if (responseCode == HttpsURLConnection.HTTP_OK) {
        inputStream = BufferedInputStream(connection.inputStream)
        val bufferLength = 1024
        val chunk = ByteArray(bufferLength)
        val baos = ByteArrayOutputStream()
        var read: Int
        while (inputStream.read(chunk).also { read = it } != -1) {
          baos.write(chunk, 0, read)
        }
        val response = baos.toByteArray()
        response
      } else {
        ByteArray(0)
      }
      buffer = responseBody
      return responseCode
    } catch (e: Exception) {
      zu.a_2.b(ComponentHolder::class.java, e)
      return -1
    } finally {
      xu.g_2.h(ComponentHolder::class.java, inputStream)
      xu.g_2.h(ComponentHolder::class.java, outputStream)
      connection?.disconnect()
    }
  }

  override fun d(dependencyClass: Class<*>): ji.b_2<*> {
    return f(q_2.a(dependencyClass))
  }

  override fun e(qualified: q_2): Set<*> {
    if (!(queue as Set<Any?>).contains(qualified)) {
      throw LoaderException(
        "Attempting to request an undeclared dependency Set<$qualified>.",
        19,
        0.toByte()
      )
    }
    return (holder as jh.b_2).e(qualified)
  }

  override fun f(qualified: q_2): ji.b_2<*> {
    if (!(buffer as Set<Any?>).contains(qualified)) {
      throw LoaderException(
        "Attempting to request an undeclared dependency Provider<$qualified>.",
        19,
        0.toByte()
      )
    }
    return (holder as jh.b_2).f(qualified)
  }

  override fun g(qualified: q_2): Any? {
    if (!(source as Set<Any?>).contains(qualified)) {
      throw LoaderException(
        "Attempting to request an undeclared dependency $qualified.",
        19,
        0.toByte()
      )
    }
    return (holder as jh.b_2).g(qualified)
  }

  override fun get(): Any {
    val obj: Any
    when(type){
      1 ->
        obj = aj.f_2((source as zs.a_2).get() as b1_2, (buffer as zs.a_2).get() as ki.d_2,
          (key as zs.a_2).get() as xi.b_2, (queue as zs.a_2).get() as aj.h_2,
          (holder as zi.c_2).get() as aj.t_2
        )
      5 -> {
        obj = dd.a_2(
          (source as zs.a_2).get() as Executor, (buffer as zs.a_2).get() as zc.d_2,
          (key as zs.a_2).get() as z_2, (queue as zs.a_2).get() as fd.d_2,
          (holder as zs.a_2).get() as gd.c_2
        )
      }
      else -> obj = p0_2(
        (source as j5.d_2).a as ch.g_2,
        (buffer as zs.a_2).get() as ki.d_2,
        (key as zs.a_2).get() as aj.o_2,
        (queue as zi.c_2).get() as l_2,
        (holder as zs.a_2).get() as kotlin.coroutines.CoroutineContext
      )
    }
    return obj
  }

  override fun isInitialized(): Boolean = holder != null

  override val value: Any get() {
    val cachedModel = holder as ViewModel?
    if (cachedModel == null) {
      val store = (buffer as () -> Any?).invoke() as ViewModelStore
      val factory = (key as () -> Any?).invoke() as ViewModelProvider.Factory
      val extras = (queue as () -> Any?).invoke() as CreationExtras
      val provider = ViewModelProvider(store, factory, extras)
      val viewModelClass = source as kotlin.reflect.KClass<out ViewModel>
      val qualifiedName = viewModelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
      val viewModel = provider.get(
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
        viewModelClass.java
      )
      holder = viewModel
      return viewModel
    }

    return cachedModel
  }

  override fun h(): Float {
    return ((key as Lazy<*>).value as Number).toFloat()
  }

  override fun i(qualified: q_2): jh.o_2<*> {
    if (!(key as Set<Any?>).contains(qualified)) {
      throw LoaderException(
        "Attempting to request an undeclared dependency Deferred<$qualified>.",
        19,
        0.toByte()
      )
    }
    return (holder as jh.b_2).i(qualified)
  }

  override fun j(): Float {
    return ((queue as Lazy<*>).value as Number).toFloat()
  }

  fun hasKey(name: String?): Boolean {
    val json = source as JSONObject?
    return json != null && json.has(name)
  }

  override fun correlationId(): String? {
    return key as String?
  }

  override fun setHeaders(headers: HashMap<*, *>) {
    holder = headers
  }

  override fun setUri(uri: Uri) {
    queue = uri
  }

  fun getFloat(name: String?): Float {
    val value: Double
    try {
      value = (source as JSONObject).getDouble(name)
    } catch (e: Exception) {
      com.useinsider.insider.i_2.c.h(e)
      return -1.0f
    }
    return value.toFloat()
  }

  fun build(): k0.i_2 {
    var missing = if (source == null) " surface" else ""
    if (buffer == null) {
      missing = missing + " sharedSurfaces"
    }
    if (key == null) {
      missing = io.sentry.F(missing, " mirrorMode")
    }
    if (queue == null) {
      missing = io.sentry.F(missing, " surfaceGroupId")
    }
    if (holder == null) {
      missing = io.sentry.F(missing, " dynamicRange")
    }
    if (!missing.isEmpty()) {
      throw IllegalStateException("Missing required properties:" + missing)
    }
    return k0.i_2(source as u0_2, buffer as List<*>, key as Int, queue as Int, holder as x_2)
  }

  fun getInt(name: String?): Int {
    try {
      return (source as JSONObject).getInt(name)
    } catch (e: Exception) {
      return -1
    }
  }

  fun release() {
    yu.a_2.w()
    val captureNode = key as z1_2
    yu.a_2.w()
    val inputEdge = captureNode.e as j0.a_2?
    Objects.requireNonNull(inputEdge)
    val primaryRequest = captureNode.b as bl_2?
    Objects.requireNonNull(primaryRequest)
    val secondaryRequest = captureNode.c as bl_2?
    val primarySurface = inputEdge!!.c
    Objects.requireNonNull(primarySurface)
    primarySurface.a()
    val surfaceToClose = inputEdge.c
    Objects.requireNonNull(surfaceToClose)
    j_2.d(surfaceToClose.e).c(j0.i_2(primaryRequest, 0), l0.m_2.E())
    val postviewSurface = inputEdge.e
    if (postviewSurface != null) {
      postviewSurface.a()
      j_2.d(inputEdge.e.e).c(j0.i_2(null, 1), l0.m_2.E())
    }
    if (inputEdge.h.size > 1) {
      val secondarySurface = inputEdge.d
      if (secondarySurface != null) {
        secondarySurface.a()
        j_2.d(inputEdge.d.e).c(j0.i_2(secondaryRequest, 2), l0.m_2.E())
      }
    }
    // The processing node has to be present.
    queue as br.h_2
  }

  override fun responseBody(): ByteArray? {
    return buffer as ByteArray?
  }

  fun sendSurfaceOutput(
    primaryCamera: b0_2?,
    secondaryCamera: b0_2?,
    primaryInput: t0.n_2,
    secondaryInput: t0.n_2,
    entry: Map.Entry<*, *>
  ) {
    val outputEdge = entry.value as t0.n_2
    zb.d_2.s("DualSurfaceProcessorNode", "     -> outputEdge = $outputEdge")
    val primarySize: Size = primaryInput.g.a
    val primaryCrop: Rect = (entry.key as u0.a_2).a.d
    val primaryCameraOrNull = if (primaryInput.c) primaryCamera else null
    val primaryRotation = (entry.key as u0.a_2).a.f
    val primaryMirroring = (entry.key as u0.a_2).a.g
    val primaryOutput = e0.g_2(primarySize, primaryCrop, primaryCameraOrNull, primaryRotation, primaryMirroring)
    val secondarySize: Size = secondaryInput.g.a
    val secondaryCrop: Rect = (entry.key as u0.a_2).b.d
    val secondaryCameraOrNull = if (secondaryInput.c) secondaryCamera else null
    val secondaryRotation = (entry.key as u0.a_2).b.f
    val secondaryMirroring = (entry.key as u0.a_2).b.g
    val secondaryOutput = e0.g_2(secondarySize, secondaryCrop, secondaryCameraOrNull, secondaryRotation, secondaryMirroring)
    val format = (entry.key as u0.a_2).a.c
    yu.a_2.w()
    outputEdge.a()
    ke.a_2.l("Consumer can only be linked once.", !outputEdge.j)
    outputEdge.j = true
    val settableSurface = outputEdge.l
    val future = j_2.g(
      settableSurface.c(),
      t0.h_2(outputEdge, settableSurface, format, primaryOutput, secondaryOutput),
      l0.m_2.E()
    )
    val futureCallback = io.sentry.internal.debugmeta.c_2(23, this, outputEdge, false)
    val executor = l0.m_2.E()
    future.c(n0.i_2(0, future, futureCallback), executor)
  }

  fun getString(name: String?): String {
    try {
      return (source as JSONObject).getString(name)
    } catch (e: Exception) {
      com.useinsider.insider.i_2.c.h(e)
      return ""
    }
  }

  fun getDeferred(dependencyClass: Class<*>): jh.o_2<*> {
    return i(q_2.a(dependencyClass))
  }

  fun getClampedHorizontal(offset: Int, usePrimaryDirection: Boolean): Float {
    val layout = source as Layout
    var position = offset
    val lineEnd = layout.getLineEnd(layout.getLineForOffset(position))
    if (position > lineEnd) {
      position = lineEnd
    }
    if (usePrimaryDirection) {
      return layout.getPrimaryHorizontal(position)
    }
    return layout.getSecondaryHorizontal(position)
  }
}
