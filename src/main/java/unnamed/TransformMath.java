/*
 * Static helpers for 3D transforms that hold no state. They compose translation-rotation-scale
 * matrices, turn matrices into quaternions, build a look rotation, interpolate points, and convert
 * Mat4, Float3 and Float4 to and from flat arrays and the collision Vector3. matrixToQuaternion
 * carries the main logic, and lookRotation feeds it a hand-built basis. Flat arrays use
 * column-major order, so the array converters round-trip with toMat4.
 */
package unnamed;

import dev.lorberia.kotlin.math.Float3;
import dev.lorberia.kotlin.math.Float4;
import dev.lorberia.kotlin.math.Mat4;
import dev.lorberia.kotlin.math.MatrixKt;
import dev.lorberia.kotlin.math.Quaternion;
import dev.lorberia.kotlin.math.VectorKt;

import io.github.sceneview.collision.Vector3;

public abstract class TransformMath {
    /**
     * Builds translation × rotation × scale, so a point passed to transformPoint is scaled first,
     * then rotated, then moved by position.
     */
    public static final Mat4 compose(Float3 position, Quaternion quaternion, Float3 scale) {
        return MatrixKt.translation(position).times(MatrixKt.rotation(quaternion)).times(MatrixKt.scale(scale));
    }

    /**
     * Transform at the origin with a default Quaternion and unit scale, built through compose.
     */
    public static Mat4 identity() {
        return compose(new Float3(0.0F, 0.0F, 0.0F, 7, null), new Quaternion(0.0F, 0.0F, 0.0F, 0.0F, 15, null),
                new Float3(1.0F));
    }

    /**
     * Infinities of opposite sign also add up to NaN, so such a quaternion counts as NaN too.
     */
    public static final boolean isNaN(Quaternion quaternion) {
        // A NaN in any component propagates through the sum
        float sum = quaternion.getZ() + (quaternion.getY() + quaternion.getX());
        return Float.isNaN(quaternion.getW() + sum);
    }

