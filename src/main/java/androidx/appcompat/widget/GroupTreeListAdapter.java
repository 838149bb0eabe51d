/*
 * Draws the rows of YwyGroupPop's tree straight from the tree adapter's live list and keeps no
 * copy of its own. Count, item and view all call rows() afresh. Whoever changes that list or
 * selectedItems must call notifyDataSetChanged for the rows to follow.
 */
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.daltaro.guoling.bean.ywy.TreeNode;
import com.daltaro.guoling.tools.group_ywy.YwyGroupPop;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter shared by several lists; kind selects the list and owner is the list's owner.
 * 1: YwyGroupPop's group tree: the rows are the shown nodes (treeAdapter.mData, groups followed by
 * their children while expanded), indented by level; a group shows whether it is open, a row is
 * checked while its node is in selectedItems.
 */
public final class GroupTreeListAdapter extends BaseAdapter {
    public final int kind;
    public final Object owner;

    public GroupTreeListAdapter(Object target, int kind) {
        this.kind = kind;
        this.owner = target;
    }

    /**
     * Before the tree adapter or its data exists, the list shows no rows instead of failing; each
     * such call makes a new empty list.
     */
    private List rows() {
        YwyGroupPop pop = (YwyGroupPop) owner;
        if (pop.treeAdapter == null || pop.treeAdapter.mData == null) {
            return new ArrayList();
        }
        return (List) pop.treeAdapter.mData;
    }

    @Override
    public int getCount() {
        return rows().size();
    }

    @Override
    public Object getItem(int position) {
        return rows().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever a group opens or closes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YwyGroupPop pop = (YwyGroupPop) owner;
        // A recycled row is reused as is. The root of the built-in multiple-choice layout is a
        // CheckedTextView, which the cast relies on.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        TreeNode node = (TreeNode) getItem(position);
        // 16 dp in pixels, truncated. At density 2.0 indent is 32, so a level-0 row starts 32 px
        // in and a level-1 row 64 px; at density 1.5 indent is 24.
        int indent = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(indent * (node.getLevel() + 1), row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        if (node.getType() == 0) {
            row.setText((node.isExpand() ? "▾ " : "▸ ") + node.getName());
        } else {
            row.setText(node.getName());
        }
        // Set on every bind, since a recycled row keeps the checked state of the node it showed
        // before.
        row.setChecked(pop.selectedItems.contains(node));
        return row;
    }
}
