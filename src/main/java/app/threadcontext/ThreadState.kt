package app.threadcontext

import kotlin.coroutines.CoroutineContext

/**
 * The old values of a context's thread context elements, in fold order; index walks them.
 */
class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    var index = 0
}
