/*
 * Bridges the page helper and HcWallFragment. It keeps the fragment and its binding, passes each
 * HTML string with them to runParseList, and returns that method's boolean to the helper
 * unchanged.
 */
package com.app.home.fragment;

import com.app.bbrjk.databinding.FragmentWallBinding;

import web.WebViewHelper;

/**
 * Receives the HTML of the wallpaper page and hands it to the fragment's list parser.
 */
public final class HcWallHtmlCallback implements WebViewHelper.HtmlCallback {
    public final HcWallFragment fragment;
    public final FragmentWallBinding binding;

    public HcWallHtmlCallback(HcWallFragment fragment, FragmentWallBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean onHtml(String html) {
        return HcWallFragment.runParseList(fragment, binding, html);
    }
}
