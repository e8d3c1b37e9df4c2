// The camera SDK's repository of one lens group (what the lenses component's group repository provider hands out
// per group id): the group call of the lens service (ByteArrayUtils.getGroupChannel, asking by the group's id) on
// the session's channel, made on the io scheduler when its state is followed; the state gives the group's lenses by id.
package com.belrorix.camerakit.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class GroupLensRepository {
    public final String groupId;
    private final Observable3 state;

    public GroupLensRepository(EventBus channel, Scheduler io, String groupId) {
        this.groupId = groupId;
        Callable<Map> lenses = () -> {
            RankedItem request = new RankedItem();
            RankedItem.setId(request, groupId);
            CallOptions options = CallOptions.DEFAULT.withOption(RpcCalls.CALL_TYPE_KEY, CallStubType.BLOCKING);
            GetGroupResponse reply = (GetGroupResponse) RpcCalls.blockingUnaryCall(channel, ByteArrayUtils.getGroupChannel(), options, request);
            Map byId = new LinkedHashMap();
            for (GetGroupResponse.Lens lens : reply.lenses) {
                byId.put(lens.id, new LensImpl(lens.id, groupId, lens.name, Collections.emptySet(), Collections.emptyMap(), Collections.emptySet(), 0, Collections.emptySet()));
            }
            return byId;
        };
        this.state = new SourceObservable(lenses, 0).subscribeOn(io).toMaybe();
    }

    /** The group's lenses by id, once the service has answered. */
    public final Observable3 getState() {
        return this.state;
    }
}
