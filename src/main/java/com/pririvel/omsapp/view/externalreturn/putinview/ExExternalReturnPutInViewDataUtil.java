/*
 * Maintains the flat node list behind the put-in tree view. Each group there is a header node
 * (type 1, parent id "0") followed by content nodes (type 2) and a footer node (type 3), and those
 * last two have the group code as parent. locateAndInsert handles a scanned item: it finds the
 * matching header and calls applyStoreSelection to merge the item under it, or it calls
 * insertNodes to put a new group at position 0. Node ids come from buildNodeId and
 * buildParentNodeId, and each node wraps the result of model.copy(uniqueCode). collectCheckedNodes
 * and collectGroupCodes read the list back to gather nodes or group codes for content that is
 * checked or has a type-1 unique code bean.
 */
package com.pririvel.omsapp.view.externalreturn.putinview;

import android.content.Context;

import com.pririvel.omsapp.model.EXScanCodePutInViewItemModel;
import com.pririvel.omsapp.model.EXUniqueCodeBean;
import com.pririvel.omsapp.model.SelectSupplierStoresModel;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;

public class ExExternalReturnPutInViewDataUtil {

    /**
     * Inserts header, content and footer nodes for modelMaster at index, index+1 and index+2,
     * after clamping index to 0..size. For example, -3 becomes 0, and 9 on a five-node list
     * becomes 5. A node that createNode rejects is skipped, but the later nodes keep their fixed
     * offsets.
     */
    public static void insertNodes(List<Node<String, EXScanCodePutInViewItemModel>> nodes, int index, EXScanCodePutInViewItemModel modelMaster) {

        index = index < 0 ? 0 : index;
        if (index > ListUtil.sizeOf(nodes)) {
            index = ListUtil.sizeOf(nodes);
        }

        Node headerNode = createNodeForModel(modelMaster, 1);
        if (headerNode != null) {
            nodes.add(index, headerNode);
            // Once the header is added, every header's bean index is reset to its current list
            // position, and its children are re-identified from their own beans. These positions
            // are taken before the content and footer nodes are inserted.
            for (int i = 0; i < nodes.size(); i++) {
                Node node = nodes.get(i);
                if (node != null && node.type == 1 && node.bean != null) {
                    ((EXScanCodePutInViewItemModel) node.bean).setIndex(i);
                    node.setNodeId(((EXScanCodePutInViewItemModel) node.bean).getGroupCode());
                    for (Node child : (List<Node>) node.getChildren()) {
                        ((EXScanCodePutInViewItemModel) child.bean).setIndex(i);
                        child.setNodeId(buildNodeIdForModel((EXScanCodePutInViewItemModel) child.bean, child.type));
                        // Re-parents each child to the header's group code, the same parent id
                        // that createNode gives to types 2 and 3.
                        child.setpNodeId(((EXScanCodePutInViewItemModel) node.bean).getGroupCode());
                    }
                }
            }
        }

        Node contentNode = createNodeForModel(modelMaster, 2);
        if (contentNode != null) {
            nodes.add(index + 1, contentNode);
        }

        Node footNode = createNodeForModel(modelMaster, 3);
        if (footNode != null) {
            nodes.add(index + 2, footNode);
        }


    }

