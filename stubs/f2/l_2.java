// Stand-in for a minified class of Compose (rememberComposableLambda), under the name the app's code names (Compose is a
// renderer and not on the class path). It holds only the members com.bumptech.glide.c_2 uses.
package f2;

public final class l_2 {
    private l_2() {
    }

    /** The composable lambda for block under key (a composition runs once here, so none is reused). */
    public static f_2 d(int key, Object block, androidx.compose.runtime.Composer composer) {
        return new f_2(block, key);
    }
}
