/*
 * Draws a tree header node by inflating a layout and showing the node's label in it. HeaderNode
 * carries that label and an id that drawing does not use.
 */
package com.yy.yfgl.presenter.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yy.yfgl.R;

public class HeaderNodeProvider extends com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<HeaderNodeProvider.HeaderNode> {

    /**
     * Expanding or collapsing the node leaves its view unchanged.
     */
    @Override
    public void toggle(boolean b) {

    }

    private TextView valueView;

    public HeaderNodeProvider(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(com.unnamed.b.atv.model.TreeNode treeNode, HeaderNode node) {
        // Inflated with no parent, so the root's layout_ attributes are not applied at this point.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tree_header_node, null, false);
        valueView = rootView.findViewById(R.id.node_value);
        valueView.setText(node.label);
        return rootView;
    }

    public static class HeaderNode {
        public String label;
        public int nodeId;

        public HeaderNode(int nodeId, String label) {
            this.nodeId = nodeId;
            this.label = label;
        }
    }
}
