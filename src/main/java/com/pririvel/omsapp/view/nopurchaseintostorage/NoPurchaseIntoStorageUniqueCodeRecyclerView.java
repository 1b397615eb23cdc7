/*
 * Vertical list of unique codes that can be capped to a maximum height and that lets its parent
 * take a vertical drag only when the list is already at the matching end. Each touch event is
 * compared with the previous event's Y to find the drag direction. The fully visible range from
 * the LinearLayoutManager then decides whether the parent may intercept. maxHeight is read from
 * the maxHeight_RecyclerView styled attribute in the attribute-taking constructors and applied in
 * onMeasure.
 */
package com.pririvel.omsapp.view.nopurchaseintostorage;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalrator.android.framework.R;
import com.jalrator.android.framework.ui.recyclerview.ZRecyclerView;
import com.jalrator.android.framework.util.Logger;

public class NoPurchaseIntoStorageUniqueCodeRecyclerView extends ZRecyclerView {

    /**
     * Zero means no cap. It stays zero when the attribute is absent or when the one-argument
     * constructor is used.
     */
    private int maxHeight;

    /**
     * Y of the previous dispatched event; starts at 0 and is updated on every event.
     */
    float lastTouchY;

    public NoPurchaseIntoStorageUniqueCodeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    public NoPurchaseIntoStorageUniqueCodeRecyclerView(Context context) {
        super(context);
    }

    public NoPurchaseIntoStorageUniqueCodeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }


    private void initAttributes(Context context, AttributeSet attr) {

        TypedArray typedArray = context.obtainStyledAttributes(attr,R.styleable.maxHeight_RecyclerView);
        // Index 0 is the first attribute of the styleable; the current value, 0, is the fallback.
        maxHeight = typedArray.getLayoutDimension(0,maxHeight);

        typedArray.recycle();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Requires a LinearLayoutManager; any other manager fails this cast on the first touch.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)getLayoutManager();
        //先找到最后可见的一条的条目的位置
        int last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int first = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        // Finger moving down, toward the top of the list. If the first fully visible position is
        // 3, the list keeps the gesture. At 0, or at -1 when no item is fully visible, the parent
        // may take it.
        if(ev.getY()-lastTouchY>0){
            Logger.logInfo("UniqueCodeRecyclerView","下滑");
            if(first>0){
                getParent().requestDisallowInterceptTouchEvent(true);
                Logger.logInfo("UniqueCodeRecyclerView","最上面可见条目不是第一条子控件消费触摸事件");
            }else{
                Logger.logInfo("UniqueCodeRecyclerView","最上面可见条目是父控件消费触摸事件");
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }else if(ev.getY()-lastTouchY<0){
            Logger.logInfo("UniqueCodeRecyclerView","上滑");
            // With 10 items and position 6 the last fully visible, 6 < 9, so the list keeps
            // scrolling; at 9 the parent may intercept.
            if(last<linearLayoutManager.getItemCount()-1){
                getParent().requestDisallowInterceptTouchEvent(true);
                Logger.logInfo("UniqueCodeRecyclerView","最下面可见条目不是最后一条子控件消费触摸事件");
            }else{
                getParent().requestDisallowInterceptTouchEvent(false);
                Logger.logInfo("UniqueCodeRecyclerView","最下面可见条目是最后一条父控件消费触摸事件");
            }
        }
        // Saved after the checks so the next event measures its delta from this one. An event with
        // unchanged Y skips both branches and leaves the earlier intercept request in force.
        lastTouchY=ev.getY();
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            // AT_MOST lets the list shrink to its content but never grow past maxHeight. For
            // example, with a 300px cap and 200px of rows it measures 200px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
