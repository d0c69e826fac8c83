package com.ralnotra.components

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.ralnotra.app.UserDriver
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Renders composables in a Robolectric activity (or reads an app screen that sets its own content)
 * and reads them back through their semantics.
 */
class ComposeHost(
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
    content: @Composable (() -> Unit)? = null
) {
    init {
        // Animations end at once: the test clock does not move between frames.
        Settings.Global.putFloat(activity.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        content?.let { activity.setContent(content = it) }
        idle()
    }

    /**
     * Runs what is queued, bounded: an open popup asks for a frame on every frame. Robolectric draws
     * no frames, so each round then lays out every Compose root (its semantics come from layout);
     * a route that navigates while composing needs more than one round.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(4) {
            var tasks = 0
            while (!looper.isIdle && tasks++ < 2000) looper.runOneTask()
            windows().mapNotNull { root(it) }.forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Every window's views: the activity's and those of open popups. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        return (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>).toList()
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    fun nodes(merged: Boolean = false): List<SemanticsNode> =
        windows().mapNotNull { root(it) }.flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    fun texts(): List<String> = nodes().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    fun tagged(tag: String): SemanticsNode = nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    fun withText(text: String): SemanticsNode = nodes().first { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }

    /** Taps the nearest node, from [node] up, that has a click action; else touches [node]'s centre. */
    fun click(node: SemanticsNode) {
        var current: SemanticsNode? = node
        while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
        if (current != null) {
            // A disabled control takes no taps.
            if (current.config.getOrNull(SemanticsProperties.Disabled) == null) current.config[SemanticsActions.OnClick].action!!.invoke()
        } else {
            val view = windows().mapNotNull { root(it) }
                .first { r -> r.semanticsOwner.getAllSemanticsNodes(false).any { it === node || it.id == node.id } }.view
            val centre = node.boundsInRoot.center
            UserDriver.touch(view, centre.x to centre.y)
        }
        idle()
    }
}
