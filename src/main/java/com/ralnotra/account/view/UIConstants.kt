/*
 * Supplies the account screens' theme values (colors, spacing, border widths and radii, an icon
 * size and text styles) by looking each one up by a string key in the DSL library, and substitutes
 * a fixed fallback whenever the lookup yields null. Every public accessor follows the same path.
 * It builds a join point from a static part its object prepared at initialization, then calls a
 * static advice method. The advice calls a static body method that does the lookup, then reports
 * the result to the telemetry manager if one exists. Colors cross the advice as a boxed Long of
 * the Compose color's bits, floats are boxed with Conversions, and text styles pass as Any and are
 * cast back. Each nested object's init block must fill its lateinit static parts before any
 * accessor reads them, and nothing here caches a looked-up value.
 */
package com.ralnotra.account.view

import android.content.res.Resources
import android.graphics.Color as AndroidColor
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.ralnotra.account.R
import com.ralnotra.account.aop.AspectLogging
import com.ralnotra.dsl.library.viewmodel.DSL
import com.ralnotra.dsl.library.viewmodel.getColorByName
import com.ralnotra.gtel.McDTelemetryManager
import org.aspectj.lang.JoinPoint
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.runtime.internal.Conversions
import org.aspectj.runtime.reflect.Factory

/**
 * Holds nothing but the nested objects, so UIConstants itself never triggers a lookup; each nested
 * object loads separately and builds its own static parts the first time one of its members is
 * used.
 */
@StabilityInferred(parameters = 0)
object UIConstants {
    /**
     * Colors is the only group whose accessors take an argument, because its lookup is the
     * getColorByName extension on Resources. The six text colors fall back to opaque black. The
     * button background, button border, main, secondary and tertiary background colors fall back
     * to fully transparent, so a missing entry hides a surface rather than painting it black.
     */
    @StabilityInferred(parameters = 0)
    object Colors {
        // Static join point parts used by the telemetry aspect.
        lateinit var titleTextColorPoint: JoinPoint.StaticPart
        /**
         * Each static part is written only by initJoinPoints and read only by the accessor of the
         * matching name; handing a different part to Factory.makeJP would attach another method's
         * signature to that accessor's join point.
         */
        lateinit var secondaryTextColorPoint: JoinPoint.StaticPart
        lateinit var descriptionTextColorPoint: JoinPoint.StaticPart
        lateinit var subtitleTextColorPoint: JoinPoint.StaticPart
        lateinit var instructionsTextColorPoint: JoinPoint.StaticPart
        lateinit var buttonTextColorPoint: JoinPoint.StaticPart
        lateinit var backgroundButtonColorPoint: JoinPoint.StaticPart
        lateinit var borderButtonColorPoint: JoinPoint.StaticPart
        lateinit var backgroundColorPoint: JoinPoint.StaticPart
        lateinit var secondaryColorPoint: JoinPoint.StaticPart
        /**
         * tertiaryColorPoint is declared last but assigned third in initJoinPoints; the assignment
         * order does not matter, because every assignment finishes inside the init block before
         * any accessor can read a part.
         */
        lateinit var tertiaryColorPoint: JoinPoint.StaticPart

        /**
         * Runs once when Colors is first touched; without it each accessor would throw
         * UninitializedPropertyAccessException when it reads its lateinit static part.
         */
        init {
            initJoinPoints()
        }

