// Stand-in for a minified enum of the crash reporter's SDK (how a value was set: automatically or by
// hand), under the name the app's code names. It holds only the members app.multi.helper.MultiRoleHelper
// uses.
package io.sentry

enum class v3_2 { AUTO, MANUAL }
