/*
 * Fold step that keeps the first ThreadContextElement it meets in a coroutine context and skips
 * other elements; folded from null, it yields null when the context has none.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class FindElementFunction : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(acc: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? = acc ?: element as? ThreadContextElement<*>

    companion object {
        val FIND_FN = FindElementFunction()
    }
}
