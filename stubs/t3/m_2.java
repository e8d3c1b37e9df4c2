// Stand-in for Compose's link annotation (Compose is not served in this form), under the minified
// name the app's code names: the item of a range that a tap opens.
package t3;

public abstract class m_2 {
}
