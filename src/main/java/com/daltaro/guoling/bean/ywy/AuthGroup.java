/*
 * Group node of a tree whose children are further groups and members; AuthGroup and AuthMember
 * both implement TreeNode, so a caller can walk either kind through getChild. Recursive helpers
 * gather every group or every member below a node. The setters store the child lists by reference,
 * without copying, and either list may be null.
 */
package com.daltaro.guoling.bean.ywy;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AuthGroup  implements TreeNode {
    private int id;
    private int parentId;
    private String name;
    private int level;

    private List<AuthGroup> childGroups;
    private List<AuthMember> childMembers;

    private boolean expand;

    public AuthGroup() {
    }

    /* 调用该方法前需要保证该方法在调用对象对应的子节点数据为最新值 */
    public Set<AuthGroup> getAllAuthGroup() {
        Set<AuthGroup> set=new HashSet<>();
        set.add(this);
        if (childGroups != null) {
            for (AuthGroup childGroup : childGroups) {
                set.addAll(childGroup.getAllAuthGroup());
            }
        }
        return set;
    }

    /* 调用该方法前需要保证该方法在调用对象对应的子节点数据为最新值 */
    public Set<AuthMember> getAllAuthMember() {
        Set<AuthMember> set=new HashSet<>();
        if (childMembers != null) {
            for (AuthMember childMember : childMembers) {
                set.add(childMember);
            }
        }

        if (childGroups != null) {
            for (AuthGroup childGroup : childGroups) {
                set.addAll(childGroup.getAllAuthMember());
            }
        }
        return set;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public List<TreeNode> getChild() {
        List<TreeNode> list = new ArrayList<>();
        if(childGroups!=null){
            list.addAll(childGroups);
        }
        if(childMembers!=null){
            list.addAll(childMembers);
        }
        return list;
    }

    public List<AuthGroup> getChildGroups() {
        return childGroups;
    }

    public List<AuthMember> getChildMembers() {
        return childMembers;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Expansion state lives only on groups; AuthMember always reports false.
     */
    public boolean isExpand() {
        return expand;
    }

    public void setChildGroups(List<AuthGroup> childGroups) {
        this.childGroups = childGroups;
    }

    public void setChildMembers(List<AuthMember> childMembers) {
        this.childMembers = childMembers;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
