package com.belnovik.libcore.widget.modelcrop;

/**
 * Reports a ruler selection as an index and a position.
 */
public interface AllRulerCallback {
  void onRulerSelected(int index,int position);
}