    /**
     * Merges modelNew into the group whose header has the same group code and at least one child,
     * then inserts modelNew as a content node at index. Headers with no children are never
     * matched. The caller passes the header position plus one, so the new node lands right under
     * the header and index - 1 is that header.
     */
    public static void applyStoreSelection(ExExternalReturnPutInViewAdapter adapter, List<Node<String, EXScanCodePutInViewItemModel>> allNodes,
                                           int index, EXScanCodePutInViewItemModel modelNew) {
        List<Node<String, EXScanCodePutInViewItemModel>> reomveNodes = new ArrayList<>();
        for (Node<String, EXScanCodePutInViewItemModel> node : allNodes) {
            if (node == null || node.type != 1 || node.bean == null || !ListUtil.isNotEmptyList(node.getChildren())) {
                continue;
            }
            // Carries the store selection over: the store checked on the existing header is
            // checked in modelNew's store list, and its amount becomes modelNew's sysGoodsPrice.
            if (modelNew.getGroupCode().equals(node.bean.getGroupCode())) {
                ArrayList<SelectSupplierStoresModel> itemStores = node.bean.getStores();
                ArrayList<SelectSupplierStoresModel> newStores = modelNew.getStores();
                if (ListUtil.isNotEmptyList(itemStores) && ListUtil.isNotEmptyList(newStores)) {
                    // Stays -1 when none of the header's stores is checked.
                    int itemId = -1;
                    for (SelectSupplierStoresModel item : itemStores) {
                        if (item != null && item.isCheck()) {
                            itemId = item.getStoreId();
                            break;
                        }
                    }
                    boolean flag = true;
                    for (SelectSupplierStoresModel item : newStores) {
                        if (item != null) {
                            if (itemId == item.getStoreId()) {
                                item.setCheck(true);
                                modelNew.setSysGoodsPrice(item.getAmount());
                                flag = false;
                            } else {
                                item.setCheck(false);
                            }
                        }
                    }
                    // When no store id matched, the first new store is checked instead, and
                    // sysGoodsPrice is left as it was.
                    if (flag) {
                        SelectSupplierStoresModel item = newStores.get(0);
                        if (item != null) {
                            item.setCheck(true);
                        }
                    }
                }
                node.setChecked(false);
                // An item without a unique code is counted rather than listed. The first content
                // child whose unique code bean has type 1 is queued for removal, and modelNew
                // takes that child's count plus one, e.g. allNum 3 becomes 4.
                if (StringUtil.isEmpty(modelNew.getUniqueCode())) {
                    for (Node<String, EXScanCodePutInViewItemModel> child : node.getChildren()) {
                        if (child != null && child.type == 2 && child.bean != null && child.bean.getUniqueCodeBean() != null
                                && child.bean.getUniqueCodeBean().getType() == 1) {
                            modelNew.setAllNum(child.bean.getAllNum() + 1);
                            reomveNodes.add(child);
                            break;
                        }
                    }
                }
            }
        }

        Node contentNode = createNodeForModel(modelNew, 2);
        if (contentNode != null) {
            allNodes.add(index, contentNode);
            // Reads the node just above the insert position, so index must be at least 1. That
            // header receives the merged store list.
            Node headNode = allNodes.get(index - 1);
            if (headNode != null) {
                ((EXScanCodePutInViewItemModel) headNode.bean).setStores(modelNew.getStores());
            }
        }

        // The adapter is reset and refreshed here only when a child was replaced; otherwise no
        // adapter call is made.
        if (!ListUtil.isEmptyList(reomveNodes)) {
            allNodes.removeAll(reomveNodes);
            adapter.setNodes(allNodes);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null for a null model, so createNode then produces no node.
     */
    private static EXScanCodePutInViewItemModel copyWithUniqueCode(EXScanCodePutInViewItemModel model, EXUniqueCodeBean uniqueCode) {
        if (model != null) {
            return model.copy(uniqueCode);
        }
        return null;
    }

    /**
     * Builds one node of the given type around model.copy(uniqueCode). It returns null for a type
     * outside 1 to 3 or when either id is empty. Headers and content start collapsed and
     * unchecked, while footers are always open and always checked.
     */
    private static Node createNode(EXScanCodePutInViewItemModel model, int nodeType, EXUniqueCodeBean uniqueCode) {
        EXScanCodePutInViewItemModel modelCopy = null;
        Node node = null;

        switch (nodeType) {
            case 1:
                modelCopy = copyWithUniqueCode(model, uniqueCode);
                if (modelCopy != null) {
                    // Ids are built from the model passed in, not from the copy.
                    String nodeId = buildNodeId(model, 1, uniqueCode);
                    String pNodeId = buildParentNodeId(model, 1);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(pNodeId)) {
                        node = new Node<String, EXScanCodePutInViewItemModel>(nodeId, pNodeId, 1, modelCopy);
                        node.setExpand(false);
                        node.setChecked(false);
                    }
                }
                break;
            case 2:
                modelCopy = copyWithUniqueCode(model, uniqueCode);
                if (modelCopy != null) {
                    String nodeId = buildNodeId(model, 2, uniqueCode);
                    String pNodeId = buildParentNodeId(model, 2);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(pNodeId)) {
                        node = new Node<String, EXScanCodePutInViewItemModel>(nodeId, pNodeId, 2, modelCopy);
                        node.setExpand(false);
                        node.setChecked(false);
                    }
                }
                break;
            case 3:
                modelCopy = copyWithUniqueCode(model, uniqueCode);
                if (modelCopy != null) {
                    String nodeId = buildNodeId(model, 3, uniqueCode);
                    String pNodeId = buildParentNodeId(model, 3);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(pNodeId)) {
                        node = new Node<String, EXScanCodePutInViewItemModel>(nodeId, pNodeId, 3, modelCopy);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                    }
                }
                break;
        }

