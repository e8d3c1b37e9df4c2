/*
 * Holds four static StateFlowHolder fields, each created once by FlowUtils.create(null) when the
 * class is initialized and then shared by every reader of this class.
 */
package state;

import flow.FlowUtils;
import flow.StateFlowHolder;

public abstract class SharedStates {

    public static final StateFlowHolder stateOne;
    public static final StateFlowHolder stateTwo;
    public static final StateFlowHolder stateThree;
    public static final StateFlowHolder stateFour;

    static {
        stateOne = FlowUtils.create(null);
        stateTwo = FlowUtils.create(null);
        stateThree = FlowUtils.create(null);
        stateFour = FlowUtils.create(null);
    }

}
