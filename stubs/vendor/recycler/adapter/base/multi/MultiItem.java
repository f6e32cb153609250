package vendor.recycler.adapter.base.multi;

// Stand-in for a RecyclerView adapter library that isn't served: an item that names its view type.
public interface MultiItem {
  int getItemType();
}
