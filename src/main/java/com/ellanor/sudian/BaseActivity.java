package com.ellanor.sudian;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;

/**
 * @ Descreption 所有Activity的父类
 */
public abstract class BaseActivity<T extends BaseLangPresenter> extends BaseLangActivity<T> {

}
