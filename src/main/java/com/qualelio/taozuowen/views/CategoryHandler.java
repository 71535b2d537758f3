/*
 * Handler that ignores message contents and passes every delivered message on to
 * CategoryFilterView.processMessage for its owning filter view.
 */
package com.qualelio.taozuowen.views;

import android.os.Handler;
import android.os.Message;

final class CategoryHandler extends Handler {
    final CategoryFilterView owner;

    CategoryHandler(CategoryFilterView owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        CategoryFilterView.processMessage(owner);
    }
}
