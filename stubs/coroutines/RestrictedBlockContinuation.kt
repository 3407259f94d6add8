/*
 * Stand-in for the Kotlin standard library's unnamed continuation (not reachable by name) that util.createCoroutine
 * builds for a suspend block when the completion's context is EmptyCoroutineContext: the first resume calls the
 * block with its receiver, a later one hands the block's result on to the completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class RestrictedBlockContinuation<R, T>(
    completion: Continuation<T>,
    @Suppress("UNUSED_PARAMETER") target: Continuation<T>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
        0 -> {
            label = 1
            result.getOrThrow()
            (block as (R, Continuation<T>) -> Any?)(receiver, this as Continuation<T>)
        }
        1 -> {
            label = 2
            result.getOrThrow()
        }
        else -> error("This coroutine had already completed")
    }
}
