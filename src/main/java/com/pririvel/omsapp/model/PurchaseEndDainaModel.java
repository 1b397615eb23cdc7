/*
 * Models a paged purchase result: paging counters, two count flags, a list of RecordsBean rows and
 * a list of OrdersBean entries, plus overall totals. Each RecordsBean nests its own DetailsBean
 * goods lines, so the data runs from page to record to detail. The money getters at every level
 * round with RoundingMode.UP, away from zero, and replace a null amount with zero. Lists other
 * than receipts are returned as stored and may be null, and getReceipts is the only getter that
 * writes a field.
 */
package com.pririvel.omsapp.model;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PurchaseEndDainaModel implements BaseModel
{
    /**
     * The paging fields current, pages, size and total are plain ints that default to 0, with no
     * check that current lies within pages.
     */
    private int current;
    /**
     * hitCount and searchCount are booleans stored as set, and nothing in this class reads them.
     */
    private boolean hitCount;
    /**
     * Order entries are kept apart from records, and nothing here links an OrdersBean to a
     * RecordsBean.
     */
    private ArrayList<OrdersBean> orders;
    private int pages;
    private ArrayList<RecordsBean> records;
    private boolean searchCount;
    private int size;
    private int total;
    private BigDecimal totalAmount;
    private int totalNum;

    public int getCurrent()
    {
        return this.current;
    }

    public ArrayList<OrdersBean> getOrders()
    {
        return this.orders;
    }

    public int getPages()
    {
        return this.pages;
    }

    public ArrayList<RecordsBean> getRecords()
    {
        return this.records;
    }

    public int getSize()
    {
        return this.size;
    }

    public int getTotal()
    {
        return this.total;
    }

    /**
     * Null reads as 0.00 (scale 2); otherwise the value rounds up, away from zero, to two places,
     * so 10.001 reads as 10.01 and -1.231 as -1.24. This differs from the HALF_UP getters of
     * PostStoreValidateModel, and the stored field keeps its full precision.
     */
    public BigDecimal getTotalAmount()
    {
        if (this.totalAmount == null)
        {
            return new BigDecimal("0.00");
        }
        return this.totalAmount.setScale(2, RoundingMode.UP);
    }

    public int getTotalNum()
    {
        return this.totalNum;
    }

    public boolean isHitCount()
    {
        return this.hitCount;
    }

    public boolean isSearchCount()
    {
        return this.searchCount;
    }

    public void setCurrent(int current)
    {
        this.current = current;
    }

    public void setHitCount(boolean hitCount)
    {
        this.hitCount = hitCount;
    }

    public void setOrders(ArrayList<OrdersBean> orders)
    {
        this.orders = orders;
    }

    public void setPages(int pages)
    {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsBean> records)
    {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount)
    {
        this.searchCount = searchCount;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void setTotal(int total)
    {
        this.total = total;
    }

    public void setTotalAmount(BigDecimal totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    public void setTotalNum(int totalNum)
    {
        this.totalNum = totalNum;
    }

    /**
     * One purchase record on the page, carrying its goods lines, receipt strings, store and user
     * details, an amount and an open flag.
     */
    public static class RecordsBean implements BaseModel
    {
        private ArrayList<DetailsBean> details;
        private int id;
        /**
         * Initialised to false and not tied to any other field; it is read through isOpen and
         * written through setOpen.
         */
        private boolean isOpen = false;
        private int isPayDetail;
        private int num;
        private String orderSn;
        private int packNum;
        private String purchaseOrderSn;
        /**
         * Receipts are Strings; getReceipts always hands back a list object, but setReceipts can
         * still store null.
         */
        private ArrayList<String> receipts;
        private String remark;
        private int storeId;
        private String storeName;
        private String takeTime;
        private BigDecimal totalAmount;
        private String userAccount;

        /**
         * Returns the stored detail list or null; unlike getReceipts, it never creates a list.
         */
        public ArrayList<DetailsBean> getDetails()
        {
            return this.details;
        }

        public int getId()
        {
            return this.id;
        }

        public int getIsPayDetail()
        {
            return this.isPayDetail;
        }

        public int getNum()
        {
            return this.num;
        }

        public String getOrderSn()
        {
            return this.orderSn;
        }

        public int getPackNum()
        {
            return this.packNum;
        }

        public String getPurchaseOrderSn()
        {
            return this.purchaseOrderSn;
        }

        /**
         * Whenever ListUtil.isEmptyList accepts the stored list, the field is replaced with a new
         * ArrayList and that same list is returned, so receipts a caller adds to it stay on this
         * record. A non-empty list is returned as is, not copied.
         */
        public ArrayList<String> getReceipts()
        {
            if (ListUtil.isEmptyList(this.receipts))
            {
                this.receipts = new ArrayList<>();
            }
            return this.receipts;
        }

        public String getRemark()
        {
            return this.remark;
        }

        public int getStoreId()
        {
            return this.storeId;
        }

        public String getStoreName()
        {
            return this.storeName;
        }

        public String getTakeTime()
        {
            return this.takeTime;
        }

        /**
         * Follows the same rule as the page total: null reads as 0.00, and a value such as 3.141
         * reads as 3.15 because UP rounds any discarded digit away from zero.
         */
        public BigDecimal getTotalAmount()
        {
            if (this.totalAmount == null)
            {
                return new BigDecimal("0.00");
            }
            return this.totalAmount.setScale(2, RoundingMode.UP);
        }

        public String getUserAccount()
        {
            return this.userAccount;
        }

        public boolean isOpen()
        {
            return this.isOpen;
        }

        public void setDetails(ArrayList<DetailsBean> details)
        {
            this.details = details;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setIsPayDetail(int isPayDetail)
        {
            this.isPayDetail = isPayDetail;
        }

        public void setNum(int num)
        {
            this.num = num;
        }

        public void setOpen(boolean isOpen)
        {
            this.isOpen = isOpen;
        }

        public void setOrderSn(String orderSn)
        {
            this.orderSn = orderSn;
        }

        public void setPackNum(int packNum)
        {
            this.packNum = packNum;
        }

        public void setPurchaseOrderSn(String purchaseOrderSn)
        {
            this.purchaseOrderSn = purchaseOrderSn;
        }

        public void setReceipts(ArrayList<String> receipts)
        {
            this.receipts = receipts;
        }

        public void setRemark(String remark)
        {
            this.remark = remark;
        }

        public void setStoreId(int storeId)
        {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName)
        {
            this.storeName = storeName;
        }

        public void setTakeTime(String takeTime)
        {
            this.takeTime = takeTime;
        }

        /**
         * Stores the amount unrounded; getTotalAmount applies UP rounding on each read.
         */
        public void setTotalAmount(BigDecimal totalAmount)
        {
            this.totalAmount = totalAmount;
        }

        public void setUserAccount(String userAccount)
        {
            this.userAccount = userAccount;
        }

        /**
         * One goods line of a record: ids, name, image, spec, count, order serial and a system
         * goods code, with a rounded price getter.
         */
        public static class DetailsBean implements BaseModel
        {
            private int goodsId;
            private String goodsImg;
            private String goodsName;
            private int goodsNum;
            private BigDecimal goodsPrice;
            private String goodsSpce;
            private int id;
            private String orderSn;
            private String sysGoodsCode;

            public int getGoodsId()
            {
                return this.goodsId;
            }

            public String getGoodsImg()
            {
                return this.goodsImg;
            }

            public String getGoodsName()
            {
                return this.goodsName;
            }

            public int getGoodsNum()
            {
                return this.goodsNum;
            }

            /**
             * Rounds a set price up to two places, so 7.201 reads as 7.21. A null price returns
             * new BigDecimal(0.0D), which has scale 0 and prints as 0 rather than 0.00.
             */
            public BigDecimal getGoodsPrice()
            {
                if (this.goodsPrice == null)
                {
                    return new BigDecimal(0.0D);
                }
                return this.goodsPrice.setScale(2, RoundingMode.UP);
            }

            public String getGoodsSpce()
            {
                return this.goodsSpce;
            }

            public int getId()
            {
                return this.id;
            }

            public String getOrderSn()
            {
                return this.orderSn;
            }

            public String getSysGoodsCode()
            {
                return this.sysGoodsCode;
            }

            public void setGoodsId(int goodsId)
            {
                this.goodsId = goodsId;
            }

            public void setGoodsImg(String goodsImg)
            {
                this.goodsImg = goodsImg;
            }

            public void setGoodsName(String goodsName)
            {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum)
            {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(BigDecimal goodsPrice)
            {
                this.goodsPrice = goodsPrice;
            }

            public void setGoodsSpce(String goodsSpce)
            {
                this.goodsSpce = goodsSpce;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setOrderSn(String orderSn)
            {
                this.orderSn = orderSn;
            }

            public void setSysGoodsCode(String sysGoodsCode)
            {
                this.sysGoodsCode = sysGoodsCode;
            }
        }
    }

    /**
     * An order entry of the page: order and warehouse ids plus a single flag, all returned exactly
     * as set.
     */
    public static class OrdersBean implements BaseModel
    {
        private int orderId;
        private boolean single;
        private int warehouseId;

        public int getOrderId()
        {
            return this.orderId;
        }

        public int getWarehouseId()
        {
            return this.warehouseId;
        }

        public boolean isSingle()
        {
            return this.single;
        }

        public void setOrderId(int orderId)
        {
            this.orderId = orderId;
        }

        public void setSingle(boolean single)
        {
            this.single = single;
        }

        public void setWarehouseId(int warehouseId)
        {
            this.warehouseId = warehouseId;
        }
    }
}
