package hyl.xsdk.sdk.framework.view.activity.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * 每行可向左滑出菜单的 ListView. 菜单由 SwipeMenuCreator 按行(viewType)创建, 点击菜单项回调 OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        /**
         * @return false 时点击后关闭菜单
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private int swipeDirection = DIRECTION_LEFT;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean swiping;
    private MenuRow touchRow;
    private MenuRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.onMenuStateChangeListener = listener;
    }

    /**
     * DIRECTION_LEFT(1) 向左滑出菜单; 只支持向左
     */
    public void setSwipeDirection(int direction) {
        this.swipeDirection = direction;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * 打开 position 行的菜单(该行须在屏幕上)
     */
    public void smoothOpenMenu(int position) {
        View child = getChildAt(position - getFirstVisiblePosition());
        if (child instanceof MenuRow) {
            if (openRow != null && openRow != child) {
                openRow.close();
            }
            ((MenuRow) child).open();
        }
    }

    public void smoothCloseMenu() {
        if (openRow != null) {
            openRow.close();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            swiping = false;
            int pos = pointToPosition((int) downX, (int) downY);
            View child = getChildAt(pos - getFirstVisiblePosition());
            touchRow = child instanceof MenuRow ? (MenuRow) child : null;
            if (openRow != null && openRow != touchRow) {
                openRow.close();
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        return touchRow != null && touchRow.menuWidth() > 0 && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (!swiping && isHorizontalSwipe(ev)) {
                    swiping = true;
                    touchRow.startDrag();
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeStart(touchRow.position);
                    }
                }
                if (swiping) {
                    float dx = (ev.getX() - downX) * swipeDirection;
                    touchRow.drag(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchRow.position);
                    }
                    if (-touchRow.contentOffset() > touchRow.menuWidth() / 2f) {
                        touchRow.open();
                    } else {
                        touchRow.close();
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 一行: 菜单在底层右侧, 内容在上层; 左移内容露出菜单
     */
    private class MenuRow extends FrameLayout {
        View contentView;
        final LinearLayout menuView;
        SwipeMenu menu;
        int position;
        float startOffset;

        MenuRow(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setVisibility(INVISIBLE);
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void bind(View content, SwipeMenu menu, int position) {
            this.position = position;
            if (contentView != content) {
                if (contentView != null) {
                    removeView(contentView);
                }
                contentView = content;
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                int h = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
                addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h >= 0 ? h : ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (this.menu != menu) {
                this.menu = menu;
                menuView.removeAllViews();
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    menuView.addView(createItemView(menu.getMenuItem(i), i));
                }
            }
            closeNow();
        }

        private View createItemView(SwipeMenuItem item, final int index) {
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth() > 0 ? item.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (item.getBackground() != null) {
                layout.setBackground(item.getBackground());
            }
            if (item.getIcon() != null) {
                ImageView iv = new ImageView(getContext());
                iv.setImageDrawable(item.getIcon());
                layout.addView(iv);
            }
            if (item.getTitle() != null) {
                TextView tv = new TextView(getContext());
                tv.setText(item.getTitle());
                tv.setGravity(Gravity.CENTER);
                if (item.getTitleSize() > 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                if (item.getTitleColor() != 0) {
                    tv.setTextColor(item.getTitleColor());
                }
                layout.addView(tv);
            }
            layout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean keepOpen = onMenuItemClickListener != null && onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    if (!keepOpen) {
                        close();
                    }
                }
            });
            return layout;
        }

        int menuWidth() {
            int w = menuView.getWidth();
            if (w <= 0 && menu != null) {
                for (SwipeMenuItem item : menu.getMenuItems()) {
                    w += Math.max(0, item.getWidth());
                }
            }
            return w;
        }

        float contentOffset() {
            return contentView == null ? 0 : contentView.getTranslationX();
        }

        void startDrag() {
            startOffset = contentOffset();
            menuView.setVisibility(VISIBLE);
        }

        void drag(float dx) {
            float x = Math.max(-menuWidth(), Math.min(0, startOffset + dx));
            contentView.setTranslationX(x);
        }

        void open() {
            if (contentView == null) {
                return;
            }
            menuView.setVisibility(VISIBLE);
            contentView.animate().translationX(-menuWidth()).setDuration(200).start();
            if (openRow != this) {
                openRow = this;
                if (onMenuStateChangeListener != null) {
                    onMenuStateChangeListener.onMenuOpen(position);
                }
            }
        }

        void close() {
            if (contentView == null) {
                return;
            }
            contentView.animate().translationX(0).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    menuView.setVisibility(INVISIBLE);
                }
            }).start();
            if (openRow == this) {
                openRow = null;
                if (onMenuStateChangeListener != null) {
                    onMenuStateChangeListener.onMenuClose(position);
                }
            }
        }

        void closeNow() {
            if (contentView != null) {
                contentView.animate().cancel();
                contentView.setTranslationX(0);
            }
            menuView.setVisibility(INVISIBLE);
            if (openRow == this) {
                openRow = null;
                if (onMenuStateChangeListener != null) {
                    onMenuStateChangeListener.onMenuClose(position);
                }
            }
        }
    }

    /**
     * 把用户 adapter 的每一行包进 MenuRow
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row;
            View content;
            if (convertView instanceof MenuRow) {
                row = (MenuRow) convertView;
                row.closeNow();
                content = adapter.getView(position, row.contentView, parent);
            } else {
                row = new MenuRow(parent.getContext());
                content = adapter.getView(position, null, parent);
            }
            SwipeMenu menu = row.menu;
            int viewType = adapter.getItemViewType(position);
            if (menu == null || menu.getViewType() != viewType) {
                menu = new SwipeMenu(parent.getContext());
                menu.setViewType(viewType);
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
            }
            row.bind(content, menu, position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
