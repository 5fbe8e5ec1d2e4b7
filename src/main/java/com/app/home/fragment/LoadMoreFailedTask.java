/*
 * Holds the binding and a kind code, so that ending the load-more as failed can be queued as a
 * Runnable, for example through runOnUiThread, by code that is not on the UI thread.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentAppListBinding;

/**
 * Runs on the UI thread after a failed load-more request and ends the load-more as failed.
 */
public final class LoadMoreFailedTask implements Runnable {
    public final FragmentAppListBinding binding;
    public final int kind;

    public LoadMoreFailedTask(FragmentAppListBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                binding.srl.finishLoadMore(false);
                break;
        }
    }
}