    /**
     * Extracts a rotation quaternion from a matrix that may carry scale, shear or a zero-length
     * axis. The direct conversion is returned when it is finite and its columns are orthogonal
     * within 0.0001. A NaN result goes to axis repair, and a non-orthogonal one goes to a polar
     * iteration on the upper 3x3 block of mat, which falls back to the direct result if it fails.
     */
    public static final Quaternion matrixToQuaternion(Mat4 mat) {
        Mat4 rotation = MatrixKt.rotation(mat);
        Quaternion quaternion = rotation.toQuaternion();
        if (isNaN(quaternion)) {
            // Degenerate basis: rebuild the missing axis from the two non-zero ones
            Float4 columnX = mat.getX();
            Float3 axisX = new Float3(columnX.getX(), columnX.getY(), columnX.getZ());
            Float4 columnY = mat.getY();
            Float3 axisY = new Float3(columnY.getX(), columnY.getY(), columnY.getZ());
            Float4 columnZ = mat.getZ();
            Float3 axisZ = new Float3(columnZ.getX(), columnZ.getY(), columnZ.getZ());
            // Each flag tests whether that column of mat has a positive squared length,
            // accumulated through BuilderHelper.
            boolean hasX = BuilderHelper.addProductZ(axisX, axisX.getZ(),
                    BuilderHelper.addProductY(axisX, axisX.getY(), axisX.getX() * axisX.getX())) > 0.0F;
            boolean hasY = BuilderHelper.addProductZ(axisY, axisY.getZ(),
                    BuilderHelper.addProductY(axisY, axisY.getY(), axisY.getX() * axisY.getX())) > 0.0F;
            boolean hasZ = BuilderHelper.addProductZ(axisZ, axisZ.getZ(),
                    BuilderHelper.addProductY(axisZ, axisZ.getY(), axisZ.getX() * axisZ.getX())) > 0.0F;
            Mat4 basis;
            // Exactly one missing axis is replaced by the cross product of the other two in
            // right-handed order: X = Y × Z here, Y = Z × X next, and Z = X × Y last.
            if (!hasX && hasY && hasZ) {
                Float3 crossed = new Float3(
                        axisZ.getZ() * axisY.getY() - axisZ.getY() * axisY.getZ(),
                        axisZ.getX() * axisY.getZ() - axisZ.getZ() * axisY.getX(),
                        axisZ.getY() * axisY.getX() - axisZ.getX() * axisY.getY());
                basis = new Mat4(crossed, axisY, axisZ, null, 8, null);
            } else if (hasX && !hasY && hasZ) {
                Float3 crossed = new Float3(
                        axisX.getZ() * axisZ.getY() - axisX.getY() * axisZ.getZ(),
                        axisX.getX() * axisZ.getZ() - axisX.getZ() * axisZ.getX(),
                        axisX.getY() * axisZ.getX() - axisX.getX() * axisZ.getY());
                basis = new Mat4(axisX, crossed, axisZ, null, 8, null);
            } else {
                // Any other combination, such as two zero columns or all three present, has no
                // single axis to rebuild, so a default Quaternion is returned.
                if (!hasX || !hasY || hasZ) {
                    return new Quaternion(0.0F, 0.0F, 0.0F, 0.0F, 15, null);
                }
                Float3 crossed = new Float3(
                        axisY.getZ() * axisX.getY() - axisY.getY() * axisX.getZ(),
                        axisY.getX() * axisX.getZ() - axisY.getZ() * axisX.getX(),
                        axisY.getY() * axisX.getX() - axisY.getX() * axisX.getY());
                basis = new Mat4(axisX, axisY, crossed, null, 8, null);
            }
            // The rebuilt basis goes through the same rotation conversion; a result that is still
            // NaN gives a default Quaternion.
            Quaternion rebuilt = MatrixKt.rotation(basis).toQuaternion();
            if (isNaN(rebuilt)) {
                return new Quaternion(0.0F, 0.0F, 0.0F, 0.0F, 15, null);
            }
            return rebuilt;
        }
        // Columns of the direct rotation matrix, used only for the pairwise dot-product
        // orthogonality test below.
        Float4 rotationX = rotation.getX();
        Float3 axisX = new Float3(rotationX.getX(), rotationX.getY(), rotationX.getZ());
        Float4 rotationY = rotation.getY();
        Float3 axisY = new Float3(rotationY.getX(), rotationY.getY(), rotationY.getZ());
        Float4 rotationZ = rotation.getZ();
        Float3 axisZ = new Float3(rotationZ.getX(), rotationZ.getY(), rotationZ.getZ());
        // Already orthogonal: the plain conversion is good enough
        if (Math.abs(axisY.getZ() * axisX.getZ()
                + BuilderHelper.addProductY(axisY, axisX.getY(), axisY.getX() * axisX.getX())) <= 0.0001F) {
            if (Math.abs(axisZ.getZ() * axisX.getZ()
                    + BuilderHelper.addProductY(axisZ, axisX.getY(), axisZ.getX() * axisX.getX())) <= 0.0001F) {
                if (Math.abs(axisZ.getZ() * axisY.getZ()
                        + BuilderHelper.addProductY(axisZ, axisY.getY(), axisZ.getX() * axisY.getX())) <= 0.0001F) {
                    return quaternion;
                }
            }
        }
        // Reached when some pair of columns is off by more than 0.0001. The raw upper 3x3 block of
        // mat is read column by column, so xy is column X's y component.
        float xx = mat.getX().getX();
        float yx = mat.getY().getX();
        float zx = mat.getZ().getX();
        float xy = mat.getX().getY();
        float yy = mat.getY().getY();
        float zy = mat.getZ().getY();
        float xz = mat.getX().getZ();
        float yz = mat.getY().getZ();
        float zz = mat.getZ().getZ();
        // Determinant of that block by cofactor expansion, matching the det formula the loop
        // recomputes.
        float determinant = (xy * yz - yy * xz) * zx
                + (FloatOps.productDifferenceTimes(zy, yz, yy * zz, xx) - (xy * zz - zy * xz) * yx);
        // Only a finite, positive determinant continues; NaN, infinite, zero or negative values
        // skip straight to the direct quaternion.
        if (Math.abs(determinant) <= Float.MAX_VALUE && !(determinant <= 0.0F)) {
            // Divides out uniform scale so the scaled block has determinant 1; for example, a
            // uniform scale of 2 gives determinant 8 and scale 0.5.
            float scale = (float) (1.0 / Math.cbrt(determinant));
            if (Math.abs(scale) <= Float.MAX_VALUE) {
                float sxx = xx * scale;
                float syx = yx * scale;
                float szx = zx * scale;
                float sxy = xy * scale;
                float syy = yy * scale;
                float szy = zy * scale;
                float sxz = xz * scale;
                float syz = yz * scale;
                float szz = zz * scale;
                boolean failed = false;
                // Scaled Newton iteration towards the orthogonal polar factor
                for (int iteration = 0; iteration < 20; iteration++) {
                    float cofactor0 = syy * szz - szy * syz;
                    float term1 = sxy * szz;
                    float term2 = szy * sxz;
                    float cofactor2 = sxy * syz - syy * sxz;
                    float det = szx * cofactor2 + (sxx * cofactor0 - (term1 - term2) * syx);
                    // A non-finite or non-positive determinant during the iteration aborts, and
                    // failed then leads to the direct quaternion.
                    if (!(Math.abs(det) <= Float.MAX_VALUE) || det <= 0.0F) {
                        failed = true;
                        break;
                    }
                    // i00, i01 and i02 are the first row of cofactors divided by det, which are
                    // inverse-transpose entries; the update below pairs them with sxx, syx and
                    // szx.
                    float i00 = cofactor0 / det;
                    float i01 = (term2 - term1) / det;
                    float i02 = cofactor2 / det;
                    float i10 = FloatRatios.productDifferenceOver(syx, szz, szx * syz, det);
                    float i11 = FloatRatios.productDifferenceOver(szx, sxz, sxx * szz, det);
                    float i12 = FloatRatios.productDifferenceOver(sxx, syz, syx * sxz, det);
                    float i20 = FloatRatios.productDifferenceOver(szx, syy, syx * szy, det);
                    float i21 = FloatRatios.productDifferenceOver(sxx, szy, szx * sxy, det);
                    float i22 = FloatRatios.productDifferenceOver(syx, sxy, sxx * syy, det);
                    // Frobenius norm of the current matrix. gamma is the square root of the
                    // inverse's norm divided by this one, which balances the two terms of the
                    // update.
                    float norm = (float) Math.sqrt(szz * szz + (syz * syz + (sxz * sxz
                            + (szy * szy + (syy * syy + (sxy * sxy + (szx * szx + (syx * syx + sxx * sxx))))))));
                    float gamma = (float) Math.sqrt((float) Math.sqrt(i22 * i22 + (i21 * i21 + (i20 * i20
                            + (i12 * i12 + (i11 * i11 + (i10 * i10 + (i02 * i02 + (i01 * i01 + i00 * i00)))))))) / norm);
                    if (!(Math.abs(gamma) <= Float.MAX_VALUE) || gamma <= 0.0F) {
                        failed = true;
                        break;
                    }
                    // Each new entry is gamma/2 times the current entry plus 1/(2·gamma) times its
                    // inverse-transpose counterpart.
                    float half = gamma * 0.5F;
                    float inverseHalf = 0.5F / gamma;
                    float nxx = half * sxx + i00 * inverseHalf;
                    float nyx = i01 * inverseHalf + half * syx;
                    float nzx = i02 * inverseHalf + half * szx;
                    float nxy = i10 * inverseHalf + half * sxy;
                    float nyy = i11 * inverseHalf + half * syy;
                    float nzy = i12 * inverseHalf + half * szy;
                    float nxz = i20 * inverseHalf + half * sxz;
                    float nyz = i21 * inverseHalf + half * syz;
                    float nzz = inverseHalf * i22 + half * szz;
                    // The largest absolute entry change decides convergence; a NaN or infinite
                    // change aborts.
                    float change = Math.max(Math.max(Math.abs(nxx - sxx),
                            Math.max(Math.abs(nyx - syx), Math.abs(nzx - szx))),
                            Math.max(Math.max(Math.abs(nxy - sxy),
                            Math.max(Math.abs(nyy - syy), Math.abs(nzy - szy))),
                            Math.max(Math.abs(nxz - sxz), Math.max(Math.abs(nyz - syz), Math.abs(nzz - szz)))));
                    if (!(Math.abs(change) <= Float.MAX_VALUE)) {
                        failed = true;
                        break;
                    }
                    sxx = nxx;
                    syx = nyx;
                    szx = nzx;
                    sxy = nxy;
                    syy = nyy;
                    szy = nzy;
                    sxz = nxz;
                    syz = nyz;
                    szz = nzz;
                    // Convergence is checked after the new values are adopted. If 20 rounds pass
                    // without it, the last iterate is still used, because failed stays false.
                    if (change < 1e-06F) {
                        break;
                    }
                }
                if (!failed) {
                    // The s values are stored per column, so column X is (sxx, sxy, sxz).
                    Float3 columnX = new Float3(sxx, sxy, sxz);
                    Float3 columnY = new Float3(syx, syy, syz);
                    Float3 columnZ = new Float3(szx, szy, szz);
                    Quaternion polar = new Mat4(columnX, columnY, columnZ, null, 8, null).toQuaternion();
                    if (!isNaN(polar)) {
                        return polar;
                    }
                }
            }
        }
        // Fallback for every rejected polar path or NaN polar result.
        return quaternion;
    }

