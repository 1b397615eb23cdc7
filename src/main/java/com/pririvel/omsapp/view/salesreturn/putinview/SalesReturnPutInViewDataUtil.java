/*
 * Builds and queries the flat node list behind the sales-return put-in tree. Each scanned search
 * item becomes up to five rows: sku, order, unique code, order footer and sku footer. Every row is
 * made from the item's first order and that order's first unique code. Ids and keys are derived so
 * that each row's key equals the id of the level above it. insertSearchedItem compares a new scan
 * with the existing ids and then adds a whole group, an order group under a known sku, or a single
 * code, or rejects a repeat. The collect and sum methods walk the children of sku and order rows
 * to gather checked codes, request entries and refund totals.
 */
package com.pririvel.omsapp.view.salesreturn.putinview;

import android.content.Context;
import android.util.ArrayMap;

import com.pririvel.omsapp.model.SalesReturnOrderListModel;
import com.pririvel.omsapp.model.SearchSalesReturnModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own. Callers own the lists passed in, and the insert and collect methods
 * change those lists in place.
 */
public class SalesReturnPutInViewDataUtil {
    /**
     * The start index is clamped into 0..size rather than rejected. Nodes go in one after another
     * from it, so a fully built group reads sku, order, unique code, order footer, sku footer. A
     * level that cannot be built comes back null and is left out.
     */
    public static void insertFullNodeGroup(List<Node<String, SalesReturnPutInViewItemModel>> groupNodeModels, int groupStartIndex, SearchSalesReturnModel.SearchSalesReturnItemModel searchSalesReturnItemModel) {
        if (groupStartIndex < 0) groupStartIndex = 0;
        if (groupStartIndex > ListUtil.sizeOf(groupNodeModels)) groupStartIndex = ListUtil.sizeOf(groupNodeModels);

        Node<String, SalesReturnPutInViewItemModel> skuNode = createNodeForLevel(searchSalesReturnItemModel, 1);
        if (skuNode != null) {
            // The post-increment puts the next level right after this one. A level that was
            // skipped does not advance the index, so no gap is left between rows.
            groupNodeModels.add(groupStartIndex++, skuNode);
        }

        Node<String, SalesReturnPutInViewItemModel> orderNode = createNodeForLevel(searchSalesReturnItemModel, 2);
        if (orderNode != null) {
            groupNodeModels.add(groupStartIndex++, orderNode);
        }

        Node<String, SalesReturnPutInViewItemModel> uniqueCodeNode = createNodeForLevel(searchSalesReturnItemModel, 3);
        if (uniqueCodeNode != null) {
            groupNodeModels.add(groupStartIndex++, uniqueCodeNode);
        }

        Node<String, SalesReturnPutInViewItemModel> orderFooterNode = createNodeForLevel(searchSalesReturnItemModel, 4);
        if (orderFooterNode != null) {
            groupNodeModels.add(groupStartIndex++, orderFooterNode);
        }

        Node<String, SalesReturnPutInViewItemModel> skuFooterNode = createNodeForLevel(searchSalesReturnItemModel, 5);
        if (skuFooterNode != null) {
            groupNodeModels.add(groupStartIndex, skuFooterNode);
        }
    }

    /**
     * Adds the order, unique code and order footer rows, in that order, under a sku row that
     * already exists. Unlike insertFullNodeGroup, this method does not clamp the index. It must
     * lie within 0..size, or List.add throws IndexOutOfBoundsException.
     */
    public static void insertOrderNodeGroup(List<Node<String, SalesReturnPutInViewItemModel>> groupNodeModels, int groupStartIndex, SearchSalesReturnModel.SearchSalesReturnItemModel searchSalesReturnItemModel) {
        Node<String, SalesReturnPutInViewItemModel> orderNode = createNodeForLevel(searchSalesReturnItemModel, 2);
        if (orderNode != null) {
            groupNodeModels.add(groupStartIndex++, orderNode);
        }

        Node<String, SalesReturnPutInViewItemModel> uniqueCodeNode = createNodeForLevel(searchSalesReturnItemModel, 3);
        if (uniqueCodeNode != null) {
            groupNodeModels.add(groupStartIndex++, uniqueCodeNode);
        }

        Node<String, SalesReturnPutInViewItemModel> orderFooterNode = createNodeForLevel(searchSalesReturnItemModel, 4);
        if (orderFooterNode != null) {
            groupNodeModels.add(groupStartIndex, orderFooterNode);
        }
    }

