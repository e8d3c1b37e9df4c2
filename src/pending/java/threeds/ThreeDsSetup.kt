package threeds

import android.content.Context
import android.content.pm.PackageManager
import com.belrorix.camerakit.internal.b8_2
import com.belrorix.camerakit.internal.rx
import kotlin.coroutines.CoroutineContext as i_2
import io.sentry.t3_2
import mr.c_2
import nr.e_2
import app.payments.o0_2
import app.payments.p0_2
import rr.b_2

/**
 * Builds the objects needed for 3D Secure.
 *
 * @param context any context; its application context is used where one is needed.
 * @param isProduction chooses between the two o0_2 variants handed to the error logger.
 * @param workContext the coroutine context handed to the created objects.
 */
class ThreeDsSetup @Throws(PackageManager.NameNotFoundException::class) constructor(
    context: Context,
    isProduction: Boolean,
    workContext: i_2
) {

    val supportedApiVersions: p0_2

    val errorLogger: c_2

    val threeDsService: t3_2

    init {
        // Reading b_2.a makes sure b_2 is initialized.
        b_2.a
        val applicationContext = context.applicationContext
        // isProduction picks o0_2.d; otherwise o0_2.c is used.
        val logger = if (isProduction) o0_2.d else o0_2.c
        val logger2 = c_2(applicationContext, null, null, logger, 246)
        val errorHandler = e_2(logger2)
        val setupTask = kr.c_2()
        val versions = p0_2()
        // This helper gets the context as passed in, while the logger and data source get the
        // application context.
        val contextHelper = c2.m_2(context, workContext)
        val dataSource = kr.e_2(context.applicationContext, contextHelper, versions)
        val options = b8_2(9, 0.toByte())
        // The reporter and the service share the same errorHandler, which wraps logger2.
        val reporter = ij.e_2(errorHandler, logger2)
        val config = rx()
        config.a = dataSource
        config.b = options
        config.c = setupTask
        config.e = contextHelper
        config.f = reporter
        config.g = versions
        config.d = "3DS_LOA_SDK_STIN_020200_00960"
        config.h = logger2
        config.i = workContext
        val service = t3_2(27, config, errorHandler, false)
        // Runs after t3_2 is built, so the service already holds setupTask in config when a() is
        // called.
        setupTask.a()
        context.applicationContext
        supportedApiVersions = versions
        errorLogger = logger2
        threeDsService = service
    }
}
