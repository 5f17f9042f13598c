package cn.renletix.module.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import x5.i_2;
import x5.o_2;

/**
 * ViewModel基类
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Both streams come from the same factory call with the same arguments. Callers reach them
     * only through the getters below.
     */
    private final i_2<Boolean> loading = o_2.b(0, 0, null, 7);
    private final i_2<String> toastMessage = o_2.b(0, 0, null, 7);

    public BaseViewModel(Application application) {
        super(application);
    }

    public final i_2<Boolean> getLoading() {
        return this.loading;
    }

    public final i_2<String> getToastMessage() {
        return this.toastMessage;
    }
}
