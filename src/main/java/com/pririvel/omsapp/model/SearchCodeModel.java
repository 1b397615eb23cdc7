/*
 * Holds the result of searching by a goods or unique code: goods details (code, name, spec, image,
 * price, price difference), store and pick-up ids, counts and flags, a prompt text in voice, and
 * two nested lists, chooseList and orderList. getGoodsCodelist flattens the unique codes in every
 * order of orderList into one list of strings. getDiffPrice never returns null. The three local
 * booleans codeCheck, contentGoods and isred start false and change only through their setters.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class SearchCodeModel implements BaseModel {

    private int checkPayTime;
    private ArrayList<ChooseListModel> chooseList;
    /**
     * Starts false on every new instance, and changes only through setCodeCheck.
     */
    private boolean codeCheck = false;
    /**
     * May be null when unset; getDiffPrice replaces that with zero.
     */
    private BigDecimal diffPrice;
    private String goodsCode;
    private String goodsImage;
    private String goodsName;
    private double goodsPrice;
    private String goodsSpec;
    private String groupCode;
    private String id;
    private int isJd;
    private boolean needChoose;
    /**
     * Several ids held in one String; the class never splits or parses it.
     */
    private String omsUuidIds;
    private ArrayList<OrderListModel> orderList;
    private int payMeth;
    private String skuId;
    private String storeId;
    private String storeName;
    /**
     * Held as one String and never parsed by this class.
     */
    private String takeGoodsDetailsIds;
    private String takeId;
    private int totalNum;
    private String uniqueCode;
    private String voice;
    private int vphFlag;
    /**
     * Both flags start false on every new instance and change only through their own setters.
     */
    private boolean contentGoods = false;
    private boolean isred = false;

    public int getCheckPayTime() {
        return checkPayTime;
    }

    public ArrayList<ChooseListModel> getChooseList() {
        return chooseList;
    }

    /**
     * Only the null case is normalised, to 0.00; a set value is returned exactly as stored, with
     * no rounding or rescaling, so 3.5 stays 3.5 rather than becoming 3.50 as the getters in the
     * sales-return models would give.
     */
    public BigDecimal getDiffPrice() {
        if (diffPrice == null) {
            return new BigDecimal("0.00").setScale(2, RoundingMode.UP);
        }
        return diffPrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    /**
     * Builds a new list on every call by walking orderList and, inside each order, its
     * getUniqueCodeList, keeping list order. Null orders, null or empty code lists, null entries
     * and codes that fail StringUtil.isNotBlank are skipped, so an empty or null orderList gives
     * an empty list, never null. Duplicate codes are kept, so two orders that both list code A
     * yield A twice. Changing the returned list does not change this model.
     */
    public ArrayList<String> getGoodsCodelist() {
        ArrayList<String> codeList = new ArrayList<>();
        if (orderList != null && orderList.size() > 0) {
            for (OrderListModel orderlist : orderList) {
                if (orderlist != null && orderlist.getUniqueCodeList() != null && orderlist.getUniqueCodeList().size() > 0) {
                    for (OrderListModel.UniqueCodeListModel uniquecodelist : orderlist.getUniqueCodeList()) {
                        if (uniquecodelist != null && StringUtil.isNotBlank(uniquecodelist.getUniqueCode())) {
                            codeList.add(uniquecodelist.getUniqueCode());
                        }
                    }
                }
            }
        }
        return codeList;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getId() {
        return id;
    }

    public int getIsJd() {
        return isJd;
    }

    public String getOmsUuidIds() {
        return omsUuidIds;
    }

    public ArrayList<OrderListModel> getOrderList() {
        return orderList;
    }

    public int getPayMeth() {
        return payMeth;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTakeGoodsDetailsIds() {
        return takeGoodsDetailsIds;
    }

    public String getTakeId() {
        return takeId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getVoice() {
        return voice;
    }

    public int getVphFlag() {
        return vphFlag;
    }

    public boolean isCodeCheck() {
        return codeCheck;
    }

    public boolean isContentGoods() {
        return contentGoods;
    }

    public boolean isIsred() {
        return isred;
    }

    public boolean isNeedChoose() {
        return needChoose;
    }

    public void setCheckPayTime(int checkPayTime) {
        this.checkPayTime = checkPayTime;
    }

    public void setChooseList(ArrayList<ChooseListModel> chooseList) {
        this.chooseList = chooseList;
    }

    public void setCodeCheck(boolean codeCheck) {
        this.codeCheck = codeCheck;
    }

    public void setContentGoods(boolean contentGoods) {
        this.contentGoods = contentGoods;
    }

    public void setDiffPrice(BigDecimal diffPrice) {
        this.diffPrice = diffPrice;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsJd(int isJd) {
        this.isJd = isJd;
    }

    public void setIsred(boolean isred) {
        this.isred = isred;
    }

    public void setNeedChoose(boolean needChoose) {
        this.needChoose = needChoose;
    }

    public void setOmsUuidIds(String omsUuidIds) {
        this.omsUuidIds = omsUuidIds;
    }

    public void setOrderList(ArrayList<OrderListModel> orderList) {
        this.orderList = orderList;
    }

    public void setPayMeth(int payMeth) {
        this.payMeth = payMeth;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTakeGoodsDetailsIds(String takeGoodsDetailsIds) {
        this.takeGoodsDetailsIds = takeGoodsDetailsIds;
    }

    public void setTakeId(String takeId) {
        this.takeId = takeId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVphFlag(int vphFlag) {
        this.vphFlag = vphFlag;
    }
}
