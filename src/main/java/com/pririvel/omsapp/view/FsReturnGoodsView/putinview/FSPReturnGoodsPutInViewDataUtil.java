/*
 * Builds and queries a flat list of tree nodes for a return-goods put-in screen, where each group
 * is a type-1 head, type-2 rows for scanned unique codes, and a type-3 footer. insertOrMergeNode
 * handles each scan: it finds the head whose id equals the model's group code. It rejects
 * duplicate or over-count scans by posting an ErrorRepeatAlertDialogEvent on the default EventBus,
 * and otherwise merges into an existing row or inserts nodes. Heads have parent "0"; rows and
 * footers have the group code as parent. The collect methods read rows under one head into
 * request-style lists, and applyRefundPriceChanges writes prices back into rows.
 */
package com.pririvel.omsapp.view.FsReturnGoodsView.putinview;

import android.content.Context;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.pririvel.omsapp.event.ErrorRepeatAlertDialogEvent;
import com.pririvel.omsapp.model.ChangeRefundPriceModel;
import com.pririvel.omsapp.model.FSPReturnGoodsPutInViewItemModel;
import com.pririvel.omsapp.model.FSPUniqueCodeBean;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.dialog.DialogView;
import com.jalrator.textile.common.ui.dialog.ZWarnDialog;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own; every method is static and acts only on the lists, nodes and models
 * passed in, apart from posting alerts on the default EventBus.
 */
public class FSPReturnGoodsPutInViewDataUtil {

    /**
     * Inserts a whole group as consecutive head, row and footer nodes, with position clamped to
     * 0..size. For example, with 4 nodes and position 10, the head goes to 4, the row to 5 and the
     * footer to 6. A node whose ids come out empty is not added. When the row is not added, the
     * footer's offset drops by one so the group stays contiguous.
     */
    public static void addItemNodes(List<Node<String, FSPReturnGoodsPutInViewItemModel>> data, int position, FSPReturnGoodsPutInViewItemModel itemModel) {
        int usePosition = position;
        if (usePosition < 0) {
            usePosition = 0;
        }
        if (usePosition > ListUtil.sizeOf(data)) {
            usePosition = ListUtil.sizeOf(data);
        }

        Node<String, FSPReturnGoodsPutInViewItemModel> headNode = createNodeForModel(itemModel, 1);
        if (headNode != null) {
            data.add(usePosition, headNode);
        }

        Node<String, FSPReturnGoodsPutInViewItemModel> bodyNode = createNodeForModel(itemModel, 2);
        if (bodyNode != null) {
            data.add(usePosition + 1, bodyNode);
        }

        Node<String, FSPReturnGoodsPutInViewItemModel> footNode = createNodeForModel(itemModel, 3);
        if (footNode != null) {
            data.add(usePosition + (bodyNode != null ? 2 : 1), footNode);
        }
    }


    /**
     * Adds only the type-2 row for itemModel at position, for a group whose head already exists;
     * position is not clamped here, so it must lie within 0..size.
     */
    public static void addUniqueCodeNode(List<Node<String, FSPReturnGoodsPutInViewItemModel>> data, int position, FSPReturnGoodsPutInViewItemModel itemModel) {
        Node<String, FSPReturnGoodsPutInViewItemModel> bodyNode = createNodeForModel(itemModel, 2);
        if (bodyNode != null) {
            data.add(position, bodyNode);
        }
    }

    /**
     * itemModel must be non-null here, since its unique code is read before copyModel's null
     * check.
     */
    private static Node<String, FSPReturnGoodsPutInViewItemModel> createNodeForModel(FSPReturnGoodsPutInViewItemModel itemModel, int nodeType) {
        return createNode(itemModel, nodeType, itemModel.getUniqueCode());
    }



