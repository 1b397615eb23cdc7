/*
 * A node of a generic tree, where T is the id type and B is the data carried. TreeHelper builds
 * the parent and children links by matching nodeId against pNodeId. getLevel finds depth by
 * walking up the parent links. The expanded, checked, alwaysChecked and alwaysOpen flags are read
 * by TreeHelper to decide which nodes are visible and by TreeRecyclerAdapter to spread check state
 * through the tree.
 */
package com.jalrator.textile.common.ui.treerecycler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Node<T, B> implements Serializable {
    private T nodeId;                        // 节点id
    private T pNodeId;                       // 父节点的id
    private boolean isExpand = false; // 标记是否展开
    private List<Node<T, B>> children = new ArrayList<>(); // 子节点列表
    private Node parent; // 父节点
    private boolean isChecked; // 标记是否选中
    private boolean alwaysChecked = false; // 标记节点是否始终保持选中、不可取消
    private boolean alwaysOpen = false; // 标记节点是否始终显示，无论父节点是否展开
    /**
     * type and bean are set by the constructor and are left for the adapter subclass to interpret
     * when binding.
     */
    public int type;
    public B bean;


    public Node(T nodeId, T pNodeId, int type, B bean) {
        this.nodeId = nodeId;
        this.pNodeId = pNodeId;
        this.type = type;
        this.bean = bean;
    }

    public List<Node<T, B>> getChildren() {
        return children;
    }
    // 获取节点的深度
    public int getLevel() {
        // Recurses through parent links: a root is 0 and a child of a root is 1, so the cost grows
        // with depth.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public T getNodeId() {
        return nodeId;
    }

    public Node getParent() {
        return parent;
    }

    public T getpNodeId() {
        return pNodeId;
    }

    public boolean isAlwaysChecked() {
        return alwaysChecked;
    }

    public boolean isAlwaysOpen() {
        return alwaysOpen;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    // 当节点没有子节点时，返回true
    public boolean isLeaf() {
        // Before TreeHelper links the tree, every node's children list is empty, so every node
        // counts as a leaf.
        return children.size() == 0;
    }

    public boolean isParentExpand() {
        // A root has no parent, so it reports false here; TreeHelper checks isRoot separately to
        // keep roots visible.
        if (parent == null)
            return false;
        return parent.isExpand();
    }

    public boolean isRoot() {
        return parent == null;
    }

    // 设置节点是否始终选中
    public void setAlwaysChecked(boolean alwaysChecked) {
        this.alwaysChecked = alwaysChecked;
    }

    public void setAlwaysOpen(boolean alwaysOpen) {
        this.alwaysOpen = alwaysOpen;
    }

    // 更新节点的选中状态
    public void setChecked(boolean checked) {
        // An alwaysChecked node stays checked even when setChecked(false) is called, and
        // TreeRecyclerAdapter's recursive check methods respect this.
        if (isAlwaysChecked()) {
            isChecked = true;
        } else {
            isChecked = checked;
        }
    }

    public void setChildren(List<Node<T, B>> children) {
        this.children = children;
    }

    // 设置展开状态，并递归应用到所有子节点
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
         // Expanding a root therefore also expands its grandchildren, so the whole subtree becomes
         // visible in one call.
         for (Node<T, B> child : children) {
            child.setExpand(isExpand);
        }
    }

    // 设置展开状态，收起时递归收起所有子节点
    public void setExpand2(boolean isExpand2) {
        this.isExpand = isExpand2;
        if (!isExpand2) { // 当前node收起时，需要递归收起所有子Node;当前node展开时子节点不变
            // After a collapse and a re-expand, only the direct children show again, because the
            // deeper nodes were collapsed along the way.
            for (Node<T, B> child : children) {
                child.setExpand2(isExpand2);
            }
        }
    }

    public void setNodeId(T nodeId) {
        this.nodeId = nodeId;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public void setpNodeId(T pNodeId) {
        this.pNodeId = pNodeId;
    }

    /**
     * A node built with the no-argument constructor has null ids. TreeHelper's linking calls
     * equals on nodeId, so nodeId must be set before flattening.
     */
    public Node() {}
}