    /**
     * insertSearchedItem passes the position just after the matching order row, so the newest code
     * is listed first under that order.
     */
    public static void insertUniqueCodeNode(List<Node<String, SalesReturnPutInViewItemModel>> groupNodeModels, int groupStartIndex, SearchSalesReturnModel.SearchSalesReturnItemModel searchSalesReturnItemModel) {
        Node<String, SalesReturnPutInViewItemModel> uniqueCodeNode = createNodeForLevel(searchSalesReturnItemModel, 3);
        if (uniqueCodeNode != null) {
            groupNodeModels.add(groupStartIndex, uniqueCodeNode);
        }
    }

    /**
     * Copies the order's refund fields and wraps the one unique code. uniqueCodeCount comes from
     * order.getUniqueCodes(), which is not the getUniqueCodeList() the unique code itself is taken
     * from.
     */
    private static SalesReturnPutInViewItemModel.OrderViewModel buildOrderViewModel(SalesReturnOrderListModel order, SalesReturnOrderListModel.UniqueCodeListModel uniqueCodeListModel) {
        if (order == null || uniqueCodeListModel == null) {
            return null;
        }

        SalesReturnPutInViewItemModel.OrderViewModel orderVm = new SalesReturnPutInViewItemModel.OrderViewModel();
        orderVm.setGoodsFlag(order.getGoodsFlag());
        orderVm.setOrderSn(order.getOrderSn());
        orderVm.setRefundAccount(order.getRefundAccount());
        orderVm.setRefundAmount(order.getRefundAmount());
        orderVm.setRefundCount(order.getRefundCount());
        orderVm.setRefundMobile(order.getRefundMobile());
        orderVm.setRefundUuid(order.getRefundUuid());
        orderVm.setReturnStatus(order.isReturnStatus());
        orderVm.setUniqueCodeViewModel(buildUniqueCodeViewModel(uniqueCodeListModel));
        orderVm.setUniqueCodeCount(ListUtil.sizeOf(order.getUniqueCodes()));
        return orderVm;
    }

    /**
     * Every level gets its own model filled with the same item data. The nested order model is
     * attached only when both an order and a unique code exist, so otherwise getOrderViewModel()
     * is null. The result is null only for a null item, and createLevelNode then drops the row.
     */
    private static SalesReturnPutInViewItemModel buildItemModel(SearchSalesReturnModel.SearchSalesReturnItemModel item, SalesReturnOrderListModel order, SalesReturnOrderListModel.UniqueCodeListModel uniqueCodeListModel) {
        if (item == null) {
            return null;
        }

        SalesReturnPutInViewItemModel itemVm = new SalesReturnPutInViewItemModel();
        itemVm.setGoodsImage(item.getGoodsImage());
        itemVm.setGoodsName(item.getGoodsName());
        // String concatenation stores the sku id as text. That text is the form the collect
        // methods compare and that node ids are built from.
        itemVm.setSkuId("" + item.getSkuId());
        itemVm.setTotal(item.getTotal());
        itemVm.setGoodsFlags(item.getGoodsFlags());
        itemVm.setRefundAmount(item.getRefundAmount());
        if (order != null && uniqueCodeListModel != null) {
            itemVm.setOrderViewModel(buildOrderViewModel(order, uniqueCodeListModel));
        }
        return itemVm;
    }


    private static SalesReturnPutInViewItemModel.OrderViewModel.UniqueCodeViewModel buildUniqueCodeViewModel(SalesReturnOrderListModel.UniqueCodeListModel uniqueCode) {
        if (uniqueCode == null) {
            return null;
        }

        SalesReturnPutInViewItemModel.OrderViewModel.UniqueCodeViewModel uniqueCodeVm = new SalesReturnPutInViewItemModel.OrderViewModel.UniqueCodeViewModel();
        uniqueCodeVm.setUniqueCode(uniqueCode.getUniqueCode());
        return uniqueCodeVm;
    }

