package com.example.test.andlang.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 公用线程池
 */
public class ExecutorServiceUtil {

    private static ExecutorServiceUtil instance;

    private ExecutorService executorService;

    private ExecutorServiceUtil() {
        executorService = Executors.newFixedThreadPool(5, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // 后台线程，不阻止进程退出
                Thread thread = new Thread(r, "lang-pool");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public static synchronized ExecutorServiceUtil getInstence() {
        if (instance == null) {
            instance = new ExecutorServiceUtil();
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
