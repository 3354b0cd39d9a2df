package anim;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the cubic Bézier evaluators the like animation moves its icons along (start and end come
 * from the animator, the two control points from the caller) and keeps them until release().
 */
public class CurveEvaluatorCache {
    private List<TypeEvaluator<PointF>> evaluators = new ArrayList<>();

    public TypeEvaluator<PointF> createEvaluator(PointF control1, PointF control2) {
        TypeEvaluator<PointF> evaluator = (t, start, end) -> {
            float u = 1 - t;
            float a = u * u * u, b = 3 * u * u * t, c = 3 * u * t * t, d = t * t * t;
            return new PointF(a * start.x + b * control1.x + c * control2.x + d * end.x,
                    a * start.y + b * control1.y + c * control2.y + d * end.y);
        };
        evaluators.add(evaluator);
        return evaluator;
    }

    public void release() {
        evaluators.clear();
    }
}
