// Stand-in for a request waiting in a library's queue, under the name the app's code imports (its
// library is not served in this form): only its identity matters to the queue.
package requests

class QueuedRequest
