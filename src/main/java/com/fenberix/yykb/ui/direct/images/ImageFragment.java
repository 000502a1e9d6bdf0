/*
 * Shows one zoomable image inside the gallery pager. newInstance stores the URL in the fragment
 * arguments, and onCreate reads it back, so the fragment must be built through newInstance. Once
 * the view state is restored, a Picasso load is started into an ImageLoadTarget, which fills the
 * image view and the photoView attacher fields. When the fragment is destroyed, any request it
 * started is cancelled.
 */
package com.fenberix.yykb.ui.direct.images;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.fenberix.yykb.R;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看器的图片显示视图片段
 */

public class ImageFragment extends Fragment{

    private String url;
    ImageView imageView;
    PhotoViewAttacher photoView;
    /**
     * Picasso holds targets only weakly, so this field keeps the target reachable until the load
     * ends; it is also the handle passed to cancelRequest.
     */
    private ImageLoadTarget loadTarget;

    public static Fragment newInstance(String url){
        Bundle args=new Bundle();
        args.putString("url",url);
        Fragment fragment=new ImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments bundle this line would fail, which is why instances come from
        // newInstance.
        url=getArguments().getString("url");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // The view is not attached here because the fragment manager adds it to the container
            // itself.
            View view=inflater.inflate(R.layout.fragment_img,container,false);
            return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageView= (ImageView) view.findViewById(R.id.image);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A fresh target is made each time the view state is restored, so a recreated view
        // receives its own load.
        loadTarget=new ImageLoadTarget(this);
        Picasso.with(getContext())
                .load(url).into(loadTarget);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null means no load was ever started, so there is nothing to cancel.
        if(loadTarget!=null){
            Picasso.with(getContext()).cancelRequest(loadTarget);
        }
    }
}