    /**
     * 构建节点对象
     *
     * @param item                源始数据
     * @param type                节点类型, 1-sku, 2-order, 3-uniqueCode, 4-order footer, 5-sku-footer
     * @param order               订单
     * @param uniqueCodeListModel 唯一码
     * @return 节点, 无法构建时为 null
     */
    private static Node<String, SalesReturnPutInViewItemModel> createLevelNode(SearchSalesReturnModel.SearchSalesReturnItemModel item, int type, SalesReturnOrderListModel order, SalesReturnOrderListModel.UniqueCodeListModel uniqueCodeListModel) {
        // The five cases differ only in the level passed to Node, and in levels 4 and 5 also
        // setting always-open and always-checked. Every row starts expanded and checked.
        switch (type) {
            case 1:
                SalesReturnPutInViewItemModel skuViewModel = buildItemModel(item, order, uniqueCodeListModel);
                if (skuViewModel == null) {
                    return null;
                }

                String skuNodeId = buildLevelNodeId(item, type, order, uniqueCodeListModel);
                String skuKey = buildLevelNodeKey(item, type, order);
                // An empty id or key means the item lacks data for this level, for example a
                // missing order number or unique code, and the row is left out.
                if (!StringUtil.isNotEmpty(skuNodeId) || !StringUtil.isNotEmpty(skuKey)) {
                    return null;
                }

                Node<String, SalesReturnPutInViewItemModel> skuNode = new Node<String, SalesReturnPutInViewItemModel>(skuNodeId, skuKey, 1, skuViewModel);
                skuNode.setExpand(true);
                skuNode.setChecked(true);

                return skuNode;
            case 2:
                SalesReturnPutInViewItemModel orderViewModel = buildItemModel(item, order, uniqueCodeListModel);
                if (orderViewModel == null) {
                    return null;
                }

                String orderNodeId = buildLevelNodeId(item, type, order, uniqueCodeListModel);
                String orderNodeKey = buildLevelNodeKey(item, type, order);
                if (!StringUtil.isNotEmpty(orderNodeId) || !StringUtil.isNotEmpty(orderNodeKey)) {
                    return null;
                }

                Node<String, SalesReturnPutInViewItemModel> orderNode = new Node<String, SalesReturnPutInViewItemModel>(orderNodeId, orderNodeKey, 2, orderViewModel);
                orderNode.setExpand(true);
                orderNode.setChecked(true);

                return orderNode;
            case 3:
                SalesReturnPutInViewItemModel uniqueCodeViewModel = buildItemModel(item, order, uniqueCodeListModel);
                if (uniqueCodeViewModel == null) {
                    return null;
                }

                String uniqueCodeNodeId = buildLevelNodeId(item, type, order, uniqueCodeListModel);
                String uniqueCodeNodeKey = buildLevelNodeKey(item, type, order);
                if (!StringUtil.isNotEmpty(uniqueCodeNodeId) || !StringUtil.isNotEmpty(uniqueCodeNodeKey)) {
                    return null;
                }

                Node<String, SalesReturnPutInViewItemModel> uniqueCodeNode = new Node<String, SalesReturnPutInViewItemModel>(uniqueCodeNodeId, uniqueCodeNodeKey, 3, uniqueCodeViewModel);
                uniqueCodeNode.setExpand(true);
                uniqueCodeNode.setChecked(true);

                return uniqueCodeNode;
            case 4:
                SalesReturnPutInViewItemModel orderFooterViewModel = buildItemModel(item, order, uniqueCodeListModel);
                if (orderFooterViewModel == null) {
                    return null;
                }

                String orderFooterNodeId = buildLevelNodeId(item, type, order, uniqueCodeListModel);
                String orderFooterNodeKey = buildLevelNodeKey(item, type, order);
                if (!StringUtil.isNotEmpty(orderFooterNodeId) || !StringUtil.isNotEmpty(orderFooterNodeKey)) {
                    return null;
                }

                Node<String, SalesReturnPutInViewItemModel> orderFooterNode = new Node<String, SalesReturnPutInViewItemModel>(orderFooterNodeId, orderFooterNodeKey, 4, orderFooterViewModel);
                orderFooterNode.setExpand(true);
                orderFooterNode.setChecked(true);
                // Only the two footer levels set these two flags.
                orderFooterNode.setAlwaysOpen(true);
                orderFooterNode.setAlwaysChecked(true);

                return orderFooterNode;
            case 5:
                SalesReturnPutInViewItemModel skuFooterViewModel = buildItemModel(item, order, uniqueCodeListModel);
                if (skuFooterViewModel == null) {
                    return null;
                }

                String skuFooterNodeId = buildLevelNodeId(item, type, order, uniqueCodeListModel);
                String skuFooterNodeKey = buildLevelNodeKey(item, type, order);
                if (!StringUtil.isNotEmpty(skuFooterNodeId) || !StringUtil.isNotEmpty(skuFooterNodeKey)) {
                    return null;
                }

                Node<String, SalesReturnPutInViewItemModel> skuFooterNode = new Node<String, SalesReturnPutInViewItemModel>(skuFooterNodeId, skuFooterNodeKey, 5, skuFooterViewModel);
                skuFooterNode.setExpand(true);
                skuFooterNode.setChecked(true);
                skuFooterNode.setAlwaysOpen(true);
                skuFooterNode.setAlwaysChecked(true);

                return skuFooterNode;
            // Any level outside 1..5 yields null.
            default:
                break;
        }
        return null;
    }

