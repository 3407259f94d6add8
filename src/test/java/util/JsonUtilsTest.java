/*
 * Tests top-level functions in JsonUtilsKt: the JSON object and array diff, array printing,
 * getNonEmptyObject, number widening, byte classification and two coroutine helpers. Each test
 * builds small inputs and compares them against exact strings or identities, so key order and
 * object identity in the results are part of what is checked. completion supplies a Continuation
 * that stores the value it is resumed with, which lets the tests observe the coroutine helpers.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.internal.ScopeCoroutine;
import model.JsonHolder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class JsonUtilsTest {
    @Test
    public void diffObjectsKeepsOnlyWhatChanged() throws Exception {
        JSONObject o1 = new JSONObject("{\"same\":\"x\",\"changed\":\"x\",\"num\":1,\"nested\":{\"d\":1,\"e\":2},"
                + "\"equal\":{\"g\":1},\"always\":5,\"list\":[\"a\",\"b\"],\"typed\":1}");
        JSONObject o2 = new JSONObject("{\"same\":\"x\",\"changed\":\"y\",\"num\":1.0,\"nested\":{\"d\":1,\"e\":3},"
                + "\"equal\":{\"g\":1},\"always\":5,\"list\":[\"b\",\"c\"],\"added\":{\"h\":1},\"typed\":\"one\"}");
        // The fourth argument names keys kept even when unchanged, such as always, which is 5 on
        // both sides.
        JSONObject diff = JsonUtilsKt.diffObjects(o1, o2, null, Collections.singleton("always"));
        // Traced: same and equal match and drop out; num matches because 1 and 1.0 compare equal;
        // nested keeps only e; list [a,b] against [b,c] gives list_a [c] and list_d [a]; added is
        // new; typed changes type and keeps its new value.
        assertEquals("{\"changed\":\"y\",\"nested\":{\"e\":3},\"always\":5,\"list_a\":[\"c\"],\"list_d\":[\"a\"],"
                + "\"added\":{\"h\":1},\"typed\":\"one\"}", diff.toString());
        JSONObject removed = new JSONObject();
        // With no old object the result is null; with no new object the third argument is returned
        // as is.
        assertNull(JsonUtilsKt.diffObjects(null, o2, removed, null));
        assertSame(removed, JsonUtilsKt.diffObjects(o1, null, removed, null));
    }

    @Test
    public void arrayDiffKeepsSuffixedKeysWholeAndArraysPrintWithoutSeparators() throws Exception {
        JSONObject target = new JSONObject();
        JSONArray whole = new JSONArray("[\"a\"]");
        // Under a key that already ends in _a, the new array is stored whole, as the same
        // instance, with no comparison.
        JsonUtilsKt.putArrayDiff("ids_a", whole, new JSONArray("[\"a\"]"), target);
        assertSame(whole, target.get("ids_a"));
        // Elements are printed in JSON form back to back, with no commas between them.
        assertEquals("[\"a\"\"b\"]", JsonUtilsKt.arrayToString(new JSONArray("[\"a\",\"b\"]")));
        // An entry is matched whole, not inside a longer one; numbers take part as text.
        JSONObject diff = new JSONObject();
        JsonUtilsKt.putArrayDiff("ids", new JSONArray("[\"a\",2]"), new JSONArray("[\"ab\",1,2]"), diff);
        // Entries of the second argument missing from the third go under _a, and entries of the
        // third missing from the second go under _d; the number 1 comes back as the string "1".
        assertEquals("{\"ids_a\":[\"a\"],\"ids_d\":[\"ab\",\"1\"]}", diff.toString());
    }

    @Test
    public void nonEmptyObjectDropsEmptyStringsAndMissingKeyOrNonObjectGivesNull() throws Exception {
        JsonHolder holder = new JsonHolder(new JSONObject("{\"o\":{\"a\":\"\",\"b\":\"x\",\"c\":null}}"));
        // Only the empty string is dropped; a JSON null stays.
        assertEquals("{\"b\":\"x\",\"c\":null}", JsonUtilsKt.getNonEmptyObject(holder, "o").toString());
        assertNull(JsonUtilsKt.getNonEmptyObject(holder, "missing"));
        // A key whose value is not an object gives null, just as a missing key does.
        assertNull(JsonUtilsKt.getNonEmptyObject(new JsonHolder(new JSONObject("{\"o\":\"text\"}")), "o"));
    }

    @Test
    public void numbersWidenAndBytesClassify() {
        // Comparing 1L with the result of widening 1 shows an Integer becomes a Long, since
        // Long.equals rejects an Integer; a Float becomes a Double, and other values pass through
        // unchanged.
        assertEquals(1L, JsonUtilsKt.widenNumber(1));
        assertEquals(1.5d, JsonUtilsKt.widenNumber(1.5f));
        assertEquals("s", JsonUtilsKt.widenNumber("s"));
        // 0x41 has the top bit clear and 0xC3 has it set; 0xC3 starts with the bits 110, a UTF-8
        // lead byte, while 0x80 starts with 10, a continuation byte.
        assertTrue(JsonUtilsKt.isAscii((byte) 0x41));
        assertFalse(JsonUtilsKt.isAscii((byte) 0xC3));
        assertTrue(JsonUtilsKt.isUtf8Start((byte) 0xC3));
        assertFalse(JsonUtilsKt.isUtf8Start((byte) 0x80));
    }

    /**
     * The coroutine runs in the given context; resumeWith stores whatever the coroutine completes
     * with into result[0].
     */
    private static Continuation<Object> completion(CoroutineContext context, Object[] result) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object value) {
                result[0] = value;
            }
        };
    }

    @Test
    public void createdCoroutineRunsTheBlockWithItsReceiverOnResume() {
        // Runs once with the empty context and once with a named one, so the helper must work in
        // either.
        for (CoroutineContext context : new CoroutineContext[] {EmptyCoroutineContext.INSTANCE, new CoroutineName("c")}) {
            Object[] result = new Object[1];
            Continuation<Unit> coroutine = JsonUtilsKt.createCoroutine(
                    (String receiver, Continuation<? super String> c) -> receiver + "!", "go", completion(context, result));
            // Creating the coroutine runs nothing; the block runs, with "go" as its receiver, only
            // on the resume below.
            assertNull(result[0]);
            coroutine.resumeWith(Unit.INSTANCE);
            assertEquals("go!", result[0]);
        }
    }

    @Test
    public void runCoroutineReturnsTheResultOrThrowsTheFailure() throws Throwable {
        Object[] ignored = new Object[1];
        ScopeCoroutine<Object> coroutine = new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE,
                completion(EmptyCoroutineContext.INSTANCE, ignored));
        // The block runs with receiver 1, and its result 2 is returned directly.
        assertEquals(2, JsonUtilsKt.runCoroutine(coroutine, 1, (Integer receiver, Continuation<? super Object> c) -> receiver + 1));
        ScopeCoroutine<Object> failing = new ScopeCoroutine<>(EmptyCoroutineContext.INSTANCE,
                completion(EmptyCoroutineContext.INSTANCE, ignored));
        IllegalStateException failure = new IllegalStateException("boom");
        // An exception thrown in the block comes out of runCoroutine as the same instance, not
        // wrapped.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> JsonUtilsKt.runCoroutine(failing, 1,
                (Integer receiver, Continuation<? super Object> c) -> {
                    throw failure;
                })));
    }
}