    /**
     * Linear blend per component: t = 0 gives start and t = 1 gives end. With t = 0.25, a blend
     * from (0,0,0) to (8,0,0) gives (2,0,0); t outside 0..1 extrapolates.
     */
    public static final Float3 lerp(Float3 start, Float3 end, float t) {
        float inverse = 1.0F - t;
        return new Float3(
                end.getX() * t + start.getX() * inverse,
                end.getY() * t + start.getY() * inverse,
                end.getZ() * t + start.getZ() * inverse);
    }

    /**
     * Builds a basis with direction as the Z column and converts it through matrixToQuaternion.
     * Right is up × direction, with the Y axis as up, and the new up is direction × right. For
     * direction (0,0,1) this gives right (1,0,0) and up (0,1,0).
     */
    public static final Quaternion lookRotation(Float3 direction) {
        Float3 worldUp = new Float3(0.0F, 1.0F, 0.0F, 5, null);
        Float3 side = new Float3(
                direction.getZ() * worldUp.getY() - direction.getY() * worldUp.getZ(),
                direction.getX() * worldUp.getZ() - direction.getZ() * worldUp.getX(),
                direction.getY() * worldUp.getX() - direction.getX() * worldUp.getY());
        Float3 up;
        Float3 right;
        // The test checks for exactly zero, so only directions lying exactly along Y take the
        // fallback; for (0,1,0) it gives up (0,0,-1) and right (1,0,0).
        if (BuilderHelper.addProductZ(side, side.getZ(),
                BuilderHelper.addProductY(side, side.getY(), side.getX() * side.getX())) == 0.0F) {
            // Direction is parallel to the world up axis, use the X axis instead
            Float3 fallback = new Float3(1.0F, 0.0F, 0.0F, 6, null);
            up = VectorKt.normalize(new Float3(
                    fallback.getZ() * direction.getY() - fallback.getY() * direction.getZ(),
                    fallback.getX() * direction.getZ() - fallback.getZ() * direction.getX(),
                    fallback.getY() * direction.getX() - fallback.getX() * direction.getY()));
            right = VectorKt.normalize(new Float3(
                    direction.getZ() * up.getY() - direction.getY() * up.getZ(),
                    direction.getX() * up.getZ() - direction.getZ() * up.getX(),
                    direction.getY() * up.getX() - direction.getX() * up.getY()));
        } else {
            right = VectorKt.normalize(side);
            up = VectorKt.normalize(new Float3(
                    right.getZ() * direction.getY() - right.getY() * direction.getZ(),
                    right.getX() * direction.getZ() - right.getZ() * direction.getX(),
                    right.getY() * direction.getX() - right.getX() * direction.getY()));
        }
        return matrixToQuaternion(new Mat4(right, up, direction, null, 8, null));
    }

