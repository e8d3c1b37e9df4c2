// Stand-in for a minified base class, under the name the app's code names (outside code that is not
// served in this form): app.ui3.AppUiUtils extends it and uses none of its members.
package tm;

public interface b_2 {
}
