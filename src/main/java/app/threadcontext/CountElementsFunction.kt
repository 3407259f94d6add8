/*
 * When folded from 0, it yields 0 for no ThreadContextElement, the element itself for exactly one,
 * and the count for more, such as 3 for three.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class CountElementsFunction : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            (if (acc is Int) acc else 1).let { if (it == 0) element else it + 1 }
        } else {
            acc
        }

    companion object {
        val COUNT_FN = CountElementsFunction()
    }
}
