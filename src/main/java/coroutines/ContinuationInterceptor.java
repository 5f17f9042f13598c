/*
 * Coroutine context element that wraps continuations and later releases the wrapped ones; it is
 * found through the singleton Key.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element{
    // 创建(即拦截)continuation对象实例
    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    // 将continuation对象实例进行释放
    void releaseInterceptedContinuation(Continuation<?> continuation);

    static int begin() {
        return 0;
    }

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();
    }

    /**
     * Set once from begin() when the interface is initialized, so it is always 0.
     */
    int BEGIN = begin();
}
