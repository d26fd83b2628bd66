/*
 * Lets the user pick up to a set number of images from the public Pictures, DCIM and Download
 * folders. Each folder is a pager tab backed by an ImageSelectFragment, and the fragments report
 * taps through the ImageSelect interface. This activity keeps the one shared list of selected
 * Uris, so a choice made on one tab still counts on another. Confirming returns the paths of the
 * chosen images, or just finishes when nothing is chosen.
 */
package com.talvonia.tryshopping.ui.pub;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.widgets.SlidingTabLayout;
import com.talvonia.tryshopping.widgets.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectActivity extends BaseActivity implements ImageSelect {

    /**
     * maxSelect caps how many images can be chosen; initView uses 1 when the extra is absent.
     */
    public static Intent createIntent(Context context, int maxSelect) {
        return new Intent(context, ImageSelectActivity.class)
                .putExtra("maxSelect", maxSelect);
    }

    /**
     * Package-private so the generated view binder can assign them.
     */
    ViewPager vp;
    SlidingTabLayout tabs;

    private int maxSelect;
    private Uri captureImageUri;
    private List<Uri> images;
    private List<String> directoryList;

    @Override
    protected int getContentView() {
        return R.layout.init_activity_image_select;
    }

    @Override
    protected void initView() {
        images = new ArrayList<>();
        directoryList = new ArrayList<>();
        // The order of these folders sets the tab order and the index each fragment gets in
        // getItem.
        directoryList.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
        directoryList.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath());
        directoryList.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
        maxSelect = getIntent().getIntExtra("maxSelect", 1);
        vp.setAdapter(new PagerAdapter());
        Resources resources = getResources();
        tabs.setBackgroundColor(resources.getColor(R.color.colorPrimary));
        tabs.setDividerColors(resources.getColor(android.R.color.transparent));
        tabs.setSelectedIndicatorColors(resources.getColor(android.R.color.white));
        tabs.setCustomTabView(R.layout.init_tab_item, android.R.id.text1);
        tabs.setViewPager(vp);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Toggles selection: a chosen Uri is removed, and a new one is added only while fewer than
     * maxSelect are chosen. With maxSelect 2 and two images already chosen, a third tap does
     * nothing until one is removed.
     */
    @Override
    public void onImageSelect(Uri uri) {
        if (images.contains(uri)) {
            images.remove(uri);
        } else if (images.size() < maxSelect) {
            images.add(uri);
        }
    }

    public void OnClick_Selected() {
        if (images.isEmpty()) {
            finish();
        } else {
            ArrayList<String> temp = new ArrayList<>();
            for (Uri uri : images) {
                // Only the path part of each Uri is returned; for file Uris this is the file's
                // path.
                temp.add(uri.getPath());
            }
            OkFinish(new Intent().putStringArrayListExtra("list", temp));
        }
    }

    public void OnClick_Return() {
        activity.finish();
    }

    @Override
    public boolean isSelect(Uri uri) {
        return images.contains(uri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves the selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The capture Uri goes through the same toggle, so it also counts against maxSelect.
        onImageSelect(captureImageUri);
    }

    @Override
    protected BaseFragment getToolBarCustomView() {
        return null;
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter() {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return ImageSelectFragment.newInstance(directoryList.get(position));
        }

        @Override
        public int getCount() {
            return directoryList.size();
        }

        /**
         * The title is the folder path relative to the external storage root, then mapped to a
         * display name when it matches a known folder name, ignoring case; any other name is shown
         * as it is.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            String path = Environment.getExternalStorageDirectory().getPath();
            // With root R, the path R/DCIM becomes "DCIM" here, which then takes the camera title
            // below.
            String title = directoryList.get(position).replace(path + File.separator, "");
            if ("PHOTO".equalsIgnoreCase(title)) {
                title = "照片";
            } else if ("CAMERA".equalsIgnoreCase(title) || "DCIM".equalsIgnoreCase(title)) {
                title = "照相机";
            } else if ("PICTURES".equalsIgnoreCase(title)) {
                title = "图片";
            } else if ("DOWNLOAD".equalsIgnoreCase(title)) {
                title = "下载";
            }
            return title;
        }
    }

}
