/*
 * Base activity typed by its binding and its BaseViewModel; onCreate shows the binding's root view
 * as the content.
 */
package cn.renletix.module.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * 包含ViewModel的Activity基类
 */
public abstract class BaseVmActivity<VB extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    public abstract VB getBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getBinding is called here, right after super.onCreate, so it must already return a
        // binding.
        setContentView(getBinding().getRoot());
    }
}
