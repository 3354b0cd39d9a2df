/*
 * Stand-in for ConstraintLayout for Compose (androidx.constraintlayout:constraintlayout-compose), which is
 * served only in a version that needs a far newer Compose than the app's 1.0.0. It keeps the called members:
 * the ConstraintLayout composable, references, start/end/top/bottom links with margins, and
 * Dimension.fillToConstraints. Each child is placed once its anchors are placed; no chains, bias or barriers.
 */
package androidx.constraintlayout.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private const val PARENT = -1

/** An edge of a laid-out child (or of the parent): side 0 is start/top, side 1 is end/bottom. */
class VerticalAnchor internal constructor(internal val id: Int, internal val side: Int)

class HorizontalAnchor internal constructor(internal val id: Int, internal val side: Int)

internal class Link(val id: Int, val side: Int, val margin: Dp)

class VerticalAnchorable internal constructor(private val links: Array<Link?>, private val side: Int) {
    fun linkTo(anchor: VerticalAnchor, margin: Dp = 0.dp) {
        links[side] = Link(anchor.id, anchor.side, margin)
    }
}

class HorizontalAnchorable internal constructor(private val links: Array<Link?>, private val side: Int) {
    fun linkTo(anchor: HorizontalAnchor, margin: Dp = 0.dp) {
        links[side] = Link(anchor.id, anchor.side, margin)
    }
}

class ConstrainedLayoutReference(internal val id: Int) {
    val start = VerticalAnchor(id, 0)
    val end = VerticalAnchor(id, 1)
    val top = HorizontalAnchor(id, 0)
    val bottom = HorizontalAnchor(id, 1)
}

class Dimension private constructor(internal val fill: Boolean) {
    companion object {
        val fillToConstraints = Dimension(true)
        val wrapContent = Dimension(false)
    }
}

class ConstrainScope internal constructor() {
    internal val horizontal = arrayOfNulls<Link>(2)
    internal val vertical = arrayOfNulls<Link>(2)
    val parent = ConstrainedLayoutReference(PARENT)
    val start = VerticalAnchorable(horizontal, 0)
    val end = VerticalAnchorable(horizontal, 1)
    val top = HorizontalAnchorable(vertical, 0)
    val bottom = HorizontalAnchorable(vertical, 1)
    var width: Dimension = Dimension.wrapContent
    var height: Dimension = Dimension.wrapContent
}

private class ConstrainAsModifier(
    val ref: ConstrainedLayoutReference,
    val block: ConstrainScope.() -> Unit
) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@ConstrainAsModifier
}

class ConstraintLayoutScope {
    private var nextId = 0

    /** Changes only with helpers (none here), so callers never see it change within a pass. */
    var helpersHashCode: Int = 0
        private set

    fun reset() {
        nextId = 0
        helpersHashCode = 0
    }

    fun createRef(): ConstrainedLayoutReference = ConstrainedLayoutReference(nextId++)

    fun createRefs(): ConstrainedLayoutReferences = ConstrainedLayoutReferences()

    /**
     * Destructures into at most eight references here; the library's ConstrainedLayoutReferences
     * offers components up to sixteen.
     */
    inner class ConstrainedLayoutReferences internal constructor() {
        operator fun component1() = createRef()
        operator fun component2() = createRef()
        operator fun component3() = createRef()
        operator fun component4() = createRef()
        operator fun component5() = createRef()
        operator fun component6() = createRef()
        operator fun component7() = createRef()
        operator fun component8() = createRef()
    }

    fun Modifier.constrainAs(ref: ConstrainedLayoutReference, constrainBlock: ConstrainScope.() -> Unit): Modifier =
        this.then(ConstrainAsModifier(ref, constrainBlock))
}

/** Held by the layout for tooling; the stand-in keeps no design info. */
class Measurer

private val DesignInfoDataKey = SemanticsPropertyKey<Measurer>("DesignInfoProvider")

var SemanticsPropertyReceiver.designInfoProvider by DesignInfoDataKey

@Composable
fun ConstraintLayout(modifier: Modifier = Modifier, content: @Composable ConstraintLayoutScope.() -> Unit) {
    val scope = remember { ConstraintLayoutScope() }
    val measurer = remember { Measurer() }
    Layout(
        modifier = modifier.semantics { designInfoProvider = measurer },
        content = {
            scope.reset()
            scope.content()
        }
    ) { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        // With bounded constraints this layout always takes the full maximum width and height, so
        // it fills its parent; the library's ConstraintLayout sizes itself to wrap its children
        // unless a modifier makes it fill.
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        val children = measurables.map { m ->
            val data = m.parentData as? ConstrainAsModifier
            Child(m, data?.ref?.id ?: Int.MIN_VALUE, ConstrainScope().also { s -> data?.block?.invoke(s) })
        }
        val byId = children.associateBy { it.id }
        // x/y of side 0 and 1 of a placed child or of the parent, null while not yet placed
        fun edge(id: Int, side: Int, vertical: Boolean): Int? {
            if (id == PARENT) return if (side == 0) 0 else if (vertical) height else width
            val c = byId[id]?.takeIf { it.placeable != null } ?: return null
            return if (vertical) c.y + (if (side == 1) c.placeable!!.height else 0)
            else c.x + (if (side == 1) c.placeable!!.width else 0)
        }
        var pending = children
        while (pending.isNotEmpty()) {
            val ready = pending.filter { c ->
                (c.scope.horizontal + c.scope.vertical).all { l -> l == null || edge(l.id, l.side, c.scope.vertical.contains(l)) != null }
            }.ifEmpty { pending } // a cycle: place the rest against what is known
            for (c in ready) c.place(constraints, ::edge, this)
            pending = pending - ready.toSet()
        }
        layout(width, height) {
            children.forEach { c -> c.placeable?.place(c.x, c.y) }
        }
    }
}

private class Child(val measurable: Measurable, val id: Int, val scope: ConstrainScope) {
    var placeable: Placeable? = null
    var x = 0
    var y = 0

    fun place(parent: Constraints, edge: (Int, Int, Boolean) -> Int?, density: Density) {
        fun resolve(links: Array<Link?>, vertical: Boolean): Pair<Int?, Int?> = with(density) {
            val from = links[0]?.let { l -> edge(l.id, l.side, vertical)?.plus(l.margin.roundToPx()) }
            val to = links[1]?.let { l -> edge(l.id, l.side, vertical)?.minus(l.margin.roundToPx()) }
            from to to
        }
        val (left, right) = resolve(scope.horizontal, false)
        val (top, bottom) = resolve(scope.vertical, true)
        val fillW = scope.width.fill && left != null && right != null
        val fillH = scope.height.fill && top != null && bottom != null
        val w = if (fillW) (right!! - left!!).coerceAtLeast(0) else null
        val h = if (fillH) (bottom!! - top!!).coerceAtLeast(0) else null
        val p = measurable.measure(
            Constraints(
                minWidth = w ?: 0, maxWidth = w ?: parent.maxWidth,
                minHeight = h ?: 0, maxHeight = h ?: parent.maxHeight
            )
        )
        placeable = p
        x = place(left, right, p.width)
        y = place(top, bottom, p.height)
    }

    private fun place(from: Int?, to: Int?, size: Int): Int = when {
        from != null && to != null -> from + (to - from - size) / 2
        from != null -> from
        to != null -> to - size
        else -> 0
    }
}
