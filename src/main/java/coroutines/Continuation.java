/*
 * Declares a continuation: its context, and resumeWith taking an untyped result.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {

    CoroutineContext getContext();

    void resumeWith(Object result);
}
