/*
 * Base AndroidViewModel that gives each subclass two event streams, one for a loading flag and one
 * for toast text, for screens to collect.
 */
package cn.renletix.module.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * ViewModel基类
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * There is no replay and no extra buffer, so values emitted while nobody collects are lost,
     * and emit suspends until subscribers take the value.
     */
    private final MutableSharedFlow<Boolean> loading = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    private final MutableSharedFlow<String> toastMessage = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    public BaseViewModel(Application application) {
        super(application);
    }

    public final MutableSharedFlow<Boolean> getLoading() {
        return this.loading;
    }

    public final MutableSharedFlow<String> getToastMessage() {
        return this.toastMessage;
    }
}
