/*
 * Draws a tree node as a radio button labelled with the node's text, checked or not as set at
 * construction. getRadioButton returns the button from the latest createNodeView, or null before
 * any view is made. SingleChoiceNode carries the label and an id that drawing does not use.
 */
package com.yy.yfgl.presenter.UI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.yy.yfgl.R;

public class SingleChoiceNodeProvider extends com.unnamed.b.atv.model.TreeNode.BaseNodeViewHolder<SingleChoiceNodeProvider.SingleChoiceNode> {


    /**
     * Expanding or collapsing leaves the radio button as it is.
     */
    @Override
    public void toggle(boolean b) {

    }

    private RadioButton radioButton;
    /**
     * Read only in createNodeView; the one-argument constructor leaves it false.
     */
    private boolean checked = false;


    public SingleChoiceNodeProvider(Context c) {
        super(c);
    }

    public SingleChoiceNodeProvider(Context c, boolean checked) {
        super(c);
        this.checked = checked;
    }

    @Override
    public View createNodeView(com.unnamed.b.atv.model.TreeNode treeNode, SingleChoiceNode node) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_tree_selectable_item, null, false);
        radioButton = rootView.findViewById(R.id.node_selector);
        radioButton.setText(node.label);
        radioButton.setChecked(checked);
        return rootView;
    }

    public RadioButton getRadioButton() {
        return radioButton;
    }

    public static class SingleChoiceNode {
        public String label;
        public int nodeId;

        public SingleChoiceNode(int nodeId, String label) {
            this.nodeId = nodeId;
            this.label = label;
        }
    }
}
