package com.cytatro.listeners;

/**
 * Callback pair an implementer supplies for left-to-right and right-to-left swipes.
 */
public interface PagerListener {
    void swipeLeftToRight();
    void swipeRightToLeft();
}
