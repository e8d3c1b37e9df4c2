/*
 * Rebuilds saved text-style objects from stored lists, turns regex matches into HTML snippets,
 * sets up JSON options and descriptors, builds view models from creation extras, and fills in
 * navigation-argument builders. The work done depends on one integer chosen when the object is
 * built. invoke casts its single argument to whatever type the chosen branch expects, so a caller
 * must pair each selector with input of that shape. A mismatch throws a ClassCastException or
 * NullPointerException. Saved forms use false or null for an absent optional value, and the
 * branches hand nested values to the restore functions of LatLon and PlatformSavers.
 */
package dispatch

import analytics.EventReporter
import android.app.Application
import androidx.lifecycle.f1_2
import androidx.lifecycle.n1_2
import appcontext.SessionHelper
import attestation.AttestationArgs
import attestation.AttestationModule
import attestation.FlagValue
import builders.ElementDescriptorSource
import app.cytatro.views.ActivityViewFactory
import kotlin.Unit as Done
import config.AttestationConfig
import kotlin.coroutines.CoroutineContext as WorkContext
import descriptors.DescriptorBuilder
import a9.j0_2 as UnexpectedValueException
import events.UiEvent
import factories.ArgsHolder
import ui.ContextHolder
import factories.ContextProviderAdapter
import failures.MissingArgsException
import font.Slant
import font.Synthesis
import font.Weight
import form.FormIncomplete
import form.FormReady
import form.FormState
import graph.GraphHolder
import graphics.ColorConversions
import graphics.PackedColor
import graphics.ShadowSpec
import iterables.CollectionUtils
import json.DeferredDescriptor
import json.JsonNode
import json.JsonOptions
import jsonwriter.StringQuoting
import link.ArgProvider
import link.MovieDetails
import link.NativeLinkException
import link.ResultMapper
import linkvm.LinkViewModelComponent
import locale.Locales
import modules.Factory2
import navigation.NavArg
import navigation.NavTypes
import providers.LoggerFactory
import providers.WorkContextFactory
import kotlin.text.MatchResult as Match
import requests.DatabaseHolder
import requests.RequestField
import requests.RequestStep
import scoping.CachedProvider
import screens.ScreenState
import style.BaselineOffset
import style.Decoration
import style.Direction
import style.GeometricTransform
import style.Hyphenation
import style.Indent
import style.LineBreakMode
import style.Linearity
import style.Motion
import style.ResultSize
import style.SizeF
import style.SizeInt
import style.SizeMode
import style.TextAlignment
import units.PackedUnit
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import java.util.Objects

/**
 * The selector is the only field and never changes, so each instance always runs the same branch.
 * Apart from the static savers and helpers its branches call, invoke reads nothing but the
 * selector and its argument.
 */
class SelectorFunction(@JvmField val selector: Int) : Function1<Any?, Any?> {

