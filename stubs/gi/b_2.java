// Stand-in for the component framework's event publisher type (Firebase components, not served),
// under the minified name the app's code names. Nothing calls its members here.
package gi;

public interface b_2 {
}
