/*
 * Reads a page-based (Ogg) audio stream, forwards reactive events, and relays transport lifecycle
 * callbacks, reusing the same three fields in each role. In the extractor role, setOutput stores
 * the output hub, sniff or read calls probeBitstream to pick a stream reader into service, read
 * drives that reader through header, skip, payload and end states, and seek rewinds it. In the
 * observer role, onSubscribe runs a consumer on the handle and, if it throws, sets bytesRead so
 * later onNext calls are dropped and later errors bypass the observer. In the transport role,
 * onTransportShutdown must run before onTransportTerminated, because it sets the bytesRead flag
 * that onTransportTerminated checks. apply builds a carousel activation task gated by a feature
 * flag, and the remaining helpers store cipher-suite or TLS-version names in a field.
 */
package com.belrorix.camerakit.internal

import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ScheduledFuture

/**
 * Multi-purpose handler: what [response], [service] and [bytesRead] hold depends on
 * the role the instance is used in (mapper, media extractor, observer or transport listener).
 */
class StreamHandler : ContainerExtractor, Combiner, EventObserver, LensListener {

  /**
   * Holds the downstream observer, the output hub from setOutput, the TransportEntry, the lock for
   * attachFuture, the config source in apply, or the cipher-suite names, depending on the role.
   */
  @JvmField
  var response: Any? = null

  /**
   * Holds the ActionConsumer run on subscribe, the stream reader chosen by probeBitstream, the
   * ManagedSubchannel, the future kept by attachFuture, the lens state in apply, or the TLS
   * version names.
   */
  @JvmField
  var service: Any? = null

  /**
   * Means the observer is finished, the extractor's single track has been created, the transport
   * has shut down, or a future should be cancelled, depending on the role.
   */
  @JvmField
  var bytesRead = false

  constructor(response: Any?) {
    this.response = response
  }

  constructor()

  /**
   * Copies all three fields from the snapshot, so the new instance starts in the same role state.
   */
  constructor(
    snapshot: HandlerSnapshot
  ) {
    response = snapshot.primary
    service = snapshot.secondary
    bytesRead = snapshot.flag
  }

  /**
   * In this role, the item is the lens core's components, response holds the config source and service the carousel state event, and
   * bytesRead is passed on to the activate action.
   */
  override fun apply(item: Any?): Any? {
    val willId = item as LensComponents
    val configSource = response as LensCoreRepository
    val lensCore = service as AbstractSessionState
    val errorQueue = bytesRead
    // The reader produced here answers the feature-flag lookup chosen below.
    val configReader = configSource.configurationRepository.createProvider(NoOpAnimator.INSTANCE)
    val flag: ReadContext<Boolean?> = FeatureFlagKey.LENSCORE_CATEGORIES_ACTIVATION_DISABLED
    // This compares the boxed Boolean class with the primitive one, which are distinct Class
    // objects, so it is false; the first branch is still taken, because its second test compares
    // the boxed class with itself, so resolveBoolean is used.
    val broadcastFailure = Boolean::class.javaObjectType.equals(Boolean::class.javaPrimitiveType)
    // picks the reader matching the flag's value type
    val worksBroken = if (broadcastFailure
      ||  Boolean::class.javaObjectType.equals(Boolean::class.javaObjectType)
    ) {
      configReader.resolveBoolean(flag)
    } else if (Boolean::class.javaObjectType.equals(Int::class.javaObjectType)
      ||  Boolean::class.javaObjectType.equals(Int::class.javaObjectType)
    ) {
      configReader.resolveInt(flag)
    } else if (Boolean::class.javaObjectType.equals(Long::class.javaPrimitiveType)
      ||  Boolean::class.javaObjectType.equals(Long::class.javaObjectType)
    ) {
      configReader.resolveLong(flag)
    } else if (Boolean::class.javaObjectType.equals(Float::class.javaPrimitiveType)
      ||  Boolean::class.javaObjectType.equals(Float::class.javaObjectType)
    ) {
      configReader.resolveFloat(flag)
    } else if (Boolean::class.javaObjectType.equals(Double::class.javaPrimitiveType)
      ||  Boolean::class.javaObjectType.equals(Double::class.javaObjectType)
    ) {
      @Suppress("UNCHECKED_CAST")
      configReader.resolveDouble(flag as ReadContext<Double?>)
    } else if (Boolean::class.javaObjectType.equals(String::class.java)
      ||  Boolean::class.javaObjectType.equals(String::class.java)
    ) {
      configReader.resolveString(flag)
    } else if (Boolean::class.javaObjectType.equals(ByteArray::class.java)
      ||  Boolean::class.javaObjectType.equals(Array<Byte>::class.java)
    ) {
      configReader.resolveByteArray(flag)
    } else {
      throw IllegalArgumentException("""Unsupported input type: [${Boolean::class.javaObjectType}]""")
    }
    val un = worksBroken.map(ProtoWriter(flag, 5))
    // If the mapped flag stream emits nothing, the flag's own default value is used instead.
    val company = flag.value.defaultValue as Boolean
    val name = un.defaultIfEmpty(company)
    val lensSession = VolumeToggleFunction(willId, lensCore)
    val hz = BoundStream(name, lensSession, 1)
    val member = willId.dispatchers().background()
    val locationId = LaunchOptions.DEFAULT
    val p8sPoints = LaunchCallbacks.DEFAULT
    val scheduled = member.launch(null, locationId, p8sPoints)
    // The activate action receives the lens state, bytesRead as passed in, and the combined flag
    // stream, and the scheduled background launch is wrapped with it into a TaskStream tagged
    // "Carousel".
    val jo = CarouselActions.Activate(lensCore, errorQueue, hz)
    return TaskStream(0, scheduled, jo).map(StreamTag("Carousel", 0))
  }

