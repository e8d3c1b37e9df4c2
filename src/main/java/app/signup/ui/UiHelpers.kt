/*
 * Collects static helpers for a sign-up and payment interface. The Compose functions lay out email
 * and sign-up fields, animated content, a horizontal lazy list, a web-view challenge and screens
 * that first obtain their view models. The plain utilities cover camera quirk detection, duration
 * conversion, text hit testing, traced file streams and nested payment parameter maps. Every
 * composable that opens with composer.Y follows one order: it folds each argument's change state
 * into 3-bit slots of a dirty value, runs composer.Q() instead of the body when the skip test
 * passes, and finally stores a restarter holding all its arguments in the scope from composer.r().
 * The only shared mutable state is sharedSessionRepository, filled lazily by
 * initSharedSessionRepository. The instance side is an abstract base: its client factory throws
 * unless a subclass overrides it, and subclasses supply its offset and edge hooks.
 */
package app.signup.ui

import a0.b_2 as DeviceChecks
import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.AfRegionFlipHorizontallyQuirk
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureNoResponseQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk
import androidx.camera.camera2.internal.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk
import androidx.camera.camera2.internal.compat.quirk.FlashTooSlowQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFlashNotFireQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk
import androidx.camera.camera2.internal.compat.quirk.IncorrectCaptureStateQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegCaptureDownsizingQuirk
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraOutputConfigNullPointerQuirk
import androidx.camera.camera2.internal.compat.quirk.LegacyCameraSurfaceCleanupQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewOrientationIncorrectQuirk
import androidx.camera.camera2.internal.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk
import androidx.camera.camera2.internal.compat.quirk.TemporalNoiseQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cytatro.R
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import compat.CameraCharacteristicsWrapper as CameraCharacteristicsCompat
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference
import a3.d_2 as VerificationScreens
import ac.g_2 as AccountScreens
import br.q_2 as ViewModelFactories
import bs.u_2 as ThemeHelpers
import c1.f0_2 as ScatterMap
import cb.i_2 as SessionPlaceholder
import ch.b_2 as LinkUiHelpers
import ch.g_2 as ComponentLocator
import co.j_2 as LinkConfig
import dn.ProvideChangeEmailViewModelRestarter as ChangeEmailRestarter
import dt.a0_2 as MapHelpers
import dt.m_2 as ArrayHelpers
import dt.n_2 as ListHelpers
import dt.o_2 as CommonHelpers
import dt.w_2 as EmptyCollections
import e1.c_2 as LayoutHelpers
import e1.d_2 as AnimatedContentDefaults
import e1.AnimatedContentRestarter
import e1.g0_2 as ContentTransform
import e1.j_2 as AnimatedContentItem
import e1.AnimatedTransitionContentRestarter
import e1.n_2 as AnimatedContentMeasurePolicy
import e1.r_2 as SizeModifierElement
import e1.s_2 as AnimatedContentScope
import e1.w0_2 as EnterTransition
import e1.x0_2 as ExitTransition
import es.e1_2 as StateToggleLambdas
import es.f_2 as ScreenRestarter
import es.i4_2 as TextFieldController
import es.EmailSignUpFieldRestarter
import es.m5_2 as EmailFields
import es.n2_2 as ParameterDestination
import es.o4_2 as TextFieldConfig
import app.payment3.ComposableWrapper as SaveForFutureRestarter
import es.r1_2 as FieldError
import es.s2_2 as PhoneNumberController
import es.x1_2 as IdentifierSpec
import es.ChallengeWebViewRestarter as ChallengeRestarter
import f1.t1_2 as Transition
import f1.w1_2 as TransitionHelpers
import f1.z1_2 as VectorConverters
import f2.f_2 as ComposableLambda
import f2.l_2 as ComposableLambdas
import f9.c_2 as Quirks
import g1.j_2 as LazyItemProviderLambda
import g2.l_2 as SaveableHelpers
import go.c_2 as ThemeColors
import go.d_2 as ThemeSpacing
import go.f_2 as ThemeIcons
import go.h_2 as ThemeLocals
import h2.p_2 as SnapshotStateList
import hi.h_2 as CheckboxLambdas
import ho.i_2 as LinkScaffoldContent
import ho.l0_2 as NavHosts
import ho.l_2 as AppBarState
import ho.o0_2 as SignUpMode
import ho.v_2 as NavGraphBuilder
import ho.NavigationHostRestarter
import ho.x_2 as ViewModelScreenRestarter
import ho.ProvideDialogViewModelRestarter as DialogRestarter
import ho.LinkBottomSheetRestarter
import kotlinx.coroutines.flow.MutableStateFlow as BooleanFlow
import i1.l_2 as FlingBehavior
import i1.m0_2 as Orientation
import i3.j_2 as UiNodeFactory
import j2.a_2 as ComposedModifiers
import j2.c_2 as AlignmentCompanion
import j2.d_2 as Alignment
import j2.g_2 as VerticalAlignment
import j2.m_2 as ModifierCompanion
import j2.p_2 as Modifier
import j3.j1_2 as UiLocals
import j3.n2_2 as ViewConfig
import jo.a0_2 as FocusEffect
import jo.SignUpFieldsRestarter
import jo.c_2 as SemanticsLambdas
import jo.d0_2 as LinkImageRestarter
import jo.e0_2 as FieldFocusEffect
import jo.f0_2 as SignUpField
import jo.i_2 as InlineSignUpViewModel
import jo.l_2 as SignUpViewState
import jo.m_2 as SignUpLambdas
import jo.t_2 as SignUpFieldsContent
import jo.SignUpSectionRestarter
import jo.z_2 as StateChangeEffect
import js.a_2 as FormFieldEntry
import ju.j_2 as ValuePropertyReference
import k0.j_2 as QuirkSettingsError
import k0.m1_2 as QuirkSettings
import k0.n1_2 as QuirkSettingsHolder
import k1.e_2 as HorizontalArrangement
import k1.i_2 as Arrangements
import k1.n_2 as BoxLayouts
import k1.r0 as ContentPadding
import k1.t_2 as ColumnLayouts
import k1.v0_2 as RowLayouts
import ke.a_2 as Checkboxes
import l1.HorizontalLazyListRestarter as LazyListRestarter
import l1.c_2 as LazyIntervalHolder
import l1.d_2 as LazySemanticState
import l1.e_2 as LazyBeyondBoundsState
import l1.j_2 as LazyContentLambda
import l1.l_2 as LazyMeasurePolicy
import l1.u_2 as LazyListState
import li.d_2 as StringHelpers
import lm.d_2 as InitializerBuilder
import lo.f_2 as LinkScreens
import lo.g_2 as ViewModelInitializers
import lo.i_2 as LinkScreenViewModel
import m1.p_2 as BeyondBoundsModifier
import m1.y_2 as LazyLayouts
import mo.e_2 as AccountViewModel
import n0.j_2 as FutureHelpers
import n0.l_2 as ImmediateFuture
import n1.c_2 as BringIntoViewRequester
import androidx.lifecycle.viewmodel.CreationExtras
import nb.g_2 as SignUpScreens
import no.h_2 as SignUpState
import no.p_2 as SignUpFlowViewModel
import o2.t_2 as FocusRequester
import o6.a_2 as LocalStoreOwners
import oo.d_2 as VerificationViewModel
import kotlinx.coroutines.flow.StateFlow as ErrorFlow
import p1.f_2 as Shapes
import p2.b_2 as Offsets
import p2.c_2 as BoundsRect
import p9.z1_2 as ClientSettings
import po.EmailVerificationViewModelFactory as ChangeEmailFactory
import po.EmailVerificationViewModel as ChangeEmailViewModel
import q1.v0_2 as TextFieldState
import q2.i0_2 as GraphicsHelpers
import q2.s_2 as Color
import q3.n_2 as SemanticsModifiers
import qo.w0_2 as DialogViewModel
import qr.f_2 as ProtocolError
import s1.m_2 as SectionController
import s6.c0_2 as NavHostController
import st.e_2 as Callback3
import t3.g0_2 as TextRangeFactory
import t3.k0_2 as TextInclusion
import t3.m0_2 as TextLayout
import t3.p0_2 as TextRanges
import t3.p_2 as ParagraphLayout
import tl.j_2 as ComposeGroups
import ut.a_2 as PainterHelpers
import v1.a1_2 as ContentColorLocals
import v1.a3_2 as ProgressIndicators
import v1.h1_2 as StateColors
import v1.s0_2 as ColorLocals
import v1.y1_2 as Icons
import vn.b1_2 as LinkAccountInfo
import vn.b_2 as SessionDefaults
import vn.f1_2 as LinkDestination
import vn.p_2 as SessionState
import vn.r1_2 as LinkActivityHelpers
import wm.c_2 as ResolvableString
import forms.SaveState as SaveForFutureElement
import x1.b1_2 as MutableIntValue
import x1.d0_2 as DerivedState
import x1.h2_2 as StateValue
import x1.k as ComposerCompanion
import x1.o_2 as Composer
import x1.s0_2 as RuntimeConstants
import x1.w0_2 as MutableValue
import x1.w_2 as RuntimeHelpers
import x1.z_2 as CompositionScopeHolder
import xb.t_2 as ScreenHelpers
import xd.f_2 as ViewModelHelpers
import xi.i_2 as SessionComponent
import xi.q_2 as SessionEntryPoint
import xi.x0_2 as SharedSessionRepository
import xo.c_2 as Address
import xo.e5_2 as PaymentExtras
import xo.i5_2 as BillingDetails
import xo.l_2 as ClientAttributionMetadata
import xo.q6_2 as PaymentMethodParams
import zb.d_2 as SharedHelpers
import zl.e_2 as BridgeHandler
import zl.p_2 as ChallengeLambdas
import zl.q_2 as ChallengeWebViewFactory
import kotlin.reflect.KProperty0 as ValueProperty

abstract class UiHelpers
{
	companion object
	{
		// Passed together with the quirk summary to SharedHelpers.s at the end of
		// createCameraQuirks; nothing else in the class reads it.
		private const val TAG = "CameraQuirks"

		// A file stream that the crash reporter's file instrumentation watches (app.multi.helper.MultiRoleHelper).
		@JvmStatic
		fun wrapStream(stream: java.io.FileOutputStream, file: java.io.File): java.io.OutputStream =
			io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file)

		// Set on the first successful initSharedSessionRepository call. Reading it before that
		// assignment throws Kotlin's UninitializedPropertyAccessException, so that method tests
		// isInitialized before touching it.
		lateinit var sharedSessionRepository: SharedSessionRepository

		// Resolves three colors and returns a StateColors built from them. Bits of defaults
		// replace arguments with theme values: bit 1 takes g() of the ColorLocals value as the
		// surface, bit 2 takes e() passed through Color.b with 0.6f, and bit 4 takes e() passed
		// through Color.b with 0.38f as the disabled color. For example, defaults = 5 replaces the
		// surface and disabled colors and keeps the caller's contentColor.
		@JvmStatic
		fun rememberSurfaceColors(
			surfaceColor: Long,
			contentColor: Long,
			disabledContentColor: Long,
			composer: Composer,
			changed: Int,
			defaults: Int
		): StateColors {
			val resolvedSurface = if ((defaults and 1) != 0) (composer.j(ColorLocals.a) as v1.q0_2).g() else surfaceColor
			val resolvedContent = if ((defaults and 2) != 0) Color.b((composer.j(ColorLocals.a) as v1.q0_2).e(), 0.6f) else contentColor
			var resolvedDisabled = disabledContentColor
			if ((defaults and 4) != 0) {
				val colorsLocal = ColorLocals.a
				val onSurface = (composer.j(colorsLocal) as v1.q0_2).e()
				val localContent = (composer.j(ContentColorLocals.a) as q2.s_2).a
				if ((composer.j(colorsLocal) as v1.q0_2).i()) {
					GraphicsHelpers.m(localContent)
				} else {
					GraphicsHelpers.m(localContent)
				}
				resolvedDisabled = Color.b(onSurface, 0.38f)
			}
			// The non-short-circuit or runs composer.e for all three colors even after one returns
			// true. A new StateColors is stored only when one of them returns true or composer.K()
			// yields ComposerCompanion.a; otherwise the object read from composer.K() is returned
			// as is.
			val invalid = composer.e(resolvedSurface) or composer.e(resolvedContent) or composer.e(resolvedDisabled)
			var cached = composer.K()
			if (invalid || cached === ComposerCompanion.a) {
				val colors = StateColors(resolvedSurface, resolvedContent, resolvedDisabled)
				composer.h0(colors)
				cached = colors
			}
			return cached as StateColors
		}

		// Extension on the config: when b() is false, any proposal is accepted.
		@JvmStatic
		fun TextFieldConfig.canReplaceText(currentValue: String, proposedValue: String): Boolean
		{
			// When b() is true, only proposals no longer than the current text pass. From "abc",
			// the proposals "ab" and "xyz" pass, while "abcd" is rejected.
			return !b() || proposedValue.length <= currentValue.length
		}

		// Converts a fractional duration without losing the fraction that TimeUnit.convert would
		// truncate.
		@JvmStatic
		fun convertDuration(value: Double, sourceUnit: DurationUnit, targetUnit: DurationUnit): Double
		{
			// ratio counts how many target units fit in one source unit. Seconds to milliseconds
			// gives 1000, so 2.5 s becomes 2500.0 ms through the multiply branch.
			val ratio = targetUnit.toTimeUnit().convert(1L, sourceUnit.toTimeUnit())
			if (ratio > 0L) {
				return value * ratio
			}
			// A ratio of 0 means the target unit is coarser. Milliseconds to seconds divides by
			// 1000, the number of milliseconds in a second, so 2500.0 ms becomes 2.5 s.
			return value / sourceUnit.toTimeUnit().convert(1L, targetUnit.toTimeUnit())
		}

