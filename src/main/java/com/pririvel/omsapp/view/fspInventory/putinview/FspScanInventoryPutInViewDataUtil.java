/*
 * Builds and updates the flat node list that the tree adapter shows, with three node types per
 * group. Type 1 is a header whose id is the group code, type 2 is one node per unique code whose
 * id is that code, and type 3 is a footer whose id is the group code plus "footer". fillNodes
 * builds the list from cached models. addScannedNode inserts one newly scanned model, rejecting
 * codes already present and reusing an existing group header when the group matches. createNode
 * returns null when a node would lack an id or title.
 */
package com.pririvel.omsapp.view.fspInventory.putinview;

import android.content.Context;

import com.pririvel.omsapp.model.FspScanCheckGoodsPutInViewItemModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.List;

public class FspScanInventoryPutInViewDataUtil {

    /**
     * 在指定位置插入一组节点：一级=分组 二级=唯一码 三级=分组尾部
     */
    public static void insertGroupNodes(List<Node<String, FspScanCheckGoodsPutInViewItemModel>> targetList,
                                         int rootIndex, FspScanCheckGoodsPutInViewItemModel model) {
        // Clamps the index into the valid insert range 0..size so List.add cannot throw.
        if (rootIndex < 0) rootIndex = 0;
        if (rootIndex > ListUtil.sizeOf(targetList)) rootIndex = ListUtil.sizeOf(targetList);

        // Nodes go in one after another from rootIndex; a node that cannot be built is left out.
        // On a list of 4 with rootIndex 0 and all three built, the old nodes shift to 3..6.
        Node groupNode = createNodeForModel(model, 1);
        if (groupNode != null) targetList.add(rootIndex++, groupNode);
        Node headNode = createNodeForModel(model, 2);
        if (headNode != null) targetList.add(rootIndex++, headNode);
        Node footNode = createNodeForModel(model, 3);
        // No increment here because the footer is the last node inserted.
        if (footNode != null) targetList.add(rootIndex, footNode);
    }

    /**
     * 在指定位置插入一个二级节点（商品唯一码）
     */
    public static void insertCodeNode(List<Node<String, FspScanCheckGoodsPutInViewItemModel>> targetList,
                                       int index, FspScanCheckGoodsPutInViewItemModel model) {
        // addScannedNode passes the header index + 1, so the newest code appears first in its
        // group. With the header at 2 and codes at 3 and 4, the new code goes to 3.
        Node node = createNodeForModel(model, 2);
        if (node != null) {
            targetList.add(index, node);
        }
    }

    private static FspScanCheckGoodsPutInViewItemModel copyWithCode(
            FspScanCheckGoodsPutInViewItemModel model,
            FspScanCheckGoodsPutInViewItemModel.UniqueCode uniqueCode) {
        // Each node gets its own copy of the model, carrying the given code; a null model yields
        // null.
        return model != null ? model.copy(uniqueCode) : null;
    }