    /**
     * Builds the id from the level. The sku level uses the sku id and the order level uses
     * skuId&orderSn. The unique code level uses the raw code, and footers add "footer" to the id
     * of their parent level. With sku 1001 and order A1, the ids are: sku 1001, order 1001&A1,
     * order footer 1001&A1footer, sku footer 1001footer. An empty string means no id could be
     * built.
     */
    private static String buildLevelNodeId(SearchSalesReturnModel.SearchSalesReturnItemModel item, int type, SalesReturnOrderListModel order, SalesReturnOrderListModel.UniqueCodeListModel uniqueCodeListModel) {
        String nodeId = "";
        if (item == null) {
            return nodeId;
        }

        switch (type) {
            case 1:
                nodeId = "" + item.getSkuId();
                break;
            case 2:
                // An order row needs an order with a non-empty order number. Otherwise the id
                // stays empty and createLevelNode drops the row.
                if (order == null || !StringUtil.isNotEmpty("" + item.getSkuId()) || !StringUtil.isNotEmpty(order.getOrderSn())) {
                    break;
                }

                nodeId = "" + item.getSkuId() + "&" + order.getOrderSn();
                break;
            case 3:
                if (uniqueCodeListModel == null) {
                    break;
                }
                // The code alone is the id, with no sku or order prefix. insertSearchedItem
                // therefore spots a repeated code anywhere in the list, whichever sku or order it
                // sits under.
                nodeId = uniqueCodeListModel.getUniqueCode();
                break;
            case 4:
            case 5:
                // order footer is derived from the order node id, sku footer from the sku node id
                String prevNodeId = buildLevelNodeId(item, type == 4 ? 2 : 1, order, uniqueCodeListModel);
                // An empty parent id leaves the footer id empty too, so a footer is never built
                // without its parent's id.
                if (!StringUtil.isNotEmpty(prevNodeId)) {
                    break;
                }

                nodeId = prevNodeId + "footer";
                break;
            default:
                break;
        }

        return nodeId;
    }

    /**
     * Gives each row the id of the level above it. A sku row gets "0", order and sku footer rows
     * get the sku id, and unique code and order footer rows get skuId&orderSn. With sku 1001 and
     * order A1, a unique code row gets key 1001&A1, which is its order row's id.
     */
    private static String buildLevelNodeKey(SearchSalesReturnModel.SearchSalesReturnItemModel item, int type, SalesReturnOrderListModel order) {
        String nodeKey = "";
        if (item == null) {
            return nodeKey;
        }

        switch (type) {
            case 1:
                nodeKey = "0";
                break;
            case 2:
            case 5:
                nodeKey = "" + item.getSkuId();
                break;
            case 3:
            case 4:
                if (order == null || !StringUtil.isNotEmpty("" + item.getSkuId()) || !StringUtil.isNotEmpty(order.getOrderSn())) {
                    break;
                }

                nodeKey = "" + item.getSkuId() + "&" + order.getOrderSn();
                break;
            default:
                break;
        }

        return nodeKey;
    }

