// Stand-in for the card payment SDK's form elements, under the name the app's code names (the payment
// processor's SDK is not rebuilt): a plain holder of what app.handlers.MultiHandler builds.
package elements;

public final class TextElement {
    public final Identifier identifier;
    public final TextController controller;

    public TextElement(Identifier identifier, TextController controller) {
        this.identifier = identifier;
        this.controller = controller;
    }
}
