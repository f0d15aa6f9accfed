package com.example.test.andlang.andlangutil;

import java.util.Observable;

/**
 * model基类：presenter把请求结果写进model后调用notifyData(tag)，观察的页面在update里按tag区分
 */
public class BaseLangViewModel extends Observable {

    public void notifyData(Object tag) {
        setChanged();
        notifyObservers(tag);
    }
}