    /**
     * For one sku row, builds one request entry per order row, holding skuId, orderSn and the list
     * of checked codes. The sku id is added to skuIdsBySelect once. A row of any other level
     * returns at once. node must not be null, and its bean is read as soon as a checked code is
     * found.
     */
    public static void collectCheckedSkus(List<String> skuIdsBySelect, Node<String, SalesReturnPutInViewItemModel> node, ArrayList<Map<String, Object>> params) {
        if (node.type != 1 || !ListUtil.isNotEmptyList(node.getChildren())) {
            return;
        }

        List<Node<String, SalesReturnPutInViewItemModel>> orderNodes = node.getChildren();
        for (Node<String, SalesReturnPutInViewItemModel> orderNode : orderNodes) {
            // Order rows with no bean or no children are skipped. Children of other levels, such
            // as footers, fail the type check.
            if (orderNode == null || orderNode.type != 2 || orderNode.bean == null || !ListUtil.isNotEmptyList(orderNode.getChildren())) {
                continue;
            }

            List<Node<String, SalesReturnPutInViewItemModel>> uniqueCodeItemModels = orderNode.getChildren();
            List<String> uniqueCodes = new ArrayList<>();
            for (Node<String, SalesReturnPutInViewItemModel> uniqueCodeItemModel : uniqueCodeItemModels) {
                // A code counts only when its row is checked and both nested models hold a
                // non-empty code.
                if (uniqueCodeItemModel == null || uniqueCodeItemModel.type != 3 || !uniqueCodeItemModel.isChecked() || uniqueCodeItemModel.bean == null || uniqueCodeItemModel.bean.getOrderViewModel() == null || uniqueCodeItemModel.bean.getOrderViewModel().getUniqueCodeViewModel() == null || !StringUtil.isNotEmpty(uniqueCodeItemModel.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode())) {
                    continue;
                }

                uniqueCodes.add(uniqueCodeItemModel.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());

                // The contains check keeps each sku id once, even when several codes or orders
                // match.
                if (!skuIdsBySelect.contains(node.bean.getSkuId())) {
                    skuIdsBySelect.add(node.bean.getSkuId());
                }
            }

            // An order with no checked code adds no entry.
            if (!ListUtil.isNotEmptyList(uniqueCodes)) {
                continue;
            }

            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("skuId", orderNode.bean.getSkuId());
            param.put("orderSn", orderNode.bean.getOrderViewModel().getOrderSn());
            param.put("uniqueCodeList", uniqueCodes);

            params.add(param);
        }
    }

    /**
     * Collects the checked rows of the sku rows whose sku id equals skuId, taking a whole subtree
     * when its root is checked. A checked sku row adds itself, its children and its grandchildren.
     * Under an unchecked sku, a checked order row adds itself and its children. Under an unchecked
     * order, only checked unique code rows are added.
     */
    public static void collectCheckedNodesBySku(List<Node<String, SalesReturnPutInViewItemModel>> groupNodeModels, List<Node<String, SalesReturnPutInViewItemModel>> checkedNodeModels, String skuId) {
        if (ListUtil.isEmptyList(groupNodeModels)) {
            return;
        }

        for (Node<String, SalesReturnPutInViewItemModel> node : groupNodeModels) {
            if (node == null || node.type != 1 || node.bean == null || !StringUtil.equalsNullSafe(node.bean.getSkuId(), skuId)) {
                continue;
            }

            if (node.isChecked()) {
                checkedNodeModels.add(node);
                checkedNodeModels.addAll(node.getChildren());

                List<Node<String, SalesReturnPutInViewItemModel>> orderNodeModels = node.getChildren();
                for (Node<String, SalesReturnPutInViewItemModel> orderNode : orderNodeModels) {
                    if (orderNode == null) {
                        continue;
                    }

                    if (ListUtil.isNotEmptyList(orderNode.getChildren())) {
                        checkedNodeModels.addAll(orderNode.getChildren());
                    }
                }

                continue;
            }


            List<Node<String, SalesReturnPutInViewItemModel>> orderNodeModels = node.getChildren();
            for (Node<String, SalesReturnPutInViewItemModel> orderNode : orderNodeModels) {
                // Only order rows are walked here. Footer children of the sku are ignored when the
                // sku itself is not checked.
                if (orderNode == null || orderNode.type != 2) {
                    continue;
                }

                // A checked order row takes its whole subtree, whether or not each of its codes is
                // checked.
                if (orderNode.isChecked()) {
                    checkedNodeModels.add(orderNode);

                    if (ListUtil.isNotEmptyList(orderNode.getChildren())) {
                        checkedNodeModels.addAll(orderNode.getChildren());
                    }

                    continue;
                }

                List<Node<String, SalesReturnPutInViewItemModel>> uniqueCodeNodeModels = orderNode.getChildren();
                for (Node<String, SalesReturnPutInViewItemModel> uniqueCodeNode : uniqueCodeNodeModels) {
                    if (uniqueCodeNode == null || uniqueCodeNode.type != 3 || !uniqueCodeNode.isChecked()) {
                        continue;
                    }

                    checkedNodeModels.add(uniqueCodeNode);
                }
            }

        }
    }

