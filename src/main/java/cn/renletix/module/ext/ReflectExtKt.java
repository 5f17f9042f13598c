/*
 * Finds, on any class, a public method named inflate that takes a single LayoutInflater, so that
 * it can be called by reflection.
 */
package cn.renletix.module.ext;

import android.view.LayoutInflater;

import androidx.annotation.Keep;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class ReflectExtKt {
    @Keep
    public static final String INFLATE_NAME = "inflate";

    @Keep
    public static final <T> Method inflateMethod(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "<this>");
        try {
            return cls.getMethod(INFLATE_NAME, new Class[]{LayoutInflater.class});
        } catch (NoSuchMethodException e) {
            // sneakyThrow always throws first, so the NoSuchMethodException reaches the caller
            // unwrapped even though the method declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
