/*
 * The static calls log under DEFAULT_TAG, while t(tag) returns a new Printer for a one-off tag.
 * Every path ends in Printer.log, which checks the shared loggable flag, formats the message and
 * writes one Log.println entry.
 */
package com.selnovel.common.utils;

import android.content.Context;
import android.util.Log;

/**
 * Formatted log lines ({@code String.format} when arguments are given), with a one-off tag through
 * {@link #t(String)}. {@link #init(boolean, Context)} switches logging on or off.
 */
public class MLogger {
    private static final String DEFAULT_TAG = "MLogger";
    /**
     * volatile, so a change made through init on one thread is seen by logging on other threads.
     * It starts true, so lines are written even before init.
     */
    private static volatile boolean loggable = true;

    public static void init(boolean isLoggable, Context context) {
        loggable = isLoggable;
    }

    public static Printer t(String tag) {
        return new Printer(tag);
    }

    public static void d(String message, Object... args) {
        t(DEFAULT_TAG).d(message, args);
    }

    public static void e(String message, Object... args) {
        t(DEFAULT_TAG).e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        t(DEFAULT_TAG).e(throwable, message, args);
    }

    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void d(String message, Object... args) {
            log(Log.DEBUG, null, message, args);
        }

        public void w(String message, Object... args) {
            log(Log.WARN, null, message, args);
        }

        public void e(String message, Object... args) {
            log(Log.ERROR, null, message, args);
        }

        public void e(Throwable throwable, String message, Object... args) {
            log(Log.ERROR, throwable, message, args);
        }

        private void log(int priority, Throwable throwable, String message, Object... args) {
            if (!loggable) {
                return;
            }
            // With no arguments the message is written as it is, so "100%" prints unchanged. With
            // arguments, ("%d items", 3) gives "3 items".
            String text = args == null || args.length == 0 ? message : String.format(message, args);
            if (throwable != null) {
                // The stack trace is appended after a newline in the same log entry.
                text = text + "\n" + Log.getStackTraceString(throwable);
            }
            Log.println(priority, tag, text);
        }
    }
}
