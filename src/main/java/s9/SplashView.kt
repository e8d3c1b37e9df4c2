package s9

/**
 * The launcher screen as SplashPresenter sees it; SplashActivity implements it.
 */
interface SplashView