  @Throws(IOException::class)
  override fun sniff(input: ProviderMarker): Boolean {
    // Parse failures mean "not this format" and return false, while IOExceptions still propagate;
    // a successful probe also leaves the chosen reader in service.
    return try {
      probeBitstream(input)
    } catch (e: MediaParseException) {
      false
    }
  }

  override fun onNext(item: Any?) {
    // Once a failed onSubscribe has set bytesRead, further items are dropped instead of forwarded.
    if (bytesRead) {
      return
    }
    (response as EventObserver).onNext(item)
  }

  override fun setOutput(output: MediaOutputHub) {
    // read throws IllegalStateException until this has been called.
    response = output
  }

  override fun onError(e: Throwable?) {
    // After termination, errors go to the global Plugins handler rather than to the observer,
    // which has already received one error.
    if (bytesRead) {
      Plugins.onError(e)
      return
    }
    (response as EventObserver).onError(e)
  }

  fun onTransportTerminated() {
    // Throws unless onTransportShutdown has already set bytesRead.
    Checks.checkState(
      "transportShutdown() must be called before transportTerminated().", bytesRead
    )
    val subchannel = service as ManagedSubchannel
    val logger = subchannel.channelLogger
    val entry = response as TransportEntry
    val transport = entry.transport
    logger.log(2, "{0} Terminated", transport.logId())
    // Removes the socket entry keyed by this transport's id.
    subchannel.channelTracker.sockets.remove(
      java.lang.Long.valueOf(entry.id().value)
    )
    val synchronizationContext = subchannel.syncContext
    // Marks the transport as no longer in use before termination work runs; each transport
    // callback enqueues its task and then drains the context.
    val focus = InUseUpdate(subchannel, entry, false)
    synchronizationContext.enqueue(focus)
    synchronizationContext.drain()
    val notifiers = subchannel.filters.iterator()
    // With no filters registered, a TerminationTask finishes the shutdown through the same
    // synchronization context.
    if (!notifiers.hasNext()) {
      val cleanupTask = TerminationTask(this, 1)
      synchronizationContext.enqueue(cleanupTask)
      synchronizationContext.drain()
      return
    }
    if (notifiers.next() == null) {
      transport.attributes()
      throw NullPointerException()
    }
    throw ClassCastException()
  }

