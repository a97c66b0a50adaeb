/*
 * Binds a list of typefaces to rows whose sample text uses each typeface, and reports taps by
 * index. The list is kept as passed, so its order fixes both the rows and the meaning of the index
 * the listener receives.
 */
package components;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

import java.util.List;

/**
 * The font list: each row shows a sample text in its typeface; a tap hands the row's position to
 * the listener.
 */
public class ActivityListeners extends RecyclerView.Adapter<ActivityListeners.FontHolder> {
    public final Context context;
    public final List<Typeface> fonts;
    public final ActivityListener listener;

    public ActivityListeners(Context context, List<Typeface> fonts, ActivityListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        // Only the typeface changes from row to row; the sample's wording is not set here.
        holder.sample.setTypeface(fonts.get(position));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public interface ActivityListener {
        void onFontSelected(int position);
    }

    /**
     * Non-static, so a click can reach the adapter's listener.
     */
    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView sample;

        public FontHolder(View itemView) {
            super(itemView);
            sample = (TextView) itemView.findViewById(R.id.item_font_sample);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read at tap time, so it matches the row's current index into fonts.
            listener.onFontSelected(getAdapterPosition());
        }
    }
}
