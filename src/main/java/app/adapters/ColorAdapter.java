/*
 * Shows one clickable swatch per int in `colors` and reports each tap as an index, which the
 * caller maps back to a colour. The array is read on every bind and count, so a new array shows
 * only after refresh(). The callback and context are fixed at construction.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

/**
 * Swatches of the colors in `colors`; a tap hands the swatch's position to the callback. Set
 * `colors` before the adapter is shown, then call refresh().
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.SwatchHolder> {
    public final String type;
    public final Context context;
    public final ColorChangeCallback callback;
    public int[] colors;

    public ColorAdapter(String type, Context context, ColorChangeCallback callback) {
        this.type = type;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Rebinds every row, because RecyclerView does not notice on its own that a new array was
     * assigned to `colors`.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(context).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        // The int is used as a packed ARGB colour and fills the whole swatch background.
        holder.swatch.setBackgroundColor(colors[position]);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public interface ColorChangeCallback {
        void onColorSelected(int position);
    }

    public class SwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View swatch;

        public SwatchHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(R.id.item_color_swatch);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it matches the row's current place in
            // `colors`.
            callback.onColorSelected(getAdapterPosition());
        }
    }
}
