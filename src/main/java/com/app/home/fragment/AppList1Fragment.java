/*
 * Shows a pull-to-refresh list fed from one of several request URLs, with a dialog for switching
 * between them. The constructor packs the URL list, a source index and a list of pinned entries
 * into the fragment arguments. onInitView reads those arguments back and wires the refresh,
 * load-more and click listeners, so it must run before any request is made. startRequest calls
 * makeHttpRequest with the URL at strposition, which resets the result lists, seeds listmap with
 * the pinned entries and enqueues a request whose callback receives this fragment.
 */
package com.app.home.fragment;

import http.HttpRequest;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.app.video.ChoiceConfirmListener;
import com.app.video.FirstActivity;
import com.app.video.ViewClickDispatcher;
import com.app.video.R;
import com.app.bbrjk.base.BaseFragment;
import com.app.bbrjk.databinding.FragmentAppListBinding;
import com.app.bbrjk.databinding.FragmentTwoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class AppList1Fragment extends BaseFragment<FragmentAppListBinding> {

    /**
     * Index into str of the URL currently being requested. The choice dialog sets it, and a failed
     * request build advances it with wraparound.
     */
    private int strposition = 0;
    String folderId;
    String uid;
    String response;
    String key;
    String token;
    /**
     * Page number stored as decimal text. loadNextPage increments it and restorePage decrements
     * it, and both parse it with Integer.parseInt.
     */
    String page;
    String category;
    String uploader;
    HashMap<String, Object> map = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();//目录
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();//列表
    private FragmentTwoBinding binding1;
    private ArrayList<String> str;//请求地址
    private int position;
    private ArrayList<HashMap<String, Object>> app_top = new ArrayList<>();
    HashMap<String, Object> map1 = new HashMap<>();
    ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    public AppList1Fragment() {
    }

    /**
     * str, position and app_top travel in the arguments Bundle and are read back in onInitView,
     * while binding1 is held only in this field.
     */
    public AppList1Fragment(FragmentTwoBinding binding1, ArrayList<String> str, int position, ArrayList<HashMap<String, Object>> app_top) {
        this.binding1 = binding1;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("str", str);
        bundle.putInt("position", position);
        bundle.putSerializable("app_top", app_top);
        setArguments(bundle);
    }

    /**
     * Builds one item per URL, numbered from 1, and preselects checkedItem. The positive button
     * hands the dialog to ChoiceConfirmListener along with this fragment. Because the dialog is
     * not cancelable, only its buttons can close it.
     */
    private void showChoiceDialog(int checkedItem) {
        //界面弹出设定
        String[] items = new String[str.size()];
        String[] itemsDll = new String[str.size()];
        for(int i = 0;i < str.size();i++){
            items[i] = stringDecrypt("", 86) + (i+1);
            itemsDll[i] = str.get(i);
        }

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(stringDecrypt("",86), new ChoiceConfirmListener(7,AppList1Fragment.this))
                .setNegativeButton(stringDecrypt("",86), new CancelChoiceListener())
                .setSingleChoiceItems(items, checkedItem, null)
                .setCancelable(false)
                .create();
        dialog.setTitle(stringDecrypt("",86));
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams params = window.getAttributes();
        // The integer division runs before the multiply, so a 1080 px wide screen gives 108 * 9 =
        // 972 px, and a 1085 px screen also gives 972.
        params.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnim);

    }

    /**
     * autoRefresh(0) starts the refresh with no delay, which fires the refresh listener set in
     * onInitView.
     */
    @Override
    public void lazyLoad() {
        //懒加载时自动刷新
        binding.srl.autoRefresh(0);
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity requireActivity){
        // These are the arguments written by the constructor; requireArguments throws if the
        // fragment has no arguments Bundle.
        str = requireArguments().getStringArrayList("str");
        position = requireArguments().getInt("position");
        app_top = (ArrayList<HashMap<String, Object>>) requireArguments().getSerializable("app_top");
        // A cache of 9999 item views keeps rows that have scrolled out bound instead of recycling
        // them.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(new androidx.constraintlayout.core.state.CallbackDispatcher(9,AppList1Fragment.this));//下拉刷新
        binding.srl.setOnLoadMoreListener(new AppList1LoadMoreListener(AppList1Fragment.this,binding));//上拉加载
        binding.sx.setOnClickListener(new ViewClickDispatcher(15,AppList1Fragment.this));//弹出窗口
        binding.fab.setOnClickListener(new RefreshClickListener(binding, 0));
        binding.gdtz.setContent(String.valueOf(FirstActivity.lanzou.get(position).get(stringDecrypt("", 86))));
    }

    private void startRequest(RefreshLayout result){
        //API请求
        makeHttpRequest(str.get(strposition));
    }
    /**
     * Parses and increments page before building the request. A null or non-numeric page therefore
     * throws NumberFormatException, leaves page unchanged and ends the load-more as failed. The
     * request goes to the current str URL, and PlayOrNextPageCallback receives this fragment and
     * the binding. restorePage can undo the increment, for example turning "3" back into "2".
     */
    private void loadNextPage(FragmentAppListBinding binding, RefreshLayout result){
        //页码判断
        try {
            page = String.valueOf((Integer.parseInt(page) + 1));
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = str.get(strposition);
            httpRequest.addHeader(stringDecrypt("", 86), WebSettings.getDefaultUserAgent(this.requireContext()));
            httpRequest.build().enqueue(new PlayOrNextPageCallback(2,AppList1Fragment.this,binding));
        }catch (NumberFormatException e){
            e.printStackTrace();
            binding.srl.finishLoadMore(false);
        }
    }
    private void onPickerClick(View v){
        //弹出窗口
        showChoiceDialog(strposition);
    }

    private static void refreshList(FragmentAppListBinding binding, View v){
        binding.srl.autoRefresh(0);
    }
    /**
     * Reads the checked row from the dialog's list rather than from which, since which identifies
     * the button. A value of -1 means no row is checked, and then nothing changes. Otherwise the
     * layout shown after a failed request is hidden and strposition is switched, so the following
     * autoRefresh(0) uses the chosen URL.
     */
    private void handleChoice(DialogInterface dialog, int which){
        int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (selectedPosition != -1) {
            binding.layout.setVisibility(View.GONE);
            binding.srl.autoRefresh();
            strposition = selectedPosition;
            binding.srl.autoRefresh(0);
        }
    }
    private static void dismissDialog(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    // 供监听器类调用的入口
    public static void dispatchChoice(AppList1Fragment fragment, DialogInterface dialog, int which){
        fragment.handleChoice(dialog, which);
    }

    public static void dispatchDismiss(DialogInterface dialog, int which){
        dismissDialog(dialog, which);
    }

    public static void dispatchLoadMore(AppList1Fragment fragment, FragmentAppListBinding binding, RefreshLayout result){
        fragment.loadNextPage(binding, result);
    }

    public static void dispatchPickerClick(AppList1Fragment fragment, View v){
        fragment.onPickerClick(v);
    }

    public static void dispatchRefreshList(FragmentAppListBinding binding, View v){
        refreshList(binding, v);
    }

    public static void startRequest(AppList1Fragment fragment, RefreshLayout result){
        fragment.startRequest(result);
    }

    /**
     * Static accessors for callback objects that hold only a fragment reference. The lists are
     * returned as the live fields, so any change made through them changes this fragment's data.
     */
    public static ArrayList getUrls(AppList1Fragment fragment){
        return fragment.str;
    }

    public static int getStrposition(AppList1Fragment fragment){
        return fragment.strposition;
    }

    public static int getPosition(AppList1Fragment fragment){
        return fragment.strposition;
    }

    public static int getMode(AppList1Fragment fragment){
        return fragment.position;
    }

    public static String getCategory(AppList1Fragment fragment){
        return fragment.category;
    }

    public static String getFolderId(AppList1Fragment fragment){
        return fragment.folderId;
    }

    public static String getUserId(AppList1Fragment fragment){
        return fragment.uid;
    }

    public static String getPage(AppList1Fragment fragment){
        return fragment.page;
    }

    /**
     * Reverses loadNextPage's increment, and throws NumberFormatException if page is null or not a
     * number.
     */
    public static void restorePage(AppList1Fragment fragment){
        fragment.page = String.valueOf(Integer.parseInt(fragment.page) - 1);
    }

    public static String getResponse(AppList1Fragment fragment){
        return fragment.response;
    }

    public static String getToken(AppList1Fragment fragment){
        return fragment.token;
    }

    public static String getKey(AppList1Fragment fragment){
        return fragment.key;
    }

    public static String getUploader(AppList1Fragment fragment){
        return fragment.uploader;
    }

    public static ArrayList getListmap(AppList1Fragment fragment){
        return fragment.listmap;
    }

    public static ArrayList getList(AppList1Fragment fragment){
        return fragment.list;
    }

    public int getStrposition(){
        return strposition;
    }

    public void setStrposition(int strposition){
        this.strposition = strposition;
    }

    public ArrayList<String> getPackages(){
        return str;
    }

    public ArrayList<HashMap<String, Object>> getListmap(){
        return listmap;
    }

    public FragmentTwoBinding getBinding1(){
        return binding1;
    }

    public int getPosition(){
        return position;
    }

    /**
     * The three lists are cleared first and then app_top is copied into listmap, so each request
     * starts with only the pinned entries, in app_top's order.
     */
    public void makeHttpRequest(String url){
        //API内容处理
        listmap.clear();
        list.clear();
        folder.clear();
        listmap.addAll(app_top);
        // Only failures while building or enqueueing the request reach the catch. There the
        // refresh ends as failed, the failure layout replaces the list, and strposition moves to
        // the next URL with wraparound: with three URLs, index 2 becomes 3 and then wraps to 0.
        try {
            HttpRequest request = new HttpRequest();
            request.url = url;
            request.addHeader(stringDecrypt("", 86), WebSettings.getDefaultUserAgent(this.requireContext()));
            request.build().enqueue(new AppList1FolderCallback(1,AppList1Fragment.this));
        } catch (Exception e) {
            e.printStackTrace();
            binding.srl.finishRefresh(false);
            binding.layout.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.INVISIBLE);
            strposition++;
            if (strposition >= str.size()) {
                strposition = 0;
            }
        }
    }
    /**
     * Uses the same pair-to-byte decoding as the binding class but with its own constants. The
     * first byte is XORed with 0x57, and each later byte with the previous decoded byte and with
     * key ^ 0x54, so key 86 (0x56) gives a mask of 0x02. The bytes are read as text in the charset
     * named by the second String argument, and any failure is printed and an empty string
     * returned.
     */
    public static String stringDecrypt(String encodedString, int key) {
        try {
            // 将字符串转换为字符数组
            byte[] encryptedByte = new byte[encodedString.length() / 2];
            char[] encryptedCharArray = encodedString.toCharArray();

            // 将十六进制字符转换为字节
            for (int i = 0; i < encryptedByte.length; i++) {
                encryptedByte[i] = (byte) (("".indexOf(encryptedCharArray[i * 2]) << 4)
                        | "".indexOf(encryptedCharArray[i * 2 + 1]));
            }

            // 计算动态的字节值
            byte dynamicByte = (byte) (key ^ 0x54);

            // 解密字节数组
            byte buffer = encryptedByte[0];
            buffer ^= (byte) 0x57;
            encryptedByte[0] = buffer;
            for (int i = 1; i < encryptedByte.length; i++) {
                encryptedByte[i] = (byte) (buffer ^ encryptedByte[i] ^ dynamicByte);
                buffer = encryptedByte[i];
            }
            return new String(encryptedByte, "");
        } catch (Exception e) {
            // 输出异常信息
            e.printStackTrace();
        }
        return "";
    }

}
