// The SDK's result of a legal prompt: Accepted, or Declined (dismissed or rejected).
package legal;

public abstract class LegalPromptResult {
}