		// TimeUnit.convert truncates toward zero, so 1500 ms becomes 1 s. It saturates at
		// Long.MIN_VALUE or Long.MAX_VALUE instead of wrapping on overflow.
		@JvmStatic
		fun convertDurationLong(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long
		{
			return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
		}

		// The tracing flag is read from the current Sentry hub on every call. When it is off, the
		// same stream object comes back unwrapped. When it is on, Sentry's factory wraps the
		// stream for this file with the given append flag.
		@JvmStatic
		fun wrapWithTracing(file: File, outputStream: FileOutputStream, append: Boolean): FileOutputStream
		{
			if (io.sentry.Sentry.getCurrentHub().options.isTracingEnabled) {
				return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(outputStream, file, append)
			}
			return outputStream
		}

		// Same check as wrapWithTracing, with append fixed to false. Callers that opened the
		// underlying stream in append mode still get a wrapper created with false.
		@JvmStatic
		fun wrapFileStreamWithTracing(outputStream: FileOutputStream, file: File): FileOutputStream
		{
			if (io.sentry.Sentry.getCurrentHub().options.isTracingEnabled) {
				return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(outputStream, file, false)
			}
			return outputStream
		}

		// Helper function to create format errors
		@JvmStatic
		fun createInvalidFormatError(elementName: String): ProtocolError {
			// Builds a new ProtocolError with code 203 and the fixed format message on each call.
			// elementName is carried as the third field, so the error names the element that
			// failed.
			return ProtocolError(
				203,
				"Data element not in the required format or value is invalid as defined in Table A.1",
				elementName
			)
		}

		// Helper function to create missing element errors
		@JvmStatic
		fun createMissingElementError(elementName: String): ProtocolError {
			// Same shape as createInvalidFormatError, using code 201 and the missing-element
			// message; neither builder can throw.
			return ProtocolError(
				201,
				"A message element required as defined in Table A.1 is missing from the message.",
				elementName
			)
		}

		// For each quirk class, computes a condition from Build fields and this camera's hardware
		// level, lens facing or id. It then calls quirks.a with the class and that condition, and
		// adds an instance only when the call returns true. Instances enter the result in the
		// fixed order of the checks below.
		@JvmStatic
		fun createCameraQuirks(cameraCharacteristics: CameraCharacteristicsCompat): Quirks {
			val quirks: QuirkSettings
			try {
				// The settings value is read from the holder's AtomicReference. A
				// QuirkSettingsError value becomes ImmediateFuture(null, 1) instead of passing
				// through FutureHelpers.c, and both paths end in a blocking future.get().
				val current = (QuirkSettingsHolder.c.a.d as AtomicReference<*>).get()
				val future: Future<*> = if (current is QuirkSettingsError) ImmediateFuture(null, 1) else FutureHelpers.c(current)
				quirks = future.get() as QuirkSettings
			} catch (e: ExecutionException) {
				throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
			} catch (e: InterruptedException) {
				throw AssertionError("Unexpected error in QuirkSettings StateObservable", e)
			}
			// Instances collect here in insertion order; the list becomes the Quirks result
			// without reordering.
			val quirksList = ArrayList<Any>()
			val levelKey = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL

			// Hardware level 2 is LEGACY, lens facing 0 is front and 1 is back.
			val level = cameraCharacteristics.get(levelKey)
			// level is nullable. The null check stops a camera that does not report
			// INFO_SUPPORTED_HARDWARE_LEVEL from matching any of the level-2 rules.
			if (quirks.a(AeFpsRangeLegacyQuirk::class.java, level != null && level == 2)) {
				quirksList.add(AeFpsRangeLegacyQuirk(cameraCharacteristics))
			}

			cameraCharacteristics.get(levelKey)
			// The condition passed is the constant false, so this quirk is added only when
			// quirks.a(AspectRatioLegacyApi21Quirk::class.java, false) returns true.
			if (quirks.a(AspectRatioLegacyApi21Quirk::class.java, false)) {
				quirksList.add(AspectRatioLegacyApi21Quirk())
			}

			// Build.DEVICE is lowercased with Locale.US before the set lookup, so the match does
			// not depend on the device's default locale, for example a Turkish dotless i.
			if (quirks.a(
					JpegHalCorruptImageQuirk::class.java,
					JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.lowercase(Locale.US))
				)
			) {
				quirksList.add(JpegHalCorruptImageQuirk())
			}

			// LENS_FACING is read with !!, which throws NullPointerException when the camera does
			// not report it. The && puts the model test first, so only listed models reach that
			// read; the same ordering protects every lens-facing check below.
			val shouldApplyJpegQuirk =
				JpegCaptureDownsizingQuirk.a.contains(Build.MODEL.lowercase(Locale.US)) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
			if (quirks.a(JpegCaptureDownsizingQuirk::class.java, shouldApplyJpegQuirk)) {
				quirksList.add(JpegCaptureDownsizingQuirk())
			}

			val camcorderLevel = cameraCharacteristics.get(levelKey)
			if (quirks.a(CamcorderProfileResolutionQuirk::class.java, camcorderLevel != null && camcorderLevel == 2)) {
				val quirk = CamcorderProfileResolutionQuirk()
				cameraCharacteristics.streamConfigMapCompat()
				quirksList.add(quirk)
			}

			// Build.HARDWARE is compared, ignoring case, against two chip names. Either match,
			// together with lens facing 1, turns the condition on.
			val shouldApplyCaptureNoResponseQuirk =
				("samsungexynos7420".equals(Build.HARDWARE, true) || "universal7420".equals(Build.HARDWARE, true)) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
			if (quirks.a(CaptureNoResponseQuirk::class.java, shouldApplyCaptureNoResponseQuirk)) {
				quirksList.add(CaptureNoResponseQuirk())
			}

			val outputConfigLevel = cameraCharacteristics.get(levelKey)
			val sdk = Build.VERSION.SDK_INT
			// Applies from SDK 24 upward; SDK 23 and below never set this condition.
			val shouldApplyLegacyCameraOutputConfigNullPointerQuirk =
				sdk > 23 && outputConfigLevel != null && outputConfigLevel == 2
			if (quirks.a(
					LegacyCameraOutputConfigNullPointerQuirk::class.java,
					shouldApplyLegacyCameraOutputConfigNullPointerQuirk)) {
				quirksList.add(LegacyCameraOutputConfigNullPointerQuirk())
			}

			var shouldApplyLegacyCameraSurfaceCleanupQuirk = false
			// Only SDK 24 through 28 read the hardware level here. On other versions the flag
			// stays false without reading the characteristics.
			if (sdk > 23 && sdk < 29) {
				val surfaceLevel = cameraCharacteristics.get(levelKey)
				shouldApplyLegacyCameraSurfaceCleanupQuirk = surfaceLevel != null && surfaceLevel == 2
			}
			if (quirks.a(
					LegacyCameraSurfaceCleanupQuirk::class.java,
					shouldApplyLegacyCameraSurfaceCleanupQuirk)) {
				quirksList.add(LegacyCameraSurfaceCleanupQuirk())
			}

			// This check and the next uppercase Build.MODEL with Locale.US, while the JPEG checks
			// above lowercase it. Each quirk's name set must therefore hold entries in the
			// matching case.
			val shouldApplyWashedOutImageQuirk =
				ImageCaptureWashedOutImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
			if (quirks.a(ImageCaptureWashedOutImageQuirk::class.java, shouldApplyWashedOutImageQuirk)) {
				quirksList.add(ImageCaptureWashedOutImageQuirk())
			}

			val shouldApplyCameraNoResponseWhenEnablingFlashQuirk =
				CameraNoResponseWhenEnablingFlashQuirk.a.contains(Build.MODEL.uppercase(Locale.US)) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
			if (quirks.a(
					CameraNoResponseWhenEnablingFlashQuirk::class.java,
					shouldApplyCameraNoResponseWhenEnablingFlashQuirk)) {
				quirksList.add(CameraNoResponseWhenEnablingFlashQuirk())
			}

			// Each brand and model pair is compared ignoring case, and any single pair sets the
			// flag. No camera characteristic is consulted, so every camera on such a device gets
			// the quirk.
			val shouldApplyYuvImageOnePixelShiftQuirk =
				("motorola".equals(Build.BRAND, true) && "MotoG3".equals(Build.MODEL, true)) ||
						("samsung".equals(Build.BRAND, true) && "SM-G532F".equals(Build.MODEL, true)) ||
						("samsung".equals(Build.BRAND, true) && "SM-J700F".equals(Build.MODEL, true)) ||
						("samsung".equals(Build.BRAND, true) && "SM-A920F".equals(Build.MODEL, true)) ||
						("samsung".equals(Build.BRAND, true) && "SM-J415F".equals(Build.MODEL, true)) ||
						("xiaomi".equals(Build.BRAND, true) && "Mi A1".equals(Build.MODEL, true))
			if (quirks.a(YuvImageOnePixelShiftQuirk::class.java, shouldApplyYuvImageOnePixelShiftQuirk)) {
				quirksList.add(YuvImageOnePixelShiftQuirk())
			}

			// The first matching model prefix decides the result.
			var shouldApplyFlashTooSlowQuirk = false
			// A prefix entry "SM-A" matches the model "sm-a515f", because it uppercases to
			// "SM-A515F". The flag then equals the lens-facing test, and later prefixes are not
			// examined even when that test is false.
			for (prefix in FlashTooSlowQuirk.a) {
				if (!Build.MODEL.uppercase(Locale.US).startsWith(prefix as String)) {
					continue
				}
				shouldApplyFlashTooSlowQuirk = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
				break
			}
			if (quirks.a(FlashTooSlowQuirk::class.java, shouldApplyFlashTooSlowQuirk)) {
				quirksList.add(FlashTooSlowQuirk())
			}

			// Brand is compared ignoring case, only below SDK 33. Lens facing is read last, so
			// devices failing the first two tests never read LENS_FACING.
			val shouldApplyAfRegionFlipHorizontallyQuirk =
				Build.BRAND.equals("SAMSUNG", ignoreCase = true) &&
						Build.VERSION.SDK_INT < 33 &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
			if (quirks.a(AfRegionFlipHorizontallyQuirk::class.java, shouldApplyAfRegionFlipHorizontallyQuirk)) {
				quirksList.add(AfRegionFlipHorizontallyQuirk())
			}

			// This check and the next three reread the hardware level. Like the first check, each
			// adds its quirk only when the level is present and equals 2.
			val secondarySessionLevel = cameraCharacteristics.get(levelKey)
			if (quirks.a(
					ConfigureSurfaceToSecondarySessionFailQuirk::class.java,
					secondarySessionLevel != null && secondarySessionLevel == 2)) {
				quirksList.add(ConfigureSurfaceToSecondarySessionFailQuirk())
			}

			val orientationLevel = cameraCharacteristics.get(levelKey)
			if (quirks.a(
					PreviewOrientationIncorrectQuirk::class.java,
					orientationLevel != null && orientationLevel == 2)) {
				quirksList.add(PreviewOrientationIncorrectQuirk())
			}

			val sessionStuckLevel = cameraCharacteristics.get(levelKey)
			if (quirks.a(CaptureSessionStuckQuirk::class.java, sessionStuckLevel != null && sessionStuckLevel == 2)) {
				quirksList.add(CaptureSessionStuckQuirk())
			}

			val model = Build.MODEL
			// Two name sets feed one quirk: models in b also need lens facing 0, while models in a
			// match on any lens. Either condition is enough.
			val flashNotFireBack = ImageCaptureFlashNotFireQuirk.b.contains(model.lowercase(Locale.US)) &&
					cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
			val flashNotFireAny = ImageCaptureFlashNotFireQuirk.a.contains(model.lowercase(Locale.US))
			if (quirks.a(ImageCaptureFlashNotFireQuirk::class.java, flashNotFireBack || flashNotFireAny)) {
				quirksList.add(ImageCaptureFlashNotFireQuirk())
			}

			val shouldApplyImageCaptureWithFlashUnderexposureQuirk =
				ImageCaptureWithFlashUnderexposureQuirk.a.contains(model.lowercase(Locale.US)) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 1
			if (quirks.a(
					ImageCaptureWithFlashUnderexposureQuirk::class.java,
					shouldApplyImageCaptureWithFlashUnderexposureQuirk)) {
				quirksList.add(ImageCaptureWithFlashUnderexposureQuirk())
			}

			val shouldApplyImageCaptureFailWithAutoFlashQuirk =
				ImageCaptureFailWithAutoFlashQuirk.a.contains(model.lowercase(Locale.US)) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
			if (quirks.a(
					ImageCaptureFailWithAutoFlashQuirk::class.java,
					shouldApplyImageCaptureFailWithAutoFlashQuirk)) {
				quirksList.add(ImageCaptureFailWithAutoFlashQuirk())
			}

			val captureStateLevel = cameraCharacteristics.get(levelKey)
			if (quirks.a(IncorrectCaptureStateQuirk::class.java, captureStateLevel != null && captureStateLevel == 2)) {
				quirksList.add(IncorrectCaptureStateQuirk())
			}

			// The first matching model decides the result.
			var shouldApplyTorchFlashRequiredFor3aUpdateQuirk = false
			// Unlike the prefix loop above, the uppercased model must equal an entry exactly. On a
			// hit, the flag becomes whether lens facing is 0, and the loop stops.
			for (torchModel in TorchFlashRequiredFor3aUpdateQuirk.b) {
				if (Build.MODEL.uppercase(Locale.US) != torchModel) {
					continue
				}
				shouldApplyTorchFlashRequiredFor3aUpdateQuirk =
					cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
				break
			}
			if (quirks.a(
					TorchFlashRequiredFor3aUpdateQuirk::class.java,
					shouldApplyTorchFlashRequiredFor3aUpdateQuirk)) {
				// This quirk and AeFpsRangeLegacyQuirk are the only two instances built with the
				// camera characteristics; all others take no arguments.
				quirksList.add(TorchFlashRequiredFor3aUpdateQuirk(cameraCharacteristics))
			}

			val manufacturer = Build.MANUFACTURER
			// Matches on Build.MANUFACTURER rather than Build.BRAND. A device whose brand differs
			// from its manufacturer matches here only by manufacturer.
			val shouldApplyPreviewStretchWhenVideoCaptureIsBoundQuirk =
				("HUAWEI".equals(manufacturer, true) && "HUAWEI ALE-L04".equals(Build.MODEL, ignoreCase = true)) ||
						("Samsung".equals(manufacturer, true) && "sm-j320f".equals(Build.MODEL, ignoreCase = true)) ||
						("Samsung".equals(manufacturer, true) && "sm-j700f".equals(Build.MODEL, ignoreCase = true)) ||
						("Samsung".equals(manufacturer, true) && "sm-j111f".equals(Build.MODEL, ignoreCase = true)) ||
						("OPPO".equals(manufacturer, true) && "A37F".equals(Build.MODEL, ignoreCase = true)) ||
						("Samsung".equals(manufacturer, true) && "sm-j510fn".equals(Build.MODEL, ignoreCase = true))
			if (quirks.a(
					PreviewStretchWhenVideoCaptureIsBoundQuirk::class.java,
					shouldApplyPreviewStretchWhenVideoCaptureIsBoundQuirk)) {
				quirksList.add(PreviewStretchWhenVideoCaptureIsBoundQuirk())
			}

			// Every device whose manufacturer equals "Huawei", ignoring case, qualifies, whatever
			// its model or camera.
			if (quirks.a(
					PreviewDelayWhenVideoCaptureIsBoundQuirk::class.java,
					"Huawei".equals(manufacturer, ignoreCase = true))) {
				quirksList.add(PreviewDelayWhenVideoCaptureIsBoundQuirk())
			}

			val brand = Build.BRAND
			// Five terms pair Build.BRAND with Build.MODEL, the Pixel 4 XL term also needs SDK 29
			// exactly, and the Samsung term checks Build.DEVICE. DeviceChecks.b() runs only when
			// no earlier term matched, because || short-circuits.
			val shouldApplyImageCaptureFailedWhenVideoCaptureIsBoundQuirk =
				("blu".equals(brand, ignoreCase = true) && "studio x10".equals(Build.MODEL, ignoreCase = true))
						|| ("itel".equals(brand, ignoreCase = true) && "itel w6004".equals(Build.MODEL, ignoreCase = true))
						|| ("vivo".equals(brand, ignoreCase = true) && "vivo 1805".equals(Build.MODEL, ignoreCase = true))
						|| ("positivo".equals(brand, ignoreCase = true) && "twist 2 pro".equals(Build.MODEL, ignoreCase = true))
						|| ("pixel 4 xl".equals(Build.MODEL, ignoreCase = true) && Build.VERSION.SDK_INT == 29)
						|| ("motorola".equals(brand, ignoreCase = true) && "moto e13".equals(Build.MODEL, ignoreCase = true))
						|| ("samsung".equals(brand, true) &&
						("gta8".equals(Build.DEVICE, true) || "gta8wifi".equals(Build.DEVICE, true)))
						|| DeviceChecks.b()
			if (quirks.a(
					ImageCaptureFailedWhenVideoCaptureIsBoundQuirk::class.java,
					shouldApplyImageCaptureFailedWhenVideoCaptureIsBoundQuirk
				)
			)
			{
				quirksList.add(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk())
			}

			val currentModel = Build.MODEL
			// The model must equal "Pixel 8" as a whole, ignoring case, so longer model names do
			// not match.
			val shouldApplyTemporalNoiseQuirk =
				"Pixel 8".equals(currentModel, ignoreCase = true) &&
						cameraCharacteristics.get(CameraCharacteristics.LENS_FACING)!! == 0
			if (quirks.a(TemporalNoiseQuirk::class.java, shouldApplyTemporalNoiseQuirk)) {
				quirksList.add(TemporalNoiseQuirk())
			}

			// The condition comes wholly from ImageCaptureFailedForVideoSnapshotQuirk.b(); nothing
			// about this camera is passed to it.
			if (quirks.a(
					ImageCaptureFailedForVideoSnapshotQuirk::class.java,
					ImageCaptureFailedForVideoSnapshotQuirk.b()
				)
			) {
				quirksList.add(ImageCaptureFailedForVideoSnapshotQuirk())
			}

			// Also requires cameraCharacteristics.cameraId to equal the string "1".
			val shouldApplyCaptureSessionStuckWhenCreatingCameraQuirk =
				"motorola".equals(brand, true) && "moto e20".equals(currentModel, true) &&
						cameraCharacteristics.cameraId.equals("1")
			if (quirks.a(
					CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk::class.java,
					shouldApplyCaptureSessionStuckWhenCreatingCameraQuirk)) {
				quirksList.add(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk())
			}

			// Keyed on Build.DEVICE, not Build.MODEL, together with the brand.
			val shouldApplyAbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk =
				"samsung".equals(brand, true) && Build.DEVICE.equals("m55xq", true)
			if (quirks.a(
					AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk::class.java,
					shouldApplyAbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk)) {
				quirksList.add(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk())
			}

			// Quirks receives the list only after every check has run. Quirks.m builds the summary
			// text on every call, whether or not the line is shown.
			val quirksResult = Quirks(quirksList)
			SharedHelpers.s(
				TAG,
				"camera2 CameraQuirks = " + Quirks.m(quirksResult)
			)
			return quirksResult
		}

