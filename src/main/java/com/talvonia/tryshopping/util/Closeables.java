/*
 * Closes a stream, ignoring a null argument and logging any IOException from close instead of
 * rethrowing it.
 */
package com.talvonia.tryshopping.util;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

public class Closeables {

    public static void closeQuietly(Closeable inputStream) {
        if (inputStream == null)
            return;
        try {
            inputStream.close();
        } catch (IOException impossible) {
            Timber.d(impossible, "");
        }
    }
}
