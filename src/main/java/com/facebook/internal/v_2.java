package com.facebook.internal;

import coppa.dialog.CoppaDialogFragment;
import coppa.dialog.CoppaPresenter;

import games.my.mrgs.internal.TransferManagerV2;
import games.my.mrgs.internal.http.HttpRequest;

/**
 * One holder for several runnables; the int picks the branch and the object is cast to what that
 * branch needs.
 * Kind 17: close the COPPA dialog (stop the WebView, dismiss) while it is attached.
 * Kind 19: put a request into the V2 transport's queue.
 */
public final class v_2 implements Runnable {
    public final Object a;
    public final int b;

    public v_2(Object first, int kind) {
        this.a = first;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (this.b) {
            case 19: {
                synchronized (TransferManagerV2.pendingRequests) {
                    TransferManagerV2.pendingRequests.add((HttpRequest) this.a);
                }
                return;
            }
            default: {
                CoppaPresenter presenter = (CoppaPresenter) this.a;
                CoppaDialogFragment fragment = (CoppaDialogFragment) presenter.view;
                if (fragment != null && !fragment.isDetached()) {
                    fragment.webView.stopLoading();
                    fragment.dismissAllowingStateLoss();
                }
            }
        }
    }
}
