/*
 * Creates the model reflectively from the given class. It registers the page as an observer, then
 * a second observer that closes the activity's wait dialog, and finally calls the subclass hook
 * initModel. Activity pages pass themselves as both page and activity. Fragment pages pass the
 * fragment as the page and the host activity separately.
 */
package com.example.test.andlang.andlangutil;

import java.util.Observable;
import java.util.Observer;

/**
 * presenter基类：用给定的类创建model，页面(activity或fragment)观察model；
 * model.notifyData(tag)时先关掉activity的等待框，再回调页面的update。
 */
public abstract class BaseLangPresenter<M extends BaseLangViewModel> {

    public BaseLangActivity activity;

    public M model;

    public BaseLangPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        this(activity, activity, modelClass);
    }

    public BaseLangPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        // The cast to Observer selects the private constructor. Without it, this call would
        // resolve back to this constructor itself.
        this((Observer) fragment, activity, modelClass);
    }

    @SuppressWarnings("unchecked")
    private BaseLangPresenter(Observer observer, final BaseLangActivity activity, Class<? extends BaseLangViewModel> modelClass) {
        this.activity = activity;
        try {
            // modelClass needs an accessible no-argument constructor. It must also really be an M,
            // because the cast is unchecked and a wrong class only fails later where M is used.
            model = (M) modelClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        if (observer != null) {
            model.addObserver(observer);
        }
        // 后加的观察者先收到通知：请求结果回来先关等待框
        model.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (activity != null) {
                    activity.dismissWaitDialog();
                }
            }
        });
        // initModel runs from this constructor, before the subclass's field initializers. Fields
        // set there can be overwritten by those initializers, and fields read there still hold
        // defaults.
        initModel();
    }

    public abstract void initModel();
}
