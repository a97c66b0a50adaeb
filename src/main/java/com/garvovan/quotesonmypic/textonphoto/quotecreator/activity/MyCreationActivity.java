/*
 * Shows a three-column grid of saved pictures and lets the user view or delete one. onCreate fills
 * the static imagePaths from the pictures folder before it builds the adapter, and the adapter
 * reads that same list for its count and its images. A tap calls showPhotoDialog with the row's
 * position, which stores the new dialog in photoDialog. confirmDelete and getDialog then read that
 * field, so they always refer to the most recently opened dialog.
 */
package com.garvovan.quotesonmypic.textonphoto.quotecreator.activity;

import app.listeners.DeletePhotoListener;
import app.listeners.DialogDismissListener;
import app.listeners.DismissDialogListener;
import app.listeners.MyCreationCloseListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garvovan.quotesonmypic.textonphoto.quotecreator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the images the editor saved under Pictures/<mycreation> in a grid. A tapped image opens
 * large in a dialog, from which it can be deleted.
 */
public class MyCreationActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances and read directly by PhotoAdapter. loadImagePaths
     * clears it first, so reopening the screen does not add duplicate entries.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public PhotoAdapter adapter;
    public Dialog photoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        findViewById(R.id.mycreation_close).setOnClickListener(new MyCreationCloseListener(this));
        // Must run before the adapter is set, so the adapter's first count already sees the files.
        loadImagePaths();
        RecyclerView grid = (RecyclerView) findViewById(R.id.mycreation_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PhotoAdapter(this);
        grid.setAdapter(adapter);
    }

    /**
     * Refills imagePaths with the .jpg and .png files of the folder SaveAndShareTask writes. A
     * missing folder leaves the list empty.
     */
    public void loadImagePaths() {
        imagePaths.clear();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.mycreation));
        // listFiles returns null when the folder does not exist, is not a directory or cannot be
        // read.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Files sort by path name, so the grid is ordered by file name, for example a.png before
        // b.jpg.
        Arrays.sort(files);
        for (File file : files) {
            // Lower-cased so that PHOTO.JPG matches too. isFile skips folders even when their name
            // ends in one of these extensions.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
    }

    /**
     * Opens the image at the given position large. The close button and a tap on the backdrop
     * dismiss it; the delete button asks before deleting.
     */
    public void showPhotoDialog(final int position) {
        // Each call makes a new full-screen dialog and replaces the earlier reference in
        // photoDialog.
        photoDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        photoDialog.setContentView(R.layout.dialog_photo);
        ImageView image = (ImageView) photoDialog.findViewById(R.id.photo_dialog_image);
        // Glide loads the file off the main thread, and the load is tied to this activity's
        // lifecycle.
        Glide.with(this).load(new File(imagePaths.get(position))).into(image);
        photoDialog.findViewById(R.id.photo_dialog_root).setOnClickListener(new DismissDialogListener(this));
        photoDialog.findViewById(R.id.photo_dialog_close).setOnClickListener(new DialogDismissListener(this, photoDialog));
        // position is final because this anonymous listener captures it.
        photoDialog.findViewById(R.id.photo_dialog_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(position);
            }
        });
        photoDialog.show();
    }

    /**
     * Yes deletes the image and closes the photo dialog; no only closes this question.
     */
    public void confirmDelete(int position) {
        // The listener is built here, with the current photoDialog, before the question has been
        // answered.
        final DeletePhotoListener deleteListener = new DeletePhotoListener(this, position, photoDialog);
        new AlertDialog.Builder(this)
                .setMessage("Delete this photo?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The view argument is null because the click came from an alert button,
                        // not from a view.
                        deleteListener.onClick(null);
                    }
                })
                .setNegativeButton("No", null)
                .create()
                .show();
    }

    /**
     * Static accessor for the photo dialog of the given activity.
     */
    public static Dialog getDialog(MyCreationActivity activity) {
        // Returns null until showPhotoDialog has run at least once.
        return activity.photoDialog;
    }

    /**
     * Grid of the images in imagePaths; a tap opens the image in the photo dialog.
     */
    public static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
        public final MyCreationActivity activity;

        public PhotoAdapter(MyCreationActivity activity) {
            this.activity = activity;
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_creation, parent, false);
            return new PhotoHolder(view);
        }

        @Override
        public void onBindViewHolder(final PhotoHolder holder, int position) {
            // Bound by index from the shared static list, so each row shows whatever
            // loadImagePaths stored last.
            Glide.with(activity).load(new File(imagePaths.get(position))).into(holder.image);
            // A new listener is set on every bind and replaces the one left from the row's
            // previous use.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time instead of being captured, so it stays
                    // right after rows move.
                    activity.showPhotoDialog(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return imagePaths.size();
        }

        public static class PhotoHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public PhotoHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.mycreation_item_image);
            }
        }
    }
}
