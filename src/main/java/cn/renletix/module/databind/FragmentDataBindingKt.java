package cn.renletix.module.databind;

import androidx.annotation.Keep;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentDataBindingKt {
    // Reified inline function: only usable when inlined by the Kotlin compiler.
    @Keep
    public static final <T extends ViewDataBinding> FragmentDataBinding<T> databind(Fragment fragment) {
        // The receiver null check runs first. throwUndefinedForReified always throws, so a call
        // from Java never returns a delegate.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.throwUndefinedForReified();
        // Unreachable. It only gives the method a terminating statement.
        throw null;
    }

    // Reified inline function: only usable when inlined by the Kotlin compiler.
    @Keep
    public static final <T extends ViewDataBinding> FragmentDataBinding<T> databind(final Fragment fragment, final Function1<? super T, Unit> block) {
        // A null fragment or a null block fails its parameter check before the reified error is
        // raised.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
