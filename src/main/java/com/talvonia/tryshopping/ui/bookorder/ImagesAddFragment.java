package com.talvonia.tryshopping.ui.bookorder;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.UriBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.pub.ImageSelectActivity;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageLoaderUtils;
import com.talvonia.tryshopping.util.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

//图片添加
public class ImagesAddFragment extends ItemListFragment<UriBean, GridView> {

    FrameLayout flImgs;

    public static ImagesAddFragment newInstance() {
        Bundle args = new Bundle();
        ImagesAddFragment fragment = new ImagesAddFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_images_add;
    }

    private Dialog dialog;
    private final int PICTURE_REQ_CAMERA_CODE = 1002; // 图片请求码
    private final int PICTURE_REQ_PIC_CODE = 1001; // 图片请求码
    private Uri imgUri;// 拍照时返回存放图片的uri

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BookDoctorActivity.uriList = new ArrayList<>();
        BookDoctorActivity.uriList.add(null);
        getListView().post(() -> {
            setData(BookDoctorActivity.uriList);//调用fragment父类的
        });
    }

    //初始化图片
    public void initUpImage() {

        imgUri = Uri.fromFile(new File(getActivity().getExternalCacheDir(), System.currentTimeMillis() + ".jpg"));

        LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);

        LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);
        //宽设置为屏幕宽度
        dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> {
            dialog.dismiss();

        });
        TextView tv_crema = (TextView) layout.findViewById(R.id.tv_crema);
        tv_crema.setOnClickListener(v -> {
            showCremra();
            dialog.dismiss();
        });
        TextView tv_picture = (TextView) layout.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS}, 2);
            } else {
                startActivityForResult(
                        ImageSelectActivity.createIntent(activity, 1),
                        PICTURE_REQ_PIC_CODE);
                dialog.dismiss();
            }
        });

        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(layout);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;//设置对话框在窗口底部
        window.setAttributes(wlp);
        layout.setTag(dialog);
    }

    //调用系统相机
    public void showCremra() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // 申请CAMERA权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // 已经授权
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            startActivityForResult(intent, PICTURE_REQ_CAMERA_CODE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case PICTURE_REQ_PIC_CODE:
                try {
                    ArrayList<String> temp = data.getStringArrayListExtra("list");
                    if (CollectionUtil.isNullOrEmpty(temp)) {
                        toast("数据错误");
                        return;
                    }
                    Uri imageUri = Uri.fromFile(new File(temp.get(0)));
                    updatePhoto(imageUri);
                } catch (JsonSyntaxException e) {
                    Timber.e(e, "");
                    toast("数据错误");
                }

                break;
            case PICTURE_REQ_CAMERA_CODE:
                updatePhoto(imgUri);
                break;
        }
    }

    private UriBean uriBean;
    private int mPosition;

    private BookDoctorActivity bookDoctorActivity = new BookDoctorActivity();

    private void updatePhoto(Uri uri) {
        uriBean = new UriBean(uri);
        uriBean.setUri(uri);

        if (mPosition != 0) {
            BookDoctorActivity.uriList.get(mPosition).setUri(uri);
        } else {
            BookDoctorActivity.uriList.add(uriBean);
        }

        //重新设置布局高度
        if (BookDoctorActivity.uriList.size() % 3 == 0) {
            flImgs.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayUtil.dip2px(90) * (BookDoctorActivity.uriList.size() / 3))));
        } else {
            flImgs.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayUtil.dip2px(90) * ((BookDoctorActivity.uriList.size() / 3) + 1))));
        }

        getListView().post(() -> {
            setData(BookDoctorActivity.uriList);
        });

        PreferenceUtil.setList(UriBean.class.getName(), BookDoctorActivity.uriList);
    }

    @Override
    protected SingleTypeAdapter<UriBean> createAdapter(List<UriBean> items) {
        return new ImageAddAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, UriBean item) {

        mPosition = position;
        //上传图片个数为10张
        if (position == 0 && BookDoctorActivity.uriList.size() >= 11) {
            toast("最多上传10张图片");
        } else {
            initUpImage();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private class ImageAddAdapter extends SingleTypeAdapter<UriBean> {

        private int itemH;

        public ImageAddAdapter(Activity activity) {
            super(activity, R.layout.image_add_item);

            View parent = (View) getListView().getParent();
            parent.post(() -> {
                itemH = (int) ((parent.getHeight() - DisplayUtil.dip2px(4) * 3) * 0.25);
            });
        }

        @Override
        protected View initialize(View view) {
            view = super.initialize(view);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        protected void update(int position, UriBean item) {
            if (item == null) {
                imageView(0).setImageResource(R.mipmap.tianjiatupian);
            } else {
                ImageLoaderUtils.loader(item.getUri(), imageView(0));
            }
        }

        @Override
        protected int[] getChildViewIds() {
            return new int[]{R.id.iv_img};
        }
    }
}
