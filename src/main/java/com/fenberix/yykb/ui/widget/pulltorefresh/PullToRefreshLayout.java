/*
 * Lays out three children (a header, a pullable content view and a footer) and shifts them
 * together by a drag offset, so a pull down at the top starts a refresh and a pull up at the
 * bottom starts a load. dispatchTouchEvent turns finger movement into headerOffset or
 * footerOffset, requests a layout that onLayout applies, and moves the state between idle,
 * ready-to-release and busy states, calling the OnRefreshListener on release. The caller ends a
 * busy state with finishRefresh or finishLoadMore, which show a result and post a finishing task
 * on the scheduler. The last refresh time is kept in SharedPreferences under updateTimeKey and
 * shown in the header as an age.
 */
package com.fenberix.yykb.ui.widget.pulltorefresh;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberix.yykb.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 万能下拉刷新，支持任意控件
 *
 */
public class PullToRefreshLayout extends RelativeLayout {

    /**
     * 当前状态
     */
    private static final int STATE_INIT = 0;//初始状态
    /**
     * The header offset has reached headerTriggerHeight; releasing the finger in this state starts
     * a refresh.
     */
    private static final int STATE_RELEASE_REFRESH = 1;// 释放刷新
    private static final int STATE_REFRESHING = 2;// 正在刷新
    /**
     * Entered from STATE_INIT when -footerOffset reaches footerTriggerHeight; releasing the finger
     * in this state starts a load.
     */
    private static final int STATE_PULL_REFRESH = 3;//将要加载更多
    private static final int STATE_LOADING_MORE = 4;//正在加载

    /**
     * setState with this value only posts ResetStateTask after 100 ms and changes no header or
     * footer view itself.
     */
    private static final int STATE_FINISHED_REFRESH = 5;//已完成

    /**
     * Shared by all instances; getLastUpdateTime uses it for ages over 24 hours.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // 下拉、上拉监听器
    private OnRefreshListener listener;

    /**
     * Started when setState enters STATE_INIT, stopped on STATE_REFRESHING, and stopped and set to
     * null on detach, after which the null checks in setState skip it.
     */
    private RefreshTicker stateHelper = new RefreshTicker(this);

    /**
     * Package-private, so other classes in this package can read or write it directly without the
     * view updates that setState makes.
     */
    int state = STATE_INIT;// 当前的界面状态

    // 手指按下的位置的Y轴坐标
    private float downY, downX;

    // 按下时的Y轴坐标
    private float startY;

    // 最近一次滑动的Y轴坐标
    private float lastY, lastX;

    // 上一次滑动的Y轴坐标
    private float lastMoveY;

    // 下拉拖动距离
    public float headerOffset = 0;

    // 上拉拖动距离
    float footerOffset = 0;

    // 上拉加载和下拉刷新超过此高度将触发刷新或加载
    float headerTriggerHeight = 200;
    /**
     * Both trigger heights start at 200 and are replaced on the first onLayout by the measured
     * height of the first child inside the header and the footer.
     */
    float footerTriggerHeight = 200;

    // 拖动距离超过此值时取消子控件的触摸事件
    public float dragLimit = 8;

    /**
     * True in STATE_INIT and STATE_RELEASE_REFRESH and false in STATE_REFRESHING;
     * refreshUpdateTime hides the time text while it is false.
     */
    private boolean showUpdateTime;

    // 第一次执行布局
    private boolean initialized = false;

    // 手指滑动距离与拖动距离的比例
    private float dragFactor = 2;

    // 多点触控时置为-1，忽略下一次移动
    private int activePointer;

    // 是否固定位置，主要用于增加松手回弹的动画时间，给用户更好的视觉反应
    boolean holdPosition = false;

    // 标识header（逻辑上） 是否继续下滑
    private boolean headerDragEnabled = true;
    // 标识footer（逻辑上） 是否继续上滑
    private boolean footerDragEnabled = true;

    // 刷新箭头：正常状态下箭头图片
    View pullIcon;

    // 刷新箭头：正在刷新图片
    private View refreshingIcon;

    /**
     * Hidden in STATE_INIT and shown by finishRefresh with a success or failure background.
     */
    private View headerStateImage;

    private TextView headerStateText;