    public static final Float3 transformPoint(Mat4 mat4, Float3 point) {
        // w = 1 lets the translation column apply; the result's w is dropped without division.
        Float4 transformed = mat4.times(new Float4(point, 1.0F));
        return new Float3(transformed.getX(), transformed.getY(), transformed.getZ());
    }

    public static final Float4 toFloat4(float[] values) {
        // A three-element array gets w = 1, so it reads as a point. Fewer than three elements
        // throw ArrayIndexOutOfBoundsException, and elements past the fourth are ignored.
        Float w = 3 < values.length ? Float.valueOf(values[3]) : null;
        return new Float4(values[0], values[1], values[2], w != null ? w.floatValue() : 1.0F);
    }

    /**
     * Flattens in column-major order: all four components of column X, then those of Y, Z and W.
     */
    public static final double[] toDoubleArray(Mat4 mat4) {
        return new double[]{mat4.getX().getX(), mat4.getX().getY(), mat4.getX().getZ(), mat4.getX().getW(),
                mat4.getY().getX(), mat4.getY().getY(), mat4.getY().getZ(), mat4.getY().getW(), mat4.getZ().getX(),
                mat4.getZ().getY(), mat4.getZ().getZ(), mat4.getZ().getW(), mat4.getW().getX(), mat4.getW().getY(),
                mat4.getW().getZ(), mat4.getW().getW()
        };
    }

