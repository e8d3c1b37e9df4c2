// Stands for the SDK's dispatcher of collected lens actions (LocationAwareProcessor kind 12); read from the call
// shape: it takes the action list and answers with the dispatch's result.
package com.belrorix.camerakit.internal;

public interface ActionDispatcher {
    DispatchResult dispatch(ActionList actions);
}