    /**
     * Marks as selected the unique code rows whose codes appear in uniqueCodeListBySelect. An
     * order or sku is promoted to fully selected when its children match. Matched rows are
     * appended to selectedNodeModels. A partly matched order row is not added, and a sku row is
     * added only when fully selected.
     */
    public static void collectSelectedNodes(List<Node<String, SalesReturnPutInViewItemModel>> groupNodeModels, List<Node<String, SalesReturnPutInViewItemModel>> selectedNodeModels, List<String> uniqueCodeListBySelect) {
        if (ListUtil.isEmptyList(groupNodeModels)) {
            return;
        }
        for (Node<String, SalesReturnPutInViewItemModel> skuNode : groupNodeModels) {
            if (skuNode == null || skuNode.type != 1 || skuNode.bean == null) {
                continue;
            }

            List<Node<String, SalesReturnPutInViewItemModel>> orderNodeModels = skuNode.getChildren();
            List<Node<String, SalesReturnPutInViewItemModel>> checkedOrderNodeModels = new ArrayList<>();
            for (Node<String, SalesReturnPutInViewItemModel> orderNode : orderNodeModels) {
                List<Node<String, SalesReturnPutInViewItemModel>> checkedUniqueCodeNodeModels = new ArrayList<>();
                if (orderNode == null || orderNode.type != 2) {
                    continue;
                }

                List<Node<String, SalesReturnPutInViewItemModel>> uniqueCodeNodeModels = orderNode.getChildren();
                for (Node<String, SalesReturnPutInViewItemModel> uniqueCodeNode : uniqueCodeNodeModels) {
                    // Code rows without nested order and unique code models are skipped.
                    if (uniqueCodeNode == null || uniqueCodeNode.type != 3 || uniqueCodeNode.bean == null || uniqueCodeNode.bean.getOrderViewModel() == null || uniqueCodeNode.bean.getOrderViewModel().getUniqueCodeViewModel() == null) {
                        continue;
                    }


                    if (!ListUtil.containsItem(uniqueCodeListBySelect, uniqueCodeNode.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode())) {
                        continue;
                    }

                    checkedUniqueCodeNodeModels.add(uniqueCodeNode);
                }

                // An order counts as fully selected when the number of matches equals its child
                // count minus one. The minus one leaves room for one child that is not a code row,
                // such as the order footer, whose key is the order's id. For example, three codes
                // plus a footer make four children, so three matches add all four children and
                // record the order.
                if (ListUtil.sizeOf(checkedUniqueCodeNodeModels) == ListUtil.sizeOf(orderNode.getChildren()) - 1) {
                    selectedNodeModels.addAll(orderNode.getChildren());
                    checkedOrderNodeModels.add(orderNode);
                    continue;
                }

                // With only some codes matched, just those code rows are added and the order row
                // is not.
                selectedNodeModels.addAll(checkedUniqueCodeNodeModels);
            }

            // The same minus-one rule applies at sku level. Fully selected order rows reach the
            // output only here, either through the sku's children or through the addAll below.
            if (ListUtil.sizeOf(checkedOrderNodeModels) == ListUtil.sizeOf(skuNode.getChildren()) - 1) {
                selectedNodeModels.addAll(skuNode.getChildren());
                selectedNodeModels.add(skuNode);
                continue;
            }

            selectedNodeModels.addAll(checkedOrderNodeModels);
        }
    }

