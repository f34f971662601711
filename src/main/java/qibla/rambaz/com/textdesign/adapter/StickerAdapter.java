/*
 * Shows a list of rows, each pairing a caption from a string array with a drawable resource at the
 * same index of a parallel int array. RecyclerView inflates a row and caches its two views in an
 * ItemHolder, then fills them per position in onBindViewHolder. Taps and long presses go to
 * whatever listener the adapter holds at that moment.
 */
package qibla.rambaz.com.textdesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import qibla.rambaz.com.textdesign.R;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ItemHolder> {
    public String[] text;
    public int images[];
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;


    public StickerAdapter(Context context, String[] text, int image[]) {
        this.layoutInflater = LayoutInflater.from(context);
        this.text = text;
        this.images = image;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = layoutInflater.inflate(R.layout.pattren_layout_item, viewGroup, false);
        ItemHolder holder = new ItemHolder(view, this);
        return holder;
    }

    @Override
    public int getItemCount() {
        return text.length;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {

        holder.textItemName.setText(text[position]);
        // images is read with the same position as text, whose length sets the row count, so a
        // shorter images array throws ArrayIndexOutOfBoundsException for rows past its end.
        holder.imgItemName.setImageResource(images[position]);

    }


    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textItemName;
        ImageView imgItemName;
        private StickerAdapter parent;

        public ItemHolder(View itemView, StickerAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.parent = parent;
            textItemName = (TextView) itemView.findViewById(R.id.textItemName);
            imgItemName = (ImageView) itemView.findViewById(R.id.imgItemName);
        }

        @Override
        public void onClick(View v) {

            // The listener is looked up on each tap, so one set after rows exist still takes
            // effect, and a null one makes the tap do nothing.
            OnItemClickListener listener = parent.getOnItemClickListener();

            if (listener != null) {
                listener.onItemClick(this, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                listener.onItemLongClick(getAdapterPosition(), view);
            }
            // Returning true consumes the long press, so no ordinary click follows it, even with
            // no listener set.
            return true;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemHolder itemHolder, int position);

        void onItemLongClick(int position, View v);
    }

}