  override fun onSubscribe(handle: Cancellable) {
    val observer = response as EventObserver
    try {
      (service as ActionConsumer).accept(handle)
    } catch (t: Throwable) {
      Checks.throwIfFatal(t)
      bytesRead = true
      handle.cancel()
      // The real handle is already cancelled, and the observer gets an empty subscription before
      // onError, so it still sees process before the error. With bytesRead set, later onNext calls
      // are dropped and later errors go to Plugins.onError.
      observer.onSubscribe(DisposableHelper.DISPOSED)
      observer.onError(t)
      return
    }
    // The real handle reaches the observer only when the consumer accepted it without throwing.
    observer.onSubscribe(handle)
  }

  @Throws(IOException::class)
  override fun read(providerInput: ProviderMarker, seekPosition: PositionHolder): Int {
    val input = providerInput as BufferedExtractorInput
    if ((response as MediaOutputHub?) == null) {
      throw IllegalStateException()
    }
    // If sniff was not called first, the reader is chosen here; resetting the peek position makes
    // reading restart at the current input position rather than after the peeked page.
    if ((service as BaseExtractor?) == null) {
      if (!probeBitstream(input)) {
        throw MediaParseException("Failed to determine bitstream type", null, true)
      }
      input.peekBufferPosition = 0
    }
    // first read: create the single track and hand it to the stream reader
    if (!bytesRead) {
      val hub = response as MediaOutputHub
      val owl = hub.track(TrackId(0, false))
      (response as MediaOutputHub).endTracks()
      val extractor = service as BaseExtractor
      extractor.output = response as MediaOutputHub
      extractor.trackOutput = owl
      extractor.reset(true)
      // Set only after the track is wired in, so this setup runs once per instance.
      bytesRead = true
    }
    val e_ = service as BaseExtractor
    val sparkId = e_.trackOutput
    val isPlayersToken = e_.packet
    if (sparkId == null) throw IllegalStateException()
    val componentKind = Util.SDK_INT
    val spark: Int = e_.state
    // States are 0 reading headers, 1 skipping to the payload, 2 reading payload, and 3 ended; the
    // return value is -1 at end of input, 0 to call again, or 1 when seekPosition holds a byte
    // offset to seek to.
    when (spark) {
      // reading stream headers
      0 -> {
        var page: ExtractorInput
        // Reads packets until readHeaders reports no more header data; lengthOfReadPacket counts
        // bytes read since the payload start, e.g. payloadStart 100 and position 350 give 250.
        while (true) {
          val populated = isPlayersToken.populate(input)
          page = isPlayersToken.buffer
          // Input that ends during the headers moves the state to ended.
          if (!populated) {
            e_.state = 3
            return -1
          }
          val position = input.position
          val start = e_.payloadStartPosition
          e_.lengthOfReadPacket = position - start
          if (!e_.readHeaders(page, start, e_.setupData)) {
            break
          }
          e_.payloadStartPosition = input.position
        }
        val format = e_.setupData.delegate as TrackFormat
        e_.sampleRate = format.sampleRate
        // The format is sent to the track only once, even if headers are read again after a reset.
        if (!e_.formatSet) {
          e_.trackOutput.format(format)
          e_.formatSet = true
        }
        // A seeker from the setup data wins; otherwise an unknown length (-1) gives an unseekable
        // stream, and a known length builds a page seeker whose last-page flag comes from bit 4 of
        // the header type.
        val seeker = e_.setupData.uri as OutputHolderBase?
        if (seeker != null) {
          e_.seeker = seeker
        } else {
          val length = input.length
          if (length == -1L) {
            e_.seeker = UnseekableSeeker(2)
          } else {
            val header = isPlayersToken.header
            val lastPage = (header.type and 4) != 0
            e_.seeker = OggPageSeeker(
              e_,
              e_.payloadStartPosition,
              length,
              (header.headerSize + header.payloadSize).toLong(),
              header.granulePosition,
              lastPage
            )
          }
        }
        e_.state = 2
        val data = page.data
        // Math.max below keeps the buffer at least as large as the current limit, so reset never
        // truncates data.
        if (data.size == 65025) {
          return 0
        }
        // grow the packet buffer to the maximum page size
        val grown = Arrays.copyOf(data, Math.max(65025, page.limit))
        val limit = page.limit
        page.reset(grown, limit)
        return 0
      }
      // skipping to the payload start
      1 -> {
        // Skips the bytes before the payload start and then goes straight to payload reading.
        input.skipFully(e_.payloadStartPosition.toInt())
        e_.state = 2
        return 0
      }
      // reading payload packets
      2 -> {
        // A result of 0 or more requests a seek to that byte position; a result below -1 encodes a
        // granule as -(g+2), e.g. -7 means granule 5; -1 means no seek is pending.
        val granule = e_.seeker.findSeekPosition(input)
        if (granule >= 0L) {
          seekPosition.position = granule
          return 1
        }
        if (granule < -1L) {
          e_.onSeekEnd(-(granule + 2L))
        }
        // The seek map is published to the output once.
        if (!e_.seekMapSet) {
          val seekIndex = e_.seeker.createSeekMap()
          if (seekIndex == null) {
            throw IllegalStateException()
          }
          (e_.output as MediaOutputHub).seekMap(seekIndex)
          e_.seekMapSet = true
        }
        // A packet already buffered during header parsing (lengthOfReadPacket > 0) is used without
        // reading another page.
        if (e_.lengthOfReadPacket <= 0L && !isPlayersToken.populate(input)) {
          e_.state = 3
          return -1
        }
        e_.lengthOfReadPacket = 0L
        val packet = isPlayersToken.buffer
        val payload = e_.readSampleCount(packet)
        // Samples are emitted only once the target granule is reached; time is
        // granule*1,000,000/sampleRate, e.g. granule 96000 at 48000 Hz gives 2,000,000 µs, and
        // clearing the target to -1 lets all later packets through.
        if (payload >= 0L) {
          val currentGranule = e_.currentGranule
          if (currentGranule + payload >= e_.targetGranule) {
            val timeUs = currentGranule * 1000000L / e_.sampleRate
            e_.trackOutput.sampleData(packet, packet.limit)
            e_.trackOutput.sampleMetadata(timeUs, 1, packet.limit, 0, null)
            e_.targetGranule = -1L
          }
        }
        e_.currentGranule += payload
        return 0
      }
      // The ended state keeps returning -1 until a seek changes it.
      3 -> return -1
      else -> throw IllegalStateException()
    }
  }

