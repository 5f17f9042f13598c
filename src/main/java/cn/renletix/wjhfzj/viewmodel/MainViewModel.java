/*
 * Holds a login outcome as observable data and a list of wrapped file entries that callers read
 * and replace. Writers post login results from any thread, and observers receive them through the
 * read-only view.
 */
package cn.renletix.wjhfzj.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.renletix.module.base.BaseViewModel;
import cn.renletix.module.model.FileInfoWrap;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseViewModel {

    private final MutableLiveData<Boolean> _loginResult = new MutableLiveData<>();
    /**
     * The same object, typed read-only, so outside code can observe but only postLoginResult can
     * change the value.
     */
    private final LiveData<Boolean> loginResult = _loginResult;

    private List<FileInfoWrap> fileWrapList = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up for every
     * later reader.
     */
    public final List<FileInfoWrap> getFileWrapList() {
        return this.fileWrapList;
    }

    public final LiveData<Boolean> getLoginResult() {
        return this.loginResult;
    }

    /**
     * postValue may be called off the main thread; observers get the value later on the main
     * thread, and several quick posts can collapse into the last one.
     */
    public final void postLoginResult(final boolean result) {
        this._loginResult.postValue(result);
    }

    public final void setFileWrapList(final List<FileInfoWrap> list) {
        // Null is rejected at once, so the getter never returns null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.fileWrapList = list;
    }

    public MainViewModel(final Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
