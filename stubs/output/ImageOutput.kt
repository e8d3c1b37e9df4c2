// Stand-in for the camera library's processed image output step (the camera pipeline is a device part and
// is not rebuilt), under the name the app's code names; no member of it is called.
package output

interface ImageOutput
