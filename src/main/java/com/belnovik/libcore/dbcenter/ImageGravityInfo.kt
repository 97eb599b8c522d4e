package com.belnovik.libcore.dbcenter

/**
 * -4444f marks an axis that was never set. A real reading of -4444 on all three axes also counts
 * as empty.
 */
data class ImageGravityInfo(
    var picName: String = "",
    val x:Float = -4444f,
    val y:Float = -4444f,
    val z:Float = -4444f,
){
    // Empty when all axes still hold the default placeholder value
    fun isEmptyGravity(): Boolean{
        return x == y && y == z && x == -4444f
    }
}
