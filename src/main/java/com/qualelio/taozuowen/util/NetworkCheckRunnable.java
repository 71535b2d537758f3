/*
 * Shows the network-error toast with the application context when run; checkNetwork posts it.
 */
package com.qualelio.taozuowen.util;

import com.qualelio.taozuowen.AppContext;

final class NetworkCheckRunnable implements Runnable
{
    @Override
    public final void run() {
        NetworkToast.showNetworkError(AppContext.getAppContext());
    }
}
