/*
 * Decides which nodes of a flat purchase tree list should be shown, by walking each node's parent
 * chain to read the expanded state of its enclosing user and order nodes. Only filterVisibleNodes
 * is public; the visibility rules live in isNodeVisible and its two ancestor lookups.
 */
package com.pririvel.omsapp.view.takeview.dainaflat;

import com.pririvel.omsapp.model.ToPurchaseDainaViewItemModel;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;

public class ToPurchaseDainaTreeHelper {

    /**
     * Keeps the input order and returns a new list; a null input yields an empty list.
     */
    public static List<Node<String, ToPurchaseDainaViewItemModel>> filterVisibleNodes(
            List<Node<String, ToPurchaseDainaViewItemModel>> sourceViewData, boolean shouldRespectCheckState) {
        List<Node<String, ToPurchaseDainaViewItemModel>> nodes = new ArrayList<>();
        if (sourceViewData == null) {
            return nodes;
        }
        for (Node<String, ToPurchaseDainaViewItemModel> node : sourceViewData) {
            if (isNodeVisible(node, shouldRespectCheckState)) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Starts at the node itself, so an order node asking for type 2 finds itself; returns null
     * when no node in the chain has the type.
     */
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

    private static boolean isNodeVisible(Node<String, ToPurchaseDainaViewItemModel> node, boolean shouldRespectCheckState) {
        if (node == null) {
            return false;
        }
        // node types: 1 user, 2 order, 3 goods, 4 order footer, 5 user footer
        switch (node.type) {
            case 2:
                return isUserExpanded(node);
            // Goods need both ancestors open: with the user expanded but the order collapsed, the
            // goods row is hidden.
            case 3:
                return isUserExpanded(node) && isOrderExpanded(node);
            // Order footers follow only the user's state, so they stay visible while their own
            // order is collapsed.
            case 4:
                return isUserExpanded(node);
            case 5:
                return true;
            default:
                if (node.isRoot()) {
                    return true;
                }
                // When check state is not respected, always-open nodes show whatever their
                // parent's state.
                if (!shouldRespectCheckState && node.isAlwaysOpen()) {
                    return true;
                }
                return node.isParentExpand();
        }
    }

    private static boolean isOrderExpanded(Node<String, ToPurchaseDainaViewItemModel> node) {
        Node<String, ToPurchaseDainaViewItemModel> orderNode = findAncestorOfType(node, 2);
        return orderNode != null && orderNode.isExpand();
    }

    private static boolean isUserExpanded(Node<String, ToPurchaseDainaViewItemModel> node) {
        Node<String, ToPurchaseDainaViewItemModel> userNode = findAncestorOfType(node, 1);
        return userNode != null && userNode.isExpand();
    }

}
