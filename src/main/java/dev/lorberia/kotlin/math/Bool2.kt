/*
 * Mutable two-component boolean vector whose fields can be reached by x/y, r/g and s/t aliases, by
 * VectorComponent or by index 0..1. Pair properties and two-argument getters return new Bool2
 * copies, while pair setters copy fields in. An invalid component or index is passed to
 * Preconditions.fail, and a getter yields false if that call returns.
 */
package dev.lorberia.kotlin.math


data class Bool2(var x: Boolean = false, var y: Boolean = false) {
   /**
    * Copies the fields, so the new vector does not track the source.
    */
   constructor(bool: Bool2) : this(bool.x, bool.y)

   operator fun get(component: VectorComponent): Boolean {
      return when (component) {
         VectorComponent.X,
         VectorComponent.R,
         VectorComponent.S,
         -> x

         VectorComponent.Y,
         VectorComponent.G,
         VectorComponent.T,
         -> y

         else -> {
            Preconditions.fail("index must be X, Y, R, G, S or T")
            false
         }
      }
   }

   var g: Boolean
      get() {
         return y
      }
      set(value) {
         y = value
      }

   /**
    * One-based access: b(1) is x and b(2) is y, with any other value failing in get(Int).
    */
   operator fun invoke(i: Int): Boolean = get(i - 1)

   operator fun set(component: VectorComponent, value: Boolean) {
      when (component) {
         VectorComponent.X,
         VectorComponent.R,
         VectorComponent.S,
         -> x = value

         VectorComponent.Y,
         VectorComponent.G,
         VectorComponent.T,
         -> y = value

         else -> {
            Preconditions.fail("index must be X, Y, R, G, S or T")
         }
      }
   }

   var r: Boolean
      get() {
         return x
      }
      set(value) {
         x = value
      }

   var rg: Bool2
      get() {
         // A fresh copy, so changing the result does not write back; assign to rg instead.
         return Bool2(x, y)
      }
      set(value) {
         x = value.x
         y = value.y
      }

   var s: Boolean
      get() {
         return x
      }
      set(value) {
         x = value
      }

   var st: Bool2
      get() {
         return Bool2(x, y)
      }
      set(value) {
         x = value.x
         y = value.y
      }

   var t: Boolean
      get() {
         return y
      }
      set(value) {
         y = value
      }

   /**
    * Here y is an index that shadows the property, so b[1, 0] yields Bool2(y, x).
    */
   operator fun get(i: Int, y: Int): Bool2 {
      return Bool2(get(i), get(y))
   }

   operator fun get(component: VectorComponent, second: VectorComponent): Bool2 {
      return Bool2(get(component), this.get(second))
   }

   operator fun set(i: Int, y: Boolean) {
      when (i) {
         0 -> x = y
         // this.y is required because the parameter y holds the new value.
         1 -> this.y = y
         else -> Preconditions.fail("index must be in 0..1")
      }
   }

   /**
    * Both indices receive the same value z, so set(0, 1, true) makes x and y true.
    */
   operator fun set(i: Int, y: Int, z: Boolean) {
      this.set(i, z)
      set(y, z)
   }

   operator fun set(component: VectorComponent, second: VectorComponent, z: Boolean) {
      this.set(component, z)
      this.set(second, z)
   }

   var xy: Bool2
      get() {
         return Bool2(x, y)
      }
      set(value) {
         x = value.x
         y = value.y
      }

   operator fun get(i: Int): Boolean {
      return when (i) {
         0 -> x
         1 -> y
         else -> {
            Preconditions.fail("index must be in 0..1")
            false
         }
      }
   }
}
