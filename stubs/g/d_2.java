/*
 * Stand-in: an activity-result launcher the host activity registered, under the short name the minified
 * code names (g.d_2), handed to the payment launcher stand-in fq.v_2. No member of it is called.
 */
package g;

public class d_2 {
}
