/*
 * Stand-in: the Kotlin three-argument function type under the short name that the minified code
 * names (st.e_2, called through b). app.payment3.DropdownMenuItems implements it; a suspend body
 * takes its continuation as the third argument.
 */
package st;

public interface e_2<P1, P2, P3, R> {
    R b(P1 p1, P2 p2, P3 p3);
}