    /**
     * Merges one scanned search item into the flat list and returns the index of its sku row. It
     * returns 0 for an empty list or a new sku, which goes to the top. It returns the existing sku
     * row's index for a known sku, and -1 when the scanned code is already listed. A success or
     * repeat beep plays in each case.
     */
    public static int insertSearchedItem(Context context, List<Node<String, SalesReturnPutInViewItemModel>> groupNodeModels, SearchSalesReturnModel.SearchSalesReturnItemModel searchItem) {
        if (!ListUtil.isNotEmptyList(groupNodeModels)) {
            insertFullNodeGroup(groupNodeModels, 0, searchItem);
            ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
        } else {
            int skuIndex = -1;
            int orderIndex = -1;
            // Ids are rebuilt from the search item's first order and first unique code, the same
            // choice createNodeForLevel made, so they can equal the ids stored on existing rows.
            // When several rows match, the last index wins.
            for (int i = 0; i < groupNodeModels.size(); i++) {
                Node<String, SalesReturnPutInViewItemModel> tempItemNode = groupNodeModels.get(i);
                if (tempItemNode == null || tempItemNode.bean == null) {
                    continue;
                }

                if (tempItemNode.type == 1 && StringUtil.equalsNullSafe("" + tempItemNode.getNodeId(), buildNodeIdForLevel(searchItem, tempItemNode.type))) {
                    skuIndex = i;
                }
                if (tempItemNode.type == 2 && StringUtil.equalsNullSafe("" + tempItemNode.getNodeId(), buildNodeIdForLevel(searchItem, tempItemNode.type))) {
                    orderIndex = i;
                }
                // A matching code row means this exact code was already scanned. Nothing is
                // inserted and -1 is returned at once, before the remaining rows are checked.
                if (tempItemNode.type == 3 && StringUtil.equalsNullSafe("" + tempItemNode.getNodeId(), buildNodeIdForLevel(searchItem, tempItemNode.type))) {
                    ToastUtil.showToast(context, "已扫描选择，请勿重复搜索");
                    ScanBeepManager.playSound(ScanBeepManager.scanRepeatSoundId);
                    return -1;
                }
            }

            if (skuIndex > -1) {
                SalesReturnPutInViewItemModel skuItem = groupNodeModels.get(skuIndex).bean;
                if (StringUtil.isNotBlank("" + searchItem.getSkuId())) {
                    skuItem.setSkuId("" + searchItem.getSkuId());
                }

                // For a known order, only the code row goes right after the order row. For a new
                // order under a known sku, the order, code and order footer rows go right after
                // the sku row, above its existing orders. Inserts after skuIndex leave it valid
                // for the return value.
                if (orderIndex > -1) {
                    insertUniqueCodeNode(groupNodeModels, orderIndex + 1, searchItem);
                } else {
                    insertOrderNodeGroup(groupNodeModels, skuIndex + 1, searchItem);
                }
            } else {
                // An unknown sku gets a full group at the top, so the returned index is 0.
                skuIndex = 0;
                insertFullNodeGroup(groupNodeModels, skuIndex, searchItem);
            }

            ScanBeepManager.playSound(ScanBeepManager.scanSuccessSoundId);
            return skuIndex;
        }

        return 0;
    }

