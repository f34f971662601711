/*
 * Fills a RecyclerView with rows that each show a caption from one array and a drawable resource
 * from a second array, matched by index. Each inflated row keeps its text and image views in an
 * ItemHolder, and binding copies the entries at that position into them. The holder forwards taps
 * and long presses to the adapter's current OnItemClickListener.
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

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ItemHolder> {
    public String[] text;
    public int images[];
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;


    public TextAdapter(Context context, String[] text, int image[]) {
        this.layoutInflater = LayoutInflater.from(context);
        this.text = text;
        this.images = image;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is not attached here because RecyclerView attaches it, but the parent is given
        // so the layout's params are resolved against it.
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
        // Row count comes from text alone, so images needs at least text.length entries; for
        // example, with three captions and two images, binding position 2 fails.
        holder.imgItemName.setImageResource(images[position]);

    }


    public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        TextView textItemName;
        ImageView imgItemName;
        private TextAdapter parent;

        public ItemHolder(View itemView, TextAdapter parent) {
            super(itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.parent = parent;
            textItemName = (TextView) itemView.findViewById(R.id.textItemName);
            imgItemName = (ImageView) itemView.findViewById(R.id.imgItemName);
        }

        @Override
        public void onClick(View v) {

            // Fetched from the adapter at click time, so replacing the listener affects existing
            // rows; with none set the tap is ignored.
            OnItemClickListener listener = parent.getOnItemClickListener();

            if (listener != null) {
                listener.onItemClick(this, getPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            OnItemClickListener listener = parent.getOnItemClickListener();
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed, so the listener receives -1 in that case.
                listener.onItemLongClick(getAdapterPosition(), view);
            }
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
