/*
 * Builds and updates the flat node list behind a tree of scanned codes, where each store title
 * (type 0) is followed by group blocks made of a group header (type 1), one child per unique code
 * (type 2) and a footer (type 3). buildNodeList fills the list from a loaded scan list,
 * handleScanResult merges one newly scanned item into it by matching node keys, and
 * collectCheckedCodes reads the checked codes back out of a group. Every node comes from
 * createNode, which takes its id from buildNodeKey and its name from buildNodeName, so each node's
 * name equals the key of the level above it.
 */
package com.pririvel.omsapp.view.tallyinggoods.putinview;

import android.content.Context;

import com.pririvel.omsapp.model.TallyingGoodsListModel;
import com.pririvel.omsapp.model.TallyingGoodsPutInViewItemModel;
import com.pririvel.omsapp.util.BaiDuAi;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.ui.treerecycler.Node;

import java.util.List;

/**
 * All members are static and keep no state; callers pass in the node list they own, and the insert
 * and build methods change it in place.
 */
public class TallyingGoodsPutInViewDataUtil {

    /**
     * 创建分组节点、子节点和尾节点
     *
     * @param mIndex        插入的位置
     * @param viewItemModel 子节点数据
     * @param createGroup   是否同时创建标题节点
     */
    public static void insertNodes(List<Node<String, TallyingGoodsPutInViewItemModel>> mList, int mIndex,
                                   TallyingGoodsPutInViewItemModel viewItemModel, boolean createGroup) {
        // The index is clamped to 0..size so List.add never gets a position before the start or
        // past the end; e.g. -3 becomes 0, and 9 on a 4-node list becomes 4.
        if (mIndex < 0) {
            mIndex = 0;
        }
        if (mIndex > ListUtil.sizeOf(mList)) {
            mIndex = ListUtil.sizeOf(mList);
        }
        if (createGroup) {
            Node node = createNodeForType(viewItemModel, 0);
            if (node != null) {
                mList.add(mIndex, node);
            }
            // mIndex is advanced even when no title node was made, so the group header then lands
            // one slot after the requested index.
            mIndex++;
        }
        // Child and footer use fixed offsets from the group slot; with mIndex 0 and a title the
        // block ends up as title 0, group 1, child 2, footer 3.
        Node groupNode = createNodeForType(viewItemModel, 1);
        if (groupNode != null) {
            mList.add(mIndex, groupNode);
        }
        Node childNode = createNodeForType(viewItemModel, 2);
        if (childNode != null) {
            mList.add(mIndex + 1, childNode);
        }
        Node endNode = createNodeForType(viewItemModel, 3);
        if (endNode != null) {
            mList.add(mIndex + 2, endNode);
        }
    }

    /**
     * 插入扫描编号的子节点
     *
     * @param viewItemModel 子节点数据
     * @param index         插入的位置
     */
    public static void insertUniqueCodeNode(List<Node<String, TallyingGoodsPutInViewItemModel>> mList, int index,
                                            TallyingGoodsPutInViewItemModel viewItemModel) {
        // The child is built from the model's current unique code; when createNode returns null
        // (no code, empty key or name) the list is left unchanged.
        Node uniqueCodeWrapNode = createNodeForType(viewItemModel, 2);
        if (uniqueCodeWrapNode != null) {
            mList.add(index, uniqueCodeWrapNode);
        }
    }

    /**
     * Gives each node its own model from copy, bound to the given unique code; a null model yields
     * null, which makes createNode return null.
     */
    private static TallyingGoodsPutInViewItemModel copyModel(TallyingGoodsPutInViewItemModel viewItemModel,
                                                        TallyingGoodsPutInViewItemModel.UniqueCodeBean uniqueCodeBean) {
        if (viewItemModel != null) {
            return viewItemModel.copy(uniqueCodeBean);
        }
        return null;
    }

    /**
     * Uses the model's current unique code, and getUniqueCode is called before any null check, so
     * viewItemModel must not be null here.
     */
    private static Node createNodeForType(TallyingGoodsPutInViewItemModel viewItemModel, int type) {
        return createNode(viewItemModel, type, viewItemModel.getUniqueCode());
    }