  /**
   * Clears the packet reader's header, buffer and segment state, so the next read starts fresh at
   * the new position.
   */
  override fun seek(position: Long, timeUs: Long) {
    val extractor = service as BaseExtractor?
    if (extractor != null) {
      val packetReader = extractor.packet
      val header = packetReader.header
      header.type = 0
      header.granulePosition = 0L
      header.segmentCount = 0
      header.headerSize = 0
      header.payloadSize = 0
      packetReader.buffer.reset(0)
      packetReader.segmentIndex = -1
      packetReader.populated = false
      // A seek to the start resets the reader, passing true when no seek map has been published
      // yet.
      if (position == 0L) {
        extractor.reset(!extractor.seekMapSet)
        return
      }
      // Before the headers are read (state 0), there is no sample rate or seeker yet, so nothing
      // more is done; otherwise the target granule is sampleRate*timeUs/1,000,000, e.g. 48000 Hz
      // and 2,000,000 µs give 96000.
      if (extractor.state != 0) {
        val target = extractor.sampleRate * timeUs / 1000000L
        extractor.targetGranule = target
        val seeker = extractor.seeker
        val apiLevel = Util.SDK_INT
        seeker.startSeek(target)
        extractor.state = 2
      }
    }
  }

  fun onTransportShutdown(status: RpcStatus) {
    val subchannel = service as ManagedSubchannel
    subchannel.channelLogger.log(
      2,
      "{0} SHUTDOWN with {1}",
      (response as TransportEntry).transport.logId(),
      ManagedSubchannel.describeStatus(status)
    )
    // Setting this flag is what lets onTransportTerminated pass its state check.
    bytesRead = true
    val synchronizationContext = subchannel.syncContext
    val shutdownTask = TaggedRunnable(18, this, status)
    synchronizationContext.enqueue(shutdownTask)
    synchronizationContext.drain()
  }

