/*
 * Adapter that binds a list of CityItem entries to rows showing a title, with a catalog header
 * shown only on the first row of each section. A section is the char code of the upper-cased first
 * character of an item's catalog. getView takes the row's section and asks getPositionForSection
 * for the first index with that character. The header is visible only when that index is the row
 * itself.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lljjcoder.style.citypickerview.R;

import java.util.List;

public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    public Context context;

    public List<CityItem> items = null;

    public CityListAdapter(Context context, List<CityItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // getCount reads items directly, so a null list throws here.
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a new row inflates the layout and caches its two TextViews in a
        // ViewHolder tag, and a reused row gets the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null root, so the layout params on the layout's root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.sortlistview_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 处理空数据
        if (this.items == null || this.items.isEmpty()) {
            return convertView;
        }

        CityItem mContent = items.get(position);

        int section = getSectionForPosition(position);

        // Catalogs A, A, B give sections 65, 65, 66, and getPositionForSection(65) is 0, so row 0
        // shows header A, row 1 hides it, and row 2 shows B.
        if (position == getPositionForSection(section)) {
            holder.catalog.setVisibility(View.VISIBLE);
            holder.catalog.setText(mContent.catalog);
        } else {
            // GONE rather than INVISIBLE, so a recycled row whose header is hidden takes no space
            // for it.
            holder.catalog.setVisibility(View.GONE);
        }

        holder.title.setText(items.get(position).title);
        return convertView;
    }

    final static class ViewHolder {
        public TextView catalog;

        public TextView title;
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan from the start, so the first matching row wins and a lookup can cost the
        // whole list; it returns -1 when no catalog starts with that character.
        for (int i = 0; i < items.size(); i++) {
            char first = items.get(i).catalog.toUpperCase().charAt(0);
            if (first == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The section is the upper-cased catalog's first character, taken as its char code. An empty
     * catalog throws.
     */
    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).catalog.toUpperCase().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
