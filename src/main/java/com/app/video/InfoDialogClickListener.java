/*
 * Handles clicks that either open a details dialog or copy a link, chosen by kind. Kind 0 reads
 * one entry of FirstActivity.config, turns it into a map, and shows an AlertDialog whose title and
 * message come from that map; a DialogShowListener receives the same task, dialog and text with
 * code 1. Any other kind copies the prefixed link to the clipboard and shows a toast.
 */
package com.app.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.HashMap;

public final class InfoDialogClickListener implements View.OnClickListener {
    public final String text;
    public final ResultTask task;
    public final int kind;

    public InfoDialogClickListener(ResultTask resultTask, String str, int i) {
        this.kind = i;
        this.task = resultTask;
        this.text = str;
    }

    @Override
    public final void onClick(View v) {
       switch (this.kind) {
           default:
               String requestUrl = this.text;
               // getClass() throws NullPointerException here if task is null, before anything
               // else runs.
               task.getClass();
               // Any failure while copying is printed and swallowed, so the toast is skipped and
               // the click has no visible effect.
               try {
                   ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(ResultTask.decodeHexXor3("177b716d66797a6762"));
                   ClipData cd = ClipData.newPlainText(ResultTask.decodeHexXor3("177b716d66797a6762"), com.bumptech.glide.UrlExtractor.firstUrl(ResultTask.decodeHexXor3("1c687470") + requestUrl));
                   cm.setPrimaryClip(cd);
                   Toast.makeText(((VideoParseCallback) task.target).activity.context, ResultTask.decodeHexXor3("91355d1c194a241a6c011b61"), Toast.LENGTH_SHORT).show();

               } catch (Exception e) {
                   e.printStackTrace();
               }
               break;
           case 0:
               task.getClass();
               Gson gson = new Gson();
               // The config value is written to JSON and read back as a HashMap, which turns
               // whatever object is stored there into plain maps, lists, strings and doubles. If
               // the key is absent, toJson gives "null", fromJson returns null, and the get calls
               // below throw NullPointerException.
               String json = gson.toJson(FirstActivity.config.get(ResultTask.decodeHexXor3("9028471721742c2d712a3949")));
               HashMap<String, Object> jjj = GsonFactory.getSingletonGson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
               }.getType());

               VideoParseCallback callback = (VideoParseCallback) task.target;
               // All three buttons get null listeners here; the only other behaviour attached is
               // the DialogShowListener set before show().
               MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(callback.activity.context).setPositiveButton(ResultTask.decodeHexXor3("920e443d0d58202847172174"), null)
                       .setNegativeButton(ResultTask.decodeHexXor3("92274e133b5b190845382847172174"), null)
                       .setNeutralButton(ResultTask.decodeHexXor3("91355d1c194a2b0e592c1c5f"), null);
               AlertDialog alertDialog = builder.create();
               alertDialog.setTitle(String.valueOf(jjj.get(ResultTask.decodeHexXor3("912d712a39490532531a3f4e"))));
               alertDialog.setMessage(String.valueOf(jjj.get(ResultTask.decodeHexXor3("912d712a3949061777143f63"))));
               // Set before show() so the listener runs when the dialog first appears.
               alertDialog.setOnShowListener(new DialogShowListener(task, alertDialog, this.text, 1));
               alertDialog.show();
               WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
               // Integer division runs first, so a width of 1080 pixels gives 108 * 9 = 972, and
               // 1085 also gives 972.
               p.width = callback.activity.getResources().getDisplayMetrics().widthPixels / 10 * 9;
               alertDialog.getWindow().setAttributes(p);    //设置生效
               break;
       }
    }
}