  // keeps the future unless already finished, in which case it is cancelled
  fun attachFuture(future: ScheduledFuture<*>) {
    // Locks on response, which must be non-null; the future is cancelled outside the lock, and it
    // is kept only if the flag was still clear.
    val finished = synchronized(response!!) {
      val done = bytesRead
      if (!done) {
        service = future
      }
      done
    }
    if (finished) {
      future.cancel(false)
    }
  }

  /**
   * Forwards the in-use change through the subchannel's synchronization context, in order with the
   * other transport callbacks.
   */
  fun onTransportInUse(inUse: Boolean) {
    val subchannel = service as ManagedSubchannel
    val entry = response as TransportEntry
    val synchronizationContext = subchannel.syncContext
    val update = InUseUpdate(subchannel, entry, inUse)
    synchronizationContext.enqueue(update)
    synchronizationContext.drain()
  }

  /**
   * Maps each code from 1 to 105 to a cipher-suite name and stores the array in response, e.g.
   * (30, 101) gives TLS_RSA_WITH_AES_128_CBC_SHA and TLS_AES_128_GCM_SHA256; an empty call stores
   * an empty array, and any other code throws NullPointerException.
   */
  fun toCipherSuiteNames(vararg ints: Int) {
    val strings = arrayOfNulls<String>(ints.size)
    for (i in ints.indices) {
      val string =
        when (ints[i]) {
          1 -> "SSL_RSA_WITH_NULL_MD5"
          2 -> "SSL_RSA_WITH_NULL_SHA"
          3 -> "SSL_RSA_EXPORT_WITH_RC4_40_MD5"
          4 -> "SSL_RSA_WITH_RC4_128_MD5"
          5 -> "SSL_RSA_WITH_RC4_128_SHA"
          6 -> "SSL_RSA_EXPORT_WITH_DES40_CBC_SHA"
          7 -> "SSL_RSA_WITH_DES_CBC_SHA"
          8 -> "SSL_RSA_WITH_3DES_EDE_CBC_SHA"
          9 -> "SSL_DHE_DSS_EXPORT_WITH_DES40_CBC_SHA"
          10 -> "SSL_DHE_DSS_WITH_DES_CBC_SHA"
          11 -> "SSL_DHE_DSS_WITH_3DES_EDE_CBC_SHA"
          12 -> "SSL_DHE_RSA_EXPORT_WITH_DES40_CBC_SHA"
          13 -> "SSL_DHE_RSA_WITH_DES_CBC_SHA"
          14 -> "SSL_DHE_RSA_WITH_3DES_EDE_CBC_SHA"
          15 -> "SSL_DH_anon_EXPORT_WITH_RC4_40_MD5"
          16 -> "SSL_DH_anon_WITH_RC4_128_MD5"
          17 -> "SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA"
          18 -> "SSL_DH_anon_WITH_DES_CBC_SHA"
          19 -> "SSL_DH_anon_WITH_3DES_EDE_CBC_SHA"
          20 -> "TLS_KRB5_WITH_DES_CBC_SHA"
          21 -> "TLS_KRB5_WITH_3DES_EDE_CBC_SHA"
          22 -> "TLS_KRB5_WITH_RC4_128_SHA"
          23 -> "TLS_KRB5_WITH_DES_CBC_MD5"
          24 -> "TLS_KRB5_WITH_3DES_EDE_CBC_MD5"
          25 -> "TLS_KRB5_WITH_RC4_128_MD5"
          26 -> "TLS_KRB5_EXPORT_WITH_DES_CBC_40_SHA"
          27 -> "TLS_KRB5_EXPORT_WITH_RC4_40_SHA"
          28 -> "TLS_KRB5_EXPORT_WITH_DES_CBC_40_MD5"
          29 -> "TLS_KRB5_EXPORT_WITH_RC4_40_MD5"
          30 -> "TLS_RSA_WITH_AES_128_CBC_SHA"
          31 -> "TLS_DHE_DSS_WITH_AES_128_CBC_SHA"
          32 -> "TLS_DHE_RSA_WITH_AES_128_CBC_SHA"
          33 -> "TLS_DH_anon_WITH_AES_128_CBC_SHA"
          34 -> "TLS_RSA_WITH_AES_256_CBC_SHA"
          35 -> "TLS_DHE_DSS_WITH_AES_256_CBC_SHA"
          36 -> "TLS_DHE_RSA_WITH_AES_256_CBC_SHA"
          37 -> "TLS_DH_anon_WITH_AES_256_CBC_SHA"
          38 -> "TLS_RSA_WITH_NULL_SHA256"
          39 -> "TLS_RSA_WITH_AES_128_CBC_SHA256"
          40 -> "TLS_RSA_WITH_AES_256_CBC_SHA256"
          41 -> "TLS_DHE_DSS_WITH_AES_128_CBC_SHA256"
          42 -> "TLS_DHE_RSA_WITH_AES_128_CBC_SHA256"
          43 -> "TLS_DHE_DSS_WITH_AES_256_CBC_SHA256"
          44 -> "TLS_DHE_RSA_WITH_AES_256_CBC_SHA256"
          45 -> "TLS_DH_anon_WITH_AES_128_CBC_SHA256"
          46 -> "TLS_DH_anon_WITH_AES_256_CBC_SHA256"
          47 -> "TLS_RSA_WITH_AES_128_GCM_SHA256"
          48 -> "TLS_RSA_WITH_AES_256_GCM_SHA384"
          49 -> "TLS_DHE_RSA_WITH_AES_128_GCM_SHA256"
          50 -> "TLS_DHE_RSA_WITH_AES_256_GCM_SHA384"
          51 -> "TLS_DHE_DSS_WITH_AES_128_GCM_SHA256"
          52 -> "TLS_DHE_DSS_WITH_AES_256_GCM_SHA384"
          53 -> "TLS_DH_anon_WITH_AES_128_GCM_SHA256"
          54 -> "TLS_DH_anon_WITH_AES_256_GCM_SHA384"
          55 -> "TLS_EMPTY_RENEGOTIATION_INFO_SCSV"
          56 -> "TLS_ECDH_ECDSA_WITH_NULL_SHA"
          57 -> "TLS_ECDH_ECDSA_WITH_RC4_128_SHA"
          58 -> "TLS_ECDH_ECDSA_WITH_3DES_EDE_CBC_SHA"
          59 -> "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA"
          60 -> "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA"
          61 -> "TLS_ECDHE_ECDSA_WITH_NULL_SHA"
          62 -> "TLS_ECDHE_ECDSA_WITH_RC4_128_SHA"
          63 -> "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA"
          64 -> "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA"
          65 -> "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA"
          66 -> "TLS_ECDH_RSA_WITH_NULL_SHA"
          67 -> "TLS_ECDH_RSA_WITH_RC4_128_SHA"
          68 -> "TLS_ECDH_RSA_WITH_3DES_EDE_CBC_SHA"
          69 -> "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA"
          70 -> "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA"
          71 -> "TLS_ECDHE_RSA_WITH_NULL_SHA"
          72 -> "TLS_ECDHE_RSA_WITH_RC4_128_SHA"
          73 -> "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA"
          74 -> "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA"
          75 -> "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA"
          76 -> "TLS_ECDH_anon_WITH_NULL_SHA"
          77 -> "TLS_ECDH_anon_WITH_RC4_128_SHA"
          78 -> "TLS_ECDH_anon_WITH_3DES_EDE_CBC_SHA"
          79 -> "TLS_ECDH_anon_WITH_AES_128_CBC_SHA"
          80 -> "TLS_ECDH_anon_WITH_AES_256_CBC_SHA"
          81 -> "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256"
          82 -> "TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA384"
          83 -> "TLS_ECDH_ECDSA_WITH_AES_128_CBC_SHA256"
          84 -> "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384"
          85 -> "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256"
          86 -> "TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA384"
          87 -> "TLS_ECDH_RSA_WITH_AES_128_CBC_SHA256"
          88 -> "TLS_ECDH_RSA_WITH_AES_256_CBC_SHA384"
          89 -> "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256"
          90 -> "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384"
          91 -> "TLS_ECDH_ECDSA_WITH_AES_128_GCM_SHA256"
          92 -> "TLS_ECDH_ECDSA_WITH_AES_256_GCM_SHA384"
          93 -> "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"
          94 -> "TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"
          95 -> "TLS_ECDH_RSA_WITH_AES_128_GCM_SHA256"
          96 -> "TLS_ECDH_RSA_WITH_AES_256_GCM_SHA384"
          97 -> "TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256"
          98 -> "TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256"
          99 -> "TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256"
          100 -> "TLS_ECDHE_PSK_WITH_CHACHA20_POLY1305_SHA256"
          101 -> "TLS_AES_128_GCM_SHA256"
          102 -> "TLS_AES_256_GCM_SHA384"
          103 -> "TLS_CHACHA20_POLY1305_SHA256"
          104 -> "TLS_AES_128_CCM_SHA256"
          105 -> "TLS_AES_128_CCM_8_SHA256"
          else -> throw NullPointerException()
        }

      strings[i] = string
    }
    response = strings
  }

