/*
 * Maps progress through a keyframe to a point on that keyframe's path using Android's PathMeasure.
 * One measure, two float arrays and one PointF are reused across calls. Each call therefore
 * returns the same PointF object, which the next call overwrites.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointEvaluator extends AbstractKeyframeEvaluator {
    public final PathMeasure measure = new PathMeasure();
    public final float[] position = new float[2];
    public final PointF point = new PointF();
    public final float[] tangent = new float[2];
    /**
     * Keyframe whose path the measure currently holds; setPath runs only when a different keyframe
     * arrives.
     */
    public PathKeyframe lastPath;

    public PathPointEvaluator(ArrayList arrayList) {
        super(arrayList);
    }

    @Override // unnamed.AbstractKeyframeEvaluator
    public final Object interpolatePoint(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        // Without a path, the keyframe's start value is returned as is.
        if (path == null) {
            return (PointF) keyframe.startValue;
        }
        PathMeasure pathMeasure = this.measure;
        PathKeyframe pathKeyframe2 = this.lastPath;
        if (pathKeyframe2 != pathKeyframe) {
            pathMeasure.setPath(path, false);
            this.lastPath = pathKeyframe;
        }
        float length = pathMeasure.getLength();
        // Progress is scaled to a distance, so 0.5 on a 200-long path gives 100.
        float f2 = f * length;
        float[] fArr = this.position;
        float[] fArr2 = this.tangent;
        pathMeasure.getPosTan(f2, fArr, fArr2);
        float f3 = fArr[0];
        float f4 = fArr[1];
        PointF pointF = this.point;
        pointF.set(f3, f4);
        // PathMeasure pins the distance to the path's ends, so out-of-range progress is extended
        // along the end tangent. On a 100-long path, 1.2 moves the end point 20 along the tangent,
        // and -0.1 moves the start point 10 back.
        if (f2 < 0.0f) {
            float f5 = fArr2[0] * f2;
            float f6 = fArr2[1] * f2;
            pointF.offset(f5, f6);
            return pointF;
        } else if (f2 <= length) {
            return pointF;
        } else {
            float f7 = f2 - length;
            float f8 = fArr2[0] * f7;
            float f9 = fArr2[1] * f7;
            pointF.offset(f8, f9);
            return pointF;
        }
    }
}
