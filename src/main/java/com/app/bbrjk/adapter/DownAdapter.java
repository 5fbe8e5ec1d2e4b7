/*
 * Shows Aria download tasks as list rows and controls them from the UI. Each row's state label,
 * progress, size text and icon are drawn from an AbsEntity. A long press opens a dialog that
 * removes the row and cancels the task. mPositions maps each task key to its row index, so
 * setProgress and updateState can replace a single row instead of refreshing the whole list. Every
 * removal from data is followed by a full rebuild of that map. The static access* methods expose
 * the private start, stop, resume and type check.
 */
package com.app.bbrjk.adapter;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.video.R;
import com.app.bbrjk.base.BaseAdapter;
import com.app.bbrjk.databinding.ItemDownBinding;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.util.CommonUtil;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import theme.ThemeColors;
import utils.CacheUtils;

public class DownAdapter extends BaseAdapter<AbsEntity> {
    /**
     * Maps each key to its row in data; keys come from getKey. Two entities with the same URL or
     * group hash share one entry, and the later index wins. The map must be rebuilt whenever rows
     * shift.
     */
    private final Map<String, Integer> mPositions = new ConcurrentHashMap<>();

    /**
     * At runtime the list must be an ArrayList, or the cast throws ClassCastException. The loop
     * seeds the index; for example, URLs a and b give {a=0, b=1}.
     */
    public DownAdapter(List<AbsEntity> list) {
        super((ArrayList<AbsEntity>) list);

        int i = 0;
        for (AbsEntity datum : list) {
            mPositions.put(getKey(datum), i);
            i++;
        }
    }

