/*
 * Turns a list of user models into a flat, pre-ordered list of tree nodes, and keeps that model
 * list in step when an order is removed or a scan update is merged in. buildNodes walks users and
 * then each user's orders, emitting a user node, each buildable order with its goods and order
 * footer, and finally a user footer; every node names its parent through a group code. removeNode
 * edits both the models and the live node tree, while mergeUpdate edits only the models and
 * rebuilds the nodes through buildNodes. A user's order and goods counts are recomputed by
 * updateCounts after these changes.
 */
package com.pririvel.omsapp.view.takeview.dainaflat;

import com.pririvel.omsapp.model.PurchasetakedainaappGoodsListModel;
import com.pririvel.omsapp.model.ToPurchaseDainaViewItemModel;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Node types: 1 user, 2 order, 3 goods, 4 order footer, 5 user footer.
 */
public class ToPurchaseDainaViewDataUtil {
    /**
     * Emits the order node, then its goods in list order, then the order footer; if the order node
     * cannot be built because the order or user code is empty, none of its goods or its footer are
     * added.
     */
    private static void addOrderNodes(
            List<Node<String, ToPurchaseDainaViewItemModel>> viewData,
            PurchasetakedainaappGoodsListModel userModel,
            PurchasetakedainaappGoodsListModel.DetailsBean orderModel
    ) {
        Node<String, ToPurchaseDainaViewItemModel> orderNode = createOrderNode(userModel, orderModel);
        if (orderNode == null) {
            return;
        }
        viewData.add(orderNode);
        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean> goodsList = orderModel.getGoods();
        if (ListUtil.isNotEmptyList(goodsList)) {
            for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsModel : goodsList) {
                if (goodsModel == null) {
                    continue;
                }
                Node<String, ToPurchaseDainaViewItemModel> goodsNode = createGoodsNode(orderModel, goodsModel);
                if (goodsNode != null) {
                    viewData.add(goodsNode);
                }
            }
        }
        Node<String, ToPurchaseDainaViewItemModel> orderFooterNode = createOrderFooterNode(orderModel);
        if (orderFooterNode != null) {
            viewData.add(orderFooterNode);
        }
    }

    /**
     * Same shape one level up: user node, all of its orders via addOrderNodes, then the user
     * footer. A user with an empty group code contributes nothing. Example: a user with two orders
     * of one goods each, all codes non-empty, yields user, order, goods, order footer, order,
     * goods, order footer, user footer, which is eight nodes.
     */
    private static void addUserNodes(
            List<Node<String, ToPurchaseDainaViewItemModel>> viewData,
            PurchasetakedainaappGoodsListModel userModel
    ) {
        Node<String, ToPurchaseDainaViewItemModel> userNode = createUserNode(userModel);
        if (userNode == null) {
            return;
        }
        viewData.add(userNode);
        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean> orderModelList = userModel.getDetails();
        if (ListUtil.isNotEmptyList(orderModelList)) {
            for (PurchasetakedainaappGoodsListModel.DetailsBean orderModel : orderModelList) {
                if (orderModel == null) {
                    continue;
                }
                addOrderNodes(viewData, userModel, orderModel);
            }
        }
        Node<String, ToPurchaseDainaViewItemModel> userFooterNode = createUserFooterNode(userModel);
        if (userFooterNode != null) {
            viewData.add(userFooterNode);
        }
    }

    /**
     * Null and empty lists give an empty result and null users are skipped; the result is always a
     * new list.
     */
    public static List<Node<String, ToPurchaseDainaViewItemModel>> buildNodes(ArrayList<PurchasetakedainaappGoodsListModel> userList) {
        List<Node<String, ToPurchaseDainaViewItemModel>> viewData = new ArrayList<>();
        if (ListUtil.isEmptyList(userList)) {
            return viewData;
        }
        for (PurchasetakedainaappGoodsListModel userModel : userList) {
            if (userModel == null) {
                continue;
            }
            addUserNodes(viewData, userModel);
        }
        return viewData;
    }

    /**
     * Sums the input quantity of each non-null goods item, so goods with 2 and 3 give 5. A null
     * order or one without goods gives 0.
     */
    public static int getTotalInputNum(PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        if (orderModel == null || ListUtil.isEmptyList(orderModel.getGoods())) {
            return 0;
        }
        int total = 0;
        for (PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsModel : orderModel.getGoods()) {
            if (goodsModel == null) {
                continue;
            }
            total += goodsModel.getInPutNum();
        }
        return total;
    }

    private static Node<String, ToPurchaseDainaViewItemModel> createGoodsNode(PurchasetakedainaappGoodsListModel.DetailsBean orderModel,
                                                                              PurchasetakedainaappGoodsListModel.DetailsBean.GoodsBean goodsModel) {
        ToPurchaseDainaViewItemModel itemModel = ToPurchaseDainaViewItemModel.fromGoods(goodsModel);
        String parentGroupCode = ToPurchaseDainaViewItemModel.getOrderGroupCode(orderModel);
        // The goods code is prefixed with its order's code, so the same goods code under two
        // orders stays distinct: order "A" and goods "G" give "A_G".
        String groupCode = parentGroupCode + "_" + itemModel.getGoodsGroupCode(goodsModel);
        if (StringUtil.isEmpty(groupCode) || StringUtil.isEmpty(parentGroupCode)) {
            return null;
        }
        return new Node<>(groupCode, parentGroupCode, 3, itemModel);
    }

    private static Node<String, ToPurchaseDainaViewItemModel> createOrderFooterNode(
            PurchasetakedainaappGoodsListModel.DetailsBean orderModel
    ) {
        String parentGroupCode = ToPurchaseDainaViewItemModel.getOrderGroupCode(orderModel);
        // The footer's code is the order code plus "_footer", and the order code is its parent
        // code.
        String groupCode = parentGroupCode + "_footer";
        if (StringUtil.isEmpty(parentGroupCode)) {
            return null;
        }
        return new Node<>(groupCode, parentGroupCode, 4,
                ToPurchaseDainaViewItemModel.fromOrderFooter(orderModel));
    }

    private static Node<String, ToPurchaseDainaViewItemModel> createOrderNode(PurchasetakedainaappGoodsListModel userModel,
                                                                              PurchasetakedainaappGoodsListModel.DetailsBean orderModel) {
        String groupCode = ToPurchaseDainaViewItemModel.getOrderGroupCode(orderModel);
        String parentGroupCode = ToPurchaseDainaViewItemModel.getUserGroupCode(userModel);
        if (StringUtil.isEmpty(groupCode) || StringUtil.isEmpty(parentGroupCode)) {
            return null;
        }
        Node<String, ToPurchaseDainaViewItemModel> node = new Node<>(groupCode, parentGroupCode,
                2,
                ToPurchaseDainaViewItemModel.fromOrder(orderModel));
        // The order starts expanded or collapsed as its model's open flag says, which
        // filterVisibleNodes later uses to show or hide its goods.
        node.setExpand(orderModel.isOpen());
        return node;
    }

    private static Node<String, ToPurchaseDainaViewItemModel> createUserFooterNode(
            PurchasetakedainaappGoodsListModel userModel
    ) {
        String parentGroupCode = ToPurchaseDainaViewItemModel.getUserGroupCode(userModel);
        // The user footer is keyed the same way as the order footer and carries the user model's
        // data.
        String groupCode = parentGroupCode + "_footer";
        if (StringUtil.isEmpty(parentGroupCode)) {
            return null;
        }
        return new Node<>(groupCode, parentGroupCode, 5,
                ToPurchaseDainaViewItemModel.fromUser(userModel));
    }

    private static Node<String, ToPurchaseDainaViewItemModel> createUserNode(PurchasetakedainaappGoodsListModel userModel) {
        String groupCode = ToPurchaseDainaViewItemModel.getUserGroupCode(userModel);
        if (StringUtil.isEmpty(groupCode)) {
            return null;
        }
        // User nodes are the top level, so their parent code is the fixed "0"; their expanded
        // state comes from the user model's open flag.
        Node<String, ToPurchaseDainaViewItemModel> node = new Node<>(groupCode, "0",
                1,
                ToPurchaseDainaViewItemModel.fromUser(userModel));
        node.setExpand(userModel.isOpen());
        return node;
    }


    /**
     * Removes the whole order the clicked node belongs to, whether an order, goods or footer node
     * was clicked. It edits the user's order list, the user node's children and the user's counts,
     * and once the user has no orders left it also removes the user from userList and detaches the
     * user node from the tree. Nothing changes if the clicked node has no user ancestor, that user
     * carries no model, or no order model can be found.
     */
    public static void removeNode(
            ArrayList<PurchasetakedainaappGoodsListModel> userList,
            Node<String, ToPurchaseDainaViewItemModel> clickNode
    ) {
        if (clickNode == null) {
            return;
        }
        Node<String, ToPurchaseDainaViewItemModel> userNode = findAncestorOfType(
                clickNode,
                1
        );
        if (userNode == null || userNode.bean == null) {
            return;
        }
        PurchasetakedainaappGoodsListModel userModel = userNode.bean.getUserModel();
        if (userModel == null) {
            return;
        }
        PurchasetakedainaappGoodsListModel.DetailsBean orderModel = findOrderModel(clickNode);
        if (orderModel == null) {
            return;
        }
        // The order number is the matching key; isSameOrder falls back to object identity when it
        // is empty.
        String orderGroupCode = orderModel.getOrderSn();
        ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean> orderModelList = userModel.getDetails();
        if (ListUtil.isNotEmptyList(orderModelList)) {
            // Iterates backwards so that removing index i does not shift the entries still to be
            // checked.
            for (int i = orderModelList.size() - 1; i >= 0; i--) {
                if (isSameOrder(orderModelList.get(i), orderModel, orderGroupCode)) {
                    orderModelList.remove(i);
                }
            }
        }
        if (ListUtil.isNotEmptyList(userNode.getChildren())) {
            for (int i = userNode.getChildren().size() - 1; i >= 0; i--) {
                Node<String, ToPurchaseDainaViewItemModel> childNode = userNode.getChildren().get(i);
                if (childNode == null || childNode.bean == null) {
                    continue;
                }
                // Only direct children of type 2 are compared; a removed order node is also
                // destroyed, which detaches its whole subtree.
                if (childNode.type == 2
                        && isSameOrder(childNode.bean.getOrderModel(), orderModel, orderGroupCode)) {
                    userNode.getChildren().remove(i);
                    destroyNode(childNode);
                }
            }
        }
        // Counts are recomputed from the orders that remain.
        updateCounts(userModel);
        if (ListUtil.isEmptyList(userModel.getDetails())) {
            // Every user in userList with the same group code is removed, not just the first.
            if (ListUtil.isNotEmptyList(userList)) {
                for (int i = userList.size() - 1; i >= 0; i--) {
                    PurchasetakedainaappGoodsListModel candidateUserModel = userList.get(i);
                    if (candidateUserModel == null) {
                        continue;
                    }
                    if (StringUtil.equalsNullSafe(
                            ToPurchaseDainaViewItemModel.getUserGroupCode(candidateUserModel),
                            ToPurchaseDainaViewItemModel.getUserGroupCode(userModel))) {
                        userList.remove(i);
                    }
                }
            }
            if (ListUtil.isNotEmptyList(userNode.getChildren())) {
                for (int i = userNode.getChildren().size() - 1; i >= 0; i--) {
                    Node<String, ToPurchaseDainaViewItemModel> childNode = userNode.getChildren().get(i);
                    if (childNode == null) {
                        continue;
                    }
                    // User footer children are dropped along with their user.
                    if (childNode.type == 5) {
                        userNode.getChildren().remove(i);
                        destroyNode(childNode);
                    }
                }
            }
            // The user node is taken out of its parent's child list before being destroyed, so the
            // parent holds no reference to a detached node.
            Node<String, ToPurchaseDainaViewItemModel> parentNode = userNode.getParent();
            if (parentNode != null && ListUtil.isNotEmptyList(parentNode.getChildren())) {
                parentNode.getChildren().remove(userNode);
            }
            destroyNode(userNode);
        }
    }

    /**
     * Recursively detaches a subtree: children are visited from a copy of the child list, then the
     * live list is cleared and the node loses its parent link.
     */
    private static void destroyNode(Node<String, ToPurchaseDainaViewItemModel> node) {
        if (node == null) {
            return;
        }
        if (ListUtil.isNotEmptyList(node.getChildren())) {
            List<Node<String, ToPurchaseDainaViewItemModel>> childList = new ArrayList<>(node.getChildren());
            for (Node<String, ToPurchaseDainaViewItemModel> childNode : childList) {
                destroyNode(childNode);
            }
            node.getChildren().clear();
        }
        node.setParent(null);
    }

    private static Node<String, ToPurchaseDainaViewItemModel> findAncestorOfType(
            Node<String, ToPurchaseDainaViewItemModel> node,
            int expectedType
    ) {
        Node<String, ToPurchaseDainaViewItemModel> current = node;
        while (current != null) {
            if (current.type == expectedType) {
                return current;
            }
            current = current.getParent();
        }
        return null;
    }

    /**
     * A node whose bean carries an order model answers directly; otherwise the model comes from
     * the nearest order ancestor, which lets a goods or footer node resolve to its order.
     */
    private static PurchasetakedainaappGoodsListModel.DetailsBean findOrderModel(
            Node<String, ToPurchaseDainaViewItemModel> node
    ) {
        if (node == null) {
            return null;
        }
        if (node.bean != null && node.bean.getOrderModel() != null) {
            return node.bean.getOrderModel();
        }
        Node<String, ToPurchaseDainaViewItemModel> orderNode = findAncestorOfType(node, 2);
        if (orderNode != null && orderNode.bean != null) {
            return orderNode.bean.getOrderModel();
        }
        return null;
    }

    /**
     * Matches by order number when the target has one, otherwise only the very same object counts.
     * Example: a target numbered "S1" matches any candidate numbered "S1", while a target with an
     * empty number matches only itself.
     */
    private static boolean isSameOrder(PurchasetakedainaappGoodsListModel.DetailsBean candidateOrder,
                                       PurchasetakedainaappGoodsListModel.DetailsBean targetOrder,
                                       String targetOrderCode) {
        if (candidateOrder == null || targetOrder == null) {
            return false;
        }
        if (StringUtil.isNotEmpty(targetOrderCode) && StringUtil.equalsNullSafe(candidateOrder.getOrderSn(),
                targetOrderCode)) {
            return true;
        }
        return candidateOrder == targetOrder;
    }

    /**
     * Counts non-null orders and sums their purchase take quantities: orders with quantities 4 and
     * 1 give orderNum 2 and goodsNum 5. A null or empty order list resets both to 0.
     */
    private static void updateCounts(PurchasetakedainaappGoodsListModel userModel) {
        if (userModel == null || ListUtil.isEmptyList(userModel.getDetails())) {
            if (userModel != null) {
                userModel.setOrderNum(0);
                userModel.setGoodsNum(0);
            }
            return;
        }
        int orderNum = 0;
        int goodsNum = 0;
        for (PurchasetakedainaappGoodsListModel.DetailsBean orderModel : userModel.getDetails()) {
            if (orderModel == null) {
                continue;
            }
            orderNum++;
            goodsNum += orderModel.getPurchaseTakeNum();
        }
        userModel.setOrderNum(orderNum);
        userModel.setGoodsNum(goodsNum);
    }

    /**
     * Result of mergeUpdate: the rebuilt node list, which is never null, plus a flag that is true
     * when a package matched by packNo was already selected when reached.
     */
    public static class UpdateNodeResult {
        private final boolean changed;
        private final List<Node<String, ToPurchaseDainaViewItemModel>> nodes;

        public UpdateNodeResult(boolean changed, List<Node<String, ToPurchaseDainaViewItemModel>> nodes) {
            this.changed = changed;
            this.nodes = nodes == null ? new ArrayList<>() : nodes;
        }

        public List<Node<String, ToPurchaseDainaViewItemModel>> getNodes() {
            return nodes;
        }

        public boolean isChanged() {
            return changed;
        }
    }

    /**
     * 把 update 里的数据“合并”进 userList，并返回新的 dataSet
     */
    public static UpdateNodeResult mergeUpdate(
            ArrayList<PurchasetakedainaappGoodsListModel> userList,
            ArrayList<PurchasetakedainaappGoodsListModel> update,
            String packNo
    ) {
        // A null userList is replaced by a local list, so users added here reach the caller only
        // through the returned nodes.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        boolean checkStateChanged = false;
        if (ListUtil.isNotEmptyList(update)) {
            for (PurchasetakedainaappGoodsListModel updateUser : update) {
                if (updateUser == null) {
                    continue;
                }
                // Each update user gets a non-null order list so the merge below and updateCounts
                // can iterate it; this mutates the update objects.
                if (updateUser.getDetails() == null) {
                    updateUser.setDetails(new ArrayList<>());
                }

                String userGroupCode = ToPurchaseDainaViewItemModel.getUserGroupCode(updateUser);
                PurchasetakedainaappGoodsListModel matchedUser = null;
                // Existing users are matched by user group code, and the first match wins.
                for (PurchasetakedainaappGoodsListModel userModel : userList) {
                    if (userModel == null) {
                        continue;
                    }
                    if (StringUtil.equalsNullSafe(
                            ToPurchaseDainaViewItemModel.getUserGroupCode(userModel),
                            userGroupCode)) {
                        matchedUser = userModel;
                        break;
                    }
                }

                // An unknown user is appended as is, with all of its orders; the package is looked
                // up across those orders and the user is opened when the package is newly
                // selected.
                if (matchedUser == null) {
                    userList.add(updateUser);
                    int userNewlySelectedTotal = selectPackageInList(updateUser.getDetails(), packNo);
                    if (isNewlySelected(userNewlySelectedTotal)) {
                        updateUser.setOpen(true);
                    }
                    if (userNewlySelectedTotal == 2) {
                        checkStateChanged = true;
                    }
                    updateCounts(updateUser);
                } else {
                    if (matchedUser.getDetails() == null) {
                        matchedUser.setDetails(new ArrayList<>());
                    }
                    // For a known user, orders are merged one at a time by order number.
                    ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean> updateOrders = updateUser.getDetails();
                    if (ListUtil.isNotEmptyList(updateOrders)) {
                        for (PurchasetakedainaappGoodsListModel.DetailsBean updateOrder : updateOrders) {
                            if (updateOrder == null || StringUtil.isEmpty(updateOrder.getOrderSn())) {
                                // 没有 orderSn 无法判断是否重复，跳过
                                continue;
                            }
                            PurchasetakedainaappGoodsListModel.DetailsBean matchedOrder = null;
                            for (PurchasetakedainaappGoodsListModel.DetailsBean orderModel : matchedUser.getDetails()) {
                                if (orderModel == null) {
                                    continue;
                                }
                                if (StringUtil.equalsNullSafe(orderModel.getOrderSn(), updateOrder.getOrderSn())) {
                                    matchedOrder = orderModel;
                                    break;
                                }
                            }

                            // A new order is appended and its package selected on the update
                            // object; a matching order keeps the existing object and only its
                            // package selection changes, so other data in the update order is not
                            // copied.
                            if (matchedOrder == null) {
                                matchedUser.getDetails().add(updateOrder);
                                int orderNewlySelected = selectPackage(updateOrder, packNo);
                                if (isNewlySelected(orderNewlySelected)) {
                                    // The merge only ever opens a user and never closes one.
                                    matchedUser.setOpen(true);
                                }
                                if (orderNewlySelected == 2) {
                                    checkStateChanged = true;
                                }
                            } else {
                                int orderNewlySelected = selectPackage(matchedOrder, packNo);
                                if (isNewlySelected(orderNewlySelected)) {
                                    matchedUser.setOpen(true);
                                }
                                if (orderNewlySelected == 2) {
                                    checkStateChanged = true;
                                }
                            }
                        }
                    }
                    updateCounts(matchedUser);
                }
            }
        }
        // The whole node list is rebuilt from the merged models rather than patched, so expanded
        // states come fresh from the models' open flags.
        return new UpdateNodeResult(checkStateChanged, buildNodes(new ArrayList<>(userList)));
    }

    /**
     * Looks for the first package in the order whose number equals packNo and returns 0 when none
     * matches or packNo or the package list is empty, 1 after marking an unselected match as
     * selected, and 2 when the match was already selected. Only the first match is examined.
     */
    private static int selectPackage(PurchasetakedainaappGoodsListModel.DetailsBean orderModel,
                                     String packNo) {
        if (orderModel == null || StringUtil.isEmpty(packNo) ||
                ListUtil.isEmptyList(orderModel.getPackages())) {
            return 0;
        }

        for (PurchasetakedainaappGoodsListModel.DetailsBean.PackageItem pkg : orderModel.getPackages()) {
            if (pkg == null) {
                continue;
            }
            if (StringUtil.equalsNullSafe(packNo, pkg.getPackNo())) {
                if (pkg.isSelected()) {
                    return 2;
                } else {
                    pkg.setSelected(true);
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Tries each order in turn and stops at the first non-zero selectPackage result, so later
     * orders are left untouched. Example: order X without the package and order Y with it
     * unselected give 0, then 1, and Y's package becomes selected.
     */
    private static int selectPackageInList(ArrayList<PurchasetakedainaappGoodsListModel.DetailsBean> orderList,
                                           String packNo) {
        if (StringUtil.isEmpty(packNo) || ListUtil.isEmptyList(orderList)) {
            return 0;
        }
        for (PurchasetakedainaappGoodsListModel.DetailsBean orderModel : orderList) {
            int selectedResult = selectPackage(orderModel, packNo);
            if (selectedResult != 0) {
                return selectedResult;
            }
        }
        return 0;
    }

    /**
     * Only result 1, a package this call itself switched to selected, counts as newly selected.
     */
    private static boolean isNewlySelected(int selectedResult) {
        return selectedResult == 1;
    }

}
