/*
 * Each constructor fills six untyped fields with different data, and each method casts those
 * fields back to the types it expects, so a method works only on instances built by the
 * constructor whose contents match its casts. The OptionSet constructor backs the presenter
 * methods that map raw values to labels; the CameraExecutor constructor backs the session lists,
 * which all lock on metadata. The five-argument constructor, reached through create, stores key
 * parameters, and the AppInstance one backs send, which fills the request bundle through
 * setDefaultAttributes before dispatching it over RPC. Companion helpers add and remove text
 * action items in a menu.
 */
package app.messaging

import app.dispatch.LoaderException
import app.camera2.CaptureSession
import app.camera2.Codes
import app.camera2.SessionStateCallback

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Menu
import android.view.MenuItem

import app.actions.MenuAction
import app.camera.CameraExecutor
import app.choices.OptionSet
import app.common.ResponseContinuation
import app.common.StateFactory
import app.core.AppInstance
import app.defaults.DefaultValues
import app.executors.InlineExecutor
import app.gms.PackageHelper
import gif.encoder.HeartbeatController
import app.heartbeat.HeartbeatInfo
import app.inject.LazyProvider
import app.installations.InstallationToken
import app.installations.InstallationsApi
import app.installations.InstallationsClient
import app.keys.MaterialType
import app.keys.PrefixType
import app.loading.LoadRequest
import app.payment3.ActionSource
import app.payment3.Presenter
import app.payment3.SelectionOption
import app.platform.UserAgentPublisher
import app.rpc.MessengerConnection
import app.rpc.ResponseMapper
import app.rpc.RpcClient
import app.rpc.RpcExecutor
import app.rpc.RpcRequest
import app.state.MutableStateHolder
import app.state.StateHolder
import app.tasks.BundleContinuation
import app.textmenu.ActionItem

import com.cytatro.R
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.shaded.protobuf.i_2
import com.belrorix.camerakit.internal.pa1

import io.sentry.android.core.r0

import java.io.IOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException

class FcmTokenRegistrar : Presenter {

  @JvmField val app: Any?
  @JvmField var metadata: Any?
  @JvmField var rpc: Any?
  @JvmField var userAgentProvider: Any?
  @JvmField var heartbeatProvider: Any?
  @JvmField var installations: Any?

  constructor(source: OptionSet) {
    // Splits the entries into two parallel lists, raw values from the first of each pair and
    // labels from the second, kept index-aligned so getLabel can find a label by its raw value's
    // position.
    val rawValues = source.entries().map { it.first }
    app = rawValues
    val labels = source.entries().map { it.second }
    metadata = labels
    // Here rpc and userAgentProvider hold the action source and the state, which actions() and
    // state() cast back.
    rpc = SelectionOption(false)
    userAgentProvider = StateFactory.create(source.defaultValue(), arrayOf<Any>(), emptyList<Any>())
    // The same two lists are reused, so getItems returns the raw values and getOptions returns the
    // labels.
    heartbeatProvider = rawValues
    installations = labels
  }

  /**
   * Only app and metadata are set; every other field stays null for this kind of instance.
   */
  constructor(source: LoadRequest?) {
    app = source
    metadata = DefaultValues.initial
    rpc = null
    userAgentProvider = null
    heartbeatProvider = null
    installations = null
  }

  constructor(
    typeUrl: String?,
    value: i_2?,
    keyMaterialType: MaterialType?,
    outputPrefixType: PrefixType?,
    idRequirement: Int?
  ) {
    app = typeUrl
    // Keeps the type URL's bytes, as produced by PrintableAscii, next to the string itself.
    metadata = PrintableAscii.toBytes(typeUrl)
    rpc = value
    userAgentProvider = keyMaterialType
    heartbeatProvider = outputPrefixType
    installations = idRequirement
  }

  /**
   * Sets up session tracking: metadata is a plain lock object, and rpc and heartbeatProvider are
   * the insertion-ordered sets that the open and closing session getters copy.
   */
  constructor(executor: CameraExecutor?) {
    // The lock and the sets are assigned before SessionStateCallback receives this instance, so
    // they already exist when it gets the reference.
    metadata = Any()
    rpc = LinkedHashSet<Any?>()
    userAgentProvider = LinkedHashSet<Any?>()
    heartbeatProvider = LinkedHashSet<Any?>()
    installations = SessionStateCallback(this)
    app = executor
  }

  constructor(
    app: AppInstance,
    metadata: pa1?,
    userAgentProvider: LazyProvider?,
    heartbeatProvider: LazyProvider?,
    installations: InstallationsApi?
  ) {
    // Checks the app is still active before reading its context, from which the RPC client is
    // built.
    app.ensureActive()
    val context: Context = app.context
    val rpcClient = RpcClient(context)
    this.app = app
    this.metadata = metadata
    this.rpc = rpcClient
    this.userAgentProvider = userAgentProvider
    this.heartbeatProvider = heartbeatProvider
    this.installations = installations
  }

