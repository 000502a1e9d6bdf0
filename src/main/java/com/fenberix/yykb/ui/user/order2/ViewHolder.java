package com.fenberix.yykb.ui.user.order2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * General list holder. It inflates a layout once and caches child views by id.
 */
public class ViewHolder {

    // 存放控件 的SparseArray集合
    private SparseArray<View> views;

    // 整个item布局
    private View root;
    
    // item所在的位置
    private int position;
    

    /**
     * 构造器
     * 
     * @param context
     *            上下文
     * @param parent
     *            父布局容器
     * @param layoutId
     *            layout布局文件id
     */
    private ViewHolder(Context context, ViewGroup parent, int layoutId,int position) {
        this.position=position;
        this.views = new SparseArray<View>();
        // Uses the parent's layout params without attaching, since the list adds the row itself.
        this.root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag lets obtain recover this holder from a recycled view.
        this.root.setTag(this);
    }

    /**
     * 获得ViewHolder对象，如果不为空则返回复用convertView，否则重新创建一个ViewHolder对象
     * 
     * @param context
     *            上下文
     * @param convertView
     *            需要进行复用的converView
     * @param parent
     *            父布局容器
     * @param layoutId
     *            layout布局文件id
     * @return ViewHolder复用对象，必调用getView()方法取得实例
     */
    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId,int position) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder(context, parent, layoutId,position);
        } else {
            // convertView must have come from obtain, or the cast fails.
            holder = (ViewHolder) convertView.getTag();
            holder.setPosition(position);
        }
        return holder;
    }

    /**
     * 获取指定的控件
     * 
     * @param id
     *            view的id
     * @param <T>
     *            view泛型
     * @return 读取到的View，找不到返回null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = this.views.get(id);
        if (null == view) {
            // A missing id stores null, so that lookup repeats on every call.
            view = this.root.findViewById(id);
            this.views.put(id, view);
        } 
        return (T) view;
    }

    /**
     * 返回根布局
     * 
     * @return 根布局
     */
    public View getRootView() {
        return this.root;
    }

    /**
     * 设置文本
     * 
     * @param id
     *            控件id
     * @param msg
     *            消息内容
     * @return 本对象
     */
    public ViewHolder setText2(int id, String msg) {
        // Throws if the id is not found or the view is not a TextView.
        TextView tv = getView(id);
        tv.setText(msg);
        return this;
    }

    public ViewHolder setPosition(int position) {
        this.position = position;
        return this;
    }
}
