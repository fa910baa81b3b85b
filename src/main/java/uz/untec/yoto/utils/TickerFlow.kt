/*
 * Cold flows for timing: one emits Unit at once and then again every period milliseconds while the
 * collecting coroutine is active; the other counts whole seconds down to zero.
 */
package uz.untec.yoto.utils

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

 fun tickerFlow( period: Long) = flow {

    while (currentCoroutineContext().isActive) {
        emit(Unit)
        delay(period)
    }

}
 fun tickerFlowTimerRevers( timerSecond: Int) = flow<Int> {
    // Throws IllegalStateException when timerSecond is zero or negative.
    check(timerSecond > 0)
    var elapsedSeconds = 0;
    while (currentCoroutineContext().isActive) {
        elapsedSeconds++;
        // For timerSecond = 3 it emits 2 at once, then 1 and 0 one second apart, and stops right
        // after 0 with no further delay.
        emit((timerSecond - elapsedSeconds))
        if (elapsedSeconds == timerSecond)
            break

        delay(1000L)
    }

}
