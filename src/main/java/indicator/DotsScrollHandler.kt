/*
 * Turns a pager's scroll position into spring animation targets for a worm-style dot indicator.
 * Each onPageScrolled call finds the current dot and the one after it, then stretches the
 * indicator across both mid-scroll and snaps it onto a single dot near either end. lastSelected
 * and lastNext keep the previous call's positions.
 */
package indicator

import android.view.ViewGroup
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class DotsScrollHandler(val dots: WormDotsIndicator) {

    var lastSelected = -1
    var lastNext = -1
    fun onPageScrolled(position: Int, positionOffset: Float) {
        var dotsProgress = position+positionOffset
        // With 4 dots, position 3 and offset 0 gives 3.0, which would make the next dot 4. Nudging
        // it to 2.9999 keeps selected at 2 and next at 3, and the progress of about 1 puts the
        // indicator on dot 3.
        if (dotsProgress == (dots.dots.size - 1).toFloat()) {
            dotsProgress -= 0.0001f
        }
        val selectedDotPosition = dotsProgress.toInt()

        val nextDotPosition = selectedDotPosition + 1

        if(nextDotPosition > (dots.dots.size - 1).toFloat() || selectedDotPosition == -1) return

        // Fractional part of the scroll, so 1.35 gives 0.35.
        val progress =  dotsProgress % 1
        val parent = dots.dots[selectedDotPosition].parent as ViewGroup
        val dotFrom = parent.left.toFloat()

        val dotTo = (dots.dots[if(nextDotPosition == -1) selectedDotPosition else  nextDotPosition].parent as ViewGroup).left.toFloat()

        val newDotLeft: Float
        val newDotWidth: Float
        // For example, 0.05 keeps one dot's width at dotFrom, 0.5 widens by the gap to the next
        // dot, and 0.95 moves onto dotTo.
        when {
            progress in 0f..0.1f -> {
                newDotLeft = dotFrom
                newDotWidth = dots.getDotsSize()
            }
            progress in 0.1f..0.9f -> {
                newDotLeft = dotFrom
                newDotWidth = dots.getDotsSize() + (dotTo - dotFrom)
            }
            else -> {
                newDotLeft = dotTo
                newDotWidth = dots.getDotsSize()
            }
        }
        dots.dotIndicatorXSpring?.animateToFinalPosition(newDotLeft)
        dots.dotIndicatorWidthSpring?.animateToFinalPosition(newDotWidth)


        if(lastSelected != -1) {
            if (selectedDotPosition > lastSelected) {
                for (i in lastSelected until selectedDotPosition) {
                    // nothing to reset for dots leaving the range
                }
            }
            if(nextDotPosition < lastNext) {
                for (i in nextDotPosition + 1..lastNext) {
                    // nothing to reset for dots leaving the range
                }
            }
        }
        lastSelected = selectedDotPosition
        lastNext = nextDotPosition
    }
}