    /**
     * Branches that only check or change their argument (10, 15, 16 and 26 to 28) return Unit
     * under its alias Done. The others return the object they build. Any selector outside 0 to 28,
     * negatives included, falls to the final else branch.
     */
    override fun invoke(p: Any?): Any? {
        return when (selector) {
            // Expects a list of three entries in the order SizeF, SizeInt, SizeMode. The SizeInt
            // value becomes the first ResultSize argument and the SizeF value the second.
            0 -> {
                val list = p as List<Any>
                val alignment = (list[0] as SizeF?)!!.value
                val trim = (list[1] as SizeInt?)!!.value
                (list[2] as SizeMode?)!!
                ResultSize(trim, alignment)
            }

            // Expects five entries: the kind, a saved item, the start Int, the end Int and the tag
            // String. The kind's ordinal picks which saver restores entry 1, and each case wraps
            // the result in a DetailType with the same start, end and tag. For example, ordinal 3
            // with a saved URL form restores through LatLon.urlSaver and yields
            // DetailType(UrlAnnotation, start, end, tag).
            1 -> {
                val list = p as List<Any>
                val kind = (list[0] as FilterType?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // list[1] holds the saved item; false or null means nothing was saved
                when (kind.ordinal) {
                    0 -> {
                        val value = list[1]
                        val item = if (value != false && value != null) {
                            (LatLon.paragraphSaver.restore as Function1<Any, Any?>).invoke(value) as ParagraphAttributes?
                        } else {
                            null
                        }
                        // The !! means the restored item must be non-null before DetailType is
                        // built, and the same holds in each of the next five cases.
                        DetailType(item!!, start, end, tag)
                    }

                    1 -> {
                        val value = list[1]
                        val item = if (value != false && value != null) {
                            (LatLon.spanSaver.restore as Function1<Any, Any?>).invoke(value) as SpanAttributes?
                        } else {
                            null
                        }
                        DetailType(item!!, start, end, tag)
                    }

                    2 -> {
                        val value = list[1]
                        val item = if (value != false && value != null) {
                            (LatLon.ttsSaver.restore as Function1<Any, Any?>).invoke(value) as TtsAnnotation?
                        } else {
                            null
                        }
                        DetailType(item!!, start, end, tag)
                    }

                    3 -> {
                        val value = list[1]
                        val item = if (value != false && value != null) {
                            (LatLon.urlSaver.restore as Function1<Any, Any?>).invoke(value) as UrlAnnotation?
                        } else {
                            null
                        }
                        DetailType(item!!, start, end, tag)
                    }

                    4 -> {
                        val value = list[1]
                        val item = if (value != false && value != null) {
                            (LatLon.linkSaver.restore as Function1<Any, Any?>).invoke(value) as LinkUrl?
                        } else {
                            null
                        }
                        DetailType(item!!, start, end, tag)
                    }

                    5 -> {
                        val value = list[1]
                        val item = if (value != false && value != null) {
                            (LatLon.clickableSaver.restore as Function1<Any, Any?>).invoke(value) as ClickableLink?
                        } else {
                            null
                        }
                        DetailType(item!!, start, end, tag)
                    }

                    // Ordinal 6 is the only case that skips a saver, because the stored form here
                    // is already the plain String that StringAnnotation wraps.
                    6 -> {
                        val text = (list[1] as String?)!!
                        DetailType(StringAnnotation(text), start, end, tag)
                    }

                    else -> throw UnexpectedValueException(13)
                }
            }

            // Branches 2 and 3 each rebuild an annotation from a single String, and a null
            // argument fails at !!.
            2 -> {
                TtsAnnotation((p as String?)!!)
            }

            3 -> {
                UrlAnnotation((p as String?)!!)
            }

            // Expects a tag String and optional saved link styles. The third ClickableLink
            // argument is always passed as null.
            4 -> {
                val list = p as List<Any?>
                val tag = (list[0] as String?)!!
                val value = list[1]
                val styles = if (value == false || value == null) {
                    null
                } else {
                    (LatLon.linkStylesSaver.restore as Function1<Any, Any?>).invoke(value) as LinkStyles?
                }
                ClickableLink(tag, styles, null)
            }

            // Expects nine entries in a fixed order, and ParagraphAttributes receives its
            // arguments in that same order. Alignment, direction and hyphenation are stored as
            // wrapper objects and unwrapped with .value. Line height and line break must be
            // present; indent, platform options, line-height style and motion may be false or
            // null.
            5 -> {
                val list = p as List<Any?>
                val alignment = (list[0] as TextAlignment?)!!.value
                val direction = (list[1] as Direction?)!!.value
                val lineHeightRaw = list[2]
                // Only null is tested here, not false, and the restored PackedUnit must be
                // non-null because .packed is read right away.
                val lineHeight = (if (lineHeightRaw != null) {
                    (LatLon.unitSaver.restore as Function1<Any, Any?>).invoke(lineHeightRaw) as PackedUnit?
                } else {
                    null
                })!!.packed
                val indentRaw = list[3]
                val indent = if (indentRaw == false || indentRaw == null) {
                    null
                } else {
                    (LatLon.indentSaver.restore as Function1<Any, Any?>).invoke(indentRaw) as Indent?
                }
                val platformRaw = list[4]
                val platformStyle = if (platformRaw == false || platformRaw == null) {
                    null
                } else {
                    (PlatformSavers.platformStyleSaver.restore as Function1<Any, Any?>).invoke(platformRaw) as PlatformParagraphOptions?
                }
                val lineHeightStyleRaw = list[5]
                val lineHeightStyle = if (lineHeightStyleRaw == false || lineHeightStyleRaw == null) {
                    null
                } else {
                    (LatLon.lineHeightSaver.restore as Function1<Any, Any?>).invoke(lineHeightStyleRaw) as ResultSize?
                }
                val lineBreakRaw = list[6]
                // False and null are treated alike, but !! then demands a restored value, so an
                // absent line break makes the restore fail instead of giving a default.
                val lineBreak = (if (lineBreakRaw == false || lineBreakRaw == null) {
                    null
                } else {
                    (PlatformSavers.lineBreakSaver.restore as Function1<Any, Any?>).invoke(lineBreakRaw) as LineBreakMode?
                })!!.value
                val hyphens = (list[7] as Hyphenation?)!!.value
                val motionRaw = list[8]
                val motion = if (motionRaw == false || motionRaw == null) {
                    null
                } else {
                    (PlatformSavers.motionSaver.restore as Function1<Any, Any?>).invoke(motionRaw) as Motion?
                }
                ParagraphAttributes(
                    alignment, direction, lineHeight, indent, platformStyle,
                    lineHeightStyle, lineBreak, hyphens, motion
                )
            }

            // Expects a list with indices 0 to 13. Index 5 is never read, and the font family
            // argument is passed as null regardless of what the list holds.
            6 -> {
                val list = p as List<Any?>
                // false stands for the unspecified color, an Int for an ARGB value
                val colorRaw = list[0]
                // A null entry makes the !! throw, while false still yields the unspecified color,
                // so the color slot must always be filled.
                val color = (if (colorRaw != null) {
                    if (colorRaw == false) {
                        PackedColor(PackedColor.unspecified)
                    } else {
                        PackedColor(ColorConversions.fromArgb(colorRaw as Int))
                    }
                } else {
                    null
                })!!.value
                // The unit saver is looked up once and shared by the font size and letter spacing
                // entries.
                val unitRestore = LatLon.unitSaver.restore as Function1<Any, Any?>
                val fontSizeRaw = list[1]
                val fontSize = (if (fontSizeRaw != null) unitRestore.invoke(fontSizeRaw) as PackedUnit? else null)!!.packed
                val weightRaw = list[2]
                val fontWeight = if (weightRaw == false || weightRaw == null) {
                    null
                } else {
                    (LatLon.fontWeightSaver.restore as Function1<Any, Any?>).invoke(weightRaw) as Weight?
                }
                // Font style, synthesis and feature settings are stored as their own types and
                // cast directly, so a null entry simply passes through as null.
                val fontStyle = list[3] as Slant?
                val fontSynthesis = list[4] as Synthesis?
                val featureSettings = list[6] as String?
                val letterSpacingRaw = list[7]
                // Letter spacing follows the same rule as font size: only null is tested, and a
                // missing value fails at !!.
                val letterSpacing = (if (letterSpacingRaw != null) unitRestore.invoke(letterSpacingRaw) as PackedUnit? else null)!!.packed
                val shiftRaw = list[8]
                val baselineShift = if (shiftRaw == false || shiftRaw == null) {
                    null
                } else {
                    (LatLon.baselineShiftSaver.restore as Function1<Any, Any?>).invoke(shiftRaw) as BaselineOffset?
                }
                val transformRaw = list[9]
                val transform = if (transformRaw == false || transformRaw == null) {
                    null
                } else {
                    (LatLon.transformSaver.restore as Function1<Any, Any?>).invoke(transformRaw) as GeometricTransform?
                }
                val localesRaw = list[10]
                val locales = if (localesRaw == false || localesRaw == null) {
                    null
                } else {
                    (LatLon.localeListSaver.restore as Function1<Any, Any?>).invoke(localesRaw) as Locales?
                }
                // The background uses the same rule as the text color in entry 0: false gives the
                // unspecified color, an Int is converted from ARGB, and null throws.
                val backgroundRaw = list[11]
                val background = (if (backgroundRaw != null) {
                    if (backgroundRaw == false) {
                        PackedColor(PackedColor.unspecified)
                    } else {
                        PackedColor(ColorConversions.fromArgb(backgroundRaw as Int))
                    }
                } else {
                    null
                })!!.value
                val decorationRaw = list[12]
                val decoration = if (decorationRaw == false || decorationRaw == null) {
                    null
                } else {
                    (LatLon.decorationSaver.restore as Function1<Any, Any?>).invoke(decorationRaw) as Decoration?
                }
                val shadowRaw = list[13]
                val shadow = if (shadowRaw == false || shadowRaw == null) {
                    null
                } else {
                    (LatLon.shadowSaver.restore as Function1<Any, Any?>).invoke(shadowRaw) as ShadowSpec?
                }
                // mask 49184: the font family (null here) and the last two parameters take their defaults
                SpanAttributes(
                    color, fontSize, fontWeight, fontStyle, fontSynthesis, null, featureSettings,
                    letterSpacing, baselineShift, transform, locales, background, decoration, shadow,
                    49184
                )
            }

            // Expects two entries: a Boolean and an EmojiSupport. The EmojiSupport entry is only
            // checked and not used, and the first PlatformParagraphOptions argument is fixed at 0.
            7 -> {
                val list = p as List<Any>
                val includePadding = (list[0] as Boolean?)!!
                (list[1] as EmojiSupport?)!!
                PlatformParagraphOptions(0, includePadding)
            }

            // Wraps a bare Int; any other argument type fails the cast.
            8 -> {
                LineBreakMode(p as Int)
            }

            // Expects two entries: a Linearity, which is unwrapped with .value, and a Boolean.
            // They map directly to the two Motion arguments.
            9 -> {
                val list = p as List<Any>
                val linearity = (list[0] as Linearity?)!!.value
                val subpixel = (list[1] as Boolean?)!!
                Motion(linearity, subpixel)
            }

            // Only checks that the argument is a UiEvent; nothing is read from it or changed.
            10 -> {
                p as UiEvent
                Done
            }

            // Returns whatever ScreenState.result() gives for this state.
            11 -> {
                (p as ScreenState).result()
            }

            // Returns the match's group values, where index 0 is the whole match and later indices
            // are the capture groups.
            12 -> {
                (p as Match).groupValues
            }

            // Returns true only for an empty String; a null argument fails the cast.
            13 -> {
                (p as String).isEmpty()
            }

            // A complete input maps to FormReady carrying the input's value, and any other input
            // maps to the FormIncomplete object.
            14 -> {
                val state = p as FormState
                val input = state.input
                if (input.complete) {
                    FormReady(input.value)
                } else {
                    FormIncomplete
                }
            }

            // Sets three flags directly on the JsonOptions it is given, so this branch must run
            // while those options are still being built.
            15 -> {
                val options = p as JsonOptions
                options.ignoreUnknownKeys = true
                options.isLenient = true
                options.encodeDefaults = true
                Done
            }

            // Registers five named elements on the builder in this order, each paired with a
            // DeferredDescriptor around an ElementDescriptorSource.
            16 -> {
                val builder = p as DescriptorBuilder
                DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(ElementDescriptorSource(4)))
                DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(ElementDescriptorSource(5)))
                DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(ElementDescriptorSource(6)))
                DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(ElementDescriptorSource(7)))
                DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(ElementDescriptorSource(8)))
                Done
            }

            // Renders one map entry as text: StringQuoting.printQuoted writes the key into the
            // builder, then a colon and value.toString() are appended. For a key "id" and a node
            // whose text is 7, the builder holds the printQuoted form of "id", followed by ":7".
            17 -> {
                val entry = p as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonNode
                val builder = StringBuilder()
                StringQuoting.printQuoted(key, builder)
                builder.append(':').append(value).toString()
            }

            // Builds a view model from creation extras. The "attestation_args" entry must be
            // present or MissingArgsException is thrown, and the Application is read from the
            // extras under n1_2.e.
            18 -> {
                val extras = p as ViewModelExtras
                val args = f1_2.c(extras).a("attestation_args") as AttestationArgs?
                    ?: throw MissingArgsException("No args received for AttestationActivity")
                val application = extras.get(n1_2.e) as Application
                val activityViewFactory = ActivityViewFactory(args, 16)
                // The product usage collection is passed through CollectionUtils.toSet before it
                // reaches ArgsHolder.
                val productUsage = CollectionUtils.toSet(args.productUsage as Iterable<*>) as Set<*>
                val loggerFactory = LoggerFactory(24)
                val workContextFactory = WorkContextFactory(25)
                // Each factory is wrapped with CachedProvider.of before use.
                // workContextProvider.get() is called twice, once for the FlagValue's context and
                // once for the request context.
                val workContextProvider = CachedProvider.of(ContextProviderAdapter(workContextFactory, 12))
                val reporterProvider = CachedProvider.of(Factory2(loggerFactory, AttestationModule.loggerOptions, 2))
                val configProvider = CachedProvider.of(AttestationModule.configProvider)
                val session = SessionHelper.forApplication(application)
                val workContext = workContextProvider.get() as WorkContext
                val reporter = reporterProvider.get() as EventReporter
                val requestContext = workContextProvider.get() as WorkContext
                // The repository combines a database holder (the reporter and request context), an
                // args holder (the application, view factory and product usage), and the
                // attestation config.
                val repository = ContextHolder.provider(
                    DatabaseHolder(reporter, requestContext),
                    ArgsHolder(application, activityViewFactory, productUsage),
                    configProvider.get() as AttestationConfig
                )
                // Returns a FlagValue built from the session, the work context and the repository,
                // rather than the repository itself.
                FlagValue(session, workContext, repository)
            }

            // Branches 19 and 23 return toString() of a request step and a request field.
            19 -> {
                (p as RequestStep).toString()
            }

            // Branches 20 and 21 wrap capture group 1 in bold tags. For example, a match whose
            // group 1 is "Sale" gives "<b>Sale</b>". A pattern without group 1 makes get(1) throw.
            20 -> {
                val match = p as Match
                "<b>" + match.groupValues.get(1) + "</b>"
            }

            21 -> {
                val match = p as Match
                "<b>" + match.groupValues.get(1) + "</b>"
            }

            // Group 1 is the label and group 2 the target, both inserted as they are. For example,
            // label "Docs" with target "/help" gives <a href="/help">Docs</a>.
            22 -> {
                val match = p as Match
                val href = match.groupValues.get(2)
                val label = match.groupValues.get(1)
                "<a href=\"" + href + "\">" + label + "</a>"
            }

            23 -> {
                (p as RequestField).toString()
            }

            // Returns the named system property, or an empty String when it is unset.
            24 -> {
                System.getProperty(p as String) ?: ""
            }

            // Builds a view model from creation extras. The "native_link_args" entry must be
            // present or NativeLinkException is thrown.
            25 -> {
                val extras = p as ViewModelExtras
                val handle = f1_2.c(extras)
                val application = extras.get(n1_2.e) as Application
                val args = handle.a("native_link_args") as MovieDetails?
                    ?: throw NativeLinkException("NativeLinkArgs not found")
                // Each required field is checked in turn with requireNonNull, so the first null
                // field throws a NullPointerException before any component is built.
                val configuration = Objects.requireNonNull(args.configuration)
                val accountIds = Objects.requireNonNull(args.accountIds)
                val surface = Objects.requireNonNull(args.surface)
                val firstProvider = ArgProvider(args, 0)
                val secondProvider = ArgProvider(args, 1)
                val callbackId = Objects.requireNonNull(args.callbackId)
                val launchMode = Objects.requireNonNull(args.launchMode)
                val expressMode = Objects.requireNonNull(args.expressMode)
                val accountInfo = Objects.requireNonNull(args.accountInfo)
                // The Application is passed in two argument positions. The component's viewModel()
                // result is what this branch returns.
                LinkViewModelComponent(
                    configuration, accountIds, firstProvider, secondProvider, callbackId,
                    application, handle, application, launchMode, expressMode, accountInfo, surface
                ).viewModel()
            }

            // Branches 26 to 28 change a NavArg's builder in place and return Unit. They differ
            // only in which builder fields they set and to what.
            26 -> {
                (p as NavArg).builder.c = NavTypes.defaultContext
                Done
            }

            27 -> {
                val builder = (p as NavArg).builder
                builder.c = NavTypes.boolType
                builder.d = false
                builder.b = true
                Done
            }

            28 -> {
                val builder = (p as NavArg).builder
                builder.c = NavTypes.defaultContext
                builder.a = true
                builder.d = null
                builder.b = true
                Done
            }

            else -> {
                // Falls through to f_2.E(null) when the holder, its state, the account or the flow
                // is null. Otherwise the flow is read again through a second state() call and
                // passed to f_2.z with ResultMapper(1).
                val graphHolder = p as GraphHolder?
                val state = graphHolder?.state()
                val flow = state?.account?.flow
                if (flow != null) {
                    com.bumptech.glide.f_2.z(graphHolder!!.state().account.flow, ResultMapper(1))
                } else {
                    com.bumptech.glide.f_2.E(null)
                }
            }
        }
    }
}
