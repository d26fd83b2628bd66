package com.talvonia.tryshopping.xsdkoperation;

import android.text.TextUtils;

import com.talvonia.tryshopping.util.LoginManager;
import com.talvonia.tryshopping.xsdkoperation.bean.order.Bean_Items_detail_uniqueCode;
import com.talvonia.tryshopping.xsdkoperation.bean.pici.BeanPdaPici;
import com.talvonia.tryshopping.xsdkoperation.entity.gonghuoguanli.good_list.Bean_DataLine_SearchGood2;
import hyl.xreabam_operation_api.base.TalvoniaOperationAPI;
import hyl.xsdk.sdk.api.android.utils.L;
import hyl.xsdk.sdk.api.android.utils.XNumberUtils;
import hyl.xsdk.sdk.api.android.utils.XSharePreferencesUtils;
import hyl.xsdk.sdk.api.android.utils.copy.XCopyUtils;
import hyl.xsdk.sdk.api.android.utils.json.XJsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class TryShopping_API extends TalvoniaOperationAPI{

    /**
     * Records one scan or selection of a goods item in the list stored for tag_src and returns the
     * stored entry for that goods. mode 0 overwrites the quantity, mode 1 adds to it and mode 2
     * deducts from it. Every path that reaches a save writes the whole list back as JSON. Paths
     * that show a toast return early and save nothing, so the stored list stays as it was.
     */
    public Bean_DataLine_SearchGood2 saveUserSelectItemGHGL_forScanIsAdd(String tag_src, Bean_DataLine_SearchGood2 item, int mode) {
        //mode 0更新 1追加 2扣减
        String tag = tag_src + LoginManager.getUserName() + LoginManager.getCompanyName();
        String json = XSharePreferencesUtils.getString(tag);
        L.sdk("---saveUserSelectItemGHGL_forScanIsAdd,start json=" + json);
        List<Bean_DataLine_SearchGood2> list;
        if (!TextUtils.isEmpty(json)) {
            list = XJsonUtils.jsonToListX(json, Bean_DataLine_SearchGood2.class);
            L.sdk("----tag=" + tag + ",item.bomId=" + item.bomId);
            // BOM goods are split only for these two tags. The BOM item itself is never stored,
            // only the component lines from item.userBomItemList. Other tags treat a BOM item like
            // normal goods.
            if (!TextUtils.isEmpty(item.bomId) && (tag_src.equals("TAG_Add_New_PanDian") || tag_src.equals("check"))) {//bom逻辑
                L.sdk("-----bom,拆分");
                //手动选择了bom的 +-号
                String userBomHandle = item.userBomHandle;
                List<Bean_DataLine_SearchGood2> userBomItemList = item.userBomItemList;
                for (Bean_DataLine_SearchGood2 bomItem : userBomItemList) {
                    boolean isHas = false;
                    ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
                    while (iterator.hasNext()) {
                        Bean_DataLine_SearchGood2 saveItem = iterator.next();
                        if (saveItem.equals(bomItem)) {
                            isHas = true;
                            // The component's unit list is always refreshed from the incoming
                            // component, whatever the quantity handling below.
                            saveItem.unitList = bomItem.unitList;
                            if ("+".equals(userBomHandle)) {//+号
                                // A "+" adds one set's worth of this component. For example, a
                                // component with num 2 goes from 4 to 6.
                                saveItem.userSelectQuantity += bomItem.num;
                            } else if ("-".equals(userBomHandle)) {//-号
                                saveItem.userSelectQuantity -= bomItem.num;
                                // With "-" the quantity is clamped at zero, so it never goes
                                // negative.
                                if (saveItem.userSelectQuantity < 0) {
                                    saveItem.userSelectQuantity = 0;
                                }
                                // A component that reaches zero is dropped unless the incoming
                                // item asks to keep zero-quantity lines.
                                if (saveItem.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                    iterator.remove();
                                }
                            } else {
                                if (mode == 0) {
                                    // Without a sign, the item quantity is multiplied by the
                                    // per-set component count. For example, 3 sets of a component
                                    // with num 2 set the line to 6 in mode 0, or add 6 in mode 1.
                                    saveItem.userSelectQuantity = item.userSelectQuantity * bomItem.num;
                                } else if (mode == 1) {
                                    saveItem.userSelectQuantity += item.userSelectQuantity * bomItem.num;
                                } else if (mode == 2) {
                                    saveItem.userSelectQuantity -= item.userSelectQuantity * bomItem.num;
                                }
                                // Only an exact zero removes the line here. A result from mode 2
                                // that is not zero stays in the list.
                                if (saveItem.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                    iterator.remove();
                                }
                            }
                            // Only the first saved line equal to the component is updated.
                            break;
                        }
                    }
                    if (!isHas) {
                        L.sdk("list,不存在,第一次加入,默认+1个对应的bom数量");
                        // A component not yet in the list starts at one set's worth, its num. This
                        // ignores both mode and the quantity of the parent item.
                        bomItem.userSelectQuantity = bomItem.num;//默认+1个对应的bom数量
                        // A component whose num is zero is added only when zero-quantity lines are
                        // to be kept.
                        if (bomItem.userSelectQuantity == 0) {
                            if (item.userTagIsContainZero) {
                                list.add(bomItem);
                            }
                        } else {
                            list.add(bomItem);
                        }
                    }
                }
            } else {
                //正常逻辑
                ListIterator<Bean_DataLine_SearchGood2> iterator = list.listIterator();
                while (iterator.hasNext()) {
                    Bean_DataLine_SearchGood2 saveItem = iterator.next();
                    // Single-spec goods are matched with equals against each saved line. The first
                    // match is updated, saved and returned right away, so later duplicates are
                    // never reached.
                    if (item.specType == 0) {//单规格
                        if (saveItem.equals(item)) {
                            L.sdk("------单规格 存在相同item.");
                            //单规格,唯一码是否前后不一致,覆盖的情况.特别处理;
                            if (saveItem.isUniqueCode == item.isUniqueCode
                                    && saveItem.isBatch == item.isBatch
                                    && saveItem.isCangkuEnablePici == item.isCangkuEnablePici
                                    && saveItem.isCangkuEnableUniqueCode == item.isCangkuEnableUniqueCode) {
                                // Mode 0 takes the incoming quantity and the code and batch lists
                                // by reference, not as copies.
                                if (mode == 0) {//直接修改
                                    saveItem.userSelectQuantity = item.userSelectQuantity;
                                    saveItem.uiqCodeList = item.uiqCodeList;
                                    saveItem.barcodeList = item.barcodeList;
                                    saveItem.batchList = item.batchList;
                                } else if (mode == 1) {
                                    if (saveItem.isUniqueCode != 0 && saveItem.isCangkuEnableUniqueCode) {//唯一码
                                        // Every incoming code is checked against the saved codes
                                        // before anything changes. A single duplicate rejects the
                                        // whole scan, and the list is not saved.
                                        for (String newItem : item.uiqCodeList) {
                                            for (String oldItem : saveItem.uiqCodeList) {
                                                if (newItem.equals(oldItem)) {
                                                    api.toast(newItem + " 唯一码已加入购物车");
                                                    return saveItem;
                                                }
                                            }
                                        }
                                        saveItem.uiqCodeList.addAll(item.uiqCodeList);
                                        saveItem.barcodeList.addAll(item.barcodeList);
                                        // For unique-code goods the quantity is always the number
                                        // of codes held, not a sum of quantities.
                                        saveItem.userSelectQuantity = saveItem.uiqCodeList.size();
                                        L.sdk("------追加list=" + saveItem.userSelectQuantity + "," + XJsonUtils.obj2String(saveItem));
                                    } else if (saveItem.isBatch != 0 && saveItem.isCangkuEnablePici) {//批次
                                        for (BeanPdaPici newPici : item.batchList) {
                                            boolean isHasPici = false;
                                            for (BeanPdaPici savePici : saveItem.batchList) {
                                                if (newPici.equals(savePici)) {
                                                    isHasPici = true;
                                                    // A batch already held adds the new quantity to its
                                                    // own quantity.
                                                    savePici.userSelectQuantity = XNumberUtils.add(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                    break;
                                                }
                                            }
                                            // An unseen batch is appended only when its quantity
                                            // is positive. The total on the line below still adds
                                            // the full incoming quantity.
                                            if (!isHasPici && newPici.userSelectQuantity > 0) {
                                                saveItem.batchList.add(newPici);
                                            }
                                        }
                                        saveItem.userSelectQuantity = XNumberUtils.add(saveItem.userSelectQuantity, item.userSelectQuantity);
                                    } else {
                                        // Plain goods add directly when the unit is the same.
                                        if (saveItem.userSelectUnitName.equals(item.userSelectUnitName)) {
                                            saveItem.userSelectQuantity += item.userSelectQuantity;
                                        } else {
                                            // When the unit differs, the saved quantity is first
                                            // converted into the new unit through the unit rates,
                                            // rounded to 4 decimals, and then the new quantity is
                                            // added. For example, 2 units at rate 12 become 24
                                            // units at rate 1, and adding 5 gives 29. The rates
                                            // are replaced only further down, so this conversion
                                            // still sees the old saved rate.
                                            double changeCount_newUnit = XNumberUtils.div_double(
                                                    XNumberUtils.mul(saveItem.userSelectQuantity, saveItem.userSelectUnitRate), item.userSelectUnitRate, 4);
                                            saveItem.userSelectQuantity = XNumberUtils.add(changeCount_newUnit, item.userSelectQuantity);
                                        }
                                        // Plain goods keep no code or batch lists, so any left
                                        // over from before are cleared.
                                        saveItem.uiqCodeList.clear();
                                        saveItem.barcodeList.clear();
                                        saveItem.batchList.clear();
                                    }
                                } else if (mode == 2) {
                                    // A deduction larger than the quantity already held is refused
                                    // before anything changes. When the units differ, the
                                    // comparison uses the held quantity converted into the
                                    // incoming unit.
                                    if (saveItem.userSelectUnitName.equals(item.userSelectUnitName)) {
                                        if (item.userSelectQuantity > saveItem.userSelectQuantity) {
                                            api.toast("扣减数量超过已添加数量");
                                            return saveItem;
                                        }
                                    } else {
                                        double changeCount_newUnit = XNumberUtils.div_double(
                                                XNumberUtils.mul(saveItem.userSelectQuantity, saveItem.userSelectUnitRate), item.userSelectUnitRate, 4);
                                        if (item.userSelectQuantity > changeCount_newUnit) {
                                            api.toast("扣减数量超过已添加数量");
                                            return saveItem;
                                        }
                                    }
                                    // A unique-code deduction is all or nothing. Every incoming
                                    // code must already be held, otherwise nothing is removed and
                                    // nothing is saved.
                                    if (saveItem.isUniqueCode != 0 && saveItem.isCangkuEnableUniqueCode) {//唯一码
                                        for (String newItem : item.uiqCodeList) {
                                            boolean isHas = false;
                                            for (String oldItem : saveItem.uiqCodeList) {
                                                if (newItem.equals(oldItem)) {
                                                    isHas = true;
                                                    break;
                                                }
                                            }
                                            if (!isHas) {
                                                api.toast(newItem + " 扣减的唯一码没有加入");
                                                return saveItem;
                                            }
                                        }
                                        // Each held code that matches an incoming code is removed.
                                        // The matching barcode entries are removed the same way
                                        // below.
                                        ListIterator<String> unititerator = saveItem.uiqCodeList.listIterator();
                                        while (unititerator.hasNext()) {
                                            String saveUiqCode = unititerator.next();
                                            for (String newUiqCode : item.uiqCodeList) {
                                                if (saveUiqCode.equals(newUiqCode)) {
                                                    unititerator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                        ListIterator<Bean_Items_detail_uniqueCode> unititerator2 = saveItem.barcodeList.listIterator();
                                        while (unititerator2.hasNext()) {
                                            Bean_Items_detail_uniqueCode saveUiqCode = unititerator2.next();
                                            for (Bean_Items_detail_uniqueCode newUiqCode : item.barcodeList) {
                                                if (saveUiqCode.equals(newUiqCode)) {
                                                    unititerator2.remove();
                                                    break;
                                                }
                                            }
                                        }
                                        // After removal the quantity is again the number of codes
                                        // left.
                                        saveItem.userSelectQuantity = saveItem.uiqCodeList.size();
                                        L.sdk("------扣减list=" + saveItem.userSelectQuantity + "," + XJsonUtils.obj2String(saveItem));
                                    } else if (saveItem.isBatch != 0 && saveItem.isCangkuEnablePici) {//批次
                                        // The first pass only checks the batches: each one must be
                                        // held and must not go below zero. The second pass
                                        // subtracts, so a refused batch leaves every batch
                                        // untouched.
                                        for (BeanPdaPici newPici : item.batchList) {
                                            boolean isHasPici = false;
                                            for (BeanPdaPici savePici : saveItem.batchList) {
                                                if (newPici.equals(savePici)) {
                                                    isHasPici = true;
                                                    if (newPici.userSelectQuantity > savePici.userSelectQuantity) {
                                                        api.toast(newPici.batchCode + "该批次扣减数量超过已添加数量");
                                                        return saveItem;
                                                    }
                                                    break;
                                                }
                                            }
                                            if (!isHasPici) {
                                                api.toast(newPici.batchCode + " 扣减的批次没有加入");
                                                return saveItem;
                                            }
                                        }
                                        for (BeanPdaPici newPici : item.batchList) {
                                            for (BeanPdaPici savePici : saveItem.batchList) {
                                                if (newPici.equals(savePici)) {
                                                    // A batch that reaches zero stays in batchList with
                                                    // quantity 0.
                                                    savePici.userSelectQuantity = XNumberUtils.sub(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                    break;
                                                }
                                            }
                                        }
                                        saveItem.userSelectQuantity = XNumberUtils.sub(saveItem.userSelectQuantity, item.userSelectQuantity);
                                    } else {
                                        if (saveItem.userSelectUnitName.equals(item.userSelectUnitName)) {
                                            saveItem.userSelectQuantity = XNumberUtils.sub(saveItem.userSelectQuantity, item.userSelectQuantity);
                                        } else {
                                            // As with add, the held quantity is converted into the
                                            // incoming unit before subtracting. For example, 2 at
                                            // rate 12 with 5 of rate 1 taken off gives 19.
                                            double changeCount_newUnit = XNumberUtils.div_double(
                                                    XNumberUtils.mul(saveItem.userSelectQuantity, saveItem.userSelectUnitRate), item.userSelectUnitRate, 4);
                                            saveItem.userSelectQuantity = XNumberUtils.sub(changeCount_newUnit, item.userSelectQuantity);
                                        }
                                        saveItem.uiqCodeList.clear();
                                        saveItem.barcodeList.clear();
                                        saveItem.batchList.clear();
                                    }
                                }
                            } else {
                                L.sdk("----单规格,唯一码是否前后不一致,覆盖模式");
                                //覆盖那些字段
                                saveItem.isUniqueCode = item.isUniqueCode;
                                saveItem.isBatch = item.isBatch;
                                saveItem.isCangkuEnableUniqueCode = item.isCangkuEnableUniqueCode;
                                saveItem.isCangkuEnablePici = item.isCangkuEnablePici;
                                saveItem.userSelectQuantity = item.userSelectQuantity;
                                saveItem.uiqCodeList = item.uiqCodeList;
                                saveItem.barcodeList = item.barcodeList;
                                saveItem.batchList = item.batchList;
                            }
                            // These fields always follow the latest scan, whichever branch ran
                            // above. They are copied only after the quantity math, which needed
                            // the old unit rate.
                            saveItem.userSelectMode = mode;
                            saveItem.userSelectUnitName = item.userSelectUnitName;
                            saveItem.userSelectUnitId = item.userSelectUnitId;
                            saveItem.userSelectUnitRate = item.userSelectUnitRate;
                            saveItem.userSelectUnitExpressFee = item.userSelectUnitExpressFee;
                            saveItem.userTagIsContainZero = item.userTagIsContainZero;
                            saveItem.ruleType = item.ruleType;
                            saveItem.unit = item.unit;
                            saveItem.unitList = item.unitList;
                            // Both stock fields take the incoming onHandQty.
                            saveItem.invQty = item.onHandQty;
                            saveItem.specInv = item.onHandQty;
                            // The BOM component list is copied here in the single-spec path only.
                            // The multi-spec path below does not copy it.
                            saveItem.userBomItemList = item.userBomItemList;
                            saveItem.userSelectPrice = item.userSelectPrice;
                            saveItem.userSelectPriceHasChange = item.userSelectPriceHasChange;
                            // From here on, the caller gets back the stored instance rather than
                            // the object it passed in.
                            item = saveItem;
                            L.sdk("----item的结果数量=" + item.userSelectQuantity);
                            // Zero-quantity lines are removed after the fields are copied, so the
                            // returned object still holds them even though it is no longer in the
                            // list.
                            if (item.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                iterator.remove();
                            }
                            XSharePreferencesUtils.saveString(tag, XJsonUtils.obj2String(list));
                            return item;
                        }
                    } else {//多规格
                        L.sdk("----保存,多规格");
                        // Multi-spec goods are matched by itemId alone, so one saved line holds
                        // every spec of the goods in its xGGiList.
                        if (saveItem.itemId.equals(item.itemId)) {
                            // The xIs2WeiShow flag always follows the incoming item, whatever
                            // happens to the specs below.
                            saveItem.xIs2WeiShow = item.xIs2WeiShow;
                            // An empty xGGiList means the incoming item is itself a single spec to
                            // merge into the saved spec list. A non-empty one means a whole new
                            // spec list.
                            if (item.xGGiList.size() == 0) {//单个规格
                                List<Bean_DataLine_SearchGood2> xGGiList = saveItem.xGGiList;
                                ListIterator<Bean_DataLine_SearchGood2> ggiterator = xGGiList.listIterator();
                                boolean isHasGGItem = false;
                                while (ggiterator.hasNext()) {
                                    Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                                    // The spec branch repeats the single-spec rules, but it
                                    // applies them to the matching entry in saveItem.xGGiList.
                                    if (ggi.equals(item)) {
                                        isHasGGItem = true;
                                        if (ggi.isUniqueCode == item.isUniqueCode
                                                && ggi.isBatch == item.isBatch
                                                && ggi.isCangkuEnableUniqueCode == item.isCangkuEnableUniqueCode
                                                && ggi.isCangkuEnablePici == item.isCangkuEnablePici) {
                                            if (mode == 0) {
                                                ggi.userSelectQuantity = item.userSelectQuantity;
                                                ggi.uiqCodeList = item.uiqCodeList;
                                                ggi.barcodeList = item.barcodeList;
                                                ggi.batchList = item.batchList;
                                            } else if (mode == 1) {
                                                if (ggi.isUniqueCode != 0 && ggi.isCangkuEnableUniqueCode) {//唯一码
                                                    for (String newItem : item.uiqCodeList) {
                                                        for (String oldItem : ggi.uiqCodeList) {
                                                            if (newItem.equals(oldItem)) {
                                                                api.toast(newItem + " 唯一码已加入购物车");
                                                                return ggi;
                                                            }
                                                        }
                                                    }
                                                    ggi.uiqCodeList.addAll(item.uiqCodeList);
                                                    ggi.barcodeList.addAll(item.barcodeList);
                                                    ggi.userSelectQuantity = ggi.uiqCodeList.size();
                                                } else if (ggi.isBatch != 0 && ggi.isCangkuEnablePici) {//批次
                                                    for (BeanPdaPici newPici : item.batchList) {
                                                        boolean isHasPici = false;
                                                        for (BeanPdaPici savePici : ggi.batchList) {
                                                            if (newPici.equals(savePici)) {
                                                                isHasPici = true;
                                                                savePici.userSelectQuantity = XNumberUtils.add(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                                break;
                                                            }
                                                        }
                                                        if (!isHasPici && newPici.userSelectQuantity > 0) {
                                                            ggi.batchList.add(newPici);
                                                        }
                                                    }
                                                    ggi.userSelectQuantity = XNumberUtils.add(ggi.userSelectQuantity, item.userSelectQuantity);
                                                } else {
                                                    if (ggi.userSelectUnitName.equals(item.userSelectUnitName)) {
                                                        ggi.userSelectQuantity = XNumberUtils.add(ggi.userSelectQuantity, item.userSelectQuantity);
                                                    } else {
                                                        double changeCount_newUnit = XNumberUtils.div_double(
                                                                XNumberUtils.mul(ggi.userSelectQuantity, ggi.userSelectUnitRate), item.userSelectUnitRate, 4);
                                                        ggi.userSelectQuantity = XNumberUtils.add(changeCount_newUnit, item.userSelectQuantity);
                                                    }
                                                    ggi.uiqCodeList.clear();
                                                    ggi.barcodeList.clear();
                                                    ggi.batchList.clear();
                                                }
                                            } else if (mode == 2) {
                                                if (ggi.userSelectUnitName.equals(item.userSelectUnitName)) {
                                                    if (item.userSelectQuantity > ggi.userSelectQuantity) {
                                                        api.toast("扣减数量超过已添加数量");
                                                        return ggi;
                                                    }
                                                } else {
                                                    double changeCount_newUnit = XNumberUtils.div_double(
                                                            XNumberUtils.mul(ggi.userSelectQuantity, ggi.userSelectUnitRate), item.userSelectUnitRate, 4);
                                                    if (item.userSelectQuantity > changeCount_newUnit) {
                                                        api.toast("扣减数量超过已添加数量");
                                                        return ggi;
                                                    }
                                                }
                                                if (ggi.isUniqueCode != 0 && ggi.isCangkuEnableUniqueCode) {//唯一码
                                                    for (String newItem : item.uiqCodeList) {
                                                        boolean isHas = false;
                                                        for (String oldItem : ggi.uiqCodeList) {
                                                            if (newItem.equals(oldItem)) {
                                                                isHas = true;
                                                                break;
                                                            }
                                                        }
                                                        if (!isHas) {
                                                            api.toast(newItem + " 扣减的唯一码没有加入");
                                                            return ggi;
                                                        }
                                                    }
                                                    ListIterator<String> unititerator = ggi.uiqCodeList.listIterator();
                                                    while (unititerator.hasNext()) {
                                                        String saveUiqCode = unititerator.next();
                                                        for (String newUiqCode : item.uiqCodeList) {
                                                            if (saveUiqCode.equals(newUiqCode)) {
                                                                unititerator.remove();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ListIterator<Bean_Items_detail_uniqueCode> unititerator2 = ggi.barcodeList.listIterator();
                                                    while (unititerator2.hasNext()) {
                                                        Bean_Items_detail_uniqueCode saveUiqCode = unititerator2.next();
                                                        for (Bean_Items_detail_uniqueCode newUiqCode : item.barcodeList) {
                                                            if (saveUiqCode.equals(newUiqCode)) {
                                                                unititerator2.remove();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ggi.userSelectQuantity = ggi.uiqCodeList.size();
                                                } else if (ggi.isBatch != 0 && ggi.isCangkuEnablePici) {//批次
                                                    for (BeanPdaPici newPici : item.batchList) {
                                                        boolean isHasPici = false;
                                                        for (BeanPdaPici savePici : ggi.batchList) {
                                                            if (newPici.equals(savePici)) {
                                                                isHasPici = true;
                                                                if (newPici.userSelectQuantity > savePici.userSelectQuantity) {
                                                                    api.toast(newPici.batchCode + "该批次扣减数量超过已添加数量");
                                                                    // At this point the toast has shown and nothing has
                                                                    // been saved.
                                                                    return saveItem;
                                                                }
                                                                break;
                                                            }
                                                        }
                                                        if (!isHasPici) {
                                                            api.toast(newPici.batchCode + " 扣减的批次没有加入");
                                                            return saveItem;
                                                        }
                                                    }
                                                    for (BeanPdaPici newPici : item.batchList) {
                                                        for (BeanPdaPici savePici : ggi.batchList) {
                                                            if (newPici.equals(savePici)) {
                                                                savePici.userSelectQuantity = XNumberUtils.sub(savePici.userSelectQuantity, newPici.userSelectQuantity);
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    ggi.userSelectQuantity = XNumberUtils.sub(ggi.userSelectQuantity, item.userSelectQuantity);
                                                } else {
                                                    if (ggi.userSelectUnitName.equals(item.userSelectUnitName)) {
                                                        ggi.userSelectQuantity = XNumberUtils.sub(ggi.userSelectQuantity, item.userSelectQuantity);
                                                    } else {
                                                        double changeCount_newUnit = XNumberUtils.div_double(
                                                                XNumberUtils.mul(ggi.userSelectQuantity, ggi.userSelectUnitRate), item.userSelectUnitRate, 4);
                                                        ggi.userSelectQuantity = XNumberUtils.sub(changeCount_newUnit, item.userSelectQuantity);
                                                    }
                                                    ggi.uiqCodeList.clear();
                                                    ggi.barcodeList.clear();
                                                    ggi.batchList.clear();
                                                }
                                            }
                                        } else {
                                            L.sdk("-----多规格,唯一码是否前后不一致,覆盖模式");
                                            ggi.isUniqueCode = item.isUniqueCode;//覆盖改唯一码策略
                                            ggi.isBatch = item.isBatch;
                                            ggi.isCangkuEnableUniqueCode = item.isCangkuEnableUniqueCode;
                                            ggi.isCangkuEnablePici = item.isCangkuEnablePici;
                                            ggi.userSelectQuantity = item.userSelectQuantity;
                                            ggi.uiqCodeList = item.uiqCodeList;
                                            ggi.barcodeList = item.barcodeList;
                                            ggi.batchList = item.batchList;
                                        }
                                        ggi.userSelectMode = mode;
                                        ggi.userSelectUnitName = item.userSelectUnitName;
                                        ggi.userSelectUnitId = item.userSelectUnitId;
                                        ggi.userSelectUnitRate = item.userSelectUnitRate;
                                        ggi.userSelectUnitExpressFee = item.userSelectUnitExpressFee;
                                        ggi.userTagIsContainZero = item.userTagIsContainZero;
                                        ggi.ruleType = item.ruleType;
                                        ggi.unit = item.unit;
                                        ggi.unitList = item.unitList;
                                        ggi.invQty = item.onHandQty;
                                        ggi.specInv = item.onHandQty;
                                        ggi.userSelectPrice = item.userSelectPrice;
                                        ggi.userSelectPriceHasChange = item.userSelectPriceHasChange;
                                        item = ggi;
                                        // A spec that reaches zero is removed from the spec list,
                                        // not the parent line.
                                        if (item.userSelectQuantity == 0 && !item.userTagIsContainZero) {
                                            ggiterator.remove();
                                        }
                                    }
                                }
                                // A spec not yet in the list is appended whatever its quantity,
                                // with no zero check.
                                if (!isHasGGItem) {
                                    xGGiList.add(item);
                                }
                                // The parent goods line is dropped once none of its specs are
                                // left.
                                if (saveItem.xGGiList.size() == 0) {
                                    iterator.remove();
                                }
                            } else {//整个规格列表替换
                                // The saved specs are replaced by the incoming list's elements,
                                // not by the list object itself.
                                List<Bean_DataLine_SearchGood2> xGGiList = item.xGGiList;
                                saveItem.xGGiList.clear();
                                saveItem.xGGiList.addAll(xGGiList);
                                // The parent goods line is removed when the replacement list is
                                // empty.
                                if (saveItem.xGGiList.size() == 0) {
                                    iterator.remove();
                                } else {
                                    ListIterator<Bean_DataLine_SearchGood2> ggiterator = saveItem.xGGiList.listIterator();
                                    // Zero-quantity specs are filtered from the replacement unless
                                    // each one asks to keep zero.
                                    while (ggiterator.hasNext()) {
                                        Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                                        if (ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero) {
                                            ggiterator.remove();
                                        }
                                    }
                                }
                            }
                            XSharePreferencesUtils.saveString(tag, XJsonUtils.obj2String(list));
                            return item;
                        }
                    }
                }
                // No saved line matched, so the item is new to the list. The rules below are the
                // same as for an empty list.
                L.sdk("----不存在相同item.");
                if (item.specType == 0) {//单规格
                    // A new single-spec line with zero quantity is stored only when zero lines are
                    // to be kept.
                    if (item.userSelectQuantity == 0) {
                        if (item.userTagIsContainZero) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }
                } else {//多规格
                    if (item.xGGiList != null && item.xGGiList.size() != 0) {//已有规格列表
                        // A new multi-spec item keeps only its non-zero specs, or the zero ones
                        // marked to keep. It is stored only if at least one spec remains.
                        ListIterator<Bean_DataLine_SearchGood2> ggiterator = item.xGGiList.listIterator();
                        while (ggiterator.hasNext()) {
                            Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                            if (ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero) {
                                ggiterator.remove();
                            }
                        }
                        if (item.xGGiList != null && item.xGGiList.size() != 0) {
                            list.add(item);
                        }
                    } else {//没有规格列表,以自身的副本作为唯一规格
                        // An item with no spec list stores a deep copy of itself as its only spec.
                        // Adding the item itself would make it contain itself. The copy is taken
                        // before the list is cleared, so it keeps the item's own state.
                        if (item.userSelectQuantity > 0 || item.userTagIsContainZero) {
                            Bean_DataLine_SearchGood2 specItem = XCopyUtils.deepClone(item, Bean_DataLine_SearchGood2.class);
                            item.xGGiList.clear();
                            item.xGGiList.add(specItem);
                            list.add(item);
                        }
                    }
                }
            }
        } else {
            // There is no stored JSON, so a new list is started. The rules that follow are the
            // same as for a new item above.
            list = new ArrayList<>();
            //新建一个集合,保存数据
            if (!TextUtils.isEmpty(item.bomId) && (tag_src.equals("TAG_Add_New_PanDian") || tag_src.equals("check"))) {
                L.sdk("没list,bom初始化搜索默认+1个对应的bom数量");
                List<Bean_DataLine_SearchGood2> userBomItemList = item.userBomItemList;
                for (Bean_DataLine_SearchGood2 bomItem : userBomItemList) {
                    // On a first BOM scan each component starts at one set's worth, its num.
                    bomItem.userSelectQuantity = bomItem.num;//默认+1个对应的bom数量
                    if (bomItem.userSelectQuantity == 0) {
                        if (item.userTagIsContainZero) {
                            list.add(bomItem);
                        }
                    } else {
                        list.add(bomItem);
                    }
                }
            } else {
                if (item.specType == 0) {//单规格
                    if (item.userSelectQuantity == 0) {
                        if (item.userTagIsContainZero) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }
                } else {//多规格
                    if (item.xGGiList != null && item.xGGiList.size() != 0) {//已有规格列表
                        ListIterator<Bean_DataLine_SearchGood2> ggiterator = item.xGGiList.listIterator();
                        while (ggiterator.hasNext()) {
                            Bean_DataLine_SearchGood2 ggi = ggiterator.next();
                            if (ggi.userSelectQuantity == 0 && !ggi.userTagIsContainZero) {
                                ggiterator.remove();
                            }
                        }
                        if (item.xGGiList != null && item.xGGiList.size() != 0) {
                            list.add(item);
                        }
                    } else {//没有规格列表,以自身的副本作为唯一规格
                        if (item.userSelectQuantity > 0 || item.userTagIsContainZero) {
                            Bean_DataLine_SearchGood2 specItem = XCopyUtils.deepClone(item, Bean_DataLine_SearchGood2.class);
                            item.xGGiList.clear();
                            item.xGGiList.add(specItem);
                            list.add(item);
                        }
                    }
                }
            }
        }

        // The BOM paths and the no-match paths reach here. The updated list is stored in full
        // under the per-user key.
        XSharePreferencesUtils.saveString(tag, XJsonUtils.obj2String(list));
        return item;
    }

}
