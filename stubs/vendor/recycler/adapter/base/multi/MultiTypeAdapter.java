package vendor.recycler.adapter.base.multi;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

// Stand-in for a RecyclerView adapter library that isn't served: one layout for each item type.
public abstract class MultiTypeAdapter extends RecyclerView.Adapter<ItemHolder> {
  public final List data;
  public final SparseIntArray layouts = new SparseIntArray();
  public Context context;

  public MultiTypeAdapter(List data) {
    this.data = data;
  }

  public void addItemType(int type, int layoutRes) {
    layouts.put(type, layoutRes);
  }

  public abstract void convert(ItemHolder holder, Object item);

  public int getHeaderCount() {
    return 0;
  }

  @Override
  public int getItemViewType(int position) {
    return ((MultiItem) data.get(position)).getItemType();
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  @Override
  public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    return new ItemHolder(LayoutInflater.from(context).inflate(layouts.get(viewType), parent, false), viewType);
  }

  @Override
  public void onBindViewHolder(ItemHolder holder, int position) {
    convert(holder, data.get(position));
  }
}
