// Stand-in for an interface of the minified build that app.camera2.CallbackAdapter lists among its
// supertypes; no caller in the code calls a member of it, so it declares none.
package dialogs

interface ActionCallback
