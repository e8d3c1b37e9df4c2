// Stand-in for the UI toolkit's mutator mutex's receiver form (minified in the code), under the name
// the app's code names (the toolkit is a renderer and is not rebuilt): runs [block] on [receiver]
// as one mutation.
package mutation

suspend fun <T, R> MutationMutex.mutateWith(receiver: T, priority: MutationPriority, block: suspend T.() -> R): R =
    mutate(priority) { receiver.block() }
