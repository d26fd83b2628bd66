package hyl.xsdk.sdk.api.android.other_api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 轮播图片工具，需要引用第三方轮播控件com.youth.banner和图片加载库Glide
 */

public class XImageBannerChangedUtils {

    /**
     * 加载互联网图片链接；内部使用了Glide
     * @param activity，需要该banner控件所在的activity
     *
     * @param R_id_banner  需要该banner控件的id
     *
     * @param imageList 保存图片链接的list集合
     *
     * @param titleList 可以没有，保存标题的list集合
     *
     * @param isAutoPlay 轮播图片是否需要自动
     *
     * @param time 轮播图片自动轮播的时间（毫秒）
     */
    public static void setImageBanner(Activity activity, int R_id_banner, List<String> imageList, List<String> titleList, boolean isAutoPlay, int time) {
        Banner banner = activity.findViewById(R_id_banner);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        //设置图片加载器(Glide方式加载)
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        if (titleList != null && titleList.size() == imageList.size()) {
            banner.setBannerTitles(titleList);
        }
        //设置自动轮播，默认为true
        banner.isAutoPlay(isAutoPlay);
        //设置轮播时间
        banner.setDelayTime(time);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * 加载互联网图片链接；内部使用了Glide
     * @param rootView,是一个展示图片的区域，可能是setContentView,也可能是某个ViewGroup
     *
     * @param R_id_banner  需要该banner控件的id
     *
     * @param imageList 保存图片链接的list集合
     *
     * @param titleList 可以没有，保存标题的list集合
     *
     * @param isAutoPlay 轮播图片是否需要自动
     *
     * @param time 轮播图片自动轮播的时间（毫秒）
     */
    public static void setImageBanner(View rootView, int R_id_banner, List<String> imageList, List<String> titleList, boolean isAutoPlay, int time) {
        Banner banner =rootView.findViewById(R_id_banner);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        //设置图片加载器(Glide方式加载)
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        if (titleList != null && titleList.size() == imageList.size()) {
            banner.setBannerTitles(titleList);
        }
        //设置自动轮播，默认为true
        banner.isAutoPlay(isAutoPlay);
        //设置轮播时间
        banner.setDelayTime(time);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 参数3可以传null
     * @param banner
     * @param imageList
     * @param titleList
     * @param isAutoPlay
     * @param time
     */
    public static void setImageBanner(Banner banner, List<String> imageList, List<String> titleList, boolean isAutoPlay, int time) {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        //设置图片加载器(Glide方式加载)
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imageList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        if (titleList != null && titleList.size() == imageList.size()) {
            banner.setBannerTitles(titleList);
        }
        //设置自动轮播，默认为true
        banner.isAutoPlay(isAutoPlay);
        //设置轮播时间
        banner.setDelayTime(time);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 用于加载互联网图片
     * 藉由Glide实现
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            /**
             注意：
             返回的图片路径为Object类型，直接交给Glide加载
             */
            Glide.with(context).load(path).into(imageView);
        }

    }
}
