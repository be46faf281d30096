package app.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器基类
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    /** 数据源 */
    public ArrayList<T> items = null;

    /** 布局构造器 */
    public LayoutInflater inflater = null;

    public String[] titles;

    /** 上下文 */
    public Context context;

    /**
     * 构造函数 - 空数据源
     * 
     * @param context 上下文
     */
    public BaseListAdapter(Context context) {
        this.items = new ArrayList<T>();
        initInflater(context);
    }

    /**
     * 构造函数 - ArrayList数据源
     * 
     * @param context 上下文
     * @param items 数据源
     */
    public BaseListAdapter(Context context, ArrayList<T> items) {
        // The caller's list is kept as is, not copied, so later changes to it show in the adapter
        // once notifyDataSetChanged is called.
        this.items = items;
        initInflater(context);
    }

    /**
     * 构造函数 - List数据源
     * 
     * @param context 上下文
     * @param items 数据源
     */
    public BaseListAdapter(Context context, List<T> items) {
        // Unlike the ArrayList constructor, this copies the given list, so the caller's list and
        // the adapter's stay separate.
        this.items = new ArrayList<T>();
        this.items.addAll(items);
        initInflater(context);
    }

    /**
     * 初始化布局构造器
     */
    private void initInflater(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 创建Item视图
     * 子类必须实现此方法来创建具体的列表项视图
     * 
     * @param arrayList 数据源列表
     * @param position 位置
     * @param convertView 缓存视图
     * @param list 数据列表
     * @return Item视图
     */
    public abstract View createItemView(ArrayList<?> arrayList, int position, 
                                       View convertView, ArrayList<T> list);

    /**
     * 添加单个数据项
     * 
     * @param item 数据项
     */
    public void addItem(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * 批量添加数据
     * 
     * @param list 要添加的数据列表
     */
    public void addAllItems(ArrayList<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 添加数据列表
     * 
     * @param list 要添加的数据列表
     */
    public void appendItems(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清空所有数据
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 获取所有数据
     * 
     * @return 数据列表
     */
    public ArrayList<T> getItems() {
        // Returns the live list, not a copy; changes made through it need notifyDataSetChanged to
        // show.
        return items;
    }

    /**
     * 获取数据项总数
     */
    @Override
    public int getCount() {
        // items can be null after setItems(null); the count is then 0.
        return (items == null) ? 0 : items.size();
    }

    /**
     * 获取指定位置的数据项
     */
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取Item的ID
     */
    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id shifts when items are added or removed before
        // it.
        return position;
    }

    /**
     * 获取Item视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The same list is handed to the subclass as both list arguments.
        return createItemView(items, position, convertView, items);
    }

    /**
     * 删除指定位置的数据项
     * 
     * @param position 位置索引
     */
    public void removeItemAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 删除指定数据项
     * 
     * @param item 数据项
     */
    public void removeItem(T item) {
        // Removes only the first element equal to item; if none matches the list is unchanged, but
        // a refresh is still sent.
        items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * 更新数据源
     * 
     * @param items 新的数据源
     */
    public void setItems(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     * 清空旧数据后添加新数据
     * 
     * @param list 新数据列表
     */
    public void replaceItems(List<T> list) {
        // A null list is replaced, but an existing one is cleared in place. That also empties a
        // list shared through the ArrayList constructor or setItems. The adapter's own list is
        // replaced by a new one, so it is not cleared before it is copied.
        if (items == null || items == list) {
            items = new ArrayList<T>();
        } else {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
}
