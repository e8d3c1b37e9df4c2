/*
 * Wraps each ContentLambda singleton once, at class load, in an f2.f_2 with its own fixed integer
 * and false. Reading ContentLambda.normal first runs that class's static setup, so neither wrapped
 * value is null.
 */
package app.compose2;

public abstract class ContentLambdaCache {

   public static final f2.f_2 normalCache;
   public static final f2.f_2 alternateCache;

   static {
      ContentLambda normal = ContentLambda.normal;
      normalCache = new f2.f_2(normal, -673700069, false);
      ContentLambda alternate = ContentLambda.alternate;
      alternateCache = new f2.f_2(alternate, -1133341087, false);
   }
}