  /**
   * Works only for OptionSet-built instances, where userAgentProvider holds the state created by
   * StateFactory.
   */
  override fun state(): StateHolder = userAgentProvider as MutableStateHolder

  override fun actions(): ActionSource = rpc as SelectionOption

  /**
   * Returns a new task that ResponseContinuation produces, given this instance and 24, once the
   * given task completes, run on an InlineExecutor.
   */
  fun extractResponse(task: Task<*>): Task<*> {
    return task.continueWith(InlineExecutor(), ResponseContinuation(this, 24))
  }

  /**
   * Finds the raw value's index in app and returns the label at that index in metadata; an unknown
   * raw value falls back to the first label, e.g. raw values [a, b] with labels [A, B] give B for
   * b and A for z, and with an empty label list the fallback throws.
   */
  override fun getLabel(rawValue: String): String {
    val labels = metadata as ArrayList<*>
    val rawValues = app as ArrayList<*>
    if (rawValues.contains(rawValue)) {
      return labels[rawValues.indexOf(rawValue)] as String
    }
    return labels[0] as String
  }

  /**
   * Reads the label at the given position directly, with no fallback for an out-of-range index,
   * unlike getLabel.
   */
  override fun getTitle(index: Int): String = (metadata as ArrayList<*>)[index] as String

  override fun isEnabled(): Boolean = false

  override fun getOptions(): ArrayList<*> = installations as ArrayList<*>

  /**
   * Returns a copy taken under the metadata lock, so callers can iterate it while sessions are
   * added from other threads.
   */
  fun getOpenSessions(): ArrayList<Any?> {
    synchronized(metadata!!) {
      return ArrayList<Any?>(rpc as LinkedHashSet<*>)
    }
  }

  fun getClosingSessions(): ArrayList<Any?> {
    synchronized(metadata!!) {
      return ArrayList<Any?>(heartbeatProvider as LinkedHashSet<*>)
    }
  }

  /**
   * Holds the lock once across both reads; the getters' nested locks on the same object are
   * reentrant, so the result is one consistent view, open sessions first, and a session in both
   * sets appears twice.
   */
  fun getAllSessions(): ArrayList<Any?> {
    synchronized(metadata!!) {
      val list = ArrayList<Any?>()
      list.addAll(getOpenSessions())
      list.addAll(getClosingSessions())
      return list
    }
  }

  /**
   * For OptionSet-built instances heartbeatProvider is the raw-value list.
   */
  override fun getItems(): List<*> = heartbeatProvider as ArrayList<*>

  @Suppress("UNCHECKED_CAST")
  fun addClosingSession(session: CaptureSession?) {
    synchronized(metadata!!) {
      (heartbeatProvider as LinkedHashSet<Any?>).add(session)
    }
  }

  /**
   * Fills the bundle with scope, sender (also as subtype), app id, GMS and OS versions, app
   * version, a hash of the app name, the installation auth token and id, the client version and,
   * when available, heartbeat data. Needs an AppInstance-built instance, and it blocks on two
   * installation tasks through Tasks.await, which throws if called on the main thread.
   */
  @Throws(ExecutionException::class, InterruptedException::class)
  fun setDefaultAttributes(sender: String?, scope: String?, bundle: Bundle) {
    bundle.putString("scope", scope)
    bundle.putString("sender", sender)
    bundle.putString("subtype", sender)
    val firebaseApp = app as AppInstance
    firebaseApp.ensureActive()
    bundle.putString("gmp_app_id", firebaseApp.options.appId)
    val meta = metadata as pa1
    val gmsVersion: Int
    // The version code is written back into meta under its lock and reused once it is nonzero;
    // while it is zero each call repeats the package lookup, and if the package is not found the
    // bundle gets "0".
    synchronized(meta) {
      if (meta.a == 0) {
        val info: PackageInfo? = meta.f("com.google.android.gms")
        if (info != null) {
          meta.a = info.versionCode
        }
      }
      gmsVersion = meta.a
    }
    bundle.putString("gmsv", gmsVersion.toString())
    bundle.putString("osv", Build.VERSION.SDK_INT.toString())
    bundle.putString("app_ver", (metadata as pa1).b())
    bundle.putString("app_ver_name", (metadata as pa1).c())
    val namedApp = app as AppInstance
    namedApp.ensureActive()
    val appName = namedApp.name
    // SHA-1 of the app name, Base64-encoded; if SHA-1 is unavailable a fixed error marker is sent
    // instead of failing the request.
    val nameHash = try {
      Base64.encodeToString(
        MessageDigest.getInstance("SHA-1").digest(appName.toByteArray(Charset.defaultCharset())),
        11
      )
    } catch (e: NoSuchAlgorithmException) {
      "[HASH-ERROR]"
    }
    bundle.putString("firebase-app-name-hash", nameHash)
    // A missing or failed auth token is only logged and the header is left out, but the id lookup
    // below is unguarded, so its failure reaches send as ExecutionException or
    // InterruptedException.
    try {
      val authToken = (Tasks.await((installations as InstallationsClient).getAuthToken()) as InstallationToken).token
      if (!TextUtils.isEmpty(authToken)) {
        bundle.putString("Goog-Firebase-Installations-Auth", authToken)
      } else {
        r0.k("FirebaseMessaging", "FIS auth token is empty")
      }
    } catch (e: ExecutionException) {
      r0.d("FirebaseMessaging", "Failed to get FIS auth token", e)
    } catch (e: InterruptedException) {
      r0.d("FirebaseMessaging", "Failed to get FIS auth token", e)
    }
    bundle.putString("appid", Tasks.await((installations as InstallationsClient).getId()) as String)
    bundle.putString("cliv", "fcm-25.0.1")
    // Heartbeat fields are added only when both providers yield a value and the heartbeat type is
    // not 1.
    val heartbeatInfo = (heartbeatProvider as LazyProvider).get() as HeartbeatInfo?
    val userAgentPublisher = (userAgentProvider as LazyProvider).get() as UserAgentPublisher?
    if (heartbeatInfo != null && userAgentPublisher != null) {
      val heartbeatType = (heartbeatInfo as HeartbeatController).getHeartbeatType()
      if (heartbeatType != 1) {
        bundle.putString("Firebase-Client-Log-Type", Codes.heartbeatCode(heartbeatType).toString())
        bundle.putString("Firebase-Client", userAgentPublisher.getUserAgent())
      }
    }
  }

