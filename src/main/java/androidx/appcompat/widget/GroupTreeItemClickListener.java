/*
 * Turns a click on a tree row into a change of YwyGroupPop's shared state, then a redraw. The
 * click position indexes treeAdapter.mData, the same list GroupTreeListAdapter draws, so the two
 * stay in step only while both read that list. After either kind of row, pop.adapter is told to
 * redraw every row.
 */
package androidx.appcompat.widget;

import android.view.View;
import android.widget.AdapterView;

import com.daltaro.guoling.bean.ywy.AuthGroup;
import com.daltaro.guoling.bean.ywy.TreeNode;
import com.daltaro.guoling.tools.group_ywy.YwyGroupPop;

import java.util.List;

/**
 * Item click listener shared by several lists; kind selects the list and owner is the list's owner.
 * 3: YwyGroupPop's group tree: a group row opens or closes the group (expandedItems follows), a
 * member row is picked or unpicked (selectedItems).
 */
public final class GroupTreeItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;

    public GroupTreeItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // owner is cast without looking at kind, so any owner but a YwyGroupPop throws
        // ClassCastException here.
        YwyGroupPop pop = (YwyGroupPop) owner;
        TreeNode node = (TreeNode) ((List) pop.treeAdapter.mData).get(position);
        if (node.getType() == 0) {
            AuthGroup group = (AuthGroup) node;
            // The group is toggled first and then filed by its new state: a closed group opens and
            // is added, and an open one closes and is removed.
            group.setExpand(!group.isExpand());
            if (group.isExpand()) {
                pop.expandedItems.add(group);
            } else {
                pop.expandedItems.remove(group);
            }
            // Only group rows change which nodes are shown, so only they rebuild the tree.
            pop.treeAdapter.refreshTree();
        } else if (!pop.selectedItems.remove(node)) {
            pop.selectedItems.add(node);
        }
        pop.adapter.notifyDataSetChanged();
    }
}
