/*
 * Keeps several shopping-style carts in preferences, each as a list stored under a string key.
 * Most carts hold GoodsBean lines, one holds ProportionBean entries and one holds plain
 * unique-code strings. Most mutators follow the same cycle: read the whole list with getList, find
 * the line whose getUid matches, change or append it, then write the list back with setList, so
 * the stored list is the only shared state. Public overloads first resolve placeType through
 * getKey and then delegate to key-based overloads that do the list work. Reader methods derive
 * counts, prices and inventory checks from the carts, and the getUp* methods turn a cart into
 * StockUpBean upload lists.
 */
package com.talvonia.tryshopping.xsdkoperation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garravio.util.AppBridge;
import com.talvonia.tryshopping.App;
import com.talvonia.tryshopping.R;
import com.talvonia.tryshopping.entity.model.MDiscountRequestBean;
import com.talvonia.tryshopping.entity.model.goods.GoodsBean;
import com.talvonia.tryshopping.entity.model.place.ProportionBean;
import com.talvonia.tryshopping.entity.model.stock.StockPurchaseBean;
import com.talvonia.tryshopping.entity.model.stock.StockUpBean;
import com.talvonia.tryshopping.ui.common.ReceiverConstant;
import com.talvonia.tryshopping.util.CollectionUtil;
import com.talvonia.tryshopping.util.DisplayUtil;
import com.talvonia.tryshopping.util.DoubleUtil;
import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.util.PreferenceUtil;
import com.talvonia.tryshopping.util.StringUtil;
import com.talvonia.tryshopping.util.Utils;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;

import hyl.xreabam_operation_api.base.TalvoniaApplication;
import hyl.xreabam_operation_api.base.TalvoniaConstants;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import timber.log.Timber;

/**
 * Static-only helper with no instance state; the carts live in preferences under the key constants
 * below.
 */
public class StockUtil {
  /**
   * Key of the order cart. getKey(null) resolves to it, so a null placeType means this cart.
   */
  public static final String ORDER_KEY = "order_key";
  /**
   * Key of the stock cart, used by addStock, getStockList and the stock-side counters; getKey also
   * accepts it as a placeType and returns it unchanged.
   */
  public static final String STOCK_KEY = "stock_key";
  //   展示区调拨、盘点、安装、试用
  public static final String DISPLAY = "display";
  /**
   * Returned unchanged by getKey and cleared in clearAll through clearProportion.
   */
  public static final String XTiHuoPeiSong = "XTiHuoPeiSong";
  //    备货区入库
  public static final String STORAGE = "storage";
  //    备货区出库
  public static final String OUT_STORAGE = "outStorage";
  //    备货区盘点
  public static final String CHECK = "check";
  //    备货区采购商品选择
  public static final String PURCHASE = "purchase";
  //  拣货出库
  public static final String XPickChuku = "XPickChuku";
  //    备货区明天需求
  public static final String NEED = "need";
  //    展示区所占比例
  public static final String PROPORTION = "proportion";
  /**
   * Checked by name in add and the del variants: a first add keeps the incoming count, and single
   * deletes can leave a line at zero instead of removing it.
   */
  public static final String ALLOTTEMP = "allotTemp";
  //    新增退货
  public static final String ORDEREXCHANGE = "orderExchange";
  //  唯一码
  public static final String UIQCODE = "uiqcode";
  //    存入数据
  public static final String STORAGE_TEMP = "storageTemp";
  //    存入数据出库
  public static final String OUT_STORAGE_TEMP = "outStorageTemp";
  //    存入数据盘点
  public static final String CHECK_TEMP = "checkTemp";
  /**
   * Temp key that getKey maps to itself; clearAllTemp clears it with the other temp keys.
   */
  public static final String NEED_TEMP = "needTemp";
  //    存入数据allotOrderTemp
  public static final String ALLOTORDER_TEMP = "allotOrderTemp";
  //    存入数据exchangeTemp
  public static final String EXCHANGE_TEMP = "exchangeTemp";
  //    空Temp
  public static final String TEMP = "nullTemp";

  /**
   * Resolves a placeType to a preference key. null gives ORDER_KEY, "TAG_Add_New_TuiHuo_XiaoShou"
   * gives "exchange", and each listed case maps to itself. Any other string falls through the
   * switch and is returned unchanged, e.g. "foo" gives "foo". Because every output maps to itself,
   * applying getKey twice gives the same key as applying it once.
   */
  public static String getKey(String placeType) {
    if (placeType == null) return ORDER_KEY;
    switch (placeType) {
      case STORAGE:  //出入库
        placeType = STORAGE;
        break;
      case OUT_STORAGE:
        placeType = OUT_STORAGE;
        break;
      case DISPLAY:  //调拨、安装、试用、盘点
        placeType = DISPLAY;
        break;
      case CHECK:
        placeType = CHECK;
        break;
      case PURCHASE:
        placeType = PURCHASE;
        break;
      case STOCK_KEY:
        placeType = STOCK_KEY;
        break;
      case NEED:
        placeType = NEED;
        break;
      case PROPORTION:
        placeType = PROPORTION;
        break;
      case ALLOTTEMP:
        placeType = ALLOTTEMP;
        break;
      // The one case that changes the value: this tag shares the "exchange" key, which is why
      // clearAll clears "exchange" when it passes this tag.
      case "TAG_Add_New_TuiHuo_XiaoShou":
        placeType = "exchange";
        break;
      case ORDEREXCHANGE:   //调拨出货 新增退货
        placeType = ORDEREXCHANGE;
        break;
      case STORAGE_TEMP:
        placeType = STORAGE_TEMP;
        break;
      case OUT_STORAGE_TEMP:
        placeType = OUT_STORAGE_TEMP;
        break;
      case CHECK_TEMP:
        placeType = CHECK_TEMP;
        break;
      case NEED_TEMP:
        placeType = NEED_TEMP;
        break;
      case ALLOTORDER_TEMP:
        placeType = ALLOTORDER_TEMP;
        break;
      case EXCHANGE_TEMP:
        placeType = EXCHANGE_TEMP;
        break;
      case TEMP:
        placeType = TEMP;
        break;
      case UIQCODE:
        placeType = UIQCODE;
        break;
      case XTiHuoPeiSong:
        placeType = XTiHuoPeiSong;
        break;
      case "TAG_Add_New_CaiGouShouHuoOrder":
        placeType = "TAG_Add_New_CaiGouShouHuoOrder";
        break;
      case "TAG_Add_New_CaiGouTuiHuoOrder":
        placeType = "TAG_Add_New_CaiGouTuiHuoOrder";
        break;
      case "TAG_Add_New_CaiGouOrder":
        placeType = "TAG_Add_New_CaiGouOrder";
        break;
    }
    return placeType;
  }

  /**
   * Sets the line's count to num outright rather than adding to it, and replaces the line's unique
   * codes and barcodes with those of goodsBean. A num of 0 removes an existing line and skips
   * adding a new one. The list is written back on every path.
   */
  public static void setXGoodsBean(String placeType, GoodsBean goodsBean, double num) {
    String uid = getUid(goodsBean);
    List<GoodsBean> list = getList(getKey(placeType));
    for (ListIterator<GoodsBean> ggiterator = list.listIterator(); ggiterator.hasNext(); ) {
      GoodsBean g = ggiterator.next();
      if (uid.equals(getUid(g))) {
        g.setUiqCodeList(goodsBean.getUiqCodeList());
        g.barcodeList=goodsBean.barcodeList;
        g.setCurrentTotal(num);
        // Removing through the list is safe here because the method returns right after, so the
        // iterator's next is never called again.
        if (num == 0) list.remove(g);
        setList(getKey(placeType), list);
        return;
      }
    }
    if (num == 0) {
      //不做任何处理
    } else {
      goodsBean.setCurrentTotal(num);
      list.add(goodsBean);
    }
    setList(getKey(placeType), list);
  }




  /**
   * Merges a box of unique codes into the line with the same uid. If any incoming code is already
   * on the line, the method toasts and returns before writing, so nothing from the box is stored.
   * Otherwise codes and barcodes are appended and the count becomes the barcode count, e.g. 3
   * stored barcodes plus 2 from the box gives 5. A new line takes num as its count, not its
   * barcode count, and num 0 adds nothing.
   */
  public static void addXGoodsBeanForBigBox(String placeType, GoodsBean goodsBean, double num) {
    String uid = getUid(goodsBean);
    List<GoodsBean> list = getList(getKey(placeType));
    for (ListIterator<GoodsBean> ggiterator = list.listIterator(); ggiterator.hasNext(); ) {
      GoodsBean g = ggiterator.next();
      if (uid.equals(getUid(g))) {
        // Compares every incoming code with every stored one; the incoming code list has to be
        // non-null for this loop.
        for(String newItem : goodsBean.getUiqCodeList()){
          for(String oldItem : g.uiqCodeList){
            if(newItem.equals(oldItem)){
              App.api.toast("唯一码已加入购物车");
              return;
            }
          }
        }
        g.uiqCodeList.addAll(goodsBean.getUiqCodeList());
        g.barcodeList.addAll(goodsBean.barcodeList);
        g.currentTotal=g.barcodeList.size();
        setList(getKey(placeType), list);
        return;
      }
    }
    // Reached only when no line has the uid; the list is still written back unchanged when num is
    // 0.
    if (num == 0) {
      //不做任何处理
    } else {
      goodsBean.setCurrentTotal(num);
      list.add(goodsBean);
    }
    setList(getKey(placeType), list);
  }


