/*
 * Bundles many small stateless functions into one class. Each instance carries an integer kind,
 * and each interface method switches on it to pick a body. One instance can therefore act as a
 * predicate, mapper, set reducer, three-way combiner, supplier or status marshaller, depending on
 * the interface the caller uses. A kind number keeps its value across methods but its meaning
 * differs per method: kind 16 reads watermarkEnabled in map but falls to the touch-set reducer in
 * the two-argument apply. A kind not listed in a switch takes that switch's default branch.
 */
package com.belrorix.camerakit.internal;

import collections.EmptyMap;
import kotlin.Unit;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FunctionTable
    implements BinaryOperation,
        Function3,
        Predicate,
        TripleCombiner,
        Mapper,
        Marshaller,
        Producer {
  /**
   * Selects the branch in test, decodeCode, both apply methods, map and toBytes; getValue and
   * combine ignore it.
   */
  public final int kind;

  public static final FunctionTable removeActionFilter = new FunctionTable(0);
  public static final FunctionTable tonePromptMapper = new FunctionTable(1);
  public static final FunctionTable adjustmentMerger = new FunctionTable(2);
  public static final FunctionTable nonEmptyFilter = new FunctionTable(3);
  public static final FunctionTable pairMapper = new FunctionTable(4);
  public static final FunctionTable mapNonEmpty = new FunctionTable(5);
  public static final FunctionTable listNonEmpty = new FunctionTable(6);
  public static final FunctionTable touchEventFilter = new FunctionTable(7);
  public static final FunctionTable resultMapper = new FunctionTable(8);
  public static final FunctionTable booleanWrapper = new FunctionTable(9);
  public static final FunctionTable booleanWrapperAlt = new FunctionTable(10);
  public static final FunctionTable viewStateMapper = new FunctionTable(11);
  public static final FunctionTable nullableMapper = new FunctionTable(12);
  public static final FunctionTable instanceOfFilter = new FunctionTable(13);
  public static final FunctionTable codeMapper = new FunctionTable(14);
  public static final FunctionTable setWrapper = new FunctionTable(15);
  /**
   * Shares kind 16 with sessionMapper, so the two behave identically in every method.
   */
  public static final FunctionTable pairRebuilder = new FunctionTable(16);
  public static final FunctionTable fieldExtractor = new FunctionTable(17);
  public static final FunctionTable emptyMapper = new FunctionTable(18);
  public static final FunctionTable cameraEventMapper = new FunctionTable(19);
  public static final FunctionTable resultStatusMapper = new FunctionTable(20);
  public static final FunctionTable frameMapper = new FunctionTable(21);
  public static final FunctionTable viewWrapper = new FunctionTable(22);
  public static final FunctionTable longConsumer = new FunctionTable(23);
  public static final FunctionTable numberMapper = new FunctionTable(24);
  public static final FunctionTable pairBuilder = new FunctionTable(25);
  /** ValueProviderFactory kind 10's mapper: the session configuration's watermarkEnabled (apply's kind 16). */
  public static final FunctionTable sessionMapper = new FunctionTable(16);

  public FunctionTable(int kind) {
    this.kind = kind;
  }

  @Override
  public Object getValue() {
    // Ignores kind: each call returns a fresh, empty insertion-ordered map, so callers never share
    // one instance.
    return new LinkedHashMap();
  }

  @Override
  public boolean test(Object obj) {
    boolean nonEmpty = true;
    switch (this.kind) {
      case 3:
        {
          ToggleState toggleState = (ToggleState) obj;
          Preconditions.checkNotNullValue(toggleState, "it");
          // Kind 3 returns the toggle's enabled flag rather than testing for emptiness.
          return toggleState.enabled;
        }
      case 5:
        {
          Map map = (Map) obj;
          Preconditions.checkNotNullValue(map, "it");
          return !map.isEmpty();
        }
      case 13:
        Preconditions.checkNotNullValue(obj, "it");
        return obj instanceof TimeRangeProvider;
      // Every kind other than 3, 5 and 13 treats the argument as a List and passes only when it
      // has at least one element; a non-List argument fails the cast.
      default:
        {
          List list = (List) obj;
          Preconditions.checkNotNullValue(list, "it");
          if (list.isEmpty()) {
            nonEmpty = false;
          }
          return nonEmpty;
        }
    }
  }

  @Override
  public Object combine(Object obj, Object obj2, Object obj3) {
    // All three payloads are required even when empty, so a null one fails here before any
    // decoding; the order is tone, portrait, watermark, so obj3 carries the watermark bytes.
    Preconditions.checkNotNullParameter(obj, "t1");
    Preconditions.checkNotNullParameter(obj2, "t2");
    Preconditions.checkNotNullParameter(obj3, "t3");
    byte[] watermarkBytes = (byte[]) obj3;
    byte[] portraitBytes = (byte[]) obj2;
    byte[] toneBytes = (byte[]) obj;
    LinkedHashMap linkedHashMap = new LinkedHashMap();
    // Payloads that are empty or fail to decode are left out of the result.
    if (toneBytes.length != 0) {
      LensWrapper adjustmentHolder = null;
      try {
        adjustmentHolder =
            LensWrapper.readField(LensMessage.parseFrom(toneBytes), "adjustments");
      } catch (DecodeException unused) {
      }
      if (adjustmentHolder != null) {
        // The tone entry maps its key to a pair of an app URI and the JSON amount encoder, with a
        // final flag of false like portrait; only the watermark entry uses true and an empty key
        // map.
        linkedHashMap.put(
            CameraAdjustment.ToneMapping.INSTANCE, new LensAdjustmentProperties(adjustmentHolder, SharedUtils.toSingletonMap(new Pair2(CameraAdjustment.ToneMapping.KEY, new Pair2("app://tone_mode/adjustment", Constants.JSON_AMOUNT_ENCODER))), "adaptive_tone_mapping", false));
      }
    }
    if (portraitBytes.length != 0) {
      LensWrapper adjustmentHolder = null;
      try {
        adjustmentHolder =
            LensWrapper.readField(LensMessage.parseFrom(portraitBytes), "adjustments");
      } catch (DecodeException unused2) {
      }
      if (adjustmentHolder != null) {
        linkedHashMap.put(
            CameraAdjustment.Portrait.INSTANCE, new LensAdjustmentProperties(adjustmentHolder, SharedUtils.toSingletonMap(new Pair2(CameraAdjustment.Portrait.KEY, new Pair2("app://portrait_mode/adjustment", Constants.JSON_AMOUNT_ENCODER_COPY))), "portrait", false));
      }
    }
    LensWrapper watermarkHolder = null;
    if (watermarkBytes.length != 0) {
      try {
        watermarkHolder =
            LensWrapper.readField(LensMessage.parseFrom(watermarkBytes), "watermarks");
      } catch (DecodeException unused3) {
      }
      if (watermarkHolder != null) {
        linkedHashMap.put(
            NoOpHolder.INSTANCE, new LensAdjustmentProperties(watermarkHolder, EmptyMap.INSTANCE, "watermark", true));
      }
    }
    // Insertion order puts tone, portrait and watermark in that sequence, and three empty arrays
    // give an empty map.
    return SharedUtils.copyMap(linkedHashMap);
  }

  @Override
  public Object decodeCode(byte[] bytes) {
    switch (this.kind) {
      // Kind 27 passes the raw bytes through, matching toBytes for the same kind.
      case 27:
        return bytes;
      default:
        // A lone ASCII '0' (byte 48) goes straight to RpcStatus.OK without a list lookup.
        if (bytes.length == 1 && bytes[0] == 48) {
          return RpcStatus.OK;
        }
        // One or two ASCII digits select an entry of the status list.
        int i = 0;
        // For the bytes '1','4' the code is (49-48)*10+(52-48)=14; an empty array, three or more
        // bytes, or any non-digit gives -1.
        int code = (bytes.length == 1 && bytes[0] >= 48 && bytes[0] <= 57) ? bytes[0] - 48 : (bytes.length == 2 && bytes[0] >= 48 && bytes[0] <= 57 && bytes[1] >= 48 && bytes[1] <= 57) ? ((bytes[0] - 48) * 10) + (bytes[1] - 48) : -1;
        // The code must fall inside BY_CODE; otherwise, e.g. "99" when BY_CODE has fewer than 100
        // entries, the result is UNKNOWN with a description quoting the raw bytes as ASCII.
        if (code >= 0 && code < RpcStatus.BY_CODE.size()) {
          i = 1;
        }
        return i != 0
            ? RpcStatus.BY_CODE.get(code)
            : RpcStatus.UNKNOWN.withDescription("Unknown code ".concat(new String(bytes, Charsets2.ASCII)));
    }
  }

  @Override
  public Object apply(Object obj, Object obj2) {
    Set result;
    switch (this.kind) {
      // Kind 0 folds one lens action into the set of sources and returns the resulting set.
      case 0:
        Set set = (Set) obj;
        AbstractSource action = (AbstractSource) obj2;
        Preconditions.checkNotNullValue(set, "set");
        Preconditions.checkNotNullValue(action, "action");
        if (action instanceof AddLens) {
          // An AddLens action joins the set as the action object itself.
          result = CollectionOps.plus(set, action);
        } else if (action instanceof RemoveLens) {
          // Removal works on a copy, so the caller's set is left unchanged; each element whose
          // create() equals the action's create() is dropped, which may remove several or none.
          LinkedHashSet linkedHashSet = new LinkedHashSet(set);
          Iterator it = linkedHashSet.iterator();
          while (it.hasNext()) {
            AbstractSource item = (AbstractSource) it.next();
            Preconditions.checkNotNullValue(item, "it");
            if (Preconditions.areEqual(item.create(), action.create())) {
              it.remove();
            }
          }
          result = linkedHashSet;
        } else {
          // Any action other than AddLens or RemoveLens throws error code 7.
          throw new InternalErrors.ErrorCode(7);
        }
        return result;
      // Every other kind folds touch events into the set of turned-on touch events.
      default:
        Set set2 = (Set) obj;
        AbstractHolderBase event = (AbstractHolderBase) obj2;
        Preconditions.checkNotNullValue(set2, "touchSupportedTurnOn");
        Preconditions.checkNotNullValue(event, "event");
        // A turn-on event is added only when its options report touch support; an unsupported one
        // leaves the set unchanged.
        if ((event instanceof TouchTurnOnEvent) && ((TouchTurnOnEvent) event).options.touchSupported) {
          result = CollectionOps.plus(set2, event);
        } else if (event instanceof TouchTurnOffEvent) {
          ArrayList arrayList = new ArrayList();
          Iterator it2 = set2.iterator();
          while (true) {
            if (!it2.hasNext()) {
              result = CollectionUtils.toSet(arrayList);
              break;
            } else {
              Object next = it2.next();
              // Each element is cast to TouchTurnOnEvent, so the set must hold only those;
              // elements whose id matches the turn-off event's id are dropped, and the rest form a
              // new set.
              if (!Preconditions.areEqual(((TouchTurnOnEvent) next).id, ((TouchTurnOffEvent) event).id)) {
                arrayList.add(next);
              }
            }
          }
        } else {
          // Any other event returns the same set object.
          result = set2;
        }
        return result;
    }
  }

  /** The same mapping as map: one body serves both function interfaces. */
  @Override
  public Object apply(Object obj) {
    return map(obj);
  }

  @Override
  public Object map(Object obj) {
    boolean matches = true;
    Object obj2 = null;
    switch (this.kind) {
      // Kind 1 ignores the Unit and always emits a one-item stream of TONE_PROMPT.
      case 1:
        Preconditions.checkNotNullValue((Unit) obj, "it");
        return Observable3.just(LensSignal.TONE_PROMPT);
      case 2:
        Iterable iterable = (Iterable) obj;
        Preconditions.checkNotNullValue(iterable, "p0");
        return CollectionOps.toList(iterable);
      case 4:
        Pair2 pair = (Pair2) obj;
        Preconditions.checkNotNullValue(pair, "<name for destructuring parameter 0>");
        CropRect current = (CropRect) pair.first;
        CropRect update = (CropRect) pair.second;
        // DEFAULT is compared by identity; a non-default update contributes only its top edge,
        // e.g. current left 0, top 0, right 100, bottom 100 with update top 20 gives left 0, top
        // 20, right 100, bottom 100, while a DEFAULT update keeps current.
        return update != CropRect.DEFAULT
            ? new CropRect(current.left, update.top, current.right, current.bottom)
            : current;
      case 6:
        AbstractHolderBase event = (AbstractHolderBase) obj;
        Preconditions.checkNotNullValue(event, "it");
        // Kind 6 yields TRUE only for a TouchTurnOffEvent or an EmptyCache event.
        if (!(event instanceof TouchTurnOffEvent) && !(event instanceof EmptyCache)) {
          matches = false;
        }
        return Boolean.valueOf(matches);
      case 7:
      // Kinds 7 and 9 wrap the Boolean without a null check.
      case 9:
        Boolean bool = (Boolean) obj;
        return new WrappedResult(bool);
      case 10:
        SchedulerRef ref = (SchedulerRef) obj;
        Preconditions.checkNotNullValue(ref, "it");
        // Falls back to the empty observable when either the store or its events stream is null,
        // so callers get a stream rather than null.
        Store store = ref.store;
        if (store != null) {
          Observable3 updates = store.events;
          if (updates != null) {
            return updates;
          }
        }
        return EmptyObservable.INSTANCE;
      case 11:
        AbstractHolderBase event2 = (AbstractHolderBase) obj;
        Preconditions.checkNotNullValue(event2, "it");
        // Only a CancelEvent produces output, a single WrappedResult of FALSE; every other event
        // maps to an empty stream.
        if (event2 instanceof CancelEvent) {
          return Observable3.just(new WrappedResult(Boolean.FALSE));
        }
        return EmptyObservable.INSTANCE;
      case 12:
        LensComponents lensComponents = (LensComponents) obj;
        Preconditions.checkNotNullValue(lensComponents, "it");
        return lensComponents.getEventLog().events();
      // Kinds 14 and 20 discard the supplier after its null check and return
      // NoWorkerScheduler.NONE.
      case 14:
        Preconditions.checkNotNullValue((CallableSupplier) obj, "it");
        return NoWorkerScheduler.NONE;
      case 15:
        Set set = (Set) obj;
        Preconditions.checkNotNullValue(set, "it");
        return new DeferredStream(set, 4);
      case 16:
        SessionConfiguration mediaRecorderConfig = (SessionConfiguration) obj;
        Preconditions.checkNotNullValue(mediaRecorderConfig, "it");
        return mediaRecorderConfig.watermarkEnabled;
      case 17:
        DeviceConfiguration deviceConfiguration = (DeviceConfiguration) obj;
        Preconditions.checkNotNullValue(deviceConfiguration, "it");
        // The argument must be a DeviceConfigurationValue. Any other DeviceConfiguration fails the cast.
        return ((DeviceConfigurationValue) deviceConfiguration).value;
      case 20:
        Preconditions.checkNotNullValue((CallableSupplier) obj, "it");
        return NoWorkerScheduler.NONE;
      case 21:
        Pair2 pair2 = (Pair2) obj;
        Preconditions.checkNotNullValue(pair2, "<name for destructuring parameter 0>");
        // Only the pair's second element is used; it must be a Shown, and its lens id and selected
        // media id form the new pair.
        Shown shown = (Shown) pair2.second;
        return new Pair2(shown.lensId, shown.selectedMediaId);
      case 22:
        PromptResult.Outcome outcome = (PromptResult.Outcome) obj;
        Preconditions.checkNotNullValue(outcome, "result");
        // DISMISSED completes without a value, Accepted emits TRUE and DECLINED emits FALSE; any
        // other outcome throws error code 7.
        if (outcome.equals(PromptResult.Rejected.DISMISSED)) {
          return EmptyObservable.INSTANCE;
        }
        if (outcome.equals(PromptResult.Accepted.INSTANCE)) {
          return Observable3.just(Boolean.TRUE);
        }
        if (outcome.equals(PromptResult.Rejected.DECLINED)) {
          return Observable3.just(Boolean.FALSE);
        }
        throw new InternalErrors.ErrorCode(7);
      case 23:
        Value value = (Value) obj;
        Preconditions.checkNotNullValue(value, "it");
        // A text change copies all five fields into a TextChangeUpdate, and a keyboard state
        // change carries only the state; any other value throws error code 7.
        if (value instanceof TextChangedEvent) {
          TextChangedEvent textChanged = (TextChangedEvent) value;
          obj2 = new TextChangeUpdate(textChanged.text, textChanged.start, textChanged.end, textChanged.done, textChanged.shouldNotify);
        } else if (value instanceof KeyboardStateEvent) {
          obj2 = new UpdateKeyboardState2(((KeyboardStateEvent) value).state);
        } else {
          throw new InternalErrors.ErrorCode(7);
        }
        return (AbstractBase) obj2;
      // Kind 26 returns its argument unchanged.
      case 26:
        return obj;
      case 24:
        View view = (View) obj;
        Preconditions.checkNotNullValue(view, "it");
        return new WrappedResult(view);
      // Every remaining kind, namely 0, 3, 5, 8, 13, 18, 19 and 25, unboxes the argument as a
      // Number, so null or a non-Number throws; the result is DefaultItem.INSTANCE whatever the
      // value.
      default:
        ((Number) obj).longValue();
        return DefaultItem.INSTANCE;
    }
  }

  @Override
  public byte[] toBytes(Object obj) {
    // For every kind but 27 the argument must be an RpcStatus, and the ASCII bytes of its code are
    // returned, the counterpart to decodeCode's digit lookup.
    if (this.kind != 27) {
      return ((RpcStatus) obj).code.asciiBytes;
    }
    return (byte[]) obj;
  }
}
