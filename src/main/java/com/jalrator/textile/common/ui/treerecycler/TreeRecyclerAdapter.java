/*
 * Abstract RecyclerView adapter that shows a Node tree as a flat list of the nodes currently
 * visible. allNodes holds the full pre-order list from TreeHelper.flattenTree, and visibleNodes
 * holds the filtered subset. Adapter positions, including those passed to the toggle methods,
 * index visibleNodes. Each structure or expansion change rebuilds visibleNodes and calls
 * notifyDataSetChanged. Checking a node spreads down to all its descendants and then up through
 * its ancestors. Subclasses supply bindNode and view holder creation.
 */
package com.jalrator.textile.common.ui.treerecycler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeRecyclerAdapter<T, B> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<Node<T, B>> visibleNodes = new ArrayList<>(); // 显示的节点
    protected List<Node<T, B>> allNodes = new ArrayList<>(); // 所有的节点

    protected LayoutInflater inflater;
    private String TAG = "TreeRecyclerAdapter";

    public TreeRecyclerAdapter(Context context, List<Node<T, B>> dataList) {
        // 传进来的数据带有children数组，先要清除它
        for (Node<T, B> node : dataList) {
            // Linking adds to children lists, so leftover children would duplicate links and
            // repeat nodes in the flattened list.
            node.getChildren().clear();
        }
        this.context = context;
        this.allNodes = TreeHelper.flattenTree(dataList);
        this.visibleNodes = TreeHelper.getVisibleNodes(allNodes);
        inflater = LayoutInflater.from(context);

    }

    private  void insertNodes(int startIndex, List<Node<T, B>> insertData) {
        for (int i = 0; i < insertData.size(); i++) { // 传进来的数据带有children数组，先要清除它
            insertData.get(i).getChildren().clear();
        }
        // The whole list is linked again, so the existing nodes' children are cleared for the same
        // reason.
        for (int i = 0; i < allNodes.size(); i++) { // 已有节点的children也要清除，之后重新建立关联
            allNodes.get(i).getChildren().clear();
        }
        // -1 appends. Any other value inserts at that index before linking, which sets the new
        // nodes' order among roots and siblings; for example, 0 places new roots first.
        if(startIndex != -1) {
            allNodes.addAll(startIndex, insertData);
        } else {
            allNodes.addAll(insertData);
        }
        allNodes = TreeHelper.flattenTree(allNodes);
        visibleNodes = TreeHelper.getVisibleNodes(allNodes);
        notifyDataSetChanged();
    }

    public void addNodes(int startIndex, List<Node<T, B>> insertData) {
        insertNodes(startIndex, insertData);
    }

    public void setNodes(List<Node<T, B>> nodes) {
        // Clearing first means the -1 append yields exactly the given nodes.
        allNodes.clear();
        addNodes(-1, nodes);
    }

    public abstract void bindNode(Node<T, B> node, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }

    /**
     * 展开指定节点及其所有子节点，叶子节点不处理
     */
    public void expandNode(Node node, boolean includePartialExpand) {
        // A leaf has nothing to expand. setExpand(true) opens every descendant, so the whole
        // subtree becomes visible.
        if (node == null || node.isLeaf())
            return;
        node.setExpand(true);
        // Passing true hides alwaysOpen nodes whose parent is collapsed.
        visibleNodes = TreeHelper.getExpandedNodes(allNodes, includePartialExpand);
        notifyDataSetChanged();
    }

    public void toggleExpand(int position) {
        toggleExpandAt(position, false);
    }

    /**
     * 切换显示列表中指定位置节点的展开状态，叶子节点不处理
     *
     * @param position 在显示列表中的位置
     */

    public void toggleExpandAt(int position, boolean includePartialExpand) {
        int index = position;
        // position indexes visibleNodes, not allNodes, and a position out of range throws from
        // List.get.
        Node<T, B> node = visibleNodes.get(index);
        if (node == null || node.isLeaf())
            return;
        // This toggle is recursive both ways: expanding opens the whole subtree and collapsing
        // closes it.
        node.setExpand(!node.isExpand());
        visibleNodes = TreeHelper.getExpandedNodes(allNodes, includePartialExpand);
        notifyDataSetChanged();
    }

    public void toggleExpandRecursive(int position) {
        toggleExpandRecursiveAt(position, false);
    }

    public void toggleExpandRecursiveAt(int position, boolean includePartialExpand) {
        int index = position;
        Node<T, B> node = visibleNodes.get(index);
        if (node == null || node.isLeaf())
            return;
        // setExpand2 closes the whole subtree on collapse but opens only the direct children on
        // expand.
        node.setExpand2(!node.isExpand());
        visibleNodes = TreeHelper.getExpandedNodes(allNodes, includePartialExpand);
        notifyDataSetChanged();
    }

    protected void setNodeChecked(Node<T, B> node, boolean checked){
        // Order matters: the node is set first, then its subtree, then its ancestors bottom-up, so
        // each parent sees its children's final state. Example: parent P with A checked and B
        // unchecked becomes checked once B is checked.
        node.setChecked(checked);
        setChildrenChecked(node, checked);
        if(node.getParent() != null)
            updateParentChecked(node.getParent());
        notifyDataSetChanged();
    }



    private void updateParentChecked(Node<T, B> node) {
        // A parent counts as checked only if every child is checked; an alwaysChecked parent stays
        // checked whatever its children are.
        boolean isChecked = true;
        for (Node<T, B> child : node.getChildren()) {
            if(!child.isChecked())
                isChecked = false;
        }
        node.setChecked(isChecked);
        if(node.getParent() != null)
            updateParentChecked(node.getParent());
    }

    /**
     * 绑定viewHolder,子类仅需实现bindNode()方法
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        bindNode(visibleNodes.get(position), holder, position);
    }

    public <T, B> void setChildrenChecked(Node<T, B> node, boolean isChecked) {
        // The node and every descendant receive the same value, and alwaysChecked nodes stay true.
        if (!node.isLeaf()) {
            node.setChecked(isChecked);
            for (Node<T, B> child : node.getChildren()) {
                setChildrenChecked(child, isChecked);
            }
        } else {
            node.setChecked(isChecked);
        }
    }


}
