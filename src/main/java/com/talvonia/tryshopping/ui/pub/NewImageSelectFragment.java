/*
 * Shows the device's external-storage images in a grid so the host can pick some.
 * onActivityCreated starts a background task that reads each image path from the media store and
 * turns it into a file Uri. The task stores the result in the list field and hands it to setData
 * on the main thread. Which images are selected is kept by the host activity through ImageSelect.
 * The fragment only forwards each click to the host and then updates the checked state of the
 * clicked view.
 */
package com.talvonia.tryshopping.ui.pub;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.util.Closeables;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器
 */
public class NewImageSelectFragment extends ItemListFragment<Uri, GridView> {
    /**
     * Set only when the host activity implements ImageSelect and cleared again in onDetach; the
     * adapter and onListItemClick both use it to read and change the selection.
     */
    private ImageSelect imageSelect;
    /**
     * Written by the background task and read by onPostExecute on the main thread, which runs
     * after doInBackground returns.
     */
    private List<Uri> list;

    public static NewImageSelectFragment newInstance() {
        return new NewImageSelectFragment();
    }

    @Override
    protected int getContentView() {
        return R.layout.init_fragment_image_select;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The media store query can be slow, so it runs off the main thread; the grid stays empty
        // until onPostExecute delivers the rows.
        new ImageLoadTask().execute();
    }

    @Override
    protected SingleTypeAdapter<Uri> createAdapter(List<Uri> items) {
        // The adapter is built with the host's selection callback, and its rows arrive later
        // through setData.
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
        imageSelect = null;
    }

    @Override
    public void onListItemClick(int position, Uri item) {
        // The host toggles the selection first, so the isSelect call below already reflects this
        // click.
        imageSelect.onImageSelect(item);
        // Looks up the view tagged with this Uri and refreshes only its checked state, without
        // redrawing the grid; a view that is not a CompoundButton is left as it is.
        View view = getListView().findViewWithTag(item);
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(imageSelect.isSelect(item));
        }
    }

    //加载本地图片列表
    private List<Uri> getAllImage() {
        List<Uri> list = new ArrayList<>();
        ContentResolver resolver = activity.getContentResolver();
        // The projection asks only for the file path column, with no filter and no sort order, so
        // rows come in the provider's default order.
        final Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA},
                null,
                null,
                null);
        // moveToLast returns false on an empty result, so no images gives an empty list; walking
        // backwards with moveToPrevious reverses the default order.
        if (cursor != null && cursor.moveToLast()) {
            do {
                list.add(Uri.fromFile(new File(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)))));
            } while (cursor.moveToPrevious());
        }
        Closeables.closeQuietly(cursor);
        return list;
    }

    private class ImageLoadTask extends AsyncTask<Void, Uri, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            list = getAllImage();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (list != null) {
                setData(list);
            }
        }
    }

}
