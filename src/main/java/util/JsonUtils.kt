@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import coroutines.RestrictedBlockContinuation
import coroutines.BlockContinuation
import model.JsonHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

// Creates the coroutine for the block without passing it through the context's interceptor
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).createCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> {
    // A compiled suspend lambda can build its own continuation directly.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion)
    }
    val context = completion.context
    // Which wrapper is built depends only on whether the completion's context is exactly
    // EmptyCoroutineContext.
    return if (context === EmptyCoroutineContext) {
        RestrictedBlockContinuation(completion, completion, this, receiver) as Continuation<Unit>
    } else {
        BlockContinuation(completion, context, completion, context, this, receiver) as Continuation<Unit>
    }
}

// Copies the object stored under key, leaving out empty string values
fun JsonHolder.getNonEmptyObject(key: String): JSONObject? {
    // A missing key gives null, not an empty object.
    if (!(json as JSONObject).has(key)) {
        return null
    }
    val result = JSONObject()
    // A value that is not an object gives null too.
    val obj = (json as JSONObject).optJSONObject(key) ?: return null
    val it = obj.keys()
    while (it.hasNext()) {
        val keyObj = it.next()
        try {
            val value = obj[keyObj]
            // Only values equal to the empty string are left out; other values, JSONObject.NULL
            // included, are copied.
            if ("" != value) {
                result.put(keyObj, value)
            }
        } catch (e: JSONException) {
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.intercepted(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

// Puts into removed (or a new object) every value of o2 that differs from o1; keys in compareNumeric are always put
public fun diffObjects(o1: JSONObject?, o2: JSONObject?, removed: JSONObject?, compareNumeric: Set<String>?): JSONObject? {
    // Null o1 gives null; null o2 returns removed as passed, which may itself be null.
    if (o1 == null) {
        return null
    }
    if (o2 == null) {
        return removed
    }
    val result = removed ?: JSONObject()
    val keys = o2.keys()
    keys.forEach {
        try {
            val obj2: Any? = o2[it]
            if (o1.has(it)) {
                if (obj2 is JSONObject) {
                    val diffObj = diffObjects(
                        o1.getJSONObject(it), obj2, removed?.let { r ->
                            if (r.has(it)) {
                                r.getJSONObject(it)
                            } else null
                        }, compareNumeric).toString()
                    // A nested object with no differences is not written.
                    if (diffObj != "{}") {
                        result.put(it, JSONObject(diffObj))
                    }
                } else if (obj2 is JSONArray) {
                    putArrayDiff(it, obj2, o1.getJSONArray(it), result)
                } else {
                    // Keys in compareNumeric are put even when the values are equal.
                    if (compareNumeric != null && compareNumeric.contains(it)) {
                        result.put(it, obj2)
                    } else if (!(obj2 == o1[it] || o1[it] is Int && "" != obj2 && (o1[it] as Number).toDouble() == ((obj2 as? Number)?.toDouble()))) {
                        result.put(it, obj2)
                    }

                }
            } else {
                // Objects present only in o2 are copied through a string round trip.
                if (obj2 is JSONObject) {
                    result.put(it, JSONObject(obj2.toString()))
                } else if (obj2 is JSONArray) {
                    putArrayDiff(it, obj2, null, result)
                } else {
                    result.put(it, obj2)
                }
            }
        } catch (e: JSONException) {
            // A JSON error skips only this key; the others still run.
            e.printStackTrace()
        }
    }
    return result
}

// Puts the added and removed entries of the array under key_a and key_d
@Throws(JSONException::class)
fun putArrayDiff(key: String, nVal: JSONArray, oVal: JSONArray?, target: JSONObject) {
    // Keys already ending in _a or _d are stored whole, so no second suffix is added.
    if (key.endsWith("_a") || key.endsWith("_d")) {
        target.put(key, nVal)
        return
    }

    // Membership looks for the quoted entry in these strings, so old ["ab"] does not hold "a".
    val nStr = arrayToString(nVal)
    val added = JSONArray()
    val removed = JSONArray()
    val oStr = if (oVal == null) null else arrayToString(oVal)
    var i = 0
    while (i < nVal.length()) {
        val v = nVal.getString(i)
        if (oVal == null || !oStr!!.contains("\"" + v + "\"")) {
            added.put(v)
        }
        ++i
    }
    if (oVal != null) {
        i = 0
        while (i < oVal.length()) {
            val v = oVal.getString(i)
            if (!nStr.contains("\"" + v + "\"")) {
                removed.put(v)
            }
            ++i
        }
    }

    // Empty lists are not written. Old [x, y] and new [y, z] give key_a [z] and key_d [x].
    if (added.toString() != "[]") {
        target.put("${key}_a", added)
    }
    if (removed.toString() != "[]") {
        target.put("${key}_d", removed)
    }
}

/**
 * Int becomes Long and Float becomes Double; other values pass through unchanged.
 */
fun Any.widenNumber(): Any {
    return when (javaClass) {
        Int::class.javaObjectType -> (this as Int).toLong()
        Float::class.javaObjectType -> (this as Float).toDouble()
        else -> this
    }
}

// Runs the block in place; returns its result, or COROUTINE_SUSPENDED if it suspended or waits for children
@Throws(Throwable::class)
@Suppress("EXPOSED_PARAMETER_TYPE") // ScopeCoroutine is internal to kotlinx.coroutines
fun <T, R> runCoroutine(coroutine: ScopeCoroutine<in T>, receiver: R, block: suspend R.() -> T): Any? {
    // The coroutine joined its parent job when it was built.
    var result: Any? = null
    var exception: Throwable? = null
    try {
        result = block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        exception = e
    }
    result = when {
        // A suspended block returns at once, and coroutine.makeCompletingOnce is not called.
        result === COROUTINE_SUSPENDED -> return COROUTINE_SUSPENDED
        exception != null -> CompletedExceptionally(exception)
        else -> result
    }
    val o = coroutine.makeCompletingOnce(result)
    return when {
        o === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        o is CompletedExceptionally -> throw o.cause
        else -> o.unboxState()
    }
}

/**
 * Entries are quoted with no separator: ["a", "b"] gives ["a""b"]. A JSON error stops early but
 * the result still ends with ].
 */
fun arrayToString(array: JSONArray): String {
    var result = "["
    try {
        var i = 0
        while (i < array.length()) {
            val value = array.getString(i)
            result += "\"" + value + "\""
            ++i
        }
    } catch (e: JSONException) {
    }
    return "$result]"
}

// if first bit is 0, it's an ascii character
val Byte.isAscii get() = this >= 0

// utf8 character's first byte is not 0b10xxxxxx
val Byte.isUtf8Start get() = toInt() and 0xC0 != 0x80
