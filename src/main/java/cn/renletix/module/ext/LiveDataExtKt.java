package cn.renletix.module.ext;

import androidx.arch.core.util.Function;

public final class LiveDataExtKt$observeState$$inlined$map$1<I, O> implements Function {
    public LiveDataExtKt$observeState$$inlined$map$1() {
    }

    @Override
    public final Object apply(Object o) {
        // Every call to apply throws NullPointerException. It never returns a mapped value.
        throw null;
    }
}
