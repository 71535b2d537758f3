/*
 * Hides NetworkToast's toast; showNetworkError posts this only after it has set the toast.
 */
package com.qualelio.taozuowen.util;

final class ToastCanceller implements Runnable {
    @Override
    public final void run() {
        NetworkToast.toast.cancel();
    }
}
