/*
 * Holder for four ys.h_2 references passed in at construction. The colors argument is typed
 * ys.d_2, so it must be assignable to ys.h_2.
 */
package app.compose2;

public final class StateHolders {

   public final ys.h_2 colors;
   public final ys.h_2 shapes;
   public final ys.h_2 typography;
   public final ys.h_2 elevation;


   public StateHolders(ys.d_2 colors, ys.h_2 shapes, ys.h_2 typography, ys.h_2 elevation) {
      this.colors = colors;
      this.shapes = shapes;
      this.typography = typography;
      this.elevation = elevation;
   }
}
