/*
 * Shows a member's name, phone, sex and rank taken from intent extras, hosts a fragment where a
 * stored-value option is chosen, and on submit checks that choice, sends an order request and
 * opens the payment screen with the order's number, id and amount. The member id read in initView
 * is kept in a field because GenerateOrderTask.getRequest later reads it. When the payment screen
 * returns RESULT_OK, this screen ends through OkFinish.
 */
package com.talvonia.tryshopping.x_ui.member.chognzhi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garravio.util.ToastUtil;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.member.MemberStore;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.request.member.GenerateOrderRequest;
import com.talvonia.tryshopping.entity.response.mem.GenerateOrderResponse;
import com.talvonia.tryshopping.ui.base.BaseActivity;
import com.talvonia.tryshopping.ui.manage.pay.PayIndexActivity;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class StoredActivity extends BaseActivity implements MemberCardCZFragment.SelectInterface {

	/**
	 * The extra keys written here must match the keys initView reads back.
	 */
	public static Intent createIntent(Context context, String id, String name, String phone, String sex, String grad) {
		return new Intent(context, StoredActivity.class)
				.putExtra("id", id).putExtra("mName", name).putExtra("mPhone", phone).putExtra("mSex", sex).putExtra("mGrad", grad);
	}

	private MemberCardCZFragment fragment;
	private String id;

	@Bind(R.id.tv_name)
	TextView mName;
	@Bind(R.id.tv_phone)
	TextView mPhone;
	@Bind(R.id.iv_sex)
	ImageView mSex;
	@Bind(R.id.tv_rank)
	TextView mGrad;
	@Bind(R.id.tv_submit)
	TextView submit;

	@Override
	protected int getContentView() {
		return R.layout.member_store;
	}

	@Override
	protected void initView() {
		// commitAllowingStateLoss lets the transaction go through even if the activity state has
		// already been saved.
		fragment = MemberCardCZFragment.newInstance(null);
		fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
		submit.setSelected(true);

		Intent i = getIntent();
		id = i.getStringExtra("id");
		mName.setText(i.getStringExtra("mName"));
		// Formatting with %s turns a missing phone extra into the text "null" rather than an empty
		// string.
		mPhone.setText(String.format("%s", i.getStringExtra("mPhone")));
		Utils.setSexBg(i.getStringExtra("mSex"), mSex);
		mGrad.setText(i.getStringExtra("mGrad"));
	}

	@Override
	protected void initListener() {
		TextView[] ids = {submit};
		for (TextView i : ids) {
			i.setOnClickListener(v -> {
				// No option picked in the fragment gives a prompt instead of a request.
				if (fragment.currentCongZhiItem != null) {
					MemberStore c = fragment.getCurrentCongZhiItem();
					// The custom-amount option needs a nonzero amount inside [min, max], inclusive
					// at both ends. For example, with min 10 and max 500, an amount of 600 is
					// rejected, 10 is accepted, and 0 asks for an amount.
					if (c.coId.equalsIgnoreCase("otherCardOption")) {
						double price = c.qitaJinE;
						double min = c.qitaJinEMin;
						double max = c.qitaJinEMax;
						if (price == 0) {
							ToastUtil.showMessage("请输入其他金额");
							return;
						} else {
							if ((price < min) || (price > max)) {
								ToastUtil.showMessage("已超出充值金额");
								return;
							}
						}
					}
					new GenerateOrderTask(c).send();
				} else {
					ToastUtil.showMessage("请选择要充值的面额");
				}
			});
		}
	}

	/**
	 * Callback from the fragment, which puts the submit button back into its selected state.
	 */
	@Override
	public void notis() {
		submit.setSelected(true);
	}

	//先根据所选储值卡生成订单，再进入支付
	private class GenerateOrderTask extends AsyncHttpTask<GenerateOrderResponse> {
		private MemberStore CongZhiItem;

		public GenerateOrderTask(MemberStore CongZhiItem) {
			this.CongZhiItem = CongZhiItem;
		}

		@Override
		public void onStart() {
			showLoading();
		}

		@Override
		public void onFinish() {
			dismissLoading();
		}

		@Override
		public void onNormal(GenerateOrderResponse res) {
			// Request code 1000 is passed to startActivityForResult, but onActivityResult below
			// never checks it.
			startActivityForResult(PayIndexActivity.createIntent(activity, res.getPayAmount(), res.getOrderNo(), res.getOrderId(), "F", "C", res.getPayAmount()), 1000);
		}

		@Override
		protected BaseRequest getRequest() {
			// The amount is chosen in this order: the typed amount for the custom option, then
			// promotionPrice when isPromotion is 1, otherwise saleValue. For example, with
			// promotionPrice 90 and saleValue 100 on a promoted option, 90 is sent.
			double moneyAmount;
			if (CongZhiItem.coId.equalsIgnoreCase("otherCardOption")) {
				moneyAmount = CongZhiItem.qitaJinE;
			} else {
				if (CongZhiItem.isPromotion == 1) {
					moneyAmount = CongZhiItem.promotionPrice;
				} else {
					moneyAmount = CongZhiItem.saleValue;
				}
			}
			return new GenerateOrderRequest(id, CongZhiItem.coId, moneyAmount, "", "");
		}

		@Override
		protected Activity onBindActivity() {
			return activity;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is looked at, so any child activity that returns RESULT_OK ends
		// this screen.
		switch (resultCode) {
			case RESULT_OK:
				OkFinish();
				break;
			default:
				break;
		}
	}

}
