package com.talvonia.tryshopping.ui.stack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.util.ImageLoaderUtils;

/**
 * One page of the stack detail's image pager: shows the image at the given url.
 */
public class ImageSubFragment extends Fragment {

    public static ImageSubFragment newInstance(String url) {
        Bundle arg = new Bundle();
        arg.putString("url", url);
        ImageSubFragment fragment = new ImageSubFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderUtils.loader(getArguments().getString("url"), imageView);
        return imageView;
    }
}