    /**
     * Returns a node holding itemModel.copy(uniqueCodeBean) rather than itemModel itself. It
     * returns null when the model is null, when the node id or parent id is empty, or when
     * nodeType is not 1, 2 or 3. All three kinds start expanded and checked; the footer is
     * additionally marked always open and always checked.
     */
    private static Node<String, FSPReturnGoodsPutInViewItemModel> createNode(FSPReturnGoodsPutInViewItemModel itemModel, int nodeType, FSPUniqueCodeBean uniqueCodeBean) {
        Node<String, FSPReturnGoodsPutInViewItemModel> node = null;
        switch (nodeType) {
            case 1: {
                FSPReturnGoodsPutInViewItemModel usedModel = copyModel(itemModel, uniqueCodeBean);
                if (usedModel != null) {
                    String nodeId = buildNodeId(itemModel, 1, uniqueCodeBean);
                    String parentId = buildParentId(itemModel, 1);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                        node = new Node<>(nodeId, parentId, 1, usedModel);
                        node.setExpand(true);
                        node.setChecked(true);
                    }
                }
                break;
            }
            case 2: {
                FSPReturnGoodsPutInViewItemModel usedModel = copyModel(itemModel, uniqueCodeBean);
                if (usedModel != null) {
                    String nodeId = buildNodeId(itemModel, 2, uniqueCodeBean);
                    String parentId = buildParentId(itemModel, 2);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                        node = new Node<>(nodeId, parentId, 2, usedModel);
                        node.setExpand(true);
                        node.setChecked(true);
                    }
                }
                break;
            }
            case 3: {
                FSPReturnGoodsPutInViewItemModel usedModel = copyModel(itemModel, uniqueCodeBean);
                if (usedModel != null) {
                    String nodeId = buildNodeId(itemModel, 3, uniqueCodeBean);
                    String parentId = buildParentId(itemModel, 3);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(parentId)) {
                        node = new Node<>(nodeId, parentId, 3, usedModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                    }
                }
                break;
            }
        }
        return node;
    }

    private static FSPReturnGoodsPutInViewItemModel copyModel(FSPReturnGoodsPutInViewItemModel itemModel, FSPUniqueCodeBean uniqueCodeBean) {
        if (itemModel != null) {
            return itemModel.copy(uniqueCodeBean);
        }
        return null;
    }


    /**
     * A head's id is the group code. A normal row's id is its unique code, so a second scan of the
     * same code finds the existing row. Every out-of-storage row in a group shares the id
     * groupCode + "isOutOfStorageCode", so such scans land on one row. A row without a unique-code
     * bean gets an empty id and so no node. The footer id is the head id plus "footer", e.g.
     * "G1footer" for group "G1", or empty when the head id is empty.
     */
    private static String buildNodeId(FSPReturnGoodsPutInViewItemModel itemModel, int nodeType, FSPUniqueCodeBean uniqueCodeBean) {
        if (itemModel == null) {
            return "";
        }
        String nodeId = "";
        switch (nodeType) {
            case 1: {
                nodeId = itemModel.getGroupCode();
                break;
            }
            case 2: {
                if (uniqueCodeBean != null) {
                    if (uniqueCodeBean.isOutOfStorage()) {
                        nodeId = itemModel.getGroupCode() + "isOutOfStorageCode";
                    } else {
                        nodeId = uniqueCodeBean.getCode();
                    }
                }
                break;
            }
            case 3: {
                String id = buildNodeId(itemModel, 1, uniqueCodeBean);
                if (StringUtil.isNotEmpty(id)) {
                    nodeId = id + "footer";
                }
            }
        }
        return nodeId;
    }

    /**
     * Heads hang under the root id "0"; rows and footers take the group code as parent, which
     * equals their head's node id, and that is what ties a group together.
     */
    private static String buildParentId(FSPReturnGoodsPutInViewItemModel itemModel, int nodeType) {
        if (itemModel == null) {
            return "";
        }
        String parentId = "";
        switch (nodeType) {
            case 1: {
                parentId = "0";
                break;
            }
            case 2:
            case 3: {
                parentId = itemModel.getGroupCode();
                break;
            }
        }
        return parentId;
    }

    //合并或插入扫码结果，返回所在头节点的位置，重复或超量时返回 -1
    public static int insertOrMergeNode(Context context, List<Node<String, FSPReturnGoodsPutInViewItemModel>> data, FSPReturnGoodsPutInViewItemModel addedModel, String code) {
        // Stays 0 when a new group is added, because addItemNodes then places it at the top of the
        // list.
        int targetHeadPosition = 0;
        //合并处理
        if (ListUtil.isNotEmptyList(data)) {
            // Index of the last head whose id equals the scanned model's group code. Heads are
            // inserted before their rows, so it is normally already set when a matching row is met
            // later in the scan.
            int mergedPosition = -1;
            for (int i = 0; i < data.size(); i++) {
                Node<String, FSPReturnGoodsPutInViewItemModel> temp = data.get(i);
                if (temp == null || temp.bean == null) {
                    continue;
                }
                if (temp.type == 1 && (StringUtil.equalsNullSafe(temp.getNodeId() + "", buildNodeIdForModel(addedModel, 1)))) {
                    mergedPosition = i;
                }

                //如果相同的nodeId是子NodeId则合并
                if (temp.type == 2 && (StringUtil.equalsNullSafe(temp.getNodeId() + "", buildNodeIdForModel(addedModel, 2)))) {
                    // A matching normal row means this unique code was already scanned, so a
                    // repeat alert (type 2) is posted and the list is left unchanged.
                    if (!addedModel.isOutOfStorage()) {
                        //提示重复
                        EventBus.getDefault().post(new ErrorRepeatAlertDialogEvent(2, code));
                        return -1;
                    }
                    // Out-of-storage rows merge: the latest scan's quantity and outbound info
                    // replace the row's, then inPutCount is checked against that quantity. For
                    // example, with num 3 and inPutCount 2, the count becomes 3 and the head
                    // position is returned. On the next scan 3 >= 3, so the count is clamped to 3,
                    // a max-reached alert (type 1) is posted and -1 returned. If either side lacks
                    // a unique-code bean, nothing merges and the scan goes on.
                    if (temp.bean.getUniqueCode() != null && addedModel.getUniqueCode() != null) {
                        temp.bean.getUniqueCode().setNum(addedModel.getUniqueCode().getNum());
                        temp.bean.getUniqueCode().setProductOutboundInfoList(addedModel.getUniqueCode().getProductOutboundInfoList());
                        if (temp.bean.getUniqueCode().getInPutCount() >= temp.bean.getUniqueCode().getNum()) {
                            temp.bean.getUniqueCode().setInPutCount(temp.bean.getUniqueCode().getNum());
                            //提示已达到最大数量
                            EventBus.getDefault().post(new ErrorRepeatAlertDialogEvent(1, code));
                            return -1;
                        }
                        temp.bean.getUniqueCode().setInPutCount(temp.bean.getUniqueCode().getInPutCount() + 1);
                        return mergedPosition;
                    }
                }
            }

            // A head was found but no matching row, so the new row is inserted inside that group
            // and the head's position is returned.
            if (mergedPosition > -1) {
                //二维和超退码处理
                if (addedModel.isOutOfStorage()) {
                    // A new out-of-storage row starts at a scanned count of 1 and sits directly
                    // after the head.
                    addedModel.getUniqueCode().setInPutCount(1);
                    addUniqueCodeNode(data, mergedPosition + 1, addedModel);
                } else {
                    //来源单号下是否有超退
                    boolean hasOutOfStorage = hasOutOfStorageChild(data.get(mergedPosition));
                    if (hasOutOfStorage) {
                        //有超退放到后面
                        addUniqueCodeNode(data, mergedPosition + 2, addedModel);
                    } else {
                        addUniqueCodeNode(data, mergedPosition + 1, addedModel);
                    }
                }
                targetHeadPosition = mergedPosition;
            } else {
                //没有合并 添加
                if (addedModel.isOutOfStorage()) {
                    addedModel.getUniqueCode().setInPutCount(1);
                }
                // No head matches the group code, so the whole group is added at the top and the
                // returned position stays 0.
                addItemNodes(data, 0, addedModel);
            }
        } else {
            //没有合并 添加
            if (addedModel.isOutOfStorage()) {
                addedModel.getUniqueCode().setInPutCount(1);
            }
            addItemNodes(data, 0, addedModel);
        }

        return targetHeadPosition;
    }

    /**
     * Computes ids from the model's own unique code so a scan can be compared with node ids
     * already in the list; itemModel must be non-null.
     */
    private static String buildNodeIdForModel(FSPReturnGoodsPutInViewItemModel itemModel, int nodeType) {
        return buildNodeId(itemModel, nodeType, itemModel.getUniqueCode());
    }

    /**
     * Looks only at the first child, relying on insertOrMergeNode placing a group's out-of-storage
     * row directly after its head.
     */
    private static boolean hasOutOfStorageChild(Node<String, FSPReturnGoodsPutInViewItemModel> headNode) {
        List<Node<String, FSPReturnGoodsPutInViewItemModel>> children = headNode.getChildren();
        if (ListUtil.isNotEmptyList(children)) {
            Node<String, FSPReturnGoodsPutInViewItemModel> firstChild = children.get(0);
            return firstChild != null && firstChild.bean != null && firstChild.bean.isOutOfStorage();
        }
        return false;
    }

    /**
     * For one head, appends a map per checked out-of-storage row. "num" holds the row's scanned
     * count (inPutCount). "productOutboundInfoList" holds one productOutboundDetailsId map per
     * non-null outbound entry. Non-head or bean-less nodes add nothing.
     */
    public static void collectOutboundInfo(List<ArrayMap<String, Object>> listCodes, Node<String, FSPReturnGoodsPutInViewItemModel> node) {
        if (node != null && node.type == 1 && node.bean != null) {
            if (ListUtil.isNotEmptyList(node.getChildren())) {
                for (Node<String, FSPReturnGoodsPutInViewItemModel> child : node.getChildren()) {
                    if (child == null || child.type != 2) {
                        continue;
                    }

                    if (!child.isChecked() || child.bean == null || child.bean.getUniqueCode() == null || !child.bean.getUniqueCode().isOutOfStorage()) {
                        continue;
                    }

                    ArrayMap<String, Object> map = new ArrayMap<>();
                    List<Object> list = new ArrayList<>();
                    for (FSPUniqueCodeBean.ProductOutboundInfo info : child.bean.getUniqueCode().getProductOutboundInfoList()) {
                        if (info != null) {
                            SimpleArrayMap<String, Object> outMap = new ArrayMap<>();
                            outMap.put("productOutboundDetailsId", info.getProductOutboundDetailsId());
                            list.add(outMap);
                        }
                    }
                    map.put("num", child.bean.getUniqueCode().getInPutCount());
                    map.put("productOutboundInfoList", list);
                    listCodes.add(map);
                }
            }
        }
    }

    /**
     * For one head, appends the code of each checked normal (not out-of-storage) row to listCodes.
     * The group code is recorded in headNodeIds only when at least one row qualifies, and never
     * twice, since the list is checked before adding.
     */
    public static void collectInStockCodes(List<String> listCodes, List<String> headNodeIds, Node<String, FSPReturnGoodsPutInViewItemModel> node) {
        if (node != null && node.type == 1 && node.bean != null) {
            if (ListUtil.isNotEmptyList(node.getChildren())) {
                for (Node<String, FSPReturnGoodsPutInViewItemModel> child : node.getChildren()) {
                    if (child == null || child.type != 2) {
                        continue;
                    }

                    if (!child.isChecked() || child.bean == null || child.bean.getUniqueCode() == null || child.bean.getUniqueCode().isOutOfStorage()) {
                        continue;
                    }
                    if (!headNodeIds.contains(node.bean.getGroupCode())) {
                        headNodeIds.add(node.bean.getGroupCode());
                    }
                    listCodes.add(child.bean.getUniqueCode().getCode());
                }
            }
        }
    }

    /**
     * Appends a uniqueCodeId/code map for each row with a unique-code bean, out-of-storage rows
     * included; with checkedOnly true, unchecked rows are left out.
     */
    public static void collectUniqueCodes(boolean checkedOnly, List<Map<String, Object>> uniqueCodes, Node<String, FSPReturnGoodsPutInViewItemModel> node) {
        if (node != null && node.type == 1 && node.bean != null) {
            if (ListUtil.isNotEmptyList(node.getChildren())) {
                for (Node<String, FSPReturnGoodsPutInViewItemModel> child : node.getChildren()) {
                    if (child == null || child.type != 2) {
                        continue;
                    }

                    if (child.bean == null || child.bean.getUniqueCode() == null) {
                        continue;
                    }

                    if (checkedOnly) {
                        if (child.isChecked()) {
                            Map<String, Object> map = new ArrayMap<>();
                            map.put("uniqueCodeId", child.bean.getUniqueCode().getUniqueCodeId());
                            map.put("code", child.bean.getUniqueCode().getCode());
                            uniqueCodes.add(map);
                        }
                    } else {
                        Map<String, Object> map = new ArrayMap<>();
                        map.put("uniqueCodeId", child.bean.getUniqueCode().getUniqueCodeId());
                        map.put("code", child.bean.getUniqueCode().getCode());
                        uniqueCodes.add(map);
                    }
                }
            }
        }
    }

    /**
     * Selects the same rows as collectInStockCodes (checked and not out-of-storage), but each code
     * is appended as a map with the single key "code".
     */
    public static void collectCodeMaps(List<Map<String, Object>> codes, List<String> headNodeIds, Node<String, FSPReturnGoodsPutInViewItemModel> node) {
        if (node != null && node.type == 1 && node.bean != null) {
            if (ListUtil.isNotEmptyList(node.getChildren())) {
                for (Node<String, FSPReturnGoodsPutInViewItemModel> child : node.getChildren()) {
                    if (child == null || child.type != 2) {
                        continue;
                    }

                    if (!child.isChecked() || child.bean == null || child.bean.getUniqueCode() == null || child.bean.getUniqueCode().isOutOfStorage()) {
                        continue;
                    }

                    Map<String, Object> map = new ArrayMap<>();
                    map.put("code", child.bean.getUniqueCode().getCode());
                    if (!headNodeIds.contains(node.bean.getGroupCode())) {
                        headNodeIds.add(node.bean.getGroupCode());
                    }
                    codes.add(map);
                }
            }
        }
    }

    /**
     * Copies returnPrice and returnPriceChanged from the change list into checked rows whose group
     * code and unique code both match; nothing is changed when either list is empty. Every node,
     * child, change item and listed code is compared, so cost grows with their product. A later
     * match overwrites an earlier one.
     */
    public static void applyRefundPriceChanges(Context context, List<Node<String, FSPReturnGoodsPutInViewItemModel>> data, List<ChangeRefundPriceModel> modified) {
        if (ListUtil.isNotEmptyList(data) && ListUtil.isNotEmptyList(modified)) {
            for (int i = 0; i < ListUtil.sizeOf(data); i++) {
                Node<String, FSPReturnGoodsPutInViewItemModel> node = data.get(i);
                if (node != null && node.bean != null) {
                    List<Node<String, FSPReturnGoodsPutInViewItemModel>> children = node.getChildren();
                    for (Node<String, FSPReturnGoodsPutInViewItemModel> child : children) {
                        if (child != null && child.type == 2 && child.isChecked() && child.bean != null && child.bean.getUniqueCode() != null) {
                            for (ChangeRefundPriceModel item : modified) {
                                if (item != null) {
                                    List<FSPUniqueCodeBean> uniqueCodeList = item.getUniqueCodeList();
                                    if (uniqueCodeList != null) {
                                        for (FSPUniqueCodeBean uniqueCodeBean : uniqueCodeList) {
                                            // The group code is compared against the node being
                                            // walked, so a change item only touches rows under a
                                            // node of its own group.
                                            if (StringUtil.equalsNullSafe(item.getGroupCode(), node.bean.getGroupCode()) && StringUtil.equalsNullSafe(child.bean.getUniqueCode().getCode(), uniqueCodeBean.getCode())) {
                                                child.bean.getUniqueCode().setReturnPrice(uniqueCodeBean.getReturnPrice());
                                                child.bean.getUniqueCode().setReturnPriceChanged(uniqueCodeBean.getReturnPriceChanged());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (ListUtil.isEmptyList(modified)) {
                DialogView dialogView = ZWarnDialog.create(context).setContent("改价失败");
                dialogView.setCanceledOnTouchOutside(true);
                dialogView.show();
                ScanBeepManager.playSound(ScanBeepManager.changePriceFailureSoundId);
            }
        }
    }
}
