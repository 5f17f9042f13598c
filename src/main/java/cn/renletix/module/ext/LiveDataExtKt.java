/*
 * Holds three stateless mapping Function classes with public no-argument constructors. The apply
 * method in each accepts any Object and never returns, since throw null raises a
 * NullPointerException.
 */
package cn.renletix.module.ext;

import androidx.arch.core.util.Function;

public final class LiveDataExtKt {
    public static final class observeState$$inlined$map$1<I, O> implements Function {
        public observeState$$inlined$map$1() {
        }

        @Override
        public final Object apply(Object o) {
            throw null;
        }
    }

    public static final class observeState$$inlined$map$2<I, O> implements Function {
        public observeState$$inlined$map$2() {
        }

        @Override
        public final Object apply(Object o) {
            throw null;
        }
    }

    public static final class observeState$$inlined$map$3<I, O> implements Function {
        public observeState$$inlined$map$3() {
        }

        @Override
        public final Object apply(Object o) {
            throw null;
        }
    }
}