        /**
         * Builds one static part per color accessor, eleven in all, from a single Factory. Each
         * part records the kind method-execution and a signature that takes one Resources named
         * resources and returns long, which matches the boxed Long the advice returns. Calling it
         * again reassigns all eleven fields.
         */
        @JvmStatic
        fun initJoinPoints() {
            // The file name and class given here are shared by every static part this factory
            // makes, so all eleven color parts carry the same owner.
            val factory = Factory("UIConstants.kt", Colors::class.java)
            // The signature carries the name titleTextColor-vNxB06k exactly as written, not the
            // Kotlin function name titleTextColor, so whatever reads the join point's signature
            // sees that string.
            titleTextColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "titleTextColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            secondaryTextColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "secondaryTextColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            tertiaryColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "tertiaryColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            descriptionTextColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "descriptionTextColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            subtitleTextColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "subtitleTextColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            instructionsTextColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "instructionsTextColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            buttonTextColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "buttonTextColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            backgroundButtonColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "backgroundButtonColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            borderButtonColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "borderButtonColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            backgroundColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "backgroundColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
            secondaryColorPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "secondaryColor-vNxB06k", "com.ralnotra.account.view.UIConstants\$Colors",
                    "android.content.res.Resources", "resources", "", "long"), 0)
        }

        /**
         * Returns the title text color by way of the advice, which yields the same bits that
         * titleTextColorBody would produce if called directly; the public path adds only the join
         * point, the boxing and the logging.
         */
        fun titleTextColor(resources: Resources): Color {
            // A fresh join point is built on every call, with this object as both the executing
            // object and the target and resources as the single argument, matching the one
            // parameter named in the signature.
            val joinPoint = Factory.makeJP(titleTextColorPoint, this, this, resources)

            // The aspect instance is fetched on each call and passed to the advice as its logging
            // argument.
            val aspectOf = AspectLogging.aspectOf()

            // The cast relies on the object returned by Factory.makeJP also implementing
            // ProceedingJoinPoint; if it did not, this line would throw ClassCastException before
            // any lookup happens.
            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            // The bits make a round trip. Opaque black has the value 0xFF000000_00000000UL, goes
            // through the advice as the Long -72057594037927936, and toULong restores the same 64
            // bits, so no channel or color space changes.
            return Color(Conversions.longValue(
                titleTextColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        /**
         * Can be called without a join point or telemetry; it returns the same Color as the public
         * accessor, because the advice only boxes, logs and returns the body's value.
         */
        @JvmStatic
        fun titleTextColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // A null from getColorByName, for whatever reason the DSL returns it, is not an error
            // here; it simply selects the fallback on the next line.
            val color = resources.getColorByName("title-text")
            // Color(Int) reads its argument as packed ARGB, so the fallback AndroidColor.BLACK,
            // 0xFF000000, gives opaque black with alpha 1.
            return Color(color?.toArgb() ?: AndroidColor.BLACK)
        }

        /**
         * Runs the body, boxes the color's 64 bits as a Long, logs that box and returns it as Any;
         * the telemetry call therefore sees raw Long bits, not a Color object.
         */
        @JvmStatic
        fun titleTextColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any {
            // The ULong is read through toLong, so any opaque sRGB color, whose alpha byte fills
            // the top bits, arrives here as a negative Long; Conversions.longValue in the caller
            // reverses this exactly.
            val result = Conversions.longObject(titleTextColorBody(colors, resources, joinPoint).value.toLong())
            // When getGtManager yields null, the safe call below skips logging, and the color is
            // still returned unchanged.
            val manager = McDTelemetryManager.getGtManager()
            // The manager receives the same boxed object that is returned, so whatever it records
            // is exactly the value the caller gets.
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Follows the same join point, advice and body path as titleTextColor and differs only in
         * its static part and key.
         */
        fun secondaryTextColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(secondaryTextColorPoint, this, this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                secondaryTextColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun secondaryTextColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key secondary-text; with no match the result is opaque black, the same
            // fallback as every text color here.
            val color = resources.getColorByName("secondary-text")
            return Color(color?.toArgb() ?: AndroidColor.BLACK)
        }

        @JvmStatic
        fun secondaryTextColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(secondaryTextColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Description text color, resolved through the same three-step path; the Resources passed
         * in is the only input that affects the result.
         */
        fun descriptionTextColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(descriptionTextColorPoint, this, this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                descriptionTextColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun descriptionTextColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key description-text and falls back to opaque black.
            val color = resources.getColorByName("description-text")
            return Color(color?.toArgb() ?: AndroidColor.BLACK)
        }

        @JvmStatic
        fun descriptionTextColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(descriptionTextColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Subtitle text color; the join point arguments are split over two lines but are the same
         * three values used by the other color accessors.
         */
        fun subtitleTextColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(subtitleTextColorPoint, this,
                this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                subtitleTextColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun subtitleTextColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key subtitle-text and falls back to opaque black.
            val color = resources.getColorByName("subtitle-text")
            return Color(color?.toArgb() ?: AndroidColor.BLACK)
        }

        @JvmStatic
        fun subtitleTextColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(subtitleTextColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Instructions text color, built the same way as the other color accessors.
         */
        fun instructionsTextColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(instructionsTextColorPoint, this,
                this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                instructionsTextColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun instructionsTextColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key instructions-text, with a trailing s, and falls back to opaque black.
            val color = resources.getColorByName("instructions-text")
            return Color(color?.toArgb() ?: AndroidColor.BLACK)
        }

        @JvmStatic
        fun instructionsTextColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                        joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(instructionsTextColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Button label color; its fallback is black even though the button background's fallback
         * is transparent, so a missing label color still shows text.
         */
        fun buttonTextColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(buttonTextColorPoint, this, this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                buttonTextColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun buttonTextColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key button-text and falls back to opaque black.
            val color = resources.getColorByName("button-text")
            return Color(color?.toArgb() ?: AndroidColor.BLACK)
        }

        @JvmStatic
        fun buttonTextColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(buttonTextColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Button fill color. Unlike the text colors its fallback is transparent, so a missing
         * entry leaves the button without a fill rather than giving it a black one.
         */
        fun backgroundButtonColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(
                backgroundButtonColorPoint, this, this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                backgroundButtonColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun backgroundButtonColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // The key is button-background, not background-button; the DSL key order differs from
            // the accessor name.
            val color = resources.getColorByName("button-background")
            // AndroidColor.TRANSPARENT is 0, so Color(0) has zero alpha and the value 0UL, and it
            // crosses the advice as the Long 0.
            return Color(color?.toArgb() ?: AndroidColor.TRANSPARENT)
        }

        @JvmStatic
        fun backgroundButtonColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                        joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(backgroundButtonColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Button outline color; this accessor yields only the color, while the outline's widths
         * come from BorderWidth.
         */
        fun borderButtonColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(borderButtonColorPoint, this, this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                borderButtonColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun borderButtonColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key button-border; a missing entry yields a fully transparent color,
            // whatever width is used alongside it.
            val color = resources.getColorByName("button-border")
            return Color(color?.toArgb() ?: AndroidColor.TRANSPARENT)
        }

        @JvmStatic
        fun borderButtonColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(borderButtonColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Screen background color, resolved from main-background.
         */
        fun backgroundColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(backgroundColorPoint, this,
                this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                backgroundColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun backgroundColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // With no main-background entry the result is transparent, so whatever lies beneath
            // shows through instead of a solid fill.
            val color = resources.getColorByName("main-background")
            return Color(color?.toArgb() ?: AndroidColor.TRANSPARENT)
        }

        @JvmStatic
        fun backgroundColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(backgroundColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Not the same value as secondaryTextColor: this one reads secondary-background and falls
         * back to transparent, while that one reads secondary-text and falls back to black.
         */
        fun secondaryColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(secondaryColorPoint, this,
                this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                secondaryColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun secondaryColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key secondary-background; a missing entry gives Color(0).
            val color = resources.getColorByName("secondary-background")
            return Color(color?.toArgb() ?: AndroidColor.TRANSPARENT)
        }

        @JvmStatic
        fun secondaryColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                 joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.longObject(secondaryColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Tertiary background color; its static part is assigned third in initJoinPoints, but it
         * is used here like any other.
         */
        fun tertiaryColor(resources: Resources): Color {
            val joinPoint = Factory.makeJP(tertiaryColorPoint, this, this, resources)

            val aspectOf = AspectLogging.aspectOf()

            val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

            return Color(Conversions.longValue(
                tertiaryColorAdvice(this, resources, joinPoint, aspectOf, proceedingJoinPoint)
            ).toULong())
        }

        @JvmStatic
        fun tertiaryColorBody(colors: Colors?, resources: Resources, point: JoinPoint?): Color {
            // Reads the key tertiary-background and falls back to transparent like the other
            // background colors.
            val color = resources.getColorByName("tertiary-background")
            return Color(color?.toArgb() ?: AndroidColor.TRANSPARENT)
        }

        @JvmStatic
        fun tertiaryColorAdvice(colors: Colors?, resources: Resources, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any {
            // Boxing is done before the manager is fetched, so the logged value and the returned
            // value are the same box.
            val result = Conversions.longObject(tertiaryColorBody(colors, resources, joinPoint).value.toLong())
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }

    /**
     * Spacing values are plain Floats read with DSL.getSpacing by key. Every one of the sixteen
     * getters falls back to 0.0f, so a missing key collapses that gap instead of failing. No unit
     * conversion happens here; callers receive whatever number the DSL returns. Each property read
     * runs the join point, lookup and logging again.
     */
    @StabilityInferred(parameters = 0)
    object Spacing {
        // Static join point parts used by the telemetry aspect.
        lateinit var contentPoint: JoinPoint.StaticPart
        /**
         * Getter names and DSL keys do not line up one to one. content reads space-scroll-spacing,
         * and the three contentInset getters read space-scroll-inset keys, so search by key, not
         * by getter name, when matching a value to the DSL.
         */
        lateinit var contentInsetTopPoint: JoinPoint.StaticPart
        lateinit var contentInsetHorizontalPoint: JoinPoint.StaticPart
        lateinit var contentInsetBottomPoint: JoinPoint.StaticPart
        lateinit var instructionsPoint: JoinPoint.StaticPart
        /**
         * instructionPoint serves the instruction getter (space-instruction-spacing) and
         * instructionsPoint serves instructions (space-instructions-spacing); the two names differ
         * by one letter.
         */
        lateinit var instructionPoint: JoinPoint.StaticPart
        lateinit var bannerPoint: JoinPoint.StaticPart
        lateinit var spaceButtonInsetBottomPoint: JoinPoint.StaticPart
        lateinit var spaceButtonInsetHorizontalPoint: JoinPoint.StaticPart
        lateinit var spaceButtonInsetTopPoint: JoinPoint.StaticPart
        lateinit var spaceButtonOffsetBottomPoint: JoinPoint.StaticPart
        lateinit var spaceButtonOffsetHorizontalPoint: JoinPoint.StaticPart
        lateinit var spaceButtonOffsetTopPoint: JoinPoint.StaticPart
        lateinit var spaceAlertVerticalPoint: JoinPoint.StaticPart
        lateinit var spaceAlertHorizontalPoint: JoinPoint.StaticPart
        /**
         * spaceInstructionsAllPoint belongs to spaceInstructionsAll, which reads
         * space-instructions-all, a third key separate from those of instruction and instructions.
         */
        lateinit var spaceInstructionsAllPoint: JoinPoint.StaticPart

        /**
         * Fills all sixteen lateinit parts when Spacing is first used; reading a getter before
         * this has run would throw.
         */
        init {
            initJoinPoints()
        }

        /**
         * Builds the sixteen static parts in an order that differs from their declaration; only
         * completeness matters, because each getter reads its part by name. The signatures
         * describe no-argument methods such as getContent returning float, which is how these
         * Kotlin properties appear as methods.
         */
        @JvmStatic
        fun initJoinPoints() {
            // One factory per nested object: this one is bound to Spacing, so the Spacing parts
            // are distinct from the Colors parts even when names collide.
            val factory = Factory("UIConstants.kt", Spacing::class.java)
            // The static part for content is labelled getContent, so the property's getter name,
            // not the DSL key, identifies the value.
            contentPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getContent", "com.ralnotra.account.view.UIConstants\$Spacing", "", "", "",
                    "float"), 74)
            contentInsetTopPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getContentInsetTop", "com.ralnotra.account.view.UIConstants\$Spacing", "",
                    "", "", "float"), 76)
            spaceButtonOffsetBottomPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceButtonOffsetBottom", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 94)
            spaceButtonOffsetHorizontalPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceButtonOffsetHorizontal",
                    "com.ralnotra.account.view.UIConstants\$Spacing", "", "", "", "float"), 96)
            spaceButtonOffsetTopPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceButtonOffsetTop", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 98)
            spaceAlertVerticalPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceAlertVertical", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 100)
            spaceAlertHorizontalPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceAlertHorizontal", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 102)
            spaceInstructionsAllPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceInstructionsAll", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 104)
            contentInsetHorizontalPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getContentInsetHorizontal", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 78)
            contentInsetBottomPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getContentInsetBottom", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 80)
            instructionsPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getInstructions", "com.ralnotra.account.view.UIConstants\$Spacing", "",
                    "", "", "float"), 82)
            instructionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getInstruction", "com.ralnotra.account.view.UIConstants\$Spacing", "",
                    "", "", "float"), 84)
            bannerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getBanner", "com.ralnotra.account.view.UIConstants\$Spacing", "", "", "",
                    "float"), 86)
            spaceButtonInsetBottomPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceButtonInsetBottom", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 88)
            spaceButtonInsetHorizontalPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceButtonInsetHorizontal",
                    "com.ralnotra.account.view.UIConstants\$Spacing", "", "", "", "float"), 90)
            spaceButtonInsetTopPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSpaceButtonInsetTop", "com.ralnotra.account.view.UIConstants\$Spacing",
                    "", "", "", "float"), 92)
        }

        /**
         * Each read builds a join point with this object as both the executing object and the
         * target and with no arguments, then unboxes the advice's Float with
         * Conversions.floatValue.
         */
        val spaceButtonInsetBottom: Float
            get() {
                val joinPoint = Factory.makeJP(spaceButtonInsetBottomPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                // With no space-button-inset-bottom entry the chain gives 0.0f: the body returns
                // 0.0f, floatObject boxes it, and floatValue unboxes it to 0.0f.
                return Conversions.floatValue(
                    spaceButtonInsetBottomAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        /**
         * Can be called directly to get the raw value without telemetry; the public getter returns
         * the same number.
         */
        @JvmStatic
        fun spaceButtonInsetBottomBody(spacing: Spacing?, point: JoinPoint?): Float {
            // getSpacing yields a nullable Float, and null is the only case that triggers the
            // fallback; an explicit 0 from the DSL and a missing key look the same to callers.
            val value = DSL.getSpacing("space-button-inset-bottom")
            return value ?: 0.0f
        }

        /**
         * Boxes the body's Float, logs the box if a manager exists, and returns it as Any for the
         * getter to unbox.
         */
        @JvmStatic
        fun spaceButtonInsetBottomAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceButtonInsetBottomBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Horizontal inner padding for buttons, read on every access.
         */
        val spaceButtonInsetHorizontal: Float
            get() {
                val joinPoint = Factory.makeJP(spaceButtonInsetHorizontalPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceButtonInsetHorizontalAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceButtonInsetHorizontalBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-button-inset-horizontal; a missing entry gives 0.0f horizontal inset.
            val value = DSL.getSpacing("space-button-inset-horizontal")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceButtonInsetHorizontalAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                             joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceButtonInsetHorizontalBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Top inner padding for buttons; its static part is assigned late in initJoinPoints, but
         * the init block completes before this getter can run.
         */
        val spaceButtonInsetTop: Float
            get() {
                val joinPoint = Factory.makeJP(spaceButtonInsetTopPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceButtonInsetTopAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceButtonInsetTopBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-button-inset-top and falls back to 0.0f.
            val value = DSL.getSpacing("space-button-inset-top")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceButtonInsetTopAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                      joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceButtonInsetTopBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Offset values are separate keys from the inset values: space-button-offset-bottom is
         * read here, not space-button-inset-bottom.
         */
        val spaceButtonOffsetBottom: Float
            get() {
                val joinPoint = Factory.makeJP(spaceButtonOffsetBottomPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceButtonOffsetBottomAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceButtonOffsetBottomBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-button-offset-bottom and falls back to 0.0f.
            val value = DSL.getSpacing("space-button-offset-bottom")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceButtonOffsetBottomAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                          joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceButtonOffsetBottomBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Horizontal button offset, resolved through spaceButtonOffsetHorizontalAdvice.
         */
        val spaceButtonOffsetHorizontal: Float
            get() {
                val joinPoint = Factory.makeJP(spaceButtonOffsetHorizontalPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceButtonOffsetHorizontalAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceButtonOffsetHorizontalBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-button-offset-horizontal and falls back to 0.0f.
            val value = DSL.getSpacing("space-button-offset-horizontal")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceButtonOffsetHorizontalAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                              joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceButtonOffsetHorizontalBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Top button offset.
         */
        val spaceButtonOffsetTop: Float
            get() {
                val joinPoint = Factory.makeJP(spaceButtonOffsetTopPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceButtonOffsetTopAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceButtonOffsetTopBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-button-offset-top and falls back to 0.0f.
            val value = DSL.getSpacing("space-button-offset-top")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceButtonOffsetTopAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceButtonOffsetTopBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Vertical alert spacing; it is paired with spaceAlertHorizontal, but each reads its own
         * key, so they can differ.
         */
        val spaceAlertVertical: Float
            get() {
                val joinPoint = Factory.makeJP(spaceAlertVerticalPoint,
                    this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceAlertVerticalAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceAlertVerticalBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-alert-vertical and falls back to 0.0f.
            val value = DSL.getSpacing("space-alert-vertical")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceAlertVerticalAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceAlertVerticalBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Horizontal alert spacing.
         */
        val spaceAlertHorizontal: Float
            get() {
                val joinPoint = Factory.makeJP(spaceAlertHorizontalPoint,
                    this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceAlertHorizontalAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceAlertHorizontalBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-alert-horizontal and falls back to 0.0f.
            val value = DSL.getSpacing("space-alert-horizontal")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceAlertHorizontalAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceAlertHorizontalBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * One value for all sides of the instructions block, separate from the instruction and
         * instructions gaps.
         */
        val spaceInstructionsAll: Float
            get() {
                val joinPoint = Factory.makeJP(spaceInstructionsAllPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    spaceInstructionsAllAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun spaceInstructionsAllBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-instructions-all and falls back to 0.0f.
            val value = DSL.getSpacing("space-instructions-all")
            return value ?: 0.0f
        }

        @JvmStatic
        fun spaceInstructionsAllAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(spaceInstructionsAllBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Spacing.banner is a Float, while Fonts.banner is a TextStyle; they live in different
         * objects and share only the name.
         */
        val banner: Float
            get() {
                val joinPoint = Factory.makeJP(bannerPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    bannerAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun bannerBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-banner-spacing, not a key named banner, and falls back to 0.0f.
            val value = DSL.getSpacing("space-banner-spacing")
            return value ?: 0.0f
        }

        @JvmStatic
        fun bannerAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                         joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(bannerBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Although it is named content, this getter reads a scroll spacing key, shown in
         * contentBody.
         */
        val content: Float
            get() {
                val joinPoint = Factory.makeJP(contentPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    contentAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun contentBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-scroll-spacing and falls back to 0.0f.
            val value = DSL.getSpacing("space-scroll-spacing")
            return value ?: 0.0f
        }

        @JvmStatic
        fun contentAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                          joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(contentBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Bottom inset of the content area, taken from a scroll key.
         */
        val contentInsetBottom: Float
            get() {
                val joinPoint = Factory.makeJP(contentInsetBottomPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    contentInsetBottomAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun contentInsetBottomBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-scroll-inset-bottom and falls back to 0.0f.
            val value = DSL.getSpacing("space-scroll-inset-bottom")
            return value ?: 0.0f
        }

        @JvmStatic
        fun contentInsetBottomAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                     joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(contentInsetBottomBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Horizontal inset of the content area.
         */
        val contentInsetHorizontal: Float
            get() {
                val joinPoint = Factory.makeJP(contentInsetHorizontalPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    contentInsetHorizontalAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun contentInsetHorizontalBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-scroll-inset-horizontal and falls back to 0.0f.
            val value = DSL.getSpacing("space-scroll-inset-horizontal")
            return value ?: 0.0f
        }

        @JvmStatic
        fun contentInsetHorizontalAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                         joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(contentInsetHorizontalBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Top inset of the content area; its static part is the second one built in
         * initJoinPoints.
         */
        val contentInsetTop: Float
            get() {
                val joinPoint = Factory.makeJP(contentInsetTopPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    contentInsetTopAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun contentInsetTopBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-scroll-inset-top and falls back to 0.0f.
            val value = DSL.getSpacing("space-scroll-inset-top")
            return value ?: 0.0f
        }

        @JvmStatic
        fun contentInsetTopAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                                  joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(contentInsetTopBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * The singular instruction gap, distinct from instructions below.
         */
        val instruction: Float
            get() {
                val joinPoint = Factory.makeJP(instructionPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    instructionAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun instructionBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-instruction-spacing, singular, and falls back to 0.0f.
            val value = DSL.getSpacing("space-instruction-spacing")
            return value ?: 0.0f
        }

        @JvmStatic
        fun instructionAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(instructionBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * The plural instructions gap.
         */
        val instructions: Float
            get() {
                val joinPoint = Factory.makeJP(instructionsPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    instructionsAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun instructionsBody(spacing: Spacing?, point: JoinPoint?): Float {
            // Reads space-instructions-spacing, plural, and falls back to 0.0f; swapping this key
            // with the one in instructionBody would silently exchange the two gaps.
            val value = DSL.getSpacing("space-instructions-spacing")
            return value ?: 0.0f
        }

        @JvmStatic
        fun instructionsAdvice(spacing: Spacing?, point: JoinPoint?, logging: AspectLogging?,
                               joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(instructionsBody(spacing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }

    /**
     * Border widths read with DSL.getBorderWidth, both falling back to 0.0f, so a missing key
     * gives a zero width rather than an error.
     */
    @StabilityInferred(parameters = 0)
    object BorderWidth {
        // Static join point parts used by the telemetry aspect.
        lateinit var borderWidthButtonTopPoint: JoinPoint.StaticPart
        lateinit var borderWidthButtonPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        /**
         * Builds the two BorderWidth static parts, labelled getBorderWidthButtonTop and
         * getBorderWidthButton and returning float.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("UIConstants.kt", BorderWidth::class.java)
            borderWidthButtonTopPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getBorderWidthButtonTop", "com.ralnotra.account.view.UIConstants\$BorderWidth",
                    "", "", "", "float"), 109)
            borderWidthButtonPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getBorderWidthButton", "com.ralnotra.account.view.UIConstants\$BorderWidth",
                    "", "", "", "float"), 111)
        }

        /**
         * Top border width of a button, kept as a separate key from the general button border
         * width.
         */
        val borderWidthButtonTop: Float
            get() {
                val joinPoint = Factory.makeJP(borderWidthButtonTopPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    borderWidthButtonTopAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun borderWidthButtonTopBody(width: BorderWidth?, point: JoinPoint?): Float {
            // Reads borderWidth-button-top; the borderWidth prefix here is camel case, unlike the
            // hyphenated spacing keys.
            val value = DSL.getBorderWidth("borderWidth-button-top")
            return value ?: 0.0f
        }

        @JvmStatic
        fun borderWidthButtonTopAdvice(width: BorderWidth?, point: JoinPoint?, logging: AspectLogging?,
                                       joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(borderWidthButtonTopBody(width, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * General button border width.
         */
        val borderWidthButton: Float
            get() {
                val joinPoint = Factory.makeJP(borderWidthButtonPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    borderWidthButtonAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun borderWidthButtonBody(width: BorderWidth?, point: JoinPoint?): Float {
            // Reads borderWidth-button and falls back to 0.0f.
            val value = DSL.getBorderWidth("borderWidth-button")
            return value ?: 0.0f
        }

        @JvmStatic
        fun borderWidthButtonAdvice(width: BorderWidth?, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any {
            // The Float is boxed before logging, so the manager sees the same boxed value the
            // getter unboxes.
            val result = Conversions.floatObject(borderWidthButtonBody(width, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }

    /**
     * Corner radii read with DSL.getBorderRadius; each falls back to 0.0f, which gives square
     * corners wherever the value is used as a radius.
     */
    @StabilityInferred(parameters = 0)
    object BorderRadius {
        // Static join point parts used by the telemetry aspect.
        lateinit var borderRadiusButtonAllPoint: JoinPoint.StaticPart
        lateinit var borderRadiusAlertPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        /**
         * Builds the two BorderRadius static parts; they come from their own factory, bound to
         * BorderRadius.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("UIConstants.kt", BorderRadius::class.java)
            borderRadiusButtonAllPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getBorderRadiusButtonAll", "com.ralnotra.account.view.UIConstants\$BorderRadius",
                    "", "", "", "float"), 116)
            borderRadiusAlertPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getBorderRadiusAlert", "com.ralnotra.account.view.UIConstants\$BorderRadius",
                    "", "", "", "float"), 118)
        }

        /**
         * One radius for all corners of a button.
         */
        val borderRadiusButtonAll: Float
            get() {
                val joinPoint = Factory.makeJP(borderRadiusButtonAllPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    borderRadiusButtonAllAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun borderRadiusButtonAllBody(radius: BorderRadius?, point: JoinPoint?): Float {
            // Reads borderRadius-button-all and falls back to 0.0f.
            val value = DSL.getBorderRadius("borderRadius-button-all")
            return value ?: 0.0f
        }

        @JvmStatic
        fun borderRadiusButtonAllAdvice(radius: BorderRadius?, point: JoinPoint?, logging: AspectLogging?,
                                        joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(borderRadiusButtonAllBody(radius, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }

        /**
         * Corner radius for alerts.
         */
        val borderRadiusAlert: Float
            get() {
                val joinPoint = Factory.makeJP(borderRadiusAlertPoint,
                    this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    borderRadiusAlertAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun borderRadiusAlertBody(radius: BorderRadius?, point: JoinPoint?): Float {
            // Reads borderRadius-alert and falls back to 0.0f.
            val value = DSL.getBorderRadius("borderRadius-alert")
            return value ?: 0.0f
        }

        @JvmStatic
        fun borderRadiusAlertAdvice(radius: BorderRadius?, point: JoinPoint?, logging: AspectLogging?,
                                    joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(borderRadiusAlertBody(radius, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }

    /**
     * Sizing has a single value, the alert icon size, read through the same join point, advice and
     * body path as the other float groups.
     */
    @StabilityInferred(parameters = 0)
    object Sizing {
        // Static join point part used by the telemetry aspect.
        lateinit var sizeAlertIconPoint: JoinPoint.StaticPart

        init {
            initJoinPoints()
        }

        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("UIConstants.kt", Sizing::class.java)
            // The only Sizing static part; it is labelled getSizeAlertIcon and returns float.
            sizeAlertIconPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getSizeAlertIcon", "com.ralnotra.account.view.UIConstants\$Sizing", "", "",
                    "", "float"), 123)
        }

        /**
         * Each read looks the icon size up again, so a change in the DSL shows on the next read.
         */
        val sizeAlertIcon: Float
            get() {
                val joinPoint = Factory.makeJP(sizeAlertIconPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return Conversions.floatValue(
                    sizeAlertIconAdvice(this, joinPoint, aspectOf, proceedingJoinPoint))
            }

        @JvmStatic
        fun sizeAlertIconBody(sizing: Sizing?, point: JoinPoint?): Float {
            // Reads size-alert-icon with DSL.getSizing; a missing entry gives 0.0f, so an icon
            // sized from this would have no area.
            val value = DSL.getSizing("size-alert-icon")
            return value ?: 0.0f
        }

        @JvmStatic
        fun sizeAlertIconAdvice(sizing: Sizing?, point: JoinPoint?, logging: AspectLogging?,
                                joinPoint: ProceedingJoinPoint): Any {
            val result = Conversions.floatObject(sizeAlertIconBody(sizing, joinPoint))
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, result)
            return result
        }
    }

    /**
     * Text styles from DSL.getTypography. A missing key falls back to defaultStyle instead of
     * failing.
     */
    @StabilityInferred(parameters = 0)
    object Fonts {
        // Static join point parts used by the telemetry aspect.
        lateinit var titlePoint: JoinPoint.StaticPart
        /**
         * Separate from Spacing.bannerPoint; the two parts describe different methods (a TextStyle
         * getter here, a float getter there).
         */
        lateinit var bannerPoint: JoinPoint.StaticPart
        lateinit var headerPoint: JoinPoint.StaticPart
        lateinit var paragraphPoint: JoinPoint.StaticPart
        lateinit var instructionPoint: JoinPoint.StaticPart
        lateinit var actionButtonPoint: JoinPoint.StaticPart

        /**
         * This init block runs before fontFamily and defaultStyle are assigned, because Kotlin
         * runs object initializers in textual order; that is harmless only as long as
         * initJoinPoints does not read those two fields.
         */
        init {
            initJoinPoints()
        }

        /**
         * Registers three faces from app resources at Normal, Light and Bold weights; Compose
         * chooses among these faces according to the weight a style asks for.
         */
        @JvmField
        val fontFamily: FontFamily = FontFamily(
            Font(R.font.speedee_regular, FontWeight.Normal),
            Font(R.font.speedee_light, FontWeight.Light),
            Font(R.font.speedee_bold, FontWeight.Bold)
        )

        // Used when the DSL has no text style for a key.
        @JvmField
        val defaultStyle: TextStyle = TextStyle(fontFamily = fontFamily)

        /**
         * Builds the six Fonts static parts; their signatures return
         * androidx.compose.ui.text.TextStyle rather than a primitive, matching getters that pass
         * the style through unboxed.
         */
        @JvmStatic
        fun initJoinPoints() {
            val factory = Factory("UIConstants.kt", Fonts::class.java)
            titlePoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getTitle", "com.ralnotra.account.view.UIConstants\$Fonts", "", "", "",
                    "androidx.compose.ui.text.TextStyle"), 134)
            bannerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getBanner", "com.ralnotra.account.view.UIConstants\$Fonts", "", "", "",
                    "androidx.compose.ui.text.TextStyle"), 136)
            headerPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getHeader", "com.ralnotra.account.view.UIConstants\$Fonts", "", "", "",
                    "androidx.compose.ui.text.TextStyle"), 138)
            paragraphPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getParagraph", "com.ralnotra.account.view.UIConstants\$Fonts", "", "", "",
                    "androidx.compose.ui.text.TextStyle"), 140)
            instructionPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getInstruction", "com.ralnotra.account.view.UIConstants\$Fonts", "", "", "",
                    "androidx.compose.ui.text.TextStyle"), 142)
            actionButtonPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("11", "getActionButton", "com.ralnotra.account.view.UIConstants\$Fonts", "", "",
                    "", "androidx.compose.ui.text.TextStyle"), 144)
        }

        /**
         * Button label style. The advice returns Any, and the getter casts it straight back to
         * TextStyle.
         */
        val actionButton: TextStyle
            get() {
                val joinPoint = Factory.makeJP(actionButtonPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                // The cast succeeds because actionButtonAdvice returns the body's TextStyle
                // unchanged; styles, unlike colors and floats, need no boxing.
                return actionButtonAdvice(this, joinPoint, aspectOf, proceedingJoinPoint) as TextStyle
            }

        @JvmStatic
        fun actionButtonBody(fonts: Fonts?, point: JoinPoint?): TextStyle {
            // Uses app.body-large1, the same key as header and instruction, so an update to that
            // typography entry changes all three styles together.
            val style = DSL.getTypography("app.body-large1")
            // defaultStyle sets only fontFamily and leaves size, weight and every other attribute
            // unspecified for Compose to resolve.
            return style ?: defaultStyle
        }

        /**
         * Logs the TextStyle object itself, not a boxed primitive, and returns that same object.
         */
        @JvmStatic
        fun actionButtonAdvice(fonts: Fonts?, point: JoinPoint?, logging: AspectLogging?,
                               joinPoint: ProceedingJoinPoint): Any {
            val style = actionButtonBody(fonts, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, style)
            return style
        }

        /**
         * Banner text style.
         */
        val banner: TextStyle
            get() {
                val joinPoint = Factory.makeJP(bannerPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return bannerAdvice(this, joinPoint, aspectOf, proceedingJoinPoint) as TextStyle
            }

        @JvmStatic
        fun bannerBody(fonts: Fonts?, point: JoinPoint?): TextStyle {
            // Reads app.body-small2, the only key here in the small body range, and falls back to
            // defaultStyle.
            val style = DSL.getTypography("app.body-small2")
            return style ?: defaultStyle
        }

        @JvmStatic
        fun bannerAdvice(fonts: Fonts?, point: JoinPoint?, logging: AspectLogging?,
                         joinPoint: ProceedingJoinPoint): Any {
            val style = bannerBody(fonts, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, style)
            return style
        }

        /**
         * Header text style; although named header, it reads a body typography key, not a headline
         * key.
         */
        val header: TextStyle
            get() {
                val joinPoint = Factory.makeJP(headerPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return headerAdvice(this, joinPoint, aspectOf, proceedingJoinPoint) as TextStyle
            }

        @JvmStatic
        fun headerBody(fonts: Fonts?, point: JoinPoint?): TextStyle {
            // Reads app.body-large1, shared with actionButton and instruction.
            val style = DSL.getTypography("app.body-large1")
            return style ?: defaultStyle
        }

        @JvmStatic
        fun headerAdvice(fonts: Fonts?, point: JoinPoint?, logging: AspectLogging?,
                         joinPoint: ProceedingJoinPoint): Any {
            val style = headerBody(fonts, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, style)
            return style
        }

        /**
         * Paragraph text style.
         */
        val paragraph: TextStyle
            get() {
                val joinPoint = Factory.makeJP(paragraphPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return paragraphAdvice(this, joinPoint, aspectOf, proceedingJoinPoint) as TextStyle
            }

        @JvmStatic
        fun paragraphBody(fonts: Fonts?, point: JoinPoint?): TextStyle {
            // Reads app.headline6; the paragraph uses a headline key while the header uses a body
            // key, so check both keys before changing either.
            val style = DSL.getTypography("app.headline6")
            return style ?: defaultStyle
        }

        @JvmStatic
        fun paragraphAdvice(fonts: Fonts?, point: JoinPoint?, logging: AspectLogging?,
                            joinPoint: ProceedingJoinPoint): Any {
            val style = paragraphBody(fonts, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, style)
            return style
        }

        /**
         * Title text style, read anew on every access.
         */
        val title: TextStyle
            get() {
                val joinPoint = Factory.makeJP(titlePoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return titleAdvice(this, joinPoint, aspectOf, proceedingJoinPoint) as TextStyle
            }

        @JvmStatic
        fun titleBody(fonts: Fonts?, point: JoinPoint?): TextStyle {
            // Reads app.headline2 and falls back to defaultStyle, which keeps the custom font
            // family but sets no size.
            val style = DSL.getTypography("app.headline2")
            return style ?: defaultStyle
        }

        @JvmStatic
        fun titleAdvice(fonts: Fonts?, point: JoinPoint?, logging: AspectLogging?,
                        joinPoint: ProceedingJoinPoint): Any {
            val style = titleBody(fonts, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, style)
            return style
        }

        /**
         * Fonts.instruction is a TextStyle, while Spacing.instruction is a Float gap; the two are
         * separate.
         */
        val instruction: TextStyle
            get() {
                val joinPoint = Factory.makeJP(instructionPoint, this, this)

                val aspectOf = AspectLogging.aspectOf()

                val proceedingJoinPoint = joinPoint as ProceedingJoinPoint

                return instructionAdvice(this, joinPoint, aspectOf, proceedingJoinPoint) as TextStyle
            }

        @JvmStatic
        fun instructionBody(fonts: Fonts?, point: JoinPoint?): TextStyle {
            // Reads app.body-large1; it is the third style that shares this key with actionButton
            // and header.
            val style = DSL.getTypography("app.body-large1")
            return style ?: defaultStyle
        }

        /**
         * Like every Fonts advice, it calls the body, hands the style to the manager when one
         * exists, and returns the style for the getter to cast.
         */
        @JvmStatic
        fun instructionAdvice(fonts: Fonts?, point: JoinPoint?, logging: AspectLogging?,
                              joinPoint: ProceedingJoinPoint): Any {
            val style = instructionBody(fonts, joinPoint)
            val manager = McDTelemetryManager.getGtManager()
            manager?.logMethodExecution(joinPoint, 0L, 0L, style)
            return style
        }
    }
}
