package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of pictures: the local files the user picked (feedback, appeal request) or the addresses of
 * uploaded ones (appeal detail). While fewer than maxCount pictures are shown and showAdd is on,
 * a last "+" cell runs addListener (which opens the gallery). With deletable on, each picture has
 * a mark that removes it from the grid. The cells are square and built in code.
 */
public class ImageGridAdapter extends BaseAdapter {
    public final Activity activity;
    public final int maxCount;
    public final View.OnClickListener addListener;

    /** The pictures in grid order, paths or addresses; imagePaths is the same list. */
    public final ArrayList<String> images = new ArrayList<>();
    public final ArrayList<String> imagePaths = images;

    public boolean deletable = true;
    public boolean showAdd = true;

    public ImageGridAdapter(Activity activity, int maxCount, View.OnClickListener addListener) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.addListener = addListener;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        notifyDataSetChanged();
    }

    /** Replaces the pictures (null clears them); only the first maxCount are kept. */
    public void setData(List<String> list) {
        images.clear();
        addAll(list);
    }

    /** Appends newly picked pictures, as far as there is room. */
    public void addPaths(List<String> paths) {
        addAll(paths);
    }

    /** Appends newly picked pictures, as far as there is room. */
    public void setImagePaths(List<String> paths) {
        addAll(paths);
    }

    private void addAll(List<String> list) {
        if (list != null) {
            for (String path : list) {
                if (images.size() >= maxCount) {
                    break;
                }
                if (path != null && !StringUtils.isBlank(path)) {
                    images.add(path);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position >= 0 && position < images.size()) {
            images.remove(position);
            notifyDataSetChanged();
        }
    }

    public final boolean hasAddCell() {
        return showAdd && images.size() < maxCount;
    }

    @Override
    public int getCount() {
        return images.size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < images.size() ? images.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < images.size() ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        if (getItemViewType(position) == 1) {
            View cell = convertView;
            if (cell == null) {
                SquareLayout layout = new SquareLayout(context);
                TextView add = new TextView(context);
                add.setText("+");
                add.setGravity(Gravity.CENTER);
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                add.setTextColor(Color.parseColor("#999999"));
                add.setBackgroundColor(Color.parseColor("#F2F2F2"));
                layout.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell = layout;
            }
            cell.setOnClickListener(addListener);
            return cell;
        }
        SquareLayout layout;
        if (convertView instanceof SquareLayout && ((SquareLayout) convertView).image != null) {
            layout = (SquareLayout) convertView;
        } else {
            layout = new SquareLayout(context);
            SimpleDraweeView image = new SimpleDraweeView(context);
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            layout.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
            layout.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            layout.image = image;
            layout.delete = delete;
        }
        layout.image.setImageURI(toUri(images.get(position)));
        layout.delete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        layout.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(position);
            }
        });
        return layout;
    }

    /** Local files are shown through a file:// address, remote pictures by their own. */
    public static Uri toUri(String path) {
        if (path.startsWith("/")) {
            return Uri.fromFile(new File(path));
        }
        return Uri.parse(path);
    }

    /** A cell as high as it is wide. */
    public static final class SquareLayout extends FrameLayout {
        public SimpleDraweeView image;
        public ImageView delete;

        public SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
