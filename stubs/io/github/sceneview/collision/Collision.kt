// Stand-in for SceneView collision (not served by any registry): vectors, rays, ray/triangle hits and an
// octree of triangles, as OctreeKt uses them.
package io.github.sceneview.collision

import kotlin.math.abs
import kotlin.math.sqrt

data class Vector3(val x: Float = 0f, val y: Float = 0f, val z: Float = 0f) {
    operator fun get(axis: Int) = when (axis) { 0 -> x; 1 -> y; else -> z }
    operator fun plus(o: Vector3) = Vector3(x + o.x, y + o.y, z + o.z)
    operator fun minus(o: Vector3) = Vector3(x - o.x, y - o.y, z - o.z)
    operator fun times(s: Float) = Vector3(x * s, y * s, z * s)
    infix fun dot(o: Vector3) = x * o.x + y * o.y + z * o.z
    infix fun cross(o: Vector3) = Vector3(y * o.z - z * o.y, z * o.x - x * o.z, x * o.y - y * o.x)
    fun length() = sqrt(dot(this))
    fun normalized() = length().let { if (it == 0f) this else times(1f / it) }
    fun min(o: Vector3) = Vector3(minOf(x, o.x), minOf(y, o.y), minOf(z, o.z))
    fun max(o: Vector3) = Vector3(maxOf(x, o.x), maxOf(y, o.y), maxOf(z, o.z))
}

/** A ray from origin; direction is kept at unit length, so hit distances are in world units. */
class Ray(val origin: Vector3, direction: Vector3) {
    val direction = direction.normalized()
}

object MeshCollider {
    data class Triangle(val v0: Vector3, val v1: Vector3, val v2: Vector3)

    data class MeshHitResult(
        val hit: Boolean,
        val distance: Float = Float.POSITIVE_INFINITY,
        val triangleIndex: Int = -1,
    )

    /** Möller-Trumbore; hits behind the origin or on edge-on triangles are misses. */
    fun rayTriangleIntersection(ray: Ray, v0: Vector3, v1: Vector3, v2: Vector3): MeshHitResult {
        val miss = MeshHitResult(hit = false)
        val e1 = v1 - v0
        val e2 = v2 - v0
        val p = ray.direction cross e2
        val det = e1 dot p
        if (abs(det) < 1e-8f) return miss
        val s = ray.origin - v0
        val u = (s dot p) / det
        if (u < 0f || u > 1f) return miss
        val q = s cross e1
        val v = (ray.direction dot q) / det
        if (v < 0f || u + v > 1f) return miss
        val t = (e2 dot q) / det
        return if (t >= 0f) MeshHitResult(hit = true, distance = t) else miss
    }
}

/**
 * Loose octree over triangle indices: a triangle sits in the deepest cell whose box holds its bounds,
 * so each index is returned at most once per query.
 */
class Octree(triangles: List<MeshCollider.Triangle>, private val maxItems: Int = 8, private val maxDepth: Int = 8) {
    private val lo = triangles.map { it.v0.min(it.v1).min(it.v2) }
    private val hi = triangles.map { it.v0.max(it.v1).max(it.v2) }
    private val root = Cell(lo.reduceOrNull(Vector3::min) ?: Vector3(), hi.reduceOrNull(Vector3::max) ?: Vector3(), 0)

    init {
        triangles.indices.forEach(root::insert)
    }

    /** Adds to out the indices of triangles in every cell the ray passes through. */
    fun queryRay(ray: Ray, out: MutableList<Int>): MutableList<Int> {
        root.query(ray, out)
        return out
    }

    private inner class Cell(val min: Vector3, val max: Vector3, val depth: Int) {
        val items = ArrayList<Int>()
        var children: List<Cell>? = null

        fun holds(i: Int) = (0..2).all { min[it] <= lo[i][it] && hi[i][it] <= max[it] }

        fun insert(i: Int) {
            val child = children?.firstOrNull { it.holds(i) }
            if (child != null) return child.insert(i)
            items.add(i)
            if (children == null && items.size > maxItems && depth < maxDepth) split()
        }

        fun split() {
            val c = (min + max) * 0.5f
            children = (0 until 8).map { k ->
                fun pick(bit: Int, a: Float, b: Float) = if (k and bit == 0) a else b
                Cell(
                    Vector3(pick(1, min.x, c.x), pick(2, min.y, c.y), pick(4, min.z, c.z)),
                    Vector3(pick(1, c.x, max.x), pick(2, c.y, max.y), pick(4, c.z, max.z)),
                    depth + 1,
                )
            }
            val old = items.toList()
            items.clear()
            old.forEach(::insert)
        }

        /** Slab test of the ray against this cell's box, then the children it also crosses. */
        fun query(ray: Ray, out: MutableList<Int>) {
            var near = 0f
            var far = Float.POSITIVE_INFINITY
            for (a in 0..2) {
                val o = ray.origin[a]
                val d = ray.direction[a]
                if (d == 0f) {
                    if (o < min[a] || o > max[a]) return
                    continue
                }
                val t1 = (min[a] - o) / d
                val t2 = (max[a] - o) / d
                near = maxOf(near, minOf(t1, t2))
                far = minOf(far, maxOf(t1, t2))
                if (near > far) return
            }
            out.addAll(items)
            children?.forEach { it.query(ray, out) }
        }
    }
}