        return node;
    }

    /**
     * A header id is the group code. A content id is the unique group code, but only when a unique
     * code bean is given; otherwise it is empty and no content node is made. A footer id is the
     * header id plus "footer", e.g. group G7 gives G7footer.
     */
    private static String buildNodeId(EXScanCodePutInViewItemModel model, int type, EXUniqueCodeBean uniqueCode) {
        String nodeId = "";
        if (model == null) {
            return "";
        }
        switch (type) {//区分三种不同类型数据

            case 1:
                nodeId = model.getGroupCode();
                break;
            case 2:
                if (uniqueCode != null) {
                    nodeId = model.getUniqueGroupCode();
                }
                break;
            case 3:
                String headerId = buildNodeId(model, 1, uniqueCode);
                if (StringUtil.isNotEmpty(headerId)) {
                    nodeId = headerId + "footer";
                }
                break;
        }

        return nodeId;
    }

    /**
     * Headers hang from the root id "0", and content and footers hang from their group code. Any
     * other type gets an empty id and therefore no node.
     */
    private static String buildParentNodeId(EXScanCodePutInViewItemModel model, int type) {
        String parentId = "";
        if (model == null) {
            return "";
        }
        switch (type) {
            case 1:
                parentId = "0";
                break;
            case 2:
            case 3:
                parentId = model.getGroupCode();
                break;
        }
        return parentId;
    }

    /**
     * Appends to nodes the entries under every header whose group code equals groupCode, compared
     * null-safely.
     */
    public static void collectCheckedNodes(List<Node<String, EXScanCodePutInViewItemModel>> allNodes, List<Node<String, EXScanCodePutInViewItemModel>> nodes, String groupCode, boolean isChecked) {
        if (ListUtil.isEmptyList(allNodes)) {
            return;
        }
        for (Node<String, EXScanCodePutInViewItemModel> node : allNodes) {

            if (node == null ||
                    node.type != 1 ||
                    node.bean == null ||
                    !StringUtil.equalsNullSafe(node.bean.getGroupCode(), groupCode)) {
                continue;
            }
            // With isChecked, a checked header brings itself and all its children. Otherwise only
            // its checked content children are added.
            if (isChecked) {
                if (node.isChecked()) {
                    nodes.add(node);
                    nodes.addAll(node.getChildren());
                } else {
                    for (Node<String, EXScanCodePutInViewItemModel> child : node.getChildren()) {
                        if (child != null && child.type == 2 && child.isChecked()) {
                            nodes.add(child);
                        }
                    }
                }
            } else {
                // Without isChecked, a header with exactly two children brings itself and both of
                // them. Otherwise only content children whose unique code bean has type 1 are
                // added.
                if (ListUtil.sizeOf(node.getChildren()) == 2) {
                    nodes.add(node);
                    nodes.addAll(node.getChildren());
                } else {
                    for (Node<String, EXScanCodePutInViewItemModel> child : node.getChildren()) {
                        if (child != null && child.type == 2
                                && child.bean.getUniqueCodeBean().getType() == 1) {
                            nodes.add(child);
                        }
                    }
                }

            }

        }

    }

    /**
     * Places a scanned item: merges it into its group via applyStoreSelection, or inserts a new
     * group at position 0 when none is found or the list is empty. It then speaks the item's voice
     * text, if any, through BaiDuAi. Returns the matched header's position, or 0 for a new group,
     * so 0 alone cannot tell the two cases apart.
     */
    public static int locateAndInsert(Context context, ExExternalReturnPutInViewAdapter adapter,
                                      List<Node<String, EXScanCodePutInViewItemModel>> allNodes,
                                      EXScanCodePutInViewItemModel modelNew, boolean isShelfCode) {
        int res = 0;

        if (ListUtil.isNotEmptyList(allNodes)) {
            int nodeIndex = -1;
            int itemIndex = 0;
            for (int i = 0; i < allNodes.size(); i++) {
                Node node = allNodes.get(i);
                if (node == null || node.bean == null) {
                    continue;
                }
                if (isShelfCode) {
                    // Shelf-code scans take the first header whose id contains the group
                    // identification and stop there.
                    if (node.type == 1 && StringUtil.contains((String) node.getNodeId(), modelNew.getGroupIdentification())) {
                        nodeIndex = i;
                        itemIndex = ((EXScanCodePutInViewItemModel) node.bean).getIndex();
                        break;
                    }
                } else {
                    // Other scans need an exact id match and do not break, so the last matching
                    // header wins.
                    if (node.type == 1 && StringUtil.equalsNullSafe((String) node.getNodeId(), buildNodeIdForModel(modelNew, 1))) {
                        nodeIndex = i;
                        itemIndex = ((EXScanCodePutInViewItemModel) node.bean).getIndex();
                    }
                }
            }
            if (nodeIndex > -1) {
                res = nodeIndex;
                // The item takes the index stored on the header bean, not the header's list
                // position.
                modelNew.setIndex(itemIndex);
                applyStoreSelection(adapter, allNodes, nodeIndex + 1, modelNew);
            } else {
                insertNodes(allNodes, 0, modelNew);
            }
        } else {
            insertNodes(allNodes, 0, modelNew);
        }

        if (StringUtil.isNotEmpty(modelNew.getVoice())) {
            BaiDuAi.getInstance().speak(context, modelNew.getVoice());
        }

        return res;
    }

    /**
     * Adds the header's group code to res when one of its content children has a unique code bean
     * that is checked (with isCheck) or has type 1 (without it). A header with no children adds
     * nothing. The contains check keeps each code in res once, even across repeated calls.
     */
    public static void collectGroupCodes(List<String> res, Node<String, EXScanCodePutInViewItemModel> node, boolean isCheck) {

        if (node == null || node.type != 1
                || node.bean == null
                || !ListUtil.isNotEmptyList(node.getChildren())) {
            return;
        }
        for (Node<String, EXScanCodePutInViewItemModel> child : node.getChildren()) {
            if (isCheck) {
                if (child != null && child.type == 2 && child.isChecked()
                        && child.bean != null && child.bean.getUniqueCodeBean() != null) {
                    if (!res.contains(node.bean.getGroupCode())) {
                        res.add(node.bean.getGroupCode());
                    }
                }
            } else if (child != null && child.type == 2
                    && child.bean != null && child.bean.getUniqueCodeBean() != null
                    && child.bean.getUniqueCodeBean().getType() == 1) {
                if (!res.contains(node.bean.getGroupCode())) {
                    res.add(node.bean.getGroupCode());
                }
            }
        }
    }

    /**
     * Uses the model's own unique code bean, so a model without one yields no content node.
     */
    private static Node createNodeForModel(EXScanCodePutInViewItemModel model, int nodeType) {
        return createNode(model, nodeType, model.getUniqueCodeBean());
    }

    /**
     * Same id rule that createNode applies, keyed on the model's own unique code bean.
     */
    private static String buildNodeIdForModel(EXScanCodePutInViewItemModel model, int type) {
        return buildNodeId(model, type, model.getUniqueCodeBean());
    }
}
