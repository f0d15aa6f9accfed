/*
 * Subclasses put their work in onDoInBackground and call execute, which hands it to the shared
 * pool from ExecutorServiceUtil and returns at once without waiting.
 */
package com.example.test.andlang.util;

import com.example.test.andlang.http.ExecutorServiceUtil;

/**
 * 在线程池里执行onDoInBackground
 */
public abstract class ThreadTask<T> {

    public abstract T onDoInBackground();

    public void execute() {
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                onDoInBackground();
            }
        });
    }
}