    private static Node createNode(
            FspScanCheckGoodsPutInViewItemModel model, int type,
            FspScanCheckGoodsPutInViewItemModel.UniqueCode uniqueCode) {
        // The three cases differ only in type, and the footer alone is also marked always open and
        // always checked; any other type returns null.
        switch (type) {
            case 1: {
                FspScanCheckGoodsPutInViewItemModel bean = copyWithCode(model, uniqueCode);
                if (bean != null) {
                    String nodeId = getNodeId(model, 1, uniqueCode);
                    String nodeTitle = getNodeTitle(model, 1);
                    // An empty id or title means no node. For example, a type 2 node with a null
                    // code gets id "" and is skipped.
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTitle)) {
                        Node node = new Node(nodeId, nodeTitle, 1, bean);
                        node.setExpand(true);
                        node.setChecked(true);
                        return node;
                    }
                }
                break;
            }
            case 2: {
                FspScanCheckGoodsPutInViewItemModel bean = copyWithCode(model, uniqueCode);
                if (bean != null) {
                    String nodeId = getNodeId(model, 2, uniqueCode);
                    String nodeTitle = getNodeTitle(model, 2);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTitle)) {
                        Node node = new Node(nodeId, nodeTitle, 2, bean);
                        node.setExpand(true);
                        node.setChecked(true);
                        return node;
                    }
                }
                break;
            }
            case 3: {
                FspScanCheckGoodsPutInViewItemModel bean = copyWithCode(model, uniqueCode);
                if (bean != null) {
                    String nodeId = getNodeId(model, 3, uniqueCode);
                    String nodeTitle = getNodeTitle(model, 3);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTitle)) {
                        Node node = new Node(nodeId, nodeTitle, 3, bean);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                        return node;
                    }
                }
                break;
            }
        }
        return null;
    }

    private static String getNodeId(FspScanCheckGoodsPutInViewItemModel model, int type,
                                    FspScanCheckGoodsPutInViewItemModel.UniqueCode uniqueCode) {
        if (model == null) return "";
        switch (type) {
            case 1:
                return model.getGroupCode();
            case 2:
                return uniqueCode != null ? uniqueCode.getCode() : "";
            case 3: {
                // The footer id comes from the header id, so a model with an empty group code gets
                // neither a header nor a footer.
                String headId = getNodeId(model, 1, uniqueCode);
                return StringUtil.isNotEmpty(headId) ? headId + "footer" : "";
            }
            default:
                return "";
        }
    }

    private static String getNodeTitle(FspScanCheckGoodsPutInViewItemModel model, int type) {
        if (model == null) return "";
        switch (type) {
            case 1:
                // A constant non-empty title, so group headers always pass the title check in
                // createNode.
                return "0";
            case 2:
            case 3:
                return model.getGroupCode();
            default:
                return "";
        }
    }

    private static Node createNodeForModel(FspScanCheckGoodsPutInViewItemModel model, int type) {
        // The model is dereferenced here, so it must not be null.
        return createNode(model, type, model.getUniqueCode());
    }

    public static void fillNodes(List<Node<String, FspScanCheckGoodsPutInViewItemModel>> target,
                                 List<FspScanCheckGoodsPutInViewItemModel> sourceList) {
        for (FspScanCheckGoodsPutInViewItemModel model : sourceList) {
            if (model != null && ListUtil.isNotEmptyList(model.getUniqueCodeList())) {
                // The header is built from the first code in the list and the footer from
                // model.getUniqueCode(). Results are added without a null check; readers such as
                // updateCheckCount and addScannedNode skip null entries.
                target.add(createNode(model, 1, model.getUniqueCodeList().get(0)));
                for (FspScanCheckGoodsPutInViewItemModel.UniqueCode code : model.getUniqueCodeList()) {
                    if (code != null) {
                        target.add(createNode(model, 2, code));
                    }
                }
                target.add(createNode(model, 3, model.getUniqueCode()));
            }
        }
    }

    /**
     * 添加新的唯一码节点
     * return >-1表示没有重复数据
     * == -1表示重复数据
     */
    public static int addScannedNode(Context context, List<Node<String, FspScanCheckGoodsPutInViewItemModel>> targetList,
                                      FspScanCheckGoodsPutInViewItemModel model) {
        // Stays 0 when a new group is inserted at the top of the list.
        int firstItemPosition = 0;
        if (ListUtil.isNotEmptyList(targetList)) {
            // 同一分组节点所在的位置
            int repeatLastPosition = -1;
            for (int i = 0; i < targetList.size(); i++) {
                Node node = targetList.get(i);
                if (node != null && node.bean != null) {
                    // 分组
                    if (node.type == 1) {
                        // The id is compared as text, and concatenation turns a null id into
                        // "null".
                        if(StringUtil.equalsNullSafe(node.getNodeId()+"", getNodeKey(model, 1))){
                            // The loop keeps going, so the last matching header wins.
                            repeatLastPosition = i;
                        }
                    }
                    if (node.type == 2) {
                        if(StringUtil.equalsNullSafe(node.getNodeId()+"", getNodeKey(model, 2))){
                            // A duplicate code gives a toast and the repeat sound and returns -1
                            // before any insertion.
                            ToastUtil.showToast(context, "重复扫码");
                            ScanBeepManager.playSound(ScanBeepManager.scanRepeatSoundId);
                            return -1;
                        }
                    }
                }
            }
            // Example: [G1, A, F1] plus a scan of B in G1 becomes [G1, B, A, F1] and returns 0,
            // the header index. A scan of C in a new group G2 puts [G2, C, F2] in front and also
            // returns 0.
            if (repeatLastPosition > -1) {
                firstItemPosition = repeatLastPosition;
                insertCodeNode(targetList, repeatLastPosition + 1, model);
            } else {
                insertGroupNodes(targetList, 0, model);
            }
        } else {
            insertGroupNodes(targetList, 0, model);
        }
        return firstItemPosition;
    }

    private static String getNodeKey(FspScanCheckGoodsPutInViewItemModel model, int type) {
        // The key uses the model's own code, matching the ids built by createNodeForModel.
        return getNodeId(model, type, model.getUniqueCode());
    }
}
