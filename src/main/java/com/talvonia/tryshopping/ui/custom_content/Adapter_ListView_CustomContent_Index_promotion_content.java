/*
 * Adapter that shows each promotion content item as one list row, with a delete icon, a photo and
 * an editable text. It works on the shared list TempData.list_customcontent_promotion_content.
 * Each row's current position is stored as a tag on its EditText and photo ImageView; setEditText
 * and setImage read the position back from those tags. Delete and photo clicks are forwarded to
 * the hosting Activity_CustomContent_Index, so the context must be that activity.
 */
package com.talvonia.tryshopping.ui.custom_content;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.util.sdk.data.TempData;
import com.talvonia.tryshopping.util.sdk.operation.entity.model.customcontent.Bean_CustomContent_promotion_content;

import java.util.List;

public class Adapter_ListView_CustomContent_Index_promotion_content extends BaseAdapter {
    private Context context;

    private ViewHolder viewHolder;

    /**
     * Holds the list object that was in TempData when the adapter was built. Changes made to that
     * same list appear after a notifyDataSetChanged; a new list assigned to the TempData field
     * would not appear.
     */
    private List<Bean_CustomContent_promotion_content> list = TempData.list_customcontent_promotion_content;

    public Adapter_ListView_CustomContent_Index_promotion_content(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions 0 to size−1; other positions throw from list.get.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup vGroup) {
        if (view == null) {
            view = View.inflate(context, R.layout.d_listview_customcontent_promotion_content_item, null);
            viewHolder = new ViewHolder();


            viewHolder.iv_del = (ImageView)view.findViewById(R.id.iv_del);
            viewHolder.iv_photo = (ImageView)view.findViewById(R.id.iv_photo);
            viewHolder.et_content = (EditText)view.findViewById(R.id.et_content);

            view.setTag(viewHolder);
            // Recycled rows still carry the position they last showed, so both branches reset the
            // tags before the setters below read them.
            viewHolder.et_content.setTag(position);  //关键，输入框tag
            viewHolder.iv_photo.setTag(position);
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.et_content.setTag(position);  //关键，输入框tag
            viewHolder.iv_photo.setTag(position);
        }

        // Set again on every bind so the click captures the current position, not the one the
        // recycled row was first built for.
        viewHolder.iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delPromotionCentent(position);
            }
        });
        // Must run after the tags are set, since both helpers take their position from the tags.
        setEditText(viewHolder.et_content);
        setImage(viewHolder.iv_photo);

        return view;
    }

    private class ViewHolder {
        ImageView iv_del;
        ImageView iv_photo;
        EditText et_content;
    }

    private void setImage(ImageView imageview) {
        // The int cast unboxes the Integer tag stored in getView.
        final int position = (int)imageview.getTag();
        String imgPath = list.get(position).local_photo_url;
        // If the path is set but the bitmap is not in the cache, the ImageView is cleared so that
        // a recycled row does not show another item's picture.
        if(!TextUtils.isEmpty(imgPath)) {
            Bitmap bitmap = ((Activity_CustomContent_Index)context).api.getBitmapCache().get(imgPath);
            if(bitmap != null){
                imageview.setImageBitmap(bitmap);
            } else {
                imageview.setImageDrawable(null);
            }
        } else {
            // With no local path, the row shows the add-picture resource instead of a photo.
            imageview.setImageResource(R.mipmap.tianjiatupian);
        }
        // Records this row in selectIndexOfList and clears isFengmianPhoto before the photo popup
        // opens. The context cast throws ClassCastException if the adapter is hosted elsewhere.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity_CustomContent_Index)context).isFengmianPhoto = false;
                ((Activity_CustomContent_Index)context).selectIndexOfList  = position;
                ((Activity_CustomContent_Index)context).hideSoftKeyboard();
                ((Activity_CustomContent_Index)context).saveItemData();
                ((Activity_CustomContent_Index)context).showGetPhotoPopwindow();
            }
        });
    }

    private void setEditText(EditText et_content ){
        final int position = (int) et_content.getTag();
        String text = list.get(position).content;

        // A null content shows as empty text. No text listener is attached here, so typed text is
        // not written back to the item by this adapter.
        et_content.setText(text == null?"":text);
    }

    public void  delPromotionCentent(int postion){
        ((Activity_CustomContent_Index)context).delPromotionCentent(postion);
    }

}
