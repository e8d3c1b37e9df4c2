// Stand-in for the Insider SDK's interactive push, under the minified name the app's code names (the
// SDK is not served on Maven Central; the push service is not rebuilt): a holds the pages, each a map
// of its texts and image_url, b the layout kind (0 carousel, else slider), c the shared properties
// (colours and the button's text).
package com.useinsider.insider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class g_2 implements Serializable {
    public ArrayList<Object> a = new ArrayList<>();
    public int b;
    public HashMap<String, Object> c = new HashMap<>();
}
