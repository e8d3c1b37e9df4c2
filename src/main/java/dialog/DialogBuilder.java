// Stands for the camera SDK's dialog builder that a lens dispatch function hands, with the key of what to
// display, to the completable that shows it (no caller in this program builds one yet).
package dialog;

public final class DialogBuilder {
}
