/*
 * Drives the two-step load of an AppListFragment. The folder page yields a script section whose
 * values are copied into the fragment's request fields, and listUrl is built from the folder
 * address plus that script. Only then is the list request sent. The first list page shows the
 * list, fills the fragment's lists and hands over to DataUpdateTask kind 3. A further page is
 * appended, and only its range is announced to the adapter. Failures before the first page is
 * shown go to DataUpdateTask kind 2 on the UI thread, while a failed later page only ends the
 * load-more.
 */
package com.app.home.fragment;

import android.view.View;
import android.webkit.WebSettings;

import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.app.utils.TaskBase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpRequest;
import utils.CacheUtils;

/**
 * Requests of an AppListFragment. kind 1 reads the folder page and sends the list request, kind 2
 * shows the first list page, any other kind appends a further page.
 */
public final class AppListRequestCallback extends TaskBase {
    /**
     * AppListFragment passes 1 for a refresh and 3 for a load-more; kind 2 is only created here,
     * chained from kind 1.
     */
    public final int kind;
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListRequestCallback(int kind, AppListFragment fragment, FragmentAppListBinding binding) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Builds the list request without sending it, from the fields filled by kind 1. The first and
     * every further page use it, so only page differs between them.
     */
    static HttpRequest listRequest(AppListFragment frag) {
        HttpRequest request = new HttpRequest();
        request.url = frag.listUrl;
        request.addHeader(PlayOrNextPageCallback.decodeHexXorC("577f4f4e06357f5b5243"), WebSettings.getDefaultUserAgent(frag.context));
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("6e4d"), frag.category);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("645654"), frag.folderId);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("774554"), frag.uid);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("724e"), frag.page);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("704e4c"), frag.response);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("76"), frag.token);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("69"), frag.key);
        request.addParam(PlayOrNextPageCallback.decodeHexXorC("775c"), frag.uploader);
        return request;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 1:
            case 2:
                // Posted with runOnUiThread, so the view changes in DataUpdateTask kind 2 happen
                // on the UI thread.
                fragment.context.runOnUiThread(new DataUpdateTask(2, fragment, binding));
                break;
            default:
                binding.srl.finishLoadMore(false);
                break;
        }
    }

    @Override
    public final void onSuccess(Object object) {
        String body = (String) object;
        switch (kind) {
            case 1: {
                try {
                    // requireContext throws if the fragment is no longer attached, which sends
                    // this branch to the catch instead of writing the fields of a detached
                    // fragment.
                    fragment.requireContext();
                    // Every value below is read from this one section, so they all depend on both
                    // markers being found in the page.
                    String script = CacheUtils.substringBetween(body, PlayOrNextPageCallback.decodeHexXorC("644a42544e445f58171f565c5014580b"), PlayOrNextPageCallback.decodeHexXorC("eb2a53212641"));
                    fragment.category = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("6e4d"));
                    fragment.folderId = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("645654"));
                    fragment.uid = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("774554"));
                    fragment.page = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("724e"));
                    fragment.response = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("704e4c"));
                    fragment.token = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("76"));
                    fragment.key = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("69"));
                    fragment.uploader = AppList1FolderCallback.scriptValue(script, PlayOrNextPageCallback.decodeHexXorC("775c"));
                    // listUrl joins a fixed prefix, the part of the folder address between two
                    // markers, a fixed path piece and a value cut from the script, so it depends
                    // on both url and the page.
                    fragment.listUrl = PlayOrNextPageCallback.decodeHexXorC("6a45595d") + CacheUtils.substringBetween(fragment.url, PlayOrNextPageCallback.decodeHexXorC("6a45595d"), PlayOrNextPageCallback.decodeHexXorC("2c14555b1b")) + PlayOrNextPageCallback.decodeHexXorC("2c14555b") + CacheUtils.substringBetween(script, PlayOrNextPageCallback.decodeHexXorC("775e471543435e"), PlayOrNextPageCallback.decodeHexXorC("25"));
                    // Sent only after every field is set, because listRequest reads them all.
                    listRequest(fragment).build().enqueue(new AppListRequestCallback(2, fragment, binding));
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.context.runOnUiThread(new DataUpdateTask(2, fragment, binding));
                }
                break;
            }
            case 2: {
                // The refresh is ended as successful and the list shown before parsing, so a body
                // that fails to parse still leaves the list visible, holding only the pinned rows.
                binding.srl.finishRefresh(true);
                binding.layout.setVisibility(View.INVISIBLE);
                binding.rv.setVisibility(View.VISIBLE);
                try {
                    HashMap<String, Object> map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // The array under one key of the response is round-tripped through JSON to get
                    // typed row maps. list is replaced, while listmap keeps the pinned rows added
                    // at refresh and gets this page after them.
                    fragment.list = new Gson().fromJson(new Gson().toJson(map.get(AppListRefreshCallback.decodeHex("54787465"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    fragment.listmap.addAll(fragment.list);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                }
                // Run directly on the current thread, not posted, and it runs even after a parse
                // error. The holder lets DataUpdateTask kind 3 reach this callback.
                new DataUpdateTask(3, new AppListItemHolder(this), binding).run();
                break;
            }
            default: {
                try {
                    HashMap<String, Object> map = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {}.getType());
                    // A missing key leaves listmap1 null, so the addAll below throws
                    // NullPointerException, and the catch ends the load-more as failed.
                    fragment.listmap1 = new Gson().fromJson(new Gson().toJson(map.get(AppListRefreshCallback.decodeHex("54787465"))), new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    fragment.listmap.addAll(fragment.listmap1);
                    // The start position is the old size. For example, 25 rows plus 20 new makes
                    // listmap 45 and inserts 20 from position 25. A null adapter throws and is
                    // caught below.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(fragment.listmap.size() - fragment.listmap1.size(), fragment.listmap1.size());
                    binding.srl.finishLoadMore(true);
                } catch (JsonSyntaxException | NullPointerException e) {
                    e.printStackTrace();
                    binding.srl.finishLoadMore(false);
                }
                break;
            }
        }
    }
}
