/*
 * Routes uncaught thread exceptions to the subclass's handlerException.
 */
package rensaro.com.easyshare.exception;

import java.text.SimpleDateFormat;

/**
 * 未捕获异常处理基类，子类决定如何处理
 */
public abstract class BaseExceptionHandler implements Thread.UncaughtExceptionHandler {

    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public abstract boolean handlerException(Throwable ex);

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The thread argument and the returned flag are not used here.
        handlerException(ex);
    }
}
