// Stand-in for Compose's NoWhenBranchMatchedException, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): no case of a closed set matched; kind tells which.
package errors

class UnmatchedBranchException(@JvmField val kind: Int) : RuntimeException("no branch matched ($kind)")
