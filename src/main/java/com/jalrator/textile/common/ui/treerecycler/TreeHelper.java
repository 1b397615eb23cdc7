/*
 * Turns a list of Node objects into a tree and then into an ordered display list. flattenTree
 * links parents and children by matching ids, picks the nodes left without a parent as roots, and
 * lists each root's subtree depth-first. getExpandedNodes and getVisibleNodes then keep only the
 * nodes whose direct parent is expanded. Children lists must be empty before flattening, because
 * linking adds to them.
 */
package com.jalrator.textile.common.ui.treerecycler;

import java.util.ArrayList;
import java.util.List;

public class TreeHelper {


    /**
     * 根据展开状态过滤显示的节点
     *
     * @param nodes 树形结构的节点列表
     * @param includePartialExpand true时只显示根节点和父节点已展开的节点；false时始终展开(alwaysOpen)的节点也显示
     *
     * @return 经过节点展开/收缩过滤后的列表
     */
    public static <T, B> List<Node<T, B>> getExpandedNodes(List<Node<T, B>> nodes, boolean includePartialExpand) {
        List<Node<T, B>> visibilityNodes = new ArrayList<>();
        for (Node<T, B> node : nodes) {
            // Only the direct parent's expanded flag is checked, not the flags of ancestors
            // further up. The true mode ignores alwaysOpen.
            if (includePartialExpand) {
                if (node.isRoot() || node.isParentExpand()) {
                    visibilityNodes.add(node);
                }
            } else {
                if (node.isRoot() || node.isParentExpand()|| node.isAlwaysOpen()) {
                    visibilityNodes.add(node);
                }
            }
        }
        return visibilityNodes;
    }

    /**
     * 根据nodeId和pNodeId建立节点间的父子关联
     *
     * @param datas 节点列表
     * @return 建立关联后的同一节点列表
     */
    private static <T, B> List<Node<T, B>> linkParents(List<Node<T, B>> datas) {
        // The links are made on the given nodes themselves, and the same list is returned.
        List<Node<T, B>> ans = datas;
        for (int i = 0; i < ans.size(); i++) {
            Node<T, B> node = ans.get(i);
            // Each pair is compared once, and a link is made in either direction. For example, a
            // child at index 0 and its parent at index 3 are linked by the second branch when i is
            // 0 and j is 3.
            for (int j = i + 1; j < ans.size(); j++) {
                Node<T, B> n = ans.get(j);
                // 因为id有可能是integer和string 所以这里做了判断
                if (!(n.getpNodeId() instanceof Integer)) {
                    if (n.getpNodeId() != null && n.getpNodeId().equals(node.getNodeId())) {
                        node.getChildren().add(n); // 添加子节点
                        n.setParent(node); // 建立其父节点的引用
                    } else if (n.getNodeId().equals(node.getpNodeId())) {
                        n.getChildren().add(node); // 添加子节点
                        node.setParent(n); // 建立其父节点的引用
                    }
                } else if (n.getpNodeId() instanceof Integer) {
                    if (n.getpNodeId().equals(node.getNodeId())) {
                        node.getChildren().add(n); // 添加子节点
                        n.setParent(node); // 建立其父节点的引用
                    } else if (n.getNodeId().equals(node.getpNodeId())) {
                        n.getChildren().add(node); // 添加子节点
                        node.setParent(n); // 建立其父节点的引用
                    }
                }
            }
        }
        return ans;
    }

    /**
     * 获取根节点
     *
     * @param datas TreeNode树形结构的节点列表
     * @return 其中没有父节点的根节点列表
     */
    private static <T, B> List<Node<T, B>> getRootNodes(List<Node<T, B>> datas) {
        List<Node<T, B>> rootNodes = new ArrayList<>();
        List<Node<T, B>> ans = datas;
        for (Node<T, B> node : ans) {
            // A node whose pNodeId matches no other node's id has no parent set, so it becomes a
            // root.
            if (node.isRoot()) {
                rootNodes.add(node);
            }
        }
        return rootNodes;
    }



    private static <T, B> void addNodeRecursive(List<Node<T, B>> result, Node<T, B> node, int defaultLevel) {
        // Adds nodes in pre-order, each node before its children's subtrees in children order: A
        // with children B (which has child C) and D gives A, B, C, D.
        result.add(node);
        if (node.isLeaf()){
            return;
        }
        for (int i = 0; i < node.getChildren().size(); i++) {
            addNodeRecursive(result, node.getChildren().get(i), defaultLevel + 1);
        }
    }

    /**
     * 将树形结构变成线性链表
     *
     * @param nodes 树形结构的节点列表
     * @return 处理后提取出的有序的线性链表
     */
    public static <T, B> List<Node<T, B>> flattenTree(List<Node<T, B>> nodes) {
        List<Node<T, B>> result = new ArrayList<>();
        // Roots keep their order from the input list, and each root's subtree follows it.
        List<Node<T, B>> rootNodes = getRootNodes(linkParents(nodes));
        for (Node<T, B> node : rootNodes) {
            addNodeRecursive(result, node, 1);
        }
        return result;
    }



    public static <T, B> List<Node<T, B>> getVisibleNodes(List<Node<T, B>> nodes) {
        // Uses the false mode, so alwaysOpen nodes are shown even when their parent is collapsed.
        return getExpandedNodes(nodes, false);
    }
}