    /**
     * Walks the rows the same way as collectCheckedSkus, but each entry also carries refundAmount,
     * and the method returns a running refund total. The amount is the item-level BigDecimal from
     * the order row's bean, not the float in OrderViewModel. totalRefundAmount must not be null.
     * It comes back unchanged for a row that is not a sku row or has no children.
     */
    public static BigDecimal sumRefundAmount(List<String> skuIdsBySelect, Node<String, SalesReturnPutInViewItemModel> node, ArrayList<Map<String, Object>> params, BigDecimal totalRefundAmount) {
        if (node.type != 1 || !ListUtil.isNotEmptyList(node.getChildren())) {
            return totalRefundAmount;
        }

        List<Node<String, SalesReturnPutInViewItemModel>> orderNodes = node.getChildren();
        for (Node<String, SalesReturnPutInViewItemModel> orderNode : orderNodes) {
            if (orderNode == null || orderNode.type != 2 || orderNode.bean == null || !ListUtil.isNotEmptyList(orderNode.getChildren())) {
                continue;
            }

            List<Node<String, SalesReturnPutInViewItemModel>> uniqueCodeItemModels = orderNode.getChildren();
            List<String> uniqueCodes = new ArrayList<>();
            for (Node<String, SalesReturnPutInViewItemModel> uniqueCodeItemModel : uniqueCodeItemModels) {
                if (uniqueCodeItemModel == null || uniqueCodeItemModel.type != 3 || !uniqueCodeItemModel.isChecked() || uniqueCodeItemModel.bean == null || uniqueCodeItemModel.bean.getOrderViewModel() == null || uniqueCodeItemModel.bean.getOrderViewModel().getUniqueCodeViewModel() == null || !StringUtil.isNotEmpty(uniqueCodeItemModel.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode())) {
                    continue;
                }

                uniqueCodes.add(uniqueCodeItemModel.bean.getOrderViewModel().getUniqueCodeViewModel().getUniqueCode());

                if (!skuIdsBySelect.contains(node.bean.getSkuId())) {
                    skuIdsBySelect.add(node.bean.getSkuId());
                }
            }

            if (!ListUtil.isNotEmptyList(uniqueCodes)) {
                continue;
            }

            ArrayMap<String, Object> param = new ArrayMap<>();
            param.put("skuId", orderNode.bean.getSkuId());
            param.put("refundAmount", orderNode.bean.getRefundAmount());
            param.put("orderSn", orderNode.bean.getOrderViewModel().getOrderSn());
            param.put("uniqueCodeList", uniqueCodes);

            params.add(param);
            // The amount for one unit is multiplied by the number of checked codes in this order.
            // For example, 12.50 with three codes adds 37.50.
            totalRefundAmount = totalRefundAmount.add(orderNode.bean.getRefundAmount().multiply(new BigDecimal(ListUtil.sizeOf(uniqueCodes))));
        }

        return totalRefundAmount;
    }

    /**
     * 构建节点对象
     *
     * @param item  源始数据
     * @param level 节点类型, 1-sku, 2-order, 3-uniqueCode, 4-order footer, 5-sku-footer
     * @return 节点, 无法构建时为 null
     */
    private static Node<String, SalesReturnPutInViewItemModel> createNodeForLevel(SearchSalesReturnModel.SearchSalesReturnItemModel item, int level) {
        // Only the item's first order and that order's first unique code are used. item must not
        // be null, because its order list is read before any check.
        SalesReturnOrderListModel order = null;
        SalesReturnOrderListModel.UniqueCodeListModel tempUniqueCodeListModel = null;
        int orderSize = ListUtil.sizeOf(item.getApprefundListGoodsVOS());
        if (orderSize > 0) {
            order = item.getApprefundListGoodsVOS().get(0);
            if (order != null) {
                int uniqueCodeListModelSize = ListUtil.sizeOf(order.getUniqueCodeList());
                if (uniqueCodeListModelSize > 0) {
                    tempUniqueCodeListModel = order.getUniqueCodeList().get(0);
                }
            }
        }
        return createLevelNode(item, level, order, tempUniqueCodeListModel);
    }

    /**
     * Picks the order and unique code exactly as createNodeForLevel does, so an id built here
     * equals the id of a row created from the same search data.
     */
    private static String buildNodeIdForLevel(SearchSalesReturnModel.SearchSalesReturnItemModel item, int type) {
        SalesReturnOrderListModel order = null;
        SalesReturnOrderListModel.UniqueCodeListModel tempUniqueCodeListModel = null;
        int orderSize = ListUtil.sizeOf(item.getApprefundListGoodsVOS());
        if (orderSize > 0) {
            order = item.getApprefundListGoodsVOS().get(0);
            if (order != null) {
                int uniqueCodeListModelSize = ListUtil.sizeOf(order.getUniqueCodeList());
                if (uniqueCodeListModelSize > 0) {
                    tempUniqueCodeListModel = order.getUniqueCodeList().get(0);
                }
            }
        }

        return buildLevelNodeId(item, type, order, tempUniqueCodeListModel);
    }

}
