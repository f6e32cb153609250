/*
 * Binds a list of KeyItems to an on-screen keyboard, choosing a layout per key type and wiring
 * touch, key and click listeners to each key view. Its public fields hold the caps-lock state and
 * the long-press timing that KeyTouchListener reads and updates, and its static helpers give
 * listeners access to the adapter's context, handler and timestamps. Caps lock controls both the
 * caps key's icon and whether letter keys show upper or lower case.
 */
package app.ui.keyboard;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.staff.luhdplus.R;

import java.util.List;

import support.layout.scale.ScreenScaler;
import app.core.AppLog;
import tv.player.app.keyboard.model.KeyItem;
import tv.player.app.keyboard.util.TextUtil;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

public class KeyboardAdapter extends BaseMultiItemQuickAdapter<KeyItem, BaseViewHolder>{

	public OnKeyLongPressListener longPressListener;
	public OnKeyPressListener keyPressListener;
	public boolean capsLock = false;
	public OnKeyPreviewProvider previewProvider;
	/**
	 * Milliseconds a key must be held before it counts as a long press.
	 */
	public long longPressDelay = 500L;
	public long downTime;
	public long eventTime;
	public boolean longPressPending = false;
	public boolean longPressFired = false;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the adapter, so it
	 * must be constructed on a looper thread such as the main thread.
	 */
	public Handler handler = new Handler();
	
	static {
		AppLog.log("");
	}
	public KeyboardAdapter(Context context, List keys,
			OnKeyPreviewProvider previewProvider,
			OnKeyLongPressListener longPressListener,
			OnKeyPressListener keyPressListener) {
		super(keys);
		this.previewProvider = previewProvider;
		this.longPressListener = longPressListener;
		this.keyPressListener = keyPressListener;
		// Several types share a layout, for example SYMBOL and LETTER, and SPACE and DELETE_NUM.
		// Only convert tells them apart.
		addItemType(KeyItem.DIGIT, R.layout.item_keyboard_num);
		addItemType(KeyItem.SPACE, R.layout.item_keyboard_img_num);
		addItemType(KeyItem.SYMBOL_WIDE, R.layout.item_keyboard_alphabet_a);
		addItemType(KeyItem.DOMAIN, R.layout.item_keyboard_char_big);
		addItemType(KeyItem.SYMBOL, R.layout.item_keyboard_alphabet_normal);
		addItemType(KeyItem.LETTER, R.layout.item_keyboard_alphabet_normal);
		addItemType(KeyItem.LETTER_A, R.layout.item_keyboard_alphabet_a);
		addItemType(KeyItem.CAPS, R.layout.item_keyboard_img_alphabet);
		addItemType(KeyItem.DELETE_NUM, R.layout.item_keyboard_img_num);
		addItemType(KeyItem.DELETE, R.layout.item_keyboard_img_alphabet);
	}

	public static Context contextOf(KeyboardAdapter adapter) {
		return adapter.getContext();
	}

	/**
	 * Returns the stored time so it can be used inline.
	 */
	public static long setDownTime(KeyboardAdapter adapter, long time) {
		adapter.downTime = time;
		return time;
	}

	// true once the key has been held for at least the long-press delay
	public static boolean isLongPressDue(KeyboardAdapter adapter) {
		// For example, with a 500 ms delay a down at 1000 and a move at 1499 is not due, while a
		// move at 1500 is.
		return adapter.eventTime - adapter.downTime >= adapter.longPressDelay;
	}

	public static long setEventTime(KeyboardAdapter adapter, long time) {
		adapter.eventTime = time;
		return time;
	}

	public static Handler handlerOf(KeyboardAdapter adapter) {
		return adapter.handler;
	}
	
	@Override
	public void convert(BaseViewHolder holder, KeyItem key) {
		// The item view is scaled for the screen before any content is set.
		ScreenScaler.scaleView(holder.itemView, 3, 2);
		// Every key gets a KeyItemTouchListener. For delete keys, attachTouchListener below
		// replaces it, since a view keeps only one touch listener.
		holder.getView(R.id.tv_kb).setOnTouchListener(new KeyItemTouchListener(this, holder));
		switch(holder.getItemViewType()){
		case KeyItem.DIGIT:
			holder.setText(R.id.tv_kb, key.text);
			((TextView) holder.itemView).setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScaler.scaleSize(40));
			break;
		case KeyItem.CAPS:
			if (capsLock) {
				holder.setImageResource(R.id.tv_kb,R.drawable.iv_commom_kb_capital);
				holder.setBackgroundResource(R.id.tv_kb,R.drawable.shape_keyboard_alphabet_selected);
			} else {
				holder.setImageResource(R.id.tv_kb,R.drawable.iv_commom_kb_lowercase);
				holder.setBackgroundResource(R.id.tv_kb, R.drawable.selector_keyboard_key_alphabet);
			}
			break;
		case KeyItem.DELETE_NUM:
			holder.setImageResource(R.id.tv_kb,R.drawable.iv_common_kb_delete_smaller);
			// Only the two delete keys get KeyTouchListener, so only they get long-press handling
			// and the preview.
			attachTouchListener(holder, holder.getView(R.id.tv_kb),
					(holder.getPosition() - getHeaderLayoutCount()));
			break;
		case KeyItem.DELETE:
			holder.setImageResource(R.id.tv_kb,R.drawable.iv_common_kb_delete_small);
			attachTouchListener(holder, holder.getView(R.id.tv_kb),
					(holder.getPosition() - getHeaderLayoutCount()));
			break;
		case KeyItem.SPACE:
			holder.setImageResource(R.id.tv_kb,R.drawable.iv_commom_kb_space);
			break;
		case KeyItem.SYMBOL:
		case KeyItem.SYMBOL_WIDE:
		case KeyItem.DOMAIN:
			holder.setText(R.id.tv_kb, key.text);
			break;
		default:
			// Other types, such as LETTER and LETTER_A, get their case from capsLock. Keys with
			// empty or non-letter text get no text set here.
			if(!capsLock) {
				if(!TextUtil.isEmpty(key.text)&&isAlphabet(key.text)) holder.setText(
						R.id.tv_kb, key.text.toLowerCase());
			} else {
				if(!TextUtil.isEmpty(key.text)&&isAlphabet(key.text)) holder.setText(
						R.id.tv_kb, key.text.toUpperCase());
			}
			break;
		}
		// Key and click listeners are attached last and apply to every key type.
		holder.getView(R.id.tv_kb).setOnKeyListener(new KeyItemKeyListener(this, holder));
		holder.getView(R.id.tv_kb).setOnClickListener(new KeyItemClickListener(this, holder));
	}
	public final boolean isAlphabet(String s) {
		// The check is a substring test, so "Q" and "q" match, "1" does not, and a run such as
		// "abc" also matches.
		return "abcdefghijklmnopqrstuvwxyz".contains(s.toLowerCase());
	}
	public final void attachTouchListener(BaseViewHolder holder,
			View view, int position) {
		// The position passed in is the header-adjusted index computed in convert.
		view.setOnTouchListener(new KeyTouchListener(this, holder, position));
	}
	public void release() {
	}
	/**
	 * The listener interfaces declare no methods; callers cast instances to concrete classes to
	 * call them.
	 */
	public static interface OnKeyPressListener {
	}
	public static interface OnKeyLongPressListener {
	}
	public static interface OnKeyPreviewProvider {
	}
}
