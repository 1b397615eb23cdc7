/*
 * Builds and edits the flat node list behind a three-level tree of returned goods: a group header
 * (type 1), an item row for each returned unit (type 2) and a summary footer (type 3). buildNodes
 * lays out a whole list from summary beans. insertScannedItem adds one scanned bean: it rejects an
 * item id that is already present, puts a new item under its existing header, or adds a fresh
 * header, item and footer at the top. createNode makes every node, taking its id from buildNodeId:
 * the group code for headers, the item's unique code for items, and the group code plus "footer"
 * for footers. The collect methods later read checked state, group codes and item unique codes
 * back from headers and their children.
 */
package com.pririvel.omsapp.view.FsReturnGoodsNoteView.putinview;

import android.content.Context;

import com.pririvel.omsapp.model.FSPReturnGoodsNoteSummaryListBean;
import com.pririvel.omsapp.model.FmcgReturnListBean;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.media.video.ScanBeepManager;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers with no state of their own; the caller owns the node list, and each
 * builder or collector changes the list it is given.
 */
public class FSPReturnGoodsNotePutInViewDataUtil {

    /**
     * 生成三级节点列表
     */
    public static void buildNodes(List<Node<String,FSPReturnGoodsNoteSummaryListBean>> nodes, List<FSPReturnGoodsNoteSummaryListBean> beans) {
        // A bean that is null or has no return items is skipped whole, so an empty group gets no
        // header or footer.
        for(FSPReturnGoodsNoteSummaryListBean bean : beans) {
            if(bean==null || !ListUtil.isNotEmptyList(bean.getFmcgReturnList())) {
                continue;
            }
            // 一级节点
            Node one = createNode(bean,1, bean.getUniqueCode(),false);
            nodes.add(one);

            // 二级节点
            for(FmcgReturnListBean fmcgBean :  bean.getFmcgReturnList()) {
                if(fmcgBean != null) {
                    // Each non-null item gets its own row. Its bean is the parent copied with that
                    // item, and its id is that item's unique code.
                    Node two = createNode(bean,2, fmcgBean,false);
                    nodes.add(two);
                }
            }

            // 三级节点
            Node three = createNode(bean,3,  bean.getUniqueCode(),true);
            /**
             * 1 电器1
             *  2 唯一码
             *  3 汇总
             * 4 电器2
             *  5 唯一码
             *  6 汇总
             */
            nodes.add(three);
        }
    }

    /**
     * 在原列表的基础上 在index的位置插数据
     */
    public static void insertNodes(List<Node<String, FSPReturnGoodsNoteSummaryListBean>> nodes, int index, FSPReturnGoodsNoteSummaryListBean bean) {
        // Clamps the index to 0..size so List.add cannot throw. For example, -3 becomes 0, and 9
        // on a 5-node list becomes 5, which appends.
        index = index<0 ? 0 : index;
        index = (index > ListUtil.sizeOf(nodes)) ?  ListUtil.sizeOf(nodes) : index;
        // All three nodes come from the scanned bean's own item and are built expanded and
        // checked.
        Node one = createExpandedNode(bean,1);
        if(one != null) {
            nodes.add(index++, one);
        }

        // The position moves on only when the previous node went in, keeping header, item and
        // footer next to each other.
        Node two = createExpandedNode(bean,2);
        if(two != null) {
            nodes.add(index++, two);
        }

        Node three = createExpandedNode(bean,3);
        if(three != null) {
            // The footer goes last, so the index is not advanced again.
            nodes.add(index, three);
        }
    }

    /**
     * Inserts only an item row, for when its group header is already in the list. Unlike
     * insertNodes, it does not clamp the index, so callers pass a position within 0..size.
     */
    public static void insertItemNode(List<Node<String, FSPReturnGoodsNoteSummaryListBean>> nodes, int index, FSPReturnGoodsNoteSummaryListBean bean) {
        Node two = createExpandedNode(bean,2);
        if(two != null) {
            nodes.add(index, two);
        }
    }

