// Stand-in for the camera SDK's custom lens core type (session.CustomLensCore): a lens core the host app may hand in to replace the internal one; this app hands none.
package session;

public interface CustomLensCore {
}
