/*
 * Takes a member id through newInstance arguments and, once its view exists, sends a TradesTask
 * request built from that id. The task ties itself to the fragment's activity. Its onNormal passes
 * the response to the base handler and stops early if the activity is finishing.
 */
package com.talvonia.tryshopping.ui.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.request.TradesRequest;
import com.talvonia.tryshopping.entity.request.common.BaseRequest;
import com.talvonia.tryshopping.entity.response.TradesResponse;
import com.talvonia.tryshopping.ui.base.BaseFragment;
import com.talvonia.tryshopping.util.net.AsyncHttpTask;

public class MemberOrderHeadFragment extends BaseFragment {
  @Bind(R.id.tv_total)TextView total;
  private String ids;
  public static MemberOrderHeadFragment newInstance(String id) {
    Bundle args = new Bundle();
    args.putString("id",id);
    MemberOrderHeadFragment fragment = new MemberOrderHeadFragment();
    fragment.setArguments(args);
    return fragment;
  }
  @Override
  protected int getContentView() {
    return R.layout.member_detail_trades;
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without arguments ids stays null, and the request is still sent with a null member id.
    if (getArguments() != null){
      ids = getArguments().getString("id");
    }
    new TradesTask(ids).send(); /*获取消费总额*/;
  }
  public class TradesTask extends AsyncHttpTask<TradesResponse> {
    private String memberId ;
    public TradesTask(String memberId) {
      this.memberId = memberId;
    }
    @Override
    protected BaseRequest getRequest() {
      // The request is built from the id given at construction, so the id cannot change after the
      // task is created.
      return new TradesRequest(memberId);
    }
    @Override
    protected Activity onBindActivity() {
      return activity;
    }
    @Override
    public void onNormal(TradesResponse res) {
      super.onNormal(res);
      // Stops handling the response once the activity is finishing, so nothing past this point can
      // touch a closing screen.
      if (isFinishing()) return;
    }
  }
}