    // 上拉箭头：正常状态下箭头图片
    View pullUpIcon;

    private View footerLoadingIcon;

    private View footerStateImage;

    private TextView footerStateText;

    /**
     * Bound from the header on the first layout; refreshUpdateTime uses it directly, so that
     * method may only run after the first layout.
     */
    private TextView updateTimeText;

    private View headerView;

    private View footerView;

    /**
     * Cast to PullableView on every vertical move, so the second child must implement that
     * interface.
     */
    private View contentView;

    // 箭头图片旋转
    private RotateAnimation reverseAnim;

    // 箭头图片旋转，刷新中
    private RotateAnimation rotateAnim;

    /**
     * Runs the settle task and the delayed finish and reset tasks; ACTION_DOWN and detach cancel
     * it.
     */
    RepeatHandler scheduler;

    private SharedPreferences prefs;

    /**
     * Preference key for the last refresh time; while it is null or empty, nothing is stored or
     * shown.
     */
    String updateTimeKey = null;

    /**
     * -1 means not read yet; getLastUpdateTime loads it lazily from preferences, and finishRefresh
     * overwrites it with the current time.
     */
    private long lastUpdateMillis = -1;


    /**
     * Handed to the scheduler by postSettle on every finger release or cancel.
     */
    private final Runnable settleTask = new SmoothScrollTask(this);