    /**
     * 根据不同类型创建不同的Node对象
     *
     * @param viewItemModel  以子节点的粒度构造原始viewItemModel
     * @param type           类型：0标题，1分组，2子节点，3尾节点
     * @param uniqueCodeBean 当前扫描到的编号
     */
    private static Node createNode(TallyingGoodsPutInViewItemModel viewItemModel, int type,
                                   TallyingGoodsPutInViewItemModel.UniqueCodeBean uniqueCodeBean) {
        // The result stays null for a type outside 0..3, when the copied model or uniqueCodeBean
        // is null, or when the key or name is empty; uniqueCodeBean is required for all four types
        // even though only the child key uses its code.
        Node node = null;
        switch (type) {
            case 0:
                TallyingGoodsPutInViewItemModel titleModel = copyModel(viewItemModel, uniqueCodeBean);
                if (titleModel != null && uniqueCodeBean != null) {
                    String titleNodeId = buildNodeKey(viewItemModel, 0, uniqueCodeBean.getUniqueCode());
                    String titleNodeName = buildNodeName(viewItemModel, 0);
                    if (StringUtil.isNotEmpty(titleNodeId) && StringUtil.isNotEmpty(titleNodeName)) {
                        // The type number is passed as the third constructor argument;
                        // handleScanResult and collectCheckedCodes pick nodes by node.type using
                        // these same values.
                        node = new Node(titleNodeId, titleNodeName, 0, titleModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        node.setAlwaysChecked(true);
                    }
                }
                break;
            case 1:
                TallyingGoodsPutInViewItemModel groupModel = copyModel(viewItemModel, uniqueCodeBean);
                if (groupModel != null && uniqueCodeBean != null) {
                    String nodeId = buildNodeKey(viewItemModel, 1, uniqueCodeBean.getUniqueCode());
                    String nodeName = buildNodeName(viewItemModel, 1);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeName)) {
                        // Group headers are expanded and checked but, unlike titles and footers,
                        // not marked always checked.
                        node = new Node(nodeId, nodeName, 1, groupModel);
                        node.setExpand(true);
                        node.setChecked(true);
                    }
                }
                break;
            case 2:
                TallyingGoodsPutInViewItemModel childNodeItemModel = copyModel(viewItemModel, uniqueCodeBean);
                if (childNodeItemModel != null && uniqueCodeBean != null) {
                    String nodeId = buildNodeKey(viewItemModel, 2, uniqueCodeBean.getUniqueCode());
                    String nodeName = buildNodeName(viewItemModel, 2);
                    if (StringUtil.isNotEmpty(nodeId) && StringUtil.isNotEmpty(nodeName)) {
                        node = new Node(nodeId, nodeName, 2, childNodeItemModel);
                        node.setExpand(true);
                        node.setChecked(true);
                    }
                }
                break;
            case 3:
                TallyingGoodsPutInViewItemModel endNodeItemModel = copyModel(viewItemModel, uniqueCodeBean);
                if (endNodeItemModel != null && uniqueCodeBean != null) {
                    String endNodeId = buildNodeKey(viewItemModel, 3, uniqueCodeBean.getUniqueCode());
                    String endNodeName = buildNodeName(viewItemModel, 3);
                    if (StringUtil.isNotEmpty(endNodeId) && StringUtil.isNotEmpty(endNodeName)) {
                        node = new Node(endNodeId, endNodeName, 3, endNodeItemModel);
                        node.setExpand(true);
                        node.setChecked(true);
                        // Footers alone are also marked always open.
                        node.setAlwaysOpen(true);
                        node.setAlwaysChecked(true);
                    }
                }
                break;
        }
        return node;
    }

    /**
     * Keys identify nodes across the list: title "store" plus store id, group the group code,
     * child the unique code, footer the group key plus "footer"; e.g. store id 12 and group code
     * G1 give "store12", "G1" and "G1footer". A null model or an empty code gives an empty key,
     * which createNode rejects.
     */
    private static String buildNodeKey(TallyingGoodsPutInViewItemModel viewItemModel, int type, String uniqueCode) {
        if (viewItemModel == null) {
            return "";
        }
        String key = "";
        switch (type) {
            case 0:
                key = "store" + viewItemModel.getStoreId();
                break;
            case 1:
                key = viewItemModel.getGroupCode();
                break;
            case 2:
                if (StringUtil.isNotEmpty(uniqueCode)) {
                    key = uniqueCode;
                }
                break;
            case 3:
                String gourpKey = buildNodeKey(viewItemModel, 1, uniqueCode);
                if (StringUtil.isNotEmpty(gourpKey)) {
                    key = gourpKey + "footer";
                }
                break;
        }
        return key;
    }

    /**
     * The group's name is the title key, and the child and footer names are the group key; the
     * title gets the fixed name "0".
     */
    private static String buildNodeName(TallyingGoodsPutInViewItemModel viewItemModel, int type) {
        if (viewItemModel == null) {
            return "";
        }
        String name = "";
        switch (type) {
            case 0:
                name = "0";
                break;
            case 1:
                name = "store" + viewItemModel.getStoreId();
                break;
            case 2:
                name = viewItemModel.getGroupCode();
                break;
            case 3:
                name = viewItemModel.getGroupCode();
                break;
        }
        return name;
    }

    /**
     * 处理扫描结果
     *
     * @return 匹配到的分组节点位置，未匹配到时为0
     */
    public static int handleScanResult(Context context, List<Node<String, TallyingGoodsPutInViewItemModel>> mList,
                                       TallyingGoodsPutInViewItemModel viewItemModel) {
        // These defaults cover an empty list: a full block with a title is inserted at 0 and 0 is
        // returned.
        int mIndex = 0;
        boolean isRepeated = false;
        boolean needCreateTitle = true;
        if (ListUtil.isNotEmptyList(mList)) {
            // -1 means no matching group yet; the loop visits every node without breaking, so the
            // last matching group wins and each matching child raises its own duplicate warning.
            mIndex = -1;
            for (int i = 0; i < mList.size(); i++) {
                Node<String, TallyingGoodsPutInViewItemModel> node = mList.get(i);
                if (node != null && node.bean != null) {
                    // A matching group header takes the scanned item's tip colour and rule tip,
                    // even when the code turns out to be a duplicate.
                    if (node.type == 1 && StringUtil.equalsNullSafe(node.getNodeId() + "", buildNodeKeyForType(viewItemModel, 1))) {
                        mIndex = i;
                        node.bean.setTipColor(viewItemModel.getTipColor());
                        node.bean.setRuleTip(viewItemModel.getRuleTip());
                    }
                    if (node.type == 2 && StringUtil.equalsNullSafe(node.getNodeId() + "", buildNodeKeyForType(viewItemModel, 2))) {
                        // A duplicate is shown and spoken, and the node list is then left
                        // unchanged.
                        ToastUtil.showToast(context, "重复扫码");
                        BaiDuAi.getInstance().speakWithSpeed(context, "重复扫码", "15");
                        isRepeated = true;
                    }
                    // An existing title with the same store key stops a second title from being
                    // created when a new group block is inserted.
                    if (node.type == 0 && StringUtil.equalsNullSafe(node.getNodeId() + "", buildNodeKeyForType(viewItemModel, 0))) {
                        needCreateTitle = false;
                    }
                }
            }
            if (mIndex > -1) {
                if (!isRepeated) {
                    // The new child goes right after the group header, so the latest code is first
                    // within its group.
                    insertUniqueCodeNode(mList, mIndex + 1, viewItemModel);
                }
            } else {
                if (!isRepeated) {
                    // An unknown group is inserted as a whole block at the top of the list, with a
                    // title only if none exists for that store key.
                    insertNodes(mList, 0, viewItemModel, needCreateTitle);
                }
                // 0 is returned here whether or not the scan was a duplicate.
                mIndex = 0;
            }
        } else {
            insertNodes(mList, 0, viewItemModel, true);
        }
        // Success is spoken only for a new code, using the item's own voice text when present and
        // a generic success phrase otherwise; the speed goes as the string "15".
        if (!isRepeated) {
            if (StringUtil.isNotEmpty(viewItemModel.getVoice())) {
                BaiDuAi.getInstance().speakWithSpeed(context, viewItemModel.getVoice(), "15");
            } else {
                BaiDuAi.getInstance().speakWithSpeed(context, "扫描成功", "15");
            }
        }
        return mIndex;
    }

    /**
     * An item without a current unique code yields an empty child key, which never matches a child
     * built here, since createNode never makes a node with an empty id.
     */
    private static String buildNodeKeyForType(TallyingGoodsPutInViewItemModel viewItemModel, int type) {
        TallyingGoodsPutInViewItemModel.UniqueCodeBean uniqueCodeBean = viewItemModel.getUniqueCode();
        return buildNodeKey(viewItemModel, type, uniqueCodeBean != null ? uniqueCodeBean.getUniqueCode() : "");
    }

    /**
     * 获取分组下所有选中的唯一码
     */
    public static void collectCheckedCodes(List<String> unFSPBoxId, Node<String, TallyingGoodsPutInViewItemModel> parent) {
        // Only group headers with a bean are read; checked type-2 children append their code
        // strings to the caller's list, which is never cleared here, and any other child is
        // skipped.
        if (parent != null && parent.type == 1 && parent.bean != null) {
            if (ListUtil.isNotEmptyList(parent.getChildren())) {
                for (Node<String, TallyingGoodsPutInViewItemModel> child : parent.getChildren()) {
                    if (child != null && child.type == 2 && child.isChecked()) {
                        if (child.bean != null && child.bean.getUniqueCode() != null) {
                            unFSPBoxId.add(child.bean.getUniqueCode().getUniqueCode());
                        }
                    }
                }
            }
        }
    }

    /**
     * 将扫码列表数据构造成节点列表
     */
    public static void buildNodeList(List<Node<String, TallyingGoodsPutInViewItemModel>> mList,
                                     List<TallyingGoodsListModel> nodeList) {
        // Appends to the end of mList without clearing it; each outer model becomes one title
        // followed by one block per item, and nodeList must not be null.
        for (TallyingGoodsListModel fspUnDropModel : nodeList) {
            if (fspUnDropModel == null || !ListUtil.isNotEmptyList(fspUnDropModel.getList())) {
                continue;
            }
            List<TallyingGoodsPutInViewItemModel> dataList = fspUnDropModel.getList();
            // The first item stands for the whole store: it receives the outer not-in-stock count
            // before the title node is built from it.
            TallyingGoodsPutInViewItemModel rootViewItemModel = dataList.get(0);
            rootViewItemModel.setNotInstockNum(fspUnDropModel.getNotInstockNum());
            Node node = createNode(rootViewItemModel, 0, rootViewItemModel.getUniqueCode());
            if (node != null) {
                mList.add(node);
            }
            for (TallyingGoodsPutInViewItemModel viewItemModel : dataList) {
                // Items lacking a group code or any unique codes produce no block at all.
                if (viewItemModel == null || !StringUtil.isNotEmpty(viewItemModel.getGroupCode())
                        || !ListUtil.isNotEmptyList(viewItemModel.getUniqueCodeInfos())) {
                    continue;
                }
                // Group and footer nodes use the item's current unique code, so for an item whose
                // getUniqueCode is null these two are not created while its children still are.
                Node parentNode = createNode(viewItemModel, 1, viewItemModel.getUniqueCode());
                if (parentNode != null) {
                    mList.add(parentNode);
                }
                for (TallyingGoodsPutInViewItemModel.UniqueCodeBean uniqueCodeBeanItem : viewItemModel.getUniqueCodeInfos()) {
                    if (uniqueCodeBeanItem == null || !StringUtil.isNotEmpty(uniqueCodeBeanItem.getUniqueCode())) {
                        continue;
                    }
                    // Each child is bound to its own code from getUniqueCodeInfos rather than the
                    // item's current one; both the group code and that code are non-empty here, so
                    // the key and name checks in createNode pass.
                    Node child = createNode(viewItemModel, 2, uniqueCodeBeanItem);
                    mList.add(child);
                }
                Node endNode = createNode(viewItemModel, 3, viewItemModel.getUniqueCode());
                if (endNode != null) {
                    mList.add(endNode);
                }
            }
        }
    }
}
