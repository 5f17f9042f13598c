/*
 * Key for an element subtype that stores a cast function from any element to that subtype, and the
 * root key of its base.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

public abstract class AbstractKey<B extends CoroutineContext.Element, E extends B> implements  CoroutineContext.Key<E> {
    public final CoroutineContext.Key<?> topKey;
    public final Function1<CoroutineContext.Element, E> safeCast;

    public AbstractKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        this.safeCast = (Function1< CoroutineContext.Element, E>) (Function1) safeCast;
        // Chaining through another AbstractKey copies that key's topKey, so every key derived
        // along a chain shares one root.
        if (baseKey instanceof AbstractKey) {
            topKey = ((AbstractKey<?, ?>) baseKey).topKey;
        } else {
            this.topKey = baseKey;
        }
    }
}
