/*
 * Common view of AuthGroup and AuthMember, so that one tree walker can read both kinds of node.
 */
package com.daltaro.guoling.bean.ywy;

import java.util.List;

public interface TreeNode {
    List<TreeNode> getChild();

    int getLevel();

    String getName();

    int getType();

    boolean isExpand();
}
