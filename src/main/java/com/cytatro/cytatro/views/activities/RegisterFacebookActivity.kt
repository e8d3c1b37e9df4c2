/*
 * Starts a login flow as soon as the screen is created. It calls logOut on the shared
 * LoginController, registers a LoginResultHandler against a fresh CallbackRegistry, then requests
 * the public_profile, user_friends and email read permissions. Activity results are passed to that
 * registry, so onCreate must assign it before any result arrives.
 */
package com.cytatro.cytatro.views.activities

import android.content.Intent
import android.os.Bundle
import auth.SessionToken
import app.ui.views.BaseActivity
import callbacks.CallbackRegistry
import app.databinding.FeaturedMovieBinding
import handlers.LoginResultHandler
import login.LoginController

class RegisterFacebookActivity : BaseActivity() {
    lateinit var callbackManager: CallbackRegistry

    override fun getBinding(): FeaturedMovieBinding? {
        return null
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super so that the handler registered in onCreate receives the login
        // result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (SessionToken.getCurrent() != null) {
            LoginController.getInstance().logOut()
        }
        callbackManager = CallbackRegistry()
        LoginController.getInstance().logOut()
        val loginManager = LoginController.getInstance()
        loginManager.registerCallback(
            callbackManager,
            LoginResultHandler(this, 14)
        )
        LoginController.getInstance().logInWithReadPermissions(this, listOf("public_profile", "user_friends", "email"))
    }
}
