// Stand-in for the task executors of the storage SDK that the image check client was built
// against: a runs the last step (send and report), b runs the blocking config fetch.
package com.velrarex.qcloud.a.e;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class d {
    public static final Executor a = Executors.newCachedThreadPool(d::daemon);
    public static final Executor b = Executors.newCachedThreadPool(d::daemon);

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "cos-task");
        thread.setDaemon(true);
        return thread;
    }
}
