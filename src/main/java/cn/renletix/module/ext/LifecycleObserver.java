/*
 * Runs optional callbacks for a Lifecycle's create and destroy events. On destroy it also
 * unregisters itself and drops every reference it holds. The constructor only stores values, so
 * the caller must add the observer to the lifecycle.
 */
package cn.renletix.module.ext;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lifecycle持有者
 */
public final class LifecycleObserver implements DefaultLifecycleObserver {
    public Lifecycle lifecycle;

    public Function0<Unit> onDestroyCallback;

    public Function0<Unit> onCreateCallback;

    // Bit 2 of defaultsMask drops onDestroy, bit 4 drops onCreate.
    public LifecycleObserver(Lifecycle lifecycle, Function0<Unit> onDestroy, Function0<Unit> onCreate, int defaultsMask) {
        this.lifecycle = lifecycle;
        // For example, mask 6 sets both bits and leaves both callbacks null, while mask 0 keeps
        // both.
        this.onDestroyCallback = (defaultsMask & 2) != 0 ? null : onDestroy;
        this.onCreateCallback = (defaultsMask & 4) != 0 ? null : onCreate;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Function0<Unit> onDestroy = this.onDestroyCallback;
        if (onDestroy != null) {
            onDestroy.invoke();
        }
        Lifecycle lifecycle = this.lifecycle;
        // This is null after the first destroy, so a repeat call skips unregistering.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            this.lifecycle = null;
        }
        // Clearing both means any later onCreate or onDestroy runs nothing.
        onCreateCallback = null;
        onDestroyCallback = null;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Function0<Unit> onCreate = this.onCreateCallback;
        if (onCreate != null) {
            onCreate.invoke();
        }
    }
}
