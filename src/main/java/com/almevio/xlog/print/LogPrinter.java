package com.almevio.xlog.print;

/**
 * Each level has a tag-plus-throwable form and a format-plus-args form; error adds throwable-only
 * and mixed forms.
 */
public interface LogPrinter {
    /**
     * 输出VERBOSE日志，不带格式
     * @param tag TAG
     * @param throwable  Throwable
     */
    void v(String tag, Throwable throwable);

    /**
     * 输出VERBOSE日志
     * @param msg       日志
     * @param args      参数
     */
    void v(String msg, Object... args);

    /**
     * 输出DEBUG日志，不带格式
     * @param tag TAG
     * @param throwable Throwable
     */
    void d(String tag, Throwable throwable);

    /**
     * 输出DEBUG日志
     * @param msg       日志
     * @param args      参数
     */
    void d(String msg, Object... args);


    /**
     * 输出INFO日志，不带格式
     * @param tag TAG
     * @param throwable  Throwable
     */
    void i(String tag, Throwable throwable);

    /**
     * 输出INFO日志
     * @param msg       日志
     * @param args      参数
     */
    void i(String msg, Object... args);

    /**
     * 输出WARN日志，不带格式
     * @param tag TAG
     * @param throwable  Throwable
     */
    void w(String tag, Throwable throwable);

    /**
     * 输出WARN日志
     * @param msg       日志
     * @param args      参数
     */
    void w(String msg, Object... args);

    /**
     * 输出ERROR日志，不带格式
     * @param tag TAG
     * @param throwable  Throwable
     */
    void e(String tag, Throwable throwable);

    /**
     * 输出ERROR日志
     * @param msg       日志
     * @param args      参数
     */
    void e(String msg, Object... args);

    /**
     * 输出ERROR日志
     * @param throwable  Throwable
     */
    void e(Throwable throwable);

    /**
     * 输出ERROR日志
     * @param throwable  Throwable
     * @param msg        日志
     * @param args      参数
     */
    void e(String msg, Throwable throwable, Object... args);

    /**
     * 输出ASSERT日志，不带格式
     * @param tag TAG
     * @param throwable  Throwable
     */
    void wtf(String tag, Throwable throwable);

    /**
     * 输出ASSERT日志
     * @param msg       日志
     * @param args      参数
     */
    void wtf(String msg, Object... args);

    /**
     * 输出空行日志
     */
    void startMethod();

    /**
     * 输出结束细节分割日志
     */
    void endMethod();

    /**
     * 输出崩溃日志(带错误信息)
     * @param format 自定义的错误信息格式
     */
    void crash(String format);
}
