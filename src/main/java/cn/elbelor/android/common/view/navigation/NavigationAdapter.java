/*
 * Shows one page of a paged grid of navigation entries, eight entries per page, where the page is
 * fixed by the index given at construction. Each cell takes its icon and label from the item
 * through the two key names in keys: keys[0] for the icon and keys[1] for the label. A value is
 * read from a Map by key, or otherwise from a declared field by reflection. The icon loads from a
 * URL, or else the value is parsed as a resource id. A click reports the entry's position in the
 * whole list to the registered listener.
 */
package cn.elbelor.android.common.view.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbelor.android.common.util.ListUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.milatec.frame.image.ImageLoader;
import com.milatec.frame.tool.Toolkit;
import com.milatec.frame.ui.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.xutils.x;

class NavigationAdapter<T> extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private ViewHolder viewHolder;
    private RequestManager glide;

    private List<T> list;
    private String[] keys;
    private int index;

    public NavigationAdapter(Context context, List<T> list, String[] keys, int index) {
        this.list = list;
        this.keys = keys;
        this.index = index;

        glide = Glide.with(context);
        layoutInflater = LayoutInflater.from(context);
    }

    private OnNavigationClickListener listener;

    public void setOnNavigationClickListener(OnNavigationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Rows on this page: eight while more items follow, else the remainder. For example, with
        // 20 items, page 0 gives 8 and page 2 gives 20 - 16 = 4. The count stays non-negative only
        // while index * 8 does not exceed the list size.
        return ListUtils.getSize(list) > (index + 1) * 8 ? 8 : ListUtils.getSize(list) - index * 8;
    }

    @Override
    public T getItem(int position) {
        // Maps a position on the page to a position in the whole list; page 1, position 3 gives
        // item 11.
        return list.get(index * 8 + position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute list position, which is what the click listener receives.
        return index * 8 + position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.listitem_navigation, parent, false);
            // Sets a fixed cell height, with 190 scaled to the screen by AutoUtils.
            convertView.getLayoutParams().height = AutoUtils.getPercentHeightSize(190);
            viewHolder = new ViewHolder();
            viewHolder.imageView = convertView.findViewById(R.id.listitem_navigation_icon);
            viewHolder.textView = convertView.findViewById(R.id.listitem_navigation_text);
            convertView.setTag(viewHolder);
        } else {
            // viewHolder is a shared field reassigned on every call, so it refers to the current
            // cell only during this call.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String imgUrl = getValue(getItem(position), keys[0]);// 获取图片Url或者本地资源ID
        // Any value that is not a URL must be a numeric resource id. An empty string from a failed
        // field read, or "null" from a Map without the key, makes Integer.parseInt throw
        // NumberFormatException.
        if (Toolkit.isUrl(imgUrl)) {
            ImageLoader.loadUrl2Image(
                    glide,
                    imgUrl,
                    viewHolder.imageView,
                    x.dataSet().getAppConfig().getNavigationLoadingImage()
            );
        } else {
            ImageLoader.loadResId2Image(
                    glide,
                    Integer.parseInt(imgUrl),
                    viewHolder.imageView,
                    x.dataSet().getAppConfig().getNavigationLoadingImage()
            );
        }
        viewHolder.textView.setText(getValue(getItem(position), keys[1]));
        // A new listener is attached on every bind so that the captured position matches the data
        // now shown in a recycled cell.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onNavigationClick((int) getItemId(position));
                }
            }
        });
        return convertView;
    }

    /**
     * The Map path gives "null" for a missing key. The reflection path searches only fields
     * declared on the runtime class itself, not inherited ones, and any exception yields an empty
     * string.
     */
    private String getValue(T t, String key) {
        String value;
        if (t instanceof Map) {
            value = String.valueOf(((Map) t).get(key));
        } else {
            Field field;
            try {
                field = t.getClass().getDeclaredField(key);
                boolean isAccessible = field.isAccessible();
                field.setAccessible(true);
                value = String.valueOf(field.get(t));
                // Restores the field's previous accessibility flag after the read.
                field.setAccessible(isAccessible);
            } catch (Exception e) {
                e.printStackTrace();
                value = "";
            }
        }

        return value;
    }

    private class ViewHolder {
        public ImageView imageView;
        public TextView textView;
    }
}
