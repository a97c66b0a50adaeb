/*
 * Lists a fixed set of six background drawables and turns a tap into that drawable's resource id.
 * BACKGROUNDS sets both the row count and what each row shows, so its order is the on-screen
 * order, and adding an entry is enough to show one more thumbnail.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

/**
 * The editor's strip of backgrounds, shown as square thumbnails. A tap hands the chosen drawable
 * id to the callback.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    public static final int[] BACKGROUNDS = {
            R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5, R.drawable.bg_6
    };

    public final Context context;
    public final ActivityCallback callback;

    public ImageAdapter(Context context, ActivityCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row gets the right layout params.
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        holder.image.setImageResource(BACKGROUNDS[position]);
    }

    @Override
    public int getItemCount() {
        return BACKGROUNDS.length;
    }

    public interface ActivityCallback {
        void onImageSelected(int resId);
    }

    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.item_background_image);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Unlike the colour list, the callback gets the resource id, looked up at tap time.
            // For example, a tap on the third thumbnail delivers R.drawable.bg_3.
            callback.onImageSelected(BACKGROUNDS[getAdapterPosition()]);
        }
    }
}