		// Reads ThemeLocals.c inside a group opened with key -443512897 and closed with p(false).
		// The as cast throws ClassCastException if that local holds something other than
		// ThemeColors.
		@JvmStatic
		fun getLocalColors(composer: Composer): ThemeColors
		{
			composer.W(-443512897)
			val colors = composer.j(ThemeLocals.c) as ThemeColors
			composer.p(false)
			return colors
		}

		// Returns the line index only when the position lies inside that line's bounds widened by
		// the slop on every side, and -1 otherwise. The Offsets.e component must stay between
		// layout.d(line) and layout.b(line), and the Offsets.d component between 0 and layout.d.
		// With slop 8 and a line spanning 100 to 140, the value 95 still hits, while 90 returns
		// -1.
		@JvmStatic
		fun hitTestItemIndex(
			layout: ParagraphLayout,
			position: Long,
			touchSlop: ViewConfig?
		): Int
		{
			// A null ViewConfig gives slop 0, so the bounds are exact.
			val slop = if (touchSlop != null) touchSlop.g() else 0.0f
			val line = layout.c(Offsets.e(position))
			if (!(Offsets.e(position) < layout.d(line) - slop) &&
				!(Offsets.e(position) > layout.b(line) + slop) &&
				!(Offsets.d(position) < -slop) &&
				!(Offsets.d(position) > layout.d + slop)
			) {
				return line
			}
			return -1
		}

