/*
 * Lets a TextView's text be highlighted and selected: a SelectionSpan marks the chosen range in
 * the text, and a SelectionController shows or hides the selection menu. Long-click, click and
 * touch listeners are attached once the view is inflated. The menu is hidden on detach, on a
 * text-size change and, through a listener, when a parent ObservableScrollView scrolls. The static
 * helpers convert between touch points and text offsets, correcting for the view's own scroll and
 * that of a direct ScrollView parent so the values agree with the layout's line positions.
 * Subclasses supply the handle drawable.
 */
package com.qualelio.taozuowen.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * TextView可选择、复制文字。单击文字后长按。
 */
public abstract class SelectableTextView extends TextView {

    /**
     * init gives this a span built from the view alone, so getSelection and clearSelection have an
     * object to use before setSelection first runs; each setSelection replaces it.
     */
    private SelectionSpan selection;
    private int highlightColor;
    
    /**
     * Reused buffer for getLocationInWindow in getScrollOffset, so that call allocates no array.
     */
    final int[] locationInWindow = new int[2];
    int anchorX, anchorY;
    SelectionController selectionMenu;

    public SelectableTextView(Context context) {
        super(context);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * 设置字体大小，同时隐藏selection
     */
    @Override
    public void setTextSize(int unit, float size) {
    	super.setTextSize(unit, size);
    	// A new size reflows the text, so a menu that is showing would no longer line up with the
    	// characters.
    	selectionMenu.hide();
    }
    
    private void init() {
        this.selection = new SelectionSpan(this);
        this.selectionMenu = new SelectionController(this);
        
        ViewTreeObserver vto = getViewTreeObserver();
        if(vto != null) {
			vto.addOnTouchModeChangeListener(this.selectionMenu);
		}
    }
    
    @Override
    protected void onFinishInflate() {
    	super.onFinishInflate();
    	// The framework calls this only when the view is inflated from XML, so an instance built
    	// in code gets none of these three listeners.
    	setOnLongClickListener(new SelectableTextLongClickListener(this));
    	setOnClickListener(new SelectableTextClickListener(this));
    	setOnTouchListener(new SelectableTextTouchListener(this));
    }
    
    protected View getActionView(){
    	return null;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //Scroll attention
        final Object parent = getParent();
        if (parent instanceof ObservableScrollView) {
            ObservableScrollView observable = (ObservableScrollView) parent;
            // Only a direct ObservableScrollView parent is found; if another layout sits between
            // the text and the scroll view, no hide listener is added.
            observable.addScrollListener(new SelectableTextHideListener(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        selectionMenu.hide();
    }

    protected abstract Drawable getHandleDrawable();

    /**
     * 选择文字的高亮色
     */
    public final void setSelectionColor(int color) {
        this.highlightColor = color;
    }

    /**
     * 设置选择范围
     */
    public final void setSelection(int start, int length) {
        // The end is start plus length, lowered to the last index when it reaches the text length.
        // A span is made only when the sum does not exceed the length and the end stays past
        // start. With 10 characters, start 6 and length 4 give end 9 and a span from 6 to 9, while
        // start 7 and length 5 (sum 12) change nothing.
        int textLength = start + length;
        int color = this.highlightColor;
        if(start + length >= getText().length()){
        	textLength = getText().length()-1;
        }
        if(start + length <= getText().length() && textLength > start){
            this.selection = new SelectionSpan(this, getText(), new BackgroundColorSpan(color), start, textLength);
            this.selection.select();
        }
    }

    /**
     * 清除选择
     */
    public final void clearSelection() {
        this.selection.remove();
    }

    /**
     * 选择范围
     */
    public final SelectionSpan getSelection() {
        return this.selection;
    }

    
    /**
     * 隐藏复制菜单
     */
    public final void hideSelectionMenu() {
        this.selectionMenu.hide();
    }

    final int getScrollOffset() {
        // Starts from the view's own vertical scroll. With a ScrollView parent it adds that
        // parent's scroll and subtracts the parent's top in the window: own scroll 0, parent
        // scroll 200 and parent top 80 give 120. getOffsetForPosition adds this to touch y, and
        // the coordinate helpers subtract it from line bottoms.
        int offset = getScrollY();

        final Object parent = getParent();
        if (parent instanceof ScrollView) {
            ScrollView sv = (ScrollView) getParent();
            offset += sv.getScrollY();
            sv.getLocationInWindow(locationInWindow);
            offset = offset - locationInWindow[1];
        }

        return offset;
    }
    

    final boolean isWrappedLineStart(int offset) {
        // True when offset is the first character of any line but the first, because the character
        // before it sits on the previous line; offset 0 gives false.
        return offset > 0
                && getLayout().getLineForOffset(offset)
                == getLayout().getLineForOffset(offset - 1) + 1;
    }
    
    final void getOffsetCoordinates(int offset, int scrollOffset, int[] xy) {
        assert xy.length >= 2;
        xy[0] = xy[1] = -1;
        Layout layout = getLayout();
        if (layout != null) {
            final int line = layout.getLineForOffset(offset);
            // y is the bottom of the offset's line, so a handle placed there sits under the text;
            // no padding is added to either value. Both stay -1 when there is no layout yet.
            int y = layout.getLineBottom(line);
            int x = (int) layout.getPrimaryHorizontal(offset);
            xy[0] = x;
            xy[1] = y - scrollOffset;
        }
    }

    /**
     * 根据触摸位置计算文字偏移，换行附近时参考之前的偏移，避免选择跳动
     */
    static int getOffsetForPosition(SelectableTextView view, int x, int y, int previousOffset) {
        Layout layout = view.getLayout();
        int offset;
        if (layout == null) {
            offset = -1;
        } else {
            int touchY = y - view.getTotalPaddingTop() + view.getScrollOffset();
            int line = view.getLayout().getLineForVertical(touchY);
            // A previous offset that starts a line also marks the end of the line before. It is
            // moved back onto that earlier line when x lies past the midpoint between the earlier
            // line's last character and the touched line's right edge. With that character at 300
            // and the right edge at 400, the threshold is 350, so x 360 steps back.
            if (view.isWrappedLineStart(previousOffset)) {
                int previousX = (int) layout.getPrimaryHorizontal(previousOffset - 1);
                int lineRight = (int) layout.getLineRight(line);
                if (x > lineRight - (lineRight - previousX) / 2) {
                    previousOffset--;
                }
            }
            int previousLine = layout.getLineForOffset(previousOffset);
            int previousLineTop = layout.getLineTop(previousLine);
            int previousLineBottom = layout.getLineBottom(previousLine);
            // Keeps the previous line until the touch is half a line away from it: a line from 100
            // to 140 has half height 20, so touch y 155 on the next line is only 15 below and the
            // line is kept.
            int halfLineHeight = (previousLineBottom - previousLineTop) / 2;
            // 离之前所在行不足半行高时保持在该行
            if (line == previousLine + 1 && touchY - previousLineBottom < halfLineHeight
                    || line == previousLine - 1 && previousLineTop - touchY < halfLineHeight) {
                line = previousLine;
            }
            // x loses the left padding and is clamped to 0 through width minus right padding minus
            // 1, then shifted by the view's horizontal scroll and by that of a ScrollView parent.
            int leftClamped = Math.max(0, x - view.getTotalPaddingLeft());
            int clampedX = Math.min(view.getWidth() - view.getTotalPaddingRight() - 1, leftClamped);
            int scrolledX = view.getScrollX() + clampedX;
            int horizontal = view.getParent() instanceof ScrollView
                    ? ((ScrollView) view.getParent()).getScrollX() + scrolledX : scrolledX;
            offset = view.getLayout().getOffsetForHorizontal(line, horizontal);
            // When the found offset is the last one on its line, touches past the midpoint to the
            // line's right edge take offset+1, so the selection can include that last character.
            if (offset < view.getText().length() - 1 && view.isWrappedLineStart(offset + 1)) {
                int offsetX = (int) layout.getPrimaryHorizontal(offset);
                int lineEnd = (int) layout.getLineRight(line);
                if (x > lineEnd - (lineEnd - offsetX) / 2) {
                    offset++;
                }
            }
        }
        return offset;
    }

    /**
     * 选中触摸位置附近的几个字
     */
    static void selectAroundPosition(SelectableTextView view, int x, int y) {
        Layout layout = view.getLayout();
        int start;
        Layout currentLayout;
        if (layout != null) {
            // x and y go to the layout unchanged, with no padding or scroll correction, so callers
            // pass layout coordinates. The offset nearest x on the touched line is moved one step
            // left when its character starts to the right of x.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            if ((int) layout.getPrimaryHorizontal(offset) > x) {
                start = layout.getOffsetToLeftOf(offset);
            } else {
                currentLayout = view.getLayout();
                start = currentLayout != null ? currentLayout.getOffsetForHorizontal(currentLayout.getLineForVertical(y), x)
                        : -1;
            }
        } else {
            currentLayout = view.getLayout();
            start = currentLayout != null ? currentLayout.getOffsetForHorizontal(currentLayout.getLineForVertical(y), x) : -1;
        }
        // start is -1 only when there is no layout, and then nothing is shown.
        if (start >= 0) {
            // The window covers up to three characters after start, capped at the last index. It
            // then moves left by (end - start) / 2 + 1, so start 10 gives 10..13, shifted to
            // 8..11; the shift stops at offset 0.
            int end = start + 3;
            if (end >= view.getText().length()) {
                end = view.getText().length() - 1;
            }
            int steps = (end - start) / 2;
            while (steps >= 0 && start > 0) {
                steps--;
                start--;
                end--;
            }
            assert start >= 0;
            assert end >= 0;
            assert start < view.getText().length();
            assert end < view.getText().length();
            view.selectionMenu.showSelection(start, end);
        }
    }

    /**
     * 选择起点坐标，位于行尾时移到下一行行首
     */
    static void getOffsetCoordinates(SelectableTextView view, int offset, int scrollOffset, int[] xy) {
        // A start offset that is the last one on its line, with its x equal to the line's right
        // edge, becomes the next offset, so the start handle appears at the start of the following
        // line rather than past the end of the earlier one.
        if (offset < view.getText().length()) {
            Layout layout = view.getLayout();
            if (layout != null && view.isWrappedLineStart(offset + 1)
                    && layout.getPrimaryHorizontal(offset) == layout.getLineRight(layout.getLineForOffset(offset))) {
                offset++;
            }
        }
        view.getOffsetCoordinates(offset, scrollOffset, xy);
    }

    /**
     * 选择终点坐标，位于换行行首时使用上一行行尾
     */
    static void getEndOffsetCoordinates(SelectableTextView view, int offset, int scrollOffset, int[] xy) {
        // An end offset that starts a line is placed at the right edge and bottom of the line
        // before, so the end handle stays after the last selected character.
        if (offset > 0) {
            Layout layout = view.getLayout();
            if (layout != null && view.isWrappedLineStart(offset)) {
                int line = layout.getLineForOffset(offset - 1);
                float lineRight = layout.getLineRight(line);
                int lineBottom = layout.getLineBottom(line);
                xy[0] = (int) lineRight;
                xy[1] = lineBottom - scrollOffset;
                return;
            }
        }
        view.getOffsetCoordinates(offset, scrollOffset, xy);
    }
}
