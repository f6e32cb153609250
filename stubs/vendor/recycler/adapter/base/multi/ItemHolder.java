package vendor.recycler.adapter.base.multi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// Stand-in for a RecyclerView adapter library that isn't served: a holder that sets its views by id.
public class ItemHolder extends RecyclerView.ViewHolder {
  public final int itemType;

  public ItemHolder(View itemView, int itemType) {
    super(itemView);
    this.itemType = itemType;
  }

  public View getItemView() {
    return itemView;
  }

  public <V extends View> V getView(int id) {
    return itemView.findViewById(id);
  }

  public ItemHolder setText(int id, CharSequence text) {
    ((TextView) getView(id)).setText(text);
    return this;
  }

  public ItemHolder setImageResource(int id, int drawableRes) {
    ((ImageView) getView(id)).setImageResource(drawableRes);
    return this;
  }

  public ItemHolder setBackgroundRes(int id, int backgroundRes) {
    getView(id).setBackgroundResource(backgroundRes);
    return this;
  }
}
