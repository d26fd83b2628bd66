/*
 * Lists the images found under one directory in a grid and forwards taps to the host's
 * ImageSelect. The path arrives in the arguments, a background task walks the directory tree and
 * collects image files by extension, and the result is handed to the list base class on the main
 * thread. Selection state lives in the host; this fragment only asks the host whether an item is
 * chosen and updates the matching check box.
 */
package com.talvonia.tryshopping.ui.pub;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectFragment extends ItemListFragment<Uri, GridView> {

    private ImageSelect imageSelect;
    private List<Uri> list;
    private String path;

    public static ImageSelectFragment newInstance(String path) {
        ImageSelectFragment fragment = new ImageSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.init_fragment_image_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            path = getArguments().getString("path");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scanning starts once the activity exists; the task reads path, which onCreate has set by
        // then.
        new ImageLoadTask().execute();
    }

    @Override
    protected SingleTypeAdapter<Uri> createAdapter(List<Uri> items) {
        // The adapter receives the host captured in onAttach, or null if the host does not
        // implement ImageSelect.
        return new ImageSelectAdapter(activity, imageSelect);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ImageSelect) {
            imageSelect = (ImageSelect) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is dropped on detach so the fragment keeps no hold on its old activity.
        imageSelect = null;
    }

    @Override
    public void onListItemClick(int position, Uri item) {
        // The host toggles first and the new state is then read back, so a tap refused by the
        // host's limit leaves the box unchecked.
        imageSelect.onImageSelect(item);
        // The adapter tagged each check box with its Uri; when no matching view is found, only the
        // host's state changes.
        View view = getListView().findViewWithTag(item);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(imageSelect.isSelect(item));
        }
    }


    private class ImageLoadTask extends AsyncTask<Void, Uri, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // An empty or missing path leaves list null, and onPostExecute then skips setData.
            if (!TextUtils.isEmpty(path)) {
                list = findImage(new File(path));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            if (list != null) {
                setData(list);
            }
        }

        @Override
        protected void onProgressUpdate(Uri... values) {
        }

        // recursively collects readable image files below the directory
        private List<Uri> findImage(File directoryFile) {
            // Every file and every subfolder result is inserted at the front, so the output runs
            // in reverse listing order: entries a.jpg, sub holding b.png, then c.jpg give c, b, a.
            List<Uri> list = new ArrayList<>();
            File[] files = directoryFile.listFiles();
            // listFiles gives null for a folder it cannot list; both null and an empty array yield
            // an empty list.
            if (files != null && files.length > 0) {
                for (File item : files) {
                    // Unreadable entries are skipped, including folders, whose contents are then
                    // not searched.
                    if (item.canRead()) {
                        if (item.isDirectory()) {
                            list.addAll(0, findImage(item));
                        } else if (item.isFile() && isImage(item)) {
                            list.add(0, Uri.fromFile(item));
                        }
                    }
                }
            }
            return list;
        }
    }

    /**
     * Judges by extension only, comparing jpeg, jpg, gif, bmp or png without regard to case, and
     * never reads the file; "a.JPG" passes, while "a.txt" and "noext" fail.
     */
    private boolean isImage(File file) {
        boolean isImage = false;
        String name = file.getName();
        // A dot at index 0 fails the check, so names such as ".png" are not
        // counted as images.
        int last_dot = name.lastIndexOf('.');
        if (last_dot > 0) {
            // This is the text after the last dot, so "a.tar.png" gives "png" and a name ending in
            // a dot gives an empty string, which fails.
            String temp = name.substring(last_dot + 1);
            if ("jpeg".equalsIgnoreCase(temp)) {
                isImage = true;
            } else if ("jpg".equalsIgnoreCase(temp)) {
                isImage = true;
            } else if ("gif".equalsIgnoreCase(temp)) {
                isImage = true;
            } else if ("bmp".equalsIgnoreCase(temp)) {
                isImage = true;
            } else if ("png".equalsIgnoreCase(temp)) {
                isImage = true;
            }
        }
        return isImage;
    }
}
