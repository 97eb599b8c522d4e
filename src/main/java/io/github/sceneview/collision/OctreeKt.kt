/*
 * Tests only the triangles the octree returns for the ray and gives back the nearest exact hit,
 * tagged with its triangle index.
 */
@file:JvmName("OctreeKt")

package io.github.sceneview.collision

/**
 * Perform ray-mesh intersection using the Octree accelerator.
 */
fun acceleratedRayMeshIntersection(
    ray: Ray,
    triangles: List<MeshCollider.Triangle>,
    octree: Octree
): MeshCollider.MeshHitResult {
    val candidates = octree.queryRay(ray, ArrayList())

    var best = MeshCollider.MeshHitResult(hit = false)
    for (idx in candidates) {
        val tri = triangles[idx]
        val result = MeshCollider.rayTriangleIntersection(ray, tri.v0, tri.v1, tri.v2)
        // Strict less-than keeps the earlier candidate when two hits are equally far.
        if (result.hit && result.distance < best.distance) {
            best = result.copy(triangleIndex = idx)
        }
    }
    return best
}