    /**
     * Returns -1 on a duplicate scan, after a toast and the failure beep, and leaves the list
     * unchanged. It returns the header's position when the item joins an existing group, and 0
     * when the list was empty or a new group was added at the top.
     */
    public static int insertScannedItem(Context context, List<Node<String, FSPReturnGoodsNoteSummaryListBean>> data,
                                        FSPReturnGoodsNoteSummaryListBean bean) {
        int scrollToPosition = 0;
        if (!ListUtil.isNotEmptyList(data)) {
            // 插入第一条
            insertNodes(data,0,bean);
        } else {
            // 是否重复、已存在的一级节点列表中的位置
            int existGroupPosition = -1;
            // The loop does not stop at a header match, so every item row is checked for a repeat.
            // If several headers share the group code, the last one found wins.
            for (int index = 0; index < data.size(); index++) {
                // 判断重复
                Node node = data.get(index);
                if (node != null && node.bean!= null) {
                    // Appending "" turns the stored id into a String, so it can be compared with
                    // the id computed for the scanned bean.
                    if( node.type==1 && StringUtil.equalsNullSafe(node.getNodeId()+"",getNodeId(bean,1))) { // 判断一级节点序号
                        existGroupPosition = index;
                    }

                    // The repeat check covers item rows in every group, not only the matching one.
                    if( node.type==2 && StringUtil.equalsNullSafe(node.getNodeId()+"",getNodeId(bean,2))) { // 二级节点序号
                        ToastUtil.showToast(context,"重复扫码");
                        ScanBeepManager.playSound(ScanBeepManager.returnGoodsScanFailureSoundId);
                        return -1;
                    }
                }
            }

            if (existGroupPosition > -1) {
                // The item goes directly below the header, ahead of older items, and the header is
                // expanded so the new row shows. For example, a header at 4 puts the item at 5 and
                // returns 4.
                insertItemNode(data,existGroupPosition+1,bean);
                Node oneNode = data.get(existGroupPosition);
                if(oneNode!= null) {
                    oneNode.setExpand(true);
                }
                scrollToPosition = existGroupPosition;
            }else {
                // An unknown group is added at the top, so the newest group is listed first and
                // the caller scrolls to 0.
                insertNodes(data, 0, bean);
            }
        }
        return scrollToPosition;
    }

