// Stand-in for kotlin-math (not served by any registry): the vector component names Bool2 uses.
package dev.lorberia.kotlin.math

enum class VectorComponent { X, Y, Z, W, R, G, B, A, S, T, P, Q }
