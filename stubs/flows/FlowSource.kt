// Stand-in for kotlinx.coroutines' StateFlow under the name the first commit's Java code uses for it
// (flows.FlowSource: app.payment3's form fields hand their value and error flows out as one, and
// app.payment3.OtpFieldContent collects one as a state flow). It adds nothing to the served type.
package flows

interface FlowSource<T> : kotlinx.coroutines.flow.StateFlow<T>
