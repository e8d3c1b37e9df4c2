/*
 * Groups six collaborators into one holder of read-only properties so they can be passed together;
 * it has no behavior of its own.
 */
package app.account

import app.contract.ErrorReporter
import app.coroutines.CoroutineContextBase
import app.gate.LinkGate
import app.integrity.IntegrityRequestManager
import app.linkaccount.EventBusHolder
import app.parcel2.ConfigHolder

class LinkDependencies(
    val linkGate: LinkGate,
    val integrityRequestManager: IntegrityRequestManager,
    val linkAccountManager: EventBusHolder,
    val linkConfiguration: ConfigHolder,
    val errorReporter: ErrorReporter,
    val workContext: CoroutineContextBase,
)
