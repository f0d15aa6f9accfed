package com.ellanor.sudian.model.local;

import com.example.test.andlang.andlangutil.BaseLangViewModel;

/**
 * 启动页
 */
public class SplashModel extends BaseLangViewModel {
}
