/*
 * Base RecyclerView adapter over a List<T>. onBindViewHolder casts the holder to VH, skips null
 * items, calls the subclass's bindItem, then attaches click and long-click handlers when the
 * holder has enabled them. Clicks reach the single AdapterView.OnItemClickListener stored on the
 * adapter. Subclasses still implement onCreateViewHolder and bindItem; their holders extend
 * BaseViewHolder2, which inflates a layout against the parent.
 */
package app.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import annotation.NonNull;

/**
 * RecycleView的item只需要一个ViewHolder的Adapter
 * @param <T> 元素类型
 * @param <VH> RecycleViewHolder
 */
public abstract class BaseListAdapter<T, VH extends BaseListAdapter.BaseViewHolder2> extends RecyclerView.Adapter {

    /**
     * The list is kept by reference, so changes made to it appear after the usual notify calls.
     */
    public final List<T> dataList;
    public AdapterView.OnItemClickListener itemClickListener;

    public BaseListAdapter(List<T> dataList) {
        this.dataList = dataList;
    }

    public List<T> getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    public abstract void bindItem(@NonNull VH vH, int position, T item);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // An unchecked cast: every holder reaching here must really be a VH, meaning it was
        // created by the subclass's onCreateViewHolder.
        VH vH = (VH) holder;
        final T item = dataList.get(position);
        // A null entry still occupies a row but is not bound, so its recycled view keeps the
        // content and listeners of its previous binding.
        if (item == null) {//防止错误下的项
            return;
        }
        bindItem(vH, position, item);
        final View viewNeedSetListener = vH.itemView;
        // Listeners are only added, never cleared, so a recycled view whose new holder flag is
        // false keeps any listener set by an earlier binding.
        if (vH.clickEnabled) {
            viewNeedSetListener.setOnClickListener(new AdapterItemClickListener(this, viewNeedSetListener, item, position));
        }
        if (vH.longClickEnabled) {
            viewNeedSetListener.setOnLongClickListener(new AdapterItemLongClickListener(this, viewNeedSetListener, item, position));
        }

    }
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    /**
     * 通用ViewHolder
     */
    public static abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {
        public boolean clickEnabled;
        public boolean longClickEnabled;
        public BaseViewHolder2(ViewGroup parent, int layoutId) {
            // attachToRoot is false because RecyclerView adds the view itself; the parent only
            // supplies layout params.
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }
        public void setSetOnClickListener(boolean enabled) {
            this.clickEnabled = enabled;
        }
        public void setSetOnLongClickListener(boolean enabled) {
            this.longClickEnabled = enabled;
        }
    }

}
