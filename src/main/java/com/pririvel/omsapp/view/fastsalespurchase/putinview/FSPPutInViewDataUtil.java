/*
 * Keeps a flat list of tree nodes for a put-in view of scanned goods, and also formats payment
 * amount texts. Each item can give a goodsType head (type 0), a group node (type 1) keyed by its
 * group code, unique-code nodes (type 2) and a footer (type 3). createNode builds every node, with
 * buildNodeId and nodeName supplying its id and title, and those ids are what addScanResult and
 * the merge and check methods match on. buildNodes lays out a list from scan results, while
 * addScanResult and mergeReturnNodes insert into an existing list in place. The collect methods
 * walk one group node's children and gather checked codes into maps or lists the caller owns.
 */
package com.pririvel.omsapp.view.fastsalespurchase.putinview;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.omsapp.event.ErrorRepeatAlertDialogEvent;
import com.pririvel.omsapp.model.FSPPutInViewItemModel;
import com.pririvel.omsapp.model.FSPReturnGoodsModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.pririvel.omsapp.model.FSPUpdatePriceModel;
import com.pririvel.omsapp.model.KXStockUpModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:数据处理工具
 */

public class FSPPutInViewDataUtil {

    //添加新的扫码信息
    public static int addNewScanNodes(List<Node<String, FSPPutInViewItemModel>> data, int firstPosition, FSPPutInViewItemModel itemModel, boolean isAddHead) {
        // Clamps the start so List.add never gets an index outside 0..size; for example, -1
        // becomes 0 and size+3 becomes size.
        if (firstPosition < 0) firstPosition = 0;
        if (firstPosition > ListUtil.sizeOf(data)) firstPosition = ListUtil.sizeOf(data);
        Node node;

        // The head goes at firstPosition and the group moves one slot down. The position advances
        // even when createNode returns null for the head.
        if (isAddHead) {  // 是否需要添加goodsType头部
            node = createNodeWithUniqueCode(itemModel, 0);
            if (node != null) {
                data.add(firstPosition, node);
            }
            firstPosition++;
        }

        // If the group node cannot be built (empty id or title), the returned position becomes -1.
        node = createNodeWithUniqueCode(itemModel, 1);
        if (node != null) {
            data.add(firstPosition, node);
        } else {
            firstPosition = -1;
        }

        // The code node and footer go right after the group, giving the order [head], group, code,
        // footer. For example, a start of 3 with a head puts the head at 3, the group at 4, the
        // code at 5 and the footer at 6, and the method returns 4.
        node = createNodeWithUniqueCode(itemModel, 2);
        if (node != null) {
            data.add(firstPosition + 1, node);
        }

        node = createNodeWithUniqueCode(itemModel, 3);
        if (node != null) {
            data.add(firstPosition + 2, node);
        }

        // Returns the group node's index, or -1 as set above.
        return firstPosition;
    }

    //添加重复条码信息
    public static void addRepeatCodeNode(List<Node<String, FSPPutInViewItemModel>> data, int position, FSPPutInViewItemModel itemModel) {
        // Adds only a unique-code node built from the item's own current code at the given index.
        // Nothing is added when the node's id or title comes out empty.
        Node node = createNodeWithUniqueCode(itemModel, 2);
        if (node != null) {
            data.add(position, node);
        }
    }

    /**
     * A null model gives null, which makes every createNode case fall through and return null.
     */
    private static FSPPutInViewItemModel copyWithUniqueCode(FSPPutInViewItemModel itemModel,
                                                               FSPUniqueCodeBean ucInfo) {
        if (null != itemModel) {
            return itemModel.copy(ucInfo);
        } else {
            return null;
        }
    }

    /**
     * Uses the model's current unique code. The model must be non-null because getUniqueCode is
     * called on it directly.
     */
    private static Node createNodeWithUniqueCode(FSPPutInViewItemModel itemModel, int nodeTye) {
        return createNode(itemModel, nodeTye, itemModel.getUniqueCode());
    }

    /**
     * Gives the id a node of this type would have for the model, so addScanResult can match
     * existing nodes without building new ones.
     */
    private static String nodeIdOf(FSPPutInViewItemModel itemModel, int nodeType) {
        return buildNodeId(itemModel, nodeType, itemModel.getUniqueCode());
    }

