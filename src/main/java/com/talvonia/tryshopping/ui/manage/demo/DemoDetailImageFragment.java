package com.talvonia.tryshopping.ui.manage.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvonia.tryshopping.util.ImageLoaderUtils;

/**
 * One page of the case detail's image pager: shows the image at the given url; an empty url
 * leaves the page blank.
 */
public class DemoDetailImageFragment extends Fragment {

    public static DemoDetailImageFragment newInstance(String url) {
        Bundle arg = new Bundle();
        arg.putString("url", url);
        DemoDetailImageFragment fragment = new DemoDetailImageFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoaderUtils.loader(getArguments().getString("url"), imageView);
        return imageView;
    }
}
