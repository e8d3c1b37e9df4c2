// Stand-in for the card payment SDK's flow events, under the name the app's code names (the payment
// processor's SDK is not rebuilt). app.dispatch2.FunctionReferenceAdapter kind 27 reports one.
package app.flow.events

enum class FlowEvent { INPUT_SUBMITTED }
