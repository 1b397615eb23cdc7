/*
 * Turns the store-grouped wait-count response into the flat, preorder list of tree nodes that
 * InventoryNumRecyclerAdapter displays. fillNodes walks each store, then each item with codes, and
 * calls buildNode with a type: 0 store, 1 goods group, 2 unique code, 3 group footer. buildNode
 * takes the node id from nodeId and the parent id from parentId, so the tree is linked only by
 * matching strings, and it sets the expand and check flags for that type.
 */
package com.pririvel.omsapp.view.fspInventory;

import com.pririvel.omsapp.model.WaitCountListItemModel;
import com.pririvel.omsapp.model.WaitCountListStoreModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.List;

public class InventoryNumViewDataUtil {

    /**
     * Each node's bean is whatever model.copy(code) returns for that node's own code; a null model
     * yields null.
     */
    private static WaitCountListItemModel copyModel(WaitCountListItemModel model, String code) {
        if (model != null) {
            return model.copy(code);
        }
        return null;
    }

    /**
     * Returns null when the model is null, the type is outside 0 to 3, or either id comes out
     * empty. Store nodes start collapsed and always checked, goods and code nodes collapsed and
     * checked, and footers expanded, always open and always checked.
     */
    private static Node buildNode(WaitCountListItemModel model, int type, String code) {
        Node node = null;
        switch (type) {
            case 0: {
                WaitCountListItemModel modelInit = copyModel(model, code);
                if (modelInit != null) {
                    String id = nodeId(model, 0, code);
                    String parent = parentId(model, 0);
                    if (StringUtil.isNotEmpty(id) && StringUtil.isNotEmpty(parent)) {
                        node = new Node(id, parent, 0, modelInit);
                        node.setExpand2(false);
                        node.setChecked(true);
                        node.setAlwaysChecked(true);
                    }
                }
            }
            break;
            case 1: {
                WaitCountListItemModel modelInit = copyModel(model, code);
                if (modelInit != null) {
                    String id = nodeId(model, 1, code);
                    String parent = parentId(model, 1);
                    if (StringUtil.isNotEmpty(id) && StringUtil.isNotEmpty(parent)) {
                        node = new Node(id, parent, 1, modelInit);
                        node.setExpand2(false);
                        node.setChecked(true);
                    }
                }
            }
            break;
            case 2: {
                WaitCountListItemModel modelInit = copyModel(model, code);
                if (modelInit != null) {
                    String id = nodeId(model, 2, code);
                    String parent = parentId(model, 2);
                    if (StringUtil.isNotEmpty(id) && StringUtil.isNotEmpty(parent)) {
                        node = new Node(id, parent, 2, modelInit);
                        node.setExpand2(false);
                        node.setChecked(true);
                    }
                }
            }
            break;
            case 3: {
                WaitCountListItemModel modelInit = copyModel(model, code);
                if (modelInit != null) {
                    String id = nodeId(model, 3, code);
                    String parent = parentId(model, 3);
                    if (StringUtil.isNotEmpty(id) && StringUtil.isNotEmpty(parent)) {
                        node = new Node(id, parent, 3, modelInit);
                        node.setExpand2(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                    }
                }
            }
            break;
        }
        return node;
    }

    /**
     * Ids for supplierId 7, groupCode G1 and code C9: store store7, goods G1, unique code C9,
     * footer G1footer. A null model, or a null code for type 2, gives an empty id, and buildNode
     * then makes no node.
     */
    private static String nodeId(WaitCountListItemModel model, int type, String code) {
        if (model == null) return "";
        String id = "";
        switch (type) {
            case 0:
                id = "store" + model.getSupplierId();
                break;
            case 1:
                id = model.getGroupCode();
                break;
            case 2:
                if (code != null) id = code;
                break;
            case 3:
                // The footer id reuses the goods id with a suffix, so an empty group code leaves
                // the footer id empty as well.
                String temp = nodeId(model, 1, code);
                if (StringUtil.isNotEmpty(temp)) id = temp + "footer";
                break;
        }
        return id;
    }

    /**
     * Parents for the same example: the store sits under 0, the goods group under store7, and both
     * code C9 and footer G1footer under G1, which is how codes and footer join their group.
     */
    private static String parentId(WaitCountListItemModel model, int type) {
        if (model == null) return "";
        String id = "";
        switch (type) {
            case 0:
                id = "0";
                break;
            case 1:
                id = "store" + model.getSupplierId();
                break;
            case 2:
            case 3:
                id = model.getGroupCode();
                break;
        }
        return id;
    }

    /**
     * Appends to data in display order: one store node, then for each item with codes its goods
     * node, one node per non-empty code and a footer. Stores with a null or empty detail list add
     * nothing; storeModelList must not be null, and the first item of each store is changed in
     * place.
     */
    public static void fillNodes(List<Node<String, WaitCountListItemModel>> data, List<WaitCountListStoreModel> storeModelList) {
        for (WaitCountListStoreModel storeModel : storeModelList) {
            if (storeModel == null || !ListUtil.isNotEmptyList(storeModel.getArrivalWaitCountDetailDTOS()))
                continue;
            List<WaitCountListItemModel> itemModelList = storeModel.getArrivalWaitCountDetailDTOS();
            WaitCountListItemModel itemModel;
            // The first detail carries the store header; the emptiness check above makes get(0)
            // safe.
            itemModel = itemModelList.get(0);
            // The store totals are written before buildNode is called with this item, so the store
            // node made from it has them for the adapter's header row.
            itemModel.setCountNumStore(storeModel.getCountNum());
            itemModel.setSupplierNameStore(storeModel.getSupplierName());
            data.add(buildNode(itemModel, 0, itemModel.getCode()));
            for (WaitCountListItemModel model : itemModelList) {
                // An item with no codes gets no goods node either, so its group does not appear at
                // all.
                if (model == null || !ListUtil.isNotEmptyList(model.getCodes())) continue;
                data.add(buildNode(model, 1, model.getCode()));
                for (String code : model.getCodes()) {
                    if (StringUtil.isNotEmpty(code)) {
                        Node node = buildNode(model, 2, code);
                        data.add(node);
                    }
                }
                // The footer closes the group after its codes, with an id derived from the goods
                // id.
                data.add(buildNode(model, 3, model.getCode()));
            }
        }
    }
}
