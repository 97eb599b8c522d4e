/*
 * Orders CompletedPart entries by ascending partNumber, for example part 2 before part 10,
 * numerically rather than textually.
 */
package com.belnovik.libcore.helper

import com.belnovik.libcore.helper.AWSImageUploadHelperR2.CompletedPart
import java.util.Comparator

private class PartNumberComparator : Comparator<CompletedPart> {
    override fun compare(o1: CompletedPart, o2: CompletedPart): Int =
        o1.partNumber.compareTo(o2.partNumber)
}
