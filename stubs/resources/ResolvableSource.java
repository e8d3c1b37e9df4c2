// Stand-in for the payment processor's SDK's resolvable text, under the name the first commit's Java code
// uses (resources.ResolvableSource: a form field's label). The SDK is not rebuilt; only the type is named.
package resources;

/** A text that is worked out where it is shown. */
public interface ResolvableSource {
}
