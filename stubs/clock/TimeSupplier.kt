// Stand-in for a payment SDK's clock function (minified in the code; payment services are not
// rebuilt), under the name the app's code calls: gives the current time in milliseconds.
package clock

typealias TimeSupplier = Function0<Any?>