  /**
   * Returns a failed task instead of throwing when collecting attributes is interrupted or a
   * lookup fails.
   */
  fun send(sender: String?, scope: String?, bundle: Bundle): Task<*> {
    try {
      setDefaultAttributes(sender, scope, bundle)
    } catch (e: InterruptedException) {
      return Tasks.forException<Any>(e)
    } catch (e: ExecutionException) {
      return Tasks.forException<Any>(e)
    }
    val rpcClient = rpc as RpcClient
    val executor = RpcExecutor.instance
    val packageHelper: PackageHelper = rpcClient.packageHelper
    // Below this version the older service path is used if its service state is nonzero, with
    // BundleContinuation handling the reply; otherwise the request fails with
    // MISSING_INSTANCEID_SERVICE, and from this version on it goes through the messenger.
    if (packageHelper.getGmsVersionCode() < 12000000) {
      if (packageHelper.getServiceState() != 0) {
        return rpcClient.sendLegacy(bundle).continueWithTask(executor, BundleContinuation(14, rpcClient, bundle))
      }
      return Tasks.forException<Any>(IOException("MISSING_INSTANCEID_SERVICE"))
    }
    val messenger = MessengerConnection.getInstance(rpcClient.context)
    val requestId: Int
    // Incrementing under the messenger's lock gives concurrent sends through the same messenger
    // distinct request ids.
    synchronized(messenger) {
      requestId = messenger.nextId++
    }
    // The reply is converted by ResponseMapper on RpcExecutor.
    return messenger.send(RpcRequest(requestId, 1, bundle, 1)).continueWith(executor, ResponseMapper.instance)
  }

  companion object {
    /**
     * Maps the item's ordinal to a title: platform strings for ordinals 0 to 3, and for 4 the
     * app's own autofill string up to Android O and the platform one after it; any other ordinal
     * throws LoaderException.
     */
    @JvmStatic fun addActionItem(menu: Menu, actionItem: ActionItem) {
      val id = actionItem.id
      val order = actionItem.order
      val title = when (actionItem.ordinal) {
        0 -> android.R.string.copy
        1 -> android.R.string.paste
        2 -> android.R.string.cut
        3 -> android.R.string.selectAll
        4 -> {
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            R.string.autofill
          } else {
            android.R.string.autofill
          }
        }
        else -> throw LoaderException(13)
      }
      menu.add(Menu.NONE, id, order, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    /**
     * Keeps the menu in step with actionState: adds the item when there is a state but no item,
     * removes it when there is an item but no state, and otherwise leaves the menu alone, so
     * repeated calls do not duplicate items.
     */
    @JvmStatic fun updateActionItem(menu: Menu, actionItem: ActionItem, actionState: MenuAction?) {
      val actionId = actionItem.id
      if (actionState != null && menu.findItem(actionId) == null) {
        addActionItem(menu, actionItem)
      } else if (actionState == null && menu.findItem(actionId) != null) {
        menu.removeItem(actionId)
      }
    }

    /**
     * Checks that the id requirement fits the output prefix type before building: RAW keys must
     * have none and every other type, a null one included, must have one; e.g. RAW with 5 throws,
     * and a non-RAW type with null throws.
     */
    @JvmStatic @Throws(GeneralSecurityException::class)
    fun create(
      typeUrl: String?,
      value: i_2?,
      keyMaterialType: MaterialType?,
      outputPrefixType: PrefixType?,
      idRequirement: Int?
    ): FcmTokenRegistrar {
      if (outputPrefixType == PrefixType.RAW) {
        if (idRequirement != null) {
          throw GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.")
        }
      } else if (idRequirement == null) {
        throw GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.")
      }
      return FcmTokenRegistrar(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement)
    }
  }
}
