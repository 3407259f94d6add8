package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import util.Symbol

/**
 * Returned when the context holds no thread context elements, so restoreThreadContext skips all
 * work.
 */
val ZERO_MARKER: Any = Symbol("ZERO")

/**
 * 更新当前线程中本上下文各线程上下文元素的状态，返回记录旧值的状态。
 * 未传入[oldState]时先统计本上下文中的线程上下文元素。
 */
fun CoroutineContext.prepareThreadContext(oldState: Any?): Any? {
    // set up thread context elements
    return when (val state = oldState ?: fold(0, CountElementsFunction.COUNT_FN)) {
        0 -> ZERO_MARKER
        is Int -> fold(ContextValues(this, state), UpdateStateFunction.UPDATE_FN)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

/**
 * 用[oldState]记录的旧值恢复当前线程中本上下文各线程上下文元素的状态。
 */
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    // restore thread context elements
    when (oldState) {
        ZERO_MARKER -> {}
        is ContextValues -> {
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