    /**
     * 停止任务
     */
    private void stop(AbsEntity task) {
        // Null tasks and tasks with id -1 return without calling Aria. Types 1 and 7 go to load, 2
        // to loadGroup and 3 to loadFtp. Any other type does nothing.
        if (task == null) return;
        if (task.getId() == -1) {
            return;
        }
        int taskType = task.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(context).load(task.getId()).ignoreCheckPermissions().stop();
        } else if (taskType == 2) {
            Aria.download(context).loadGroup(task.getId()).ignoreCheckPermissions().stop();
        } else if (taskType == 3) {
            Aria.download(context).loadFtp(task.getId()).ignoreCheckPermissions().stop();
        }
    }

    /**
     * 根据任务key查找条目位置
     */
    private synchronized int indexItem(String key) {
        // Scans the key set for an exact match and returns its stored index. If no key matches, it
        // returns -1.
        int position = -1;
        Set<String> sets = mPositions.keySet();
        for (String set : sets) {
            if (set.equals(key)) {
                position = mPositions.get(set);
                break;
            }
        }
        return position;
    }

    private void indexPositions() {
        mPositions.clear();
        for (int i = 0; i < data.size(); i++) {
            mPositions.put(getKey(data.get(i)), i);
        }
    }

    /**
     * Single downloads are keyed by URL and groups by group hash. Any other subtype gets the empty
     * key, so all such entities share one slot.
     */
    private String getKey(AbsEntity entity) {
        String key = "";
        if (entity instanceof DownloadEntity) {
            key = ((DownloadEntity) entity).getUrl();
        } else if (entity instanceof DownloadGroupEntity) {
            key = ((DownloadGroupEntity) entity).getGroupHash();
        }
        return key;
    }

    /**
     * 更新进度条
     */
    public synchronized void setProgress(AbsEntity entity) {
        // Finds the row by the entity's own getKey() and swaps in the fresh entity. The entity is
        // also passed as the change payload, so only that row rebinds. Unknown keys and indices
        // past the end of data are ignored.
        int position = indexItem(entity.getKey());
        if (position != -1) {
            if (position < data.size()) {
                data.set(position, entity);
                notifyItemChanged(position, entity);
            }
        }
    }

    /**
     * 更新状态
     */
    @SuppressLint("NotifyDataSetChanged")
    public synchronized void updateState(AbsEntity entity) {
        // State 7 removes the entity from data, using equals to find it. The index is rebuilt
        // because later rows move up; for example, removing row 1 of three moves the old row 2 to
        // index 1. The whole list is then redrawn.
        if (entity.getState() == 7) {
            data.remove(entity);
            mPositions.clear();
            int i = 0;
            for (AbsEntity datum : data) {
                mPositions.put(getKey(datum), i);
                i++;
            }
            notifyDataSetChanged();
        } else {
            // Any other state replaces the row in place and redraws it without a payload.
            int position = indexItem(getKey(entity));
            if (position != -1) {
                if (position < data.size()) {
                    data.set(position, entity);
                    notifyItemChanged(position);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position, AbsEntity item) {
        return 0;
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemDownBinding.class;
    }

    @Override
    public void onBindView(ViewBinding viewBinding, AbsEntity item, int position, int viewType,
                           ArrayList<AbsEntity> mData) {
        handleProgress(viewBinding, item);
    }

    @SuppressLint({"", "NotifyDataSetChanged", "ResourceAsColor"})
    private void handleProgress(ViewBinding binding, AbsEntity entity) {
        ItemDownBinding mBinding = (ItemDownBinding) binding;
        int status = entity.getState();// 获取当前任务下载器的各种状态

        // Each state code picks a label. States 4, 5 and 6 share one case, as do -1 and 0, and
        // unknown states leave the label empty.
        String stateText = "";
        switch (status) {
            case 3: {
                stateText = stringDecrypt("", 39);
                break;
            }
            case -1:
            case 0: {
                stateText = stringDecrypt("", 39);
                break;
            }
            case 2: {
                stateText = stringDecrypt("", 39);
                break;
            }
            case 5:
            case 6:
            case 4: {
                stateText = stringDecrypt("", 39);
                break;
            }
            case 1: {
                stateText = stringDecrypt("", 39);
                // State 1 fills and hides the bar, then scans the file path or the group's
                // directory path. The scan callback broadcasts an intent carrying the scanned URI.
                mBinding.progressBar.setProgress(100);
                mBinding.progressBar.setVisibility(View.INVISIBLE);

                // Anything that is not a DownloadEntity is cast to DownloadGroupEntity. Any other
                // subtype would throw ClassCastException here.
                String filePath = isSimpleDownload(entity) ?
                        ((DownloadEntity) entity).getFilePath()
                        :
                        ((DownloadGroupEntity) entity).getDirPath();

                // 文件扫描
                MediaScannerConnection.scanFile(context,
                        new String[]{filePath}, null,
                        (path, uri) -> {
                            Intent intent = new Intent(stringDecrypt("", 39));
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        });
                break;
            }
            default: {
                break;
            }
        }

        long fileSize = entity.getFileSize();
        long currentProgress = entity.getCurrentProgress();
        // The math stays in long until the cast, so large byte counts don't overflow; for example,
        // 512 of 2048 bytes gives 51200 / 2048 = 25. A zero size yields 0 instead of dividing by
        // zero. This value later replaces the 100 set for state 1.
        int progress = fileSize == 0 ? 0 : (int) (currentProgress * 100 / fileSize);
        mBinding.button.setText(stateText);
        mBinding.progressBar.setProgress(progress);
        // getStr() picks the icon. Two fixed values load the pause or start drawable with 14dp
        // padding, a primary-coloured card and a tint. Any other value is itself loaded by Glide
        // as the image source, with padding and tint cleared for recycled views. A null getStr()
        // makes equals throw, and the catch leaves the icon unchanged.
        try {
            if (entity.getStr().equals(stringDecrypt("", 39))) {
                mBinding.imageview1.setPadding(CacheUtils.dpToPx(context, 14.0F),
                        CacheUtils.dpToPx(context, 14.0F),
                        CacheUtils.dpToPx(context, 14.0F),
                        CacheUtils.dpToPx(context, 14.0F));
                mBinding.iconCard.setCardBackgroundColor(ThemeColors.resolveColor(context,
                        R.attr.colorPrimary, R.color.accent));
                mBinding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,
                        R.color.card_bg)));
                Glide.with(context)
                        .load(R.drawable.ic_down_pause)
                        .into(mBinding.imageview1);
            } else if (entity.getStr().equals(stringDecrypt("", 39))) {
                mBinding.imageview1.setPadding(CacheUtils.dpToPx(context, 14.0F),
                        CacheUtils.dpToPx(context, 14.0F),
                        CacheUtils.dpToPx(context, 14.0F),
                        CacheUtils.dpToPx(context, 14.0F));
                mBinding.iconCard.setCardBackgroundColor(ThemeColors.resolveColor(context,
                        R.attr.colorPrimary, R.color.accent));
                mBinding.imageview1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context,
                        R.color.card_bg)));
                Glide.with(context)
                        .load(R.drawable.ic_down_start)
                        .into(mBinding.imageview1);
            } else {
                mBinding.imageview1.setPadding(CacheUtils.dpToPx(context, 0.0F),
                        CacheUtils.dpToPx(context, 0.0F),
                        CacheUtils.dpToPx(context, 0.0F),
                        CacheUtils.dpToPx(context, 0.0F));
                mBinding.iconCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.card_bg));
                mBinding.imageview1.setImageTintList(null);
                Glide.with(context)
                        .load(entity.getStr())
                        .into(mBinding.imageview1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each bind sets a new listener that holds this adapter and the current entity. It
        // replaces the listener left from the view's previous item.
        mBinding.button.setOnClickListener(new DownButtonClickListener(this, entity));
        String fileNameOrAlias = isSimpleDownload(entity) ?
                ((DownloadEntity) entity).getFileName()
                :
                ((DownloadGroupEntity) entity).getAlias();
        mBinding.name.setText(fileNameOrAlias);
        // The speed view shows the completion time. It is visible only when the label matches one
        // fixed value, and in that case the size text shows only the total size.
        Date date = new Date(entity.getCompleteTime());
        SimpleDateFormat dateFormat = new SimpleDateFormat(stringDecrypt("", 39));
        mBinding.speed.setText(dateFormat.format(date));
        if (stateText.equals(stringDecrypt("", 39))) {
            mBinding.fileSize.setText(CommonUtil.formatFileSize(entity.getFileSize()));
            mBinding.speed.setVisibility(View.VISIBLE);
        } else {
            mBinding.fileSize.setText(
                    covertCurrentSize(currentProgress)
                            + stringDecrypt("", 39)
                            + CommonUtil.formatFileSize(fileSize));
            mBinding.speed.setVisibility(View.INVISIBLE);
        }


        // showConfirmDialog returns false, so the long click counts as not consumed.
        mBinding.cardview.setOnLongClickListener(view -> showConfirmDialog(entity, view));
    }

    /**
     * Negative sizes return a fixed placeholder instead of being passed to formatFileSize.
     */
    private String covertCurrentSize(long size) {
        if (size < 0) {
            return stringDecrypt("", 39);
        }
        return CommonUtil.formatFileSize(size);
    }

    private void start(AbsEntity task) {
        // Unlike resume, start passes the task's key, or a group's URL list, and calls create().
        // Aria therefore builds the task from those values, not from an existing id.
        int taskType = task.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(context)
                    .load(task.getKey())    //读取下载地址
                    .ignoreCheckPermissions()
                    .create();   //启动下载
        } else if (taskType == 2) {
            Aria.download(context)
                    .loadGroup(((DownloadGroupEntity) task).getUrls())
                    .ignoreCheckPermissions()
                    .create();
        } else if (taskType == 3) {
            Aria.download(context)
                    .loadFtp(task.getKey())
                    .ignoreCheckPermissions()
                    .create();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private boolean showConfirmDialog(final AbsEntity task, View target) {
        // The buttons get null listeners here and are wired in the show listener. getButton
        // returns the buttons only once the dialog is shown.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("", 39)
                        , null)
                .setNegativeButton(stringDecrypt("", 39)
                        , null)
                .create();
        dialog.setTitle(stringDecrypt("", 39));
        dialog.setMessage(stringDecrypt("", 39));
        dialog.setOnShowListener((DialogInterface dia) -> {
            // Both buttons remove the row, rebuild the index and refresh the list before
            // cancelling. The positive button keeps the file (removeFile false), and the negative
            // button deletes it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    (view) -> {
                        dialog.dismiss();
                        data.remove(task);
                        indexPositions();
                        notifyDataSetChanged();
                        cancel(task, false);
                    });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(
                    (view) -> {
                        dialog.dismiss();
                        data.remove(task);
                        indexPositions();
                        notifyDataSetChanged();
                        cancel(task, true);
                    });
        });
        // Window features must be requested before show() sets the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        return false;
    }

    /**
     * 取消下载
     */
    private void cancel(AbsEntity task, boolean removeFile) {
        // Same guards as stop. Cancel also routes type 4 to loadFtpDir and passes removeFile
        // through to Aria.
        if (task == null) return;
        if (task.getId() == -1) {
            return;
        }
        int taskType = task.getTaskType();
        if (taskType == 1
                || taskType == 7) {
            Aria.download(context).load(task.getId()).ignoreCheckPermissions().cancel(removeFile);
        } else if (taskType == 2) {
            Aria.download(context).loadGroup(task.getId()).ignoreCheckPermissions().cancel(removeFile);
        } else if (taskType == 3) {
            Aria.download(context).loadFtp(task.getId()).ignoreCheckPermissions().cancel(removeFile);
        } else if (taskType == 4) {
            Aria.download(context).loadFtpDir(task.getId()).ignoreCheckPermissions().cancel(removeFile);
        }
    }

    private boolean isSimpleDownload(AbsEntity task) {
        return task instanceof DownloadEntity;
    }

    /**
     * Reads the input as character pairs, and each character's position in mAlphaMap gives the
     * high or low half of one byte. The bytes are then unscrambled in a chain and decoded with the
     * charset named in new String. An odd trailing character is dropped. Any exception is printed
     * and returns an empty string, so callers never get null.
     */
    public static String stringDecrypt(String input, int key) {
        try {
            String mAlphaMap = "";
            int length = input.length() / 2;
            char[] chars = input.toCharArray();
            byte[] bytes = new byte[length];
            byte temp = 0;

            for (int i = 0; i < length; i += 1) {
                int pos = i * 2;
                temp = (byte) ((mAlphaMap.indexOf(chars[pos]) << 4)
                        | mAlphaMap.indexOf(chars[pos + 1]));
                bytes[i] = temp;
            }
            // The first byte is XORed with a constant. Each later byte is XORed with the previous
            // output byte and a byte derived from key, so every output byte depends on all earlier
            // ones.
            byte keyXor = (byte) (key ^ 0x1E);

            byte temp2 = (byte) (bytes[0] ^ 0x33);
            bytes[0] = temp2;

            for (int i = 1; i < length; i += 1) {
                temp2 = (byte) (temp2 ^ bytes[i] ^ keyXor);
                bytes[i] = temp2;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 恢复下载
     */
    private void resume(AbsEntity task) {
        // Resumes by existing task id, with no null or -1 guard. Type 4 goes to loadFtpDir, and
        // types other than 1, 2, 3, 4 and 7 do nothing.
        int taskType = task.getTaskType();
        if (taskType == 1 || taskType == 7) {
            Aria.download(context).load(task.getId()).ignoreCheckPermissions().resume(true);
        } else if (taskType == 4) {
            Aria.download(context).loadFtpDir(task.getId()).ignoreCheckPermissions().resume(true);
        } else if (taskType == 2) {
            Aria.download(context).loadGroup(task.getId()).ignoreCheckPermissions().resume(true);
        } else if (taskType == 3) {
            Aria.download(context).loadFtp(task.getId()).ignoreCheckPermissions().resume(true);
        }
    }

    // 静态访问私有方法的入口
    public static boolean accessIsSimpleDownload(DownAdapter adapter, AbsEntity entity) {
        return adapter.isSimpleDownload(entity);
    }

    public static void accessResume(DownAdapter adapter, AbsEntity entity) {
        adapter.resume(entity);
    }

    public static void accessStart(DownAdapter adapter, AbsEntity entity) {
        adapter.start(entity);
    }

    public static void accessStop(DownAdapter adapter, AbsEntity entity) {
        adapter.stop(entity);
    }
}
