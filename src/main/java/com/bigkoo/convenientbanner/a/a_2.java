/*
 * Adapter for a CBLoopViewPager that, when looping is on, reports 300 times as many pages as there
 * are data items and maps each page index back to a data index by modulo. Each page's view comes
 * from a holder made by the holder creator, and the holder is kept on the view's tag. After every
 * update it moves the pager off the first or last page to an item the pager supplies, without
 * animation, so scrolling can continue. The pager must be set through a(CBLoopViewPager) before
 * the pager calls finishUpdate.
 */
package com.bigkoo.convenientbanner.a;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.b.b;
import com.bigkoo.convenientbanner.d;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

import java.util.List;

public class a_2<T> extends PagerAdapter{

    private boolean c=true;
    private CBLoopViewPager d_3;

    protected com.bigkoo.convenientbanner.b.a_2 b;
    protected List<T> a;

    public a_2(com.bigkoo.convenientbanner.b.a_2 holderCreator,List<T> datas){
        this.b=holderCreator;
        this.a=datas;
    }

    /**
     * 真实的位置position
     * @param position
     * @return
     */
    public int a(int position) {
        // With 5 items, page 1337 maps to 1337 % 5 = 2; an empty or null list returns 0 so the
        // modulo never divides by zero.
        int realCount = a();
        if (realCount == 0) {
            return 0;
        }
        int realPosition = position % realCount;
        return realPosition;
    }


    private final int e=300;

    @Override
    public int getCount() {
        // With looping on and 4 items this reports 1200 pages; with no data it reports 0 in both
        // modes.
        return c?a()*e:a();
    }

    public int a(){
        return a==null?0:a.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        position=a(position);
        View view = a(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Page 0 and the last page leave no room to swipe further that way, so the pager is sent
        // to its own first or last item; an IllegalStateException from that call is ignored.
        int position = d_3.getCurrentItem();
        int realPosition;
        if (position == 0) {
            realPosition = d_3.getFristItem();
        } else if (position == getCount() - 1) {
            realPosition = d_3.getLastItem();
        } else {
            realPosition = position;
        }
        try {
            d_3.setCurrentItem(realPosition, false);
        } catch (IllegalStateException e){}
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    public void a(boolean canLoop) {
        this.c = canLoop;
    }

    public void a(CBLoopViewPager viewPager) {
        this.d_3 = viewPager;
    }

    public View a(int position, View convertView, ViewGroup parent) {
        b holder = null;
        // A new view gets its holder stored under the cb_item_tag key so that a reused view can
        // fetch the same holder back.
        if (convertView == null) {
            holder = (b) b.a();
            convertView = holder.a(parent.getContext());
            convertView.setTag(d.cb_item_tag,holder);
        } else {
            holder = (b) convertView.getTag(d.cb_item_tag);
        }
        //底层数据可能为空
        if(a != null && !a.isEmpty()) {
            holder.a(parent.getContext(), position, a.get(position));
        }
        return convertView;
    }
}