		// Falls back to the passed context when applicationContext is null. The preferences file
		// has a fixed name and is opened with MODE_PRIVATE.
		@JvmStatic
		fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
			return (context.applicationContext ?: context)
				.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
		}

		// Needs both a layout result carrying paragraphs and coordinates. It passes
		// componentRect.j(coordinates.L(0L)), the granularity and TextInclusion.b to paragraphs.f.
		// When either input is absent it returns TextRanges.b, which calculateRangeOffset treats
		// as a failed lookup.
		@JvmStatic
		fun calculateOffsetInRange(componentRange: TextFieldState, componentRect: BoundsRect, granularity: Int): Long
		{
			val layoutResult = componentRange.d()
			val paragraphs = if (layoutResult != null) layoutResult.a.b else null
			val coordinates = componentRange.c()
			if (paragraphs != null && coordinates != null) {
				return paragraphs.f(componentRect.j(coordinates.L(0L)), granularity, TextInclusion.b)
			}
			return TextRanges.b
		}

		// Same pattern as getLocalColors, reading ThemeLocals.d under group key -1165442303.
		@JvmStatic
		fun getLocalSpacing(composer: Composer): ThemeSpacing
		{
			composer.W(-1165442303)
			val spacing = composer.j(ThemeLocals.d) as ThemeSpacing
			composer.p(false)
			return spacing
		}

		// Same pattern again for ThemeLocals.b under group key -1418551394. A wrong type in the
		// local fails at the cast.
		@JvmStatic
		fun getLocalIcons(composer: Composer): ThemeIcons
		{
			composer.W(-1418551394)
			val icons = composer.j(ThemeLocals.b) as ThemeIcons
			composer.p(false)
			return icons
		}

		// Character.getType values 20 to 24, 29 and 30 are Java's dash, start, end, connector and
		// other punctuation, plus initial and final quote punctuation. A hyphen, bracket,
		// underscore, comma or quote mark returns true; letters and spaces return false. The list
		// is rebuilt on every call.
		@JvmStatic
		fun isWordBreakPunctuation(codePoint: Int): Boolean
		{
			return Character.getType(codePoint) in listOf<Int>(23, 20, 22, 30, 29, 24, 21)
		}

		// Shows content for every state that is entering or leaving. currentlyVisible lists the
		// states to draw, and contentMap holds one composable per state. Both are stored in the
		// composition together with an AnimatedContentScope and are recreated when the transition
		// slot holds 4. After updating them, the function picks a ContentTransform from
		// transitionSpec and may add a size-animation modifier. It then emits a layout node with
		// AnimatedContentMeasurePolicy and invokes each visible state's content.
		@JvmStatic
		fun AnimatedTransitionContent(
			transition: Transition<Any?>,
			modifier: Modifier,
			transitionSpec: (Any?) -> Any?,
			contentAlignment: Alignment,
			contentKey: (Any?) -> Any?,
			content: ComposableLambda,
			composer: Composer,
			changed: Int
		) {
			composer.Y(-114689412)
			// Bit flags record which arguments changed since the last composition.
			var dirty = if ((changed and 6) == 0) (if (composer.f(transition)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.f(modifier)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.h(transitionSpec)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.f(contentAlignment)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (composer.h(contentKey)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (composer.h(content)) 131072 else 65536)
			}
			// 0x12493 keeps bits 0, 1, 4, 7, 10, 13 and 16. Equality with 74898 requires each of
			// the six slots to hold the middle bit, as the unchanged value 2 does, with nothing in
			// bit 0. Only then, and with composer.z() true, does composer.Q() replace the body.
			if ((0x12493 and dirty) == 74898 && composer.z()) {
				composer.Q()
			} else {
				composer.j(UiLocals.n)
				// Slot value 4 means composer.f returned true for the transition. The scope, the
				// visible list and the content map are then all rebuilt, dropping states left over
				// from the previous transition.
				val transitionChanged = (dirty and 0xe) == 4
				val empty = ComposerCompanion.a
				var scopeCached = composer.K()
				if (transitionChanged || scopeCached === empty) {
					scopeCached = AnimatedContentScope(transition, contentAlignment)
					composer.h0(scopeCached)
				}
				val scope = scopeCached as AnimatedContentScope
				var listCached = composer.K()
				if (transitionChanged || listCached === empty) {
					val initial = arrayOf<Any?>(transition.a.z())
					val list = SnapshotStateList<Any?>()
					list.addAll(ArrayHelpers.c0(initial))
					composer.h0(list)
					listCached = list
				}
				@Suppress("UNCHECKED_CAST")
				val currentlyVisible = listCached as SnapshotStateList<Any?>
				var mapCached = composer.K()
				if (transitionChanged || mapCached === empty) {
					mapCached = ScatterMap<Any?, Any?>()
					composer.h0(mapCached)
				}
				@Suppress("UNCHECKED_CAST")
				val contentMap = mapCached as ScatterMap<Any?, Any?>
				val currentState = transition.a
				val targetState = transition.d
				// If the current state is absent, for example right after the list was rebuilt,
				// the list resets to just that state. From here on the list is never empty.
				if (!currentlyVisible.contains(currentState.z())) {
					currentlyVisible.clear()
					currentlyVisible.add(currentState.z())
				}
				// In the settled case, where current equals target, the list shrinks to exactly
				// [current] and the scope takes the new contentAlignment. The map is cleared with
				// a() unless e equals 1 and c(current) is false.
				if (currentState.z() == targetState.getValue()) {
					if (currentlyVisible.size != 1 || currentlyVisible[0] != currentState.z()) {
						currentlyVisible.clear()
						currentlyVisible.add(currentState.z())
					}
					if (contentMap.e != 1 || contentMap.c(currentState.z())) {
						contentMap.a()
					}
					scope.b = contentAlignment
				}
				// A target not yet listed replaces the entry whose contentKey equals the target's
				// key, keeping that entry's position, or is appended. With [A] visible and a
				// target B under a different key, the list becomes [A, B]. If the target then
				// moves to B2 under B's key, the list becomes [A, B2].
				if (currentState.z() != targetState.getValue() && !currentlyVisible.contains(targetState.getValue())) {
					// Replace the entry with the same content key, or append the target state.
					val iterator = currentlyVisible.listIterator()
					var index = 0
					while (true) {
						if (!iterator.hasNext()) {
							index = -1
							break
						}
						if (contentKey.invoke(iterator.next()) == contentKey.invoke(targetState.getValue())) {
							break
						}
						index++
					}
					if (index == -1) {
						currentlyVisible.add(targetState.getValue())
					} else {
						currentlyVisible[index] = targetState.getValue()
					}
				}
				// The map is left as is only when c holds for both the target and the current
				// state. Otherwise it is cleared and refilled with one AnimatedContentItem lambda
				// per visible state, each created under group key 885640742.
				if (contentMap.c(targetState.getValue()) && contentMap.c(currentState.z())) {
					composer.W(915535767)
					composer.p(false)
				} else {
					composer.W(912931457)
					contentMap.a()
					val size = currentlyVisible.size
					var index = 0
					while (index < size) {
						val stateForContent = currentlyVisible[index]
						contentMap.m(
							stateForContent,
							ComposableLambdas.d(
								885640742,
								AnimatedContentItem(transition, stateForContent, transitionSpec, scope, currentlyVisible, content, 0),
								composer
							)
						)
						index++
					}
					composer.p(false)
				}
				val segment = transition.f()
				// transitionSpec is called again when composer.f returns true for the transition
				// segment or for the scope. Otherwise the transform read from composer.K() is
				// reused, so the spec lambda does not run on every recomposition.
				val scopeChanged = composer.f(scope)
				val specInvalid = composer.f(segment) or scopeChanged
				var specCached = composer.K()
				if (specInvalid || specCached === empty) {
					specCached = transitionSpec.invoke(scope) as ContentTransform
					composer.h0(specCached)
				}
				val contentTransform = specCached as ContentTransform
				val scopeTransition = scope.a
				val sizeScopeChanged = composer.f(scope)
				var flagCached = composer.K()
				if (sizeScopeChanged || flagCached === empty) {
					flagCached = RuntimeHelpers.u(false)
					composer.h0(flagCached)
				}
				@Suppress("UNCHECKED_CAST")
				val shouldAnimateSize = flagCached as MutableValue<Any?>
				val sizeTransform = RuntimeHelpers.y(contentTransform.d, composer)
				// shouldAnimateSize becomes false once the scope's transition has settled, and
				// true while it moves with a non-null size transform. While it moves with a null
				// transform, it keeps whatever value it had.
				if (scopeTransition.a.z() == scopeTransition.d.getValue()) {
					shouldAnimateSize.value = false
				} else if (sizeTransform.value != null) {
					shouldAnimateSize.value = true
				}
				val animateSize = shouldAnimateSize.value as Boolean
				var sizeModifier: Modifier = ModifierCompanion.a
				// The SizeModifierElement is chained only while size animation is on. The chained
				// modifier is rebuilt when composer.f returns true for the size animation object.
				if (animateSize) {
					composer.W(249037309)
					val sizeAnimation = TransitionHelpers.a(scope.a, VectorConverters.h, null, composer, 0, 2)
					val animationChanged = composer.f(sizeAnimation)
					var modifierCached = composer.K()
					if (animationChanged || modifierCached === empty) {
						modifierCached = com.bumptech.glide.f_2.k(sizeModifier)
							.e(SizeModifierElement(scope, sizeAnimation, sizeTransform))
						composer.h0(modifierCached)
					}
					sizeModifier = modifierCached as Modifier
					composer.p(false)
				} else {
					composer.W(249353726)
					composer.p(false)
				}
				val layoutModifier = modifier.e(sizeModifier)
				var policyCached = composer.K()
				if (policyCached === empty) {
					policyCached = AnimatedContentMeasurePolicy(scope)
					composer.h0(policyCached)
				}
				val measurePolicy = policyCached as AnimatedContentMeasurePolicy
				val compositeKeyHash = RuntimeHelpers.q(composer)
				val localMap = composer.l()
				val materialized = ComposedModifiers.c(layoutModifier, composer)
				val factory = UiNodeFactory.b
				composer.a0()
				// composer.S selects composer.k(factory) or composer.k0(). After that, the measure
				// policy, the locals map and the materialized modifier go through RuntimeHelpers.A
				// with the f, e and d setters. The key hash setter g runs only when S is true or
				// composer.K() differs from the hash. The other node-emitting functions below
				// repeat this sequence.
				if (composer.S) {
					composer.k(factory)
				} else {
					composer.k0()
				}
				RuntimeHelpers.A(measurePolicy, UiNodeFactory.f, composer)
				RuntimeHelpers.A(localMap, UiNodeFactory.e, composer)
				val setKeyHash = UiNodeFactory.g
				if (composer.S || composer.K() != compositeKeyHash) {
					LayoutHelpers.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
				}
				RuntimeHelpers.A(materialized, UiNodeFactory.d, composer)
				composer.W(-1491001814)
				val count = currentlyVisible.size
				// Each visible state is wrapped in composer.U with key 1908315325 and that state's
				// contentKey. A state without a map entry only opens and closes a group.
				for (index in 0 until count) {
					val key = currentlyVisible[index]
					composer.U(1908315325, contentKey.invoke(key))
					val itemContent = contentMap.g(key) as ((Any?, Any?) -> Any?)?
					if (itemContent == null) {
						composer.W(-971711888)
					} else {
						composer.W(1908317105)
						itemContent.invoke(composer, 0)
					}
					composer.p(false)
					composer.p(false)
				}
				composer.p(false)
				composer.p(true)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = AnimatedTransitionContentRestarter(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed)
			}
		}

		// Character.isWhitespace returns false for the no-break space U+00A0, so 160 is accepted
		// separately. Other no-break spaces, such as U+202F, still give false.
		@JvmStatic
		fun isWhitespaceOrNbsp(cp1: Int): Boolean = Character.isWhitespace(cp1) || cp1 == 160

		// Creates a Transition for targetState through TransitionHelpers.d with the label and
		// passes it to AnimatedTransitionContent. Bits of defaults swap in defaults: 2 replaces
		// the modifier with ModifierCompanion.a, 4 the spec with AnimatedContentDefaults.c, 0x10
		// the label with "AnimatedContent", and 0x20 the key function with
		// AnimatedContentDefaults.d.
		@JvmStatic
		fun AnimatedContent(
			targetState: Any?,
			modifier: Modifier,
			transitionSpec: (Any?) -> Any?,
			contentAlignment: Alignment,
			label: String,
			contentKey: (Any?) -> Any?,
			content: ComposableLambda,
			composer: Composer,
			changed: Int,
			defaults: Int
		) {
			composer.Y(2132720749)
			// Bit 8 of changed selects composer.h instead of composer.f for targetState. Either
			// way, the slot ends up as 4 or 2.
			var dirty = if ((changed and 6) == 0) {
				(if (if ((changed and 8) == 0) composer.f(targetState) else composer.h(targetState)) 4 else 2) or changed
			} else {
				changed
			}
			val modifierDefault = defaults and 2
			if (modifierDefault != 0) {
				dirty = dirty or 0x30
			} else if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.f(modifier)) 32 else 16)
			}
			val specDefault = defaults and 4
			var spec = transitionSpec
			if (specDefault != 0) {
				dirty = dirty or 0x180
			} else if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.h(transitionSpec)) 256 else 128)
			}
			// The alignment slot is forced to 0xc00 without checking the argument. Its middle bit
			// is always set, so a different contentAlignment alone never stops the skip test from
			// passing.
			var dirty2 = dirty or 0xc00
			val labelDefault = defaults and 0x10
			var resolvedLabel = label
			if (labelDefault != 0) {
				dirty2 = dirty or 0x6c00
			} else if ((changed and 0x6000) == 0) {
				dirty2 = dirty2 or (if (composer.f(label)) 16384 else 8192)
			}
			val keyDefault = defaults and 0x20
			var key = contentKey
			if (keyDefault != 0) {
				dirty2 = dirty2 or 0x30000
			} else if ((0x30000 and changed) == 0) {
				dirty2 = dirty2 or (if (composer.h(contentKey)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				dirty2 = dirty2 or (if (composer.h(content)) 1048576 else 524288)
			}
			val resolvedModifier: Modifier
			val resolvedAlignment: Alignment
			// 0x92493 tests bit 0 and the middle bit of eight slots, and 599186 requires all eight
			// middle bits. Both the 2 of an unchanged argument and the 3 forced by a default
			// satisfy this.
			if ((0x92493 and dirty2) == 599186 && composer.z()) {
				composer.Q()
				resolvedModifier = modifier
				resolvedAlignment = contentAlignment
			} else {
				resolvedModifier = if (modifierDefault != 0) ModifierCompanion.a else modifier
				if (specDefault != 0) {
					@Suppress("UNCHECKED_CAST")
					spec = AnimatedContentDefaults.c as (Any?) -> Any?
				}
				val topStart: Alignment = AlignmentCompanion.a
				resolvedLabel = if (labelDefault != 0) "AnimatedContent" else resolvedLabel
				if (keyDefault != 0) {
					@Suppress("UNCHECKED_CAST")
					key = AnimatedContentDefaults.d as (Any?) -> Any?
				}
				// The flags keep the targetState slot and shift the label slot down by 9, so a
				// changed label's 16384 becomes 32 in the second slot.
				val transition = TransitionHelpers.d(
					targetState,
					resolvedLabel,
					composer,
					(dirty2 and 0xe) or ((dirty2 shr 9) and 0x70),
					0
				)
				// In the flags below, the transition slot is left 0 and the label slot is dropped.
				// The modifier, spec and alignment slots keep their places under mask 0x1ff0,
				// while the key and content slots shift down by 3. For example, content's 1048576
				// becomes 131072.
				val shifted = dirty2 shr 3
				AnimatedTransitionContent(
					transition,
					resolvedModifier,
					spec,
					topStart,
					key,
					content,
					composer,
					(dirty2 and 0x1ff0) or (0xe000 and shifted) or (shifted and 0x70000)
				)
				resolvedAlignment = topStart
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = AnimatedContentRestarter(
					targetState, resolvedModifier, spec, resolvedAlignment, resolvedLabel, key, content, changed, defaults
				)
			}
		}

		// True for whitespace or U+00A0, except the line separator (13) and paragraph separator
		// (14) categories and line feed 10. Space, tab and carriage return pass; "\n" and U+2028
		// fail.
		@JvmStatic
		fun isPrintableSpace(codePoint: Int): Boolean
		{
			if (isWhitespaceOrNbsp(codePoint)) {
				val type = Character.getType(codePoint)
				if (type != 14 && type != 13 && codePoint != 10) {
					return true
				}
			}
			return false
		}

		// Lays out a row of three parts: an email field taking weight 1 with the given modifier,
		// then, only in VerifyingEmail, an extra element, then the optional trailing composable.
		// Every argument slot is computed here regardless of changed. Bit 0x40 of defaults makes
		// emailAddressField null.
		@JvmStatic
		fun EmailSignUpField(
			disabled: Boolean,
			emailController: TextFieldController,
			signUpState: SignUpState,
			autofillNode: Int,
			modifier: FocusRequester,
			emailAddressField: ((Any?, Any?) -> Any?)?,
			composer: Composer,
			changed: Int,
			defaults: Int
		)
		{
			composer.Y(-1449184955)
			// Each slot gets 4 or 2 from the composer check, then is ORed with changed.
			// withStaticBits sets the sixth slot to 3. With the trailing default, 0x1b0000 sets
			// that slot and the trailing slot to 3 together.
			val dirty = changed or (if (composer.g(disabled)) 4 else 2) or
				(if (composer.h(emailController)) 32 else 16) or
				(if (composer.f(signUpState)) 256 else 128) or
				(if (composer.d(autofillNode)) 2048 else 1024) or
				(if (composer.f(modifier)) 16384 else 8192)
			val withStaticBits = 0x30000 or dirty
			val trailingDefault = defaults and 0x40
			val dirtyAll: Int
			var trailing = emailAddressField
			if (trailingDefault != 0) {
				dirtyAll = dirty or 0x1b0000
			} else {
				dirtyAll = withStaticBits or (if (composer.h(emailAddressField)) 1048576 else 524288)
			}
			if ((dirtyAll and 0x92493) == 599186 && composer.z()) {
				composer.Q()
			} else {
				if (trailingDefault != 0) {
					trailing = null
				}
				val modifierCompanion = ModifierCompanion.a
				val weight = 1.0f
				val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
				val centerVertically = AlignmentCompanion.r0
				val rowPolicy = RowLayouts.a(Arrangements.a, centerVertically, composer, 48)
				val compositeKeyHash = RuntimeHelpers.q(composer)
				val localMap = composer.l()
				val materialized = ComposedModifiers.c(rowModifier, composer)
				val factory = UiNodeFactory.b
				composer.a0()
				if (composer.S) {
					composer.k(factory)
				} else {
					composer.k0()
				}
				RuntimeHelpers.A(rowPolicy, UiNodeFactory.f, composer)
				RuntimeHelpers.A(localMap, UiNodeFactory.e, composer)
				val setKeyHash = UiNodeFactory.g
				if (composer.S || composer.K() != compositeKeyHash) {
					LayoutHelpers.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
				}
				RuntimeHelpers.A(materialized, UiNodeFactory.d, composer)
				// With the constant weight 1.0f this check cannot fail. LayoutWeightElement
				// receives the weight capped at Float.MAX_VALUE, with true as its second argument.
				if (!(1.0f > 0.0)) {
					val message = StringHelpers.j("invalid weight ", 1.0f, "; must be greater than zero")
					throw IllegalArgumentException(message.toString())
				}
				val fieldModifier = androidx.compose.ui.focus.a_2.b(
					LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
					modifier
				)
				val shifted = dirtyAll shr 3
				// The flags reorder slots to match EmailFields.c's arguments. shr 3 with 0xe moves
				// the emailController slot (32/16) into slot 0; shl 3 with 0x70 moves disabled
				// (4/2) into slot 1; shr 3 with 0x380 moves autofillNode (2048/1024) into slot 2.
				EmailFields.c(
					emailController, disabled, autofillNode, fieldModifier, null, 0, 0, null, false, false, composer,
					(shifted and 0xe) or ((dirtyAll shl 3) and 0x70) or (shifted and 0x380),
					1008
				)
				composer.W(-1293860752)
				// The extra element appears only in VerifyingEmail. It is 32 units in size with
				// padding arguments 0, 8, 16, 8, and SharedHelpers.a draws it with the theme's f()
				// color and 2f. Its semantics lambda SemanticsLambdas(3) is created once and
				// reused.
				if (signUpState == SignUpState.VerifyingEmail)
				{
					val sized = androidx.compose.foundation.layout.c_2.j(modifierCompanion, 32f)
					val vertical = 8f
					val padded = androidx.compose.foundation.layout.a_2.k(sized, 0f, vertical, 16f, vertical)
					composer.W(-1293852465)
					var cached = composer.K()
					if (cached === ComposerCompanion.a) {
						cached = SemanticsLambdas(3)
						composer.h0(cached)
					}
					@Suppress("UNCHECKED_CAST")
					val semantics = cached as (Any?) -> Unit
					composer.p(false)
					SharedHelpers.a(
						SemanticsModifiers.a(padded, false, semantics),
						(composer.j(ColorLocals.a) as v1.q0_2).f(),
						2f,
						0L,
						composer,
						384
					)
				}
				composer.p(false)
				composer.W(-1293845499)
				if (trailing != null) {
					// The trailing composable gets the bits of dirtyAll from bit 18 up, shifted
					// down and masked to a single slot.
					trailing.invoke(composer, (dirtyAll shr 18) and 0xe)
				}
				composer.p(false)
				composer.p(true)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = EmailSignUpFieldRestarter(
					disabled, emailController, signUpState, autofillNode, modifier, trailing, changed, defaults
				)
			}
		}

		// Looks up the repository through the entry point on first use, then calls b() on it only
		// when its i flag is true. Every exception is swallowed, including one from the lookup. If
		// the lookup fails, the property stays uninitialized and the next call tries again.
		@JvmStatic
		fun initSharedSessionRepository()
		{
			try
			{
				if (!this::sharedSessionRepository.isInitialized)
				{
					sharedSessionRepository = (ComponentLocator.c().b(SessionEntryPoint::class.java) as SessionComponent)
						.o.get() as SharedSessionRepository
				}
				val repository = sharedSessionRepository
				if (repository.i)
				{
					repository.b()
					return
				}
			}
			catch (e: Exception)
			{
			}
		}

		// Fills the available space with a box. While isLoading, a progress indicator tagged
		// "intent_confirmation_challenge_loader" sits at the center. The view from
		// ChallengeWebViewFactory, tagged "intent_confirmation_challenge_webview", fills the box
		// in every state. The 0x180 slot is forced to 3, so no composer check is made for
		// onResult.
		@JvmStatic
		fun ChallengeWebView(
			bridgeHandler: BridgeHandler,
			isLoading: Boolean,
			onResult: (Any?) -> Any?,
			composer: Composer,
			changed: Int
		) {
			composer.Y(-833818665)
			val dirty = changed or (if (composer.f(bridgeHandler)) 4 else 2) or (if (composer.g(isLoading)) 32 else 16) or 0x180
			// resultHandler is what the view factory and the restarter receive:
			// ChallengeLambdas(0), read from the composer in the body, or onResult on the skip
			// path.
			val resultHandler: (Any?) -> Any?
			if ((dirty and 0x93) == 146 && composer.z()) {
				composer.Q()
				resultHandler = onResult
			} else {
				composer.W(-1399455183)
				var cached = composer.K()
				val empty = ComposerCompanion.a
				if (cached === empty) {
					cached = ChallengeLambdas(0)
					composer.h0(cached)
				}
				@Suppress("UNCHECKED_CAST")
				resultHandler = cached as (Any?) -> Any?
				composer.p(false)
				val fillMaxSize = androidx.compose.foundation.layout.c_2.c
				val boxPolicy = BoxLayouts.e(AlignmentCompanion.a, false)
				val compositeKeyHash = RuntimeHelpers.q(composer)
				val localMap = composer.l()
				val materialized = ComposedModifiers.c(fillMaxSize, composer)
				val factory = UiNodeFactory.b
				composer.a0()
				if (composer.S) {
					composer.k(factory)
				} else {
					composer.k0()
				}
				RuntimeHelpers.A(boxPolicy, UiNodeFactory.f, composer)
				RuntimeHelpers.A(localMap, UiNodeFactory.e, composer)
				val setKeyHash = UiNodeFactory.g
				if (composer.S || composer.K() != compositeKeyHash) {
					LayoutHelpers.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
				}
				RuntimeHelpers.A(materialized, UiNodeFactory.d, composer)
				composer.W(-1112325635)
				if (isLoading)
				{
					val center = AlignmentCompanion.e
					ProgressIndicators.b(
						androidx.compose.ui.platform.a_2.a(
							androidx.compose.foundation.layout.b_2.a.a(center),
							"intent_confirmation_challenge_loader"
						),
						0L, 0.0f, 0L, 0, composer, 0, 30
					)
				}
				composer.p(false)
				val webViewModifier = androidx.compose.ui.platform.a_2.a(fillMaxSize, "intent_confirmation_challenge_webview")
				composer.W(-1112312210)
				// The view factory is rebuilt only when the bridgeHandler slot holds 4. A change
				// in isLoading alone reuses the same factory.
				val handlerChanged = (dirty and 0xe) == 4
				var factoryCached = composer.K()
				if (handlerChanged || factoryCached === empty) {
					factoryCached = ChallengeWebViewFactory(0, resultHandler, bridgeHandler)
					composer.h0(factoryCached)
				}
				@Suppress("UNCHECKED_CAST")
				val viewFactory = factoryCached as (Context) -> View
				// The update lambda ChallengeLambdas(1) is created once under group -1112305152
				// and does not depend on any argument.
				var updateCached = ComposeGroups.f(-1112305152, composer, false)
				if (updateCached === empty) {
					updateCached = ChallengeLambdas(1)
					composer.h0(updateCached)
				}
				@Suppress("UNCHECKED_CAST")
				val update = updateCached as (View) -> Unit
				composer.p(false)
				androidx.compose.ui.viewinterop.a_2.b(viewFactory, webViewModifier, update, composer, 432, 0)
				composer.p(true)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = ChallengeRestarter(bridgeHandler, isLoading, resultHandler, changed, 4)
			}
		}

		// Builds a horizontal lazy layout from several parts: a derived item provider over content
		// and state, semantic and beyond-bounds state objects, a measure policy, and a modifier
		// chain that gains scrolling through CommonHelpers.R. All of these go to LazyLayouts.a.
		// changed covers the first parameters, and changed1 covers vertical alignment, arrangement
		// and content. Several slots come from composer.g(false) for constant false inputs, and
		// 0x36c00000 forces the top slots of dirtyA.
		@JvmStatic
		fun HorizontalLazyList(
			changed: Int,
			changed1: Int,
			flingBehavior: FlingBehavior,
			verticalAlignment: VerticalAlignment,
			modifier: Modifier,
			horizontalArrangement: HorizontalArrangement,
			contentPadding: ContentPadding,
			content: (Any?) -> Any?,
			state: LazyListState,
			composer: Composer,
			userScrollEnabled: Boolean
		) {
			composer.Y(620764179)
			var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.f(state)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.f(contentPadding)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.g(false)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (composer.g(false)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (composer.f(flingBehavior)) 131072 else 65536)
			}
			val dirtyA = (if ((changed and 0x180000) == 0) {
				dirty or (if (composer.g(userScrollEnabled)) 1048576 else 524288)
			} else {
				dirty
			}) or 0x36c00000
			var dirtyB = if ((changed1 and 6) == 0) changed1 or (if (composer.f(verticalAlignment)) 4 else 2) else changed1
			if ((changed1 and 0x30) == 0) {
				dirtyB = dirtyB or (if (composer.f(horizontalArrangement)) 32 else 16)
			}
			val dirtyC = if ((changed1 and 0x180) == 0) dirtyB or (if (composer.h(content)) 256 else 128) else dirtyB
			// Skipping needs every middle bit in both words: mask 0x12492493 against 306783378 for
			// dirtyA, and 0x93 against 146 for dirtyC.
			if ((dirtyA and 0x12492493) == 306783378 && (dirtyC and 0x93) == 146 && composer.z()) {
				composer.Q()
			} else {
				val stateBits = (dirtyA shr 3) and 0xe
				val providerBits = stateBits or ((dirtyC shr 3) and 0x70)
				val latestContent = RuntimeHelpers.y(content, composer)
				// The (slot xor 6) > 4 test is true only when the slot bits are neither 2, 4 nor
				// 6, that is, undecided; only then is composer.f asked about state. A slot already
				// holding 4 triggers the rebuild directly. The same pattern recurs in the checks
				// below.
				val providerInvalid = (((providerBits and 0xe) xor 6) > 4 && composer.f(state)) || (providerBits and 6) == 4
				var providerCached = composer.K()
				val empty = ComposerCompanion.a
				if (providerInvalid || providerCached === empty) {
					// Both interval values start at Int.MAX_VALUE. The content lambda and the
					// provider each sit behind a DerivedState with RuntimeConstants.d, and the
					// provider is exposed as a property reference to that state's value getter.
					val intervals = LazyIntervalHolder()
					intervals.a = MutableIntValue(Int.MAX_VALUE)
					intervals.b = MutableIntValue(Int.MAX_VALUE)
					val policy = RuntimeConstants.d
					val contentLambda = LazyContentLambda(latestContent, 0)
					val derivedContent = DerivedState(contentLambda, policy)
					val itemProvider = LazyItemProviderLambda(derivedContent, state, intervals, 5)
					val derivedProvider = DerivedState(itemProvider, policy)
					providerCached = ValuePropertyReference(
						0, 1, StateValue::class.java, derivedProvider, "value", "getValue()Ljava/lang/Object;"
					)
					composer.h0(providerCached)
				}
				val itemProviderLambda = providerCached as ValueProperty<*>
				val listBits = stateBits or ((dirtyA shr 9) and 0x70)
				val stateInvalid = (((listBits and 0xe) xor 6) > 4 && composer.f(state)) || (listBits and 6) == 4
				val semanticsInvalid =
					((((listBits and 0x70) xor 0x30) > 32 && composer.g(false)) || (listBits and 0x30) == 32) or stateInvalid
				var semanticsCached = composer.K()
				if (semanticsInvalid || semanticsCached === empty) {
					semanticsCached = LazySemanticState(state)
					composer.h0(semanticsCached)
				}
				val semanticState = semanticsCached as LazySemanticState
				// The coroutine scope holder is created once per composition position and then
				// passed into every rebuilt LazyMeasurePolicy.
				var scopeCached = composer.K()
				if (scopeCached === empty) {
					val scope = RuntimeHelpers.n(composer)
					val holder = CompositionScopeHolder(scope)
					composer.h0(holder)
					scopeCached = holder
				}
				val coroutineScope = (scopeCached as CompositionScopeHolder).a
				val graphicsContext = composer.j(UiLocals.g)
				val notInLookahead = !(composer.j(UiLocals.v) as Boolean)
				val arrangementBits = dirtyA and 0x1c00
				val shiftedA = dirtyA shr 6
				val shiftedC = dirtyC shl 21
				val combined = (dirtyA and 0xfff0) or (shiftedA and 0x70000) or (shiftedA and 0x380000) or
					(shiftedC and 0x1c00000) or (shiftedC and 0xe000000) or (dirtyA and 0x70000000)
				// combined gathers the slots in the positions the measure-policy checks below read
				// them from, using the same undecided-slot test as the provider check.
				val stateChanged = (((combined and 0x70) xor 0x30) > 32 && composer.f(state)) || (combined and 0x30) == 32
				val layoutChanged =
					((((combined and 0x380) xor 0x180) > 256 && composer.f(contentPadding)) || (combined and 0x180) == 256) or
						stateChanged or
						((((combined and 0x1c00) xor 0xc00) > 2048 && composer.g(false)) || (combined and 0xc00) == 2048) or
						((((0xe000 and combined) xor 0x6000) > 16384 && composer.g(false)) || (combined and 0x6000) == 16384)
				val measureChanged =
					(((combined and 0x380000) xor 0x180000) > 1048576 && composer.f(null)) or
						layoutChanged or
						((((combined and 0x1c00000) xor 0xc00000) > 8388608 && composer.f(verticalAlignment)) ||
							(combined and 0xc00000) == 8388608) or
						((((combined and 0xe000000) xor 0x6000000) > 67108864 && composer.f(horizontalArrangement)) ||
							(combined and 0x6000000) == 67108864) or
						(((combined and 0x70000000) xor 0x30000000) > 536870912 && composer.f(null)) or
						// graphicsContext and the lookahead flag are always checked. A change in
						// either local rebuilds LazyMeasurePolicy even when no argument changed.
						composer.f(graphicsContext) or
						composer.g(notInLookahead)
				val policyCached = composer.K()
				val measurePolicyValue: Any?
				if (!measureChanged && policyCached !== empty) {
					measurePolicyValue = policyCached
				} else {
					measurePolicyValue = LazyMeasurePolicy(
						state, contentPadding, itemProviderLambda, horizontalArrangement, notInLookahead,
						coroutineScope, graphicsContext, verticalAlignment
					)
					composer.h0(measurePolicyValue)
				}
				val measurePolicy = measurePolicyValue as (Any?, Any?) -> Any?
				val baseModifier = modifier.e(state.l).e(state.m)
				val orientation = Orientation.Horizontal
				var layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
					baseModifier, itemProviderLambda, semanticState, orientation, userScrollEnabled
				)
				val beyondBits = stateBits or ((dirtyA shr 18) and 0x70)
				val beyondInvalid =
					((((beyondBits and 0xe) xor 6) > 4 && composer.f(state)) || (beyondBits and 6) == 4) or
						(((beyondBits and 0x70) xor 0x30) > 32 && composer.d(0))
				var beyondCached = composer.K()
				if (beyondInvalid || beyondCached === empty) {
					beyondCached = LazyBeyondBoundsState(state)
					composer.h0(beyondCached)
				}
				val beyondBoundsState = beyondCached as LazyBeyondBoundsState
				val beyondBoundsInfo = state.o
				val layoutDirection = composer.j(UiLocals.n)
				val flags = 0x200 or arrangementBits or (dirtyA and 0x380000)
				// With scrolling disabled, no beyond-bounds modifier is added. When enabled, its
				// modifier is rebuilt if any of the state, info, layout direction or orientation
				// checks returns true.
				if (!userScrollEnabled) {
					composer.W(-1890658823)
					composer.p(false)
				} else {
					composer.W(-1890632411)
					val beyondChanged = composer.f(beyondBoundsState) or composer.f(beyondBoundsInfo) or
						(if ((((flags and 0x1c00) xor 0xc00) <= 2048 || !composer.g(false)) && (flags and 0xc00) != 2048) false else true) or
						composer.f(layoutDirection) or
						composer.f(orientation)
					var beyondModifierCached = composer.K()
					if (beyondChanged || beyondModifierCached === empty) {
						beyondModifierCached = BeyondBoundsModifier(beyondBoundsState, beyondBoundsInfo, layoutDirection, orientation)
						composer.h0(beyondModifierCached)
					}
					layoutModifier = layoutModifier.e(beyondModifierCached as BeyondBoundsModifier)
					composer.p(false)
				}
				// state.n.k is chained last, before CommonHelpers.R adds scrolling with
				// flingBehavior. state.p goes with the measure policy into LazyLayouts.a.
				LazyLayouts.a(
					itemProviderLambda,
					CommonHelpers.R(layoutModifier.e(state.n.k), state, orientation, userScrollEnabled, flingBehavior, state.g, composer),
					state.p,
					measurePolicy,
					composer,
					0
				)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = LazyListRestarter(
					modifier, state, contentPadding, flingBehavior, userScrollEnabled, verticalAlignment,
					horizontalArrangement, content, changed, changed1
				)
			}
		}

		// Returns a new ContentTransform on each call, holding both transitions, null as the third
		// argument and 12 as the fourth.
		@JvmStatic
		fun createFormState(eventProvider: EnterTransition, addressFormProvider: ExitTransition): ContentTransform =
			ContentTransform(eventProvider, addressFormProvider, null, 12)

		// Wraps LinkScaffoldContent in ThemeLocals.a and gives it every callback plus a coroutine
		// scope created once per composition position. showBottomSheetContent does not get a slot
		// from a composer check, so its bits come only from changed.
		@JvmStatic
		fun LinkBottomSheet(
			modifier: Modifier,
			bottomSheetState: NavHostController,
			appBarState: AppBarState,
			sheetState: Callback3<*, *, *, *>,
			showBottomSheetContent: (Any?) -> Any?,
			hideBottomSheetContent: (Any?) -> Any?,
			handleViewAction: (Any?) -> Any?,
			navigate: (Any?, Any?) -> Any?,
			dismissWithResult: (Any?) -> Any?,
			getLinkAccount: () -> Any?,
			onBackPressed: () -> Any?,
			moveToWeb: (Any?) -> Any?,
			goBack: () -> Any?,
			changeEmail: () -> Any?,
			initialDestination: LinkDestination,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(-1876002234)
			val dirty = changed or (if (composer.f(modifier)) 4 else 2) or
				(if (composer.h(bottomSheetState)) 32 else 16) or
				(if (composer.h(appBarState)) 256 else 128) or
				(if (composer.h(sheetState)) 2048 else 1024) or
				(if (composer.h(hideBottomSheetContent)) 131072 else 65536) or
				(if (composer.h(handleViewAction)) 1048576 else 524288) or
				(if (composer.h(navigate)) 8388608 else 4194304) or
				(if (composer.h(dismissWithResult)) 67108864 else 33554432) or
				(if (composer.h(getLinkAccount)) 536870912 else 268435456)
			// dirty1 covers the five later callbacks. No second changed word is merged in, so
			// these slots come only from composer.h.
			val dirty1 = (if (!composer.h(onBackPressed)) 2 else 4) or
				(if (composer.h(moveToWeb)) 32 else 16) or
				(if (composer.h(goBack)) 256 else 128) or
				(if (composer.h(changeEmail)) 2048 else 1024) or
				(if (composer.h(initialDestination)) 16384 else 8192)
			if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x2493) == 9362 && composer.z()) {
				composer.Q()
			} else {
				var scopeCached = composer.K()
				if (scopeCached === ComposerCompanion.a) {
					val scope = RuntimeHelpers.n(composer)
					val holder = CompositionScopeHolder(scope)
					composer.h0(holder)
					scopeCached = holder
				}
				val coroutineScope = (scopeCached as CompositionScopeHolder).a
				ThemeLocals.a(
					null,
					ComposableLambdas.d(
						-1041134006,
						LinkScaffoldContent(
							modifier, sheetState, coroutineScope, hideBottomSheetContent, bottomSheetState,
							handleViewAction, appBarState, onBackPressed, getLinkAccount, goBack, navigate,
							dismissWithResult, showBottomSheetContent, moveToWeb, changeEmail, initialDestination
						),
						composer
					),
					composer,
					48
				)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = LinkBottomSheetRestarter(
					modifier, bottomSheetState, appBarState, sheetState, showBottomSheetContent, hideBottomSheetContent,
					handleViewAction, navigate, dismissWithResult, getLinkAccount, onBackPressed, moveToWeb, goBack,
					changeEmail, initialDestination, changed
				)
			}
		}

		// Turns form field entries into PaymentMethodParams. It keeps entries whose
		// IdentifierSpec.c is Params and drops the D0 and f keys. The values of entries whose b
		// flag is false are nested under bracketed path segments alongside "type" = code.
		// BillingDetails is built separately from nine fixed keys and is attached only when at
		// least one of their values is non-null.
		@JvmStatic
		fun buildAnalyticsParams(
			eventTypes: Map<*, *>,
			code: String,
			startedComposable: Boolean,
			address: PaymentExtras?,
			clientAttributionMetadata: ClientAttributionMetadata,
		): PaymentMethodParams
		{
			val paramsEntries = LinkedHashMap<Any?, Any?>()
			for (entry in eventTypes.entries) {
				if ((entry.key as IdentifierSpec).c == ParameterDestination.Params) {
					paramsEntries[entry.key] = entry.value
				}
			}
			val params = LinkedHashMap<Any?, Any?>()
			for (entry in paramsEntries.entries) {
				val key = entry.key
				// Removing D0 and f here keeps them out of both the nested map and the billing
				// lookups below.
				if (key != IdentifierSpec.D0 && entry.key != IdentifierSpec.f) {
					params[entry.key] = entry.value
				}
			}
			val nestedParams = LinkedHashMap<String, Any?>()
			val optionalParams = LinkedHashMap<Any?, Any?>()
			for (entry in params.entries) {
				// Only entries with b false are nested. Entries with b true still feed the billing
				// lookups, which read params rather than this filtered map.
				if (!(entry.key as IdentifierSpec).b) {
					optionalParams[entry.key] = entry.value
				}
			}
			val optionalValues = LinkedHashMap<Any?, Any?>(MapHelpers.H(optionalParams.size))
			for (entry in optionalParams.entries) {
				optionalValues[entry.key] = (entry.value as FormFieldEntry).a
			}
			val confirmationParams = LinkedHashMap<Any?, Any?>(MapHelpers.H(optionalValues.size))
			for (entry in optionalValues.entries) {
				confirmationParams[(entry.key as IdentifierSpec).a] = entry.value
			}
			// "type" is written first, so a form key that resolves to the same single segment
			// overwrites the code afterwards.
			putNestedValue(nestedParams, CommonHelpers.K("type"), code)
			for (entry in confirmationParams.entries) {
				val key = entry.key as String
				// Splits a key like "a[b][c]" into its path segments.
				val matches = Regex("[*([A-Za-z_0-9]+)]*").findAll(key)
				val segments = matches.flatMap { it.groupValues }
				// The as String? cast throws ClassCastException for a non-string value. Removing
				// empty regex matches means "card[number]" yields the path [card, number].
				putNestedValue(nestedParams, segments.filterNot { it.isEmpty() }.toList(), entry.value as String?)
			}
			val nonNullParams = LinkedHashMap<Any?, Any?>()
			for (entry in nestedParams.entries) {
				// Only top-level null values are dropped; nested maps can still hold null leaves.
				if (entry.value != null) {
					nonNullParams[entry.key] = entry.value
				}
			}
			val paramsRequest = MapHelpers.S(nonNullParams)
			// Each billing lookup reads params, so these fields are used whatever their b flag.
			// The C0 value is uppercased with Locale.ROOT, and that uppercased value is both
			// passed to Address and tested for null below.
			val confirmationArgs = params[IdentifierSpec.e] as FormFieldEntry?
			val checkBoxAddressDetails = params[IdentifierSpec.t0] as FormFieldEntry?
			val usePostalCode = params[IdentifierSpec.u0] as FormFieldEntry?
			val useCityName = params[IdentifierSpec.v0] as FormFieldEntry?
			val useStateName = params[IdentifierSpec.w0] as FormFieldEntry?
			val useCountryName = params[IdentifierSpec.x0] as FormFieldEntry?
			val usePhoneNumber = params[IdentifierSpec.B0] as FormFieldEntry?
			val useEmailName = params[IdentifierSpec.C0] as FormFieldEntry?
			val useAddress = useEmailName?.a?.uppercase(Locale.ROOT)
			val useerName = params[IdentifierSpec.z0] as FormFieldEntry?
			val addressValue = Address(
				useCountryName?.a,
				useAddress,
				useCityName?.a,
				useStateName?.a,
				useerName?.a,
				usePhoneNumber?.a
			)
			val billingDetails = BillingDetails(addressValue, checkBoxAddressDetails?.a, confirmationArgs?.a, usePostalCode?.a)
			// When all nine values are null, the params carry null billing details rather than an
			// empty object.
			val activeBillingDetails = if (useCountryName?.a != null || useAddress != null || useCityName?.a != null ||
				useStateName?.a != null || useerName?.a != null || usePhoneNumber?.a != null ||
				checkBoxAddressDetails?.a != null || confirmationArgs?.a != null || usePostalCode?.a != null
			) billingDetails else null
			return PaymentMethodParams(
				code,
				startedComposable,
				activeBillingDetails,
				address,
				EmptyCollections.a,
				clientAttributionMetadata,
				paramsRequest,
				425980
			)
		}

		// Chooses one of two knockout logo drawables by ThemeHelpers.p applied to the theme's a
		// value, and labels the image with the logo's string resource. Icons.a draws it with
		// Color.k. The semantics lambda SemanticsLambdas(2) is created once.
		@JvmStatic
		fun LinkLogo(modifier: Modifier, composer: Composer, changed: Int)
		{
			composer.Y(-572223225)
			if ((changed and 3) == 2 && composer.z()) {
				composer.Q()
			} else {
				val logo = PainterHelpers.I(
					if (ThemeHelpers.p(ThemeHelpers.k(composer).a)) R.drawable.stripe_link_logo_knockout_black
					else R.drawable.stripe_link_logo_knockout_white,
					composer,
					0
				)
				val description = ScreenHelpers.b0(R.string.stripe_link, composer)
				composer.W(-881755055)
				var cached = composer.K()
				if (cached === ComposerCompanion.a) {
					cached = SemanticsLambdas(2)
					composer.h0(cached)
				}
				@Suppress("UNCHECKED_CAST")
				val semantics = cached as (Any?) -> Unit
				composer.p(false)
				Icons.a(logo, description, SemanticsModifiers.a(modifier, false, semantics), Color.k, composer, 3072, 0)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = LinkImageRestarter(modifier, changed, 0)
			}
		}

		// Reads the view model's state and error, runs two effects, and passes the controllers and
		// derived flags to SignUpFields. The skip test uses four slots: mask 0x493 against 1170.
		@JvmStatic
		fun SignUpSection(
			viewModel: InlineSignUpViewModel,
			enabled: Boolean,
			onStateChanged: (Any?) -> Any?,
			modifier: Modifier,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(-1868616687)
			var dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.g(enabled)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.h(onStateChanged)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
			}
			if ((dirty and 0x493) == 1170 && composer.z()) {
				composer.Q()
			} else {
				// viewState and errorMessage come from e_2.j applied to the view model's q0 and B0
				// values, and both are read again further down.
				val viewState = com.bumptech.glide.e_2.j(viewModel.q0, composer, 0)
				val errorMessage = com.bumptech.glide.e_2.j(viewModel.B0, composer, 0)
				val state = viewState.value as SignUpViewState
				composer.W(-233531408)
				// The state effect is rebuilt when the onStateChanged slot holds 4 or composer.f
				// returns true for viewState.
				val stateEffectInvalid = ((dirty and 0x380) == 256) or composer.f(viewState)
				var cached = composer.K()
				val empty = ComposerCompanion.a
				if (stateEffectInvalid || cached === empty) {
					cached = StateChangeEffect(onStateChanged, viewState, null, 1)
					composer.h0(cached)
				}
				val stateEffect = cached as (Any?, Any?) -> Any?
				composer.p(false)
				// The first effect is keyed on the whole SignUpViewState. The second, below, is
				// keyed only on its k field.
				RuntimeHelpers.g(state, stateEffect, composer)
				val focusManager = composer.j(UiLocals.i)
				val keyboardController = composer.j(UiLocals.p)
				val signUpState = (viewState.value as SignUpViewState).k
				composer.W(-233524718)
				val focusInvalid = composer.f(viewState) or composer.h(focusManager) or composer.f(keyboardController)
				var focusCached = composer.K()
				if (focusInvalid || focusCached === empty) {
					focusCached = FocusEffect(focusManager, keyboardController, viewState, null, 1)
					composer.h0(focusCached)
				}
				val focusEffect = focusCached as (Any?, Any?) -> Any?
				composer.p(false)
				RuntimeHelpers.g(signUpState, focusEffect, composer)
				val sectionController = viewModel.w0
				val emailController = viewModel.t0
				val phoneNumberController = viewModel.u0
				val nameController = viewModel.v0
				val currentSignUpState = (viewState.value as SignUpViewState).k
				// phoneFirst holds when ListHelpers.m0 of the state's d list equals
				// SignUpField.Phone. Name collection comes from the view model's Y.d list, not
				// from the view state.
				val phoneFirst = ListHelpers.m0((viewState.value as SignUpViewState).d) == SignUpField.Phone
				val requiresNameCollection = viewModel.Y.d.contains(SignUpField.Name)
				val error = errorMessage.value as ResolvableString?
				composer.W(-233502768)
				val errorText = if (error == null) null else LinkUiHelpers.F(error, composer)
				composer.p(false)
				// The flags move enabled (32/16) by 15 bits into slot 6 and modifier (2048/1024)
				// by 18 bits into slot 9. 0x1248 sets bit 0 of slots 1 through 4.
				SignUpFields(
					sectionController, emailController, phoneNumberController, nameController, phoneFirst,
					currentSignUpState, enabled, requiresNameCollection, errorText, modifier, composer,
					((dirty shl 18) and 0x70000000) or (0x1248 or ((dirty shl 15) and 0x380000))
				)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = SignUpSectionRestarter(viewModel, enabled, onStateChanged, modifier, changed, 1)
			}
		}

		// Returns ordinal + 1 for ordinals 0 to 5, so 3 gives 4. Any other ordinal, for example 9
		// or -1, gives 1.
		@JvmStatic
		fun typeForOrdinal(ordinal: Int): Int
		{
			val values = intArrayOf(1, 2, 3, 4, 5, 6)
			for (index in 0 until 6) {
				val value = values[index]
				if (value - 1 == ordinal) {
					return value
				}
			}
			return 1
		}

		// Builds a column holding a bring-into-view requester, three focus requesters and a
		// saveable didShowAllFields flag. The field content comes from SignUpFieldsContent.b,
		// followed by a padded element chosen by mode. Requesters and the flag are created once
		// per composition position and shared between the focus effect and the content.
		@JvmStatic
		fun SignUpFields(
			sectionController: SectionController,
			emailController: TextFieldController,
			phoneNumberController: PhoneNumberController,
			nameController: TextFieldController,
			phoneFirst: Boolean,
			signUpState: SignUpState,
			enabled: Boolean,
			requiresNameCollection: Boolean,
			errorMessage: String?,
			modifier: Modifier,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(1871214805)
			// Bit 8 of changed, or bit 0x200 for the phone controller, selects composer.h instead
			// of composer.f for that argument.
			var dirty = if ((changed and 6) == 0) {
				(if (if ((changed and 8) == 0) composer.f(sectionController) else composer.h(sectionController)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.h(emailController)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(phoneNumberController) else composer.h(phoneNumberController)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (composer.h(nameController)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (composer.g(phoneFirst)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (composer.f(signUpState)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				dirty = dirty or (if (composer.g(enabled)) 1048576 else 524288)
			}
			if ((0xc00000 and changed) == 0) {
				dirty = dirty or (if (composer.g(requiresNameCollection)) 8388608 else 4194304)
			}
			if ((0x6000000 and changed) == 0) {
				dirty = dirty or (if (composer.f(errorMessage)) 67108864 else 33554432)
			}
			if ((0x30000000 and changed) == 0) {
				dirty = dirty or (if (composer.f(modifier)) 536870912 else 268435456)
			}
			if ((0x12492493 and dirty) == 306783378 && composer.z()) {
				composer.Q()
			} else {
				val columnPolicy = ColumnLayouts.a(Arrangements.c, AlignmentCompanion.t0, composer, 0)
				val compositeKeyHash = RuntimeHelpers.q(composer)
				val localMap = composer.l()
				val materialized = ComposedModifiers.c(modifier, composer)
				val factory = UiNodeFactory.b
				composer.a0()
				if (composer.S) {
					composer.k(factory)
				} else {
					composer.k0()
				}
				RuntimeHelpers.A(columnPolicy, UiNodeFactory.f, composer)
				RuntimeHelpers.A(localMap, UiNodeFactory.e, composer)
				val setKeyHash = UiNodeFactory.g
				if (composer.S || composer.K() != compositeKeyHash) {
					LayoutHelpers.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
				}
				RuntimeHelpers.A(materialized, UiNodeFactory.d, composer)
				composer.W(726212203)
				var requesterCached = composer.K()
				val empty = ComposerCompanion.a
				if (requesterCached === empty) {
					requesterCached = BringIntoViewRequester()
					composer.h0(requesterCached)
				}
				val bringIntoViewRequester = requesterCached as BringIntoViewRequester
				var emailFocusCached = ComposeGroups.f(726214499, composer, false)
				if (emailFocusCached === empty) {
					emailFocusCached = FocusRequester()
					composer.h0(emailFocusCached)
				}
				val emailFocusRequester = emailFocusCached as FocusRequester
				var phoneFocusCached = ComposeGroups.f(726216547, composer, false)
				if (phoneFocusCached === empty) {
					phoneFocusCached = FocusRequester()
					composer.h0(phoneFocusCached)
				}
				val phoneFocusRequester = phoneFocusCached as FocusRequester
				var nameFocusCached = ComposeGroups.f(726218563, composer, false)
				if (nameFocusCached === empty) {
					nameFocusCached = FocusRequester()
					composer.h0(nameFocusCached)
				}
				val nameFocusRequester = nameFocusCached as FocusRequester
				composer.p(false)
				val noInputs = arrayOfNulls<Any>(0)
				composer.W(726221119)
				var initialCached = composer.K()
				if (initialCached === empty) {
					initialCached = SignUpLambdas(2)
					composer.h0(initialCached)
				}
				val initialValue = initialCached as () -> Any?
				composer.p(false)
				// didShowAllFields comes from SaveableHelpers.b with no inputs and
				// SignUpLambdas(2) as its initializer. It is read as a Boolean below and wrapped
				// in StateToggleLambdas for the content.
				@Suppress("UNCHECKED_CAST")
				val didShowAllFields = SaveableHelpers.b(noInputs, null, initialValue, composer, 3072, 6) as MutableValue<Any?>
				val sectionError = com.bumptech.glide.e_2.j(sectionController.c as ErrorFlow<*>, composer, 0)
				composer.W(726225175)
				// The focus effect exists only while the state is InputtingRemainingFields. In
				// other states, the group opened with 726225175 stays empty.
				if (signUpState == SignUpState.InputtingRemainingFields) {
					composer.W(726228234)
					// Rebuilt when composer.h returns true for the requester or email controller,
					// or when the phoneFirst slot (0xe000) or requiresNameCollection slot
					// (0x1c00000) holds the value 4.
					val effectInvalid = composer.h(bringIntoViewRequester) or composer.h(emailController) or
						((dirty and 0xe000) == 16384) or ((dirty and 0x1c00000) == 8388608)
					var effectCached = composer.K()
					if (effectInvalid || effectCached === empty) {
						effectCached = FieldFocusEffect(
							bringIntoViewRequester, emailController, phoneFirst, emailFocusRequester,
							phoneFocusRequester, nameFocusRequester, requiresNameCollection, null
						)
						composer.h0(effectCached)
					}
					val focusEffect = effectCached as (Any?, Any?) -> Any?
					composer.p(false)
					RuntimeHelpers.g(signUpState, focusEffect, composer)
				}
				composer.p(false)
				val sectionErrorValue = sectionError.value as FieldError?
				val errorId: Int? = if (sectionErrorValue != null) sectionErrorValue.a else null
				val showAllFields = didShowAllFields.value as Boolean
				composer.W(726272609)
				// The toggle lambda is rebuilt only when composer.f returns true for the saveable
				// flag object itself, not for its value.
				val stateChanged = composer.f(didShowAllFields)
				var toggleCached = composer.K()
				if (stateChanged || toggleCached === empty) {
					toggleCached = StateToggleLambdas(didShowAllFields, 7)
					composer.h0(toggleCached)
				}
				val onShowAllFields = toggleCached as () -> Any?
				composer.p(false)
				val shifted = dirty shr 3
				SignUpFieldsContent.b(
					errorId, emailController, phoneNumberController, nameController, signUpState, enabled, phoneFirst,
					requiresNameCollection, false, errorMessage, showAllFields, onShowAllFields, null,
					emailFocusRequester, phoneFocusRequester, nameFocusRequester, composer,
					(dirty and 0x70) or 0x6000200 or (dirty and 0x380) or (dirty and 0x1c00) or (shifted and 0xe000) or
						(shifted and 0x70000) or (0x380000 and (dirty shl 6)) or (dirty and 0x1c00000) or
						((dirty shl 3) and 0x70000000),
					224256,
					4096
				)
				// The mode follows phoneFirst. It is passed with a modifier that has top padding 8
				// and carries the bring-into-view requester.
				val signUpMode = if (phoneFirst) SignUpMode.InlineOptionalWithPhoneFirst else SignUpMode.InlineOptional
				val top = 8f
				LinkUiHelpers.c(
					signUpMode,
					androidx.compose.foundation.relocation.a_2.a(
						androidx.compose.foundation.layout.a_2.l(ModifierCompanion.a, 0.0f, top, 0.0f, 0.0f, 13),
						bringIntoViewRequester
					),
					5,
					composer,
					0
				)
				composer.p(true)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = SignUpFieldsRestarter(
					sectionController, emailController, phoneNumberController, nameController, phoneFirst,
					signUpState, enabled, requiresNameCollection, errorMessage, modifier, changed
				)
			}
		}

		// Obtains a LinkScreenViewModel and draws LinkScreens.i with it. The view model's factory
		// receives the parent activity's component, linkAccount and dismissWithResult.
		@JvmStatic
		fun ProvideLinkViewModel(
			linkAccount: LinkConfig,
			dismissWithResult: (Any?) -> Any?,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(741299778)
			// The skip test is inlined. The body runs unless, under mask 0x13, both argument slots
			// ORed with changed give 18, or when composer.z() is false.
			if ((((if (composer.h(linkAccount)) 4 else 2) or changed or (if (composer.h(dismissWithResult)) 32 else 16)) and 0x13) != 18 ||
				!composer.z()
			) {
				composer.W(2047965416)
				// The parent activity's D0 state must carry a b component; otherwise composition
				// throws IllegalStateException here.
				val parentState = LinkActivityHelpers.d(composer).D0
				val component = parentState?.b
					?: throw IllegalStateException("no viewmodel in parent activity")
				// A one-entry initializer builder maps LinkScreenViewModel to
				// ViewModelInitializers variant 0. c() turns it into the factory passed to
				// ViewModelHelpers.Q.
				val initializers = InitializerBuilder(1)
				val initializer = ViewModelInitializers(component, linkAccount, dismissWithResult, 0)
				initializers.b(LinkScreenViewModel::class, initializer)
				val factory = initializers.c()
				composer.X(1729797275)
				// LocalStoreOwners.a must return an owner. An owner implementing
				// HasDefaultViewModelProviderFactory supplies its defaultViewModelCreationExtras;
				// any other owner gets CreationExtras.Empty.
				val owner = LocalStoreOwners.a(composer)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
				val viewModel = ViewModelHelpers.Q(LinkScreenViewModel::class, owner, null, factory, extras, composer)
				composer.p(false)
				composer.p(false)
				LinkScreens.i(viewModel as LinkScreenViewModel, composer, 0)
			} else {
				composer.Q()
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = ViewModelScreenRestarter(linkAccount, dismissWithResult, changed, 1)
			}
		}

		// Same flow as ProvideLinkViewModel, with ViewModelInitializers variant 1,
		// AccountViewModel and AccountScreens.e. Its restarter is built with 0 where the link one
		// uses 1.
		@JvmStatic
		fun ProvideAccountViewModel(
			linkAccount: LinkConfig,
			dismissWithResult: (Any?) -> Any?,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(851008954)
			if ((((if (composer.h(linkAccount)) 4 else 2) or changed or (if (composer.h(dismissWithResult)) 32 else 16)) and 0x13) != 18 ||
				!composer.z()
			) {
				composer.W(2047965416)
				val parentState = LinkActivityHelpers.d(composer).D0
				val component = parentState?.b
					?: throw IllegalStateException("no viewmodel in parent activity")
				val initializers = InitializerBuilder(1)
				val initializer = ViewModelInitializers(component, linkAccount, dismissWithResult, 1)
				initializers.b(AccountViewModel::class, initializer)
				val factory = initializers.c()
				composer.X(1729797275)
				val owner = LocalStoreOwners.a(composer)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
				val viewModel = ViewModelHelpers.Q(AccountViewModel::class, owner, null, factory, extras, composer)
				composer.p(false)
				composer.p(false)
				AccountScreens.e(viewModel as AccountViewModel, composer, 0)
			} else {
				composer.Q()
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = ViewModelScreenRestarter(linkAccount, dismissWithResult, changed, 0)
			}
		}

		// Shows a checkbox bound to the element's controller: the checked value comes from f and
		// the label from b, resolved through LinkUiHelpers.F. The change callback
		// CheckboxLambdas(24, …) is rebuilt when the controller or the observed value changes.
		@JvmStatic
		fun SaveForFutureCheckbox(
			enabled: Boolean,
			element: SaveForFutureElement,
			modifier: Modifier,
			composer: Composer,
			changed: Int
		) {
			composer.Y(1061070076)
			var dirty = if ((changed and 6) == 0) (if (composer.g(enabled)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (composer.h(element)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (composer.f(modifier)) 256 else 128)
			}
			if ((dirty and 0x93) == 146 && composer.z()) {
				composer.Q()
			} else {
				val checkboxController = element.c
				val saveForFutureUse = com.bumptech.glide.e_2.j(checkboxController.f as BooleanFlow<*>, composer, 0)
				val labelState = com.bumptech.glide.e_2.j(checkboxController.b, composer, 0)
				val checked = saveForFutureUse.value as Boolean
				val labelText = LinkUiHelpers.F(labelState.value as ResolvableString, composer)
				composer.W(-230117885)
				val invalid = composer.h(checkboxController) or composer.f(saveForFutureUse)
				var cached = composer.K()
				if (invalid || cached === ComposerCompanion.a) {
					cached = CheckboxLambdas(24, checkboxController, saveForFutureUse)
					composer.h0(cached)
				}
				@Suppress("UNCHECKED_CAST")
				val onCheckedChange = cached as (Any?) -> Any?
				composer.p(false)
				// The flags reorder slots for Checkboxes.a. shr 6 with 0xe moves modifier
				// (256/128) into slot 0, 0x30 marks the constant test tag, and shl 12 with 0xe000
				// moves enabled (4/2) into slot 4.
				Checkboxes.a(
					modifier, "SAVE_FOR_FUTURE_CHECKBOX_TEST_TAG", checked, labelText, enabled, onCheckedChange, composer,
					((dirty shr 6) and 0xe) or 0x30 or ((dirty shl 12) and 0xe000),
					0
				)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = SaveForFutureRestarter(modifier, enabled, element, changed, 3)
			}
		}

		// Builds the navigation graph with NavGraphBuilder and hosts it through NavHosts.a,
		// starting at the route from currentScreenState.a().
		@JvmStatic
		fun NavigationHost(
			navigator: NavHostController,
			paymentSheetExitListener: () -> Any?,
			onDisputeListener: () -> Any?,
			clearErrorMessages: (Any?) -> Any?,
			dismissWithResult: (Any?) -> Any?,
			onAuthTriggered: (Any?) -> Any?,
			goBack: (Any?) -> Any?,
			toggleEditing: (Any?) -> Any?,
			handleBackPressed: () -> Any?,
			currentScreenState: LinkDestination,
			shouldUseBottomSheet: () -> Any?,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(1763365574)
			val dirty = changed or (if (composer.h(navigator)) 4 else 2) or
				(if (composer.h(paymentSheetExitListener)) 32 else 16) or
				(if (composer.h(onDisputeListener)) 256 else 128) or
				(if (composer.h(clearErrorMessages)) 2048 else 1024) or
				(if (composer.h(dismissWithResult)) 16384 else 8192) or
				(if (composer.h(onAuthTriggered)) 131072 else 65536) or
				(if (composer.h(goBack)) 1048576 else 524288) or
				(if (composer.h(toggleEditing)) 8388608 else 4194304) or
				(if (composer.h(handleBackPressed)) 67108864 else 33554432) or
				(if (composer.h(currentScreenState)) 536870912 else 268435456)
			val dirty1 = if (composer.h(shouldUseBottomSheet)) 4 else 2
			if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.z()) {
				composer.Q()
			} else {
				val startRoute = currentScreenState.a()
				composer.W(729804140)
				// The graph builder is rebuilt when any of eight callback slots holds 4, when
				// composer.h returns true for currentScreenState or goBack, or when the
				// shouldUseBottomSheet slot holds 4.
				val invalid = ((dirty and 0x1c00) == 2048) or ((0x1c00000 and dirty) == 8388608) or
					((0xe000 and dirty) == 16384) or ((dirty and 0x70) == 32) or composer.h(currentScreenState) or
					((0xe000000 and dirty) == 67108864) or ((dirty and 0x380) == 256) or
					((0x70000 and dirty) == 131072) or composer.h(goBack) or ((dirty1 and 0xe) == 4)
				var cached = composer.K()
				if (invalid || cached === ComposerCompanion.a) {
					val builder = NavGraphBuilder(
						clearErrorMessages, toggleEditing, dismissWithResult, paymentSheetExitListener,
						currentScreenState, handleBackPressed, onDisputeListener, onAuthTriggered, goBack,
						shouldUseBottomSheet
					)
					composer.h0(builder)
					cached = builder
				}
				@Suppress("UNCHECKED_CAST")
				val buildGraph = cached as (Any?) -> Any?
				composer.p(false)
				// Only the navigator slot (dirty and 0xe) is passed on; NavHosts.a makes its own
				// checks for the start route and builder.
				NavHosts.a(navigator, startRoute, null, buildGraph, composer, dirty and 0xe)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = NavigationHostRestarter(
					navigator, paymentSheetExitListener, onDisputeListener, clearErrorMessages, dismissWithResult,
					onAuthTriggered, goBack, toggleEditing, handleBackPressed, currentScreenState,
					shouldUseBottomSheet, changed
				)
			}
		}

		// Draws a 24-unit box clipped to Shapes.a, with the theme's f() color as background, and
		// centers a 12-unit selected-symbol icon in it.
		@JvmStatic
		fun StripeCheckmark(
			modifier: Modifier,
			composer: Composer,
			changed: Int
		) {
			composer.Y(949852527)
			if ((changed and 3) == 2 && composer.z()) {
				composer.Q()
			} else {
				val colorsLocal = ColorLocals.a
				// The icon tint is Color.b or Color.f, chosen by ThemeHelpers.p applied to the
				// same f() color that fills the box.
				val tint = if (ThemeHelpers.p((composer.j(colorsLocal) as v1.q0_2).f())) Color.b else Color.f
				val center = AlignmentCompanion.e
				val boxModifier = androidx.compose.foundation.a_2.a(
					androidx.compose.foundation.layout.c_2.j(com.bumptech.glide.f_2.j(modifier, Shapes.a), 24f),
					(composer.j(colorsLocal) as v1.q0_2).f(),
					GraphicsHelpers.a
				)
				val boxPolicy = BoxLayouts.e(center, false)
				val compositeKeyHash = RuntimeHelpers.q(composer)
				val localMap = composer.l()
				val materialized = ComposedModifiers.c(boxModifier, composer)
				val factory = UiNodeFactory.b
				composer.a0()
				if (composer.S) {
					composer.k(factory)
				} else {
					composer.k0()
				}
				RuntimeHelpers.A(boxPolicy, UiNodeFactory.f, composer)
				RuntimeHelpers.A(localMap, UiNodeFactory.e, composer)
				val setKeyHash = UiNodeFactory.g
				if (composer.S || composer.K() != compositeKeyHash) {
					LayoutHelpers.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
				}
				RuntimeHelpers.A(materialized, UiNodeFactory.d, composer)
				Icons.a(
					PainterHelpers.I(R.drawable.stripe_ic_selected_symbol, composer, 0),
					null,
					androidx.compose.foundation.layout.c_2.j(ModifierCompanion.a, 12f),
					tint,
					composer,
					432,
					0
				)
				composer.p(true)
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = LinkImageRestarter(modifier, changed, 5)
			}
		}

		// Same flow as the other view model providers, using ViewModelFactories variant 2 with
		// both navigation callbacks and dismissWithResult. The result goes to SignUpScreens.s.
		@JvmStatic
		fun ProvideSignUpFlowViewModel(
			navigateAndClearStack: (Any?) -> Any?,
			moveToWeb: (Any?) -> Any?,
			dismissWithResult: (Any?) -> Any?,
			composer: Composer,
			changed: Int
		) {
			composer.Y(-392330784)
			if ((((if (composer.h(navigateAndClearStack)) 4 else 2) or changed or
					(if (composer.h(moveToWeb)) 32 else 16) or
					(if (composer.h(dismissWithResult)) 256 else 128)) and 0x93) != 146 ||
				!composer.z()
			) {
				composer.W(2047965416)
				val parentState = LinkActivityHelpers.d(composer).D0
				val component = parentState?.b
					?: throw IllegalStateException("no viewmodel in parent activity")
				val initializers = InitializerBuilder(1)
				val initializer = ViewModelFactories(component, navigateAndClearStack, moveToWeb, dismissWithResult, 2)
				initializers.b(SignUpFlowViewModel::class, initializer)
				val factory = initializers.c()
				composer.X(1729797275)
				val owner = LocalStoreOwners.a(composer)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
				val viewModel = ViewModelHelpers.Q(SignUpFlowViewModel::class, owner, null, factory, extras, composer)
				composer.p(false)
				composer.p(false)
				SignUpScreens.s(viewModel as SignUpFlowViewModel, composer, 0)
			} else {
				composer.Q()
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = ScreenRestarter(changed, 4, navigateAndClearStack, moveToWeb, dismissWithResult)
			}
		}

		// email and linkAccount are checked with composer.f and the callback with composer.h.
		// Variant 3 receives dismissWithResult, email and linkAccount in that order, and
		// VerificationScreens.l draws the result.
		@JvmStatic
		fun ProvideCheckViewModel(
			email: String,
			linkAccount: LinkAccountInfo,
			dismissWithResult: (Any?) -> Any?,
			composer: Composer,
			changed: Int
		) {
			composer.Y(1489488690)
			if ((((if (composer.f(email)) 4 else 2) or changed or
					(if (composer.f(linkAccount)) 32 else 16) or
					(if (composer.h(dismissWithResult)) 256 else 128)) and 0x93) != 146 ||
				!composer.z()
			) {
				composer.W(2047965416)
				val parentState = LinkActivityHelpers.d(composer).D0
				val component = parentState?.b
					?: throw IllegalStateException("no viewmodel in parent activity")
				val initializers = InitializerBuilder(1)
				val initializer = ViewModelFactories(component, dismissWithResult, email, linkAccount, 3)
				initializers.b(VerificationViewModel::class, initializer)
				val factory = initializers.c()
				composer.X(1729797275)
				val owner = LocalStoreOwners.a(composer)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
				val viewModel = ViewModelHelpers.Q(VerificationViewModel::class, owner, null, factory, extras, composer)
				composer.p(false)
				composer.p(false)
				VerificationScreens.l(viewModel as VerificationViewModel, composer, 0)
			} else {
				composer.Q()
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = ScreenRestarter(changed, 3, email, linkAccount, dismissWithResult)
			}
		}

		// ChangeEmailFactory is built with false as its third argument and both click callbacks.
		// Four slots feed the skip test: mask 0x493 against 1170.
		@JvmStatic
		fun ProvideChangeEmailViewModel(
			linkAccount: LinkConfig,
			onChangeEmailClicked: () -> Any?,
			onDismissClicked: () -> Any?,
			dismissWithResult: (Any?) -> Any?,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(-1062783198)
			if ((((if (composer.h(linkAccount)) 4 else 2) or changed or
					(if (composer.h(onChangeEmailClicked)) 32 else 16) or
					(if (composer.h(onDismissClicked)) 256 else 128) or
					(if (composer.h(dismissWithResult)) 2048 else 1024)) and 0x493) != 1170 ||
				!composer.z()
			) {
				composer.W(2047965416)
				val parentState = LinkActivityHelpers.d(composer).D0
				val component = parentState?.b
					?: throw IllegalStateException("no viewmodel in parent activity")
				val initializers = InitializerBuilder(1)
				val initializer = ChangeEmailFactory(component, linkAccount, false, onChangeEmailClicked, onDismissClicked, dismissWithResult)
				initializers.b(ChangeEmailViewModel::class, initializer)
				val factory = initializers.c()
				composer.X(1729797275)
				val owner = LocalStoreOwners.a(composer)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
				val viewModel = ViewModelHelpers.Q(ChangeEmailViewModel::class, owner, null, factory, extras, composer)
				composer.p(false)
				composer.p(false)
				com.bumptech.glide.c_2.n(viewModel as ChangeEmailViewModel, composer, 0)
			} else {
				composer.Q()
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = ChangeEmailRestarter(linkAccount, onChangeEmailClicked, onDismissClicked, dismissWithResult, changed, 1)
			}
		}

		// Obtains a DialogViewModel through ViewModelFactories variant 4 and passes it, with three
		// callbacks, to ScreenHelpers.u. Six slots feed the skip test.
		@JvmStatic
		fun ProvideDialogViewModel(
			linkAccount: LinkConfig,
			navigateAndClearStack: (Any?) -> Any?,
			dismissWithResult: (Any?) -> Any?,
			onBackPressed: (Any?) -> Any?,
			goBack: (Any?) -> Any?,
			onDismiss: () -> Any?,
			composer: Composer,
			changed: Int
		)
		{
			composer.Y(1673804274)
			val dirty = changed or (if (composer.h(linkAccount)) 4 else 2) or
				(if (composer.h(navigateAndClearStack)) 32 else 16) or
				(if (composer.h(dismissWithResult)) 256 else 128) or
				(if (composer.h(onBackPressed)) 2048 else 1024) or
				(if (composer.h(goBack)) 16384 else 8192) or
				(if (composer.h(onDismiss)) 131072 else 65536)
			if ((0x12493 and dirty) != 74898 || !composer.z()) {
				composer.W(2047965416)
				val parentState = LinkActivityHelpers.d(composer).D0
				val component = parentState?.b
					?: throw IllegalStateException("no viewmodel in parent activity")
				val initializers = InitializerBuilder(1)
				val initializer = ViewModelFactories(component, linkAccount, navigateAndClearStack, dismissWithResult, 4)
				initializers.b(DialogViewModel::class, initializer)
				val factory = initializers.c()
				composer.X(1729797275)
				val owner = LocalStoreOwners.a(composer)
					?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
				val extras = if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
				val viewModel = ViewModelHelpers.Q(DialogViewModel::class, owner, null, factory, extras, composer)
				composer.p(false)
				composer.p(false)
				// shr 6 with mask 0x1ff0 moves onBackPressed (2048/1024) into slot 1, goBack into
				// slot 2 and onDismiss into slot 3, matching the call's argument order after the
				// view model.
				ScreenHelpers.u(viewModel as DialogViewModel, onBackPressed, goBack, onDismiss, composer, (dirty shr 6) and 0x1ff0)
			} else {
				composer.Q()
			}
			val restartScope = composer.r()
			if (restartScope != null) {
				restartScope.d = DialogRestarter(linkAccount, navigateAndClearStack, dismissWithResult, onBackPressed, goBack, onDismiss, changed)
			}
		}

		// Combines two single-rect lookups into one range. Either lookup returning the
		// TextRanges.b failure value ends the method with that value.
		@JvmStatic
		fun calculateRangeOffset(componentSizeRange: TextFieldState, boundA: BoundsRect, boundB: BoundsRect, componentSize: Int): Long
		{
			val startRange = calculateOffsetInRange(componentSizeRange, boundA, componentSize)
			if (TextRanges.b(startRange)) {
				return TextRanges.b
			}
			val endRange = calculateOffsetInRange(componentSizeRange, boundB, componentSize)
			if (TextRanges.b(endRange)) {
				return TextRanges.b
			}
			// The start comes from the upper 32 bits of the first result and the end from the
			// lower 32 bits of the second. Packed values (3 shl 32) or 7 and (5 shl 32) or 12 give
			// the range 3 to 12.
			val startIndex = (startRange shr 32).toInt()
			val min = Math.min(startIndex, startIndex)
			val endIndex = (endRange and 0xffffffffL).toInt()
			return TextRangeFactory.b(min, Math.max(endIndex, endIndex))
		}

		// Compares direction values around an offset on its line.
		@JvmStatic
		fun hasDirectionChange(layout: TextLayout, offset: Int): Boolean
		{
			val line = layout.f(offset)
			// Inside a line, layout.a is compared at offset and offset - 1. When offset equals
			// layout.i(line) or layout.e(line, false), layout.j(offset) is compared with
			// layout.a(offset) instead, so the neighbor read is skipped at those positions.
			return if (offset != layout.i(line) && offset != layout.e(line, false)) {
				layout.a(offset) != layout.a(offset - 1)
			} else {
				layout.j(offset) != layout.a(offset)
			}
		}

		// Returns a new SessionState on each call, built from a fresh SessionPlaceholder and
		// SessionDefaults.a.
		@JvmStatic
		fun createDefaultSessionState(): SessionState
		{
			return SessionState(SessionPlaceholder(), SessionDefaults.a)
		}

		// Writes value at the path in keys, creating LinkedHashMaps for absent levels. An empty
		// list does nothing, and a single key overwrites whatever is stored, even a nested map.
		// Keys [billing_details, address, city] with "Paris" on an empty map give
		// {billing_details={address={city=Paris}}}.
		@JvmStatic
		fun putNestedValue(map: MutableMap<String, Any?>, keys: List<String>, value: String?)
		{
			if (keys.isEmpty()) return
			val firstKey = keys[0]
			if (keys.size == 1)
			{
				map[firstKey] = value
				return
			}
			// Create the nested map if it doesn't exist yet
			@Suppress("UNCHECKED_CAST")
			var nestedMap = map[firstKey] as? MutableMap<String, Any?>
			// as? also yields null for a non-map value, so a string stored at an intermediate key
			// is replaced by a new map and lost.
			if (nestedMap == null) {
				nestedMap = LinkedHashMap()
				map[firstKey] = nestedMap
			}
			// subList is a view on keys, so the list must not change during the recursion; the
			// recursion depth equals keys.size.
			putNestedValue(nestedMap, keys.subList(1, keys.size), value)
		}
	}

	// Narrows both listeners to the internal o_2 type and delegates to buildClient. A listener of
	// another type makes the cast throw ClassCastException before buildClient runs.
	open fun createClient(
		context: Context,
		looper: Looper,
		settings: ClientSettings,
		options: Any?,
		connectionCallbacks: com.google.android.gms.common.api.g_2,
		failedListener: com.google.android.gms.common.api.h_2
	): com.google.android.gms.common.api.c_2 {
		return buildClient(
			context,
			looper,
			settings,
			options,
			connectionCallbacks as com.google.android.gms.common.api.internal.o_2,
			failedListener as com.google.android.gms.common.api.internal.o_2
		)
	}

	// The default body throws UnsupportedOperationException, so any subclass reached through
	// createClient must override it.
	open fun buildClient(
		context: Context,
		looper: Looper,
		settings: ClientSettings,
		options: Any?,
		connectionCallbacks: com.google.android.gms.common.api.internal.o_2,
		failedListener: com.google.android.gms.common.api.internal.o_2
	): com.google.android.gms.common.api.c_2 {
		throw UnsupportedOperationException("buildClient must be implemented")
	}

	// This member and the thirteen abstract members after it have no body here; every concrete
	// subclass must supply all fourteen.
	abstract fun primaryOffset(): Int

	abstract fun secondaryOffset(): Int

	abstract fun minOffset(): Int

	abstract fun maxOffset(): Int

	abstract fun viewEdge(view: View): Int

	abstract fun parentEdge(parent: CoordinatorLayout): Int

	abstract fun sheetEdge(): Int

	abstract fun isPastThreshold(velocity: Float): Boolean

	abstract fun shouldHideView(view: View): Boolean

	abstract fun isSignificantSwipe(velocityX: Float, velocityY: Float): Boolean

	abstract fun shouldHide(view: View, velocity: Float): Boolean

	abstract fun updateMargins(layoutParams: ViewGroup.MarginLayoutParams, start: Int, end: Int)

	abstract fun marginOf(layoutParams: ViewGroup.MarginLayoutParams): Int

	abstract fun offsetFraction(position: Int): Float
}
