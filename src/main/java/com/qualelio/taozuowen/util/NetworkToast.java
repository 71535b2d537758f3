/*
 * Shows one shared network-error toast, reusing it across calls, and cancels it through
 * ToastCanceller one second after the latest call. Repeated calls therefore restart the timer
 * instead of stacking toasts.
 */
package com.qualelio.taozuowen.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.qualelio.taozuowen.R;

public final class NetworkToast {
    static Toast toast;
    private static int delayMillis;
    private static Handler mHandler;
    private static Runnable hideRunnable;

    static {
        NetworkToast.delayMillis = 1000;
        // This Handler binds to the looper of the thread that first loads this class.
        NetworkToast.mHandler = new Handler();
        NetworkToast.hideRunnable = new ToastCanceller();
    }

    public static void showNetworkError(final Context context) {
        final String message = context.getResources().getString(R.string.network_error);
        NetworkToast.mHandler.removeCallbacks(NetworkToast.hideRunnable);
        if (NetworkToast.toast != null) {
            NetworkToast.toast.setText(message);
        } else {
            NetworkToast.toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        }
        NetworkToast.mHandler.postDelayed(NetworkToast.hideRunnable, NetworkToast.delayMillis);
        NetworkToast.toast.show();
    }
}