    /**
     * Removed from mainHandler when updateTimeView hides the time text.
     */
    private final Runnable updateTimeTask = new RefreshTextTicker(this);

    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Loads both rotations and gives them a linear interpolator, so the arrow flip and the spinner
     * turn at a constant speed.
     */
    private void init(Context context) {
        prefs = context.getSharedPreferences("refresh_time", 0);
        scheduler = new RepeatHandler();

        reverseAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.reverse_anim);
        rotateAnim = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();
        reverseAnim.setInterpolator(lir);
        rotateAnim.setInterpolator(lir);
    }

    /**
     * Called on every release or cancel; because ACTION_DOWN cancels the scheduler, a new touch
     * stops the settling that this posted.
     */
    final void postSettle() {
        scheduler.postRepeating(settleTask, 5);
    }


    /**
     * 刷新结束，state为0表示成功，其他值表示失败
     */
    public void finishRefresh(int state) {
        // The header views are bound on the first layout, so a call before then does nothing, not
        // even saving the time.
        if (refreshingIcon == null) {
            return;
        }

        refreshingIcon.clearAnimation();
        refreshingIcon.setVisibility(View.GONE);

        // The time is written with commit, which saves synchronously, and only when a key is set;
        // lastUpdateMillis is updated in memory too, so getLastUpdateTime does not read the file
        // again.
        SharedPreferences prefs = getContext().getSharedPreferences("yykb_pull_refresh", 0);
        if ( !TextUtils.isEmpty(updateTimeKey) ) {
            lastUpdateMillis = new Date().getTime();
            prefs.edit().putLong(updateTimeKey, lastUpdateMillis).commit();
        }

        // Any nonzero value counts as failure, for example 1 from finishAllFailed.
        switch (state) {
            case 0:
                headerStateImage.setVisibility(View.VISIBLE);
                headerStateText.setText(R.string.refresh_succeed);
                headerStateImage.setBackgroundResource(R.drawable.refresh_succeed);
                break;
            default:
                headerStateImage.setVisibility(View.VISIBLE);
                headerStateText.setText(R.string.refresh_fail);
                headerStateImage.setBackgroundResource(R.drawable.refresh_failed);
                break;
        }
        if (scheduler != null) {
            // 刷新结果停留0.5秒
            scheduler.postDelayed(new FinishRefreshTask(this), 500);
        }
    }

    /**
     * 加载结束，state为0表示成功，2表示已全部加载，其他值表示失败
     *
     */
    public void finishLoadMore(int state) {
        if (footerLoadingIcon == null) {
            return;
        }

        footerLoadingIcon.clearAnimation();
        footerLoadingIcon.setVisibility(View.GONE);
        // 0 shows load success, 2 shows the all-loaded text with the success image, and any other
        // value shows failure.
        switch (state) {
            case 0:
                footerStateImage.setVisibility(View.VISIBLE);
                footerStateText.setText(R.string.load_succeed);
                footerStateImage.setBackgroundResource(R.drawable.load_succeed);
                break;
            case 2:
                footerStateImage.setVisibility(View.VISIBLE);
                footerStateText.setText(R.string.refresh_ended);
                footerStateImage.setBackgroundResource(R.drawable.load_succeed);
                break;
            default:
                footerStateImage.setVisibility(View.VISIBLE);
                footerStateText.setText(R.string.load_fail);
                footerStateImage.setBackgroundResource(R.drawable.load_failed);
                break;
        }
        if (scheduler != null) {
            // 加载结果停留0.5秒
            scheduler.postDelayed(new FinishLoadTask(this), 500);
        }
    }

    /**
     * Uses the views bound in initViews, so it must not run before the first layout.
     */
    final void setState(int state) {
        this.state = state;
        switch (this.state) {
            // Resets both the header and the footer to their idle look, because either one may
            // have been pulled.
            case STATE_INIT:
                headerStateImage.setVisibility(View.GONE);
                headerStateText.setText(R.string.pull_to_refresh);
                pullIcon.clearAnimation();
                pullIcon.setVisibility(View.VISIBLE);
                footerStateImage.setVisibility(View.GONE);
                footerStateText.setText(R.string.pullup_to_load);
                pullUpIcon.clearAnimation();
                pullUpIcon.setVisibility(View.VISIBLE);

                showUpdateTime = true;
                if (stateHelper != null) {
                    stateHelper.start();
                }
                break;
            // Starts the arrow flip; a later STATE_INIT clears the animation again.
            case STATE_RELEASE_REFRESH:
                headerStateText.setText(R.string.release_to_refresh);
                pullIcon.startAnimation(reverseAnim);
                showUpdateTime = true;
                break;
            // showUpdateTime is cleared before refreshUpdateTime runs, so that call hides the time
            // text for the whole refresh.
            case STATE_REFRESHING:// 正在刷新
                showUpdateTime = false;
                pullIcon.clearAnimation();
                refreshingIcon.setVisibility(View.VISIBLE);
                pullIcon.setVisibility(View.INVISIBLE);
                refreshingIcon.startAnimation(rotateAnim);
                headerStateText.setText(R.string.refreshing);

                refreshUpdateTime();
                if (stateHelper != null) {
                    stateHelper.stop();
                }

                break;
            case STATE_PULL_REFRESH:// 将要上拉加载
                footerStateText.setText(R.string.release_to_load);
                pullUpIcon.startAnimation(reverseAnim);
                break;
            // The footer counterpart of STATE_REFRESHING, but it leaves the update time and
            // stateHelper unchanged.
            case STATE_LOADING_MORE:// 正在加载
                pullUpIcon.clearAnimation();
                footerLoadingIcon.setVisibility(View.VISIBLE);
                pullUpIcon.setVisibility(View.INVISIBLE);
                footerLoadingIcon.startAnimation(rotateAnim);
                footerStateText.setText(R.string.loading);

                break;
            case STATE_FINISHED_REFRESH:
                // 延迟100毫秒后复位
                scheduler.postDelayed(new ResetStateTask(this), 100);
                break;
            default:
                break;
        }
    }

    /**
     * Re-enables both drag directions; it runs on every ACTION_DOWN and whenever the content can
     * be pulled in neither direction.
     */
    private void resetDragFlags() {
        headerDragEnabled = true;
        footerDragEnabled = true;
    }

    /*
     * 由父控件决定是否分发事件，防止事件冲突
     *
     * @see android.view.ViewGroup#dispatchTouchEvent(android.view.MotionEvent)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is handled here before the children get it, and the method returns true
        // except on a horizontal move, so once this layout receives the down event it keeps the
        // whole gesture.
        switch (event.getActionMasked()) {

            // Each gesture starts from a fresh baseline: the coordinates are reset, the scheduler
            // is cancelled and both directions are re-enabled.
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downX = event.getX();
                startY = downY;
                lastY = downY;

                lastX = downX;
                lastMoveY = startY;

                scheduler.cancel();
                activePointer = 0;
                resetDragFlags();
                break;
            // Extra fingers are not tracked. The next move after a second finger goes down or up
            // only re-arms tracking, and it still updates lastY below, so the move after it is
            // measured from there.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                activePointer = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (activePointer == 0) {

                    int currentY = (int) event.getY();
                    int currentX = (int) event.getX();
                    // A tie counts as horizontal, so a move with no displacement at all also goes
                    // straight to the children. lastY is not updated on that path, so the next
                    // vertical delta includes the movement from here.
                    boolean isDragHorizontal = Math.abs(currentY - lastMoveY) <= Math.abs(currentX - lastX);
                    lastX = currentX;
                    lastMoveY = currentY;

                    if (isDragHorizontal) {
                        return super.dispatchTouchEvent(event);
                    }

                    // The header branch is tried first and needs the content to be at its top; it
                    // is blocked during a load, so a refresh cannot start while a load runs.
                    if (((PullableView) contentView).canPullDown() && headerDragEnabled && state != STATE_LOADING_MORE) {
                        // Finger movement is divided by dragFactor; at a factor of 2, a 40 px move
                        // adds 20 px of offset.
                        headerOffset += (event.getY() - lastY) / dragFactor;
                        // Pushing back past the rest position pins the header at 0 and turns off
                        // header drag, so later moves in this gesture can reach the footer branch.
                        if (headerOffset < 0) {
                            headerOffset = 0;
                            headerDragEnabled = false; //停止继续下拉
                            footerDragEnabled = true;  //可以向上滑动
                        }
                        // The offset is capped at this layout's own measured height.
                        if (headerOffset > getMeasuredHeight()) {
                            headerOffset = getMeasuredHeight();
                        }
                        // A pull during a running refresh sets holdPosition, which the release
                        // code clears only if the offset ends beyond a trigger height.
                        if (state == STATE_REFRESHING) {
                            holdPosition = true;
                        }
                    } else if (((PullableView) contentView).canPullUp() && footerDragEnabled && state != STATE_REFRESHING) {
                        // footerOffset stays at 0 or below: an upward finger move has a negative
                        // dy, so -60 px at a factor of 2 gives -30.
                        footerOffset += (event.getY() - lastY) / dragFactor;
                        // Moving back down past the rest position pins the footer at 0 and hands
                        // later moves to the header branch.
                        if (footerOffset > 0) {
                            footerOffset = 0;
                            headerDragEnabled = true;
                            footerDragEnabled = false;
                        }
                        if (footerOffset < -getMeasuredHeight()) {
                            footerOffset = -getMeasuredHeight();
                        }
                        if (state == STATE_LOADING_MORE) {
                            holdPosition = true;
                        }
                    } else {
                        // Neither edge can be pulled right now, so both directions are re-enabled
                        // for when the content reaches an edge.
                        resetDragFlags();
                    }

                } else {
                    activePointer = 0;
                }

                // lastY advances on every move that is not horizontal, including the skipped first
                // move after a pointer change.
                lastY = event.getY();

                // 根据拖动距离改变比例
                dragFactor = (float) (2.0 + 2.0 * Math.tan(Math.PI / 2 / getMeasuredHeight()
                        * (headerOffset + Math.abs(footerOffset))));
                // dragFactor above is 2 + 2·tan(π/2 · offset / height): it is 2 at rest and 4 at
                // half the layout height (tan π/4 = 1), and it grows steeply near full height.
                // With height 1000 and offset 500, a 40 px move adds 10 px. The new factor applies
                // from the next move, and requestLayout lets onLayout place the children at the
                // new offset.
                requestLayout();

                // These two checks run in this order, so an offset exactly equal to
                // headerTriggerHeight always ends in STATE_RELEASE_REFRESH, after a brief pass
                // through STATE_INIT when it was already there.
                if (headerOffset <= headerTriggerHeight && state == STATE_RELEASE_REFRESH) {
                    setState(STATE_INIT);
                }
                if (headerOffset >= headerTriggerHeight && state == STATE_INIT) {
                    setState(STATE_RELEASE_REFRESH);
                }
                // The footer counterpart uses -footerOffset; none of these four checks applies in
                // STATE_REFRESHING or STATE_LOADING_MORE.
                if (-footerOffset <= footerTriggerHeight && state == STATE_PULL_REFRESH) {
                    setState(STATE_INIT);

                }
                if (-footerOffset >= footerTriggerHeight && state == STATE_INIT) {
                    setState(STATE_PULL_REFRESH);
                }

                // Once the combined offset exceeds dragLimit (8 px by default), this move and
                // every later one reach the children as ACTION_CANCEL. The switch has already run,
                // so this layout still treats the event as a move.
                if (headerOffset + Math.abs(footerOffset) > dragLimit) {
                    //canceling inner target view
                    event.setAction( MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release that stops short of both triggers keeps any holdPosition that was set
                // during a pull in a busy state.
                if (headerOffset > headerTriggerHeight || -footerOffset > footerTriggerHeight)
                    holdPosition = false;
                // The busy state and its spinner are set before the listener is called; with no
                // listener, the spinner runs until a finish call.
                if (state == STATE_RELEASE_REFRESH) {
                    setState(STATE_REFRESHING);
                    if (listener != null) {
                        listener.onRefresh( this);
                    }

                } else if (state == STATE_PULL_REFRESH) {
                    setState(STATE_LOADING_MORE);
                    if (listener != null) {
                        listener.onLoadMore( this);
                    }
                }

                // Every release or cancel posts the settle task, whether or not a refresh or load
                // started.
                postSettle();
                break;
        }
        // The children always get the event, possibly rewritten as ACTION_CANCEL above.
        super.dispatchTouchEvent(event);
        return true;
    }

    /**
     * findViewById returns null for a missing id, and the state methods use these views without
     * checks, so the header and footer layouts must contain all these ids.
     */
    private void initViews() {
        pullIcon = headerView.findViewById(R.id.pull_icon);
        headerStateText = (TextView) headerView.findViewById(R.id.state_tv);
        refreshingIcon = headerView.findViewById(R.id.refreshing_icon);
        headerStateImage = headerView.findViewById(R.id.state_iv);
        updateTimeText = (TextView) headerView.findViewById(R.id.update_time_tv);

        pullUpIcon = footerView.findViewById(R.id.pullup_icon);
        footerStateText = (TextView) footerView.findViewById(R.id.loadstate_tv);
        footerLoadingIcon = footerView.findViewById(R.id.loading_icon);
        footerStateImage = footerView.findViewById(R.id.loadstate_iv);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Runs once. The children are taken by index, so the XML order must be header, content,
        // footer, and the header and footer must be ViewGroups.
        if (!initialized) {
            headerView = getChildAt(0);
            contentView = getChildAt(1);
            footerView = getChildAt(2);
            initialized = true;

            // 初始化ui

            initViews();

            ViewGroup vg = (ViewGroup) headerView;
            // The trigger is the height of the first inner child; for example, a 180 px header row
            // means 180 px of offset arms a refresh.
            headerTriggerHeight = vg.getChildAt(0).getMeasuredHeight();
            vg = (ViewGroup) footerView;
            footerTriggerHeight = vg.getChildAt(0).getMeasuredHeight();
        }

        // All three children share one shift, headerOffset + footerOffset, with the header just
        // above the content's top and the footer just below its bottom. At rest (0), a header of
        // height h lies at -h..0 and is hidden; a 150 px pull places it at 150-h..150 and the
        // content top at 150.
        if (contentView != null) {
            // 改变子控件的布局，这样既可以改变位置，也可以达到一开始隐藏header头部的效果
            headerView.layout(
                    0,
                    (int) (headerOffset + footerOffset) - headerView.getMeasuredHeight(),
                    headerView.getMeasuredWidth(),
                    (int) (headerOffset + footerOffset));
            contentView.layout(0, (int) (headerOffset + footerOffset), contentView.getMeasuredWidth(),
                    (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight());
            footerView.layout(
                    0,
                    (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight(),
                    footerView.getMeasuredWidth(),
                    (int) (headerOffset + footerOffset) + contentView.getMeasuredHeight()
                            + footerView.getMeasuredHeight());
        }

    }

    @Override
    protected void onAttachedToWindow() {

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // stateHelper is released for good here, while the scheduler is only cancelled and stays
        // usable if the view is attached again.
        super.onDetachedFromWindow();
        if (stateHelper != null) {
            stateHelper.stop();
            stateHelper = null;
        }
        if(scheduler != null) {
            scheduler.cancel();
        }
    }

    /**
     * Does not reset lastUpdateMillis, so a time already loaded under an earlier key is kept.
     */
    public void setUpdateTimeKey(String key) {
        updateTimeKey = key;
    }

    final void updateTimeView() {
        // The text is hidden and updateTimeTask is removed when there is no key or
        // lastUpdateMillis is 0; otherwise the text shows the age from formatTime.
        if (TextUtils.isEmpty(updateTimeKey) || lastUpdateMillis == 0) {
            if (updateTimeText != null) {
                updateTimeText.setVisibility(View.GONE);
                mainHandler.removeCallbacks(updateTimeTask);
            }
        } else {
            if (updateTimeText != null) {
                updateTimeText.setText(formatTime(lastUpdateMillis));
                updateTimeText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 格式化将时间
     *
     * @param updateTime 上次更新时间，毫秒
     */
    private String formatTime(long updateTime){
        // Picks the largest whole unit, with thresholds that include their lower bound: exactly
        // 3,600,000 ms gives 1 hour, 90,000 ms gives 1 minute, and a day or more gives the full
        // date. Division truncates, so 119 s reads as 1 minute.
        String result;
        long delta = System.currentTimeMillis() - updateTime;
        long dayDuration = 24 * 3600 * 1000;
        long hourDuration = 3600 * 1000;
        long minuteDuration = 60 * 1000;
        if (delta >= dayDuration) {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(updateTime);
            result = String.format("上次更新: %s", formatter.format(date));
        } else if (delta >= hourDuration) {
            result = String.format("上次更新:  %s小时前", (int) (delta / hourDuration));
        } else if (delta >= minuteDuration) {
            result = String.format("上次更新:  %s分钟前", (int) (delta / minuteDuration));
        } else {
            result = String.format("上次更新:  %s秒前", (int) (delta / 1000));
        }
        return result;
    }

    /**
     * The stored time is read only while lastUpdateMillis is still -1; a missing entry leaves it
     * at -1, and the method returns null.
     */
    private String getLastUpdateTime() {
        if ( lastUpdateMillis == -1 && !TextUtils.isEmpty(updateTimeKey) ) {
            SharedPreferences prefs = getContext().getSharedPreferences("yykb_pull_refresh", 0);
            lastUpdateMillis = prefs.getLong(updateTimeKey, -1);
        }

        if (lastUpdateMillis != -1) {
            long diffTime = new Date().getTime() - lastUpdateMillis;
            int seconds = (int) (diffTime / 1000);
            // A time in the future or less than a second ago gives null, which hides the text.
            if ( diffTime < 0 || seconds <= 0 ) {
                return null;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(getContext().getString(R.string.cube_ptr_last_update));
            if ( seconds < 60 ) {
                sb.append(seconds + getContext().getString(R.string.cube_ptr_seconds_ago));
            }
            else {
                // The unit thresholds are strict: 60 minutes still reads as minutes, 3,700 s
                // becomes 61 minutes and therefore 1 hour, 24 hours reads as hours, and only over
                // 24 hours is the full date printed.
                int minutes = seconds / 60;
                if ( minutes > 60 ) {
                    int hours = minutes / 60;
                    if ( hours > 24 ) {
                        Date date = new Date(lastUpdateMillis);
                        sb.append(dateFormat.format(date));
                    }
                    else {
                        sb.append(hours + getContext().getString(R.string.cube_ptr_hours_ago));
                    }
                }
                else {
                    sb.append(minutes + getContext().getString(R.string.cube_ptr_minutes_ago));
                }
            }
            String timeStamp = sb.toString();
            return timeStamp;
        }
        return null;
    }

    /**
     * Called from setState on entering STATE_REFRESHING; the text is hidden when there is no key,
     * when showUpdateTime is off, or when getLastUpdateTime gives no text.
     */
    final void refreshUpdateTime() {
        if (TextUtils.isEmpty(updateTimeKey) || !this.showUpdateTime) {
            updateTimeText.setVisibility(View.GONE);
        } else {
            String timeStr = getLastUpdateTime();
            if (TextUtils.isEmpty(timeStr)) {
                updateTimeText.setVisibility(View.GONE);
            } else {
                updateTimeText.setVisibility(View.VISIBLE);
                updateTimeText.setText(timeStr);
            }
        }
    }

}