    /**
     * 创建node
     */
    private static Node createNode(FSPPutInViewItemModel itemModel, int nodeTye,
                                   FSPUniqueCodeBean ucInfo) {
        // All four cases build the node the same way and differ only in flags: heads are also
        // always-checked, and footers are always-checked and always-open. An unknown type, a null
        // model, or an empty id or title all give null, so callers must expect null.
        switch (nodeTye) {
            case 0: {
                FSPPutInViewItemModel nodeBean = copyWithUniqueCode(itemModel, ucInfo);
                if (null != nodeBean) {
                    String nodeId = buildNodeId(itemModel, nodeTye, ucInfo);
                    String title = nodeName(itemModel, nodeTye);
                    if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(title)) {
                        return null;
                    }
                    Node node = new Node(nodeId, title, nodeTye, nodeBean);
                    node.setExpand(true);
                    node.setChecked(true);
                    node.setAlwaysChecked(true);
                    return node;
                }
                break;
            }
            case 1: {
                FSPPutInViewItemModel nodeBean = copyWithUniqueCode(itemModel, ucInfo);
                if (null != nodeBean) {
                    String nodeId = buildNodeId(itemModel, nodeTye, ucInfo);
                    String title = nodeName(itemModel, nodeTye);
                    if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(title)) {
                        return null;
                    }
                    Node node = new Node(nodeId, title, nodeTye, nodeBean);
                    node.setExpand(true);
                    node.setChecked(true);
                    return node;
                }
                break;
            }
            case 2: {
                FSPPutInViewItemModel nodeBean = copyWithUniqueCode(itemModel, ucInfo);
                if (null != nodeBean) {
                    String nodeId = buildNodeId(itemModel, nodeTye, ucInfo);
                    String title = nodeName(itemModel, nodeTye);
                    if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(title)) {
                        return null;
                    }
                    Node node = new Node(nodeId, title, nodeTye, nodeBean);
                    node.setExpand(true);
                    node.setChecked(true);
                    return node;
                }
                break;
            }
            case 3: {

                FSPPutInViewItemModel nodeBean = copyWithUniqueCode(itemModel, ucInfo);
                if (null != nodeBean) {
                    String nodeId = buildNodeId(itemModel, nodeTye, ucInfo);
                    String title = nodeName(itemModel, nodeTye);
                    if (!StringUtil.isNotEmpty(nodeId) || !StringUtil.isNotEmpty(title)) {
                        return null;
                    }
                    Node node = new Node(nodeId, title, nodeTye, nodeBean);
                    node.setExpand(true);
                    node.setChecked(true);
                    node.setAlwaysOpen(true);
                    node.setAlwaysChecked(true);
                    return node;
                }
                break;
            }
        }
        return null;
    }

    /**
     * 建立nodeId
     */
    private static String buildNodeId(FSPPutInViewItemModel model, int nodeType,
                                      final FSPUniqueCodeBean ucInfo) {
        // Ids are "goodsType" plus the return flag for a head, the group code for a group, and
        // group id plus "footer" for a footer. For a code node the id is the code itself, or the
        // group code plus "isOutOfStorageCode" when the code is out of storage. With group "G1",
        // the out-of-storage node id is "G1isOutOfStorageCode", so a group has one such node and a
        // second scan of it matches the same id.
        String nodeId = "";
        if (model == null) {
            return "";
        }
        switch (nodeType) {
            case 0:  // goodsType
                nodeId = "goodsType" + model.getIsReturn();
                break;
            case 1:  // group
                nodeId = model.getGroupCode();
                break;
            case 2:
                // A null code leaves the id empty, so createNode drops that code node.
                if (null != ucInfo) {
                    nodeId = ucInfo.isOutOfStorage() ? model.getGroupCode() + "isOutOfStorageCode" : ucInfo.getCode();
                }
                break;
            case 3: {  // footer
                // The footer id is derived from the group id, so an empty group code gives no
                // footer node.
                String groupNodeId = buildNodeId(model, 1, ucInfo);
                if (StringUtil.isNotEmpty(groupNodeId)) {
                    nodeId = groupNodeId + "footer";
                }
                break;
            }
        }
        return nodeId;
    }

    /**
     * Null data gives null; data with null or zero amounts gives "". A negative amount is worded
     * as paid and shown without its sign, and a positive amount is worded as received.
     */
    public static String getPayOrReceiveText(KXStockUpModel data) {

        if(data == null){

            return null;
        }else{
            StringBuffer stringBuffer = new StringBuffer("");
            if(data.getBalanceTotalAmount() != null) {
                // setScale with RoundingMode.UP rounds away from zero, so -12.341 becomes -12.35
                // and is printed as "12.35" once the minus sign is removed.
                if (data.getBalanceTotalAmount().compareTo(new BigDecimal("0.00")) < 0) {
                    stringBuffer.append("示例平台已付款") ;
                    stringBuffer.append(data.getBalanceTotalAmount().setScale(2, RoundingMode.UP).
                            toString().replace("-", ""));
                    stringBuffer.append("元");
                } else if (data.getBalanceTotalAmount().compareTo(new BigDecimal("0.00")) > 0) {
                    stringBuffer.append("示例平台已收款");
                    stringBuffer.append(data.getBalanceTotalAmount().setScale(2, RoundingMode.UP).toString());
                    stringBuffer.append("元");
                }
            }

            // The credit part is appended straight after the balance part with no separator, each
            // ending with 元.
            if(data.getCreditTotalAmount() != null){

                if (data.getCreditTotalAmount().compareTo(new BigDecimal("0.00")) < 0) {
                    stringBuffer.append("示例平台账期付款");
                    stringBuffer.append(data.getCreditTotalAmount().setScale(2, RoundingMode.UP).
                            toString().replace("-", ""));
                    stringBuffer.append("元");
                } else if (data.getCreditTotalAmount().compareTo(new BigDecimal("0.00")) > 0) {
                    stringBuffer.append("示例平台账期收款");
                    stringBuffer.append(data.getCreditTotalAmount().setScale(2, RoundingMode.UP).toString());
                    stringBuffer.append("元");
                }
            }

            return stringBuffer.toString();
        }

    }
    public static String getPaidAmountText(BigDecimal BalanceTotalAmount, BigDecimal CreditTotalAmount) {
        StringBuffer stringBuff = new StringBuffer();
        if (BalanceTotalAmount != null && BalanceTotalAmount.compareTo(new BigDecimal("0.00")) > 0) {
            stringBuff.append("示例平台已付款：" + "\u00A5" + BalanceTotalAmount.setScale(2, RoundingMode.UP).
                    toString());
        }
        if (CreditTotalAmount != null && CreditTotalAmount.compareTo(new BigDecimal("0.00")) > 0) {
            stringBuff.append("示例平台账期付款：" + "\u00A5" + CreditTotalAmount.setScale(2, RoundingMode.UP).
                    toString());
        }
        String result = stringBuff.toString();
        return result;
    }
    /**
     * Null data gives null. Otherwise only positive balance and credit amounts are added, each
     * rounded up to two decimals and followed by 元, or "" when neither is positive.
     */
    public static String getPaidText(KXStockUpModel data) {
        if(data == null){
            return null;
        }else{
            StringBuffer stringBuff = new StringBuffer();
            if(data.getBalanceTotalAmount() != null &&
                    data.getBalanceTotalAmount().compareTo(new BigDecimal("0.00"))>0){
                stringBuff.append("示例平台已支付");
                stringBuff.append(data.getBalanceTotalAmount().setScale(2, RoundingMode.UP).toString());
                stringBuff.append("元");
            }
            if(data.getCreditTotalAmount() != null &&
                    data.getCreditTotalAmount().compareTo(new BigDecimal("0.00"))>0){
                stringBuff.append("示例平台账期支付");
                stringBuff.append(data.getCreditTotalAmount().setScale(2, RoundingMode.UP).toString());
                stringBuff.append("元");
            }
            String result = stringBuff.toString();
            return result;
        }
    }

    /**
     * compareTo(...) == 1 holds only for strictly positive amounts, which are printed without
     * rescaling. Zero or negative returns null, and Amount must not be null.
     */
    public static String getSinglePaidText(BigDecimal Amount) {
        if(Amount.compareTo(new BigDecimal(0))==1)
        return "示例平台已支付"+Amount.toString()+"元";
        return  null;
    }
    /**
     * Same rule as getPaidAmountText, but each amount is followed by 元 with no colon or currency
     * sign; for example, 5.2 is shown as 5.20元.
     */
    public static String getPaidAmountTextWithUnit(BigDecimal BalanceTotalAmount, BigDecimal CreditTotalAmount) {
        StringBuffer stringBuff = new StringBuffer();

        if (BalanceTotalAmount != null && BalanceTotalAmount.compareTo(new BigDecimal("0.00")) > 0) {
            stringBuff.append("示例平台已付款"+BalanceTotalAmount.setScale(2, RoundingMode.UP).
                    toString()+"元");
        }

        if (CreditTotalAmount != null && CreditTotalAmount.compareTo(new BigDecimal("0.00")) > 0) {
            stringBuff.append("示例平台账期付款"+CreditTotalAmount.setScale(2, RoundingMode.UP).
                    toString()+"元");
        }
        String result = stringBuff.toString();
        return result;
    }
    /**
     * 获取nodeName
     */
    private static String nodeName(final FSPPutInViewItemModel model, int nodeType) {
        // Titles are "0" for a head, "goodsType" plus the return flag for a group, and the group
        // code for code nodes and footers. Because createNode rejects empty titles, code and
        // footer nodes need a non-empty group code.
        String nodeName = "";
        if (model == null) {
            return "";
        }
        switch (nodeType) {
            case 0:
                nodeName = "0";
                break;
            case 1:
                nodeName = "goodsType" + model.getIsReturn();
                break;
            case 2:
            case 3: {
                nodeName = model.getGroupCode();
                break;
            }
        }
        return nodeName;
    }

    /**
     * 收集选中的非退货条码
     */
    public static void collectDeleteCodes(List<String> codes, List<String> orderCodes, Node<String, FSPPutInViewItemModel> node) {
        // Only a non-return group node (return flag 0) that has children is read. Each checked
        // code child adds its code string, and out-of-storage codes are not filtered out here.
        if (null != node && node.type == 1 && null != node.bean && ListUtil.isNotEmptyList(node.getChildren()) && node.bean.getIsReturn() == 0) {
            List<Node<String, FSPPutInViewItemModel>> children = node.getChildren();
            for (Node<String, FSPPutInViewItemModel> child : children) {
                if (null != child && child.type == 2 && child.isChecked() && null != child.bean &&
                        null != child.bean.getUniqueCode()) {
                    // The contains check lets one orderCodes list gather each group code once
                    // across calls for many groups.
                    if (!orderCodes.contains(node.bean.getGroupCode())) {
                        orderCodes.add(node.bean.getGroupCode());
                    }
                    codes.add(child.bean.getUniqueCode().getCode());
                }
            }
        }
    }

    /**
     * Only checked code children that are not out of storage are read, and each becomes a map
     * holding uniqueCodeId and code. Either result list may be null, in which case its entries are
     * dropped, but the group code is still recorded in orderCodes.
     */
    public static void collectUniqueCodeItems(List<Map<String, Object>> mData1, List<Map<String, Object>> mData2,
                         List<String> orderCodes, Node<String, FSPPutInViewItemModel> node) {
        if (null != node && node.type == 1 && null != node.bean && ListUtil.isNotEmptyList(node.getChildren())) {
            List<Node<String, FSPPutInViewItemModel>> children = node.getChildren();
            for (Node<String, FSPPutInViewItemModel> child : children) {
                if (null != child && child.type == 2 && child.isChecked() && null != child.bean &&
                        null != child.bean.getUniqueCode() && !child.bean.getUniqueCode().isOutOfStorage()) {
                    Map<String, Object> data = new ArrayMap<>();
                    data.put("uniqueCodeId", child.bean.getUniqueCode().getUniqueCodeId());
                    data.put("code", child.bean.getUniqueCode().getCode());
                    if (!orderCodes.contains(node.bean.getGroupCode())) {
                        orderCodes.add(node.bean.getGroupCode());
                    }
                    // The return flag is read from the child's bean, while the return price below
                    // is read from the group node's bean.
                    if (child.bean.getIsReturn() == 0) {
                        if (mData1 != null) {
                            mData1.add(data);
                        }
                    } else {
                        // 退货时优先使用临时价格
                        data.put("returnPrice", (node.bean.getTempSkuPrice() != null) ? (
                                (node.bean.getTempSkuPrice()))
                                : node.bean.getSkuPrice());
                        if (mData2 != null) {
                            mData2.add(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends nodes in input order. A head is emitted before the first item with each return flag,
     * so there is at most one head per flag. Then each item adds its group, one code node per
     * non-null code in its list, and a footer. Items with a null or empty code list are skipped.
     * Nodes that createNode rejects are appended as null entries, which the other loops here skip.
     */
    public static void buildNodes(List<Node<String, FSPPutInViewItemModel>> nodeList, List<FSPPutInViewItemModel> scanResultData) {
        //是否已添加退货头部
        boolean isInsertSmallLightHead = false;
        //是否已添加非退货头部
        boolean isInsertSpecialLightHead = false;
        for (FSPPutInViewItemModel itemModel : scanResultData) {
            if (itemModel == null) {
                continue;
            }
            if (!ListUtil.isNotEmptyList(itemModel.getUniqueCodeList())) {
                continue;
            }
            // For example, return flags in the order [0, 1, 0] give head0, item 1's nodes, head1,
            // item 2's nodes, then item 3's nodes, so the third group ends up after the return
            // block.
            if (itemModel.getIsReturn() == 1 && !isInsertSmallLightHead) {
                Node bigHead = createNode(itemModel, 0, itemModel.getUniqueCode());
                nodeList.add(bigHead);
                isInsertSmallLightHead = true;
            }
            if (itemModel.getIsReturn() == 0 && !isInsertSpecialLightHead) {
                Node bigHead = createNode(itemModel, 0, itemModel.getUniqueCode());
                nodeList.add(bigHead);
                isInsertSpecialLightHead = true;
            }
            // The group and footer use the item's own current code, and the code nodes use each
            // entry of its code list.
            Node group = createNode(itemModel, 1, itemModel.getUniqueCode());
            nodeList.add(group);
            for (FSPUniqueCodeBean ucInfo : itemModel.getUniqueCodeList()) {
                if (null == ucInfo) {
                    continue;
                }
                Node ucNode = createNode(itemModel, 2, ucInfo);
                nodeList.add(ucNode);
            }
            Node footer = createNode(itemModel, 3, itemModel.getUniqueCode());
            nodeList.add(footer);
        }
    }

    /**
     * Reads every group node whose group code equals groupId (null-safe). A checked group adds
     * itself and all its children. An unchecked group adds only its checked code children. An
     * empty nodeList adds nothing.
     */
    public static void collectSelectedNodes(List<Node<String, FSPPutInViewItemModel>> nodeList,
                         List<Node<String, FSPPutInViewItemModel>> selectedList, String groupId) {

        if (ListUtil.isEmptyList(nodeList)) {
            return;
        }
        for (Node node : nodeList) {
            if (node == null) {
                continue;
            }
            if (node.type == 1 && node.bean != null) {
                final FSPPutInViewItemModel bean = (FSPPutInViewItemModel) node.bean;
                if (StringUtil.equalsNullSafe(bean.getGroupCode(), groupId)) {
                    if (node.isChecked()) {
                        selectedList.add(node);
                        List<Node<String, FSPPutInViewItemModel>> children = node.getChildren();
                        selectedList.addAll(children);
                    } else {
                        List<Node<String, FSPPutInViewItemModel>> children = node.getChildren();
                        for (Node nodeTemp : children) {
                            if (nodeTemp != null && nodeTemp.type == 2 && nodeTemp.isChecked()) {
                                selectedList.add(nodeTemp);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * One pass over the list records the matching group's index, any code node with the same id,
     * the last return group, the first non-return group, and whether the matching head exists. A
     * repeated code returns -1 after posting a sticky ErrorRepeatAlertDialogEvent, unless it is an
     * out-of-storage code with room left. Otherwise the method inserts nodes and returns the
     * group's index.
     */
    public static int addScanResult(Context context, List<Node<String, FSPPutInViewItemModel>> nodeList, final FSPPutInViewItemModel itemModel, String scanResult) {
        // This holds the matched group index while scanning, and is later reused for the position
        // that is returned.
        int nodesSize = -1;
        if (ListUtil.isNotEmptyList(nodeList)) {
            int bigNodeIndex = -1;
            int bigNodeReturnIndex = -1;
            boolean nodesNeedAddGoodsTypeHead = true;
            for (int index = 0; index < nodeList.size(); index++) {
                Node item = nodeList.get(index);
                if (item == null) {
                    continue;
                }
                if (item.bean == null) {
                    continue;
                }
                // getNodeId() + "" turns the id into a String for the null-safe compare. If
                // several groups match, the last one seen before an early return wins.
                if (item.type == 1 && StringUtil.equalsNullSafe(item.getNodeId() + "", nodeIdOf(itemModel, 1))) {
                    nodesSize = index;
                }
                if (item.type == 2 && StringUtil.equalsNullSafe(item.getNodeId() + "", nodeIdOf(itemModel, 2))) {
                    // A repeat of an ordinary code is rejected with event type 2. A repeat of an
                    // out-of-storage code instead copies num and the outbound info from the scan
                    // into the existing bean, then either caps the count or adds one.
                    if (!itemModel.isOutOfStorage()) {
                        EventBus.getDefault().postSticky(new ErrorRepeatAlertDialogEvent(2, scanResult));
                        return -1;
                    } else if (((FSPPutInViewItemModel) item.bean).getUniqueCode() != null && itemModel.getUniqueCode() != null) {
                        ((FSPPutInViewItemModel) item.bean).getUniqueCode().setNum(itemModel.getUniqueCode().getNum());
                        ((FSPPutInViewItemModel) item.bean).getUniqueCode().setProductOutboundInfoList(itemModel.getUniqueCode().getProductOutboundInfoList());

                        //已经加满 提示
                        if (((FSPPutInViewItemModel) item.bean).getUniqueCode().getInPutCount() >=
                                ((FSPPutInViewItemModel) item.bean).getUniqueCode().getNum()) {
                            ((FSPPutInViewItemModel) item.bean).getUniqueCode().setInPutCount(((FSPPutInViewItemModel) item.bean).getUniqueCode().getNum());
                            // When the existing in-put count has reached num, the count is clamped
                            // to num and event type 1 is posted; for example, count 5 with num 5
                            // is rejected.
                            EventBus.getDefault().postSticky(new ErrorRepeatAlertDialogEvent(1, scanResult));
                            return -1;
                        } else {
                            // For example, count 2 with num 5 becomes 3. No node is added, and the
                            // index of the group found earlier is returned.
                            int number = ((FSPPutInViewItemModel) item.bean).getUniqueCode().getInPutCount() + 1;
                            ((FSPPutInViewItemModel) item.bean).getUniqueCode().setInPutCount(number);
                            return nodesSize;
                        }

                    }
                }
                // The return group index is overwritten, so it ends as the last one, while the
                // non-return index is set only once, so it stays the first. They choose where a
                // new group goes.
                if (item.type == 1 && ((FSPPutInViewItemModel) item.bean).getIsReturn() == 1) {
                    bigNodeReturnIndex = index;
                }
                if (item.type == 1 && ((FSPPutInViewItemModel) item.bean).getIsReturn() == 0 && bigNodeIndex == -1) {
                    bigNodeIndex = index;
                }
                // A head whose id is "goodsType" plus this item's return flag already exists, so
                // no new head is inserted.
                if (item.type == 0) {
                    if (StringUtil.equalsNullSafe(item.getNodeId() + "", nodeIdOf(itemModel, 0))) {
                        nodesNeedAddGoodsTypeHead = false;
                    }
                }
            }
            // For an existing group, its temporary price is cleared before the scanned code is
            // added under it.
            if (nodesSize > -1) {
                if (nodeList.get(nodesSize) != null && nodeList.get(nodesSize).bean != null) {
                    nodeList.get(nodesSize).bean.setTempSkuPrice(null);
                }
                // An out-of-storage code starts at count 1 and goes directly after the group. An
                // ordinary code goes one slot further when the group's first child is out of
                // storage, so that child stays first.
                if (itemModel.isOutOfStorage()) {
                    itemModel.getUniqueCode().setInPutCount(1);
                    addRepeatCodeNode(nodeList, nodesSize+1, itemModel);
                } else {
                    if(hasOutOfStorageChild(nodeList.get(nodesSize))){
                        addRepeatCodeNode(nodeList, nodesSize + 2, itemModel);
                    }else{
                        addRepeatCodeNode(nodeList, nodesSize+1, itemModel);
                    }
                }
            } else {
                // Return items, or any item when no non-return group exists, go one past the last
                // return group, which is 0 when there is none (-1 + 1). Other items go at the
                // first non-return group's index minus one; for example, index 6 gives 5.
                nodesSize = itemModel.getIsReturn() == 1 || bigNodeIndex == -1 ? bigNodeReturnIndex + 1 : bigNodeIndex - 1;
                if (itemModel.isOutOfStorage()) {
                    itemModel.getUniqueCode().setInPutCount(1);
                }

                // A head is inserted only when the scan found none with this item's id.
                nodesSize = addNewScanNodes(nodeList, nodesSize, itemModel, nodesNeedAddGoodsTypeHead);
            }
        } else {
            // An empty or null list starts at 0 and always gets a head.
            nodesSize = 0;
            if (itemModel.isOutOfStorage()) {
                itemModel.getUniqueCode().setInPutCount(1);
            }
            nodesSize = addNewScanNodes(nodeList, nodesSize, itemModel, true);
        }
        return nodesSize;
    }


    /**
     * 收集没有分组节点的goodsType头部
     */
    public static void collectEmptyTypeHeads(List<Node<String, FSPPutInViewItemModel>> mData1,
                         List<Node<String, FSPPutInViewItemModel>> nodeLists) {
        // Flags which return states have a group node, and keeps the last head seen for each flag.
        // For example, a list with head0 and head1 but only return groups adds head0 to nodeLists.
        boolean isReturn = false;
        boolean unReturn = false;
        Node MaxNode = null;
        Node returnMaxNode = null;
        for (Node node : mData1) {
            if (null != node) {
                if (node.type == 1 && null != node.bean) {
                    if (((FSPPutInViewItemModel) node.bean).getIsReturn() == 0) {
                        unReturn = true;
                    }
                    if (((FSPPutInViewItemModel) node.bean).getIsReturn() == 1) {
                        isReturn = true;
                    }
                }
                if (node.type == 0 && null != node.bean) {
                    if (((FSPPutInViewItemModel) node.bean).getIsReturn() == 0) {
                        MaxNode = node;

                    }
                    if (((FSPPutInViewItemModel) node.bean).getIsReturn() == 1) {
                        returnMaxNode = node;
                    }
                }
            }
        }
        if (!unReturn && MaxNode != null) {
            nodeLists.add(MaxNode);
        }
        if (!isReturn && returnMaxNode != null) {
            nodeLists.add(returnMaxNode);
        }
    }


    /**
     * 把退货数据合并到节点列表中
     */
    public static void mergeReturnNodes(List<Node<String, FSPPutInViewItemModel>> mData1,
                         List<FSPPutInViewItemModel> itemModels) {
        // The first pass indexes only return-flag nodes in mData1: whether a head exists, the
        // groups by group code with the last group's index, the out-of-storage code beans by
        // group, and the ordinary codes. The second pass drops incoming codes that are already
        // shown. What is left is inserted right after the existing group, or as a new group
        // through addNewScanNodes.
        if (ListUtil.isEmptyList(itemModels)) {
            return;
        }
        // This ends as the index of the last return group, or -1 when there is none, and new
        // groups are placed one past it.
        int index = -1;
        boolean isLockLight = false;
        Set<String> ucCodes = new HashSet<>();  // 存储非出库中条码
        Map<String, Node> lockLights = new HashMap<>(); //存储退货的group节点
        Map<String, FSPUniqueCodeBean> specialLightInfos = new HashMap<>(); //存储出库中条码
        for (int i = 0; i < ListUtil.sizeOf(mData1); i++) {
            Node node = mData1.get(i);
            if (node == null) {
                continue;
            }
            if (node.bean == null) {
                continue;
            }
            if (((FSPPutInViewItemModel) node.bean).getIsReturn() != 1) {
                continue;
            }
            if (node.type == 0) {
                isLockLight = true;
            } else if (node.type == 1) {
                index = i;
                lockLights.put(((FSPPutInViewItemModel) node.bean).getGroupCode(), node);
            } else if (node.type == 2) {
                if (((FSPPutInViewItemModel) node.bean).getUniqueCode() == null) {
                    continue;
                }
                if (((FSPPutInViewItemModel) node.bean).getUniqueCode().isOutOfStorage()) {
                    specialLightInfos.put(((FSPPutInViewItemModel) node.bean).getGroupCode(), ((FSPPutInViewItemModel) node.bean).getUniqueCode());
                } else {
                    ucCodes.add(((FSPPutInViewItemModel) node.bean).getUniqueCode().getCode());
                }
            }
        }

        for (FSPPutInViewItemModel itemModel : itemModels) {
            if (itemModel == null) {
                continue;
            }
            if (ListUtil.isEmptyList(itemModel.getUniqueCodeList())) {
                continue;
            }
            List<FSPUniqueCodeBean> tempUCodes = new ArrayList<>();
            for (FSPUniqueCodeBean uc : itemModel.getUniqueCodeList()) {
                if (uc == null) {
                    continue;
                }
                // 出库中条码
                if (uc.isOutOfStorage()) {
                    // The existing bean is updated in place; for example, a local count of 2 with
                    // an incoming num of 5 becomes 5, while an incoming num of 1 leaves it at 2.
                    // The incoming code is then dropped either way.
                    FSPUniqueCodeBean localUc = specialLightInfos.get(itemModel.getGroupCode());
                    if (null != localUc) {
                        // 已有数量小于新数量时更新
                        if (localUc.getInPutCount() < uc.getNum()) {
                            localUc.setInPutCount(uc.getNum());
                            localUc.setProductOutboundInfoList(uc.getProductOutboundInfoList());
                        }
                        continue;
                    }
                } else {  // 非出库中条码
                    if (ucCodes.contains(uc.getCode())) {
                        continue;
                    }
                }
                tempUCodes.add(uc);
            }
            if (ListUtil.isEmptyList(tempUCodes)) {// 条码已全部存在，无需添加
                continue;
            }
            // Looks the group up among return groups only, since only those were put in the map.
            Node parentNode = lockLights.get(itemModel.getGroupCode());
            if (null != parentNode) {
                // New codes go directly after the group in their given order, ahead of its
                // existing codes, and are built from the existing group's bean.
                int indexTemp = mData1.indexOf(parentNode);
                indexTemp += 1;
                for (FSPUniqueCodeBean ucInfo : tempUCodes) {
                    Node ucNodeTemp = createNode((FSPPutInViewItemModel) parentNode.bean, 2, ucInfo);
                    if (ucNodeTemp != null) {
                        mData1.add(indexTemp, ucNodeTemp);
                        indexTemp++;
                    }
                }
            } else { // 列表中无此分组，添加至列表中
                // The new group takes its first remaining code. A head is added only if no return
                // head existed yet, and isLockLight is then set so that later new groups in this
                // call add none.
                itemModel = itemModel.copy(tempUCodes.get(0));
                index++;
                index = addNewScanNodes(mData1, index, itemModel, !isLockLight);
                // Extra codes go before the footer: after the insert the group is at index, the
                // first code at index+1 and the footer at index+2. So i=1 goes in at index+2 and
                // i=2 at index+3, each time pushing the footer down.
                for (int i = 1; i < tempUCodes.size(); i++) {
                    FSPUniqueCodeBean ucInfo = tempUCodes.get(i);
                    Node ucNode = createNode(itemModel, 2, ucInfo);
                    if (ucNode != null) {
                        mData1.add(index + 1 + i, ucNode);
                    }
                }
                isLockLight = true;
            }
        }
    }

    /**
     * 退货商品数据转为item model
     */
    private static FSPPutInViewItemModel toPutInItem(long supplierId, final FSPReturnGoodsModel goods) {
        // Copies the goods fields and sets the return flag to 1. Null codes are dropped.
        // Out-of-storage codes get their in-put count set to num on the goods' own beans, which
        // are then shared with the new list. The goods' code list must be non-null.
        final FSPPutInViewItemModel itemModel = new FSPPutInViewItemModel();
        itemModel.setSupplierId(supplierId);
        itemModel.setSkuCode(goods.getSkuCode());
        // Long.parseLong throws for null or non-numeric text, such as "abc", so the sku id then
        // falls back to 0.
        try {
            itemModel.setSkuId(Long.parseLong(goods.getSkuId()));
        } catch (Exception e) {
            itemModel.setSkuId(0L);
        }
        itemModel.setSkuImage(goods.getSkuImage());
        itemModel.setSkuName(goods.getSkuName());
        itemModel.setSkuPrice(goods.getPurchasePrice());
        itemModel.setSkuSpec(goods.getSkuSpec());
        itemModel.setSpuCode(goods.getSpuCode());
        itemModel.setPurchasedCount(goods.getPurchasedCount());
        itemModel.setPriceType(goods.getPriceType());
        itemModel.setIsReturn(1);
        ArrayList<FSPUniqueCodeBean> uniqueCodeList = new ArrayList<>();
        for (FSPUniqueCodeBean code : goods.getUniqueCodeList()) {
            if (code == null) {
                continue;
            }
            if (code.isOutOfStorage()) {
                code.setInPutCount(code.getNum());
            }
            uniqueCodeList.add(code);
        }
        itemModel.setUniqueCodeList(uniqueCodeList);
        return itemModel;
    }

    /**
     * 把退货数据按groupCode合并
     */
    public static List<FSPPutInViewItemModel> mergeReturnGoods(long supplierId, final List<FSPReturnGoodsModel> goodsList) {
        // Merges items by group code. The LinkedHashMap keeps groups in first-seen order, and
        // later goods in the same group append their codes to the first item's list. Null goods
        // and goods without codes are skipped, and empty input gives an empty list.
        List<FSPPutInViewItemModel> resultData = new ArrayList<>();
        if (ListUtil.isEmptyList(goodsList)) {
            return resultData;
        }
        FSPPutInViewItemModel itemModel;
        Map<String, FSPPutInViewItemModel> maps = new LinkedHashMap<>();
        for (FSPReturnGoodsModel goods : goodsList) {
            if (goods == null) {
                continue;
            }
            List<FSPUniqueCodeBean> list = goods.getUniqueCodeList();
            if (ListUtil.isEmptyList(list)) {
                continue;
            }
            itemModel = toPutInItem(supplierId, goods);

            FSPPutInViewItemModel base = maps.get(itemModel.getGroupCode());
            if (base == null) {
                maps.put(itemModel.getGroupCode(), itemModel);
            } else {
                // Appends to the list that toPutInItem created for the first item, not to any
                // input list.
                base.getUniqueCodeList().addAll(itemModel.getUniqueCodeList());
            }
        }
        resultData.addAll(maps.values());
        return resultData;
    }

    /**
     * 提取选中的出库中条码数据
     */
    public static void collectOutOfStorageItems(List<ArrayMap<String, Object>> items, List<String> outboundOrders, Node<String, FSPPutInViewItemModel> node) {
        // Reads checked out-of-storage code children only. Each becomes a map holding num (the
        // in-put count), returnPrice (the temporary price, else the sku price) and
        // productOutboundInfoList (one map of productOutboundDetailsId per non-null outbound
        // info). The group code is recorded once in outboundOrders.
        if (node != null && node.type == 1 && node.bean != null && ListUtil.isNotEmptyList(node.getChildren())) {
            List<Node<String, FSPPutInViewItemModel>> children = node.getChildren();
            for (Node<String, FSPPutInViewItemModel> child : children) {
                if (child == null || child.type != 2 || !child.isChecked() || child.bean == null || child.bean.getUniqueCode() == null
                        || !child.bean.getUniqueCode().isOutOfStorage()) {
                    continue;
                }
                if (!outboundOrders.contains(node.bean.getGroupCode())) {
                    outboundOrders.add(node.bean.getGroupCode());
                }
                // Declared as SimpleArrayMap but built as ArrayMap, so the raw-List add below
                // still stores ArrayMap objects in items.
                SimpleArrayMap<String, Object> itemMap = new ArrayMap<>();
                List outBoundCodes = new ArrayList();
                for (FSPUniqueCodeBean.ProductOutboundInfo productOutboundInfo : child.bean.getUniqueCode().getProductOutboundInfoList()) {
                    if (null == productOutboundInfo) {
                        continue;
                    }
                    SimpleArrayMap<String, Object> sItemMap = new ArrayMap<>();
                    sItemMap.put("productOutboundDetailsId", productOutboundInfo.getProductOutboundDetailsId());
                    outBoundCodes.add(sItemMap);
                }
                itemMap.put("num", child.bean.getUniqueCode().getInPutCount());
                itemMap.put("returnPrice", node.bean.getTempSkuPrice() != null ? node.bean.getTempSkuPrice() : node.bean.getSkuPrice());
                itemMap.put("productOutboundInfoList", outBoundCodes);
                ((List) items).add(itemMap);
            }
        }
    }


    /**
     * Returns true when every non-null incoming code is already shown among return code nodes.
     * Ordinary codes match by code, and out-of-storage codes match by group with an in-put count
     * of at least num; for example, count 3 against num 5 gives false. Empty itemModels gives
     * true, and the first missing code returns false.
     */
    public static boolean containsAllReturnCodes(List<Node<String, FSPPutInViewItemModel>> mData1, List<FSPPutInViewItemModel> itemModels) {
        if (ListUtil.isEmptyList(itemModels)) {
            return true;
        }
        Set<String> ucCodes = new HashSet<>();  // 存储非出库中条码
        Map<String, Integer> lockLights = new HashMap<>(); //存储出库中条码的数量
        for (Node<String, FSPPutInViewItemModel> node : mData1) {
            if (node == null) {
                continue;
            }
            if (node.type != 2) {
                continue;
            }
            if (node.bean == null) {
                continue;
            }
            if (node.bean.getIsReturn() != 1) {
                continue;
            }
            if (node.bean.getUniqueCode() == null) {
                continue;
            }
            if (node.bean.getUniqueCode().isOutOfStorage()) {
                // Keeps one count per group; when a group has more than one out-of-storage node,
                // the last one wins.
                lockLights.put(node.bean.getGroupCode(), node.bean.getUniqueCode().getInPutCount());
            } else {
                ucCodes.add(node.bean.getUniqueCode().getCode());
            }
        }

        for (FSPPutInViewItemModel itemModel : itemModels) {
            if (itemModel == null) {
                continue;
            }
            if (ListUtil.isEmptyList(itemModel.getUniqueCodeList())) {
                continue;
            }
            for (FSPUniqueCodeBean uc : itemModel.getUniqueCodeList()) {
                if (uc == null) {
                    continue;
                }
                // 出库中条码
                if (uc.isOutOfStorage()) {
                    Integer nums = lockLights.get(itemModel.getGroupCode());
                    if (null != nums) {
                        // 已有数量不小于新数量
                        if (nums >= uc.getNum()) {
                            continue;
                        }
                    }
                } else {  // 非出库中条码
                    if (ucCodes.contains(uc.getCode())) {
                        continue;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first child is checked, through its bean's isOutOfStorage, and nodeGroup must be
     * non-null.
     */
    private static boolean hasOutOfStorageChild(Node<String, FSPPutInViewItemModel> nodeGroup) {
        List<Node<String, FSPPutInViewItemModel>> childen = nodeGroup.getChildren();
        if (ListUtil.isNotEmptyList(childen)) {
            Node node = childen.get(0);
            if (node != null) {
                if (node.bean != null && ((FSPPutInViewItemModel) node.bean).isOutOfStorage()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects uniqueCodeId and code maps from a group's code children. With getChecked only
     * checked children are collected, otherwise every code child is, and unlike
     * collectUniqueCodeItems out-of-storage codes are included.
     */
    public static void collectUniqueCodes(boolean getChecked, List<Map<String, Object>> mData1,
                         Node<String, FSPPutInViewItemModel> node) {
        if (null != node && node.type == 1 && null != node.bean
                && ListUtil.isNotEmptyList(node.getChildren())) {
            List<Node<String, FSPPutInViewItemModel>> children = node.getChildren();
            for (Node<String, FSPPutInViewItemModel> child : children) {

                if (null != child) {
                    if (child.type == 2 && null != child.bean &&
                            null != child.bean.getUniqueCode()) {
                        if (getChecked) {
                            if (child.isChecked()) {
                                Map<String, Object> data = new ArrayMap<>();
                                data.put("uniqueCodeId", child.bean.getUniqueCode().getUniqueCodeId());
                                data.put("code", child.bean.getUniqueCode().getCode());
                                mData1.add(data);
                            }
                        } else {
                            Map<String, Object> data = new ArrayMap<>();
                            data.put("uniqueCodeId", child.bean.getUniqueCode().getUniqueCodeId());
                            data.put("code", child.bean.getUniqueCode().getCode());
                            mData1.add(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when both lists are non-empty. Every non-return node of any type whose sku code
     * matches a price entry gets that entry's price and flg. When several entries match, the last
     * one in respInfosBeans wins.
     */
    public static void updateChangedPrices(Context context, List<Node<String, FSPPutInViewItemModel>> mData1,
                         List<FSPUpdatePriceModel.ChangePriceRespInfosBean> respInfosBeans) {
        if (ListUtil.isNotEmptyList(mData1) && ListUtil.isNotEmptyList(respInfosBeans)) {
            for (int i = 0; i < ListUtil.sizeOf(mData1); i++) {
                Node node = mData1.get(i);
                if (node == null) {
                    continue;
                }
                if (node.bean == null) {
                    continue;
                }
                // Heads, groups, codes and footers each hold a bean from copy(), so every matching
                // node is set one by one.
                if (((FSPPutInViewItemModel)node.bean).getIsReturn() != 0) {
                    continue;
                }

                for (FSPUpdatePriceModel.ChangePriceRespInfosBean priceInfo : respInfosBeans) {
                    if (priceInfo == null){
                        continue;
                    }
                    if (StringUtil.equalsNullSafe(priceInfo.getSkuCode(), ((FSPPutInViewItemModel)node.bean).getSkuCode())) {
                        ((FSPPutInViewItemModel)node.bean).setSkuPrice(priceInfo.getPrice());
                        ((FSPPutInViewItemModel)node.bean).setFlg(priceInfo.getFlg());
                    }
                }
            }
            if(ListUtil.isEmptyList(respInfosBeans)){
                DialogView cancleDialog = ZWarnDialog.create(context)
                        .setContent("改价失败");
                cancleDialog.setCanceledOnTouchOutside(true);
                cancleDialog.show();
                ScanBeepManager.playSound(ScanBeepManager.changePriceFailureSoundId);
            }
        }
    }

}
