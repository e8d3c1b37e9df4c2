/*
 * Each ProviderKind answers getValue2 with the value that its kind selects, and the companion
 * holds one shared instance for each kind from 0 to 29, all at sub-level 0. Many kinds build a new
 * object on every call, such as deques, main-thread handlers, random sources, a key store filled
 * with bundled root certificates, or a single-thread scheduler. Others return a constant, such as
 * EmptyProvider.INSTANCE or 0, or read process, thread and clock state. Failures while reading the
 * process command line or looking up a MotionEvent method are turned into null.
 */
package com.belrorix.camerakit.internal

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Supplies shared values, singletons and factories, selected by [kind].
 */
class ProviderKind(
  subLevel: Int,
  @JvmField val kind: Int,
) : AbstractSupplier(subLevel), ValueProvider3 {

  companion object {
    /**
     * Kinds 0, 3, 10, 12, 14, 16, 17 and 28 all return EmptyProvider.INSTANCE whatever the
     * constant's name. Kind 15 is the one that builds the certificate key store.
     */
    @JvmField val EMPTY_PROVIDER = ProviderKind(0, 0)
    @JvmField val MESSAGE_POOL_PROVIDER = ProviderKind(0, 1)
    @JvmField val GZ_PROVIDER = ProviderKind(0, 2)
    @JvmField val NULL_PROVIDER = ProviderKind(0, 3)
    @JvmField val DEQUE_PROVIDER = ProviderKind(0, 4)
    @JvmField val QUEUE_PROVIDER = ProviderKind(0, 5)
    @JvmField val UUID_PROVIDER = ProviderKind(0, 6)
    @JvmField val CALENDAR_PROVIDER = ProviderKind(0, 7)
    @JvmField val ZERO_PROVIDER = ProviderKind(0, 8)
    @JvmField val SIMPLE_PROVIDER = ProviderKind(0, 9)
    @JvmField val OPTIONAL_PROVIDER = ProviderKind(0, 10)
    @JvmField val MAIN_HANDLER_PROVIDER = ProviderKind(0, 11)
    @JvmField val SLOT_PROVIDER = ProviderKind(0, 12)
    @JvmField val PROCESS_NAME_PROVIDER = ProviderKind(0, 13)
    @JvmField val EMPTY_PROVIDER_B = ProviderKind(0, 14)
    @JvmField val HOLDER_PROVIDER = ProviderKind(0, 15)
    @JvmField val CERTIFICATE_STORE_PROVIDER = ProviderKind(0, 16)
    @JvmField val EMPTY_PROVIDER_C = ProviderKind(0, 17)
    @JvmField val GZ_PROVIDER_B = ProviderKind(0, 18)
    @JvmField val NANO_TIME_PROVIDER = ProviderKind(0, 19)
    @JvmField val MAIN_HANDLER_PROVIDER_B = ProviderKind(0, 20)
    @JvmField val MAIN_LOOPER_PROVIDER = ProviderKind(0, 21)
    @JvmField val CACHE_PROVIDER = ProviderKind(0, 22)
    @JvmField val MAIN_THREAD_CHECK_PROVIDER = ProviderKind(0, 23)
    @JvmField val SECURE_RANDOM_PROVIDER = ProviderKind(0, 24)
    @JvmField val TIME_ZONE_ID_PROVIDER = ProviderKind(0, 25)
    @JvmField val SINGLE_SCHEDULER_PROVIDER = ProviderKind(0, 26)
    @JvmField val NEW_SECURE_RANDOM_PROVIDER = ProviderKind(0, 27)
    @JvmField val EMPTY_PROVIDER_D = ProviderKind(0, 28)
    @JvmField val METHOD_PROVIDER = ProviderKind(0, 29)
  }

  override fun getValue2(): Any? = when (kind) {
    0 -> EmptyProvider.INSTANCE
    1 -> LazyPool(PoolFactory(4))
    // Each call creates and starts a new EventRelay, and kind 18 does the same.
    2 -> EventRelay.create().also { it.start() }
    3 -> EmptyProvider.INSTANCE
    4 -> ArrayDeque<Any>()
    5 -> ArrayDeque<Any>()
    6 -> UuidGenerator.randomUuid().toString()
    // The calendar uses the fixed zone ID GMT-8, not the device default that kind 25 reports.
    7 -> Calendar.getInstance(TimeZone.getTimeZone("GMT-8"))
    8 -> 0
    9 -> Simple()
    10 -> EmptyProvider.INSTANCE
    11 -> Handler(Looper.getMainLooper())
    12 -> EmptyProvider.INSTANCE
    13 -> try {
      // /proc/self/cmdline holds the NUL-separated command line of the current process; the trim
      // strips every character up to and including space from both ends, which includes a trailing
      // NUL.
      InternalUtils.readText(File("/proc/self/cmdline"), Encoding.FILE_CHARSET).trim { it <= ' ' }
    } catch (e: IOException) {
      ErrorReporterHolder.logWarn("AbuseMonitoring")
      null
    }
    14 -> EmptyProvider.INSTANCE
    15 -> {
      val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
      try {
        // load(null) sets up the store empty, which the store needs before setCertificateEntry can
        // be called.
        keyStore.load(null)
      } catch (e: Exception) {
        // load failures are ignored
      }
      val certificateFactory = CertificateFactory.getInstance("X.509")
      for (pem in TrustedRootCertificates.rootCertificatePems) {
        val certificate = ByteArrayInputStream(pem.toByteArray(Encoding.DEFAULT_CHARSET)).use {
          certificateFactory.generateCertificate(it) as X509Certificate
        }
        // Each certificate gets a random UUID as its alias, so the aliases change from one call to
        // the next.
        keyStore.setCertificateEntry(UuidGenerator.randomUuid().toString(), certificate)
      }
      keyStore
    }
    16 -> EmptyProvider.INSTANCE
    17 -> EmptyProvider.INSTANCE
    18 -> EventRelay.create().also { it.start() }
    19 -> System.nanoTime()
    20 -> Handler(Looper.getMainLooper())
    21 -> Looper.getMainLooper()
    22 -> CircumstancesServiceGrpc.getTargetingQueryMethod()
    // This is true on any thread whose looper is not the main looper, including a thread with no
    // looper, where myLooper() is null.
    23 -> Looper.myLooper() != Threading.mainLooper.value as Looper
    // Returns the SecureRandom held lazily, while kind 27 creates a new one on each call.
    24 -> LazyProviders.lazyProvider.value as SecureRandom
    25 -> TimeZone.getDefault().id
    26 -> {
      val threadFactory = PriorityThreadFactory("SINGLE_SCHEDULER", -3)
      // The executor has a single core thread, made by the priority thread factory, and the
      // returned handle wraps it through ScheduledExecutorWorker.
      val executor = ScheduledThreadPoolExecutor(1, threadFactory)
      val tag = SchedulerTag("SingleScheduler")
      val worker = ScheduledExecutorWorker(executor, tag)
      SchedulerHandle(worker)
    }
    27 -> SecureRandom()
    28 -> EmptyProvider.INSTANCE
    else -> try {
      // This looks up MotionEvent.setDownTime(long) by reflection; any Throwable, such as
      // NoSuchMethodException, yields null.
      MotionEvent::class.java.getMethod("setDownTime", java.lang.Long.TYPE)
    } catch (t: Throwable) {
      null
    }
  }
}