  // detects FLAC, Vorbis or Opus from the first page and picks the matching reader
  @Throws(IOException::class)
  fun probeBitstream(input: ProviderMarker): Boolean {
    val header = PageHeader()
    // The page is read in quiet mode, and bit 2 of its type must be set for any format to match.
    if (header.readPage(input, true) && header.type and 2 == 2) {
      // At most 8 payload bytes are peeked, e.g. a 30-byte payload gives 8 and a 5-byte payload
      // gives 5; peeking leaves the input position unchanged.
      val length = Math.min(header.payloadSize, 8)
      val cursor = ExtractorInput(length)
      val bytes = cursor.data
      (input as BufferedExtractorInput).peekFully(bytes, 0, length, false)
      cursor.setPosition(0)
      // The first check needs at least 5 bytes, and each later check rewinds the cursor to
      // position 0.
      if (cursor.limit - cursor.position >= 5 && cursor.readUnsignedByte() == 127 && cursor.readUnsignedInt() == 1179402563L) {
        service = PacketReader()
        return true
      }
      cursor.setPosition(0)
      var isVorbis = false
      try {
        isVorbis = VorbisHeaders.verifyCapturePattern(1, cursor, true)
      } catch (e: MediaParseException) {
        // not a Vorbis header
      }
      if (isVorbis) {
        service = VorbisStreamReader()
      } else {
        cursor.setPosition(0)
        val isOpus: Boolean
        // The Opus check needs all 8 bytes, so a shorter payload fails it.
        if (cursor.limit - cursor.position < 8) {
          isOpus = false
        } else {
          val buffer = ByteArray(8)
          cursor.readBytes(buffer, 0, 8)
          isOpus = Arrays.equals(buffer, OpusStreamReader.SIGNATURE)
        }
        if (!isOpus) {
          return false
        }
        service = OpusStreamReader()
      }
      return true
    }
    return false
  }

  fun setTlsVersions(vararg tlsVersions: Int) {
    // An empty call throws IllegalArgumentException; otherwise each code's name is stored, in
    // order, in service.
    require(tlsVersions.isNotEmpty()) { "At least one TlsVersion is required" }
    val versions = arrayOfNulls<String>(tlsVersions.size)
    for (i in tlsVersions.indices) {
      versions[i] = CodeStrings.toTlsVersionName(tlsVersions[i])
    }
    service = versions
  }
}
