/*
 * Hosts four pages in a ViewPager2 driven by a bottom navigation bar and decides what the back
 * button does on each page. Setup in initActivity styles the system bars and navigation bar,
 * builds the pages, then either asks for a permission or creates app directories. It then may show
 * two dialogs built from values in the shared FirstActivity.config map: an informational dialog,
 * and a bottom sheet that appears when a config value differs from the installed version name.
 * Dialog buttons launch intents built from config values, and every literal string is obtained at
 * run time through stringDecrypt.
 */
package com.app.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.app.bbrjk.adapter.ViewPager2Adapter;
import com.app.bbrjk.base.BaseActivity;
import com.app.bbrjk.databinding.ActivityMainBinding;
import com.app.bbrjk.databinding.DialogInformBinding;
import com.app.bbrjk.databinding.DialogPermissionBinding;
import com.app.home.fragment.FourFragment;
import com.app.home.fragment.OneFragment;
import com.app.home.fragment.ThreeFragment;
import com.app.home.fragment.TwoFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import callback.PermissionCallback;
import permission.PermissionChecker;
import storage.FileUtils;
import utils.CacheUtils;

/**
 * Relies on the binding and context fields inherited from BaseActivity; initActivity is the setup
 * hook it overrides, and the back and navigation logic assume initActivity has already filled the
 * page list.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Page order matters: index 2 must hold a ThreeFragment because onBackPressed casts it, and
     * indexes 0 to 3 match the navigation item mapping in onNavigationItemSelected.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    /**
     * Time of the last back press that showed the toast; it starts at 0, so the first press always
     * shows the toast because the current time minus 0 exceeds 2000 ms.
     */
    private long firstTime = 0;

    /**
     * Back first steps through the web history of page 2 when that page is visible, and otherwise
     * needs a second press within two seconds to close the app.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        if(fragments.get(2) != null){
            // Only when page 2 is the current item and its web view has history does back move
            // within that web view; the activity stays open in that case.
            if(binding.viewpager.getCurrentItem() == 2 && ((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().canGoBack()){
                ((ThreeFragment) fragments.get(2)).mAgentWeb.getWebCreator().getWebView().goBack();
            } else {
                long secondTime = System.currentTimeMillis();
                // Example: a press at t=10000 ms shows the toast and stores 10000; a press at
                // 11500 (gap 1500, not above 2000) closes; a press at 12500 instead (gap 2500)
                // shows the toast again and restarts the window.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(context, stringDecrypt("", 7), Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;
                } else {
                    // finishAffinity closes this activity together with the activities below it in
                    // the task that share its affinity.
                    finishAffinity();
                }
            }
        } else {
            // Same two-press timing as the branch above, used when the third page slot is null.
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(context, stringDecrypt("", 7), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                finishAffinity();
            }
        }
    }

    @Override
    public void onStart(){
        super.onStart();

    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // The whole uiMode value is compared with 33, so only that exact value gives light status
        // and navigation icons; every other value gets dark ones.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
        immersionBar.init();
        // The pager's content receives insets whose bottom is zero, so pages don't reserve space
        // for the system navigation bar, while left, top and right insets pass through unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewpager, (view, insets) -> insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), 0));
        // Background for the bottom navigation: a white shape with 12 dp elevation and a fully
        // transparent shadow colour.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable();
        materialShapeDrawable.setElevation(CacheUtils.dpToPx(context, 12));
        // white with zero alpha
        materialShapeDrawable.setShadowColor(0x00FFFFFF);
        materialShapeDrawable.setFillColor(ColorStateList.valueOf(Color.WHITE));
        materialShapeDrawable.setShadowCompatRotation(0);
        materialShapeDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_DEFAULT);
        materialShapeDrawable.initializeElevationOverlay(context);
        // Only the two top corners are rounded, at 24 dp; the bottom corners are square, with
        // radius 0.
        materialShapeDrawable.setShapeAppearanceModel(materialShapeDrawable.getShapeAppearanceModel().toBuilder().setTopLeftCorner(CornerFamily.ROUNDED, CacheUtils.dpToPx(context, 24)).setTopRightCorner(CornerFamily.ROUNDED, CacheUtils.dpToPx(context, 24)).setBottomLeftCorner(CornerFamily.ROUNDED, CacheUtils.dpToPx(context, 0)).setBottomRightCorner(CornerFamily.ROUNDED, CacheUtils.dpToPx(context, 0)).build());
        ViewCompat.setBackground(binding.navigation,materialShapeDrawable);
        OneFragment oneFragment = new OneFragment();
        TwoFragment twoFragment = new TwoFragment();
        ThreeFragment threeFragment = new ThreeFragment();
        FourFragment fourFragment = new FourFragment();
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        fragments.add(threeFragment);
        fragments.add(fourFragment);
        ViewPager2Adapter adapter = new ViewPager2Adapter(this,fragments);
        // The offscreen limit equals the page count (4), so every page stays created; this keeps
        // the page-2 web view and its back history alive while the user is on other tabs.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        binding.viewpager.setAdapter(adapter);
        // Swiping is turned off, so the page changes only through the navigation listener.
        binding.viewpager.setUserInputEnabled(false);
        binding.navigation.setOnItemSelectedListener(this::onNavigationItemSelected);
        // When the permission is missing, the request dialog is shown and the directories are not
        // created during this setup.
        if(!PermissionChecker.isGranted(MainActivity.this, stringDecrypt("", 7))){
            getPermission(context);
        } else {
            // Each path joins the root path, a string, the app name and another string; the four
            // calls differ only in those strings.
            FileUtils.makeDirs(FileUtils.getRootPath() + stringDecrypt("", 7) + getString(R.string.app_name) + stringDecrypt("", 7));
            FileUtils.makeDirs(FileUtils.getRootPath() + stringDecrypt("", 7) + getString(R.string.app_name) + stringDecrypt("", 7));
            FileUtils.makeDirs(FileUtils.getRootPath() + stringDecrypt("", 7) + getString(R.string.app_name) + stringDecrypt("", 7));
            FileUtils.makeDirs(FileUtils.getRootPath() + stringDecrypt("", 7) + getString(R.string.app_name) + stringDecrypt("", 7));
        }
        // Objects.toString with a "" default makes a missing key count as empty, so the dialog is
        // skipped when the value is absent or blank.
        if(!TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
            DialogInformBinding binding = DialogInformBinding.inflate(LayoutInflater.from(this.context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(this.context).setView(binding.getRoot()).create();
            dialog.show();
            // String.valueOf turns a missing value into the text "null", so each field shows that
            // word if its key is absent.
            binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            // Each button is hidden when its own config value is empty or absent; it keeps the
            // text and listener set above but is no longer shown.
            if(TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
                binding.button1.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
                binding.button2.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
                binding.button3.setVisibility(View.GONE);
            }
            binding.button1.setOnClickListener(view -> openFirstAction(dialog, view));
            binding.button2.setOnClickListener(view -> openSecondAction(dialog, view));
            binding.button3.setOnClickListener(view -> openThirdAction(dialog, view));
            // The image card is shown only when its config value is present; the image loads at
            // its original size, centre-cropped and with immediate priority.
            if (!TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))) {
                binding.imageCard.setVisibility(View.VISIBLE);
                Glide.with(this.context).load(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE).into(binding.image);
            }
        }
        // Both sides are compared as text: a missing config value becomes "null" and
        // getVersionName may return null, and neither equals a real version, so the sheet shows.
        // Example: config "2.0" with installed "1.5" shows it, while equal values skip it.
        if(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))).equals(getVersionName(this.context))){
            DialogInformBinding binding = DialogInformBinding.inflate(LayoutInflater.from(this.context));
            BottomSheetDialog dialog = new BottomSheetDialog(this.context, R.style.BottomSheetTheme);
            dialog.setContentView(binding.getRoot());
            // The sheet can be cancelled unless the config value equals a specific string; the
            // bottom-sheet action handlers repeat this comparison to decide whether they may
            // dismiss it.
            dialog.setCancelable(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))).equals(stringDecrypt("", 7)));
            // The listener runs after the sheet is laid out, which is when the internal sheet
            // container can be found and expanded.
            dialog.setOnShowListener(dialogInterface -> setupBottomSheet(dialog, dialogInterface));
            dialog.show();
            // The animation is set on the window after show(), once the dialog's window exists.
            dialog.getWindow().setWindowAnimations(R.style.BottomSheetAnim);
            CacheUtils.setCornerRadius(this.context, binding.getRoot(), 24, 24, 0, 0);
            binding.imageCard.setVisibility(View.GONE);
            binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.subTitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.button1.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.button2.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            binding.button3.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))));
            if(TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
                binding.button1.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
                binding.button2.setVisibility(View.GONE);
            }
            if(TextUtils.isEmpty(Objects.toString(FirstActivity.config.get(stringDecrypt("", 7)), ""))){
                binding.button3.setVisibility(View.GONE);
            }
            binding.button1.setOnClickListener(view -> openBottomAction1(dialog, view));
            binding.button2.setOnClickListener(view -> openBottomAction2(dialog, view));
            binding.button3.setOnClickListener(view -> openBottomAction3(dialog, view));
        }
    }

    /**
     * Opens an intent whose action and data URI come from config values. On success the sheet
     * stays open; on any failure, such as no activity handling the intent or a bad URI, it is
     * dismissed only when the sheet is not in its non-cancellable mode.
     */
    private void openBottomAction1(BottomSheetDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 7));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))).equals(stringDecrypt("", 7))){
                dialog.dismiss();
            }
        }
    }

    /**
     * Same flow as openBottomAction1, but its data URI and the dismiss test use this button's own
     * config entries.
     */
    private void openBottomAction2(BottomSheetDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 7));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))).equals(stringDecrypt("", 7))){
                dialog.dismiss();
            }
        }
    }

    /**
     * Same flow as openBottomAction1, but its data URI and the dismiss test use this button's own
     * config entries.
     */
    private void openBottomAction3(BottomSheetDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 7));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            if(!String.valueOf(FirstActivity.config.get(stringDecrypt("", 7))).equals(stringDecrypt("", 7))){
                dialog.dismiss();
            }
        }
    }

    /**
     * Finds Material's internal sheet container, forces the sheet fully open and attaches a
     * KeepExpandedSheetCallback; requireNonNull throws if the container is not in the dialog.
     */
    private void setupBottomSheet(BottomSheetDialog sheetDialog, DialogInterface dialog) {
        FrameLayout bottomSheet = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new KeepExpandedSheetCallback());
    }

    private static void dismissPermissionDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Adds the permission to the checker's list only if it is absent, so there are no duplicates.
     * The cast needs that list to be an ArrayList, or a ClassCastException follows. The checker
     * then requests with checkMode off and a callback holding code 2, the dialog and the context.
     */
    private static void grantPermission(Context context, AlertDialog dialog, View view) {
        PermissionChecker permissionChecker = new PermissionChecker(context);
        String permission = stringDecrypt("", 7);
        if (permission != null) {
            ArrayList<String> permissions = (ArrayList<String>) permissionChecker.permissions;
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        permissionChecker.checkMode = Boolean.FALSE;
        permissionChecker.request(new PermissionCallback(2, dialog, context));
    }

    /**
     * Static and public so any Context can show the permission dialog. The first button only
     * closes it; the second starts the request.
     */
    public static void getPermission(Context context) {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
        dialog.show();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Integer math sets the width to about 80 % of the screen: 1080 / 10 * 8 = 864 px, and
        // 1085 also gives 864 because the division truncates first.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 8;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnim);
        binding.lottie.setAnimation(stringDecrypt("", 7));
        binding.title.setText(stringDecrypt("", 7));
        binding.subTitle.setText(stringDecrypt("", 7));
        binding.button1.setText(stringDecrypt("", 7));
        binding.button2.setText(stringDecrypt("", 7));
        binding.button1.setOnClickListener(view -> dismissPermissionDialog(dialog, view));
        binding.button2.setOnClickListener(view -> grantPermission(context, dialog, view));
    }

    /**
     * Returns the installed versionName, or null when the package lookup fails.
     */
    private String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps the four menu ids to pages 0 to 3. Returning true marks the tapped item as selected
     * even for an unknown id, which leaves the page unchanged.
     */
    @SuppressLint("NonConstantResourceId")
    private boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.home) {
            binding.viewpager.setCurrentItem(0);
        }
        if (item.getItemId() == R.id.live) {
            binding.viewpager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.web) {
            binding.viewpager.setCurrentItem(2);
        }
        if (item.getItemId() == R.id.msg) {
            binding.viewpager.setCurrentItem(3);
        }
        return true;
    }

    /**
     * Launches an intent built from this button's config values; the dialog stays open on success
     * and is always dismissed if building or starting the intent throws.
     */
    private void openThirdAction(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 7));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Same as openThirdAction, but with the second button's config entries.
     */
    private void openSecondAction(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 7));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Same as openThirdAction, but with the first button's config entries.
     */
    private void openFirstAction(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 7));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.config.get(stringDecrypt("", 7)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Reads the input two characters at a time; each character's position in hexChar becomes a
     * high or low 4-bit half, so one output byte comes from each pair and an odd final character
     * is dropped. The bytes are then unmasked in place and decoded with the named charset. Any
     * exception prints its stack trace and yields an empty string.
     */
    public static String stringDecrypt(String stringCrypted, int key) {
        try {
            String result = "";
            String hexChar = "";
            byte[] bstr = new byte[stringCrypted.length() / 2];
            char[] charArray = stringCrypted.toCharArray();
            for (int i = 0; i < bstr.length; i++) {
                // A character not found in hexChar gives an index of -1, which sets every bit of
                // its half.
                byte b1 = (byte) (hexChar.indexOf(charArray[i * 2]) << 4);
                byte b2 = (byte) hexChar.indexOf(charArray[i * 2 + 1]);
                int r = b1 | b2;
                bstr[i] = (byte) r;
            }
            byte keyStatic = 104;
            // The per-call mask mixes the fixed value with the key: with key 7, 104 ^ 7 = 111.
            byte newStr = (byte) (keyStatic ^ key);
            // The first byte uses its own fixed mask of 50 instead of the chained one.
            bstr[0] = (byte) (bstr[0] ^ 50);
            for(int i=1;i<bstr.length;i++){
                // Each byte is XORed with the already-unmasked previous byte and the mask, so the
                // loop has to run forward from index 1.
                bstr[i] = (byte) (bstr[i] ^ bstr[i-1] ^ newStr);
            }
            // A charset name the runtime doesn't support throws here, and the catch then returns
            // an empty string.
            result = new String(bstr, "");
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
