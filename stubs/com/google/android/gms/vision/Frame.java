// Stand-in for Play services vision's camera frame (outside code that isn't served): the image a
// detector is given.
package com.google.android.gms.vision;

public class Frame {
}
