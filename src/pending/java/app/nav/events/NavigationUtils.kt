/*
 * ContentRenderer keeps two stored effects in the composer. One is keyed by the current back stack
 * entry and built with onBackStackEntryUpdated. The other handles navigationChannel events with
 * the activity, config and callback, and runs through a q0_2 object. Each is rebuilt only when its
 * inputs change. navigate posts a single-top NavigateTo with no popUpTo to a dispatcher's
 * eventChannel.
 */
package app.nav.events

import android.app.Activity
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import effects.SharedEffectLambda
import hu.u0_2
import lambdas.SharedLambda
import recompose.SharedRestartLambda
import s6.c0_2
import s6.k
import x1.o_2
import x1.q0_2
import x1.w_2

object NavigationUtils {
  @JvmStatic
  fun ContentRenderer(
    navigationChannel: u0_2,
    navController: c0_2,
    navigationConfig: f6.a_2?,
    navigationCallback: Function1<c0_2, Unit>?,
    onBackStackEntryUpdated: Function1<NavBackStackEntryUpdate, Unit>,
    composer: o_2,
    changed: Int
  ) {
    composer.Y(-814812707)
    // Each argument owns a slot in dirty (channel 2/4, controller 16/32, config 128/256, callback
    // 1024/2048, listener 8192/16384); the higher value marks a change, and slots already set in
    // changed stay as given.
    var dirty =
      if ((changed and 6) == 0) {
        (if (composer.h(navigationChannel)) 4 else 2) or changed
      } else {
        changed
      }
    if ((changed and 0x30) == 0) {
      dirty = dirty or if (composer.h(navController)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or if (composer.f(navigationConfig)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or if (composer.h(navigationCallback)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or if (composer.h(onBackStackEntryUpdated)) 16384 else 8192
    }
    // If all five arguments are unchanged, dirty is 2+16+128+1024+8192 = 9362, which survives the
    // 0x2493 mask, so the body is skipped when composer.z() also holds.
    if ((dirty and 0x2493) == 9362 && composer.z()) {
      composer.Q()
    } else {
      val activity = composer.j(AndroidCompositionLocals_androidKt.b) as? Activity
      val backStackEntryState = w_2.l(navController.D, null, null, composer, 48, 2)
      val backStackEntry = backStackEntryState.value as k?

      // reports back stack changes whenever the current entry changes
      composer.W(-1864788666)
      val backStackEffectChanged =
        composer.h(navController) or composer.f(backStackEntryState) or ((dirty and 0xe000) == 16384)
      var backStackEffect = composer.K()
      val empty = x1.k.a
      // The stored effect is reused unless a key changed or the stored value is the x1.k.a marker.
      if (backStackEffectChanged || backStackEffect === empty) {
        val effect = SharedEffectLambda(navController, onBackStackEntryUpdated, backStackEntryState, null, 13)
        composer.h0(effect)
        backStackEffect = effect
      }
      composer.p(false)
      w_2.g(backStackEntry, backStackEffect as (Any?, Any?) -> Any?, composer)

      // handles the events sent through the navigation channel
      composer.W(-1864777936)
      val eventEffectChanged =
        composer.h(navigationChannel) or composer.h(activity) or ((dirty and 0x380) == 256) or
          composer.h(navController) or ((dirty and 0x1c00) == 2048)
      var eventEffect = composer.K()
      if (eventEffectChanged || eventEffect === empty) {
        eventEffect =
          NavigationEventEffect(navigationChannel, activity, navigationConfig, navController, navigationCallback, null)
        composer.h0(eventEffect)
      }
      composer.p(false)
      val coroutineContext = composer.R
      val launchKeysChanged = composer.f(activity) or composer.f(navController) or composer.f(navigationChannel)
      val launchedEffect = composer.K()
      // Only a change in activity, navController or navigationChannel, or the marker, stores a new
      // q0_2 around eventEffect.
      if (launchKeysChanged || launchedEffect === empty) {
        composer.h0(q0_2(coroutineContext, eventEffect as (Any?, Any?) -> Any?))
      }
    }
    val scope = composer.r()
    if (scope != null) {
      scope.d =
        SharedRestartLambda(
          navigationChannel,
          navController,
          navigationConfig,
          navigationCallback,
          onBackStackEntryUpdated,
          changed,
          4
        )
    }
  }

  @JvmStatic
  fun navigate(navigator: NavigationDispatcher, route: String) {
    navigator.eventChannel.q(NavigateTo(route, null, true))
  }

  @JvmField val factory: SharedLambda = SharedLambda(16)
}
