/*
 * Full-screen image gallery. start packs a list of URLs and a starting index into an Intent.
 * onCreate unpacks them into an ImagePagerAdapter on a ViewPager and jumps to the chosen page. The
 * same pair of animations is used when the gallery opens and when it finishes.
 */
package com.fenberix.yykb.ui.direct.images;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import com.fenberix.yykb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看器
 */
public class ImageGalleryActivity extends AppCompatActivity {

    public static void start(Context context, List<String> urls,int itemIndex){
        Intent intent = new Intent(context, ImageGalleryActivity.class);
        ArrayList<String> temp = null;
        // putStringArrayListExtra needs an ArrayList, so a list that already is one is passed as
        // is, and any other List is copied into a new ArrayList first.
        if(urls instanceof ArrayList){
            temp= (ArrayList) urls;
        }else {
            temp=new ArrayList<String>();
            temp.addAll(urls);
        }
        intent.putExtra("position",itemIndex);
        intent.putStringArrayListExtra("url_list", temp);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_gallery);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        overridePendingTransition(R.anim.image_show,R.anim.image_dismiss);

        //view pager
        ArrayList<String> urls=getIntent().getStringArrayListExtra("url_list");
        // If no position was passed, the pager opens at the first image.
        int itemIndex=getIntent().getIntExtra("position",0);

        ImagePagerAdapter adapter=new ImagePagerAdapter(getSupportFragmentManager(),urls);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        assert viewPager != null;
        viewPager.setAdapter(adapter);
        // An index outside the list is left to ViewPager, which clamps it to the valid page range.
        viewPager.setCurrentItem(itemIndex);
    }

    @Override
    public void finish() {
        super.finish();
        // Calling this after super.finish() applies the animations to the closing transition as
        // well.
        overridePendingTransition(R.anim.image_show,R.anim.image_dismiss);
    }
}