  /**
   * Adds one unique code with no attached barcode.
   */
  public static void addXUuidGoodsBeanOne(String placeType, GoodsBean goodsBean,String uuid) {
    addXUuidGoodsBeanOne(placeType, goodsBean, uuid, null);
  }

  /**
   * Adds a single unique code uuid, with an optional attachBarcode, to the line with the same uid.
   * If the line already has that code, the method only toasts and does not write. The count is
   * kept equal to the number of codes, e.g. codes [a, b] plus c gives 3. A new bean gets a code
   * list if it had none, has uuid added, and takes that list's size as its count.
   */
  public static void addXUuidGoodsBeanOne(String placeType, GoodsBean goodsBean,String uuid,String attachBarcode) {
    String uid = getUid(goodsBean);
    List<GoodsBean> list = getList(getKey(placeType));
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        List<String> olduuids = g.uiqCodeList;
        if(olduuids!=null){
          if(olduuids.contains(uuid))
          {
            App.api.toast("唯一码已加入购物车");
            return;
          }
        }else{
          olduuids = new ArrayList<>();
          g.uiqCodeList=olduuids;
        }
        g.uiqCodeList.add(uuid);
        g.barcodeList.add(new Bean_Items_detail_uniqueCode(uuid, attachBarcode));
        // olduuids is the same list as g.uiqCodeList at this point, so its size already includes
        // uuid.
        g.setCurrentTotal(olduuids.size());
        setList(getKey(placeType), list);
        return;
      }
    }
    List<String> newuuids = goodsBean.getUiqCodeList();
    if(newuuids==null){
      newuuids = new ArrayList<>();
      goodsBean.setUiqCodeList(newuuids);
    }
    newuuids.add(uuid);
    goodsBean.setCurrentTotal(newuuids.size());
    // A new bean needs an existing barcodeList, since none is created for it here.
    goodsBean.barcodeList.add(new Bean_Items_detail_uniqueCode(uuid, attachBarcode));
    list.add(goodsBean);
    setList(getKey(placeType), list);
  }









  /**
   * Clears the non-temp carts by storing null under each key. clearDisplay and clearProportion
   * both route through getKey, so the return-sales tag clears the "exchange" key.
   */
  public static void clearAll() {
    clearDisplay(STOCK_KEY);
    clearDisplay(ORDER_KEY);
    clearDisplay(DISPLAY);
    clearDisplay(STORAGE);
    clearDisplay(OUT_STORAGE);
    clearDisplay(CHECK);
    clearDisplay(PURCHASE);
    clearDisplay(NEED);
    clearDisplay(UIQCODE);

    clearProportion(PROPORTION);
    clearProportion(ALLOTTEMP);
    clearProportion("TAG_Add_New_TuiHuo_XiaoShou");
    clearProportion(ORDEREXCHANGE);
    clearProportion(XTiHuoPeiSong);
  }
  /**
   * Clears the temp keys only; the carts cleared in clearAll are kept.
   */
  public static void clearAllTemp() {
    clearDisplay(STORAGE_TEMP);
    clearDisplay(OUT_STORAGE_TEMP);
    clearDisplay(CHECK_TEMP);
    clearDisplay(NEED_TEMP);
    clearDisplay(ALLOTORDER_TEMP);
    clearDisplay(EXCHANGE_TEMP);
    clearDisplay(TEMP);
  }

  /**
   * Adds one unit to the stock cart through add, which either increments the matching line or
   * appends the bean.
   */
  public static void addStock(GoodsBean goodsBean) {
    add(getKey(STOCK_KEY), goodsBean);
  }

  /**
   * Adds num units to the stock cart; a new line starts at num.
   */
  public static void addNultiStock(GoodsBean goodsBean, double num) {
    add(getKey(STOCK_KEY), goodsBean, num);
  }

  /**
   * 订单 下单界面
   */
  public static void addOrder(GoodsBean goodsBean) {
    // A bean without specs (spec type 0) takes its deal price as its current price before it is
    // stored, so getOrderPrice uses that price. getKey(null) resolves to ORDER_KEY.
    if(goodsBean.getSpecType() == 0){
      goodsBean.setCurrentPrice(goodsBean.getDealPrice());
    }
    add(getKey(null), goodsBean);
  }

  /**
   * 设置比例
   */
  public static void addProportion(String placeType, ProportionBean proportionBean) {
    // Delegates to addPro, where a proportion of 0 can remove a staff entry.
    addPro(placeType, proportionBean);
  }

  public static void addDisplay(String placeType, GoodsBean goodsBean) {
    add(placeType, goodsBean);
  }

  public static void addDisplay(String placeType, GoodsBean goodsBean, double addCount) {
    add(placeType, goodsBean, addCount);
  }
  public static void addDisplayX(String placeType, GoodsBean goodsBean) {
    addX(placeType, goodsBean);
  }

  /**
   * Merges unique codes into an existing line without changing its count. A bean not yet in the
   * cart is appended as passed, keeping its own count. The matching line must already have a
   * non-null code list.
   */
  public static void addGoodsBean(String placeType, GoodsBean goodsBean) {
    String uid = getUid(goodsBean);
    List<GoodsBean> list = getList(getKey(placeType));
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.getUiqCodeList().addAll(goodsBean.getUiqCodeList());
        isNull = true;
        break;
      }
    }
    // Reached only when no line has the bean's uid.
    if (!isNull)
      if (getKey(placeType).equals(ALLOTTEMP) || ORDEREXCHANGE.equals(getKey(placeType))) {
        list.add(goodsBean);
      } else {
        list.add(goodsBean);
      }
    setList(getKey(placeType), list);
  }

  /**
   * Adds 1 to the matching line, or appends the bean with the count it already carries.
   */
  public static void addAlltOutGoods(String placeType, GoodsBean goodsBean) {
    addAlltOut(placeType, goodsBean);
  }

  /**
   * Replaces an existing line's codes and count with those of goodsBean, or appends the bean.
   */
  public static void addTempGoods(String placeType, GoodsBean goodsBean) {
    addTemp(placeType, goodsBean);
  }

  /**
   * Adds num to the matching line; a new line starts at num.
   */
  public static void addMultiAllotOutGoods(String placeType, GoodsBean goodsBean, double num) {
    addMultiAllotOut(placeType, goodsBean, num);
  }

  public static void addMultiDisplay(String placeType, GoodsBean goodsBean, double num) {
    add(placeType, goodsBean, num);
  }


  /**
   * isSingle false removes the whole line; true takes one unit off and removes the line once one
   * unit or less remains.
   */
  public static void delStock(GoodsBean goodsBean, boolean isSingle) {
    del(goodsBean, STOCK_KEY, isSingle);
  }

  /**
   * Stock-cart form of the num-based delete; see del(GoodsBean, String, boolean, double).
   */
  public static void delMultiStock(GoodsBean goodsBean, boolean isSingle, double num) {
    del(goodsBean, STOCK_KEY, isSingle, num);
  }

  public static void delOrder(GoodsBean goodsBean, boolean isSingle) {
    del(goodsBean, ORDER_KEY, isSingle);
  }

  public static void delDisplay(String placeType, GoodsBean goodsBean, boolean isSingle) {
    del(goodsBean, placeType, isSingle);
  }

  /**
   * Same as delDisplay, except that in the ALLOTTEMP cart a line below one unit is set to zero and
   * kept.
   */
  public static void delAllotGoods(String placeType, GoodsBean goodsBean, boolean isSingle) {
    delAllot(goodsBean, placeType, isSingle);
  }

  public static void delMultiDisplay(String placeType, GoodsBean goodsBean, boolean isSingle, double num) {
    del(goodsBean, placeType, isSingle, num);
  }
  public static void delMultiAllotOut(String placeType, GoodsBean goodsBean, boolean isSingle, double num) {
    delAllotOut(goodsBean, placeType, isSingle, num);
  }

  /**
   * 下单界面 规格
   */
  public static double getOrderSpecCount(GoodsBean goodsBean) {
    // Returns the count of the first order line whose item id and spec id both equal the bean's,
    // or 0 when there is none. The two fields are compared separately, not through getUid.
    double count = 0;
    List<GoodsBean> orderList = getOrderList();
    for (GoodsBean gb : orderList) {
      if (gb.getItemId().equals(goodsBean.getItemId())
        && gb.getSpecId().equals(goodsBean.getSpecId())) {
        count = gb.getCurrentTotal();
        break;
      }
    }
    return count;
  }

  /**
   * 调拨 规格
   */
  public static double getDisplaySpecCount(String placeType, GoodsBean goodsBean) {
    // Same lookup as getOrderSpecCount, but in the cart chosen by placeType.
    double count = 0;
    List<GoodsBean> orderList = getDisplayList(placeType);
    for (GoodsBean gb : orderList) {
      if (gb.getItemId().equals(goodsBean.getItemId())
        && gb.getSpecId().equals(goodsBean.getSpecId())) {
        count = gb.getCurrentTotal();
        break;
      }
    }
    return count;
  }


  /**
   * 唯一码 规格
   */
  public static double getCurrentGoodsCount(String placeType, GoodsBean goodsBean) {
    // Matches by the full uid (item id followed by spec id) and returns the first matching line's
    // count, or 0 when absent.
    double count = 0;
    List<GoodsBean> orderList = getDisplayList(placeType);

    for (GoodsBean gb : orderList) {
      if (getUid(gb).equals(getUid(goodsBean))) {
        count = gb.getCurrentTotal();
        break;
      }
    }
    return count;
  }


  /**
   * 下单界面 有规格
   */
  public static double getOrderSpecCount2(GoodsBean goodsBean) {
    // Sums the counts of the item's spec lines in the order cart, e.g. lines of 2 and 3 give 5.
    // The sum is built only when the queried bean's hasSpec is "Y"; otherwise the result stays 0.
    double count = 0;
    List<GoodsBean> orderList = getOrderList();
    for (GoodsBean gb : orderList) {
      if (gb.getItemId().equals(goodsBean.getItemId()) && gb.isSpec()) {
        if (goodsBean.getHasSpec().equals("Y")) {
          count += gb.getCurrentTotal();
        }
      }
    }
    return count;
  }

  /**
   * 下单界面 不带规格
   */
  public static double getOrderCount(GoodsBean goodsBean) {
    // When the queried bean's hasSpec is "N", returns the count of the first order line with the
    // same item id; otherwise returns 0.
    double count = 0;
    List<GoodsBean> orderList = getOrderList();
    for (GoodsBean gb : orderList) {
      if (gb.getItemId().equals(goodsBean.getItemId())) {
        if (goodsBean.getHasSpec().equals("N")) {
          count = gb.getCurrentTotal();
          break;
        }
      }
    }
    return count;
  }

  /**
   * 调拨 不带规格
   */
  public static double getDisplayCount(String placeType, GoodsBean goodsBean) {
    // Same as getOrderCount, but in the cart chosen by placeType.
    double count = 0;
    List<GoodsBean> orderList = getDisplayList(placeType);
    for (GoodsBean gb : orderList) {
      if (gb.getItemId().equals(goodsBean.getItemId())) {
        if (goodsBean.getHasSpec().equals("N")) {
          count = gb.getCurrentTotal();
          break;
        }
      }
    }
    return count;
  }

  public static double getStockTotal() {
    return getTotal(STOCK_KEY);
  }

  public static double getOrderTotal() {
    return getTotal(ORDER_KEY);
  }

  public static double getDisplayTotal(String placeType) {
    return getTotal(getKey(placeType));
  }

  public static void clearStock() {
    clearStock(STOCK_KEY);
  }

  public static void clearOrder() {
    clearStock(ORDER_KEY);
  }

  /**
   * Clears whatever key getKey resolves to by storing null, through clearStock.
   */
  public static void clearProportion(String placeType) {
    clearStock(getKey(placeType));
  }

  public static void clearDisplay(String placeType) {
    clearStock(getKey(placeType));
  }

  public static double getStockPrice() {
    return getPrice(STOCK_KEY);
  }

  public static double getOrderPrice() {
    return getPrice(ORDER_KEY);
  }

  public static double getDisplayPrice(String placeType) {
    return getPrice(getKey(placeType));
  }

  public static List<GoodsBean> getStockList() {
    return getList(STOCK_KEY);
  }

  public static List<GoodsBean> getOrderList() {
    return getList(ORDER_KEY);
  }

  public static List<GoodsBean> getDisplayList(String placeType) {
    return getList(getKey(placeType));
  }

  /**
   * Collects every line whose uid starts with the bean's item id, which gathers the item's spec
   * lines; e.g. item "A1" matches uids "A1S1" and "A1S2".
   */
  public static List<GoodsBean> getDisplayListBygb(String placeType, GoodsBean g) {
    List<GoodsBean> gList = new ArrayList<>();
    List<GoodsBean> orderList = getDisplayList(placeType);
    for (GoodsBean list : orderList) {
      if (getUid(list).startsWith(g.getItemId())) {
        gList.add(list);
      }
    }
    return gList;
  }

  /**
   * Searches only the lines of the same item. Returns whatever the matching line's getUiqCodeList
   * gives, or a new empty list when no line has the bean's uid.
   */
  public static List<String> getUiqList(String placeType, GoodsBean g) {
    List<String> gList = new ArrayList<>();
    List<GoodsBean> orderList = getDisplayListBygb(placeType, g);
    for (GoodsBean list : orderList) {
      if (getUid(list).equals(getUid(g))) {
        gList = list.getUiqCodeList();
        break;
      }
    }
    return gList;
  }

  /**
   * Copies the matching line's barcodes into a new list. A line without barcodes is skipped and
   * the scan continues, so the result can be empty.
   */
  public static List<Bean_Items_detail_uniqueCode> getUiqAttrList(String placeType, GoodsBean g) {
    List<Bean_Items_detail_uniqueCode> gList = new ArrayList<>();
    List<GoodsBean> orderList = getDisplayListBygb(placeType, g);
    for (GoodsBean list : orderList) {
      if (getUid(list).equals(getUid(g))) {
        if (list.barcodeList == null) continue;
        gList.addAll(list.barcodeList);
        break;
      }
    }
    return gList;
  }

  /**
   * Picks lines whose uid contains the spec id anywhere, not only as a suffix.
   */
  public static List<GoodsBean> getDisplayListBygbSpecId(String placeType, GoodsBean g) {
    List<GoodsBean> gList = new ArrayList<>();
    List<GoodsBean> orderList = getDisplayList(placeType);
    for (GoodsBean list : orderList) {
      if (getUid(list).contains(g.getSpecId())) {
        gList.add(list);
      }
    }
    return gList;
  }

  /**
   * Stock-cart form of getDisplayListBygb, using the same item-id prefix match.
   */
  public static List<GoodsBean> getStockListBygb(GoodsBean g) {
    List<GoodsBean> gList = new ArrayList<>();
    List<GoodsBean> orderList = getStockList();
    for (GoodsBean list : orderList) {
      if (getUid(list).startsWith(g.getItemId())) {
        gList.add(list);
      }
    }
    return gList;
  }

  /**
   * The public add overloads compute the uid and resolve placeType with getKey, then call the
   * key-based overload that does the list work.
   */
  public static void add(String placeType, GoodsBean goodsBean) {
    String uid = getUid(goodsBean);
    add(getKey(placeType), uid, goodsBean);
  }

  public static void addX(String placeType, GoodsBean goodsBean) {
    String uid = getUid(goodsBean);
    addX(getKey(placeType), uid, goodsBean);
  }

  public static void addAlltOut(String placeType, GoodsBean goodsBean) {
    String uid = getUid(goodsBean);
    addAlltOut(getKey(placeType), uid, goodsBean);
  }

  public static void addTemp(String placeType, GoodsBean goodsBean) {
    String uid = getUid(goodsBean);
    addTemp(getKey(placeType), uid, goodsBean);
  }

  public static void addTempIn(String placeType, GoodsBean goodsBean) {
    String uid = getUid(goodsBean);
    addTempIn(getKey(placeType), uid, goodsBean);
  }

  /**
   * Proportion entries are keyed by staff id through getProUid, not by getUid.
   */
  public static void addPro(String placeType, ProportionBean proportionBean) {
    String uid = getProUid(proportionBean);
    addPro(getKey(placeType), uid, proportionBean);
  }

  public static void add(String placeType, GoodsBean goodsBean, double num) {
    String uid = getUid(goodsBean);
    add(getKey(placeType), uid, goodsBean, num);
  }

  public static void addMultiAllotOut(String placeType, GoodsBean goodsBean, double num) {
    String uid = getUid(goodsBean);
    addMultiAllotOut(getKey(placeType), uid, goodsBean, num);
  }


  /**
   * Updates a staff member's proportion in the list under key. A proportion of 0 removes an
   * existing entry, unless the entry's staff name equals the logged-in user's name; in that case
   * the entry is kept at 0. Any other value overwrites the stored proportion. A new entry is
   * appended only when its proportion is non-zero.
   */
  public static void addPro(String key, String uid, ProportionBean proportionBean) {
    List<ProportionBean> list = getProList(key);
    boolean isNull = false;
    for (ProportionBean g : list) {
      if (uid.equals(getProUid(g))) {
        if (proportionBean.getProportion() == 0 && !proportionBean.getStaffName().equals(LoginManager.getUserName())) {
          // The break right after this removal keeps the for-each from advancing its iterator over
          // the changed list.
          list.remove(g);
        } else {
          g.setProportion(proportionBean.getProportion());
        }
        isNull = true;
        break;
      }
    }
    if (!isNull)  {
      if(proportionBean.getProportion() == 0){

      }else {
        list.add(proportionBean);
      }
    }
    setProList(key, list);
  }

  /**
   * Core single-unit add. On an existing line, ruleType "2" adds the incoming quantity and
   * anything else adds 1, e.g. a count of 2 with quantity 6 becomes 8. Incoming unique codes are
   * appended, and a code list is created if the line had none. A new bean in the ALLOTTEMP or
   * ORDEREXCHANGE cart keeps its own count. In other carts, ruleType "2" sets the count to
   * quantity, isUniqueCode 0 sets it to 1, and any other bean keeps its count.
   */
  public static void add(String key, String uid, GoodsBean goodsBean) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        L.sdk("---goodsBean.ruleType="+goodsBean.ruleType);
        if("2".equals(goodsBean.ruleType)){
          g.setCurrentTotal(XNumberUtils.add(g.getCurrentTotal(), goodsBean.quantity));
        }else{
          g.setCurrentTotal(XNumberUtils.add(g.getCurrentTotal(), 1));
        }
        List<String> uuids = g.getUiqCodeList();
        if (uuids == null) {
          uuids = new ArrayList<>();
          g.setUiqCodeList(uuids);
        }
        if (goodsBean.getUiqCodeList() != null) {
          g.getUiqCodeList().addAll(goodsBean.getUiqCodeList());
        }
        isNull = true;
        break;
      }
    }
    if (!isNull)
      if (key.equals(ALLOTTEMP) || ORDEREXCHANGE.equals(key)
        ) {
        list.add(goodsBean);//第一次添加不能修改成一件，第二次添加才变成一件
      } else {
        L.sdk("---goodsBean.ruleType="+goodsBean.ruleType);
        if("2".equals(goodsBean.ruleType)){
          goodsBean.setCurrentTotal(goodsBean.quantity);
        }else{
          // A unique-code bean (isUniqueCode not 0) keeps the count it arrived with.
          if(goodsBean.isUniqueCode==0){
            goodsBean.setCurrentTotal(1);
          }
        }
        list.add(goodsBean);

      }
    setList(key, list);
  }

  /**
   * Overwrite-style add. On an existing line, the count, the selected unit (name, id, rate, fee)
   * and the batch list become those of goodsBean. Unique codes are replaced only when goodsBean
   * carries a non-null list; otherwise the old codes stay. A new bean is appended as passed.
   */
  public static void addX(String key, String uid, GoodsBean goodsBean) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        L.sdk("---old=" + g.currentTotal);
        g.setCurrentTotal(goodsBean.getCurrentTotal());
        L.sdk("---new=" + g.currentTotal);
        g.userSelectUnitName=goodsBean.userSelectUnitName;
        g.userSelectUnitId=goodsBean.userSelectUnitId;
        g.userSelectUnitRate=goodsBean.userSelectUnitRate;
        g.userSelectUnitExpressFee=goodsBean.userSelectUnitExpressFee;
        g.batchList=goodsBean.batchList;

        List<String> uuids = g.getUiqCodeList();
        if (uuids == null) {
          uuids = new ArrayList<>();
          g.setUiqCodeList(uuids);
        }
        if (goodsBean.getUiqCodeList() != null) {
          g.getUiqCodeList().clear();
          g.getUiqCodeList().addAll(goodsBean.getUiqCodeList());
        }
        isNull = true;
        break;
      }
    }
    if (!isNull)
      list.add(goodsBean);
    setList(key, list);
  }

  /**
   * Adds exactly 1 to an existing line; a new bean keeps whatever count it carries.
   */
  public static void addAlltOut(String key, String uid, GoodsBean goodsBean) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.setCurrentTotal(XNumberUtils.add(g.getCurrentTotal(), 1));
        isNull = true;
        break;
      }
    }
    if (!isNull)
      list.add(goodsBean);
    setList(key, list);
  }

  /**
   * Replaces an existing line's codes and count; the line's other fields stay as they were.
   */
  public static void addTemp(String key, String uid, GoodsBean goodsBean) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.setUiqCodeList(goodsBean.getUiqCodeList());
        g.setCurrentTotal(goodsBean.getCurrentTotal());
        isNull = true;
        break;
      }
    }
    if (!isNull)
      list.add(goodsBean);
    setList(key, list);
  }

  /**
   * Replaces only the count of an existing line.
   */
  public static void addTempIn(String key, String uid, GoodsBean goodsBean) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.setCurrentTotal(goodsBean.getCurrentTotal());
        isNull = true;
        break;
      }
    }
    if (!isNull)
      list.add(goodsBean);
    setList(key, list);
  }

  /**
   * Adds num to an existing line, e.g. 3 plus 2 gives 5; a new bean is stored with a count of num.
   */
  public static void add(String key, String uid, GoodsBean goodsBean, double num) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;

    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.setCurrentTotal(XNumberUtils.add(g.getCurrentTotal(), num));
        isNull = true;
        break;
      }
    }
    if (!isNull) {
      goodsBean.setCurrentTotal(num);
      list.add(goodsBean);
    }
    setList(key, list);
  }

  /**
   * Same arithmetic as add with num, reached through addMultiAllotOut.
   */
  public static void addMultiAllotOut(String key, String uid, GoodsBean goodsBean, double num) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.setCurrentTotal(XNumberUtils.add(g.getCurrentTotal(), num));
        isNull = true;
        break;
      }
    }
    if (!isNull) {
      goodsBean.setCurrentTotal(num);
      list.add(goodsBean);
    }
    setList(key, list);
  }

  /**
   * Adds num to an existing line's count instead of setting it, and a new bean is stored with a
   * count of 1 whatever num is. The key is used as given, not through getKey.
   */
  public static void setCurrentTotal(String key, String uid, GoodsBean goodsBean, double num) {
    List<GoodsBean> list = getList(key);
    boolean isNull = false;
    for (GoodsBean g : list) {
      if (uid.equals(getUid(g))) {
        g.setCurrentTotal(XNumberUtils.add(g.getCurrentTotal(), num));
        isNull = true;
        break;
      }
    }
    if (!isNull) {
      goodsBean.setCurrentTotal(1);
      list.add(goodsBean);
    }
    setList(key, list);
  }

  /**
   * Flags the first line with the bean's uid. The key is used as given, so callers pass a resolved
   * key such as STORAGE.
   */
  public static void setIsdel(String key, GoodsBean goodsBean, boolean isDel) {
    List<GoodsBean> list = getList(key);
    for (GoodsBean g : list) {
      if (getUid(g).equals(getUid(goodsBean))) {
        g.setIsDel(isDel);
        break;
      }
    }
    setList(key, list);
  }

  /**
   * The list is read and written with getKey(placeType).
   */
  public static void setCurrentTotal(String placeType, GoodsBean goodsBean, double num) {
    //修改
    List<GoodsBean> list = getList(getKey(placeType));
    // Sets num on every line with the bean's uid, not only the first, because the loop has no
    // break.
    for (GoodsBean gb : list) {
      if (getUid(gb).equals(getUid(goodsBean))) {
        gb.setCurrentTotal(num);
      }
    }
    setList(getKey(placeType), list);
  }

  /**
   * Replaces the whole cart under the resolved key with list.
   */
  public static void setCurrentList(String placeType, List<GoodsBean> list) {
    //修改
    setList(getKey(placeType), list);
  }

  /**
   * Copies the stock cart into the cart for palceType one unit at a time through addDisplay. Stock
   * lines are first reduced to one per item. For spec items, every spec-distinct stock line of
   * that item is copied; for other items, the line itself is copied. A count of 2.5 makes the j
   * loop run 3 times (j = 0, 1, 2).
   */
  public static void addStock2Display(String palceType) {//展示区
    List<GoodsBean> stockList = getStockRecordList();
    double currentTotal;
    for (int i = 0; i < stockList.size(); i++) {//库存区
      if (stockList.get(i).getSpecType() != 0) {
        // Spec products copy every spec line of the item from the spec-deduplicated list.
        for (GoodsBean spec : getStockRecordListBySpecId()) {//规格
          if (!stockList.get(i).getItemId().equals(spec.getItemId())) continue;
          // The count is saved in a local before the loop because addDisplay can set the passed
          // bean's own count to 1 when it appends it.
          currentTotal = spec.getCurrentTotal();
          for (int j = 0; j < currentTotal; j++) {
            addDisplay(palceType, spec);
          }
        }
        continue;
      } else {
        currentTotal = stockList.get(i).getCurrentTotal();
      }
      for (int j = 0; j < currentTotal; j++) {
        addDisplay(palceType, stockList.get(i));
      }
    }
  }

  /**
   * Line identity in the goods carts: the item id followed by the spec id, e.g. "A1" and "S2" give
   * "A1S2". String concatenation turns a null spec id into the text "null", giving "A1null".
   */
  public static String getUid(GoodsBean goodsBean) {
    return goodsBean.getItemId() + goodsBean.getSpecId();
  }

  public static String getProUid(ProportionBean proportionBean) {
    return proportionBean.getStaffId();
  }

  /**
   * Acts on the first line with the bean's uid; isSingle false removes it. With isSingle true in
   * the ALLOTTEMP cart, a count of 1 or more drops by 1 and a count between 0 and 1 becomes 0, so
   * the line stays. In other carts, a count above 1 drops by 1 and a count in (0, 1] removes the
   * line, e.g. 1.5 becomes 0.5 and the next delete removes it. A count of 0 or below is left
   * alone. Any exception ends in a toast.
   */
  public static void del(GoodsBean goodsBean, String placeType, boolean isSingle) {
    try {
      L.sdk("---key=" + placeType);
      List<GoodsBean> list = getList(getKey(placeType));
      for (GoodsBean g : list) {
        if (!getUid(g).equals(getUid(goodsBean))) continue;
        if (!isSingle) {
          list.remove(g);
        } else {
          double count = g.getCurrentTotal();
          if (placeType.equals(ALLOTTEMP)) {
            if (count >= 1) {  //至少是一个
              g.setCurrentTotal(XNumberUtils.sub(count, 1));
            } else if (count > 0) {
              g.setCurrentTotal(0);
            }
          } else {
            if (count > 1) {
              g.setCurrentTotal(XNumberUtils.sub(count, 1));
            } else if (count > 0 && count <= 1) {
              list.remove(g);
            }
          }
        }
        // Breaking right after any removal stops the for-each before its iterator could detect the
        // change.
        break;
      }
      setList(getKey(placeType), list);
    } catch (Exception e) {
      App.api.toastxAlignCenter("删除出错！");
    }
  }

  /**
   * Same steps as del(GoodsBean, String, boolean); it differs only in the ALLOTTEMP case for
   * counts between 0 and 1.
   */
  public static void delAllot(GoodsBean goodsBean, String placeType, boolean isSingle) {
    try {
      L.sdk("-----key=" + placeType);
      List<GoodsBean> list = getList(getKey(placeType));
      for (GoodsBean g : list) {
        if (!getUid(g).equals(getUid(goodsBean))) continue;
        if (!isSingle) {
          list.remove(g);
        } else {
          double count = g.getCurrentTotal();
          if (placeType.equals(ALLOTTEMP)) {
            if (count >= 1) {  //至少是一个
              g.setCurrentTotal(XNumberUtils.sub(count, 1));
            } else if (count > 0) {
              g.setCurrentTotal(0);
              // keeps scanning the rest of the list
              continue;
            }
          } else {
            if (count > 1) {
              g.setCurrentTotal(XNumberUtils.sub(count, 1));
            } else if (count > 0 && count <= 1) {
              list.remove(g);
            }
          }
        }
        break;
      }
      setList(getKey(placeType), list);
    } catch (Exception e) {
      App.api.toastxAlignCenter("删除出错！");
    }
  }

  /**
   * Removes num units from the first line with the bean's uid. When placeType is "storageTemp", a
   * whole-line delete, or one that empties the line, also flags the matching STORAGE line as
   * deleted. Outside ALLOTTEMP, a count of 5 with num 3 leaves 2, while num 5 leaves 0 and removes
   * the line. A count in (0, 1] is removed whatever num is. In ALLOTTEMP the line is kept, at
   * count minus num or at 0. Single deletes copy the bean's unique codes onto the line.
   */
  public static void del(GoodsBean goodsBean, String placeType, boolean isSingle, double num) {
    try {
      L.sdk("---key=" + placeType);
      List<GoodsBean> list = getList(getKey(placeType));
      for (GoodsBean g : list) {
        if (!getUid(g).equals(getUid(goodsBean))) continue;
        if (!isSingle) {
          if ("storageTemp".equals(placeType)) {
            setIsdel(STORAGE, goodsBean, true);
          }
          list.remove(g);
        } else {
          double count = g.getCurrentTotal();
          if (placeType.equals(ALLOTTEMP)) {
            if (count > 1) {  //至少是一个
              g.setUiqCodeList(goodsBean.getUiqCodeList());
              g.setCurrentTotal(XNumberUtils.sub(count, num));
            } else if (count > 0) {
              g.setUiqCodeList(goodsBean.getUiqCodeList());
              g.setCurrentTotal(0);
              // keeps scanning the rest of the list
              continue;
            }
          } else {
            if (count > 1) {
              g.setUiqCodeList(goodsBean.getUiqCodeList());
              g.setCurrentTotal(XNumberUtils.sub(count, num));
              if (count - num == 0) {
                if ("storageTemp".equals(placeType)) {
                  setIsdel(STORAGE, goodsBean, true);
                }
                list.remove(g);
              }
            } else if (count > 0 && count <= 1) {
              // setIsdel reads and writes the STORAGE list, separately from the list this method
              // writes at the end.
              if ("storageTemp".equals(placeType)) {
                setIsdel(STORAGE, goodsBean, true);
              }
              list.remove(g);
            }
          }
        }
        break;
      }
      setList(getKey(placeType), list);
    } catch (Exception e) {
      App.api.toastxAlignCenter("删除出错！");
    }
  }

  /**
   * Like the num-based del, but it never flags a storage line and never copies codes. In
   * ALLOTTEMP, a count of at least 1 is reduced by num and a count between 0 and 1 becomes 0.
   */
  public static void delAllotOut(GoodsBean goodsBean, String placeType, boolean isSingle, double num) {
    try {
      L.sdk("---key=" + placeType);
      List<GoodsBean> list = getList(getKey(placeType));
      for (GoodsBean g : list) {
        if (!getUid(g).equals(getUid(goodsBean))) continue;
        if (!isSingle) {
          list.remove(g);
        } else {
          double count = g.getCurrentTotal();
          if (placeType.equals(ALLOTTEMP)) {
            if (count >= 1) {  //至少是一个
              g.setCurrentTotal(XNumberUtils.sub(count, num));
            } else if (count > 0) {
              g.setCurrentTotal(0);
            }
          } else {
            if (count > 1) {
              g.setCurrentTotal(XNumberUtils.sub(count, num));
              if (count - num == 0) list.remove(g);
            } else if (count > 0 && count <= 1) {
              list.remove(g);
            }
          }
        }
        break;
      }
      setList(getKey(placeType), list);
    } catch (Exception e) {
      App.api.toastxAlignCenter("删除出错！");
    }
  }

  /**
   * Clears any key, not only the stock cart, by storing null for it.
   */
  public static void clearStock(String key) {
    PreferenceUtil.setList(key, null);
  }

  /**
   * Sums the counts of every line under key, e.g. 2, 1.5 and 3 give 6.5; an empty cart gives 0.
   */
  public static double getTotal(String key) {
    List<GoodsBean> list = getList(key);
    double count = 0;
    for (GoodsBean g : list) {
      count = XNumberUtils.add(count, g.getCurrentTotal());
    }
    return count;
  }

  /**
   * Returns the proportion of the first entry with that staff id, or 0 when there is none.
   */
  public static double getProportion(String key, String uid) {
    List<ProportionBean> list = getProList(key);
    double total = 0;
    for (ProportionBean g : list) {
      if (uid.equals(getProUid(g))) {
        total = g.getProportion();
        break;
      }
    }
    return total;
  }

  /**
   * Cart value: each line adds count × selected unit rate × current price, e.g. 3 units at rate 2
   * and price 5 add 30. A line whose unit rate is 0 adds nothing.
   */
  public static double getPrice(String key) {
    List<GoodsBean> list = getList(key);
    double total = 0;
    for (GoodsBean g : list) {
      total = DoubleUtil.add(total, DoubleUtil.mul(g.getCurrentTotal() * g.userSelectUnitRate, Double.valueOf(g.getCurrentPrice())));
    }
    return total;
  }
  /**
   * Same formula, but reads the currentPrice field and uses placeType directly as the key rather
   * than through getKey; the list is logged as JSON first.
   */
  public static double getExchangePrice(String placeType) {
    List<GoodsBean> list = getList(placeType);
    L.sdk("-----getExchangePrice=" + XJsonUtils.obj2String(list));
    double total = 0;
    for (GoodsBean g : list) {
      total = DoubleUtil.add(total, DoubleUtil.mul(g.getCurrentTotal() * g.userSelectUnitRate, Double.valueOf(g.currentPrice)));
    }
    return total;
  }

  /**
   * Reads the stored list for key through PreferenceUtil. The cast requires the returned object to
   * be an ArrayList (or null).
   */
  public static List<GoodsBean> getList(String key) {
    return (ArrayList) PreferenceUtil.getList(key, GoodsBean.class);
  }

  public static List<String> getStringList(String key) {
    return (ArrayList) PreferenceUtil.getList(key, String.class);
  }

  public static List<ProportionBean> getProList(String key) {
    return (ArrayList) PreferenceUtil.getList(key, ProportionBean.class);
  }

  /**
   * Stores list under key, replacing what was there; mutators write their edited list back through
   * this method.
   */
  public static void setList(String key, List<GoodsBean> list) {
    PreferenceUtil.setList(key, list);
  }

  public static void setStringList(String key, List<String> list) {
    PreferenceUtil.setList(key, list);
  }

  public static void setProList(String key, List<ProportionBean> list) {
    PreferenceUtil.setList(key, list);
  }

  /**
   * Serialises a cart with a fresh Gson instance.
   */
  public static String toJson(List<GoodsBean> list) {
    return new Gson().toJson(list);
  }


  /**
   * Builds and shows a bottom-aligned dialog holding a grid of tiles, one per image resource, each
   * with the title at the same index. Tapping a tile calls onItemClickListener with a null dialog
   * and the tile index, then cancels the dialog. Returns the dialog, already shown.
   */
  public static Dialog show(Context context, int[] imageResources, CharSequence[] titles, int columnCount, final DialogInterface.OnClickListener onItemClickListener) {
    LinearLayout parent = (LinearLayout) View.inflate(context, R.layout.stock_scan_grid, null);
    GridLayout layout = parent.findViewById(R.id.gridLayout);
    layout.setColumnCount(columnCount);
    layout.setUseDefaultMargins(true);
    layout.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
    layout.setColumnOrderPreserved(false);
    layout.setBackgroundColor(Color.WHITE);

    int i = 0;
    for (int item : imageResources) {
      LinearLayout view = (LinearLayout) View.inflate(context, R.layout.stock_scan_sub, null);
      //add views
      ImageView iv = view.findViewById(R.id.iv_img);
      iv.setImageResource(item);
      TextView tv = view.findViewById(R.id.tv_title);
      // If titles is shorter than imageResources this line throws; the exception is logged and the
      // tile is left without a title.
      try {
        tv.setText(titles[i]);
      } catch (Exception e) {//数据不匹配
        Timber.d(e, "");
      }
      //set view layout
      int width = DisplayUtil.getScreenWidth() / layout.getColumnCount();
      view.setMinimumWidth(width);
      view.setMinimumHeight(width);

      GridLayout.LayoutParams param = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(width, width));

      view.setLayoutParams(param);

      final int index = i;
      view.setOnClickListener(v -> {
        onItemClickListener.onClick(null, index);
        // The dialog is found through the grid's tag, which is set after the dialog is built
        // below, so the handler can reach the dialog when a tile is tapped.
        Object tag = layout.getTag();
        if (tag instanceof Dialog) {
          ((Dialog) tag).cancel();
        }
      });
      layout.addView(view);
      i++;
    }

    Dialog dialog = new Dialog(context, R.style.ShareDialog);
    dialog.setContentView(parent);
    dialog.show();

    Window window = dialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();
    wlp.gravity = Gravity.BOTTOM;
    window.setAttributes(wlp);

    // Makes the dialog available to the tile click handlers built above.
    layout.setTag(dialog);
    return dialog;
  }


  /**
   * Rebuilds itemList in place and returns the same list; it is cleared first when it has entries.
   * The cart is read with placeType as the key directly. Each line becomes a StockUpBean with item
   * id, spec id, count, price, unit name and batches; empty code and barcode lists are sent as
   * null.
   */
  public static List<StockUpBean> getUpBean(String placeType, List<StockUpBean> itemList) {
    if (CollectionUtil.isNotEmpty(itemList)) {
      itemList.clear();
    }
    List<GoodsBean> list = getList(placeType);
    if (CollectionUtil.isNotEmpty(list)) {
      for (GoodsBean gb : list) {
        StockUpBean bean;
        List<String> uuids = gb.getUiqCodeList();
        List<Bean_Items_detail_uniqueCode> barcodeList = gb.barcodeList;
        // Each batch's quantity is overwritten with the user's selected quantity before upload.
        // Only the beans in memory change, since nothing is written back.
        if (gb.batchList.size() != 0) {
          for (BeanPdaPici beanPdaPici : gb.batchList)
            beanPdaPici.quantity = beanPdaPici.userSelectQuantity;
        }
        bean = new StockUpBean(gb.getItemId(), gb.getSpecId()
          , gb.getCurrentTotal()
          , gb.getCurrentPrice()
          , (uuids != null && uuids.size() != 0) ? uuids : null
          , (barcodeList != null && barcodeList.size() != 0) ? barcodeList : null
          , gb.userSelectUnitName, gb.batchList
        );
        itemList.add(bean);
      }
    }

    return itemList;
  }

  /**
   * Same as getUpBean but skips lines with a count of 0 or below; batch quantities are still
   * copied for the skipped lines.
   */
  public static List<StockUpBean> getUpBean_noZero(String placeType, List<StockUpBean> itemList) {
    if (CollectionUtil.isNotEmpty(itemList)) {
      itemList.clear();
    }
    List<GoodsBean> list = getList(placeType);
    if (CollectionUtil.isNotEmpty(list)) {
      for (GoodsBean gb : list) {
        if (gb.batchList.size() != 0) {
          for (BeanPdaPici beanPdaPici : gb.batchList)
            beanPdaPici.quantity = beanPdaPici.userSelectQuantity;
        }
        if (gb.currentTotal > 0) {

          List<String> uuids = gb.getUiqCodeList();
          List<Bean_Items_detail_uniqueCode> barcodeList = gb.barcodeList;
          StockUpBean bean;
          bean = new StockUpBean(gb.getItemId(), gb.getSpecId()
            , gb.getCurrentTotal()
            , gb.getCurrentPrice()
            , (uuids != null && uuids.size() != 0) ? uuids : null
            , (barcodeList != null && barcodeList.size() != 0) ? barcodeList : null
            , gb.userSelectUnitName, gb.batchList
          );
          itemList.add(bean);
        }
      }
    }

    return itemList;
  }

  /**
   * Builds the upload list from the order item id rather than the item id. Lines with a count of
   * exactly 0 are left out; every other count, including negative ones, is included.
   */
  public static List<StockUpBean> getAllotGoodinUpBean(String placeType, List<StockUpBean> itemList) {
    if (CollectionUtil.isNotEmpty(itemList)) {
      itemList.clear();
    }
    List<GoodsBean> list = getList(placeType);
    if (CollectionUtil.isNotEmpty(list)) {
      for (GoodsBean gb : list) {
        if (gb.getCurrentTotal() != 0) {
          if (gb.batchList.size() != 0) {
            for (BeanPdaPici beanPdaPici : gb.batchList)
              beanPdaPici.quantity = beanPdaPici.userSelectQuantity;
          }
          List<String> uuids = gb.getUiqCodeList();
          List<Bean_Items_detail_uniqueCode> barcodeList = gb.barcodeList;
          StockUpBean bean;
          bean = new StockUpBean(gb.getOrderItemId(), gb.getSpecId()
            , gb.getCurrentTotal()
            , gb.getCurrentPrice()
            , (uuids != null && uuids.size() != 0) ? uuids : null
            , (barcodeList != null && barcodeList.size() != 0) ? barcodeList : null
            , gb.userSelectUnitName, gb.batchList
          );
          itemList.add(bean);
        }
      }
    }
    return itemList;
  }

  /**
   * Produces the same result as getAllotGoodinUpBean for the same cart.
   */
  public static List<StockUpBean> getAllotUpBean(String placeType, List<StockUpBean> itemList) {
    if (CollectionUtil.isNotEmpty(itemList)) {
      itemList.clear();
    }
    List<GoodsBean> list = getList(placeType);
    if (CollectionUtil.isNotEmpty(list)) {
      for (GoodsBean gb : list) {
        if (gb.getCurrentTotal() != 0) {
          if (gb.batchList.size() != 0) {
            for (BeanPdaPici beanPdaPici : gb.batchList)
              beanPdaPici.quantity = beanPdaPici.userSelectQuantity;
          }
          List<String> uuids = gb.getUiqCodeList();
          List<Bean_Items_detail_uniqueCode> barcodeList = gb.barcodeList;
          StockUpBean bean;
          bean = new StockUpBean(gb.getOrderItemId(), gb.getSpecId()
            , gb.getCurrentTotal()
            , gb.getCurrentPrice()
            , (uuids != null && uuids.size() != 0) ? uuids : null
            , (barcodeList != null && barcodeList.size() != 0) ? barcodeList : null
            , gb.userSelectUnitName, gb.batchList
          );
          itemList.add(bean);
        }
      }
    }
    return itemList;
  }

  /**
   * Sets the refund money on every line with the bean's uid. The list is read with key as given
   * and written back under getKey(key).
   */
  public static void setRefundMoney(String key, GoodsBean goodsBean, double refundMoney) {
    //修改
    List<GoodsBean> list = getList(key);
    for (GoodsBean gb : list) {
      if (getUid(gb).equals(getUid(goodsBean))) {
        gb.setRefundMoney(refundMoney);
      }
    }
    setList(getKey(key), list);
  }

  /**
   * When only codes are passed, the bean's current barcodes are kept.
   */
  public static void setUiqCodeList(String key, GoodsBean goodsBean, List<String> uuids) {
    setUiqCodeList(key, goodsBean, uuids, goodsBean == null ? null : goodsBean.barcodeList);
  }

  /**
   * Replaces the codes and barcodes of the first line with the bean's uid and sets its count to
   * the number of codes, e.g. 4 codes give a count of 4. A null goodsBean returns without reading
   * or writing.
   */
  public static void setUiqCodeList(String key, GoodsBean goodsBean, List<String> uuids, List<Bean_Items_detail_uniqueCode> uniCodeAttrs) {
    if (goodsBean == null) return;
    List<GoodsBean> list = getList(getKey(key));
    for (GoodsBean gb : list) {
      if (getUid(gb).equals(getUid(goodsBean))) {
        gb.setUiqCodeList(uuids);
        gb.setCurrentTotal(uuids.size());
        gb.barcodeList=uniCodeAttrs;
        break;
      }
    }
    setList(getKey(key), list);
  }


  /*** 出库小结（采购）*/
  public static List<StockUpBean> getUpPurchaseBean(String placeType, List<StockUpBean> itemList) {
    // itemList is refilled with StockPurchaseBean entries, which the list accepts as StockUpBean.
    if (CollectionUtil.isNotEmpty(itemList)) {
      itemList.clear();
    }
    List<GoodsBean> list = getList(placeType);
    if (CollectionUtil.isNotEmpty(list)) {
      for (GoodsBean gb : list) {
        // Lines without specs (spec type 0) are sent with a null spec id; the price is converted
        // with Double.valueOf.
        if (gb.getSpecType() != 0) {
          itemList.add(new StockPurchaseBean(gb.getItemId(), gb.getSpecId(), gb.getCurrentTotal(), Double.valueOf(gb.getCurrentPrice())));
        } else {
          itemList.add(new StockPurchaseBean(gb.getItemId(), null, gb.getCurrentTotal(), Double.valueOf(gb.getCurrentPrice())));
        }
      }
    }
    return itemList;
  }


  /**
   * Returns one line per distinct spec id in the resolved cart, keeping the first occurrence; the
   * itemId list holds spec ids.
   */
  public static List<GoodsBean> getRecordList(String placeType) {
    List<GoodsBean> dl = new ArrayList<>();
    List<String> itemId = new ArrayList<>();
    List<GoodsBean> goodsBeans = getDisplayList(placeType);
    for (GoodsBean g : goodsBeans) {
      if (!itemId.contains(g.getSpecId())) {
        itemId.add(g.getSpecId());
        dl.add(g);
      }
    }
    return dl;
  }

  /**
   * Returns one stock line per item id, keeping the first occurrence; addStock2Display uses it to
   * visit each item once.
   */
  public static List<GoodsBean> getStockRecordList() {
    List<GoodsBean> dl = new ArrayList<>();
    List<String> itemId = new ArrayList<>();
    List<GoodsBean> goodsBeans = getStockList();
    for (GoodsBean g : goodsBeans) {
      if (!itemId.contains(g.getItemId())) {
        itemId.add(g.getItemId());
        dl.add(g);
      }
    }
    return dl;
  }

  /**
   * Returns one stock line per spec id, keeping the first occurrence; addStock2Display copies spec
   * items from this list.
   */
  public static List<GoodsBean> getStockRecordListBySpecId() {
    List<GoodsBean> dl = new ArrayList<>();
    List<String> specId = new ArrayList<>();
    List<GoodsBean> goodsBeans = getStockList();
    for (GoodsBean g : goodsBeans) {
      if (!specId.contains(g.getSpecId())) {
        specId.add(g.getSpecId());
        dl.add(g);
      }
    }
    return dl;
  }

  //库存限制
  public static boolean doIt(GoodsBean gb, String placeType, String... isAdapter) {
    // Inventory check before adding one unit. It runs when StringUtil reports placeType as empty
    // (the order cart) or when placeType is OUT_STORAGE; other carts always pass. Goods without
    // specs fail when the bean's inventory is 0; spec goods fail on 0 only when not yet in the
    // cart. A line already in the cart fails when its count plus 1 exceeds that line's stored
    // inventory, e.g. 4 in the cart with inventory 4 gives 5 > 4. Returns false after a toast,
    // true otherwise.
    if (!StringUtil.isNotEmpty(placeType) || placeType.equals(OUT_STORAGE)) {
      if (gb.getSpecType() == 0) {
        GoodsBean beanToKey = getBeanToKey(placeType, gb);
        if (gb.getCurrentIvn() == 0) {
          App.api.toastxAlignCenter("此商品库存为0件");
          return false;
        }
        if (beanToKey != null) {
          double cCount = getSingleCount(placeType, gb);
          if ((cCount + 1) > beanToKey.getCurrentIvn()) {
            App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
            return false;
          }
        }
      } else {
        GoodsBean beanToKey = getBeanToKey(placeType, gb);
        if (beanToKey == null && gb.getCurrentIvn() == 0) {
          App.api.toastxAlignCenter("此商品库存为0件");
          return false;
        }
        if (beanToKey != null) {
          double cCount = getSingleCount(placeType, gb);
          if ((cCount + 1) > beanToKey.getCurrentIvn()) {
            App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
            return false;
          }
        }
      }
    }
    return true;
  }

  public static boolean doItMulti(GoodsBean gb, String placeType, int num, String... isAdapter) {
    // Same checks as doIt with num in place of 1, e.g. 3 in the cart, num 2 and inventory 4 fails.
    if (!StringUtil.isNotEmpty(placeType) || placeType.equals(OUT_STORAGE)) {
      if (gb.getSpecType() == 0) {
        GoodsBean beanToKey = getBeanToKey(placeType, gb);
        if (gb.getCurrentIvn() == 0) {
          App.api.toastxAlignCenter("此商品库存为0件");
          return false;
        }
        if (beanToKey != null) {
          double cCount = getSingleCount(placeType, gb);
          if ((cCount + num) > beanToKey.getCurrentIvn()) {
            App.api.toastxAlignCenter("下单数量不能大于库存数量");
            return false;
          }
        }
      } else {
        GoodsBean beanToKey = getBeanToKey(placeType, gb);
        if (beanToKey == null && gb.getCurrentIvn() == 0) {
          App.api.toastxAlignCenter("此商品库存为0件");
          return false;
        }
        if (beanToKey != null) {
          double cCount = getSingleCount(placeType, gb);
          if ((cCount + num) > beanToKey.getCurrentIvn()) {
            App.api.toastxAlignCenter("下单数量不能大于库存数量");
            return false;
          }
        }
      }
    }
    return true;
  }
  //出库库存限制
  public static boolean addOutstorageLimit(GoodsBean gb, String placeType, String... isAdapter) {
    // Same checks as doIt without the placeType filter, so they run for any cart.
    if (gb.getSpecType() == 0) {
      GoodsBean beanToKey = getBeanToKey(placeType, gb);
      if (gb.getCurrentIvn() == 0) {
        App.api.toastxAlignCenter("此商品库存为0件");
        return false;
      }
      if (beanToKey != null) {
        double cCount = getSingleCount(placeType, gb);
        if ((cCount + 1) > beanToKey.getCurrentIvn()) {
          App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
          return false;
        }
      }
    } else {
      GoodsBean beanToKey = getBeanToKey(placeType, gb);
      if (beanToKey == null && gb.getCurrentIvn() == 0) {
        App.api.toastxAlignCenter("此商品库存为0件");
        return false;
      }
      if (beanToKey != null) {
        double cCount = getSingleCount(placeType, gb);
        if ((cCount + 1) > beanToKey.getCurrentIvn()) {
          App.api.toastxAlignCenter(AppBridge.AppContext().getString(R.string.over_out_storage_tip));
          return false;
        }
      }
    }
    return true;
  }

  //操作比例
  public static boolean addProLimit(String otherPro, String staffId) {

    // Returns true when the change is rejected, i.e. when otherPro minus the staff member's stored
    // proportion exceeds the proportion stored for the id under preference "fid". Example:
    // otherPro "3", stored 1 and main 1.5 give 2 > 1.5, so the method toasts and returns true.
    // Double.valueOf throws NumberFormatException for a non-numeric otherPro.
    double nowPro = Double.valueOf(otherPro);
    double agoPro = Double.valueOf(getProportion(PROPORTION, staffId));
    double mainPro = getProportion(PROPORTION, PreferenceUtil.getString("fid"));
    if ((nowPro - agoPro) > mainPro) {
      App.api.toastxAlignCenter("本次分佣总和已超出10成，请重新选择.");
      return true;
    }
    return false;
  }

  public static int getStockAdapterInq(GoodsBean gb) {
    // Sums inventory over every stock line of the item. count is an int, so each += truncates,
    // e.g. 2.7 and then 1.6 give 2 and then 3.
    int count = 0;
    List<GoodsBean> orderList = getStockList();
    for (GoodsBean g : orderList) {
      if (getUid(g).startsWith(gb.getItemId())) {
        count += g.getCurrentIvn();
      }
    }
    return count;
  }

  public static String getAdapterPriceMaxMin(GoodsBean gb, String placeType) {
    // Returns the queried bean's own min and max price as "min~max" when the cart has any line of
    // its item, e.g. "12.5~20.0"; with no such line both stay 0 and the result is "0.0~0.0".
    // placeType goes through getKey twice, which gives the same key as once.
    double max = 0;
    double min = 0;
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (GoodsBean g : orderList) {
      if (getUid(g).startsWith(gb.getItemId())) {
        min = gb.getMinPrice();
        max = gb.getMaxPrice();
      }
    }
    return min + "~" + max;
  }

  public static String getStockAdapterPriceMaxMin(GoodsBean gb) {
    double max = 0;
    double min = 0;
    boolean found = false;
    List<GoodsBean> orderList = getStockList();
    for (GoodsBean g : orderList) {
      if (getUid(g).startsWith(gb.getItemId())) {
        // The first matching line sets both bounds; later lines widen them.
        double price = Double.valueOf(g.getCurrentPrice());
        min = found ? Math.min(price, min) : price;
        max = found ? Math.max(price, max) : price;
        found = true;
      }
    }
    // With no matching line both bounds stay 0 before formatting.
    return String.format("%s~%s", Utils.MoneyFormat(min), Utils.MoneyFormat(max));
  }

  /**
   * Total count across every spec line of the item in the cart.
   */
  public static double getAdapterCount(GoodsBean gb, String placeType) {
    double count = 0;
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (GoodsBean g : orderList) {
      if (getUid(g).startsWith(gb.getItemId())) {
        count += g.getCurrentTotal();
      }
    }
    return count;
  }

  /**
   * Returns the first line of the item in the cart, or null.
   */
  public static GoodsBean getAdapterXItem(GoodsBean gb, String placeType) {
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (GoodsBean g : orderList) {
      if (getUid(g).startsWith(gb.getItemId())) {
        return g;
      }
    }
    return null;
  }

  /**
   * Sums the lines with the bean's uid. With a null placeType (the order cart) it sums the
   * quantity field; otherwise it sums the count.
   */
  public static double getGoodsCount(GoodsBean gb, String placeType) {
    double count = 0;
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (GoodsBean g : orderList) {
      if (getUid(g).equals(getUid(gb))) {
        if (placeType == null) {
          count += g.getQuantity();
        } else {
          count += g.getCurrentTotal();
        }
      }
    }
    return count;
  }

  /**
   * Adds one item id per line, so an item with several spec lines appears several times.
   */
  public static List<String> getItemIdList(String placeType) {
    List<String> itemIdList = new ArrayList<>();
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (int i = 0; i < orderList.size(); i++) {
      itemIdList.add(orderList.get(i).getItemId());

    }
    return itemIdList;
  }

  /**
   * Appends only codes not yet stored. Because contains checks the growing list, a code repeated
   * within list is stored once.
   */
  public static void addUiqcode(List<String> list) {

    List<String> stringList = getStringList(UIQCODE);

    for (String s : list) {
      if (!stringList.contains(s)) {
        stringList.add(s);
      }
    }
    setStringList(UIQCODE, stringList);
  }

  /**
   * When exactly one code is stored, the key is cleared outright without comparing that code to
   * code; otherwise code is removed if present.
   */
  public static void delUiqcode(String code) {
    List<String> stringList = getStringList(UIQCODE);
    if (stringList.size() == 1) {
      clearDisplay(UIQCODE);
    } else {
      stringList.remove(code);
      setStringList(UIQCODE, stringList);
    }
    stringList = getStringList(UIQCODE);
  }

  /**
   * Builds one discount request per cart line, with item id, spec id, current price as deal price,
   * and the count cast to int, which truncates, e.g. 2.9 becomes 2.
   */
  public static List<MDiscountRequestBean> getItemList(String placeType) {
    List<MDiscountRequestBean> itemList = new ArrayList<>();
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (int i = 0; i < orderList.size(); i++) {
      MDiscountRequestBean mDiscountRequestBean = new MDiscountRequestBean();
      itemList.add(mDiscountRequestBean);
      itemList.get(i).setItemId(orderList.get(i).getItemId());
      itemList.get(i).setSpecId(orderList.get(i).getSpecId());
      itemList.get(i).setDealPrice(orderList.get(i).getCurrentPrice());
      itemList.get(i).setQuantity((int) orderList.get(i).getCurrentTotal());

    }
    return itemList;
  }

  /**
   * Sums the counts of the item's stock lines into an int, truncating at each step as in
   * getStockAdapterInq.
   */
  public static int getStockAdapterCount(GoodsBean gb) {
    int count = 0;
    List<GoodsBean> orderList = getStockList();
    for (GoodsBean g : orderList) {
      if (getUid(g).startsWith(gb.getItemId())) {
        count += g.getCurrentTotal();
      }
    }
    return count;
  }

  /**
   * Sums the counts of lines whose uid equals the bean's; doIt uses it as the current cart count.
   */
  public static double getSingleCount(String placeType, GoodsBean gb) {
    double count = 0;
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (GoodsBean g : orderList) {
      if (StockUtil.getUid(g).equals(StockUtil.getUid(gb))) {
        count += g.getCurrentTotal();
      }
    }
    return count;
  }

  /**
   * Stock-cart form of getSingleCount.
   */
  public static double getStockSingleCount(GoodsBean gb) {
    double count = 0;
    List<GoodsBean> orderList = getStockList();
    for (GoodsBean g : orderList) {
      if (StockUtil.getUid(g).equals(StockUtil.getUid(gb))) {
        count += g.getCurrentTotal();
      }
    }
    return count;
  }

  /**
   * Returns the first line with the bean's uid, or null; doIt reads its inventory.
   */
  public static GoodsBean getBeanToKey(String placeType, GoodsBean gb) {
    GoodsBean g = null;
    List<GoodsBean> orderList = getDisplayList(getKey(placeType));
    for (GoodsBean gbean : orderList) {
      if (StockUtil.getUid(gbean).equals(StockUtil.getUid(gb))) {
        g = gbean;
        break;
      }
    }
    return g;
  }


  /** 卓越星辰 app and the requisition (need) cart: the cost price is shown. */
  public static boolean isZyxcAndNeed(Context context, String placeType) {
    // True only for the NEED cart when the application object passes the instanceof test and its
    // app type equals Project_TYPE_ZYXC. The instanceof test comes first, so the cast cannot fail.
    return NEED.equals(placeType) && context.getApplicationContext() instanceof TalvoniaApplication
        && TalvoniaConstants.Project_TYPE_ZYXC.equals(((TalvoniaApplication) context.getApplicationContext()).getAPPType());
  }

  /**
   * Sends four local broadcasts in order: two order refreshes, then two cart refreshes.
   */
  public static void sendReceiverUpdateData() {
    //更新订单
    AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE));// 订单刷新
    AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.ORDER_PLACE_SUB)); // 订单刷新
    //更新购物车
    AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.STACK_RECEIVER));
    AppBridge.sendLocalBroadcast(new Intent(ReceiverConstant.STACK_RECEIVER_SUB));
  }
}
