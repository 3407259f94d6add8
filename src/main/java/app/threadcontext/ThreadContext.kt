package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import util.Symbol

/**
 * Returned when the context holds no thread context elements, so restoreThreadContext skips all
 * work.
 */
val NO_THREAD_ELEMENTS: Any = Symbol("ZERO")

/**
 * Sets this context's thread context elements on the current thread and returns the state that
 * holds their old values. Without [countOrElement] the elements of this context are counted first.
 */
fun CoroutineContext.updateThreadContext(countOrElement: Any?): Any? {
    // set up thread context elements
    return when (val state = countOrElement ?: fold(0, CountElementsFunction.COUNT_FN)) {
        0 -> NO_THREAD_ELEMENTS
        is Int -> fold(ThreadState(this, state), UpdateStateFunction.UPDATE_FN)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

/**
 * Puts back on the current thread the old values of this context's thread context elements that
 * [oldState] holds.
 */
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // restore thread context elements
    when (oldState) {
        NO_THREAD_ELEMENTS -> {}
        is ThreadState -> {
            oldState.index = 0 // restart index for re-use
            fold(oldState, RestoreStateFunction.RESTORE_FN)
        }
        else -> {
            // Any other state means exactly one element was counted, so the first element found
            // produced it.
            val element = fold(null, FindElementFunction.FIND_FN) as ThreadContextElement<Any?>
            element.restoreThreadContext(this, oldState)
        }
    }
}
