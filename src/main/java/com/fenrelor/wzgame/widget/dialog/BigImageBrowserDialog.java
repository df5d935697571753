/*
 * Shows a full-screen, swipeable set of images from a list of URLs, starting at a chosen page.
 * setImages stores the list and start index and refreshes the adapter if one exists. onViewCreated
 * creates the adapter and jumps to startPosition, so the first page is the one set before the view
 * is created. Each page is inflated on demand and loaded through Fresco into a PhotoDraweeView.
 * Taps on the pager or on an image go to listener objects that hold this dialog.
 */
package com.fenrelor.wzgame.widget.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.fenrelor.game.R;

import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

import unnamed.DismissClickListener2;
import unnamed.BigImageLoadListener;
import unnamed.BigImageBrowserDialogAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class BigImageBrowserDialog extends BaseDialogFragment {

    /**
     * Null until onViewCreated, so setImages before that only stores values.
     */
    public ImagePagerAdapter adapter;
    public View rootView;
    public List<String> imageUrls;
    public int startPosition;
    public ViewPager viewPager;

    public static List getImageUrls(BigImageBrowserDialog dialog) {
        return dialog.imageUrls;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this style replaces the one BaseDialogFragment set.
        setStyle(STYLE_NORMAL,R.style.FullNoTitleDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        /*记得看一下父类的实现*/
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // Sets the window to full screen.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here, because DialogFragment creates it before asking for the
        // view.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
        rootView = inflater.inflate(R.layout.dialog_big_image_browser, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    @Nullable
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is the same view that was passed in, set in onCreateView.
        viewPager = rootView.findViewById(R.id.image_list_view_pager);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index: with 3 URLs, a startPosition of 5 opens page 2.
        viewPager.setCurrentItem(startPosition);
        viewPager.setOnClickListener(new DismissClickListener2(this));
    }

    /**
     * After the view exists, the pages are rebuilt from the new list, but the pager is not moved
     * to the new startPosition.
     */
    public void setImages( List<String> imageUrls, int startPosition){
        this.imageUrls = imageUrls;
        this.startPosition = startPosition;
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {
        /** The dialog showing these pages (a tap on a photo closes it). */
        public BigImageBrowserDialog getBrowserDialog() {
            return BigImageBrowserDialog.this;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages.
            return imageUrls ==null?0:imageUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            // Inflated without a parent and added to the container by hand below; destroyItem
            // removes it again.
            View view = inflater.inflate(R.layout.viewpager_big_image_browser, null);
            PhotoDraweeView big_image = view.findViewById(R.id.big_image);
            PipelineDraweeControllerBuilder draweeController = Fresco.newDraweeControllerBuilder();
            String item = imageUrls.get(position);
            // In the else branch item is null or empty, so uri stays null and so does the image request.
            if(item!=null&&!item.isEmpty()){
                draweeController.setImageRequest(ImageRequest.fromUri(Uri.parse(item)));
            }else {
                Uri uri = null;
                if(item!=null&&item.length()!=0){
                    uri = Uri.parse(item);
                }
                draweeController.setImageRequest(uri==null? null : ImageRequestBuilder.newBuilderWithSource(uri).build());
            }
            // Passing the old controller lets Fresco reuse it for this image view.
            draweeController.setOldController(big_image.getController());
            // The listener gets this adapter and the image view so it can react to the load
            // result.
            draweeController.setControllerListener(new BigImageLoadListener(this,big_image));
            // Animated images start playing as soon as they load.
            big_image.setController(draweeController.setAutoPlayAnimations(true).build());
            big_image.setOnViewTapListener(new BigImageBrowserDialogAdapter( this));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged from setImages
            // rebuilds all of them from the new list.
            return POSITION_NONE;
        }
    }
}