    /**
     * 创建节点
     */
    private static Node createNode(FSPReturnGoodsNoteSummaryListBean parentBean, int level, FmcgReturnListBean bean, boolean isExpand) {
        // Stays null for an unknown level, a null parent, or an empty id or title; callers must
        // allow for a null result.
        Node node = null;
        switch (level) {
            case 1:
                FSPReturnGoodsNoteSummaryListBean one = copyBean(parentBean, bean);
                if (one != null) {
                    // For example, group code "G1" with item code "U7" gives header id "G1", item
                    // id "U7" and footer id "G1footer".
                    String nodeId = buildNodeId(parentBean, 1, bean);
                    String nodeTitle = buildNodeName(parentBean, 1);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTitle)) {
                        node = new Node(nodeId, nodeTitle, 1, one);
                        node.setExpand(isExpand);
                        node.setChecked(isExpand);
                    }
                }
                break;
            case 2:
                FSPReturnGoodsNoteSummaryListBean two = copyBean(parentBean, bean);
                if (two != null) {
                    String nodeId = buildNodeId(parentBean, 2, bean);
                    String nodeTitle = buildNodeName(parentBean, 2);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTitle)) {
                        node = new Node(nodeId, nodeTitle, 2, two);
                        node.setExpand(isExpand);
                        node.setChecked(isExpand);
                    }
                }
                break;
            // The footer ignores isExpand and is always expanded, checked, and pinned open and
            // checked.
            case 3:
                FSPReturnGoodsNoteSummaryListBean three = copyBean(parentBean, bean);
                if (three != null) {
                    String nodeId = buildNodeId(parentBean, 3, bean);
                    String nodeTitle = buildNodeName(parentBean, 3);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeTitle)) {
                        node = new Node(nodeId, nodeTitle, 3, three);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                    }
                }
                break;
            default:
                break;
        }
        return node;
    }

    private static Node createExpandedNode(FSPReturnGoodsNoteSummaryListBean bean, int level) {
        // Passes the bean's own unique-code item and isExpand true; this is used for freshly
        // scanned beans.
        return createNode(bean,level,bean.getUniqueCode(),true);
    }


    private static FSPReturnGoodsNoteSummaryListBean copyBean(FSPReturnGoodsNoteSummaryListBean data, FmcgReturnListBean fmcgReturnListBean) {
        // A null parent gives a null bean, which makes createNode return null.
        return (data!=null) ?  data.copy(fmcgReturnListBean) : null;
    }

    /**
     * 获取节点id 不能为空
     */
    private static String getNodeId(FSPReturnGoodsNoteSummaryListBean bean, int level) {
        // Computes ids the same way createNode did for the scanned bean's nodes, which is what the
        // duplicate and group matching in insertScannedItem rely on.
        return buildNodeId(bean,level,bean.getUniqueCode());
    }

    private static String buildNodeId(FSPReturnGoodsNoteSummaryListBean bean, int level, FmcgReturnListBean fmcgReturnListBean) {
        if(bean == null)  {
            return "";
        }
        String nodeId = "";
        switch (level) {
            case 1:
                nodeId =  bean.getGroupCode();  // 分组号
                break;
            case 2:
                if(fmcgReturnListBean != null) {
                    nodeId = fmcgReturnListBean.getUniqueCode(); // 重复判断 唯一码
                }
                break;
            case 3:
                // The footer id is the header id plus a suffix, so an empty group code gives an
                // empty footer id and no footer node.
                String oneGroupNo = buildNodeId(bean,1, fmcgReturnListBean);
                if(StringUtil.isNotEmpty(oneGroupNo)) {
                    nodeId = oneGroupNo + "footer"; // 汇总
                }
                break;
            default:
                break;
        }

        return nodeId;
    }


    private static String buildNodeName(FSPReturnGoodsNoteSummaryListBean bean, int level) {
        if(bean == null)  {
            return "";
        }
        String nodeName = "";
        switch (level) {
            case 1:
                // A header's title is fixed as "0", while items and footers carry the group code
                // as their title.
                nodeName = "0";
                break;
            case 2:
                nodeName = bean.getGroupCode();
                break;
            case 3:
                nodeName = bean.getGroupCode();
                break;
            default:
                break;
        }
        return nodeName;
    }


    /**
     * Adds to result the nodes chosen under the header or headers whose group code equals
     * checkCode; other groups and non-header nodes are ignored.
     */
    public static void collectCheckedByGroup(List<Node<String, FSPReturnGoodsNoteSummaryListBean>> nodeList, List<Node<String, FSPReturnGoodsNoteSummaryListBean>> result,
                                             String checkCode) {
        if(ListUtil.isEmptyList(nodeList)) {
            return;
        }

        for (Node<String, FSPReturnGoodsNoteSummaryListBean> node : nodeList) {
            if (node == null || node.type != 1 || node.bean == null) {
                continue;
            }
            // 对应的分组，则把 该分组的全选或半选的节点的id放进结果集中
            if (!StringUtil.equalsNullSafe(node.bean.getGroupCode(), checkCode)) {
                continue;
            }
            // A checked header stands for the whole group. Otherwise only its individually checked
            // items are taken.
            if(node.isChecked()) {
                result.add(node); // 添加一级节点
                result.addAll(node.getChildren()); // 添加所有二级节点及三级汇总节点(全选状态下，一级节点只插 一级节点 和其 二三级)
            } else {
                List<Node<String, FSPReturnGoodsNoteSummaryListBean>> children = node.getChildren();
                for (Node<String, FSPReturnGoodsNoteSummaryListBean> childNode : children) {
                    // When the header is unchecked, the footer and unchecked items are left out.
                    if(childNode != null && childNode.type == 2 && childNode.isChecked()) {
                        result.add(childNode);
                    }
                }
            }
        }
    }

    /**
     * Appends the unique-code string of each item under a header, without removing duplicates. A
     * non-header node, or one with no children, adds nothing.
     */
    public static void collectUniqueCodes(List<String> uniqueCodes, Node<String, FSPReturnGoodsNoteSummaryListBean> nodeRemoveGroup) {
        if (nodeRemoveGroup == null || nodeRemoveGroup.type != 1 || nodeRemoveGroup.bean == null
                || !ListUtil.isNotEmptyList(nodeRemoveGroup.getChildren())) {
            return;
        }
        List<Node<String, FSPReturnGoodsNoteSummaryListBean>> children = nodeRemoveGroup.getChildren();
        for (Node<String, FSPReturnGoodsNoteSummaryListBean> childNode : children) {
            if(childNode != null && childNode.type == 2
                    && childNode.bean != null && childNode.bean.getUniqueCode() != null)  {
                uniqueCodes.add(childNode.bean.getUniqueCode().getUniqueCode());
            }
        }
    }

    /**
     * Adds the header's group code when at least one of its items is checked and has a unique
     * code. The contains check keeps the code from being added twice, even across calls that share
     * checkCodes.
     */
    public static void collectCheckedGroupCodes(List<String> checkCodes, Node<String, FSPReturnGoodsNoteSummaryListBean> nodeOne) {
        if (nodeOne == null || nodeOne.type != 1 || nodeOne.bean == null
                || !ListUtil.isNotEmptyList(nodeOne.getChildren())) {
            return;
        }
        List<Node<String, FSPReturnGoodsNoteSummaryListBean>> children = nodeOne.getChildren();
        for (Node<String, FSPReturnGoodsNoteSummaryListBean> childNode : children) {
            if(childNode != null && childNode.type == 2 && childNode.isChecked()
                    && childNode.bean != null && childNode.bean.getUniqueCode() != null && !checkCodes.contains(nodeOne.bean.getGroupCode()))  {
                checkCodes.add(nodeOne.bean.getGroupCode());
            }
        }
    }
}
