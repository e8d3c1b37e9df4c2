/*
 * Maps values around one fixed LensRequest, with mode choosing what apply does. Mode 0 asks
 * whether a list of requests holds one with the same id, mode 2 pairs the request with a
 * LensSource, and any other mode keeps the request or copies it depending on a Boolean.
 * createSession does not look at mode. It packs persistent-store bytes and launch parameters into
 * a serialized LaunchRequest and returns a copy of the request carrying it.
 */
package com.belrorix.camerakit.internal;

import java.util.Iterator;
import java.util.List;

public final class ResultMapper implements wq_2, ValueFunction, Combiner, LaunchDataCombiner {
   public final LensRequest state;
   /**
    * Read only by apply: 0 and 2 have their own branches, and any other value, 1 included, takes
    * the Boolean branch.
    */
   public final int mode;

   public ResultMapper(LensRequest state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.mode) {
      case 0:
         List results = (List)input;
         Intrinsics.G(results, "result");
         if (!results.isEmpty()) {
            Iterator iterator = results.iterator();

            // Stops at the first request whose id equals state.id under Intrinsics.areEqual and
            // returns true; running out of requests returns false, as does an empty list before
            // the loop starts.
            do {
               if (!iterator.hasNext()) {
                  return false;
               }
            } while(!Intrinsics.areEqual(((LensRequest)iterator.next()).id, this.state.id));

            return true;
         }

         return false;
      case 2:
         LensSource source = (LensSource)input;
         Intrinsics.G(source, "");
         return new Pair2(this.state, source);
      default:
         boolean enabled = (Boolean)input;
         LensRequest current = this.state;
         // false gives LensRequest.copy(current, null, null, 4093); true returns this same state
         // object.
         return !enabled ? LensRequest.copy(current, null, null, 4093) : current;
      }
   }

   /** The same mapping under the name the minified callers use. */
   @Override
   public final Object a_6(Object value) {
      return apply(value);
   }

   @Override
   public final Object createSession(Object first, Object second, Object third) {
      byte[] persistentStoreData = (byte[])first;
      byte[] launchParamsData = (byte[])second;
      Users.User user = (Users.User)third;
      Intrinsics.G(persistentStoreData, "persistentStoreData");
      Intrinsics.G(launchParamsData, "launchParamsData");
      Intrinsics.G(user, "user");
      // Reading the field makes sure the class is initialized first.
      int initFlag = LaunchDataEncoder.initFlag;
      // copyOnWrite is called before every direct write to a builder's instance in this method.
      GeneratedMessageBuilder request = LaunchRequest.newBuilder();
      request.copyOnWrite();
      LaunchRequest.setEntryPoint((LaunchRequest)request.instance);
      GeneratedMessageBuilder store = StoreMessage.newBuilder();
      int storeLength = persistentStoreData.length;
      ByteString.checkRange(0, storeLength, persistentStoreData.length);
      ByteArrayCopier copier = ByteString.byteArrayCopier;
      // The store bytes are set on a StoreMessage built on its own and then placed on the request;
      // the launch parameters follow the same route through a DataMessage.
      CacheStore storeBytes = new CacheStore(copier.copyFrom(persistentStoreData, 0, storeLength));
      store.copyOnWrite();
      StoreMessage.setStore((StoreMessage)store.instance, storeBytes);
      request.copyOnWrite();
      LaunchRequest.setPersistentStore((LaunchRequest)request.instance, (StoreMessage)store.build());
      GeneratedMessageBuilder data = DataMessage.newBuilder();
      int dataLength = launchParamsData.length;
      ByteString.checkRange(0, dataLength, launchParamsData.length);
      CacheStore dataBytes = new CacheStore(copier.copyFrom(launchParamsData, 0, dataLength));
      data.copyOnWrite();
      DataMessage.setData((DataMessage)data.instance, dataBytes);
      request.copyOnWrite();
      LaunchRequest.setLaunchParams((LaunchRequest)request.instance, (DataMessage)data.build());
      if (!user.equals(Users.NO_USER)) {
         GeneratedMessageBuilder profile = UserProfile.newBuilder();
         profile.copyOnWrite();
         ((UserProfile)profile.instance).getClass();
         throw null;
      }

      byte[] launchData = ((LaunchRequest)request.build()).toByteArray();
      // The serialized request goes into a copy of state made by LensRequest.copy with the
      // argument 3967.
      return LensRequest.copy(this.state, launchData, null, 3967);
   }
}