    public static final float[] toFloatArray(Mat4 mat4) {
        return new float[]{mat4.getX().getX(), mat4.getX().getY(), mat4.getX().getZ(), mat4.getX().getW(),
                mat4.getY().getX(), mat4.getY().getY(), mat4.getY().getZ(), mat4.getY().getW(), mat4.getZ().getX(),
                mat4.getZ().getY(), mat4.getZ().getZ(), mat4.getZ().getW(), mat4.getW().getX(), mat4.getW().getY(),
                mat4.getW().getZ(), mat4.getW().getW()
        };
    }

    /**
     * Needs at least three elements; any beyond the third are ignored.
     */
    public static final Float3 toFloat3(float[] floatArray) {
        return new Float3(floatArray[0], floatArray[1], floatArray[2]);
    }

    /**
     * Reads 16 column-major values, so toMat4(toFloatArray(m)) reproduces m; a shorter array
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final Mat4 toMat4(float[] floatArray) {
        return new Mat4(
                new Float4(floatArray[0], floatArray[1], floatArray[2], floatArray[3]),
                new Float4(floatArray[4], floatArray[5], floatArray[6], floatArray[7]),
                new Float4(floatArray[8], floatArray[9], floatArray[10], floatArray[11]),
                new Float4(floatArray[12], floatArray[13], floatArray[14], floatArray[15])
        );
    }

    /**
     * Copies the three components into the collision library's Vector3.
     */
    public static final Vector3 toVector3(Float3 float3) {
        return new Vector3(float3.getX(), float3.getY(), float3.getZ());
    }
}
