// Stand-in for a minified class of kotlinx.serialization, under the name the app's code names (the
// library is not on the class path in this form). It holds only the members app.callbacks3.CallbackTask uses.
package tu;

/** The serializer of an enum: its constants and, if given, its own descriptor. */
public class EnumAdapter {
    public final Object[] values;
    public final Object customLayout;

    public EnumAdapter(Object[] values, Object customLayout) {
        this.values = values;
        this.customLayout = customLayout;
    }
}
