/*
 * Stores SpannedText values in a trie keyed by the ints from keyAt, one level per position, with
 * each node's children kept in a SparseArray.
 */
package unnamed;

import android.util.SparseArray;

public final class IntTrieNode {
    public SpannedText value;
    public final SparseArray children;

    public IntTrieNode(int i) {
        this.children = new SparseArray<>(i);
    }

    /**
     * Walks positions i through i2, creating a child for each missing key, and stores the text as
     * the value of the node reached at i2. For example, i=0 and i2=2 add up to three levels below
     * this node. When i2 is below i, one level is still added.
     */
    public final void insertPath(final SpannedText spannedText, int i, int i2) {
        int iA = spannedText.keyAt(i);
        SparseArray sparseArray = this.children;
        IntTrieNode intTrieNode = (IntTrieNode) sparseArray.get(iA);
        if (intTrieNode == null) {
            intTrieNode = new IntTrieNode(1);
            sparseArray.put(spannedText.keyAt(i), intTrieNode);
        }
        if (i2 > i) {
            intTrieNode.insertPath(spannedText, i + 1, i2);
        } else {
            intTrieNode.value = spannedText;
        }
    }
}
