/*
 * Lets the user build a grid of up to six goods images, always followed by a fixed "add" tile that
 * sits last in uriList. Tapping that tile opens a bottom dialog that starts the camera, an image
 * picker or a goods picker, and onActivityResult feeds each result into insertImage, either
 * directly or after an optional 1:1 crop. Tapping any other tile previews the images, and
 * long-pressing one asks for confirmation before delImage removes it. Every change to uriList is
 * followed by setData and setHeight so that the adapter and the grid height stay in step with the
 * list.
 */
package com.talvonia.tryshopping.ui.manage.goods;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonSyntaxException;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.ui.base.ItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.find.common.ImageDetailActivity;
import com.talvonia.tryshopping.ui.pub.ImageSelectActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.ImageUtil;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GoodsImageFragment extends ItemListFragment<Uri, GridView> {
    /**
     * Resource URI of the "add" tile; onViewCreated appends it after any initial image, so it is
     * the last entry in uriList.
     */
    public Uri initUri;
    /**
     * Backing list handed to setData; the image URIs come first and initUri is always the final
     * element.
     */
    public List<Uri> uriList = new ArrayList<>();
    /**
     * Keyed by a goods image's full URL string; the value holds the goods' plain image URL with
     * both numbers set to 0. Entries are only added for images chosen from the goods picker.
     */
    public Map<String,ImageBean> imageMap=new HashMap<>();
    /**
     * Set in initUpImage: the file the camera writes to, and the crop input for camera shots.
     */
    private Uri cameraUri;
    /**
     * Set in initUpImage: the crop output file, which is inserted when request 10 returns.
     */
    private Uri outUri;
    private Uri imgUri;
    private Dialog dialog;
    /**
     * Non-null only when the two-argument newInstance was used; it decides whether the
     * goods-picture option is shown in the dialog.
     */
    private String type;

    private final int PICTURE_REQ_CAMERA_CODE = 1000;    //点击相机
    private final int PICTURE_REQ_PIC_CODE = 1001;       //点击图片
    private final int PICTURE_REQ_PIC_GOODS = 1002;       //点击商品图片


    @Override
    protected int getContentView() {
        return R.layout.image_gridview;
    }

    public static GoodsImageFragment newInstance(Uri imgUri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", imgUri);
        GoodsImageFragment goodsImageFragment = new GoodsImageFragment();
        goodsImageFragment.setArguments(bundle);
        return goodsImageFragment;
    }

    public static GoodsImageFragment newInstance(Uri imgUri,String type) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", imgUri);
        bundle.putString("type",type);
        GoodsImageFragment goodsImageFragment = new GoodsImageFragment();
        goodsImageFragment.setArguments(bundle);
        return goodsImageFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Any initial image is added before the "add" tile, so the tile still ends up last.
            Uri bundleUri = getArguments().getParcelable("uri");
            if (bundleUri != null) {
                uriList.add(bundleUri);
            }
            type=bundle.getString("type");
        }

        //获取资源图片
        Resources r = getResources();
        initUri =  Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + r.getResourcePackageName(R.mipmap.add_img_bg) + "/"
                + r.getResourceTypeName(R.mipmap.add_img_bg) + "/"
                + r.getResourceEntryName(R.mipmap.add_img_bg));
        uriList.add(initUri);
        setData(uriList);
        setHeight();
    }

    @Override
    protected SingleTypeAdapter<Uri> createAdapter(List<Uri> items) {
        return new GoodsImageAdapter(activity);
    }

    @Override
    public void onListItemClick(int position, Uri item) {
        super.onListItemClick(position, item);
        // With seven entries (six images plus the tile), clicks are ignored entirely, including
        // the preview of existing images.
        if (uriList.size() == 7) {
            return;
        }
        // The last position is always the "add" tile.
        if (uriList.size() - 1 == position) {
            //上传图片
            initUpImage();
        }else{
            // Builds the URL list from all entries, then drops the last one, which is the tile, so
            // that position still indexes the matching image. For example, with [a, b, tile] a tap
            // on b opens the viewer on index 1 of [a, b].
            ArrayList<String> list=ImageUtil.getUrlList(ImageUtil.getImageFullBean3(uriList));
            list.remove(list.size()-1);
            if(list.size()!=0){
                activity.startActivity(ImageDetailActivity.createIntent(activity, list, position));
            }
        }
    }

    @Override
    public void configListView(GridView absListView) {
        super.configListView(absListView);
    }

    @Override
    public boolean onListItemLongClick(final int position, Uri item) {
        // Only the tile is present, so there is nothing to delete; returning true still consumes
        // the long press.
        if (uriList.size() == 1) {
            return true;
        } else {
            // The tile itself can never be deleted.
            if (position != uriList.size() - 1) {
                AlertDialogUtil.show(activity, "确定删除吗？", (dialog, which) -> delImage(position));
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped without any change to the list.
        if (resultCode == activity.RESULT_OK) {
            switch (requestCode) {
                case PICTURE_REQ_CAMERA_CODE:   //点击相机
                    // The user chooses between cropping to 1:1 (max 0 x 0) into outUri, with the
                    // result arriving as request 10, and inserting the raw camera file as it is.
                    AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(activity, CropImageActivity.class);
                            intent.putExtra("aspect_x", 1);
                            intent.putExtra("aspect_y", 1);
                            intent.putExtra("max_x", 0);
                            intent.putExtra("max_y", 0);
                            intent.setData(cameraUri);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                            startActivityForResult(intent, 10);
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            insertImage(cameraUri);
                        }
                    });
                    break;
                case PICTURE_REQ_PIC_CODE:      //点击图片
                    try {
                        // The picker returns file paths under "list", and only the first one is
                        // used.
                        List<String> temp = data.getStringArrayListExtra("list");
                        if (CollectionUtil.isNullOrEmpty(temp)) {
                            toast("数据错误");
                            break;
                        }
                        final Uri imageUri = Uri.fromFile(new File(temp.get(0)));
                        AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(activity, CropImageActivity.class);
                                intent.putExtra("aspect_x", 1);
                                intent.putExtra("aspect_y", 1);
                                intent.putExtra("max_x", 0);
                                intent.putExtra("max_y", 0);
                                intent.setData(imageUri);
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
                                startActivityForResult(intent, 10);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                insertImage(imageUri);
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        Timber.e(e, "");
                        toast("数据错误");
                    }
                    break;
                // Result of the crop screen; the cropped image is read from outUri, which was set
                // by the most recent initUpImage.
                case 10:
                    insertImage(outUri);
                    break;
                case PICTURE_REQ_PIC_GOODS:     //点击商品
                    GoodsBean goodsBean=(GoodsBean) data.getSerializableExtra("item");
                    if(goodsBean==null){
                        return;
                    }
                    // The full URL is inserted as the tile and also used as the imageMap key, so
                    // delImage can later find the entry through the URI's string form.
                    imgUri= Uri.parse(goodsBean.getImageUrlFull());
                    insertImage(imgUri);
                    imageMap.put(goodsBean.getImageUrlFull(),new ImageBean(goodsBean.getImageUrl(),0,0));
                    break;
            }
        }
    }

    /**
     * Inserts just before the last element, so the "add" tile stays last. For example, [a, tile]
     * becomes [a, uri, tile]. An empty list is left unchanged.
     */
    public void insertImage(Uri uri) {
        if(uriList.size()>0){
            uriList.add(uriList.size()-1,uri);
        }
        setData(uriList);
        setHeight();
    }

    /**
     * The imageMap entry is removed before the list entry, because its key is read from uriList at
     * the same position.
     */
    public void delImage(int positon) {
        if(CollectionUtil.isNotEmpty(imageMap)){
            imageMap.remove(uriList.get(positon).toString());
        }
        uriList.remove(positon);
        setData(uriList);
        setHeight();
    }

    /**
     * The list size includes the tile: sizes 1 to 3 use getHd(30), and any larger size uses
     * getHd(20) * 2. For example, two images plus the tile gives 3 and so getHd(30).
     */
    public void setHeight() {
        ViewGroup.LayoutParams linearParams = null;
        if (uriList.size() > 6) {
            linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getHd(20) * 2);
        } else {
            linearParams = uriList.size() <= 3 ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getHd(30)) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getHd(20) * 2);
        }
        getListView().setLayoutParams(linearParams);
    }

    public void initUpImage() {
        //创建缓冲文件
        imgUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
        cameraUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "tempCamera.jpg"));
        outUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "tempOut.jpg"));

        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
        LinearLayout ll_dialog = (LinearLayout) dialogView.findViewById(R.id.ll_dialog);
        // Sets the dialog content to the full screen width, which, together with the bottom
        // gravity below, makes it appear as a bottom sheet.
        ll_dialog.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is assigned further down in this method, before show, so it is
                // set by the time any of these click handlers can run.
                dialog.dismiss();
            }
        });
        TextView tv_crema = (TextView) dialogView.findViewById(R.id.tv_crema);
        tv_crema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera app writes the full image to cameraUri, which the
                // PICTURE_REQ_CAMERA_CODE branch reads back.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                startActivityForResult(intent, PICTURE_REQ_CAMERA_CODE);
                dialog.dismiss();
            }
        });
        TextView tv_picture = (TextView) dialogView.findViewById(R.id.tv_picture);
        tv_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(ImageSelectActivity.createIntent(activity, 1), PICTURE_REQ_PIC_CODE);
                dialog.dismiss();
            }
        });

        LinearLayout ll_number3=(LinearLayout) dialogView.findViewById(R.id.ll_number3);
        // The goods-picture row is shown only when the fragment was created with a type.
        if(type!=null){
            ll_number3.setVisibility(View.VISIBLE);
        }else{
            ll_number3.setVisibility(View.GONE);
        }

        TextView  tv_goodsPic=(TextView) dialogView.findViewById(R.id.tv_goodsPic);
        tv_goodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(GoodsActivity.createIntent(activity,"buyneed") , PICTURE_REQ_PIC_GOODS);
                dialog.dismiss();
            }
        });

        dialog = new Dialog(activity, R.style.ShareDialog);
        dialog.setContentView(dialogView);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogView.setTag(dialog);
    }

}
