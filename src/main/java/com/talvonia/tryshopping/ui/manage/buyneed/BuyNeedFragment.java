/*
 * Shows a paged, pull-to-refresh list of purchase requests and lets the user answer one of them
 * with a picture. Request type, ordering and filters are fields that each task reads when it
 * builds its BuyNeedRequest, so the click handlers change them and then reload the first page,
 * while MoreBuyNeedTask appends the next page. Tapping a row's action label saves that request's
 * id and opens a bottom sheet: camera, gallery or goods item. onActivityResult passes the chosen
 * image through an optional crop into BuyNeedOfferActivity, and results from the offer or detail
 * screens reload the list.
 */
package com.talvonia.tryshopping.ui.manage.buyneed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.BuyNeedItemBean;
import com.talvonia.tryshopping.entity.model.FilterBean;
import com.talvonia.tryshopping.entity.model.ImageBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.service.BuyNeedRequest;
import com.talvonia.tryshopping.entity.response.service.BuyNeedResponse;
import com.talvonia.tryshopping.ui.base.PageItemListFragment;
import com.talvonia.tryshopping.ui.base.SingleTypeAdapter;
import com.talvonia.tryshopping.ui.common.FilterActivity;
import com.talvonia.tryshopping.ui.manage.goods.GoodsActivity;
import com.talvonia.tryshopping.ui.pub.ImageSelectActivity;
import com.talvonia.tryshopping.util.AlertDialogUtil;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;
import com.soundcloud.android.crop.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BuyNeedFragment extends PageItemListFragment<BuyNeedItemBean, ListView> {
	/**
	 * Set by BuyNeedFragment$$ViewBinder during binding and nulled on unbind, so these are usable
	 * only while the view exists.
	 */
	SwipeRefreshLayout refresh;
	TextView news;
	TextView price;
	ImageView order_by_img;
	ImageView filterImg;
	TextView filterTxt;
	/**
	 * Id of the request being answered, set by the row listener and passed to every
	 * BuyNeedOfferActivity launch.
	 */
	private String reqId;
	/**
	 * Sort settings sent with every request; orderField stays at amount, and only OnClick_Price
	 * changes orderSort.
	 */
	private String orderField = "amount";
	private String orderSort = "desc";
	/**
	 * True while ascending price order is active; OnClick_Price toggles it together with orderSort
	 * and the arrow icon.
	 */
	private boolean isOrder = false;
	/**
	 * Request type sent to the server: OnClick_New sets New, and any price-order tap sets All.
	 */
	private String request_data_type = "New";
	private Dialog dialog;
	/**
	 * Request codes for startActivityForResult; the crop screen uses the literal 10 and the filter
	 * screen 10000, so new codes must avoid those values.
	 */
	private final int ITEM_DETAIL = 1000;
	private final int PICTURE_REQ_CAMERA_CODE = 1001;
	private final int PICTURE_REQ_PIC_CODE = 1002;
	private final int PICTURE_REQ_PIC_GOODS = 1003;
	private final int PICTURE_REQ_PIC = 1004;
	/**
	 * cameraUri is the file the camera writes to and outUri the crop destination; each is set
	 * before the activity that fills it is started, and the later result reads it back from the
	 * field.
	 */
	private Uri imgUri, cameraUri, outUri;
	private String pri;
	/**
	 * Filter choices from FilterActivity; each filter result replaces the whole list, and every
	 * request sends it.
	 */
	private List<FilterBean> filterList = new ArrayList<>();
	/**
	 * The adapter attaches this only to rows with status N, and each such view's tag holds that
	 * row's item.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BuyNeedItemBean item = (BuyNeedItemBean) v.getTag();
			reqId = item.getReqId();
			pri = item.getAmt();
			initUpImage();
		}
	};

	@Override
	protected int getContentView() {
		return R.layout.buy_need;
	}

	/**
	 * 初始页面
	 */
	public static BuyNeedFragment newInstance() {
		Bundle args = new Bundle();
		BuyNeedFragment fragment = new BuyNeedFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The first load starts once the bound views exist; it resets paging to the first page and
		// shows the load-data view.
		new BuyNeedTask().send();
		refresh.setOnRefreshListener(res);
	}

	/**
	 * 下拉刷新
	 */
	private SwipeRefreshLayout.OnRefreshListener res = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// Reloads page one without the loading view; RefreshBuyNeedTask stops the spinner when
			// it finishes.
			new RefreshBuyNeedTask().send();
		}
	};

	@Override
	public void onListItemClick(int position, BuyNeedItemBean item) {
		super.onListItemClick(position, item);
		// An OK result from the detail screen comes back under ITEM_DETAIL and reloads the list.
		startActivityForResult(BuyNeedDetailActivity.createIntent(activity, item.getReqId(), item.getStatus()), ITEM_DETAIL);
	}

	@Override
	public void configListView(ListView absListView) {
		super.configListView(absListView);
		absListView.setDivider(new ColorDrawable(Color.rgb(0xf8, 0xf8, 0xf8)));
		// Cards are separated by light grey gaps 8 dip high.
		absListView.setDividerHeight(DisplayUtil.dip2px(8));
	}

	/**
	 * 拍照弹出框
	 */
	public void initUpImage() {
		//上传的图片
		imgUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "temp.jpg"));
		// The time prefix gives every capture a new file name instead of overwriting the previous
		// one.
		cameraUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "temp.jpg"));
		final LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.init_camera_select_dialog, null);
		LinearLayout dialogLayout = (LinearLayout) layout.findViewById(R.id.ll_dialog);
		// Makes the sheet span the full screen width.
		dialogLayout.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT));
		((LinearLayout) layout.findViewById(R.id.ll_number3)).setVisibility(View.VISIBLE);

		TextView tv_cancel = (TextView) layout.findViewById(R.id.tv_cancel);
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		TextView tv_crema = (TextView) layout.findViewById(R.id.tv_crema);
		tv_crema.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes the full image to cameraUri, and the PICTURE_REQ_CAMERA_CODE
				// result reads that same field back.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
				startActivityForResult(intent, PICTURE_REQ_CAMERA_CODE);
				dialog.dismiss();
			}
		});
		TextView tv_picture = (TextView) layout.findViewById(R.id.tv_picture);
		tv_picture.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//从相册选择，选择结束后统一跳转
				startActivityForResult(ImageSelectActivity.createIntent(activity, 1), PICTURE_REQ_PIC_CODE);
				dialog.dismiss();
			}
		});
		TextView tv_goodsPic = (TextView) layout.findViewById(R.id.tv_goodsPic);
		tv_goodsPic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The goods screen returns a GoodsBean in the item extra, handled under
				// PICTURE_REQ_PIC_GOODS.
				startActivityForResult(GoodsActivity.createIntent(activity, "buyneed"), PICTURE_REQ_PIC_GOODS);
				dialog.dismiss();
			}
		});
		// Stored in a field so the option handlers created above can dismiss it when they are
		// clicked.
		dialog = new Dialog(activity, R.style.ShareDialog);
		dialog.setContentView(layout);
		dialog.show();
		//设置出现的位置
		Window window = dialog.getWindow();
		WindowManager.LayoutParams wlp = window.getAttributes();
		// Anchors the sheet to the bottom of the screen.
		wlp.gravity = Gravity.BOTTOM;
		window.setAttributes(wlp);
		layout.setTag(dialog);
	}

	@Override
	protected SingleTypeAdapter<BuyNeedItemBean> createAdapter(List<BuyNeedItemBean> items) {
		// Rows get the shared listener, so their action label opens the picture sheet.
		return new BuyNeedAdapter(activity, fragmentManager, listener);
	}


	/**
	 * Loads page one: getRequest calls resetPageIndex to restart paging, and onNormal replaces the
	 * list with setData. Subclasses change only what onStart and onFinish show.
	 */
	public class BuyNeedTask extends AsyncHttpTask<BuyNeedResponse> {
		@Override
		public void onStart() {
			showLoadDataView();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(BuyNeedResponse res) {
			// If isFinishing reports true, the response is ignored and no views are touched.
			if (isFinishing()) {
				return;
			}
			setData(res.getDataLine());
			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			// Built when the task is sent, so it uses the current type, ordering and filters.
			BuyNeedRequest request = new BuyNeedRequest(request_data_type, orderField, orderSort, filterList);
			request.setPageIndex(resetPageIndex());
			return request;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	/**
	 * Used by pull-to-refresh: it shows no loading view at start, and its onFinish clears the
	 * refreshing spinner in place of dismissLoading.
	 */
	private class RefreshBuyNeedTask extends BuyNeedTask {

		@Override
		public void onStart() {
		}

		@Override
		public void onFinish() {
			refresh.setRefreshing(false);
		}
	}

	/**
	 * Used after a type, sort or filter change; it shows the plain loading indicator and keeps the
	 * parent's onFinish.
	 */
	public class NewBuyNeedTask extends BuyNeedTask {
		@Override
		public void onStart() {
			showLoading();
		}
	}

	@Override
	public void loadMoreTask() {
		new MoreBuyNeedTask().send();
	}

	/**
	 * Appends the next page: it keeps the current page index through getPageIndex, and addData
	 * adds rows rather than replacing them.
	 */
	public class MoreBuyNeedTask extends AsyncHttpTask<BuyNeedResponse> {
		@Override
		public void onFinish() {
			loadMoreTaskFinish();
		}

		@Override
		public void onNormal(BuyNeedResponse res) {
			if (isFinishing()) {
				return;
			}
			addData(res.getDataLine());
			updateHaveNextStatus(res);
		}

		@Override
		protected BaseRequest getRequest() {
			BuyNeedRequest request = new BuyNeedRequest(request_data_type, orderField, orderSort, filterList);
			request.setPageIndex(getPageIndex());
			return request;
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than OK, such as a cancelled camera or picker, is ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		ImageBean imgFull = null;
		String goodsType = null;
		String goodsName = null;
		double goodsPrice = 0;
		String goodsDetails = null;
		switch (requestCode) {
			// Camera: asks whether to crop; yes sends cameraUri to the crop screen with a 1:1
			// aspect, and no sends it straight to the offer screen with empty goods fields.
			case PICTURE_REQ_CAMERA_CODE:
				//拍照返回的数据
				outUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "tempOut.jpg"));
				AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						//直接进入裁剪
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
						imgUri = cameraUri;
						startActivityForResult(BuyNeedOfferActivity.createIntent(activity, imgUri, null, 0.0, reqId,
								"", "", 0.0, ""), PICTURE_REQ_PIC);
					}
				});

				break;

			case PICTURE_REQ_PIC_GOODS:
				// If no item comes back, handling ends and no offer screen opens.
				GoodsBean item = (GoodsBean) data.getSerializableExtra("item");
				if (item == null)
					return;
				imgFull = new ImageBean();
				// For goods, imgUri is the item's full image URL and imgFull holds its plain image
				// URL; the deal price is passed both as the offer price and as the goods price.
				imgUri = Uri.parse(item.getImageUrlFull());
				imgFull.setImageUrl(item.getImageUrl());
				goodsType = item.getItemType();
				goodsName = item.getItemName();
				goodsPrice = item.getDealPrice();
				goodsDetails = item.getDetails();
				startActivityForResult(BuyNeedOfferActivity.createIntent(activity, imgUri, imgFull, goodsPrice, reqId,
						goodsType, goodsName, goodsPrice, goodsDetails), PICTURE_REQ_PIC);
				break;
			case PICTURE_REQ_PIC_CODE:
				// Gallery: only the first path in the list is used; an empty or missing list shows
				// an error toast instead.
				outUri = Uri.fromFile(new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "tempOut.jpg"));
				try {
					List<String> temp = data.getStringArrayListExtra("list");
					if (CollectionUtil.isNullOrEmpty(temp)) {
						toast("数据错误");
						break;
					}
					final Uri imageUri = Uri.fromFile(new File(temp.get(0)));
					AlertDialogUtil.show(activity, "是否需要裁剪？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//直接进入裁剪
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
							imgUri = imageUri;
							startActivityForResult(BuyNeedOfferActivity.createIntent(activity, imgUri, null, 0.0, reqId,
									"", "", 0.0, ""), PICTURE_REQ_PIC);
						}
					});
				} catch (JsonSyntaxException e) {
					Timber.e(e, "");
					toast("数据错误");
				}
				break;
			case ITEM_DETAIL:
			// An OK result from either the detail screen or the offer screen reloads page one.
			case PICTURE_REQ_PIC:
				new BuyNeedTask().send();
				break;
			// Crop result: the cropped file at outUri, prepared when the camera or gallery result
			// arrived, goes to the offer screen.
			case 10:
				//截图后的返回数据
				startActivityForResult(BuyNeedOfferActivity.createIntent(activity, outUri, imgFull, goodsPrice, reqId,
						goodsType, goodsName, goodsPrice, goodsDetails), PICTURE_REQ_PIC);
				break;
			case 10000:
				// The item extra is a JSON list of FilterBean that replaces filterList; the filter
				// icon and label show as selected when the list is not empty, then page one
				// reloads with the new filters.
				String json = data.getStringExtra("item");
				Gson gson = new Gson();
				List<FilterBean> beanList = gson.fromJson(json, new TypeToken<List<FilterBean>>() {
				}.getType());
				filterList = beanList;

				if (CollectionUtil.isNotEmpty(filterList)) {
					filterImg.setSelected(true);
					filterTxt.setSelected(true);
				} else {
					filterImg.setSelected(false);
					filterTxt.setSelected(false);
				}
				new NewBuyNeedTask().send();
				break;
		}
	}

	public void OnClick_New() {
		// Changes only the request type; the current ordering is still sent with the request.
		request_data_type = "New";
		execute(news);
	}

	public void OnClick_Price() {
		// Each tap flips the order: starting from isOrder false, the first tap sends asc with the
		// ascending icon, the second sends desc, and so on; the type becomes All.
		request_data_type = "All";
		if (isOrder) {
			orderSort = "desc";
			isOrder = false;
			order_by_img.setImageResource(R.mipmap.desc_desc);
		} else {
			orderSort = "asc";
			isOrder = true;
			order_by_img.setImageResource(R.mipmap.desc_asc);
		}
		execute(price);
	}


	//筛选
	public void OnClick_Filter() {
		// Opens the filter screen with the current choices; its result comes back under 10000.
		startActivityForResult(FilterActivity.createIntent(activity, "request", filterList), 10000);
	}

	public void execute(TextView textView) {
		// Highlights the tapped tab, then reloads page one with the current settings.
		changeColor(textView);
		//请求网络
		new NewBuyNeedTask().send();
	}

	public void changeColor(TextView textView) {
		// Greys both tabs, then darkens the one passed in, so only that tab looks active.
		news.setTextColor(getResources().getColor(R.color.text_9));
		price.setTextColor(getResources().getColor(R.color.text_9));
		textView.setTextColor(getResources().getColor(R.color.text_3));
	}
}
