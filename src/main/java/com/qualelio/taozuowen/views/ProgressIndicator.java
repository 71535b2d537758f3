/*
 * Contract for a progress display with a scale, visibility and text.
 */
package com.qualelio.taozuowen.views;

public interface ProgressIndicator {

    public void setScale(float scale);

    public void setVisible(boolean visible);

    public void setText(String text);
}
